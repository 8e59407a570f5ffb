/*
 * Lists the user's delivery addresses fetched from the server, and reloads them each time the
 * screen resumes so that additions and edits made in EditorAddressActivity show up. Each row
 * offers edit, which opens the editor with that address, and delete, which posts to the server and
 * drops the row once the server reports success. When started with the select flag, tapping a row
 * returns that address to the caller as the result. The static loadAddresses fetch is shared, and
 * ConfirmOrderActivity uses it to choose a default address.
 */
package com.bridelia.net.activity.groupmarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.AddressAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.AddressModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the user's delivery addresses; each is edited or deleted here, the right button adds
 * one. Opened to pick one ("select"), a tap on a row hands it back as "address".
 */
public class AddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /** Told the user's delivery addresses. */
    public interface OnAddresses {
        /**
         * Receives a list that is never null: it is empty when the server reports failure or sends
         * no data.
         */
        void onAddresses(List<AddressModel> addresses);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list.
     */
    private final ArrayList<AddressModel> addresses = new ArrayList<>();
    private AddressAdapter<AddressModel> adapter;

    /** Loads the user's delivery addresses ("rec"). */
    public static void loadAddresses(Activity screen, final OnAddresses then) {
        // memberId names whose addresses are wanted, and type rec asks for delivery addresses, the
        // same type the adapter and the editor use.
        PostRequest request = OkGo.post(ApiUrls.ADDRESS_LIST);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.params("type", "rec");
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    // Both success and a data field are needed; if either is missing the result is
                    // null, which becomes an empty list below. Example: a body with success false
                    // hands the caller an empty list, so its screen shows no address.
                    List<AddressModel> list = body.optBoolean("success") && body.has("data")
                            ? new Gson().<List<AddressModel>>fromJson(body.optString("data"), new TypeToken<List<AddressModel>>() {
                    }.getType()) : null;
                    then.onAddresses(list == null ? new ArrayList<AddressModel>() : list);
                } catch (JSONException e) {
                    // A body that is not JSON is only logged, and the callback is not called at
                    // all.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        tvTitleText.setText("收货地址");
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the addresses list, so changes to it show up after
        // notifyDataSetChanged.
        adapter = new AddressAdapter<>("rec", R.layout.item_address, addresses);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Outside select mode a row tap does nothing; only the row's buttons act.
                if (getIntent().getBooleanExtra("select", false)) {
                    // ConfirmOrderActivity reads this back with getSerializableExtra under the
                    // same key.
                    setResult(RESULT_OK, new Intent().putExtra("address", addresses.get(position)));
                    finish();
                }
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than in onCreate is what brings back changes made in the
        // editor, which is started without asking for a result.
        loadAddresses(this, new OnAddresses() {
            @Override
            public void onAddresses(List<AddressModel> loaded) {
                addresses.clear();
                addresses.addAll(loaded);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** A row's buttons: edit the address, or delete it. */
    @Override
    public void onItemChildClick(BaseQuickAdapter a, View view, final int position) {
        // The address is captured before the request, so a successful delete removes this object
        // rather than whatever sits at the position when the reply arrives.
        final AddressModel address = addresses.get(position);
        if (view.getId() == R.id.tv_editor) {
            startActivity(new Intent(this, EditorAddressActivity.class).putExtra("type", "edit").putExtra("address", address));
        } else if (view.getId() == R.id.tv_delete) {
            PostRequest request = OkGo.post(ApiUrls.DELETE_ADDRESS);
            request.params("memberId", UserModel.getUserModel().getMemberId());
            request.params("addressId", address.getAddressId());
            request.execute(new ResponseCallback(this) {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (new JSONObject(response.body()).optBoolean("success")) {
                            addresses.remove(address);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "删除失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // type add is sent with no address, so the editor opens empty.
                startActivity(new Intent(this, EditorAddressActivity.class).putExtra("type", "add"));
                break;
            default:
                break;
        }
    }
}
