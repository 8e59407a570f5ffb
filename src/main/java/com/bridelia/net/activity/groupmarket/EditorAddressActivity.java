/*
 * A form for one delivery address: name, mobile number, a region chosen with a city picker, and
 * the street. It is prefilled when an address is passed in. Saving checks the fields in order and
 * stops with a toast at the first problem. It then posts the address to the server, adding the
 * address id when editing and the challenge ids when given. On success it sets RESULT_OK and
 * closes. AddressActivity starts this screen without asking for a result and reloads its list in
 * onResume instead.
 */
package com.bridelia.net.activity.groupmarket;

import android.os.Bundle;
import android.text.TextUtils;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.AddressModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.CityPickerHelper;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 编辑收货地址: a delivery address of the user, new ("type" add) or edited ("address"): the name,
 * the mobile number, the region picked and the street; saving sends it.
 */
public class EditorAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.editText_county)
    TextView editTextCounty;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.editText_detail_address)
    EditText editTextDetailAddress;

    /**
     * The address being edited, or null for a new one; whether it is set picks the title and
     * whether addressId is sent.
     */
    private AddressModel address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        address = (AddressModel) getIntent().getSerializableExtra("address");
        // The title follows whether an address extra was passed, not the type extra.
        tvTitleText.setText(address == null ? "新增收货地址" : "编辑收货地址");
        tvRight.setText("保存");
        if (address != null) {
            editTextName.setText(address.getName());
            editTextPhone.setText(address.getMobile());
            // The region is restored as the single string recAddress, the same joined text the
            // picker writes.
            editTextCounty.setText(address.getRecAddress());
            editTextDetailAddress.setText(address.getDetAddress());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.editText_county})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.editText_county:
                // The picker reports through this listener: a chosen region replaces the text, and
                // an error only shows a toast.
                CityPickerHelper.init(this, new CityPickerHelper.CityPickListener() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(mContext, errorMsg);
                    }

                    @Override
                    public void onCitySelected(String province, String city, String area) {
                        // Province, city and area are joined with no separator, and this exact
                        // text is sent as recAddress.
                        editTextCounty.setText(province + city + area);
                    }
                });
                break;
            case R.id.tv_right:
                // A tap too soon after the previous one is ignored, so one address is not saved
                // twice.
                if (!ClickUtils.isFastDoubleClick()) {
                    save();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the address (a new one, or the one edited); for a prize won in a challenge
     * ("challengeId", "challLotteryId") it is the prize's delivery address.
     */
    private void save() {
        String name = editTextName.getText().toString().trim();
        String phone = editTextPhone.getText().toString().trim();
        String detail = editTextDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "请输入收货人姓名");
            return;
        }
        // Requires exactly 11 digits starting with 1. A 10-digit number, one with spaces or
        // dashes, or one with a leading 0 fails. The text was trimmed, so spaces around it are
        // allowed.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }
        // The region is only set by the picker or by prefilling, so empty means none has been
        // chosen yet.
        if (TextUtils.isEmpty(editTextCounty.getText().toString().trim())) {
            ToastUtils.show(mContext, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(mContext, "请输入详细地址");
            return;
        }
        PostRequest request = OkGo.post(ApiUrls.SAVE_ADDRESS);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        // Only an edit carries addressId; a new address is posted without one.
        if (address != null) request.params("addressId", address.getAddressId());
        request.params("type", "rec");
        request.params("name", name);
        request.params("mobile", phone);
        request.params("recAddress", editTextCounty.getText().toString());
        request.params("detAddress", detail);
        // challLotteryId is sent along whenever challengeId is present, read as given from the
        // intent.
        if (getIntent().hasExtra("challengeId")) {
            request.params("challengeId", getIntent().getStringExtra("challengeId"));
            request.params("challLotteryId", getIntent().getStringExtra("challLotteryId"));
        }
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    if (body.optBoolean("success")) {
                        ToastUtils.show(mContext, "保存成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // The server's message is shown when present, else a generic failure text,
                        // and the form stays open with its input.
                        ToastUtils.show(mContext, body.optString("message", "保存失败"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
