/*
 * Bottom dialog showing a rule list: onCreateView inflates rule_dialog, gives the RecyclerView a
 * vertical linear layout and a RuleAdapter built from the RuleModel, and makes the close image
 * dismiss the dialog.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.bridelia.net.R;
import com.bridelia.net.adapter.RuleAdapter;
import com.bridelia.net.model.RuleModel;

public class RuleDialog extends BottomBaseDialog<RuleDialog> {


    private Context context;

    private RuleModel ruleModel;

    private RecyclerView recyclerView;

    private ImageView closeButton;

    public RuleDialog(Context context, RuleModel ruleModel) {
        super(context);
        // This context builds the layout manager and adapter, while inflation uses the base
        // dialog's mContext.
        this.context = context;
        this.ruleModel = ruleModel;
    }

    @Override
    public View onCreateView() {

        View inflate = View.inflate(mContext, R.layout.rule_dialog, null);

        recyclerView = inflate.findViewById(R.id.rv_rule);
        closeButton = inflate.findViewById(R.id.iv_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is set only when the model and its data are both non-null; otherwise the
        // list has no adapter and shows nothing.
        if (ruleModel != null && ruleModel.data != null){
            recyclerView.setAdapter(new RuleAdapter(context, ruleModel));
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
