/*
 * Reads the phone's contacts, sends them up with synchroAddressBook, and lists the reply's JSON
 * objects in contacts, which the adapter displays. A match runs when the screen opens with
 * permission, after any permission answer, and on each pull to refresh. A successful match
 * replaces the list, while an error keeps the old one. A tap on a row acts on its status: 1 sends
 * a friend request and marks the row 2, 0 records an invitation and opens the SMS app, and 2 does
 * nothing.
 */
package com.bridelia.net.activity.message;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.bridelia.net.adapter.FriendActionAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.UploadModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The phone's address book matched against the members: the contacts are sent up and each comes
 * back with its "status" (0 not a member: invite by SMS, 1 a member: add as a friend, 2 already a
 * friend). Pull to match again.
 */
public class AddressBookFriendsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Request code for the contacts permission; only this code triggers a match in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CONTACTS = 1;

    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    private final List<JSONObject> contacts = new ArrayList<>();
    private FriendActionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_friends);
        ButterKnife.bind(this);
        tvTitleText.setText(R.string.address_book_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendActionAdapter(contacts, new String[]{getString(R.string.friend_invite), getString(R.string.friend_add), getString(R.string.friend_added)}, 2);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter a, View view, int position) {
                // The position indexes contacts directly, because the adapter holds this same
                // list.
                onAction(contacts.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        // There is no paging; each match reloads the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                match();
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        } else {
            match();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            // Matches whether or not permission was granted. When it was denied, addressBook
            // returns an empty array and an empty book is sent.
            match();
        }
    }

    /** The phone's contacts, [{name, phone}], or none when they may not be read. */
    private JSONArray addressBook() {
        JSONArray book = new JSONArray();
        // Without permission the query is not attempted and the empty array is returned.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return book;
        // Each row of the phone data table is one number, so a contact with two numbers yields two
        // entries with the same name.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) return book;
        try {
            while (cursor.moveToNext()) {
                JSONObject contact = new JSONObject();
                // Columns follow the projection's order: 0 is the display name and 1 is the
                // number.
                contact.put("name", cursor.getString(0));
                // Keeps only digits and plus signs, so "(010) 555-0123" becomes "0105550123"; a
                // missing number becomes an empty string.
                contact.put("phone", cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9+]", ""));
                book.put(contact);
            }
        } catch (Exception e) {
            // A failure partway through keeps the entries read so far.
            e.printStackTrace();
        } finally {
            // Closed in finally, so the cursor is freed whether or not reading failed.
            cursor.close();
        }
        return book;
    }

    /** Sends the address book up; the reply's data lists the contacts with their status. */
    private void match() {
        UserModel me = UserModel.getUserModel();
        // The call runs on an IO thread and its reply is handled on the main thread, where the
        // views are touched.
        ApiClient.create(ApiService.class).synchroAddressBook(me.getMemberId(), me.getMobile(), "1", addressBook().toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<UploadModel>() {
                    @Override
                    public void onNext(UploadModel model) {
                        // Cleared before parsing, so a failed reply, or data that is not a JSON
                        // array, leaves the list empty. A parse error partway keeps only the
                        // entries before it.
                        contacts.clear();
                        try {
                            JSONArray list = model.success && model.data != null ? new JSONArray(model.data) : new JSONArray();
                            for (int i = 0; i < list.length(); i++) contacts.add(list.optJSONObject(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the previous list stays, but the refresh spinner must still
                        // stop, so show runs here too.
                        show();
                    }
                });
    }

    private void show() {
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        // The empty view appears whenever no contacts came back, including when permission was
        // refused.
        tvEmpty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onAction(final JSONObject contact) {
        // Status 2, already a friend, falls through both branches and does nothing.
        if (contact.optInt("status") == 1) {
            FriendRequest.send(mContext, contact.optString("memberId"), contact.optString("nickName"), contact.optString("imgUrl"), new Runnable() {
                @Override
                public void run() {
                    try {
                        // Marks the row as a friend in place, so it shows status 2 without another
                        // match.
                        contact.put("status", 2);
                    } catch (Exception ignored) {
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else if (contact.optInt("status") == 0) {
            // The invitation is recorded, then the SMS app opens with it.
            String phone = contact.optString("phone");
            JSONArray invited = new JSONArray().put(contact);
            // The record's reply is not awaited and the empty observer ignores it, so the SMS
            // screen opens at once.
            ApiClient.create(ApiService.class).insertInviteFriendsRecord(UserModel.getUserModel().getMemberId(), phone, invited.toString())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<UploadModel>() {
                    });
            // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to the number, with the
            // invitation text prefilled through sms_body.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)).putExtra("sms_body", getString(R.string.address_book_invite_sms)));
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
