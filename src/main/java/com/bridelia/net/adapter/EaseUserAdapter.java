/*
 * Shows each chat contact's nickname and avatar in a list row, both looked up by username through
 * the EaseUI helper.
 */
package com.bridelia.net.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.bridelia.net.R;

import java.util.List;

public class EaseUserAdapter extends BaseQuickAdapter<EaseUser, BaseViewHolder> {

    public EaseUserAdapter(int layoutResId, @android.support.annotation.Nullable List<EaseUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EaseUser item) {
        String username = item.getUsername();
        String header = item.getInitialLetter();

        // Nickname and avatar come from EaseUserUtils keyed on the username, not from other fields
        // of the item.
        EaseUserUtils.setUserNick(username, (TextView) helper.getView(R.id.tv_name));
        EaseUserUtils.setUserAvatar(mContext, username, (EaseImageView) helper.getView(R.id.cv_photo));

    }
}
