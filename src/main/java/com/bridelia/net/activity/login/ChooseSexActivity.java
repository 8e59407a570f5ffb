/*
 * Collects a gender and a birth date after the first sign-in, sends them as one JSON string to the
 * profile update, then opens the main screen and closes itself. The birth date comes from a date
 * picker and is kept as text in birthday. submit refuses to send until a gender radio is checked
 * and a date is chosen. On a successful answer the gender is also written to the stored user,
 * while the close button goes to the main screen without sending anything.
 */
package com.bridelia.net.activity.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * After the first sign-in: the member chooses a gender (1 man, 2 woman) and a birth date, which
 * go to the profile; then the main screen opens. The close button skips to the main screen.
 */
public class ChooseSexActivity extends Activity {

    TextView tvChooseBirth;
    Button btnChooseFinish;
    RadioButton radioMan;
    RadioButton radioWomen;
    ImageView chooseClose;

    /** yyyy-MM-dd, or null while none is chosen. */
    private String birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sex);
        ButterKnife.bind(this);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_birth:
                chooseBirth();
                break;
            case R.id.btn_choose_finish:
                submit();
                break;
            case R.id.choose_close:
                toMain();
                break;
        }
    }

    /**
     * For a current year Y, the picker opens at year Y-20, month 0 and day 1, so it starts on the
     * first day of that year.
     */
    private void chooseBirth() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so month 3 from the picker becomes "04" and
                // day 9 becomes "09". Locale.US keeps the digits ASCII.
                birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                tvChooseBirth.setText(birthday);
            }
        }, calendar.get(Calendar.YEAR) - 20, 0, 1).show();
    }

    private void submit() {
        // The man radio is read first, and if neither radio is checked the result is null and
        // submit stops here.
        final String gender = radioMan.isChecked() ? "1" : radioWomen.isChecked() ? "2" : null;
        if (gender == null) {
            ToastUtils.showText("请选择性别");
            return;
        }
        if (birthday == null) {
            ToastUtils.showText("请选择生日");
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("gender", gender);
            info.put("birthday", birthday);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The profile fields travel as a JSON string in the json parameter next to the member's
        // id, and tag(this) labels the request with this screen.
        OkGo.<String>post(ApiUrls.UPDATE_PERSONAL_INFO)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("json", info.toString())
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optBoolean("success")) {
                                // Only the gender is copied into the stored user, and
                                // LoginActivity checks that field to decide whether this screen is
                                // shown.
                                UserModel userModel = UserModel.getUserModel();
                                userModel.setGender(gender);
                                UserModel.updateUserModel(userModel);
                                toMain();
                            } else {
                                ToastUtils.showText(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * finish() removes this screen, so going back from the main screen does not return here.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
