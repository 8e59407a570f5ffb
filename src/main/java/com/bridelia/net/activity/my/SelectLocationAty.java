/*
 * Lets the user pick a place on a Baidu map and returns it to the screen that opened this one.
 * Once the map has loaded, the screen locates the device and centres the map there. It then
 * reverse-geocodes the coordinate into a "current location" entry plus a paged list of nearby
 * places; dragging the map, choosing a search result or pressing the locate button runs the same
 * query again. A blank header in the list and a scroll listener shrink the map as the list scrolls
 * up. The right button returns the adapter's selected place as the activity result, or, when
 * opened from group-data editing, posts it to the server instead.
 */
package com.bridelia.net.activity.my;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.SearchPoiAty;
import com.bridelia.net.activity.message.location.LocationHelper;
import com.bridelia.net.activity.message.setting.ModifyTheGroupDataActivity;
import com.bridelia.net.activity.picture.ADReleaseGraphicAlbumAty;
import com.bridelia.net.activity.picture.ReleaseGraphicAlbumAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.activity.video.complete.VideoReleaseActivity;
import com.bridelia.net.adapter.PoiAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.MeiYuFragment;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DensityUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.common.ToastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址列表页
 * 地址选择以及设置
 */
public class SelectLocationAty extends VideoActionBarActivity implements OnRefreshLoadMoreListener {

    public static final int ACTIVITY_ID_RELEASE_GRAPHIC = 17;
    /**
     * When the intent's RIGHT_BUTTON_TYPE_EXTRA equals this value, initRightButton labels the
     * right button "确定", whatever the activityId.
     */
    public static final int RIGHT_BUTTON_CONFIRM = 18;
    public static final int ACTIVITY_ID_VIDEO_RELEASE = 19;
    public static final int ACTIVITY_ID_SHOP_MANAGE = 20;
    public static final String RIGHT_BUTTON_TYPE_EXTRA = "right_button_type";
    private static final int REQUEST_CODE_SEARCH_POI = 3000;
    /**
     * Static, so every instance of this screen shares one object; initViews replaces it on each
     * creation. Both the location callback and the reverse-geocode callback fill it in, and it is
     * handed to the adapter as the "[当前位置]" entry.
     */
    private static BrideLiaPoiInfo currentPoiInfo;

    /**
     * Read from the intent. It picks the right button's label and decides whether confirming
     * returns a result or submits the group location.
     */
    private int activityId;
    /**
     * 地图容器
     */
    @BindView(R.id.rl_map)
    RelativeLayout rl_map;

    @BindView(R.id.mMapView)
    MapView mMapView;

    /**
     * 地图控制器
     */
    private BaiduMap baiduMap;
    @BindView(R.id.rv_poi)
    RecyclerView rvPoi;

    /**
     * 地址列表适配器
     */
    private PoiAdapter poiAdapter;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 经纬度反编码Api
     */
    private GeoCoder geoCoder;
    private PoiSearch poiSearch;
    /**
     * 定位帮助类
     */
    private LocationHelper locationHelper;
    private ProgressDialog progressDialog;
    /**
     * 地址列表
     */
    private List<BrideLiaPoiInfo> poiList;
    /**
     * 地图缩放级别
     */
    private float zoomLevel = 19;
    /**
     * 请求页码
     */
    private int pageNum = 1;
    /**
     * 标识是否需要替换列表上的数据而不是追加
     * true:替换数据
     * false:追加数据
     */
    private boolean replaceList;
    /**
     * 本次用户选择的经纬度
     */
    private LatLng selectedLatLng;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ib_location)
    ImageButton ibLocation;
    /**
     * True while map movements should re-query around the map centre. A list-item tap sets it
     * false so that its own camera animation does not replace the list; any map touch, the locate
     * button or a search result sets it true again.
     */
    private boolean followMapCenter = true;
    /**
     * Height of the list header, cached while position 0 is laid out so getHeaderOffset can still
     * use it after the header scrolls off screen.
     */
    private int headerHeight;
    /**
     * 150dp in pixels. It is the header's height and also half of the map container's full height,
     * so the list's first row starts at the middle of the fully open map.
     */
    private int listPaddingHeight = 0;
    /**
     * Set only when opened for group-data editing and sent as "cid" by submitLocation.
     */
    private String groupId = "";

    private int rightButtonType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);

        // Order matters: initViews assigns baiduMap, which initMapSettings and initListeners then
        // use.
        initRightButton();
        initViews();
        initMapSettings();
        initListeners();
    }

    private void initRightButton() {
        showBackButton();
        setCenterHtmlTitle("位置");
        activityId = getIntent().getIntExtra("activityId", 0);

        rightButtonType = getIntent().getIntExtra(RIGHT_BUTTON_TYPE_EXTRA, -1);
        // Known callers, or an explicit confirm type, get "确定"; group editing gets "保存" and also
        // needs the groupId extra; every other caller gets "发送".
        if (rightButtonType == RIGHT_BUTTON_CONFIRM || activityId == ReleaseGraphicAlbumAty.activityId
                || activityId == ADReleaseGraphicAlbumAty.activityId || activityId == VideoReleaseActivity.ACTIVITY_ID
                || activityId == ShopManageAty.ACTIVITY_ID || activityId == MeiYuFragment.activityId) {
            setRightButton("确定", getResources().getColor(R.color.normal_red));
        } else if (activityId == ModifyTheGroupDataActivity.ACTIVITY_ID_MODIFY_GROUP_DATA) {
            setRightButton("保存", getResources().getColor(R.color.normal_red));
            groupId = getIntent().getStringExtra("groupId");
        } else {
            setRightButton("发送", getResources().getColor(R.color.normal_red));
        }
    }

    /**
     * 初始化控件
     * 并对列表控件监听滚动事件
     * 监听此事件是因为使地图的可视区域与列表的可视区域始终相同
     */
    private void initViews() {
        // setEnableRefresh is called twice; the later call with false wins, so only load-more is
        // active, and only when the user pulls, because auto load-more is off.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        currentPoiInfo = new BrideLiaPoiInfo();
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        rvPoi.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        poiList = new ArrayList<BrideLiaPoiInfo>();
        poiAdapter = new PoiAdapter(R.layout.item_map, poiList);
        // A tap centres the map on the item and starts a detail lookup. followMapCenter is cleared
        // first so the camera move this tap causes does not re-query and replace the list.
        poiAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                followMapCenter = false;
                BrideLiaPoiInfo poiInfo = (BrideLiaPoiInfo) poiAdapter.getItem(i);
                LatLng latLng = new LatLng(poiInfo.getLatitude(), poiInfo.getLongitude());
                moveMapTo(latLng);
                poiAdapter.refreshNotifyItemChanged(i);
                loadPoiDetail(i);
            }
        });
        // The header is an empty view of listPaddingHeight, so at rest the list begins below the
        // upper half of the map.
        listPaddingHeight = DensityUtils.dp2px(this, 150);
        View header = new View(this);
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listPaddingHeight));
        poiAdapter.addHeaderView(header);
        rvPoi.setAdapter(poiAdapter);
        final FrameLayout.LayoutParams mapLayoutParams = (FrameLayout.LayoutParams) rl_map.getLayoutParams();
        final RelativeLayout.LayoutParams mapViewLayoutParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();

        rvPoi.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Resizes the map to follow the scroll. With listPaddingHeight 450px: offset 0
                // gives a 900px container and no margins; offset 200 gives 700px with margins of
                // −100 on each side; an offset of 450 or more stays at 450px with margins of −225.
                // Equal negative top and bottom margins let the map view reach past the container
                // evenly, so its centre stays at the container's centre.
                int mOffset = getHeaderOffset();
                if (mOffset >= listPaddingHeight) {
                    mapLayoutParams.height = listPaddingHeight;
                    mapViewLayoutParams.topMargin = -listPaddingHeight / 2;
                    mapViewLayoutParams.bottomMargin = -listPaddingHeight / 2;
                } else if (mOffset == 0) {
                    mapLayoutParams.height = listPaddingHeight * 2;
                    mapViewLayoutParams.topMargin = 0;
                    mapViewLayoutParams.bottomMargin = 0;
                } else {
                    mapLayoutParams.height = listPaddingHeight * 2 - mOffset;
                    mapViewLayoutParams.topMargin = -mOffset / 2;
                    mapViewLayoutParams.bottomMargin = -mOffset / 2;
                }
                HttpLogger.logWarn("disten" + mOffset);
                rl_map.setLayoutParams(mapLayoutParams);
                mMapView.setLayoutParams(mapViewLayoutParams);
            }
        });
    }

    /**
     * Looks up Baidu place details for the tapped item and, on success, writes tag, type and
     * overall rating onto the item at that position. An empty uid or a failed lookup leaves the
     * item unchanged.
     */
    private void loadPoiDetail(final int position) {
        String uid = ((BrideLiaPoiInfo) poiAdapter.getItem(position)).getUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // A new PoiSearch is created for each tap and replaces the previous one, which is released.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                // 获取Place详情页检索结果
                if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详情检索失败
                } else {
                    //详情检索成功
                    ((BrideLiaPoiInfo) poiAdapter.getItem(position)).setTag(poiDetailResult.tag);
                    ((BrideLiaPoiInfo) poiAdapter.getItem(position)).setType(poiDetailResult.type);
                    ((BrideLiaPoiInfo) poiAdapter.getItem(position)).setOverallRating(poiDetailResult.overallRating);

                }
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }
        });
        // The search is asynchronous; the result arrives in onGetPoiDetailResult(PoiDetailResult)
        // above.
        poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(uid));
    }

    /**
     * Estimates how far the list has scrolled from its top, in pixels. While the header is the
     * first visible view, the offset is just minus its top; for example, a top of −120 gives 120.
     * Further down, the offset is the cached header height plus rows assumed to share the first
     * visible row's height.
     */
    private int getHeaderOffset() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvPoi.getLayoutManager();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == 0) {
            // findViewByPosition(0) only returns the header while it is laid out, so the height is
            // refreshed only then and reused later.
            headerHeight = linearLayoutManager.findViewByPosition(0).getHeight();
        }
        View firstVisibleItemView = linearLayoutManager.findViewByPosition(firstVisibleItem);
        int firstItemHeight = firstVisibleItemView.getHeight();
        int mOffset;
        if (firstVisibleItem == 0) {
            mOffset = -firstVisibleItemView.getTop() + firstVisibleItem * firstItemHeight;
        } else {
            mOffset = headerHeight - firstVisibleItemView.getTop() + firstVisibleItem * firstItemHeight;
        }
        return mOffset;
    }

    /**
     * 初始化地图控制器相关设置
     */
    private void initMapSettings() {
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // The location layer must be enabled for the setMyLocationData call in startLocate to show
        // the user's position.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setBuildingsEnabled(true);
        // Limits zoom to levels 10 through 21; zoomLevel 19 falls inside this range.
        baiduMap.setMaxAndMinZoomLevel(21, 10);
    }

    /**
     * 初始化控制器监听
     */
    private void initListeners() {
        // The geocoder is created and location started only after the map has loaded. The locate
        // button is shown at the same moment, so it cannot be pressed before then.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initGeoCoder();
                startLocate();
                ibLocation.setVisibility(View.VISIBLE);
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Runs after every camera move, including moveMapTo's animations. When following the
            // map, it makes the new centre the query point and resets paging to a fresh first
            // page.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (followMapCenter) {
                    selectedLatLng = mapStatus.target;
                    replaceList = true;
                    pageNum = 0;
                    smartRefreshLayout.setNoMoreData(false);
                    requestReverseGeoCode();
                }
            }
        });
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map, even a tap, switches back to following the map centre.
                followMapCenter = true;
            }
        });
        setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so a result is not returned twice or the submit
                // request sent twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (activityId == ModifyTheGroupDataActivity.ACTIVITY_ID_MODIFY_GROUP_DATA) {
                    //选择地点后，发送意味着更新
                    submitLocation(poiAdapter.getSelectedPoi());
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the chosen place as a Serializable under the key "poiInfo".
                bundle.putSerializable("poiInfo", poiAdapter.getSelectedPoi());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 初始化经纬度反编码Api并设置Api的请求结果回调
     */
    private void initGeoCoder() {
        // One geocoder serves every reverse-geocode query for the life of the screen; onDestroy
        // releases it.
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            /**
             * 反地理编码查询结果回调函数
             * @param result  反地理编码查询结果
             */
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On a failed query, an in-progress load-more is closed with "no more data" so the
                // footer stops spinning. A fresh query that fails leaves the list as it was.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    if (smartRefreshLayout.getState() == RefreshState.Loading)
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // The address fields come from the result, but the coordinates come from
                // selectedLatLng, which is the point the query was sent for.
                currentPoiInfo.setCountry(result.getAddressDetail().countryName);
                currentPoiInfo.setCountryCode(result.getAddressDetail().countryCode + "");
                currentPoiInfo.setProvince(result.getAddressDetail().province);
                currentPoiInfo.setCity(result.getAddressDetail().city);
                currentPoiInfo.setCityCode(result.getCityCode() + "");
                currentPoiInfo.setDistrict(result.getAddressDetail().district);
                currentPoiInfo.setStreet(result.getAddressDetail().street);
                currentPoiInfo.setStreetNumber(result.getAddressDetail().streetNumber);
                currentPoiInfo.setAddress(result.getAddress());
                currentPoiInfo.setLatitude(selectedLatLng.latitude);
                currentPoiInfo.setLongitude(selectedLatLng.longitude);
                currentPoiInfo.setName("[当前位置]");
                poiAdapter.setCurrentPoi(currentPoiInfo);
                // A fresh query with a non-empty list clears it and moves on to the rebuild.
                // Otherwise (load-more, or the very first fill), a null or empty page ends paging
                // and returns without touching the list; for example, a first query that yields no
                // places leaves the list empty.
                if (replaceList && poiList != null && poiList.size() > 0) {
                    poiList.clear();
                } else {
                    if (result.getPoiList() == null) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    if (result.getPoiList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    smartRefreshLayout.finishLoadMore();
                }
                List<PoiInfo> resultPoiList = result.getPoiList();
                // Keeps only places that have a location, a non-blank address and a city. Country,
                // country code and city code are copied from the current-location entry because
                // the place results do not carry them.
                List<BrideLiaPoiInfo> newPoiList = new ArrayList<>();
                if (resultPoiList != null && resultPoiList.size() > 0) {
                    for (int i = 0; i < resultPoiList.size(); i++) {
                        PoiInfo poiInfoResult = resultPoiList.get(i);
                        if (poiInfoResult.location == null) {
                            continue;
                        }
                        if (poiInfoResult.address == null || StringUtils.isEmpty(poiInfoResult.address.trim())) {
                            continue;
                        }
                        if (TextUtils.isEmpty(poiInfoResult.city)) {
                            continue;
                        }
                        BrideLiaPoiInfo brideLiaPoiInfo = new BrideLiaPoiInfo();
                        brideLiaPoiInfo.setCountry(currentPoiInfo.getCountry());
                        brideLiaPoiInfo.setCountryCode(currentPoiInfo.getCountryCode());
                        brideLiaPoiInfo.setProvince(poiInfoResult.getProvince());
                        brideLiaPoiInfo.setCity(poiInfoResult.getCity());
                        brideLiaPoiInfo.setCityCode(currentPoiInfo.getCityCode());
                        brideLiaPoiInfo.setUid(poiInfoResult.getUid());
                        brideLiaPoiInfo.setAddress(poiInfoResult.getAddress());
                        brideLiaPoiInfo.setPhoneNum(poiInfoResult.getPhoneNum());
                        brideLiaPoiInfo.setLatitude(poiInfoResult.getLocation().latitude);
                        brideLiaPoiInfo.setLongitude(poiInfoResult.getLocation().longitude);
                        brideLiaPoiInfo.setName(poiInfoResult.getName());
                        // Duplicates are found with BrideLiaPoiInfo.equals, so what counts as a
                        // duplicate depends on that method.
                        if (newPoiList.contains(brideLiaPoiInfo)) {
                            continue;
                        }
                        newPoiList.add(brideLiaPoiInfo);
                    }
                }
                // A fresh query replaces the adapter's list; a load-more appends, so pages 0, 1
                // and 2 give up to 30 places in order.
                if (replaceList) {
                    poiAdapter.setPoiList(newPoiList, true);
                } else {
                    poiAdapter.addData(newPoiList);
                }

            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // This screen only sends reverse queries, so this callback only shows a toast when
                // a result fails.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastHelper.show("没有检索到结果");
                    return;
                }
            }
        };
        // 设置地理编码检索监听者
        geoCoder.setOnGetGeoCodeResultListener(listener);

    }

    /**
     * 定位当前位置,并将地址列表第一项置为当前位置
     */
    public void startLocate() {
        // The progress dialog is dismissed by whichever location callback fires first.
        // LocationHelper is a shared instance, and each call replaces its listener.
        progressDialog = ProgressDialog.show(mContext, null, "正在定位,请稍后");
        locationHelper = LocationHelper.getInstance();
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            /**
             * 当前定位的地址信息
             * @param bdLocation
             */
            @Override
            public void onLocationChanged(BDLocation bdLocation) {
                progressDialog.dismiss();
                // Accuracy and direction are fixed at 0. The FOLLOWING mode and custom marker are
                // set after each fix, and the fix becomes the new query point.
                MyLocationData newLocationData = new MyLocationData.Builder()
                        .accuracy(0)
                        .direction(0)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                baiduMap.setMyLocationData(newLocationData);
                BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_user_mark);
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, currentMarker);
                baiduMap.setMyLocationConfiguration(config);
                selectedLatLng = toLatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                moveMapTo(selectedLatLng);
                currentPoiInfo.setCountry(bdLocation.getCountry());
                currentPoiInfo.setCountryCode(bdLocation.getCountryCode());
                currentPoiInfo.setProvince(bdLocation.getProvince());
                currentPoiInfo.setCity(bdLocation.getCity());
                currentPoiInfo.setCityCode(bdLocation.getCityCode());
                currentPoiInfo.setDistrict(bdLocation.getDistrict());
                currentPoiInfo.setStreet(bdLocation.getStreet());
                currentPoiInfo.setStreetNumber(bdLocation.getStreetNumber());
                currentPoiInfo.setAddress(bdLocation.getAddrStr());
                currentPoiInfo.setLatitude(selectedLatLng.latitude);
                currentPoiInfo.setLongitude(selectedLatLng.longitude);
                currentPoiInfo.setName("[当前位置]");
                poiAdapter.setCurrentPoi(currentPoiInfo);
                // Starts a fresh first page around the located point. The camera animation above
                // can also trigger onMapStatusChangeFinish while followMapCenter is true.
                replaceList = true;
                pageNum = 0;
                smartRefreshLayout.setNoMoreData(false);
                requestReverseGeoCode();
            }


            @Override
            public void onLocationFailed(int code, String msg) {
                progressDialog.dismiss();
                ToastHelper.show(msg);
            }
        });
        locationHelper.startLocation();
    }

    /**
     * 调用百度API，根据经纬度进行地址反编码
     */
    public void requestReverseGeoCode() {
        // Requests page pageNum of 10 places within a 1000-metre radius of selectedLatLng. Results
        // come back through the listener that initGeoCoder set.
        ReverseGeoCodeOption geoCodeOptions =
                new ReverseGeoCodeOption()
                        .location(selectedLatLng)
                        .pageNum(pageNum)
                        .pageSize(10)
                        .radius(1000);
        if (geoCoder != null) {
            geoCoder.reverseGeoCode(geoCodeOptions);
        } else {
            // Creates a geocoder if one is needed before the map has finished loading, which is
            // when initGeoCoder normally runs.
            geoCoder = GeoCoder.newInstance();
            geoCoder.reverseGeoCode(geoCodeOptions);
        }
    }

    private LatLng toLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    private void moveMapTo(LatLng latLng) {
        // Animates rather than jumping. When the animation ends, onMapStatusChangeFinish runs, and
        // it re-queries only if followMapCenter is true.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, zoomLevel);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }


    @OnClick({R.id.ll_search, R.id.ib_location})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search:
                // The search screen gets the current city, so it is empty until a location fix or
                // a reverse-geocode result has filled currentPoiInfo.
                startActivityForResult(new Intent(mContext, SearchPoiAty.class)
                        .putExtra("currentCity", currentPoiInfo.getCity()), REQUEST_CODE_SEARCH_POI);
                break;
            case R.id.ib_location:
                // Follow mode is turned back on so the camera move after the new fix is treated
                // like a user move.
                followMapCenter = true;
                startLocate();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH_POI && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The search screen returns coordinates as double extras; a missing extra falls back
            // to 0.0.
            double longitude = data.getDoubleExtra("currentLongitude", 0.00);
            double latitude = data.getDoubleExtra("currentLatitude", 0.00);
            selectedLatLng = toLatLng(latitude, longitude);
            moveMapTo(selectedLatLng);
            // Resets to a fresh first page around the chosen point, the same way a map drag does.
            replaceList = true;
            followMapCenter = true;
            pageNum = 0;
            smartRefreshLayout.setNoMoreData(false);
            requestReverseGeoCode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to be told about resume and pause so that its rendering follows the activity
        // lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates, then releases the map view, the geocoder and the detail search,
        // each of which needs an explicit release when the screen is destroyed.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        // 在activity执行onDestroy时必须调用mMapView.onDestroy()
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    /**
     * 加载下一页地址
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Appends the next page around the same selectedLatLng; the result callback ends the
        // footer's loading state.
        replaceList = false;
        pageNum++;
        requestReverseGeoCode();
    }

    /**
     * Nothing to do here, because initViews turns pull-to-refresh off.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }


    /**
     * 修改群信息
     *
     * @param poiInfo
     */
    private void submitLocation(BrideLiaPoiInfo poiInfo) {
        // Posts the group id, the member id, the address and the coordinates as strings. Only when
        // both the top-level "success" and data.success are true does the screen toast, broadcast
        // a RefreshEvent with groupInfoChanged and close.
        OkGo.post(ApiUrls.MODIFY_GROUP_LOCATION)
                .params("cid", groupId, new boolean[0])
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("address", poiInfo.getAddress(), new boolean[0])
                .params("longitude", poiInfo.getLongitude() + "", new boolean[0])
                .params("latitude", poiInfo.getLatitude() + "", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optBoolean("success")) {
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                if (dataObject.optBoolean("success")) {
                                    ToastUtils.showToast(mContext, "修改成功");

                                    RefreshEvent refreshEvent = new RefreshEvent();
                                    refreshEvent.groupInfoChanged = true;
                                    EventBus.getDefault().post(refreshEvent);

                                    finish();

                                } else {
                                    // Shows the server's message, if one is present, when
                                    // data.success is false. A false top-level success shows
                                    // nothing.
                                    String ms = dataObject.optString("message");
                                    if (!TextUtils.isEmpty(ms))
                                        ToastUtils.showToast(mContext, ms);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only logged, and the screen stays
                            // open.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
