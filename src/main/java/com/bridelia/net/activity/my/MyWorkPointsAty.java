package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.coin.AboutDiamondsDetailsActivity;
import com.bridelia.net.activity.coin.CollectCoinsActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.QueryCharmCountsPersonRecordModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.rx.ApiObserver;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;

/**
 * 我的工分: the user's work points (the records the content earned), 美币 held and the charm (zan)
 * of those records, from queryCharmCountsPersonRecord as the collecting screen reads it. 美币 opens
 * its details, tv_get_paid the collecting screen, tv_xun_mei_bi the 寻美 guide.
 */
public class MyWorkPointsAty extends BaseActivity {
    TextView tvWorkPoints;
    TextView tvMeiBi;
    TextView tvGetPaid;
    TextView tvZanNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_points);
        ButterKnife.bind(this);
        init();
    }

    /** The page of records asked next, the records read so far and the charm summed over them. */
    private int pageNum = 1;
    private int read;
    private double charm;

    private void init() {
        ApiClient.getInstance().create(ApiService.class).queryCharmCountsPersonRecord(UserModel.getUserModel().getMemberId(), pageNum, 15)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void a_(Object o) {
                        QueryCharmCountsPersonRecordModel model = (QueryCharmCountsPersonRecordModel) o;
                        if (model.success && model.data != null) {
                            show(model.data);
                        } else {
                            Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void show(QueryCharmCountsPersonRecordModel.DataBean data) {
        if (data.list != null) {
            for (QueryCharmCountsPersonRecordModel.ListBean record : data.list) {
                charm += StringUtils.toDouble(record.charmcount);
            }
            read += data.list.size();
        }
        tvWorkPoints.setText(String.valueOf(data.totalCount));
        tvMeiBi.setText(String.format("%.4f", data.accountCounts));
        tvZanNum.setText(StringUtils.formatDecimal(charm, 0));
        // The charm counts every record: the next page is asked while the pages read hold fewer
        // records than the total.
        if (data.list != null && !data.list.isEmpty() && read < data.totalCount) {
            pageNum++;
            init();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mei_bi:
                ActivityUtils.startActivity(this, AboutDiamondsDetailsActivity.class);
                break;
            case R.id.tv_get_paid:
                ActivityUtils.startActivity(this, CollectCoinsActivity.class);
                break;
            case R.id.tv_xun_mei_bi:
                Bundle bundle = new Bundle();
                bundle.putString("webViewUrl", ApiConfig.getBaseUrl() + "profit/xunmeiStrategy.html");
                bundle.putString("title", "赚钱攻略");
                ActivityUtils.startActivity(this, CommomWebViewAty.class, bundle);
                break;
        }
    }
}
