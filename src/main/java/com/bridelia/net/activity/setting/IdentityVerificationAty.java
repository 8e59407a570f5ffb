/*
 * Collects a member's identity card details and submits them for real-name checking. The form is
 * filled by typing or by picking sex and nation from lists and the birthday from a date dialog.
 * commit validates the fields and posts them. On success it stores the values the server returns,
 * hides the submit button and reveals the message and scan rows. Tapping the scan row passes those
 * values and the member's ids to FaceVerificationAty and closes this screen, so the values only
 * live as long as this activity.
 */
package com.bridelia.net.activity.setting;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 实名认证: the member's identity card (name, sex, nation, birthday, number, address) goes to the
 * server, then the face scan checks it is the member's own.
 */
public class IdentityVerificationAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name_text)
    TextView tvNameText;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex_text)
    TextView tvSexText;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_id_text)
    TextView tvIdText;
    @BindView(R.id.et_id_number)
    TextView etIdNumber;
    @BindView(R.id.rl_id_number)
    RelativeLayout rlIdNumber;
    @BindView(R.id.tv_addrress)
    TextView tvAddrress;
    @BindView(R.id.et_detail_address)
    TextView etDetailAddress;
    @BindView(R.id.rl_detail_address)
    RelativeLayout rlDetailAddress;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_linearlayout)
    LinearLayout llLinearlayout;
    @BindView(R.id.lin_sao_miao)
    LinearLayout linSaoMiao;
    @BindView(R.id.lin_message)
    LinearLayout linMessage;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_wechat_toast)
    TextView tvWechatToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the layout from layoutId so a subclass can use another layout with the same view
        // ids.
        setContentView(layoutId());
        ButterKnife.bind(this);
        initView();
    }

    /** The form's layout; WeChatIdentityVerificationAty shows the WeChat one. */
    protected int layoutId() {
        return R.layout.activity_identity_verification;
    }

    /** The form shows first; the face scan, once the server has taken the member's card. */
    private void initView() {
        tvTitleText.setText("实名认证");
        // The message and scan rows stay hidden until commit's reply shows them.
        linMessage.setVisibility(View.GONE);
        linSaoMiao.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_sex, R.id.tv_nation, R.id.rl_birthday, R.id.tv_commit, R.id.lin_sao_miao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sex:
                choose(SEXES, tvSex);
                break;
            case R.id.tv_nation:
                choose(NATIONS, tvNation);
                break;
            case R.id.rl_birthday:
                chooseBirthday();
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.lin_sao_miao:
                // Passes isRegister false and type 1 along with the card values stored by commit.
                // Before a successful commit these are still null.
                startActivity(new Intent(this, FaceVerificationAty.class)
                        .putExtra("isRegister", false)
                        .putExtra("memberId", UserModel.getUserModel().getMemberId())
                        .putExtra("accountId", UserModel.getUserModel().getAccountId())
                        .putExtra("mobile", UserModel.getUserModel().getMobile())
                        .putExtra("cardId", cardId)
                        .putExtra("timeStamp", timeStamp)
                        .putExtra("key", key)
                        .putExtra("encStr", encStr)
                        .putExtra("type", 1));
                // Closes the form behind the scan screen, so going back from the scan does not
                // return here.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: commit sends gender "1" for the first entry and "2" for anything else.
     */
    private static final String[] SEXES = {"男", "女"};
    /**
     * The list shown by the nation picker; the chosen name is sent as text, not as an index.
     */
    private static final String[] NATIONS = {"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族",
            "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族",
            "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族",
            "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族",
            "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"};

    /** What the server answers for the card: the manual review of the face scan sends them back. */
    private String cardId;
    /**
     * Set from the commit reply; optString gives "" for a key the reply lacks.
     */
    private String timeStamp;
    private String key;
    private String encStr;

    /**
     * Writes the picked entry straight into the given TextView, which is what commit later reads.
     */
    private void choose(final String[] items, final TextView shown) {
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shown.setText(items[which]);
            }
        }).show();
    }

    private void chooseBirthday() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so picking 5 March 1995 gives month 2 and the text
                // "1995-03-05".
                tvBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR) - 20, 0, 1).show();
    }

    /** Sends the card's details; the server's answer is shown, and the face scan offered. */
    private void commit() {
        String name = etName.getText().toString().trim();
        String sex = tvSex.getText().toString();
        String nation = tvNation.getText().toString();
        String birthday = tvBirthday.getText().toString();
        final String idNumber = etIdNumber.getText().toString().trim();
        String address = etDetailAddress.getText().toString().trim();
        // Name and address are trimmed first, so input made only of spaces counts as empty.
        if (name.isEmpty() || sex.isEmpty() || nation.isEmpty() || birthday.isEmpty() || address.isEmpty()) {
            ToastUtils.showText("请完整填写身份信息");
            return;
        }
        // Only the length is checked: any 18 characters pass, and the server judges the rest.
        if (idNumber.length() != 18) {
            ToastUtils.showText("请输入18位身份证号");
            return;
        }
        SettingRequests.post(this, ApiUrls.IDENTITY_VERIFICATION, new SettingRequests.OnReply() {
            @Override
            public void onReply(JSONObject data) {
                // Keeps the number that was sent, so the scan step uses the card the server
                // actually received.
                cardId = idNumber;
                // With a null reply, timeStamp, key and encStr stay unset, yet the scan row is
                // still shown.
                if (data != null) {
                    timeStamp = data.optString("timeStamp");
                    key = data.optString("key");
                    encStr = data.optString("encStr");
                    ToastUtils.showText(data.optString("msg"));
                }
                // Hiding tv_commit stops a second submission once the card is taken.
                tvCommit.setVisibility(View.GONE);
                linMessage.setVisibility(View.VISIBLE);
                linSaoMiao.setVisibility(View.VISIBLE);
            }
        }, "memberId", UserModel.getUserModel().getMemberId(), "mobile", UserModel.getUserModel().getMobile(),
                "realName", name, "gender", SEXES[0].equals(sex) ? "1" : "2", "nation", nation, "birthday", birthday,
                "cardId", idNumber, "address", address);
    }

}
