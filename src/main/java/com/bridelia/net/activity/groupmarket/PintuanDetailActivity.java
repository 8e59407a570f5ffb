/*
 * Shows one group purchase named by the "groupBuyId" extra and lets the user join or share it.
 * initView attaches a horizontal member list and requests the group detail; a successful reply
 * goes to show, which stores the JSON in group and fills the product, prices, members, missing
 * count, countdown and join button. Sharing and joining read group, so they do nothing until that
 * reply arrives. Joining fetches the product's detail again and opens MarketDialogActivity as a
 * group join with buy type 3.
 */
package com.bridelia.net.activity.groupmarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import com.bridelia.net.adapter.GroupHeaderAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.GroupMembersModel;
import com.bridelia.net.model.ProductModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 拼团详情: a group being formed for a product ("groupBuyId"): the product, the group price, who
 * is in it, how many it still needs and how long it stays open; the user joins it or shares it.
 */
public class PintuanDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_img)
    ImageView tvRightImg;
    @BindView(R.id.tv_market_price_tuan)
    TextView tvMarketPriceTuan;
    @BindView(R.id.recycler_view_header)
    RecyclerView recyclerViewHeader;
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_pin_tuan_time)
    TextView tvPinTuanTime;
    @BindView(R.id.btn_pin_tuan)
    Button btnPinTuan;
    @BindView(R.id.tv_pin_tuan_time_right)
    TextView tvPinTuanTimeRight;

    private String groupBuyId;
    /**
     * The detail data last shown; null until a successful reply, and checked by both the share and
     * the join click.
     */
    private JSONObject group;
    /**
     * Backs the member header adapter; show refills this same list in place and notifies it.
     */
    private final List<GroupMembersModel> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleText.setText("拼团详情");
        groupBuyId = getIntent().getStringExtra("groupBuyId");
        recyclerViewHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewHeader.setAdapter(new GroupHeaderAdapter(this, members));
        PostRequest request = OkGo.post(ApiUrls.GROUP_BUY_DETAIL);
        request.params("groupBuyId", groupBuyId);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    // A reply counts only when success is true and data is an object; otherwise
                    // the server's message shows, or a default text when it has none.
                    if (body.optBoolean("success") && body.optJSONObject("data") != null) {
                        show(body.optJSONObject("data"));
                    } else {
                        ToastUtils.show(mContext, body.optString("message", "拼团信息获取失败"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The group: its product and prices, who is in it, how many it still needs and until when. */
    private void show(JSONObject data) {
        group = data;
        simpleDraweeView.setImageURI(data.optString("productImg"));
        tvName.setText(data.optString("productName"));
        tvMarketPriceTuan.setText("￥" + data.optString("groupPrice"));
        tvMarketPrice.setText("单买价￥" + data.optString("salesPrice"));
        // members is read as a string and parsed by Gson into the list type; a missing key gives
        // "[]", which yields an empty list.
        List<GroupMembersModel> list = new Gson().fromJson(data.optString("members", "[]"), new TypeToken<List<GroupMembersModel>>() {
        }.getType());
        members.clear();
        if (list != null) members.addAll(list);
        recyclerViewHeader.getAdapter().notifyDataSetChanged();
        tvPinTuanTimeRight.setText("还差" + data.optInt("needNum") + "人拼成");
        // endTime is compared in milliseconds with the device clock; a missing value gives 0, so
        // the group shows as ended.
        long left = data.optLong("endTime") - System.currentTimeMillis();
        // Example: 3,725,000 ms left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
        // shown as 剩余01:02:05结束; hours are not wrapped, so 25 hours show as 25:00:00. The text is
        // set once per reply and does not count down on its own.
        tvPinTuanTime.setText(left > 0 ? String.format(Locale.getDefault(), "剩余%02d:%02d:%02d结束", left / 3600000, left / 60000 % 60, left / 1000 % 60) : "拼团已结束");
        // Joining is possible only while time is left, someone is still needed and the user has
        // not joined yet.
        boolean open = left > 0 && data.optInt("needNum") > 0 && !data.optBoolean("joined");
        btnPinTuan.setEnabled(open);
        // A user who joined sees 已参团 even when the group has also ended; any other closed state,
        // for example time left but needNum 0, shows 拼团已结束.
        btnPinTuan.setText(data.optBoolean("joined") ? "已参团" : open ? "参与拼团" : "拼团已结束");
    }

    @OnClick({R.id.iv_back, R.id.tv_right_img, R.id.btn_pin_tuan})
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_img:
                if (group != null) {
                    // Shares a plain text invitation through the system chooser, built from the
                    // stored product name and missing count.
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, "我在拼「" + group.optString("productName") + "」，还差" + group.optInt("needNum") + "人，快来一起拼团吧"), "分享拼团"));
                }
                break;
            case R.id.btn_pin_tuan:
                if (group != null) {
                    joinGroup();
                }
                break;
            default:
                break;
        }
    }

    /** Joins the group: its product is bought in the group (buyType 3). */
    private void joinGroup() {
        // MarketDialogActivity takes the product as a serialized place product, so it is fetched
        // again by the group's productId rather than built from the group JSON.
        PostRequest request = OkGo.post(ApiUrls.PRODUCT_DETAIL);
        request.params("productId", group.optString("productId"));
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ProductModel model = new Gson().fromJson(response.body(), ProductModel.class);
                // Only a null model or null data stops here with a toast; the place product inside
                // is sent as Gson produced it.
                if (model == null || model.getData() == null) {
                    ToastUtils.show(mContext, "商品信息获取失败");
                    return;
                }
                // groupBuyId is this screen's own extra, which tells the dialog which group the
                // purchase joins.
                startActivity(new Intent(mContext, MarketDialogActivity.class)
                        .putExtra("product", new Gson().toJson(model.getData().getPlaceProduct()))
                        .putExtra("buyType", 3).putExtra("groupBuyId", groupBuyId));
            }
        });
    }

}
