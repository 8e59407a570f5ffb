/*
 * Lists the user's chosen labels first, then the rest, in one RecyclerView. A position below
 * selected.size() is a chosen label; any other position indexes unselected after that size is
 * subtracted. A tap moves a label between the two lists, and a drag swaps chosen labels only.
 * After each change, and on back, all three lists are handed to the activity if it implements
 * LabelSelectionListener; recommended is passed through unchanged.
 */
package com.bridelia.net.fragment.circlefriends.label;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The user's labels, in the order they are shown (drag to reorder), then the others; a tap moves
 * a label between the two. Each change is handed to the activity's {@link LabelSelectionListener}.
 */
public class LabelListFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView and changed in place by taps and drags.
     */
    private ArrayList<Label> selected;
    private ArrayList<Label> unselected;
    private ArrayList<Label> recommended;
    private LabelAdapter adapter;

    public static LabelListFragment newInstance(ArrayList<Label> selected, ArrayList<Label> unselected, ArrayList<Label> recommended) {
        LabelListFragment fragment = new LabelListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("selected", selected);
        args.putParcelableArrayList("unselected", unselected);
        args.putParcelableArrayList("recommended", recommended);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        selected = getArguments().getParcelableArrayList("selected");
        unselected = getArguments().getParcelableArrayList("unselected");
        recommended = getArguments().getParcelableArrayList("recommended");
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new LabelAdapter();
        list.setAdapter(adapter);
        // LabelTouchCallback turns drags into calls to the adapter's onItemMove.
        new ItemTouchHelper(new LabelTouchCallback(adapter)).attachToRecyclerView(list);
        return list;
    }

    /** Hands the labels to the activity; back is then left to it. */
    public boolean onBackPressed() {
        report();
        // Returning false leaves handling of back to the activity.
        return false;
    }

    private void report() {
        // If the activity does not implement the listener, changes are simply not reported.
        if (getActivity() instanceof LabelSelectionListener) {
            ((LabelSelectionListener) getActivity()).setSelectedLabels(selected, unselected, recommended);
        }
    }

    private class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Example: with 3 chosen and 5 other labels, positions 0 to 2 are chosen and positions
            // 3 to 7 map to unselected 0 to 4, for 8 rows.
            final boolean isSelected = position < selected.size();
            Label label = isSelected ? selected.get(position) : unselected.get(position - selected.size());
            ((TextView) holder.itemView).setText(isSelected ? label.getName() : "+ " + label.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because rows may have moved since
                    // binding; a negative value means the holder has no current position, and the
                    // tap is ignored.
                    int at = holder.getAdapterPosition();
                    if (at < 0) {
                        return;
                    }
                    if (at < selected.size()) {
                        // Example: chosen [A, B, C] and a tap at 1 gives chosen [A, C], with B at
                        // the front of the others. A chosen label is appended at the end of the
                        // chosen list.
                        unselected.add(0, selected.remove(at));
                    } else {
                        selected.add(unselected.remove(at - selected.size()));
                    }
                    // Both lists change and rows shift across the boundary, so the whole list is
                    // redrawn.
                    notifyDataSetChanged();
                    report();
                }
            });
        }

        @Override
        public int getItemCount() {
            return selected.size() + unselected.size();
        }

        @Override
        public void onItemMove(int from, int to) {
            // Only the user's own labels are ordered.
            if (from < selected.size() && to < selected.size()) {
                Collections.swap(selected, from, to);
                // Only the two moved rows are animated; the report that follows gives the activity
                // the new order.
                notifyItemMoved(from, to);
                report();
            }
        }
    }
}
