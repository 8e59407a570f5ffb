/*
 * Searches members on the server when the keyboard's search action is pressed. The results go into
 * a shared list shown by SearchFriendsAdapter, which is also given the keyword. Each search asks
 * only for the first page of up to 20 results. Tapping a row opens HisYingJiAty with the person's
 * id, avatar and nickname.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.SearchFriendsAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.SearchFriendsModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Finds people on the server by nickname or phone number (the add-friends search); a found person
 * opens his home, where he can be followed or added.
 */
public class SearchAllPersonsAty extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter's backing list; each search clears and refills it in place.
     */
    private final ArrayList<SearchFriendsModel> persons = new ArrayList<>();
    private SearchFriendsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_persons);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFriendsAdapter(R.layout.item_my_friends, persons);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter a, View view, int position) {
                // The position indexes persons directly, because the adapter shows this same list.
                SearchFriendsModel person = persons.get(position);
                // The model's member id is parsed with Long.valueOf, which throws
                // NumberFormatException for text that is not a whole number.
                startActivity(new Intent(mContext, HisYingJiAty.class)
                        .putExtra("hisMemberId", Long.valueOf(person.getMemberId()))
                        .putExtra("hisImgUrl", person.getImgUrl())
                        .putExtra("hisNickName", person.getNickName()));
            }
        });
        recyclerView.setAdapter(adapter);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions leaves them to the editor's default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                String keyword = editSearch.getText().toString().trim();
                // A blank keyword still consumes the search action but sends no request.
                if (!TextUtils.isEmpty(keyword)) search(keyword);
                return true;
            }
        });
    }

    /**
     * Posts the user's id, the keyword and a fixed first page of 20. The keyword is final so the
     * callback can hand it to the adapter.
     */
    private void search(final String keyword) {
        OkGo.<String>post(ApiUrls.SEARCH_MEMBER)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("keyword", keyword)
                .params("pageNum", 1)
                .params("pageSize", 20)
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cleared before parsing, so each response replaces the old results, even
                        // one that fails to parse.
                        persons.clear();
                        try {
                            JSONObject json = new JSONObject(response.body());
                            JSONArray list = json.optBoolean("success") ? json.optJSONObject("data").optJSONArray("list") : null;
                            for (int i = 0; list != null && i < list.length(); i++) {
                                // Each element's JSON text is mapped to a SearchFriendsModel by
                                // Gson.
                                persons.add(new Gson().fromJson(list.optString(i), SearchFriendsModel.class));
                            }
                        } catch (Exception e) {
                            // A parse error keeps the rows added before it. If none were added,
                            // the no-results toast below follows this one.
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                        // For example, success false gives a null list and no rows, so the
                        // no-results toast shows.
                        if (persons.isEmpty()) ToastUtils.showToast(mContext, getString(R.string.search_nobody));
                        // The keyword is set before the redraw, so the rows bound afterwards use
                        // the current one.
                        adapter.setKeyword(keyword);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

}
