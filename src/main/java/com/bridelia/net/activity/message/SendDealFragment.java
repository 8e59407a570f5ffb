/*
 * Lets a user publish a product listing by filling a form, then validates it and posts it to the
 * server. The arguments set groupType and memberId, which decide whether fees load at once or only
 * after the group's product list loads, and that list sets isSpecifiedProduct and productType.
 * Images come either from a chosen catalog product (productImgUrls, sent as they are) or from
 * local picks (imagePaths), which are compressed, given upload credentials, uploaded one at a time
 * and handed to messageHandler before publishProduct runs. The host activity must implement
 * PublishStateListener and calls submit; InputWatcher turns its publish button on and off as
 * fields change.
 */
package com.bridelia.net.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import org.devio.takephoto.model.TImage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ShowIMGActivity;
import com.bridelia.net.activity.video.complete.SelectorGoodsLabelAty;
import com.bridelia.net.adapter.ImageUrlAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.GoodsTradingModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.ProductListModel;
import com.bridelia.net.model.ServiceFeeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DecimalInputFilter;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.upload.ObsConfig;
import com.bridelia.net.utils.upload.ObsSimpleUploader;
import com.bridelia.net.view.ChoicePopup;
import com.bridelia.net.weidget.DividerItemDecoration;
import com.obs.services.exception.ObsException;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import me.nereo.multi_image_selector.MultiImageSelector;

public class SendDealFragment extends BaseFragment {
    /**
     * Handler message codes: OP_INSERT is sent once the last queued upload succeeds and leads to
     * publishProduct, and MSG_UPLOAD_FAILED is sent on any upload error and only closes the
     * loading dialog.
     */
    private static final int OP_INSERT = 2;
    private static final int MSG_UPLOAD_FAILED = 3;
    /**
     * Request codes that onActivityResult uses to tell results apart; the category picker uses the
     * literal code 1 instead of a constant.
     */
    private static final int REQUEST_PRODUCT_LIST = 4;
    private static final int REQUEST_INSERT_IMAGE = 5;
    private static final int REQUEST_PICK_IMAGE = 6; // 选择图片
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_add_picture)
    TextView tvAddPicture;
    @BindView(R.id.et_product_brand)
    EditText etProductBrand;
    @BindView(R.id.et_product_type)
    TextView etProductType;
    @BindView(R.id.et_shop_format)
    EditText etShopFormat;
    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;
    @BindView(R.id.tv_zbj)
    TextView tvZbj;
    @BindView(R.id.et_shop_unit_price)
    EditText etShopUnitPrice;
    @BindView(R.id.et_shop_num)
    EditText etShopNum;
    @BindView(R.id.et_shop_group_price)
    EditText etShopGroupPrice;
    @BindView(R.id.et_shop_group_people_num)
    EditText etShopGroupPeopleNum;
    @BindView(R.id.tv_shop_total_price)
    TextView tvShopTotalPrice;
    @BindView(R.id.et_word_description)
    EditText etWordDescription;
    @BindView(R.id.et_product_link)
    EditText etProductLink;
    @BindView(R.id.et_inventory_code)
    EditText etInventoryCode;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.et_shop_shipping_costs)
    EditText etShopShippingCosts;
    @BindView(R.id.lay_shop_shipping_costs)
    LinearLayout layShopShippingCosts;
    @BindView(R.id.lay_shop_group_price)
    LinearLayout layShopGroupPrice;
    @BindView(R.id.lay_shop_group_people_num)
    LinearLayout layShopGroupPeopleNum;
    @BindView(R.id.lay_guding_shop)
    LinearLayout layGuDingShop;
    @BindView(R.id.lay_no_guding_shop)
    LinearLayout layNoGuDingShop;
    /**
     * Local paths the user picked, in display order; submit compresses and uploads them in this
     * same order, so reordering here changes the order of the published images.
     */
    private ArrayList<String> imagePaths;       // 上传图片地址
    /**
     * Remote URLs returned by each successful upload, appended in upload order; submit clears it
     * before each upload run so a retry does not carry over URLs from an earlier run.
     */
    private ArrayList<String> uploadedUrls;     // 上传图片返回地址
    private ImageUrlAdapter imageAdapter;
    /**
     * Keeps the original adapter over imagePaths, so it can be restored after imageAdapter is
     * replaced by an adapter over catalog product images.
     */
    private ImageUrlAdapter pathsAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Set in onAttach by casting the host activity; InputWatcher calls it on every text change, so
     * the host must implement PublishStateListener.
     */
    private PublishStateListener publishListener;

    /**
     * Direction codes for moveItem: TYPE_ONE moves an image one place up, TYPE_TWO one place down.
     */
    private final int TYPE_ONE = 1;
    private final int TYPE_TWO = 2;

    private int groupType = 0;      //   1 个人  2 C2C交易  3 B2C交易
    private String groupId;

    private List<GoodsTradingModel> goodsList;  //    C2C交易 和 B2C交易下 请求商品列表

    /**
     * Set only from the product list response, so it stays 0 for groupType 1. With 1 the product
     * name comes from tvShopName (picked from a list); with 0 it comes from the typed etShopName.
     */
    private int isSpecifiedProduct = 0;// 1 固定商品，  0 非固定商品
    private String memberId;
    /**
     * 0 shows the shipping cost and group price rows and turns on the group price checks in
     * submit. It comes from the arguments for groupType 1 and from the product list response
     * otherwise.
     */
    private int productType = 0;
    private int transInfoType = 0;
    private String ossBaseUrl = "http://oss.example/";
    private String unusedText;
    /**
     * Index of the image whose menu chose insert; images picked under REQUEST_INSERT_IMAGE are
     * added right after it.
     */
    private int selectedImagePosition = -1;
    /**
     * Filled from the category picker result (request code 1) and sent by publishProduct; they
     * stay empty strings if no category was picked.
     */
    private String classificationId = "", classificationName = "", categoryId = "", categoryName = "";

    private int tokenType = 1;
    /**
     * Image URLs of the chosen catalog product. When this list is non-empty, submit publishes
     * these URLs directly and skips compressing and uploading.
     */
    private ArrayList<String> productImgUrls; //商品列表选择图片

    /**
     * Wraps each path as a TImage whose compress path starts out equal to the source path.
     * uploadImages reads getCompressPath, so this path is the one used unless compression sets
     * another.
     */
    public static ArrayList<TImage> buildImageItems(ArrayList<String> imgPaths, TImage.FromType type) {
        ArrayList<TImage> images = new ArrayList<>();
        for (String imgPath : imgPaths) {
            TImage image = TImage.of(imgPath, type);
            image.setCompressPath(imgPath);
            images.add(image);
        }
        return images;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_deal, container, false);
        // Views are bound before initViews, because initViews reads and configures the bound
        // fields.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Expects arguments holding groupType and, optionally, memberId; an empty memberId falls back
     * to the logged-in user's id.
     */
    private void initViews() {
        goodsList = new ArrayList<>();
        loadingDialog = new LoadingDialog(getActivity())
                .setLoadingText("发布交易中...")
                .setInterceptBack(true);
        imagePaths = new ArrayList<>();
        productImgUrls = new ArrayList<>();
        uploadedUrls = new ArrayList<>();

        Bundle bundle = getArguments();
        groupType = bundle.getInt("groupType");
        memberId = bundle.getString("memberId");
        if (StringUtils.isEmpty(memberId)) {
            memberId = UserModel.getUserModel().getMemberId();
        }

        // For groupType 1, productType comes from the arguments and fees load at once. For 2 and 3
        // the product list loads first and its response calls loadServiceFee, because the fee text
        // depends on the productType it sets. Any other groupType loads neither.
        if (groupType == 1) {
            productType = bundle.getInt("productType");
            if (productType == 0) {
                layShopShippingCosts.setVisibility(View.VISIBLE);
            } else {
                layShopShippingCosts.setVisibility(View.GONE);
            }
            loadServiceFee();
        } else {
            groupId = bundle.getString("groupId");
            if (groupType == 2 || groupType == 3) {
                loadProductList();
            }
        }
        //初始化RecyclcerView中商品图片
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvImg.setLayoutManager(layoutManager);

        rvImg.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 20, getResources().getColor(R.color.line_grayD9)));
        rvImg.setNestedScrollingEnabled(false);
        imageAdapter = new ImageUrlAdapter(R.layout.item_img, imagePaths);
        // Both fields point to the same adapter at first; imageAdapter may be swapped later while
        // pathsAdapter keeps this one.
        pathsAdapter = imageAdapter;
        rvImg.setAdapter(imageAdapter);

        // One DecimalInputFilter instance is shared by all five price and quantity fields, the
        // quantity field included.
        DecimalInputFilter decimalInputFilter = new DecimalInputFilter();
        InputFilter[] filters = new InputFilter[]{decimalInputFilter};
        etShopGroupPrice.setFilters(filters);
        etShopUnitPrice.setFilters(filters);
        tvShopTotalPrice.setFilters(filters);

        etShopNum.setFilters(filters);//商品数量
        etShopShippingCosts.setFilters(filters);//运费

        // 判断输入内容，是否可以点击发布
        InputWatcher inputWatcher = new InputWatcher();
        etShopName.addTextChangedListener(inputWatcher);
        etShopGroupPrice.addTextChangedListener(inputWatcher);
        etShopNum.addTextChangedListener(inputWatcher);
        etShopUnitPrice.addTextChangedListener(inputWatcher);
        tvShopName.addTextChangedListener(inputWatcher);
        etShopGroupPeopleNum.addTextChangedListener(inputWatcher);
        etProductBrand.addTextChangedListener(inputWatcher);
        etProductType.addTextChangedListener(inputWatcher);
        // Tapping an image builds a viewer list from every entry in imagePaths and opens
        // ShowIMGActivity at the tapped position. A tap that ClickUtils.isFastClick reports as
        // fast is ignored.
        imageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) return;
                ArrayList<PhotoVideoModel> list = new ArrayList<>();
                for (String imgUrl : imagePaths) {
                    PhotoVideoModel photoVideoModel = new PhotoVideoModel();
                    photoVideoModel.url = imgUrl;
                    list.add(photoVideoModel);
                }
                ShowIMGActivity showIMGActivity = ShowIMGActivity.newInstance(context, getActivity().getSupportFragmentManager());
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("list", list);
                showIMGActivity.setArguments(bundle);
                showIMGActivity.show(getActivity().getSupportFragmentManager(), "", true);
            }
        });

        // A long press opens the up/down/insert/delete menu for the pressed position.
        imageAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                showItemMenu(position);
                return false;
            }
        });
    }

    // 显示图片选项菜单
    private void showItemMenu(final int position) {
        // The four labels map in order to tv_first through tv_four, which the switch below
        // handles.
        final ChoicePopup choicePopup = new ChoicePopup(getActivity(), "上移", "下移", "插入", "删除");
        choicePopup.showAnim(null);
        choicePopup.show();
        choicePopup.setListener(new ChoicePopup.ChoiceClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_first:
                        moveItem(TYPE_ONE, position);
                        break;
                    case R.id.tv_second:
                        moveItem(TYPE_TWO, position);
                        break;
                    case R.id.tv_third:
                        // Remembers where to insert, then opens the multi-picker with the camera
                        // on, up to 9 images and nothing preselected; onActivityResult places the
                        // result after this position.
                        selectedImagePosition = position;
                        MultiImageSelector selector10 = MultiImageSelector.create(getActivity());
                        selector10.showCamera(true);
                        selector10.count(9);
                        selector10.multi();
                        selector10.origin(new ArrayList<String>());
                        selector10.start(SendDealFragment.this, REQUEST_INSERT_IMAGE);
                        break;
                    case R.id.tv_four:
                        // Removes by the position captured when the menu opened, then redraws the
                        // whole list so every later row shows its new index.
                        imagePaths.remove(position);
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    // 移动一个条目
    public void moveItem(int type, int fromPosition) {
        // Up targets fromPosition - 1 and down targets fromPosition + 1. With 3 images, choosing
        // down on index 2 gives 3, which fails isValidIndex and shows the bottom toast. The swap
        // loops move the item by adjacent swaps, which here is always a single swap.
        int toPosition = (type == TYPE_ONE ? fromPosition - 1 : fromPosition + 1);
        if (isValidIndex(fromPosition) && isValidIndex(toPosition)) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(imagePaths, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(imagePaths, i, i - 1);
                }
            }
            // Only the moved pair is animated instead of rebinding every row.
            imageAdapter.notifyItemMoved(fromPosition, toPosition);
        } else {
            if (type == TYPE_ONE) {
                ToastUtils.showToast("已到最顶部！");
            } else {
                ToastUtils.showToast("已到最底部！");
            }
        }
    }

    // 检查索引是否有效
    private boolean isValidIndex(int index) {
        return index >= 0 && index < imagePaths.size();
    }

    /**
     * Product type opens SelectorGoodsLabelAty with request code 1. The fixed-product row passes
     * goodsList, an ArrayList, as a Serializable extra to ProductListAty.
     */
    @OnClick({R.id.tv_add_picture, R.id.lay_product_type, R.id.lay_guding_shop})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_add_picture:
                pickImages();
                break;
            case R.id.lay_product_type:
                Intent productIntent = new Intent(getActivity(), SelectorGoodsLabelAty.class);
                productIntent.putExtra("type", 1);
                productIntent.putExtra("memberId", memberId);
                startActivityForResult(productIntent, 1);
                break;
            case R.id.lay_guding_shop:
                startActivityForResult(new Intent(getActivity(), ProductListAty.class).putExtra("produstList", (Serializable) goodsList), REQUEST_PRODUCT_LIST);
                break;
        }
    }

    /**
     * Called by the host. Checks run in order and stop at the first failing one with a toast:
     * picked product name, unit price and quantity, then the group rules (only when productType is
     * 0, groupType is not 1 and a group price is filled), then price and quantity minimums, then
     * images.
     */
    public void submit() {
        if (isSpecifiedProduct == 1 && groupType != 1) {
            if (TextUtils.isEmpty(tvShopName.getText())) {
                ToastUtils.showToast("请先补全发布信息");
                return;
            }
        }
        if (productType == 0) {
            if (TextUtils.isEmpty(etShopUnitPrice.getText()) ||
                    TextUtils.isEmpty(etShopNum.getText())) {
                ToastUtils.showToast("请先补全发布信息");
                return;
            }

            if (TextUtils.isEmpty(etShopGroupPrice.getText())) {  // 没填拼团价格
            } else {
                if (groupType == 1) {

                } else {
                    if (TextUtils.isEmpty(etShopGroupPeopleNum.getText())) {
                        ToastUtils.showToast("请先补全发布信息");
                        return;
                    } else {
                        // Fields are parsed as numbers here, so they must hold numeric text.
                        // Example: group price 12 with unit price 10 fails with the
                        // higher-than-unit-price toast; group price 8 passes on to the zero check.
                        if (Double.parseDouble(etShopGroupPrice.getText().toString()) > Double.parseDouble(etShopUnitPrice.getText().toString())) {
                            ToastUtils.showToast("团购价不能高于单价");
                            return;
                        } else if (Double.parseDouble(etShopGroupPrice.getText().toString()) == 0) {
                            ToastUtils.showToast("团购价不能为0");
                            return;
                        }
                        // A group needs at least 2 people: 1 is rejected and 2 passes.
                        if (Integer.parseInt(etShopGroupPeopleNum.getText().toString()) < 2) {
                            ToastUtils.showToast("拼团人数最少为2");
                            return;
                        }
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(etShopUnitPrice.getText()) ||
                    TextUtils.isEmpty(etShopNum.getText())) {
                ToastUtils.showToast("请先补全发布信息");
                return;
            }
        }

        // Unit price 0.005 is rejected and 0.01 passes; a quantity that parses to 0 is rejected
        // next.
        if (Double.parseDouble(etShopUnitPrice.getText().toString()) < 0.01) {
            ToastUtils.showToast("单价最少为0.01元");
            return;
        }
        if (Double.parseDouble(etShopNum.getText().toString()) == 0) {
            ToastUtils.showToast("商品数量不能为0");
            return;
        }

        // Catalog images are already remote, so they are packed into a JSON array string, two URLs
        // giving a two-element array, and published at once without the loading dialog.
        if (productImgUrls != null && !productImgUrls.isEmpty()) {
            // 无需上传图片
            JSONArray result = new JSONArray();
            for (int i = 0; i < productImgUrls.size(); i++) {
                result.put(productImgUrls.get(i));
            }
            String resultImgUrl = productImgUrls.get(0);
            publishProduct(result.toString());
        } else {
            // Without catalog images, at least one local image is required before anything is
            // uploaded.
            if (imagePaths == null || imagePaths.isEmpty()) {
                ToastUtils.showToast("请添加商品图片!");
                return;
            }
            // 需要上传图片
            if (loadingDialog != null) {
                loadingDialog.show();
            } else {
                loadingDialog = new LoadingDialog(getActivity())
                        .setLoadingText("发布交易中...")
                        .setInterceptBack(true);
                loadingDialog.show();
            }
            // Starts the chain compressAndUpload → requestUploadToken → uploadImages →
            // messageHandler → publishProduct.
            uploadedUrls.clear();
            compressAndUpload(imagePaths);
        }
    }

    // 选择图片
    private void pickImages() {
        // Each pick allows up to 9 images, and the result is appended to imagePaths, so several
        // picks can add up to more than 9.
        MultiImageSelector selector6 = MultiImageSelector.create(getActivity());
        selector6.showCamera(true);
        selector6.count(9);
        selector6.multi();
        selector6.origin(new ArrayList<String>());
        selector6.start(this, REQUEST_PICK_IMAGE);
    }

    /**
     * For each fee entry: feeType 0 sets the technical fee text, feeType 1 (productType 0) or 2
     * (productType 1) sets the freeze rate. The value column follows groupType, and later entries
     * overwrite earlier ones.
     */
    private void loadServiceFee() {
        OkGo.post(ApiUrls.SERVICE_FEE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ServiceFeeModel serviceFeeModel = new Gson().fromJson(response.body(), ServiceFeeModel.class);
                        for (int i = 0; i < serviceFeeModel.getData().size(); i++) {
                            if (serviceFeeModel.getData().get(i).getFeeType() == 0) {      //技术服务费
                                if (groupType == 1) {
                                    tv_service_fee.setText("发布交易需要交纳技术服务费" + serviceFeeModel.getData().get(i).getPersonalValue() + "美钻");
                                } else if (groupType == 2) {
                                    tv_service_fee.setText("发布交易需要交纳技术服务费" + serviceFeeModel.getData().get(i).getC2CValue() + "美钻");
                                } else if (groupType == 3) {
                                    tv_service_fee.setText("发布交易需要交纳技术服务费" + serviceFeeModel.getData().get(i).getB2CValue() + "美钻");
                                }
                            }
                            if (serviceFeeModel.getData().get(i).getFeeType() == 1 && productType == 0) {     //单个商品冻结
                                if (groupType == 1) {
                                    // The rate string is parsed as a float and multiplied by 100;
                                    // for example "0.5" becomes 50.0 and shows as 单个商品冻结50.0%美钻.
                                    tvZbj.setText("单个商品冻结" + Float.parseFloat(serviceFeeModel.getData().get(i).getPersonalValue()) * 100 + "%美钻");
                                } else if (groupType == 2) {
                                    tvZbj.setText("单个商品冻结" + Float.parseFloat(serviceFeeModel.getData().get(i).getC2CValue()) * 100 + "%美钻");
                                } else if (groupType == 3) {
                                    tvZbj.setText("单个商品冻结" + Float.parseFloat(serviceFeeModel.getData().get(i).getB2CValue()) * 100 + "%美钻");
                                }
                            }
                            if (serviceFeeModel.getData().get(i).getFeeType() == 2 && productType == 1) {     //单个商品冻结金
                                if (groupType == 1) {
                                    tvZbj.setText("单个商品冻结" + Float.parseFloat(serviceFeeModel.getData().get(i).getPersonalValue()) * 100 + "%美钻");
                                } else if (groupType == 2) {
                                    tvZbj.setText("单个商品冻结" + Float.parseFloat(serviceFeeModel.getData().get(i).getC2CValue()) * 100 + "%美钻");
                                } else if (groupType == 3) {
                                    tvZbj.setText("单个商品冻结" + Float.parseFloat(serviceFeeModel.getData().get(i).getB2CValue()) * 100 + "%美钻");
                                }
                            }
                        }
                    }

                    // Only the superclass handler runs on error, so the fee labels keep whatever
                    // text they had.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    // 商品列表
    private void loadProductList() {
        OkGo.post(ApiUrls.PRODUCT_LIST)
                .params("cid", groupId)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ProductListModel productListModel = new Gson().fromJson(response.body(), ProductListModel.class);

                        isSpecifiedProduct = productListModel.getData().getIsSpecifiedProduct();
                        productType = productListModel.getData().getProductType();
                        if (isSpecifiedProduct == 0) {
                            layNoGuDingShop.setVisibility(View.VISIBLE);
                            layGuDingShop.setVisibility(View.GONE);
                        } else if (isSpecifiedProduct == 1) {
                            layNoGuDingShop.setVisibility(View.GONE);
                            layGuDingShop.setVisibility(View.VISIBLE);
                        }

                        if (productType == 0) {
                            layShopGroupPrice.setVisibility(View.VISIBLE);
                            layShopShippingCosts.setVisibility(View.VISIBLE);
                        } else if (productType == 1) {
                            layShopGroupPrice.setVisibility(View.GONE);
                            layShopShippingCosts.setVisibility(View.GONE);
                        }
                        // Cleared before filling, so repeated loads don't duplicate products
                        // passed on to ProductListAty.
                        goodsList.clear();
                        goodsList.addAll(productListModel.getData().getList());
                        loadServiceFee();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Runs after every edit of a watched field; it updates the total price, the visibility of the
     * group size row and the publish button state.
     */
    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // The total is computed only when both unit price and quantity are non-empty, by
            // passing their text to ScreenUtils.multiply; otherwise the previous total stays.
            if (etShopUnitPrice.length() > 0 &&
                    etShopNum.length() > 0) {
                String price = etShopUnitPrice.getText().toString();
                String num = etShopNum.getText().toString();
                tvShopTotalPrice.setText(ScreenUtils.multiply(price, num) + "");
            }

            // The group size row shows only while a group price is entered.
            if (etShopGroupPrice.length() > 0) {
                layShopGroupPeopleNum.setVisibility(View.VISIBLE);
            } else {
                layShopGroupPeopleNum.setVisibility(View.GONE);
            }
            // A picked product needs name, unit price and quantity; a typed product also needs
            // brand and category. In both branches a filled group price also requires the group
            // size. Images are not checked here, only in submit.
            if (isSpecifiedProduct == 1) {
                if (tvShopName.length() > 0 &&
                        etShopUnitPrice.length() > 0 &&
                        etShopNum.length() > 0) {

                    if (etShopGroupPrice.length() > 0) {
                        if (etShopGroupPeopleNum.length() > 0) {
                            publishListener.setPublishEnabled(true);
                        } else {
                            publishListener.setPublishEnabled(false);
                        }
                    } else {
                        publishListener.setPublishEnabled(true);
                    }
                } else {
                    publishListener.setPublishEnabled(false);
                }

            } else {
                if (etShopName.length() > 0 &&
                        etShopUnitPrice.length() > 0 &&
                        etShopNum.length() > 0 &&
                        etProductBrand.length() > 0 &&
                        etProductType.length() > 0) {

                    if (etShopGroupPrice.length() > 0) {
                        if (etShopGroupPeopleNum.length() > 0) {
                            publishListener.setPublishEnabled(true);
                        } else {
                            publishListener.setPublishEnabled(false);
                        }
                    } else {
                        publishListener.setPublishEnabled(true);
                    }
                } else {
                    publishListener.setPublishEnabled(false);
                }

            }
        }
    }

    // 提示对话框
    private void showAlertDialog(String msg) {
        // Shows a single-button notice dialog titled 温馨提示; publishTrade uses it for the
        // insufficient-balance message.
        new com.bigkoo.alertview.AlertView("温馨提示", msg, null, new String[]{"知道了"}, null, getActivity(), com.bigkoo.alertview.AlertView.Style.Alert, null).show();
    }

    /**
     * The host implements this to turn its publish control on or off.
     */
    public interface PublishStateListener {
        void setPublishEnabled(boolean enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch ignores a null data Intent, as when the picker returns without a result.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_IMAGE) {
            if (null != data) {
                // New picks go to the end of the list, after any images already chosen.
                imagePaths.addAll(data.getStringArrayListExtra("select_result"));
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_PRODUCT_LIST) { //选择商品列表
            if (null != data) {
                // The picked product's name always fills tvShopName. For a fixed product with
                // images, the list switches to a new adapter over productImgUrls and the add
                // button hides; this adapter only opens the viewer and has no long-press menu.
                GoodsTradingModel goodsTradingModel = (GoodsTradingModel) data.getSerializableExtra("goodsTradingModel");
                List<String> imgUrls = goodsTradingModel.getProductImgUrlList();
                tvShopName.setText(goodsTradingModel.getProductName());
                if (isSpecifiedProduct == 1) {
                    if (imgUrls != null && !imgUrls.isEmpty()) {
                        tvAddPicture.setVisibility(View.GONE);
                        productImgUrls.clear();
                        productImgUrls.addAll(goodsTradingModel.getProductImgUrlList());
                        imageAdapter = null;
                        imageAdapter = new ImageUrlAdapter(R.layout.item_img, productImgUrls);
                        rvImg.setAdapter(imageAdapter);
                        imageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                                if (ClickUtils.isFastClick()) return;
                                ArrayList<PhotoVideoModel> list = new ArrayList<>();
                                for (String imgUrl : productImgUrls) {
                                    PhotoVideoModel photoVideoModel = new PhotoVideoModel();
                                    photoVideoModel.url = imgUrl;
                                    list.add(photoVideoModel);
                                }
                                ShowIMGActivity showIMGActivity = ShowIMGActivity.newInstance(context, getActivity().getSupportFragmentManager());
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                bundle.putSerializable("list", list);
                                showIMGActivity.setArguments(bundle);
                                showIMGActivity.show(getActivity().getSupportFragmentManager(), "", true);
                            }
                        });
                    } else {
                        //无图片
                        productImgUrls.clear();
                        imagePaths.clear();
                        imageAdapter = pathsAdapter;
                        rvImg.setAdapter(imageAdapter);
                        imageAdapter.notifyDataSetChanged();
                        tvAddPicture.setVisibility(View.VISIBLE);
                    }
                } else if (isSpecifiedProduct == 0) {
                    tvAddPicture.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == REQUEST_INSERT_IMAGE) {
            if (null != data) {    // 插入数据到指定位置
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                // Inserts after the remembered index: with [a, b, c], inserting x and y after
                // index 0 gives [a, x, y, b, c].
                imagePaths.addAll(selectedImagePosition + 1, path);
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1) {
            if (null != data) {
                classificationId = data.getStringExtra("classificationId");
                classificationName = data.getStringExtra("classificationName");
                categoryId = data.getStringExtra("categoryId");
                categoryName = data.getStringExtra("categoryName");
                etProductType.setText(categoryName);
            }
        }
    }


    //压缩图片并上传
    private void compressAndUpload(ArrayList<String> submitImages) {
        int maxSize = 200;
        final ArrayList<TImage> images = buildImageItems(submitImages,
                TImage.FromType.OTHER);
        final org.devio.takephoto.compress.CompressConfig configuration = new org.devio.takephoto.compress.CompressConfig.Builder()
                .setMaxSize(maxSize * 1024)
                .enableReserveRaw(true)
                .create();

        org.devio.takephoto.compress.CompressImageImpl.of(getActivity(), configuration, images, new org.devio.takephoto.compress.CompressImage.CompressListener() {
                    @Override
                    public void onCompressSuccess(ArrayList<TImage> compressedImages) {
                        requestUploadToken(compressedImages);

                    }

                    @Override
                    public void onCompressFailed(ArrayList<TImage> original, String e) {
                        HttpLogger.logWarn("onCompressFailed", e);
                        dismissLoading();
                    }
                })
                .compress();
    }

    /**
     * 请求获取上传Token
     */
    private void requestUploadToken(final ArrayList<TImage> images) {
        OkGo.post(ApiUrls.UPLOAD_TOKEN)
                .tag(this)
                .params("type", tokenType)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response
                                        .body());
                                boolean result = jsonObject
                                        .optBoolean("success");
                                if (result) {
                                    String accessToken = jsonObject
                                            .optJSONObject("data")
                                            .optString("access");
                                    String secretToken = jsonObject
                                            .optJSONObject("data")
                                            .optString("secret");
                                    String securitytoken = jsonObject
                                            .optJSONObject("data")
                                            .optString("securitytoken");
                                    ObsConfig.accessKey = accessToken;
                                    ObsConfig.secretKey = secretToken;
                                    ObsConfig.securityToken = securitytoken;
                                    // 上传图片
                                    uploadImages(images);
                                } else {
                                    dismissLoading();
                                    ToastUtils.showToast("发布失败,请重试!");
                                }
                            } catch (JSONException e) {

                                e.printStackTrace();
                                dismissLoading();
                                ToastUtils.showToast("发布失败,请重试!");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * Treats the list as a queue: it uploads the head, removes it when the upload succeeds and
     * calls itself again. Heads with an empty path or a missing file are dropped without
     * uploading. Example: three images with the second file missing give two uploads, two URLs,
     * and OP_INSERT after the second upload.
     */
    private void uploadImages(final ArrayList<TImage> images) {
        if (images.size() <= 0) {
            return;
        }
        String imagePath = images.get(0).getCompressPath();
        if (TextUtils.isEmpty(imagePath)) {
            images.remove(0);
            uploadImages(images);
            return;
        }

        File file = new File(imagePath);
        if (!file.exists()) {
            images.remove(0);
            uploadImages(images);
            return;
        }
        // The destination prefix is "product/" plus the static SendDealAty.shopId.
        ObsSimpleUploader uploader = new ObsSimpleUploader(imagePath, 13, "product/" + SendDealAty.shopId);
        uploader.setListener(new ObsSimpleUploader.ObsSimpleUploadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String url) {
                images.remove(0);
                HttpLogger
                        .logWarn("onSuccess：：：：", "onSuccess::上传成功！");
                uploadedUrls.add(url);
                // OP_INSERT is sent when this success empties the queue; the recursive call that
                // follows then returns at once on the empty list.
                if (images.size() == 0) {
                    messageHandler.sendEmptyMessage(OP_INSERT);
                }
                uploadImages(images);
            }

            @Override
            public void onError(ObsException error) {
                // An error stops the chain: the remaining images stay queued and the handler only
                // closes the dialog.
                messageHandler.sendEmptyMessage(MSG_UPLOAD_FAILED);
            }
        });
        uploader.start4();
    }

    /**
     * Built without an explicit Looper, so messages are handled on the thread that creates the
     * fragment; upload callbacks go through it so publishing and dialog work run there.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case OP_INSERT: // 发布
                    // URLs go into the array in upload order, which follows the order of
                    // imagePaths.
                    JSONArray result = new JSONArray();
                    for (int i = 0; i < uploadedUrls.size(); i++) {
                        result.put(uploadedUrls.get(i));
                    }
                    publishProduct(result.toString());
                    break;
                case MSG_UPLOAD_FAILED:
                    dismissLoading();
                    break;
                default:
                    return false;
            }
            return true;
        }
    });

    /**
     * Posts a trade using the same product-name rule as publishProduct. If the result is true, it
     * returns transInfo to the host with RESULT_OK and finishes. The insufficient-balance message
     * is replaced by a notice worded for personal or group publishing; other messages show as a
     * toast.
     */
    private void publishTrade(String img, String imgUrls) {
        String productName = "";
        if (isSpecifiedProduct == 0) {
            productName = etShopName.getText().toString();
        } else if (isSpecifiedProduct == 1) {
            productName = tvShopName.getText().toString();
        }
        OkGo.post(ApiUrls.PUBLISH_TRADE)
                .params("groupType", groupType)
                .params("groupId", groupId)
                .params("creator", UserModel.getUserModel().getMemberId())
                .params("seller", UserModel.getUserModel().getMemberId())
                .params("buyer", "")
                .params("transInfoType", transInfoType)
                .params("productType", productType)
                .params("productCategoryId", "")//商品分类id
                .params("productId", "")
                .params("productName", productName)
                .params("productModelDesc", etShopFormat.getText().toString())
                .params("productPrice", etShopUnitPrice.getText().toString())
                .params("groupPrice", etShopGroupPrice.getText().toString())
                .params("groupNum", etShopGroupPeopleNum.getText().toString())
                .params("supplyOrPurchaseQuantity", etShopNum.getText().toString())
                .params("availableSupplyOrPurchaseQuantity", etShopNum.getText().toString())
                .params("freight", etShopShippingCosts.getText().toString())//运费
                .params("productDescribe", etWordDescription.getText().toString())
                .params("img", img)
                .params("imgUrls", imgUrls)
                .params("outAccountId", UserModel.getUserModel().getAccountId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            JSONObject dataJSONObject = jsonObject
                                    .optJSONObject("data");
                            boolean success = jsonObject
                                    .optBoolean("success");
                            if (success) {
                                if (dataJSONObject.optBoolean("result")) {
                                    JSONObject transInfo = dataJSONObject
                                            .optJSONObject("transInfo");
                                    ToastUtils.showToast("发布成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("transInfo", transInfo.toString());
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                } else {
                                    if (dataJSONObject.optString("msg").equals("扣除服务费失败,余额不足")) {
                                        String msgStr = "";
                                        if (groupType == 1) {
                                            msgStr ="扣除服务费失败,余额不足";
                                        } else {
                                            msgStr ="群主钱包余额不足，无法发布，请联系群主";
                                        }
                                        showAlertDialog(msgStr);
                                    } else {
                                        ToastUtils.showToast(dataJSONObject.optString("msg").trim());
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * 发布我的交易
     */
    private void publishProduct(String imgs) {
        String name = "";
        if (isSpecifiedProduct == 0) {
            name = etShopName.getText().toString();
        } else if (isSpecifiedProduct == 1) {
            name = tvShopName.getText().toString();
        }

        // An empty shipping cost is sent as "0" rather than an empty string.
        String shopShippingCosts = etShopShippingCosts.getText().toString().trim();
        if (StringUtils.isEmpty(shopShippingCosts)) {
            shopShippingCosts = "0";
        }
        OkGo.post(ApiUrls.PUBLISH_PRODUCT)
                .params("shopName", StringUtils.isEmpty(SendDealAty.shopName) ? "" : SendDealAty.shopName)
                .params("shopId", StringUtils.isEmpty(SendDealAty.shopId) ? "" : SendDealAty.shopId)
                .params("memberId", memberId)
                .params("productType", productType)
                .params("productName", name)
                .params("brand", etProductBrand.getText().toString().trim())
                .params("salesPrice", etShopUnitPrice.getText().toString().trim())
                .params("specifications", etShopFormat.getText().toString().trim())
                .params("groupPersonNum", etShopGroupPeopleNum.getText().toString().trim())
                .params("groupPrice", etShopGroupPrice.getText().toString().trim())
                .params("stock", etShopNum.getText().toString().trim())
                .params("postFree", shopShippingCosts)
                .params("productDesc", etWordDescription.getText().toString().trim())
                .params("buyingLinkUrl", etProductLink.getText().toString().trim())
                .params("inventoryCoding", etInventoryCode.getText().toString().trim())
                .params("productImgs", imgs)
                .params("longitude", StringUtils.isEmpty(SendDealAty.longitude) ? "0" : SendDealAty.longitude)
                .params("latitude", StringUtils.isEmpty(SendDealAty.latitude) ? "" : SendDealAty.latitude)
                .params("cid", classificationId)
                .params("catName", classificationName)
                .params("columnId", categoryId)
                .params("columnName", categoryName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog closes first, so it is gone whatever the response holds.
                        dismissLoading();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body());
                            boolean success = jsonObject
                                    .optBoolean("success");

                            if (success) {
                                ToastUtils.showToast(jsonObject.optString("data"));
                                RefreshEvent refreshEvent = new RefreshEvent();
                                refreshEvent.refresh = true;
                                EventBus.getDefault().post(refreshEvent);
                                getActivity().finish();
                            } else {
                                ToastUtils.showToast(jsonObject.optString("message").trim());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with ClassCastException unless the host activity implements PublishStateListener.
        publishListener = (PublishStateListener) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open loading dialog so it does not outlive the fragment.
        dismissLoading();
    }

    /**
     * Sets the dialog to null after closing it, so it can be called more than once and the next
     * submit builds a new one.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    private boolean isNotNull(Object obj) {
        return obj != null;
    }

}
