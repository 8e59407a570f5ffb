/*
 * Shows the cached name, mobile and avatar at once, then replaces them and fills every field from
 * one request for the member's home data. Each edit goes through save, which posts a one-key JSON
 * object and updates the row only after the server accepts it. Rows are found by view id in the
 * ROWS table. A row's index also serves as the request code for a free-text edit, so
 * onActivityResult can tell those apart from the experience forms (100) and the picture picker
 * (101). The loaded info is kept and passed to the experience forms, and their RESULT_OK triggers
 * a full reload.
 */
package com.bridelia.net.activity.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bridelia.net.R;
import com.bridelia.net.adapter.ExperienceAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.PersonalInfoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 个人资料: the signed-in user's personal data, loaded from the member's home (data.info). A row
 * edits its field (a choice, a date, or a text in ChangeNickNameActivity) and sends it with
 * updatePersonalInfo; the education and work lists open their forms, which return RESULT_OK.
 */
public class PersonalInfoActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    SimpleDraweeView ivMyHeader;
    ImageView perfectionHeader;
    RelativeLayout rlMyHeader;
    TextView tvs;
    TextView tvNickName;
    ImageView ivRowNick;
    RelativeLayout rlNickName;
    TextView tv2;
    TextView tvSex;
    ImageView perfectionSex;
    RelativeLayout rlSex;
    TextView tvsd;
    TextView tvShengRi;
    RelativeLayout rlShengRi;
    TextView tvgrjj;
    TextView tvGrjj;
    RelativeLayout rlGerenjianjie;
    TextView tvShengaoText;
    TextView tvShengao;
    RelativeLayout rlShengao;
    TextView tvTizhong;
    RelativeLayout rlTizhong;
    TextView tvXuexing;
    RelativeLayout rlXuexing;
    TextView tvMinzu;
    RelativeLayout rlMinzu;
    TextView tvZongjiao;
    RelativeLayout rlZongjiao;
    TextView tvXueli;
    RelativeLayout rlXueli;
    TextView tvgx;
    TextView tvGuxiang;
    ImageView ivgx;
    RelativeLayout rlGuxiang;
    TextView tvjzd;
    TextView tvJuzhudi;
    ImageView ivjzd;
    RelativeLayout rlJuzhudi;
    TextView tvZhiye;
    RelativeLayout rlZhiye;
    EditText tvDanwei;
    TextView tvGanqing;
    RelativeLayout rlGanqing;
    TextView tvTianjiaJiaoyu;
    RecyclerView rvRececlerViewJiaoyu;
    TextView tvJiaoyuJingli;
    TextView tvTianjiaGongzuo;
    RecyclerView rvRececlerViewGongzuo;
    TextView tvGongzuoJingli;
    RelativeLayout rlEdu;
    RelativeLayout rlWork;
    TextView tvBiye;
    TextView tvAihao;
    TextView tvAccountNumber;

    /**
     * Both codes sit above the ROWS indices, 0 to 15, which onActivityResult also treats as
     * request codes. Any code below 16 would be read as a row edit.
     */
    private static final int REQUEST_EXPERIENCE = 100;
    private static final int REQUEST_HEADER = 101;
    /**
     * The index plus one is the gender value sent: 男 is "1" and 女 is "2", and sexText maps them
     * back.
     */
    private static final String[] SEXES = {"男", "女"};

    /** Per editable row: its id, the info key it sets, its title, and its choices (null: free text). */
    private static final Object[][] ROWS = {
            {R.id.rl_nick_name, "nickName", "修改昵称", null},
            {R.id.iv_row_nick, "nickName", "修改昵称", null},
            {R.id.rl_sex, "gender", "性别", SEXES},
            {R.id.rl_gerenjianjie, "signature", "个人简介", null},
            {R.id.rl_shengao, "height", "身高", null},
            {R.id.rl_tizhong, "weight", "体重", null},
            {R.id.rl_xuexing, "bloodType", "血型", new String[]{"A", "B", "AB", "O"}},
            {R.id.rl_minzu, "nation", "民族", null},
            {R.id.rl_zongjiao, "religion", "宗教", null},
            {R.id.rl_xueli, "eduBackGround", "学历", new String[]{"高中", "中专", "大专", "本科", "硕士", "博士"}},
            {R.id.rl_guxiang, "hometown", "故乡", null},
            {R.id.rl_juzhudi, "temporaryAddress", "居住地", null},
            {R.id.rl_zhiye, "occupation", "职业", null},
            {R.id.rl_ganqing, "emotionalStatus", "情感状况", new String[]{"单身", "恋爱中", "已婚"}},
            {R.id.rl_biye, "graduateSchool", "毕业院校", null},
            {R.id.rl_aihao, "hobby", "爱好", null},
    };

    /**
     * info is null until the home data loads. openForm passes it as it is, so a form opened before
     * then gets a null info.
     */
    private PersonalInfoModel.DataBean.InfoBean info;
    private final List<PersonalInfoModel.DataBean.InfoBean.EduExperienceBean> eduList = new ArrayList<>();
    private final List<PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean> workList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        tvTitleText.setText("个人资料");
        tvRight.setText("保存");
        init();
    }

    private void init() {
        UserModel user = UserModel.getUserModel();
        tvNickName.setText(user.getRealname());
        tvAccountNumber.setText(user.getMobile());
        if (user.getImgUrl() != null) {
            ivMyHeader.setImageURI(user.getImgUrl());
        }
        // The adapters keep these lists, which showInfo refills in place. After init the adapters
        // can only be reached through the RecyclerViews.
        ExperienceAdapter<PersonalInfoModel.DataBean.InfoBean.EduExperienceBean> eduAdapter = new ExperienceAdapter<>(2, R.layout.item_experience, eduList);
        ExperienceAdapter<PersonalInfoModel.DataBean.InfoBean.WorkExperienceBean> workAdapter = new ExperienceAdapter<>(3, R.layout.item_experience, workList);
        setupList(rvRececlerViewJiaoyu, eduAdapter, EditEducationInfoAty.class);
        setupList(rvRececlerViewGongzuo, workAdapter, EditWorkInfoAty.class);
        // The cached values set above show until this reply replaces them.
        loadInfo();
    }

    /** A row's tv_edit opens the form for that entry. */
    private void setupList(RecyclerView list, BaseQuickAdapter adapter, final Class<?> form) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Only a click on a child view of a row opens its form, with that row's position. The cast
        // picks the listener type for the lambda.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (a, view, position) -> openForm(form, position));
    }

    private void openForm(Class<?> form, int position) {
        // Position -1 comes from the add buttons and a row's position from the lists. Both forms
        // report back under REQUEST_EXPERIENCE.
        startActivityForResult(new Intent(this, form).putExtra("info", info).putExtra("position", position), REQUEST_EXPERIENCE);
    }

    private void loadInfo() {
        PostRequest request = OkGo.post(ApiUrls.MY_HOME).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PersonalInfoModel model = JSON.parseObject(response.body(), PersonalInfoModel.class);
                // If any level is missing or success is false, the retry toast shows and the
                // screen stays unchanged.
                if (model != null && model.isSuccess() && model.getData() != null && model.getData().getInfo() != null) {
                    showInfo(model.getData().getInfo());
                } else {
                    ToastUtils.showToast("请求失败，请重试！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    private void showInfo(PersonalInfoModel.DataBean.InfoBean info) {
        // The info is kept for openForm, which sends it to the experience forms.
        this.info = info;
        tvNickName.setText(info.getNickName());
        // Avatar and mobile are overwritten only when present, so otherwise the cached values from
        // init stay. The other fields are set even when null, which empties them.
        if (info.getImgUrl() != null) {
            ivMyHeader.setImageURI(info.getImgUrl());
        }
        if (info.getMobile() != null) {
            tvAccountNumber.setText(info.getMobile());
        }
        tvSex.setText(sexText(info.getGender()));
        tvShengRi.setText(info.getBirthday());
        tvGrjj.setText(info.getSignature());
        tvShengao.setText(info.getHeight());
        tvTizhong.setText(info.getWeight());
        tvXuexing.setText(info.getBloodType());
        tvMinzu.setText(info.getNation());
        tvZongjiao.setText(info.getReligion());
        tvXueli.setText(info.getEduBackGround());
        tvGuxiang.setText(info.getHometown());
        tvJuzhudi.setText(info.getTemporaryAddress());
        tvZhiye.setText(info.getOccupation());
        tvDanwei.setText(info.getCompany());
        tvGanqing.setText(info.getEmotionalStatus());
        tvBiye.setText(info.getGraduateSchool());
        tvAihao.setText(info.getHobby());
        // The lists are refilled in place because the adapters hold these same list objects.
        eduList.clear();
        if (info.getEduExperience() != null) {
            eduList.addAll(info.getEduExperience());
        }
        workList.clear();
        if (info.getWorkExperience() != null) {
            workList.addAll(info.getWorkExperience());
        }
        rvRececlerViewJiaoyu.getAdapter().notifyDataSetChanged();
        rvRececlerViewGongzuo.getAdapter().notifyDataSetChanged();
    }

    private static String sexText(String gender) {
        // Trace: "1" gives 男, "2" gives 女, and anything else, null included, gives an empty text.
        return "1".equals(gender) ? SEXES[0] : "2".equals(gender) ? SEXES[1] : "";
    }

    public void onViewClicked(View view) {
        // Fixed buttons return from the switch. Any other id falls through to the ROWS lookup
        // below.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_right:
                // The company is an EditText, so it is saved, trimmed, only by the 保存 button and
                // not by a row tap.
                save("company", tvDanwei.getText().toString().trim(), tvDanwei);
                return;
            case R.id.rl_my_header:
            case R.id.iv_my_header:
            case R.id.perfection_header:
                // A picked picture comes back under REQUEST_HEADER and is uploaded in
                // onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_HEADER);
                return;
            case R.id.tv_tianjia_jiaoyu:
                openForm(EditEducationInfoAty.class, -1);
                return;
            case R.id.tv_tianjia_gongzuo:
                openForm(EditWorkInfoAty.class, -1);
                return;
            case R.id.rl_sheng_ri:
                // The picker shows only year, month and day, and the date is sent as yyyy-MM-dd.
                new TimePickerBuilder(this, (OnTimeSelectListener) (date, v) ->
                        save("birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date), tvShengRi))
                        .setType(new boolean[]{true, true, true, false, false, false}).build().show();
                return;
        }
        // Rows are matched by view id. The nickname has two ids, the row and its arrow, and both
        // edit the same key.
        for (int i = 0; i < ROWS.length; i++) {
            if ((int) ROWS[i][0] != view.getId()) continue;
            final String key = (String) ROWS[i][1];
            final String[] choices = (String[]) ROWS[i][3];
            final TextView shown = (TextView) findViewById(fieldOf(key));
            if (choices != null) {
                // Trace for a choice row: picking 本科 under 学历 sends eduBackGround=本科. Picking 女
                // under 性别 sends gender="2", because the reference check against SEXES switches to
                // index plus one.
                new AlertDialog.Builder(this).setTitle((String) ROWS[i][2]).setItems(choices,
                        (dialog, which) -> save(key, choices == SEXES ? String.valueOf(which + 1) : choices[which], shown)).show();
            } else {
                // The row's index is the request code, so the returned text is matched back to its
                // key. Type 6 goes with the signature and 0 with the other rows, along with the
                // current text to start from.
                startActivityForResult(new Intent(this, ChangeNickNameActivity.class)
                        .putExtra("title", (String) ROWS[i][2])
                        .putExtra("type", "signature".equals(key) ? 6 : 0)
                        .putExtra("contentText", shown.getText().toString()), i);
            }
            return;
        }
    }

    /** The TextView that shows an info key. */
    private int fieldOf(String key) {
        // Any key without a case, graduateSchool among them, maps to tv_biye.
        switch (key) {
            case "nickName": return R.id.tv_nick_name;
            case "gender": return R.id.tv_sex;
            case "signature": return R.id.tv_grjj;
            case "height": return R.id.tv_shengao;
            case "weight": return R.id.tv_tizhong;
            case "bloodType": return R.id.tv_xuexing;
            case "nation": return R.id.tv_minzu;
            case "religion": return R.id.tv_zongjiao;
            case "eduBackGround": return R.id.tv_xueli;
            case "hometown": return R.id.tv_guxiang;
            case "temporaryAddress": return R.id.tv_juzhudi;
            case "occupation": return R.id.tv_zhiye;
            case "emotionalStatus": return R.id.tv_ganqing;
            case "hobby": return R.id.tv_aihao;
            default: return R.id.tv_biye;
        }
    }

    /** Sends one field; once the server took it, the row shows the new value. */
    private void save(String key, final String value, final TextView shown) {
        // The body is one JSON pair, for example {"height":"170"}.
        EditEducationInfoAty.updatePersonalInfo(this, JSON.toJSONString(Collections.singletonMap(key, value)), () -> {
            // Gender is shown through sexText, so a stored "2" appears as 女.
            shown.setText("gender".equals(key) ? sexText(value) : value);
            if ("nickName".equals(key)) {
                UserModel user = UserModel.getUserModel();
                // The cached user is updated too, so screens that read its name, such as the
                // own-page header, show the new nickname.
                user.setRealname(value);
                UserModel.updateUserModel(user);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled form, picker or edit returns here and changes nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_EXPERIENCE) {
            loadInfo();
        } else if (requestCode == REQUEST_HEADER && data != null && data.getData() != null) {
            uploadHeader(data.getData());
        } else if (requestCode < ROWS.length && data != null) {
            String key = (String) ROWS[requestCode][1];
            save(key, data.getStringExtra("text"), (TextView) findViewById(fieldOf(key)));
        }
    }

    /** The picked picture goes up as the user's own image (as the mine tab's does), then becomes the avatar. */
    private void uploadHeader(android.net.Uri picked) {
        // The upload takes a File, so the picked content is copied to one fixed cache file, which
        // each pick overwrites.
        File file = new File(getCacheDir(), "header.jpg");
        try (InputStream in = getContentResolver().openInputStream(picked); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The loop stops when read returns 0 or -1. The try closes both streams.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy stops here, before any request is sent.
            ToastUtils.showToast("读取图片失败");
            return;
        }
        PostRequest request = OkGo.post(ApiUrls.UPLOAD_FILE).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("myfiles", file)
                .params("loadName", "okdiLife");
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                com.alibaba.fastjson.JSONObject result = JSON.parseObject(response.body());
                if (result == null || !result.getBooleanValue("success") || result.getJSONObject("data") == null) {
                    ToastUtils.showToast("上传失败，请重试！");
                    return;
                }
                // The avatar changes only after the returned url is also saved as imgUrl. A failed
                // upload leaves the old picture.
                String url = result.getJSONObject("data").getString("url");
                EditEducationInfoAty.updatePersonalInfo(PersonalInfoActivity.this,
                        JSON.toJSONString(Collections.singletonMap("imgUrl", url)), () -> ivMyHeader.setImageURI(url));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }
}
