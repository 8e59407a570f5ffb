/*
 * Binds registration cash award rows, showing each row's cash amount and a day label. The label is
 * derived from the row's position in the list, not from the item.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.RegisterCashAwardModel;
import com.bridelia.net.utils.ScreenUtils;

import java.util.List;

public class RegisterCashAwardAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    int itemWidth;
    private List<T> dataList;

    public RegisterCashAwardAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.dataList = data;

        itemWidth = ScreenUtils.getScreenWidth(context);

    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of any other type are skipped, and their rows are left unbound.
        if (item instanceof RegisterCashAwardModel.DataBean.ListBean) {
            RegisterCashAwardModel.DataBean.ListBean listBean = (RegisterCashAwardModel.DataBean.ListBean) item;
            View rootLayout = helper.getView(R.id.ll_item);
            helper.getView(R.id.view_left);
            helper.getView(R.id.view_right);
            rootLayout.getLayoutParams();

            // Appending an empty string converts the cash value to text before it is displayed.
            helper.setText(R.id.tv_num, listBean.getCash()+"");
            // Labels follow the layout position: 0 is today, 1 tomorrow, 2 the day after, and
            // positions 3 to 5 get 第4天 to 第6天. From position 6 on no case matches, and tv_time
            // keeps whatever text it already had.
            switch (helper.getLayoutPosition()) {
                case 0:
                    helper.setText(R.id.tv_time, "今天");
                    break;
                case 1:
                    helper.setText(R.id.tv_time, "明天");
                    break;
                case 2:
                    helper.setText(R.id.tv_time, "后天");
                    break;
                case 3:
                    helper.setText(R.id.tv_time, "第4天");
                    break;
                case 4:
                    helper.setText(R.id.tv_time, "第5天");
                    break;
                case 5:
                    helper.setText(R.id.tv_time, "第6天");
                    break;
            }


        }

    }

}
