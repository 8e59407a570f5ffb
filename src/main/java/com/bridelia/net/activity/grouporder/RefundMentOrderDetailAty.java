/*
 * Detail screen for orders in refund: its layout adds the refund and arbitration rows, which
 * OrderViews.show fills by id. After each load it also lists the buyer's evidence pictures for the
 * refund and for the arbitration in two horizontal strips.
 */
package com.bridelia.net.activity.grouporder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.bridelia.net.R;
import com.bridelia.net.adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RefundMentOrderDetailAty: SellOrderDetailAty with the refund and arbitration rows.
 */
public class RefundMentOrderDetailAty extends SellOrderDetailAty {

    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.tv_refund_time_text)
    TextView tvRefundTimeText;
    @BindView(R.id.ll_img_evidence)
    LinearLayout llImgEvidence;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_arbitration_reason)
    TextView tvArbitrationReason;
    @BindView(R.id.rl_arbitration_recyclerview)
    RecyclerView rlArbitrationRecyclerview;
    @BindView(R.id.ll_arbitration_img_evidence)
    LinearLayout llArbitrationImgEvidence;
    @BindView(R.id.tv_arbitration_result_reason)
    TextView tvArbitrationResultReason;

    @Override
    protected int layoutId() {
        return R.layout.activity_refund_ment_order_detail;
    }

    /** Besides the seller's actions: the pictures the buyer gave for the refund and for the arbitration. */
    @Override
    protected void showActions() {
        // Runs from SellOrderDetailAty's load callback, so order is already set; the parent's
        // buttons are set first.
        super.showActions();
        showPictures(rlRecyclerview, llImgEvidence, order.returnUrls);
        showPictures(rlArbitrationRecyclerview, llArbitrationImgEvidence, order.arbitrateUrls);
    }

    private void showPictures(RecyclerView list, LinearLayout section, List<String> urls) {
        // An empty or missing list hides the whole section, but the strip still gets a new, empty
        // adapter, so pictures from an earlier load are replaced; the URLs are copied into a new
        // list before they are handed to the adapter.
        section.setVisibility(urls == null || urls.isEmpty() ? View.GONE : View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new PhotoAdapter<>(R.layout.item_detail_simple, urls == null ? new ArrayList<String>() : new ArrayList<>(urls)));
    }
}
