/*
 * Runs a Baidu city search for places matching the typed keyword after every edit, and lists the
 * results that have coordinates. A tapped place goes back to the caller with RESULT_OK as latitude
 * and longitude extras. The text watcher only starts searches. Each reply arrives later in the
 * result listener, which replaces the adapter's data, so the rows shown come from the latest reply
 * delivered. The PoiSearch created in onCreate is reused for every keyword and destroyed in
 * onDestroy.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.PoiAdapter;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places by name in "currentCity" as the user types; a tapped place goes back to the
 * location screen as "currentLatitude" / "currentLongitude".
 */
public class SearchPoiAty extends BaseActivity {

    @BindView(R.id.et)
    ClearEditText et;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private final List<BrideLiaPoiInfo> places = new ArrayList<>();
    private PoiAdapter adapter;
    private PoiSearch poiSearch;
    /**
     * This is the "currentCity" extra. It may be null or empty, which changes how searchInCity is
     * scoped in afterTextChanged.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);
        ButterKnife.bind(this);
        city = getIntent().getStringExtra("currentCity");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiAdapter(R.layout.item_map, places);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter a, View view, int position) {
                // Only places with a location are listed (see onGetPoiResult), so the latitude and
                // longitude read here come from the search reply.
                BrideLiaPoiInfo place = places.get(position);
                setResult(RESULT_OK, new Intent()
                        .putExtra("currentLatitude", place.getLatitude())
                        .putExtra("currentLongitude", place.getLongitude()));
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // One search object serves the whole screen. Its listener must be set before the first
        // keyword is typed.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A fresh list is built for each reply. A null or failed result leaves it empty,
                // so the previous rows are cleared rather than left on screen.
                List<BrideLiaPoiInfo> found = new ArrayList<>();
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    for (PoiInfo info : result.getAllPoi()) {
                        // Entries without coordinates are skipped, because a pick must return a
                        // latitude and a longitude.
                        if (info.location == null) continue;
                        BrideLiaPoiInfo place = new BrideLiaPoiInfo();
                        place.setName(info.getName());
                        place.setAddress(info.getAddress());
                        place.setCity(info.getCity());
                        place.setUid(info.getUid());
                        place.setLatitude(info.location.latitude);
                        place.setLongitude(info.location.longitude);
                        found.add(place);
                    }
                }
                // This runs for every reply, errors included. For example, a keyword with no
                // matches ends with an empty list.
                adapter.replaceData(found);
            }

            // The detail and indoor callbacks are part of the listener interface. Only city
            // searches are issued here, so they do nothing.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // An empty or all-space box clears the results without sending a request.
                if (TextUtils.isEmpty(keyword)) {
                    adapter.replaceData(null);
                } else {
                    // With no city known, the keyword itself is used as the city. For example,
                    // typing "Hangzhou" with no currentCity searches "Hangzhou" within the city
                    // "Hangzhou". Only the first page of results (pageNum 0) is requested.
                    poiSearch.searchInCity(new PoiCitySearchOption().city(TextUtils.isEmpty(city) ? keyword : city).keyword(keyword).pageNum(0));
                }
            }
        });
    }

    @OnClick({R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the search object that onCreate created, before the activity itself is torn
        // down.
        if (poiSearch != null) poiSearch.destroy();
        super.onDestroy();
    }
}
