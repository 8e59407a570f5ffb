/*
 * Binds BonusChallengeModel.DataBean rows through the library's quick adapter. It also keeps a
 * selected index and a challenge item from the constructor. The row binding shown writes nothing
 * to the views, and no code here reads the two fields.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.model.BonusChallengeModel;

import java.util.List;

public class BonusChallengeAdapter extends BaseQuickAdapter<BonusChallengeModel.DataBean, BaseViewHolder> {
    /**
     * Set only by the constructor; nothing in this class reads it afterwards.
     */
    private int selectedIndex;
    private BonusChallengeModel.DataBean challenge;

    public BonusChallengeAdapter(int layoutResId, @android.support.annotation.Nullable List<BonusChallengeModel.DataBean> data, int selectedIndex, BonusChallengeModel.DataBean challenge) {
        super(layoutResId, data);
        this.selectedIndex = selectedIndex;
        this.challenge = challenge;
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusChallengeModel.DataBean item) {
    }

}
