package com.bridelia.net.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;

/**
 * Bottom sheet of the four share platforms. A tap on a platform goes to the OnItemClickListener,
 * which tells them apart by id and dismisses the dialog itself.
 */
public class ShareBottomDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<ShareBottomDialog> implements View.OnClickListener {

    @BindView(R.id.ll_wechat_friend_circle)
    LinearLayout mLlWechatFriendCircle;
    @BindView(R.id.ll_wechat_friend)
    LinearLayout mLlWechatFriend;
    @BindView(R.id.ll_weibo)
    LinearLayout mLlWeiBo;
    @BindView(R.id.ll_qq)
    LinearLayout mLlQq;

    private OnItemClickListener listener;

    public ShareBottomDialog(Context context) {
        super(context);
    }

    protected int getLayoutId() {
        return R.layout.dialog_share_bottom;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(getContext(), getLayoutId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        mLlWechatFriendCircle.setOnClickListener(this);
        mLlWechatFriend.setOnClickListener(this);
        mLlWeiBo.setOnClickListener(this);
        mLlQq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so it may be set after show().
        if (listener != null) {
            listener.onItemClick(v);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
