package com.bridelia.net.adapter;

import android.content.Context;
import android.view.View;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.RegisterCashAwardModel;
import com.bridelia.net.utils.ScreenUtils;

import java.util.List;

/**
 * Only RegisterCashAwardModel.DataBean.ListBean items are bound; an item of any other type leaves
 * the row untouched.
 */
public class RegisterCashAwardAdapter<T> extends c_2<T, e_2> {
    int itemWidth;
    private List<T> dataList;

    public RegisterCashAwardAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.dataList = data;

        itemWidth = ScreenUtils.getScreenWidth(context);

    }


    @Override
    protected void a(e_2 helper, T item) {
        if (item instanceof RegisterCashAwardModel.DataBean.ListBean) {
            RegisterCashAwardModel.DataBean.ListBean listBean = (RegisterCashAwardModel.DataBean.ListBean) item;
            View rootLayout = helper.g(R.id.ll_item);
            helper.g(R.id.view_left);
            helper.g(R.id.view_right);
            rootLayout.getLayoutParams();

            helper.a(R.id.tv_num, listBean.getCash()+"");
            // Labels exist only for values 0 to 5. For any other value tv_time keeps what it held
            // before. From 3 on, the label shows the value plus one as the day number.
            switch (helper.e()) {
                case 0:
                    helper.a(R.id.tv_time, "今天");
                    break;
                case 1:
                    helper.a(R.id.tv_time, "明天");
                    break;
                case 2:
                    helper.a(R.id.tv_time, "后天");
                    break;
                case 3:
                    helper.a(R.id.tv_time, "第4天");
                    break;
                case 4:
                    helper.a(R.id.tv_time, "第5天");
                    break;
                case 5:
                    helper.a(R.id.tv_time, "第6天");
                    break;
            }


        }

    }

}
