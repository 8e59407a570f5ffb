// Stand-in for Flipboard's BottomSheetFragment (com.flipboard.bottomsheet.commons.BottomSheetFragment): a support
// Fragment whose view is shown as the sheet of the BottomSheetLayout with the given id; dismissing the sheet
// removes the fragment.
package com.flipboard.bottomsheet.commons;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.flipboard.bottomsheet.BottomSheetLayout;

public class BottomSheetFragment extends Fragment implements BottomSheetLayout.OnSheetDismissedListener {
    private int bottomSheetLayoutId;
    private BottomSheetLayout bottomSheetLayout;

    public void show(FragmentManager manager, int bottomSheetLayoutId) {
        this.bottomSheetLayoutId = bottomSheetLayoutId;
        manager.beginTransaction().add(this, String.valueOf(bottomSheetLayoutId)).commit();
    }

    public void dismiss() {
        if (bottomSheetLayout != null) {
            bottomSheetLayout.dismissSheet();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bottomSheetLayout == null && getView() != null) {
            // The layout is looked up only in the activity; the library also searches the parent
            // fragment's view.
            bottomSheetLayout = (BottomSheetLayout) getActivity().findViewById(bottomSheetLayoutId);
            bottomSheetLayout.addOnSheetDismissedListener(this);
            bottomSheetLayout.showWithSheetView(getView());
        }
    }

    @Override
    public void onDismissed(BottomSheetLayout layout) {
        if (isAdded() && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
