/*
 * Lets the user pick contacts from their friend list and then, depending on how it was opened, add
 * them to an existing group chat, set them as shop managers, or hand them to the create-group
 * screen. loadFriends fills allFriends from the server, pre-checking anyone already passed in as a
 * manager; computeFirstLetters and LetterComparator then sort it into letter sections for the side
 * bar. Taps go through onItemClick, which keeps selectedFriends, the horizontal header strip, the
 * search box width and the confirm button count in step. Typing in the search box rebuilds the
 * list adapter over a filtered copy, and the confirm button sends selectedFriends down one of
 * three paths.
 */
package com.bridelia.net.activity.my.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.contact.UpdateGroupInfoActivity;
import com.bridelia.net.activity.message.setting.GroupSettingActivity;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.GoodFriendAdapter;
import com.bridelia.net.adapter.SelectFriendsHeaderAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.GoodFriendModel;
import com.bridelia.net.model.ShopContactsModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.LogUtils;
import com.bridelia.net.utils.PinyinUtils;
import com.bridelia.net.utils.SignUtils2;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.toast.ToastHelper;
import com.bridelia.net.weidget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectContactsAty extends VideoActionBarActivity implements GoodFriendAdapter.GoodFriendClickListener {

    public static final int REQUEST_CODE = com.bridelia.net.utils.IdCounter.nextRequestCode();

    /**
     * Intent key under which callers pass the current managers as a serializable list; loadFriends
     * checks friends whose id matches one of them.
     */
    public static final String EXTRA_SELECTED_CONTACTS = "selected_contacts_list";

    public static final int MAX_SELECTED_COUNT = 25;
    @BindView(R.id.recycler_view)
    ListView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.recycler_view_header)
    RecyclerView recyclerViewHeader;
    @BindView(R.id.editText_search)
    EditText editTextSearch;
    private int screenWidth = 0;
    /**
     * Shared with headerAdapter, so adding or removing entries here changes the header strip after
     * a notify; created in initHeaderAdapter.
     */
    private List<GoodFriendModel> selectedFriends;
    /**
     * Shared with contactAdapter until the first search replaces that adapter; loadFriends refills
     * it in place.
     */
    private List<GoodFriendModel> allFriends;
    private GoodFriendAdapter contactAdapter;
    private LetterComparator letterComparator;
    private SelectFriendsHeaderAdapter headerAdapter;
    private LinearLayoutManager headerLayoutManager;
    private String currentMemberId;
    private String shopId;
    private int activityId;
    private List<ShopContactsModel.DataBean.ManagersBean> managers;
    /**
     * Stays empty unless the intent flags mark the group-setting entry; it is sent as "cid" both
     * when loading friends and when adding members.
     */
    private String groupId = "";
    /**
     * Ids of the chosen friends as a JSON array, built in onViewClick just before addGroupMembers
     * reads it.
     */
    private String memberJson = "";
    /**
     * Only ever set to 1 here and sent as the "type" parameter of the member update request.
     */
    private int operateType;// 操作类型 1:添加人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        letterComparator = new LetterComparator();
        currentMemberId = UserModel.getUserModel().getMemberId();
        shopId = getIntent().getStringExtra("shopId");
        activityId = getIntent().getIntExtra("activityId", -1);
        managers = (List<ShopContactsModel.DataBean.ManagersBean>) getIntent().getSerializableExtra(EXTRA_SELECTED_CONTACTS);
        showBackButton();
        setCenterHtmlTitle("选择联系人");
        setRightButton("确定", getResources().getColor(R.color.ff9e9fab));
        // The flags must equal the group-setting constant exactly; any other flag bit set
        // alongside it sends the activity down the non-group paths.
        if (getIntent().getFlags() == GroupSettingActivity.FLAG_GROUP_SETTING) {
            groupId = getIntent().getStringExtra("groupId");
        }
        sidrbar.setTextView(dialog);
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = contactAdapter.getPositionForSection(s.charAt(0));
                // -1 means no contact under that letter, and the list is left where it is.
                if (position != -1) {
                    recyclerView.setSelection(position);
                }

            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, using the trimmed text rather than s, so leading or
                // trailing spaces never change the result.
                filterContacts(editTextSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Must exist before initContactAdapter, which gives the adapter this list; likewise
        // initHeaderAdapter must create selectedFriends before loadFriends' callback adds to it.
        allFriends = new ArrayList<>();
        initContactAdapter();
        initHeaderAdapter();
        loadFriends();
    }

    @OnClick(R.id.bt_right)
    public void onViewClick(View view) {
        // Repeated taps inside the fast-click window are dropped, so one confirm sends one
        // request.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_right:
                // An empty selection only shows a toast; none of the three paths below runs.
                if (selectedFriends.size() > 0) {
                    if (getIntent().getFlags() == GroupSettingActivity.FLAG_GROUP_SETTING) {//添加人或群
                        operateType = 1;
                        // Only ids are sent when adding to an existing group; the create-group
                        // path below also sends name and phone.
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < selectedFriends.size(); i++) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("id", selectedFriends.get(i).goodFriendsId);
                                array.put(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        memberJson = array.toString();

                        addGroupMembers();
                    } else {
                        if (activityId == MyShopContactsFragment.ACTIVITY_ID) {//店铺中心设置管理员入口
                            String managerMemberIds = "";
                            for (int i = 0; i < selectedFriends.size(); i++) {
                                // Ids are joined with '|' and the trailing one cut off, e.g. 12
                                // and 34 give "12|34|" then "12|34"; the list is non-empty here,
                                // so the cut never fails.
                                managerMemberIds += selectedFriends.get(i).goodFriendsId + "|";
                            }
                            managerMemberIds = managerMemberIds.substring(0, managerMemberIds.length() - 1);
                            // The signature covers the joined ids, the operator's member id and
                            // the shop id, concatenated in that order without separators, and is
                            // sent alongside them.
                            String signString = managerMemberIds + currentMemberId + shopId;
                            String encryptString = SignUtils2.sign(signString, "SIGN_KEY_PLACEHOLDER");
                            postManagers(managerMemberIds, encryptString);
                        } else {//创建群聊入口
                            JSONArray array = new JSONArray();
                            for (int i = 0; i < selectedFriends.size(); i++) {
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("id", selectedFriends.get(i).goodFriendsId);
                                    object.put("name", selectedFriends.get(i).goodFriendsName);
                                    object.put("phone", selectedFriends.get(i).mobile);
                                    array.put(object);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A local variable, so this path leaves the memberJson field
                            // untouched.
                            String memberJson = array.toString();
                            startActivity(new Intent(mContext, UpdateGroupInfoActivity.class).putExtra("memberJson", memberJson));

                        }
                    }

                } else {
                    ToastHelper.showMessage("请先选择联系人");
                }
                break;
        }

    }


    /**
     * Sets the shop's managers in one request; on success the caller gets RESULT_OK and this
     * screen closes, otherwise the server's message or a connection-failure toast is shown and the
     * selection stays.
     */
    private void postManagers(String managerMemberIds, String encryptString) {
        OkGo.<String>post(ApiUrls.SET_SHOP_MANAGERS)
                .tag(this)
                .params("managerMemberIds", managerMemberIds)
                .params("operateMemberId", currentMemberId)
                .params("shopId", shopId)
                .params("signature", encryptString)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                // A body that is not valid JSON is only printed, and the user sees
                                // nothing.
                                JSONObject object = new JSONObject(response.body());
                                if (object.optBoolean("success")) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ToastHelper.showMessage(object.optString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastHelper.showMessageRes(R.string.connect_to_server_fail);
                    }
                });

    }

    /**
     * Adds the selected friends to group groupId; both the outer and the inner data "success" must
     * be true before the screen closes.
     */
    private void addGroupMembers() {
        OkGo.<String>post(ApiUrls.UPDATE_GROUP_MEMBERS)
                .params("cid", groupId)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("type", operateType)
                .params("memberJson", memberJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optBoolean("success")) {
                                JSONObject data = object.optJSONObject("data");
                                if (data.optBoolean("success")) {
                                    ToastUtils.show(mContext, "添加成功");
                                    // Subscribers to RefreshEvent are told to reload group data
                                    // before this screen finishes.
                                    RefreshEvent refreshEvent = new RefreshEvent();
                                    refreshEvent.refreshGroup = true;
                                    EventBus.getDefault().post(refreshEvent);
                                    finish();
                                } else {
                                    String message = data.optString("message");
                                    // An inner failure with an empty message, or an outer failure,
                                    // ends silently and keeps the screen open.
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtils.show(mContext, message);
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initContactAdapter() {
        contactAdapter = new GoodFriendAdapter(SelectContactsAty.this, allFriends);
        recyclerView.setAdapter(contactAdapter);
        contactAdapter.setListener(this);
    }

    private void initHeaderAdapter() {
        selectedFriends = new ArrayList<>();
        headerLayoutManager = new LinearLayoutManager(this);
        headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeader.setLayoutManager(headerLayoutManager);
        headerAdapter = new SelectFriendsHeaderAdapter(SelectContactsAty.this, selectedFriends);
        recyclerViewHeader.setAdapter(headerAdapter);
    }

    /**
     * Tags each model with a section letter: the first character of the name goes through
     * PinyinUtils and is uppercased, and the result is kept only if it sorts from "A" up to but
     * not including "[", which is the character after "Z". Any other result, including an empty
     * one, becomes "#"; an empty name is treated as "#" before conversion.
     */
    private void computeFirstLetters(List<GoodFriendModel> datas) {
        Locale locale = Locale.getDefault();
        for (int i = 0; i < datas.size(); i++) {

            String goodFriendsName = datas.get(i).goodFriendsName;
            if (TextUtils.isEmpty(goodFriendsName)) {
                goodFriendsName = "#";
            }
            String pinyin = PinyinUtils.getPinyin(goodFriendsName.substring(0, 1));
            // 判断首字母是否是英文字母
            String firstLetter = pinyin.toUpperCase(locale);
            if (firstLetter.compareTo("A") >= 0 && firstLetter.compareTo("[") < 0) {
                datas.get(i).firstLetter = firstLetter;
            } else {
                datas.get(i).firstLetter = "#";
            }
        }
    }

    /**
     * Toggles one contact in or out of selectedFriends; models whose flag is set cannot be toggled
     * at all.
     */
    @Override
    public void onItemClick(int position, GoodFriendModel uc) {
        if (!uc.flag) {
            if (uc.checked) {
                uc.checked = false;
                selectedFriends.remove(uc);

                headerAdapter.notifyDataSetChanged();

            } else {
                uc.checked = true;
                selectedFriends.add(uc);
                headerAdapter.notifyDataSetChanged();
            }
            // Each selected friend takes a square the size of the search box height, and the
            // header is capped at 70% of the screen. E.g. with width 1080 and height 120, three
            // picks give a 360 header and a 720 search box, while seven picks (840 > 756) give 756
            // and 324.
            if (editTextSearch.getLayoutParams().height * selectedFriends.size() > screenWidth * 0.7) {
                recyclerViewHeader.getLayoutParams().width = (int) (screenWidth * 0.7);
                editTextSearch.getLayoutParams().width = (int) (screenWidth * 0.3);
            } else {
                recyclerViewHeader.getLayoutParams().width = editTextSearch.getLayoutParams().height * selectedFriends.size();
                editTextSearch.getLayoutParams().width = screenWidth - editTextSearch.getLayoutParams().height * selectedFriends.size();
            }

            // The confirm button turns red and shows the count when something is selected, and
            // goes back to grey plain text when the selection becomes empty.
            if (selectedFriends.size() > 0) {
                setRightButton("确定", getResources().getColor(R.color.normal_red));
                rightButton.setText("确定" + "(" + selectedFriends.size() + ")");
            } else {
                setRightButton("确定", getResources().getColor(R.color.ff9e9fab));
                rightButton.setText("确定");
            }
            if (selectedFriends.size() > 0) {
                // Keeps the most recently added avatar in view at the end of the strip.
                headerLayoutManager.scrollToPosition(selectedFriends.size() - 1);
            }
            // Refreshes the checked marks in whichever list adapter is current.
            contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the touch only hides the keyboard and its result is returned
        // instead of the default handling.
        if (getCurrentFocus() != null) {
            // 隐藏软键盘
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Orders contacts by section letter only, so names inside one section keep the order of a
     * stable sort.
     */
    public static class LetterComparator implements Comparator<GoodFriendModel> {

        @Override
        public int compare(GoodFriendModel o1, GoodFriendModel o2) {
            return compareFirstLetter(o1, o2);
        }

        public int compareFirstLetter(GoodFriendModel o1, GoodFriendModel o2) {
            // Empty letters are only logged; comparison continues below.
            if (TextUtils.isEmpty(o1.firstLetter) || TextUtils.isEmpty(o2.firstLetter)) {
                LogUtils.log("E: SortLetters is null");
            }
            if (o1.firstLetter.equals(o2.firstLetter)) {
                return 0;
            } else if (o1.firstLetter.equals("@") || o2.firstLetter.equals("#")) {
                return -1;
            } else if (o1.firstLetter.equals("#") || o2.firstLetter.equals("@")) {
                return 1;
            } else {
                return o1.firstLetter.compareTo(o2.firstLetter);
            }
        }
    }

    /**
     * Replaces allFriends with the server's friend list, marks friends already in managers as
     * selected, then sorts and refreshes the list; a failed request leaves the list as it was.
     */
    private void loadFriends() {
        OkGo.<String>post(ApiUrls.FRIEND_LIST)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("cid", groupId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        allFriends.clear();

                        try {
                            JSONObject object = new JSONObject(response.body());
                            JSONObject data = object.optJSONObject("data");
                            if (object.optBoolean("success")) {
                                JSONArray arr;
                                // A missing or empty list leaves allFriends cleared but skips the
                                // sort and adapter refresh.
                                if ((arr = data.optJSONArray("list")) != null && arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {

                                        GoodFriendModel model = new Gson().fromJson(arr.optString(i), GoodFriendModel.class);
                                        allFriends.add(model);
                                        if (managers != null && managers.size() > 0)
                                            for (int j = 0; j < managers.size(); j++) {
                                                // allFriends was cleared first, so index i is the
                                                // model just added; the id is compared as a string
                                                // because the manager id is read as a string.
                                                if (String.valueOf(allFriends.get(i).goodFriendsId).equals(managers.get(j).getManagerMemberId())) {
                                                    allFriends.get(i).checked = true;

                                                    selectedFriends.add(allFriends.get(i));
                                                    headerAdapter.notifyDataSetChanged();

                                                    // Same header sizing and button update as
                                                    // onItemClick, repeated for each pre-selected
                                                    // manager.
                                                    if (editTextSearch.getLayoutParams().height * selectedFriends.size() > screenWidth * 0.7) {
                                                        recyclerViewHeader.getLayoutParams().width = (int) (screenWidth * 0.7);
                                                        editTextSearch.getLayoutParams().width = (int) (screenWidth * 0.3);
                                                    } else {
                                                        recyclerViewHeader.getLayoutParams().width = editTextSearch.getLayoutParams().height * selectedFriends.size();
                                                        editTextSearch.getLayoutParams().width = screenWidth - editTextSearch.getLayoutParams().height * selectedFriends.size();
                                                    }

                                                    if (selectedFriends.size() > 0) {
                                                        setRightButton("确定", getResources().getColor(R.color.normal_red));
                                                        rightButton.setText("确定" + "(" + selectedFriends.size() + ")");
                                                        headerLayoutManager.scrollToPosition(selectedFriends.size() - 1);
                                                    }
                                                }
                                            }

                                    }

                                    // Letters must be set before sorting, since the comparator
                                    // reads only firstLetter.
                                    computeFirstLetters(allFriends);
                                    Collections.sort(allFriends, letterComparator);

                                    contactAdapter.notifyDataSetChanged();

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 为ListView填充数据
     */
    private void filterContacts(String searchString) {

        List<GoodFriendModel> filterDateList = new ArrayList<>();

        // With no search text the full list itself is used, so it is sorted in place and the new
        // adapter shares it.
        if (TextUtils.isEmpty(searchString)) {
            filterDateList = allFriends;
        } else {

            filterDateList.clear();
            for (GoodFriendModel goodFriendsModelItem : allFriends) {
                String goodFriendsName = goodFriendsModelItem.goodFriendsName;
                String mobile = goodFriendsModelItem.mobile;
                // Matches a plain, case-sensitive substring of either the name or the mobile
                // number.
                if ((goodFriendsName != null && goodFriendsName.indexOf(searchString.toString()) != -1)
                        || (mobile != null && mobile.indexOf(searchString.toString()) != -1)) {
                    filterDateList.add(goodFriendsModelItem);
                }
            }
        }

        // 根据a-z进行排序
        computeFirstLetters(filterDateList);
        Collections.sort(filterDateList, letterComparator);

        // A fresh adapter replaces contactAdapter, so later side-bar lookups and checkmark
        // refreshes use this filtered list; selection state survives because the same model
        // objects carry checked.
        contactAdapter = new GoodFriendAdapter(SelectContactsAty.this, filterDateList);
        recyclerView.setAdapter(contactAdapter);
        contactAdapter.setListener(this);
        contactAdapter.notifyDataSetChanged();
    }
}
