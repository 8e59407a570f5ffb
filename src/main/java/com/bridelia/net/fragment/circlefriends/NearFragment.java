/*
 * Reuses RecommendFragment's list, paging and refresh, but with its own layout, the nearby
 * endpoint and extra location and type parameters on every page request. Its button opens
 * VideoBangDanActivity.
 */
package com.bridelia.net.fragment.circlefriends;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.config.ApiUrls;
import com.lzy.okgo.request.PostRequest;

/**
 * Posts near the user's location in two columns, as RecommendFragment shows its list; the button
 * opens the lists (bang dan).
 */
public class NearFragment extends RecommendFragment {

    @BindView(R.id.btn_bang_dan)
    Button btnBangDan;

    @Override
    protected int layoutId() {
        return R.layout.fragment_near;
    }

    public NearFragment() {
        // listUrl is set in the constructor, before createContentView requests the first page, so
        // page 1 also goes to the nearby endpoint.
        listUrl = ApiUrls.NEARBY_NEWS_LIST;
    }

    @Override
    protected PostRequest<String> listRequest(int page) {
        // The coordinates are read from MerriApp each time a page is requested, so each page sends
        // the values stored at that moment.
        return super.listRequest(page)
                .params("longitude", MerriApp.longitude)
                .params("latitude", MerriApp.latitude)
                .params("type", 1);
    }

    @OnClick(R.id.btn_bang_dan)
    public void onViewOnclick(View view) {
        startActivity(new Intent(getActivity(), VideoBangDanActivity.class));
    }
}
