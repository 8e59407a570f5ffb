package com.bridelia.net.activity.grouporder;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.bridelia.net.R;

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
}
