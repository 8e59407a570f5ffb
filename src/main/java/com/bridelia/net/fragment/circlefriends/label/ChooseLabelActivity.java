/*
 * Lets the user pick content labels and hands the choice back to the rest of the app when the
 * screen is left. The starting selection comes from the server for a logged-in member, or
 * otherwise from a JSON list in AppPreferences; either path then fetches the full label list and
 * splits it into selected and unselected lists before showing LabelListFragment. The fragment
 * reports the edited selection through setSelectedLabels. Leaving by the back icon or the back key
 * saves the selection as JSON, posts a RefreshEvent with the comma-joined ids on EventBus, and
 * finishes.
 */
package com.bridelia.net.fragment.circlefriends.label;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.SelectorLabelModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLabelActivity extends BaseActivity implements LabelSelectionListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    private LabelListFragment labelFragment;
    /**
     * Comma-joined ids of selectedLabels, filled in only on the way out and sent in the
     * RefreshEvent.
     */
    private String selectedLabelIds = "";


    private ArrayList<Label> recommendedLabels = new ArrayList<>();
    /**
     * Starts from the server or the saved list and is swapped for the fragment's list through
     * setSelectedLabels; whatever it holds on exit is what gets saved.
     */
    private ArrayList<Label> selectedLabels = new ArrayList<>();
    /**
     * Labels from the full list whose id matches no selected label.
     */
    private ArrayList<Label> unselectedLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        tvTitleText.setText("选择内容标签");
        if (UserModel.getUserModel().getIsLogin()) {
            //请求数据
            loadSelectedLabels(UserModel.getUserModel().getMemberId());
        } else {
            // A null result from Gson, such as for a null or empty string, leaves the selection
            // empty.
            String label = AppPreferences.getChooseLabel(ChooseLabelActivity.this);
            Gson gson = new Gson();
            ArrayList<Label> fromJson = gson.fromJson(label, new TypeToken<ArrayList<Label>>() {
            }.getType());

            if (fromJson != null) {
                selectedLabels.addAll(fromJson);
            }
            //请求数据
            loadRecommendedLabels();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // A second tap within the ClickUtils fast-click window is dropped, so the labels are not
        // saved and the event not posted twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Example: selected ids 3 and 7 give "3,7"; an empty selection leaves the string
                // empty.
                for (int i = 0; i < selectedLabels.size(); i++) {
                    if (TextUtils.isEmpty(selectedLabelIds)) {
                        selectedLabelIds = selectedLabels.get(i).getId() + "";
                    } else {
                        selectedLabelIds = selectedLabelIds + "," + selectedLabels.get(i).getId() + "";
                    }
                }
                // Saved as the same JSON list that onCreate reads back for a user who is not
                // logged in.
                AppPreferences.setChooseLabel(ChooseLabelActivity.this, new Gson().toJson(selectedLabels));
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.labelsChanged = true;
                refreshEvent.labelIds = selectedLabelIds;
                EventBus.getDefault().post(refreshEvent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The fragment gets the back key first and may consume it; only when it returns false
            // are the selection saved and the screen closed.
            if (labelFragment != null && labelFragment.onBackPressed()) {
                return true;
            }
            // Same save, event and finish steps as the back icon in onClick.
            for (int i = 0; i < selectedLabels.size(); i++) {
                if (TextUtils.isEmpty(selectedLabelIds)) {
                    selectedLabelIds = selectedLabels.get(i).getId() + "";
                } else {
                    selectedLabelIds = selectedLabelIds + "," + selectedLabels.get(i).getId() + "";
                }
            }
            AppPreferences.setChooseLabel(ChooseLabelActivity.this, new Gson().toJson(selectedLabels));
            RefreshEvent refreshEvent = new RefreshEvent();
            refreshEvent.labelsChanged = true;
            refreshEvent.labelIds = selectedLabelIds;
            EventBus.getDefault().post(refreshEvent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setSelectedLabels(ArrayList<Label> selectedLabels, ArrayList<Label> unselectedLabels, ArrayList<Label> recommendedLabels) {
        // Only the selected list is kept; the unselected and recommended lists passed back are not
        // stored.
        this.selectedLabels = selectedLabels;
    }

    private void loadSelectedLabels(String memberId) {
        PostRequest request = OkGo.post(ApiUrls.memberLabelUrl).tag(this);
        request.params("memberId", memberId);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null response is ignored, and JSON errors show a failure message, so the screen
                // then stays without a fragment.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            // The body is parsed twice: once as a JSONObject for the success flag
                            // and message, then with fastjson into SelectorLabelModel for the
                            // label entries. Server labels are appended, so entries already in
                            // selectedLabels remain.
                            SelectorLabelModel selectorLabelModel = JSON.parseObject(response.body(), SelectorLabelModel.class);
                            for (int i = 0; i < selectorLabelModel.getData().size(); i++) {
                                selectedLabels.add(new Label(selectorLabelModel.getData().get(i).getLableId(), selectorLabelModel.getData().get(i).getLable()));
                            }
                            // The full list is requested only after the member's labels are in,
                            // since its split into selected and unselected depends on them.
                            loadRecommendedLabels();
                        } else {
                            // A false success flag shows the server's message and leaves the
                            // screen without a fragment.
                            ToastUtils.showText(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showTextRes(R.string.connect_to_server_fail);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }

    private void loadRecommendedLabels() {
        PostRequest request = OkGo.post(ApiUrls.labelListUrl).tag(this);
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            SelectorLabelModel selectorLabelModel = JSON.parseObject(response.body(), SelectorLabelModel.class);
                            boolean isSelected = false;
                            // Each server label is compared by id with every selected label, and
                            // isSelected is reset after a match so the next label starts unmarked.
                            // Example: selected ids 3 and 7 with server ids 1, 3, 5, 7 leave 1 and
                            // 5 unselected.
                            for (int j = 0; j < selectorLabelModel.getData().size(); j++) {
                                for (int k = 0; k < selectedLabels.size(); k++) {
                                    if (selectorLabelModel.getData().get(j).getLableId() == selectedLabels.get(k).getId()) {
                                        isSelected = true;
                                    }
                                }

                                if (!isSelected) {
                                    unselectedLabels.add(new Label(selectorLabelModel.getData().get(j).getLableId(), selectorLabelModel.getData().get(j).getLable()));
                                } else {
                                    isSelected = false;
                                }
                            }

                            // One fixed entry with id 1 is the only recommended label.
                            recommendedLabels.add(new Label(1, "推荐"));
                            labelFragment = LabelListFragment.newInstance(selectedLabels, unselectedLabels, recommendedLabels);
                            // Replacing content_view shows the fragment; labelFragment is assigned
                            // just before, so onKeyDown can consult it from then on.
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_view, labelFragment).commit();
                        } else {
                            ToastUtils.showText(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showTextRes(R.string.connect_to_server_fail);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });
    }
}
