package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.GoodFriendAdapter;
import com.bridelia.net.adapter.SelectFriendsHeaderAdapter;
import com.bridelia.net.model.GoodFriendModel;
import com.bridelia.net.utils.LogUtils;
import com.bridelia.net.weidget.SideBar;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 选择@ 用户
 */
public class PickAtUserActivity extends VideoActionBarActivity {

    @BindView(R.id.recycler_view)
    ListView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    //数据源
    private List<GoodFriendModel> friends;
    private List<GoodFriendModel> filteredFriends;

    private GoodFriendAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SelectFriendsHeaderAdapter headerAdapter;
    private LetterComparator comparator;
    private String groupId = "";
    private int screenWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_at_user);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        comparator = new LetterComparator();
        showBackButton();
        setCenterHtmlTitle("选择联系人");
        // getStringExtra returns null when the extra is missing, which replaces the "" default.
        groupId = getIntent().getStringExtra("groupId");
        sidrbar.setTextView(dialog);

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    recyclerView.setSelection(position);
                }
            }
        });
        friends = new ArrayList<>();
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new GoodFriendAdapter(PickAtUserActivity.this, friends);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Orders friends by firstLetter. "@" sorts first and "#" sorts last, and other values compare
     * as plain strings.
     */
    public static class LetterComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareLetters((GoodFriendModel) o1, (GoodFriendModel) o2);
        }

        public int compareLetters(GoodFriendModel o1, GoodFriendModel o2) {
            // An empty letter is only logged and does not stop the comparison below.
            if (TextUtils.isEmpty(o1.firstLetter) || TextUtils.isEmpty(o2.firstLetter)) {
                LogUtils.e("E: SortLetters is null");
            }
            // Example: ("@", "A") gives -1 and ("#", "B") gives 1. Because the checks run in this
            // order, ("@", "#") gives -1.
            if (o1.firstLetter.equals("@") || o2.firstLetter.equals("#"))
                return -1;
            else if (o1.firstLetter.equals("#") || o2.firstLetter.equals("@"))
                return 1;
            else

                return o1.firstLetter.compareTo(o2.firstLetter);


        }
    }
}
