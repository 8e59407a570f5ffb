/*
 * Shared by the seller's order screens. load fetches one order's detail through
 * ApiService.queryOrderDetail on an IO thread and hands the data to a callback on the main thread;
 * change runs a prepared order-changing call the same way and, on success, refreshes the order
 * lists; show copies an order's fields into whatever matching views a layout holds. Screens call
 * load, then show with the result, and later change with a call built by applyReturn or
 * ApiService. A failed reply in either request ends in a toast, and the callback is not run.
 */
package com.bridelia.net.activity.grouporder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.OrderJsonModel;
import com.bridelia.net.model.QueryOrderModel;
import com.bridelia.net.model.Response;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.model.WaiteGroupBuyDetailModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.CommonUtils;
import com.bridelia.net.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

/**
 * What the order screens share: an order's detail loaded by its id (mxOrder/queryOrder, as the
 * order lists query), and its values shown in the views of an order layout that hold them.
 */
public final class OrderViews {

    /** Told the order loaded. */
    public interface OnOrder {
        void onOrder(WaiteGroupBuyDetailModel.Data order);
    }

    private OrderViews() {
    }

    /** Loads the order as the seller ("sale") or the buyer ("buy") sees it. */
    public static void load(final Context context, String orderId, String key, final OnOrder then) {
        // The id goes into both orderId and serialNumber, so the same string is sent under both
        // keys of the JSON request body.
        QueryOrderModel.QueryOrderRequestParams params = new QueryOrderModel.QueryOrderRequestParams();
        params.memberId = UserModel.getUserModel().getMemberId();
        params.key = key;
        params.orderId = orderId;
        params.serialNumber = orderId;
        // Work runs on the IO scheduler and results come back on the Android main thread, so the
        // callbacks may touch views directly.
        ApiClient.getInstance().create(ApiService.class).queryOrderDetail(JSON.toJSONString(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<WaiteGroupBuyDetailModel>() {
            @Override
            public void onNext(WaiteGroupBuyDetailModel model) {
                // The callback runs only for a success reply that carries data; otherwise the
                // reply's message is shown, or 订单获取失败 when it is empty.
                if (model.success && model.data != null) {
                    then.onOrder(model.data);
                } else {
                    ToastUtils.show(context, TextUtils.isEmpty(model.message) ? "订单获取失败" : model.message);
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * Sends a change of an order (cancel, refund, arbitration, receipt); once done it is told, the
     * order lists load again and then runs; else the reply's message is shown.
     */
    public static void change(final Context context, io.reactivex.Observable<? extends Response> call, final String doneMessage, final Runnable then) {
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Response>() {
            @Override
            public void onNext(Response model) {
                // On success the order is: toast, then the RefreshEvent with refreshOrders set,
                // then the runnable, so a runnable that finishes the screen does so after the
                // lists are told to reload. A failed reply shows its message, or 操作失败, and skips
                // the runnable.
                if (model.success) {
                    ToastUtils.show(context, doneMessage);
                    RefreshEvent event = new RefreshEvent();
                    event.refreshOrders = true;
                    EventBus.getDefault().post(event);
                    then.run();
                } else {
                    ToastUtils.show(context, TextUtils.isEmpty(model.message) ? "操作失败" : model.message);
                }
            }

            @Override
            public void a(Throwable e) {
                // Only the connect-failure toast is shown here; the runnable is not run.
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    /** An order's refund, refusal or arbitration ("flag") with its reasons. */
    public static io.reactivex.Observable<? extends Response> applyReturn(String orderId, String flag, OrderJsonModel json) {
        // The reasons are serialised with fastjson and passed along with orderId and flag; callers
        // in this package pass "2" when agreeing to a refund and "3" when refusing it.
        return ApiClient.getInstance().create(ApiService.class).applyReturn(orderId, flag, JSON.toJSONString(json));
    }

    /** Shows the order's values in those of the order layouts' views that root holds. */
    public static void show(View root, WaiteGroupBuyDetailModel.Data order) {
        // text and visible skip ids a layout lacks, so the same call serves each order layout, and
        // null values print as empty text.
        text(root, R.id.tv_address_name, order.addresseeName);
        text(root, R.id.tv_address_phone, order.addresseePhone);
        text(root, R.id.tv_address_address, order.addresseeDetailed);
        text(root, R.id.tv_nick_name, order.memberName);
        text(root, R.id.tv_trade_way, tradeWay(order.sendType));
        text(root, R.id.tv_shop_name, order.productName);
        text(root, R.id.tv_shop_sku, order.productPropertySpecValue);
        text(root, R.id.tv_product_price, money(order.productPrice));
        // The quantity is joined after an "x", so 2 shows as x2.
        text(root, R.id.tv_product_num, "x" + order.productNum);
        text(root, R.id.tv_express_fee, money(order.deliveryFee));
        text(root, R.id.tv_product_fee, money(order.totalAmount));
        // The paid total falls back to totalAmount when payAmount is null: with payAmount null and
        // totalAmount "99", the row shows ￥ followed by 99 as formatMoney formats it.
        text(root, R.id.tv_pay_totall, money(order.payAmount != null ? order.payAmount : order.totalAmount));
        text(root, R.id.tv_order_num, order.orderId);
        text(root, R.id.tv_pay_way, order.payType);
        text(root, R.id.tv_pay_time, order.payTime);
        text(root, R.id.tv_deliver_time, order.sendTime);
        text(root, R.id.tv_sign_time, order.signTime);
        text(root, R.id.tv_refund_time_start, order.refundApplyTime);
        text(root, R.id.tv_refund_time, order.refundTime);
        text(root, R.id.tv_express_name, order.expressName);
        text(root, R.id.tv_express_num, order.waybillNumber);
        text(root, R.id.tv_refund_reason, order.returnReason);
        text(root, R.id.tv_refuse_reason, order.refuseReason);
        text(root, R.id.tv_arbitration_reason, order.arbitrateCause);
        text(root, R.id.tv_arbitration_result_reason, order.arbitrateResult);
        View image = root.findViewById(R.id.simple_order);
        // The image is set only when the view is a SimpleDraweeView and the order has an image
        // URL.
        if (image instanceof SimpleDraweeView && order.productImg != null) {
            ((SimpleDraweeView) image).setImageURI(order.productImg);
        }
        // Each optional row is hidden when its value is null or empty; for example, an order with
        // no signTime hides ll_sign_time.
        visible(root, R.id.ll_deliver_time, order.sendTime);
        visible(root, R.id.ll_sign_time, order.signTime);
        visible(root, R.id.ll_refund_time, order.refundTime);
        visible(root, R.id.ll_refund_time_start, order.refundApplyTime);
        visible(root, R.id.ll_express_name, order.expressName);
        visible(root, R.id.rl_express_num, order.waybillNumber);
    }

    /** How the order reaches the buyer, by its sendType. */
    public static String tradeWay(String sendType) {
        // Example: "2" gives 到店自取; null or any value other than "1", "2" or "3" gives an empty
        // string, so the trade-way row shows blank.
        if ("1".equals(sendType)) return "快递发货";
        if ("2".equals(sendType)) return "到店自取";
        if ("3".equals(sendType)) return "送货上门";
        return "";
    }

    private static String money(String amount) {
        // A null amount gives empty text rather than a bare currency sign.
        return amount == null ? "" : "￥" + CommonUtils.formatMoney(amount);
    }

    private static void text(View root, int id, String value) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : value);
        }
    }

    private static void visible(View root, int id, String value) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        }
    }
}
