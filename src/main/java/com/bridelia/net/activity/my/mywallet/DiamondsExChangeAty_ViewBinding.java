/*
 * Looks up the views of a DiamondsExChangeAty layout, stores them in the activity's fields and
 * sends clicks on four of them (back, income exchange, ticket exchange, submit) to the activity's
 * onViewClick. The constructor must run after the activity's layout is set, because each lookup is
 * required and throws if the id is missing or the view has another type. The views that get
 * listeners are also kept in this object's own fields, so unbind can clear the activity fields and
 * detach those listeners; unbind may be called only once.
 */
package com.bridelia.net.activity.my.mywallet;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.ClearEditText;

public class DiamondsExChangeAty_ViewBinding implements Unbinder {
    private DiamondsExChangeAty target;
    /**
     * These four click-wired views are held here so unbind can remove their listeners without
     * looking them up again.
     */
    private View viewIvBack;
    private View viewRelIncomeExchange;
    private View viewRelTicketExchange;
    private View viewIvSubmit;

    @UiThread
    public DiamondsExChangeAty_ViewBinding(DiamondsExChangeAty target) {
        // Searches from the window's decor view, so setContentView must already have been called
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiamondsExChangeAty_ViewBinding(final DiamondsExChangeAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent; the text names both
        // the field and the click method that need the view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // reach onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share this one handler, so the activity must tell them
                // apart by the id of v.
                target.onViewClick(v);
            }
        });
        // Views with no click method use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.editTextNumber = Utils.findRequiredViewAsType(source, R.id.editText_number, "field 'editTextNumber'", ClearEditText.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvDiamondsNumberIncome = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_number_income, "field 'tvDiamondsNumberIncome'", TextView.class);
        target.ivIncome = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'ivIncome'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_income_exchange, "field 'relIncomeExchange' and method 'onViewClick'");
        target.relIncomeExchange = Utils.castView(view, R.id.rel_income_exchange, "field 'relIncomeExchange'", RelativeLayout.class);
        viewRelIncomeExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
        target.tvTicketNumberIncome = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number_income, "field 'tvTicketNumberIncome'", TextView.class);
        target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_ticket_exchange, "field 'relTicketExchange' and method 'onViewClick'");
        target.relTicketExchange = Utils.castView(view, R.id.rel_ticket_exchange, "field 'relTicketExchange'", RelativeLayout.class);
        viewRelTicketExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClick'");
        target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        viewIvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiamondsExChangeAty target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views so the old view tree can
        // be collected.
        target.ivBack = null;
        target.tvTitleText = null;
        target.editTextNumber = null;
        target.tvIncome = null;
        target.tvDiamondsNumberIncome = null;
        target.ivIncome = null;
        target.relIncomeExchange = null;
        target.tvTicket = null;
        target.tvTicketNumberIncome = null;
        target.ivTicket = null;
        target.relTicketExchange = null;
        target.ivSubmit = null;
        target.tvPrice = null;

        // The anonymous listeners capture target, so they are removed here to stop the views from
        // holding the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRelIncomeExchange.setOnClickListener(null);
        viewRelIncomeExchange = null;
        viewRelTicketExchange.setOnClickListener(null);
        viewRelTicketExchange = null;
        viewIvSubmit.setOnClickListener(null);
        viewIvSubmit = null;
    }
}
