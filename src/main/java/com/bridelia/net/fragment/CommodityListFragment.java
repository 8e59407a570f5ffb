/*
 * Shows a shop's products in a pull-to-refresh list and lets the owner promote products or move
 * them on and off the shelf. With listType 0 it shows a two-column grid of on-sale items (status
 * "1") through CommodityListAdapter; any other value shows a single column of on- and off-shelf
 * items (status "0,1") through AllCommodityListAdapter. Pages of 20 are fetched through ApiClient
 * and appended to one shared productList, and pageNo advances only when a page comes back
 * non-empty. Adapter callbacks open a promotion popup, a shelf toggle or the product detail
 * screen, while RefreshEvents on EventBus trigger reloads and one is posted after every successful
 * shelf change.
 */
package com.bridelia.net.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.groupmarket.ProductDetialAty;
import com.bridelia.net.adapter.AllCommodityListAdapter;
import com.bridelia.net.adapter.CommodityListAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.CreateSpreadModel;
import com.bridelia.net.model.DeleteSpreadModel;
import com.bridelia.net.model.PutawayModel;
import com.bridelia.net.model.ShopProductListModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.bridelia.net.view.DecimalInputFilter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The lint check is suppressed because the fragment is built through constructors that take
 * arguments, so memberId, listType and userId live only in the fields those constructors set
 * rather than in a Bundle.
 */
@SuppressLint("ValidFragment")
public class CommodityListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rl_recyclerview)
    RecyclerView rl_recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_empty)
    DrawableCenterTextView tv_empty;
    /**
     * Stays null until the first successful page arrives while listType is 0. handleResult uses
     * that null to tell a first page, which builds the adapter, from a later page, which is
     * appended.
     */
    private CommodityListAdapter productAdapter;
    private String title;
    private RelativeLayout dateLayout;
    private View dialogView;
    private EditText priceEdit;
    private EditText countEdit;
    private NumberPicker hourPicker;
    private View pickerView;
    private TextView submitButton;
    private TextView cancelButton;
    private TextView titleText;
    private TextView titleLabel;
    private NumberPicker minutePicker;
    private NumberPicker datePicker;
    private PopupWindow pickerWindow;
    /**
     * Holds the model from the first successful page, and the adapter is built around this same
     * object. Later pages are added into its data list and reload clears that list in place, so
     * the adapter keeps seeing the current rows without being rebuilt.
     */
    private ShopProductListModel productList;
    private TextView confirmButton;
    private TextView sumText;
    private TextView dateText;
    private TextView priceSubtractButton;
    private TextView priceAddButton;
    private TextView countSubtractButton;
    private TextView countAddButton;
    private final int dateRequestCode = 0x10;
    private final int timeRequestCode = 0x20;
    private TextView reminderText;//推广提醒
    private TextView priceText;
    private TextView countText;
    private TextView textCountLabel;
    private TextView textRentalLabel;
    private TextView countUnitText;
    /**
     * Passed to CommodityListAdapter when it is built; it stays true unless the four-argument
     * constructor is used.
     */
    private boolean showAction = true;
    /**
     * The 1-based number of the next page to request. reload resets it to 1 and handleResult adds
     * one after each non-empty page. For example, after pages 1 and 2 both return items it is 3,
     * so the next load-more asks for page 3.
     */
    private int pageNo = 1;
    /**
     * Unit price typed in the start-promotion popup. It is re-read from the price field on every
     * edit, so each plus or minus step is rounded back to the two decimals shown.
     */
    private double price = 0;
    /**
     * Promotion count in thousands, matching the "千次" unit label. The diamond total is price ×
     * count × 1000, so a price of 0.05 with a count of 2 gives 100.00.
     */
    private int count = 0;
    /**
     * Raw number of promotions sent to the server, which is count × 1000. A count of 3 sends
     * "3000".
     */
    private int spreadAmount = 0;
    /**
     * Recomputed by both text watchers on every edit and sent to the server formatted to two
     * decimals.
     */
    private double totalDiamonds = 0;
    /**
     * Filled only in stop mode from the product's current promotion record. It is reset to 0 each
     * time the popup opens, so a record without a price shows 0 instead of the previous product's
     * value.
     */
    private double unitPrice = 0;
    private int surplusCounts = 0;
    private double totalPrice = 0;
    private String memberId;
    private int listType;//0:在售  1：全部
    private String userId;
    /**
     * Target shelf state for the pending request: 1 puts the product on the shelf and 0 takes it
     * off.
     */
    private int shelfState;
    /**
     * Status filter sent with each page request, chosen from listType inside loadPage.
     */
    private String status;
    /**
     * The most recently opened promotion popup. A successful start or stop closes it from the
     * network callback.
     */
    private PopupWindow dialogWindow;
    private int dayOffset;
    private int startHour;
    private int endHour;
    /**
     * Click handlers for the grid adapter. The promotion mode is chosen from the button's current
     * label: the exact text "推广" opens the start popup (type 0), and any other label opens the
     * stop popup (type 1), so the adapter's label must match this literal exactly.
     */
    private CommodityListAdapter.OnCommodityClickListener spreadListener = new CommodityListAdapter.OnCommodityClickListener() {

        @Override
        public void onGeneralizeClick(ShopProductListModel.DataBean commodityBean, int position, TextView generalizeText) {
            if (generalizeText.getText().toString().equals("推广")) {
                showSpreadDialog(commodityBean, position, generalizeText, 0);
            } else {
                showSpreadDialog(commodityBean, position, generalizeText, 1);
            }
        }

        @Override
        public void onItemClick(ShopProductListModel.DataBean commodityBean) {
            // These locals shadow the fragment's fields, so the detail screen receives the ids
            // carried by the clicked product, not the ids the fragment was built with.
            String productId = commodityBean.productId;//商品ID
            String memberId = commodityBean.memberId;
            Bundle bundle = new Bundle();
            bundle.putString("productId", productId);
            bundle.putString("memberId", memberId);
            ActivityUtils.startActivity(getActivity(), ProductDetialAty.class, bundle);
        }
    };

    /**
     * Click handlers for the single-column adapter. A product whose current promotion status is
     * "1" needs a confirmation before the shelf toggle; any other status toggles at once. The
     * check reads currentSpreadRecord.spreadStatus directly, so every bean in this list is
     * expected to carry a promotion record with a non-null status.
     */
    private AllCommodityListAdapter.CommodityActionListener allSpreadListener = new AllCommodityListAdapter.CommodityActionListener() {

        @Override
        public void onPutawayClick(ShopProductListModel.DataBean commodityBean,  int position) {
            if (commodityBean.currentSpreadRecord.spreadStatus.equals("1")){
                showOffShelfDialog(commodityBean,position);
            }else{
                toggleShelf( commodityBean, position);
            }

        }

        @Override
        public void onProductClick(ShopProductListModel.DataBean commodityBean) {
            String productId = commodityBean.productId;//商品ID
            String memberId = commodityBean.memberId;
            Bundle bundle = new Bundle();
            bundle.putString("productId", productId);
            bundle.putString("memberId", memberId);
            ActivityUtils.startActivity(getActivity(), ProductDetialAty.class, bundle);
        }
    };
    private AllCommodityListAdapter allProductAdapter;

    /**
     * The showAction flag keeps its default of true with this constructor.
     */
    public CommodityListFragment(String memberId, int listType, String userId) {
        this.memberId = memberId;
        this.listType = listType;
        this.userId = userId;
    }

    public CommodityListFragment(String memberId, int listType, String userId, boolean showAction) {
        this.memberId = memberId;
        this.listType = listType;
        this.userId = userId;
        this.showAction = showAction;
    }

    /**
     * Called each time the fragment's view is created. It binds the views, subscribes to EventBus,
     * picks the layout manager for listType, reattaches any adapter kept from an earlier view, and
     * then reloads from page 1.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the next view creation can subscribe
        // again; EventBus refuses a second registration of a subscriber that is already
        // registered.
        EventBus.getDefault().register(this);

        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setOnLoadMoreListener(this);

        // The on-sale list uses two columns, and the all-products list uses one row per product.
        if (listType == 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rl_recyclerview.setLayoutManager(gridLayoutManager);//列表布局管理器
        } else {
            LinearLayoutManager productManager = new LinearLayoutManager(getContext());
            rl_recyclerview.setLayoutManager(productManager);//列表布局管理器
        }
        // The adapters outlive the view but the RecyclerView is new each time. handleResult calls
        // setAdapter only when it creates an adapter, so without this step a recreated view would
        // stay blank.
        if (listType == 0 && productAdapter != null) {
            rl_recyclerview.setAdapter(productAdapter);
        } else if (listType != 0 && allProductAdapter != null) {
            rl_recyclerview.setAdapter(allProductAdapter);
        }
        reload();
        return view;//返回当前view
    }

    //加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page stored in pageNo. finishLoadMore runs right away, without waiting for
        // the request to finish, so the footer closes before the rows arrive.
        loadPage(pageNo);
        swipe_refresh_layout.finishLoadMore();
    }

    //从第一页重新加载
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // As with load-more, the refresh indicator stops as soon as the request is sent, not when
        // the data returns.
        reload();
        swipe_refresh_layout.finishRefresh();
    }


    /**
     * Only passes the visibility hint to the superclass; the shown code attaches no loading to
     * visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Any of the three flags reloads from page 1. A shelf change only reloads the on-sale grid,
     * because on-sale membership is what changes; the all-products list has already updated its
     * own row in toggleShelf.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.refreshShop) {
            reload();
        } else if (event.shelfChanged && listType == 0) {
            reload();
        } else if (event.refreshProducts) {
            reload();
        }
    }

    /**
     * Empties the shared data list in place and notifies whichever adapters exist before
     * requesting page 1. The old rows are gone even if the new request fails.
     */
    private void reload() {
        pageNo = 1;
        if (productList != null && productList.data != null) {
            productList.data.clear();
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
            if (allProductAdapter != null) {
                allProductAdapter.notifyDataSetChanged();
            }
        }
        loadPage(pageNo);
    }

    /**
     * The parameter shadows the field, so the success callback writes through
     * CommodityListFragment.this to advance the fragment's page counter.
     */
    private void loadPage(int pageNo) {
        if(listType == 0) {
            status = "1";
        }else{
            status = "0,1";
        }

        // Fetches 20 items per page on the io scheduler and delivers the result on the main
        // thread, where the adapters and views are changed.
        ApiClient.getInstance()
                .create(BrideLiaApi.class)
                .getShopProductList(userId, memberId, status, pageNo, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(context, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((ShopProductListModel) object);
                    }

                    // On the first successful page it adopts t as productList and builds the
                    // adapter for the current listType; on later pages it appends t.data to the
                    // existing list. It then advances the page and either refreshes the rows or
                    // shows the empty view. A response whose success is false only shows its
                    // message.
                    public void handleResult(ShopProductListModel t){
                        if (t.success){
                            if(listType == 0){
                                // A null adapter marks the first page after the fragment was
                                // created. After a reload the adapter already exists, so page 1 is
                                // appended into the cleared list instead of replacing it.
                                if (productAdapter == null){
                                    productList = t;
                                    productAdapter = new CommodityListAdapter(getContext(), productList, showAction);
                                    rl_recyclerview.setAdapter(productAdapter);

                                    productAdapter.setCommodityClickListener(spreadListener);
                                }else {
                                    productList.data.addAll(t.data);
                                }

                                // The page advances only when items came back. A load-more past
                                // the last page therefore asks for the same page number again next
                                // time.
                                if (t.data.size() > 0) {
                                    CommodityListFragment.this.pageNo += 1;
                                }
                                // The empty view depends on the total list size, not on this page,
                                // so an empty later page leaves the existing rows visible.
                                if (productList != null && productList.data.size() > 0) {
                                    productAdapter.notifyDataSetChanged();
                                    tv_empty.setVisibility(View.GONE);
                                } else {
                                    tv_empty.setVisibility(View.VISIBLE);
                                }

                            }else{
                                // Same first-page and append logic as the grid branch, using the
                                // single-column adapter and its action listener.
                                if (allProductAdapter == null){
                                    productList = t;
                                    allProductAdapter = new AllCommodityListAdapter(getContext(), productList);
                                    rl_recyclerview.setAdapter(allProductAdapter);

                                    allProductAdapter.setListener(allSpreadListener);

                                }else {
                                    productList.data.addAll(t.data);
                                }
                                if (t.data.size() > 0) {
                                    CommodityListFragment.this.pageNo += 1;
                                }
                                if (productList != null && productList.data.size() > 0) {
                                    allProductAdapter.notifyDataSetChanged();
                                    tv_empty.setVisibility(View.GONE);
                                } else {
                                    tv_empty.setVisibility(View.VISIBLE);
                                }

                            }
                        }else{
                            Toast.makeText(context, t.message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 商品上下架
     *
     */
    private void toggleShelf( ShopProductListModel.DataBean commodityBean, int position) {
        // onandOff 0 requests putting the product on the shelf (1); any other value requests
        // taking it off (0).
        if (commodityBean.onandOff == 0) {
            //上架
            shelfState = 1;
        } else {
            //下架
            shelfState = 0;
        }
        // The target is copied into a final local so the callback uses this request's direction
        // even if a later toggle changes shelfState before the response arrives.
        final int requestedState = shelfState;
        ApiClient.getInstance()
                .create(BrideLiaApi.class)
                .updatePutaway(userId, commodityBean.productId, shelfState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(context, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((PutawayModel) object);
                    }

                    public void handleResult(PutawayModel putawayModel) {
                        // The response's boolean data says whether the change was applied. Only
                        // then is the product's local flag set to the requested state.
                        if (putawayModel.data) {//上下架修改成功
                            if (requestedState == 1) {
                                commodityBean.onandOff = 1;
                                Toast.makeText(context, "上架成功", Toast.LENGTH_LONG).show();
                            } else {
                                commodityBean.onandOff = 0;
                                Toast.makeText(context, "下架成功", Toast.LENGTH_LONG).show();
                            }
                            // toggleShelf is reached only from the single-column adapter's
                            // listener and from the off-shelf confirmation it opens, so the
                            // single-column adapter exists here.
                            allProductAdapter.notifyItemChanged(position);
                            //发送出去从列表删除
                            RefreshEvent refreshEvent = new RefreshEvent();
                            // onEvent reloads every subscribed fragment whose listType is 0 on
                            // this flag, so an on-sale grid that is showing gets the shelf change.
                            refreshEvent.shelfChanged = true;
                            EventBus.getDefault().post(refreshEvent);
                        } else {
                            Toast.makeText(context, "操作失败", Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }


    //停止推广
    private void stopSpread(ShopProductListModel.DataBean commodityBean, TextView tv_generalize, int position) {
        // Cancels the promotion identified by the product's current record id. The stop popup is
        // opened only from the grid adapter's listener, which is why the grid adapter is refreshed
        // on success.
        ApiClient.getInstance()
                .create(BrideLiaApi.class)
                .deleteSpread(commodityBean.currentSpreadRecord.id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((DeleteSpreadModel) object);
                    }

                    public void handleResult(DeleteSpreadModel resultModel) {
                        // There are two levels of success: the outer flag covers the request
                        // itself and data.success covers the operation. A null data ends the
                        // callback without any message, leaving the popup open.
                        if (resultModel.success) {
                            if (resultModel.data ==null){
                                return;
                            }
                            if (resultModel.data.success) {
                                Toast.makeText(getContext(), resultModel.data.message, Toast.LENGTH_LONG).show();
                                // Marks the record locally with status "2" and redraws that row,
                                // so its button label changes without a reload.
                                commodityBean.currentSpreadRecord.spreadStatus = "2";
                                productAdapter.notifyItemChanged(position);
                                if (dialogWindow != null) {
                                    dialogWindow.dismiss();
                                }
                            } else {
                                Toast.makeText(getContext(), "停止推广失败", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    //开始推广
    private void startSpread(String unitPrice, String spreadAmount, String totalDiamonds, ShopProductListModel.DataBean commodityBean, String endTime, int position, TextView tv_generalize) {
        // Creates a promotion with the price, amount and total already formatted as strings and
        // the end time converted by the confirm handler. On success the new record is copied into
        // the product and the grid row is redrawn.
        ApiClient.getInstance()
                .create(BrideLiaApi.class)
                .createSpread(commodityBean.productId, 1, userId, unitPrice, spreadAmount, totalDiamonds, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((CreateSpreadModel) object);
                    }

                    public void handleResult(CreateSpreadModel resultModel) {
                        if (resultModel.success) {
                            if (resultModel.data ==null){
                                return;
                            }
                            if (resultModel.data.success) {
                                Toast.makeText(getContext(), resultModel.data.message, Toast.LENGTH_LONG).show();

                                // A success without spreadInfo shows the server message but
                                // returns before the popup is closed or the row is updated.
                                if (resultModel.data.spreadInfo == null) {
                                    return;
                                }
                                // Copying the new record id matters because a later stop request
                                // sends currentSpreadRecord.id.
                                commodityBean.currentSpreadRecord.id = resultModel.data.spreadInfo.id;
                                commodityBean.currentSpreadRecord.spreadStatus = resultModel.data.spreadInfo.spreadStatus;
                                commodityBean.currentSpreadRecord.unitPrice = resultModel.data.spreadInfo.unitPrice;
                                commodityBean.spreadSurplusCounts = resultModel.data.spreadInfo.spreadSurplusCounts;
                                if (dialogWindow != null) {
                                    dialogWindow.dismiss();
                                }
                                productAdapter.notifyItemChanged(position);
                            } else {
                                Toast.makeText(getContext(), resultModel.data.message, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    //推广对话框
    private void showSpreadDialog(ShopProductListModel.DataBean commodityBean, int position, TextView tv_generalize, int dialogType) {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_generalize, null);
        priceEdit = (EditText) dialogView.findViewById(R.id.et_price);
        countEdit = (EditText) dialogView.findViewById(R.id.et_count);
        dateLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_date);
        confirmButton = (TextView) dialogView.findViewById(R.id.tv_confirm);
        sumText = (TextView) dialogView.findViewById(R.id.tv_sum);
        dateText = (TextView) dialogView.findViewById(R.id.tv_date);
        priceSubtractButton = (TextView) dialogView.findViewById(R.id.tv_price_subtract);
        priceAddButton = (TextView) dialogView.findViewById(R.id.tv_price_add);
        countSubtractButton = (TextView) dialogView.findViewById(R.id.tv_count_subtract);
        countAddButton = (TextView) dialogView.findViewById(R.id.tv_count_add);
        reminderText = (TextView) dialogView.findViewById(R.id.tv_reminder1);
        priceText = (TextView) dialogView.findViewById(R.id.tv_price);
        countText = (TextView) dialogView.findViewById(R.id.tv_count);
        textCountLabel = (TextView) dialogView.findViewById(R.id.tv_text_count);
        textRentalLabel = (TextView) dialogView.findViewById(R.id.tv_text_rental);
        countUnitText = (TextView) dialogView.findViewById(R.id.tv_count_unit);

        //设置只能输入两位小数
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter(2)};
        priceEdit.setFilters(filters);
        // The two modes share one layout and differ only by which views are visible, the label
        // texts, the count unit ("千次" or "次") and the confirm text.
        if (dialogType == 0) {
            reminderText.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.VISIBLE);
            priceSubtractButton.setVisibility(View.VISIBLE);
            priceEdit.setVisibility(View.VISIBLE);
            priceAddButton.setVisibility(View.VISIBLE);
            countSubtractButton.setVisibility(View.VISIBLE);
            countEdit.setVisibility(View.VISIBLE);
            countAddButton.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
            textCountLabel.setText("推广次数");
            textRentalLabel.setText("美钻总数");
            confirmButton.setText("确定");
            countUnitText.setText("千次");
        } else {
            reminderText.setVisibility(View.GONE);
            dateLayout.setVisibility(View.GONE);
            priceSubtractButton.setVisibility(View.GONE);
            priceEdit.setVisibility(View.GONE);
            priceAddButton.setVisibility(View.GONE);
            countSubtractButton.setVisibility(View.GONE);
            countEdit.setVisibility(View.GONE);
            countAddButton.setVisibility(View.GONE);
            priceText.setVisibility(View.VISIBLE);
            countText.setVisibility(View.VISIBLE);
            textCountLabel.setText("剩余推广次数");
            textRentalLabel.setText("剩余美钻数");
            countUnitText.setText("次");
            unitPrice = 0;
            if (commodityBean.currentSpreadRecord.unitPrice != null && commodityBean.currentSpreadRecord.unitPrice.length() > 0) {
                // Double.valueOf throws NumberFormatException if the stored unit price is
                // non-empty but not numeric.
                unitPrice = Double.valueOf(commodityBean.currentSpreadRecord.unitPrice);
                priceText.setText(unitPrice + "");
            }
            surplusCounts = commodityBean.spreadSurplusCounts;
            countText.setText(surplusCounts + "");

            // Remaining value is remaining count × unit price. For example, 2000 × 0.05 shows
            // "100.00钻". If the record has no unit price, unitPrice is 0.
            totalPrice = surplusCounts * unitPrice;
            sumText.setText(String.format("%.2f", totalPrice) + "钻");
            confirmButton.setText("停止推广");
        }

        // price and count are fields shared across popups, so they are reset here to keep the new
        // popup's totals from starting with the previous popup's values.
        price = 0;
        count = 0;
        priceSubtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every stepper button ignores taps that ClickUtils reports as too quick after the
                // previous one.
                if (ClickUtils.isFastDoubleClick()) return;
                // Steps down by 0.01 only while price is positive. Writing the text triggers the
                // price watcher, which parses the formatted text back into price and recomputes
                // the total. For example, 0.02 becomes "0.01", then "0", which is shown without
                // decimals.
                if (price > 0) {
                    price -= 0.01;
                    if (price == 0) {
                        priceEdit.setText(String.format("%.0f", price));
                    } else {
                        priceEdit.setText(String.format("%.2f", price));
                    }
                }
            }
        });

        priceAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // From an empty field (price 0) one tap shows "0.01"; the watcher then re-parses
                // the value and updates the diamond total.
                price += 0.01;
                priceEdit.setText(String.format("%.2f", price));
            }
        });

        countSubtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // Going from 1 to 0 writes "0", which the count watcher clears at once because of
                // its leading zero. The clearing runs the watcher again with empty text, which
                // sets count to 0 and the total to 0.00.
                if (count > 0) {
                    count--;
                    countEdit.setText(count + "");
                }
            }
        });

        countAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // Writing the new count triggers the count watcher, which re-parses it and
                // recomputes the total.
                count++;
                countEdit.setText(count + "");
            }
        });

        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or blank field counts as 0. With count 3, typing 0.05 gives 0.05 × 3 ×
                // 1000 = 150.00 diamonds.
                if (s.toString().trim().equals("")) {
                    price = 0;
                } else {
                    price = Double.parseDouble(s.toString().trim());
                }
                totalDiamonds = price * count * 1000;
                sumText.setText(String.format("%.2f", totalDiamonds) + "钻");
            }
        });

        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text that starts with "0" is wiped, so a count can never begin with zero.
                // Clearing the Editable calls this watcher again with empty text, which takes the
                // else branch and sets count to 0.
                if (countEdit.getText().toString().startsWith("0")) {
                    //第一位为零，直接删除全部内容
                    s.clear();
                } else {
                    if (s.toString().trim().equals("")) {
                        CommodityListFragment.this.count = 0;
                    } else {
                        // The watcher writes the field directly because the callback parameter
                        // named count shadows it.
                        CommodityListFragment.this.count = Integer.parseInt(s.toString().trim());
                    }
                    totalDiamonds = price * count * 1000;
                    sumText.setText(String.format("%.2f", totalDiamonds) + "钻");
                }
            }
        });

        // Opened full width at the bottom of the screen. Being focusable and dismissed by outside
        // touches, it closes on a tap outside and then restores the dimmed window.
        dialogWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //很关键,如果不带,当弹出软键盘的时候，popupwindow会被软件盘挡住的
        dialogWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //很关键,会自动适应键盘的高度
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialogWindow.setFocusable(true);
        dialogWindow.setAnimationStyle(R.style.AnimBottom);
        dialogWindow.setOutsideTouchable(true);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialogWindow.showAtLocation(dialogView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener sets it back to fully opaque.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getActivity().getWindow().setAttributes(layoutParams);
        dialogWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });
        //日期选择
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // The date choices are rebuilt from the current time on every tap, so they always
                // start on the day after the tap.
                showDatePicker(buildDateList(System.currentTimeMillis()), buildHourList(), buildMinuteList(), dateRequestCode, dateText);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only start mode uses the double-click guard and checks that price, count and end
                // date are filled in, each failing with its own toast. Stop mode sends the request
                // at once.
                if (dialogType == 0) {
                    if (ClickUtils.isFastDoubleClick()) return;
                    if (priceEdit.getText().toString().trim().length() == 0) {
                        Toast.makeText(getContext(), "推广单价不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (countEdit.getText().toString().trim().length() == 0) {
                        Toast.makeText(getContext(), "推广次数不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (dateText.getText().toString().trim().length() == 0) {
                        Toast.makeText(getContext(), "推广截止时间不能为空 ", Toast.LENGTH_LONG).show();
                        return;
                    }

                    //将所选时间格式化成yyyy-MM-dd-HH:mm:ss
                    SimpleDateFormat oldDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
                    SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
                    // Turns the text shown in the date field into the "yyyy-MM-dd-HH:mm:ss" form
                    // sent as the end time.
                    String endTime = DateUtils2.changeFormat(dateText.getText().toString(), oldDateFormat, newDateFormat);

                    // count is in thousands, so 2 becomes 2000 here. The price and diamond total
                    // are sent with two decimals.
                    spreadAmount = count * 1000;
                    //开始推广
                    startSpread(String.format("%.2f", price), spreadAmount + "", String.format("%.2f", totalDiamonds),
                            commodityBean, endTime, position, tv_generalize);
                } else {
                    //停止推广
                    stopSpread(commodityBean, tv_generalize, position);
                }
            }
        });


    }

    /**
     * Unsubscribes from EventBus, matching the registration in createContentView, so events stop
     * reaching a fragment without a view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens a bottom popup with three wheels for day, hour and minute. Each wheel's value runs
     * from 0 to its array length minus one and shows the matching string. Confirming writes "<day>
     * <hour>:<minute>" into the given TextView; cancelling leaves it unchanged.
     */
    private void showDatePicker(String[] dateArr, String[] hourArr, String[] minuteArr, int request, TextView textView) {
        pickerView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow, null);
        submitButton = (TextView) pickerView.findViewById(R.id.submit);
        cancelButton = (TextView) pickerView.findViewById(R.id.cancel);
        titleText = (TextView) pickerView.findViewById(R.id.title);
        titleLabel = (TextView) pickerView.findViewById(R.id.title_label);

        datePicker = (NumberPicker) pickerView.findViewById(R.id.numberPicker);
        hourPicker = (NumberPicker) pickerView.findViewById(R.id.numberPicker2);
        minutePicker = (NumberPicker) pickerView.findViewById(R.id.numberPicker3);

        // Blocking focus on each wheel and its children keeps the wheel's inner text field from
        // taking focus or opening the keyboard, so a value can only be chosen by scrolling.
        // Wrapping is turned off so the list stops at its ends.
        datePicker.setFocusable(false);
        datePicker.setFocusableInTouchMode(false);
        datePicker.setWrapSelectorWheel(false); // 禁止循环滚动
        datePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setDividerColor(datePicker);
        setDividerHeight(datePicker);
        // Sets the highest index to the array length minus one, so every index maps to exactly one
        // displayed string.
        datePicker.setMaxValue(dateArr.length - 1);
        datePicker.setDisplayedValues(dateArr);

        hourPicker.setFocusable(false);
        hourPicker.setFocusableInTouchMode(false);
        hourPicker.setWrapSelectorWheel(false); // 禁止循环滚动
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setDividerColor(hourPicker);
        setDividerHeight(hourPicker);
        hourPicker.setMaxValue(hourArr.length - 1);
        hourPicker.setDisplayedValues(hourArr);

        minutePicker.setFocusable(false);
        minutePicker.setFocusableInTouchMode(false);
        minutePicker.setWrapSelectorWheel(false); // 禁止循环滚动
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setDividerColor(minutePicker);
        setDividerHeight(minutePicker);
        minutePicker.setMaxValue(minuteArr.length - 1);
        minutePicker.setDisplayedValues(minuteArr);

        // Uses the same popup settings as the promotion popup, including the half-dimmed window
        // that is restored on dismiss.
        pickerWindow = new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //很关键,如果不带,当弹出软键盘的时候，popupwindow会被软键盘挡住的
        pickerWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //很关键,会自动适应键盘的高度
        pickerWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        pickerWindow.setFocusable(true);
        pickerWindow.setAnimationStyle(R.style.AnimBottom);
        pickerWindow.setOutsideTouchable(true);
        pickerWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pickerWindow.showAtLocation(pickerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getActivity().getWindow().setAttributes(layoutParams);
        pickerWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selection is read as the displayed string at the wheel's current index. For
                // example, day index 0, hour index 0 and minute index 5 give "<tomorrow's date>
                // 01:05".
                String data = datePicker.getDisplayedValues()[datePicker.getValue()];
                String hour = hourPicker.getDisplayedValues()[hourPicker.getValue()];
                String minute = minutePicker.getDisplayedValues()[minutePicker.getValue()];

                String value = data + " " + hour + ":" + minute;
                textView.setText(value);
                pickerWindow.dismiss();

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerWindow.dismiss();
            }
        });

    }

    /**
     * 改变分割线颜色
     *
     * @param picker
     */
    private void setDividerColor(NumberPicker picker) {
        // Finds NumberPicker's declared field named mSelectionDivider by reflection and replaces
        // it with a gray_777 color drawable. If no field has that name, the loop ends and nothing
        // changes; an error while setting it is only printed.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(ContextCompat.getColor(getContext(), R.color.gray_777)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 改变 分割线 厚度
     *
     * @param picker
     */
    private void setDividerHeight(NumberPicker picker) {
        // Sets the declared field mSelectionDividerHeight to 1 by reflection. As with the color, a
        // missing field leaves the picker unchanged and any error is only printed.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    //构建从明天开始的365天日期数组
    private String[] buildDateList(long timeMillis) {
        // Entry 0 is dayOffset (1) day after timeMillis, and each of the 365 entries adds another
        // 86,400,000 ms. From now, the last entry falls 365 days ahead. Each step is a fixed
        // 24-hour span.
        dayOffset = 1;
        String dateArray[] = new String[1 * 365];
        long dayMillis = 86400000;
        long startMillis = timeMillis + dayOffset * dayMillis;
        Date date = null;

        for (int i = 0; i < dateArray.length; i++) {
            date = new Date(startMillis);
            String dateString = DateUtils2.formatDay(date);
            startMillis += dayMillis;
            dateArray[i] = dateString;
        }
        return dateArray;
    }

    //构建24小时的数组
    private String[] buildHourList() {
        // Produces the 24 strings "01" through "24", adding a leading zero to values below 10.
        startHour = 1;
        endHour = 24;
        String hourArray[] = new String[endHour - startHour + 1];
        for (int i = 0; i < hourArray.length; i++) {
            if (startHour + i < 10) {
                hourArray[i] = "0" + (startHour + i);
            } else {
                hourArray[i] = "" + (startHour + i);
            }
        }
        return hourArray;
    }

    //构建60分钟的数组
    private String[] buildMinuteList() {
        // Produces "00" through "59", so the minute index equals the minute value.
        String minuteArray[] = new String[60];

        for (int i = 0; i < minuteArray.length; i++) {
            if (i < 10) {
                minuteArray[i] = "0" + i;
            } else {
                minuteArray[i] = "" + i;
            }
        }
        return minuteArray;
    }

    /**
     *======商品下架提示
     * @param commodityBean
     * @param position
     */
    private void showOffShelfDialog(ShopProductListModel.DataBean commodityBean, int position) {
        NiceDialog.init().setLayoutId(R.layout.dialog_meipiao_pay).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.bt_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      //取消下架操作
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.bt_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //商品下架操作
                        toggleShelf(commodityBean, position);
                        dialog.dismiss();
                    }
                });
                // The dialog layout's own texts are overwritten here with the off-shelf question
                // and a plain confirm label.
                holder.setText(R.id.bt_confirm,"确定");
                holder.setText(R.id.tv_text,"您要下架的商品正在推广中，是否确定下架");
            }

        }).show(getActivity().getSupportFragmentManager());
    }
}
