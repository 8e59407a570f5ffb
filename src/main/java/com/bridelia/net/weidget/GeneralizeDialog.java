/*
 * Bottom dialog whose content is the layout_generalize view, inflated in onCreateView with the
 * base dialog's mContext. It stores the price input, the count input and the confirm text view in
 * fields.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.bridelia.net.R;

public class GeneralizeDialog extends BottomBaseDialog<GeneralizeDialog> {

    private Context context;

    private EditText priceEditText;

    private EditText countEditText;

    private TextView confirmTextView;

    /**
     * The constructor's context is kept in its own field, separate from mContext, which
     * onCreateView uses.
     */
    public GeneralizeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.layout_generalize, null);

        priceEditText = inflate.findViewById(R.id.et_price);
        countEditText = inflate.findViewById(R.id.et_count);

        confirmTextView = inflate.findViewById(R.id.tv_confirm);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

}
