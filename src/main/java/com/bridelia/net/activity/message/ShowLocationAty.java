/*
 * Displays one location from a chat message. It reads a LocationMsgModel from the intent, titles
 * the screen with its address, drops a marker at its coordinates and centres the map there at zoom
 * 17. The activity's onResume, onPause and onDestroy are each passed on to the MapView.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.model.LocationMsgModel;

/**
 * Shows the place of a chat message ("location", a LocationMsgModel) on the map, with its address
 * as the title.
 */
public class ShowLocationAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.mMapView)
    MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);
        ButterKnife.bind(this);
        LocationMsgModel location = (LocationMsgModel) getIntent().getSerializableExtra("location");
        // Without a location there is nothing to show, so the screen closes before the map is
        // touched.
        if (location == null) {
            finish();
            return;
        }
        tvTitleText.setText(location.address);
        LatLng place = new LatLng(location.currentLatitude, location.currentLongitude);
        mMapView.getMap().addOverlay(new MarkerOptions().position(place).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_user_mark)));
        // Centres the map on the marker, with 17 as the zoom level.
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(place, 17));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is released before super.onDestroy, while the activity is still intact.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
