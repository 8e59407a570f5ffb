/*
 * Loads the order named by the "orderId" extra as the seller sees it through OrderViews.load, then
 * renders its courier, waybill number and trace list as a small HTML page in the web view once the
 * reply arrives.
 */
package com.bridelia.net.activity.grouporder;

import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.WaiteGroupBuyDetailModel;

/**
 * 查看物流: where a shipped order ("orderId") is: its courier, its waybill number and the stops
 * the order's detail lists, latest first, as a page.
 */
public class ChaKanWuLiuActivity extends VideoActionBarActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.webView_bang_dan)
    WebView webViewBangDan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cha_kan_wu_liu);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("查看物流");
        // The web view stays blank until the detail loads; on a failed load OrderViews shows a
        // toast and the page is never built.
        OrderViews.load(this, getIntent().getStringExtra("orderId"), "sale", new OrderViews.OnOrder() {
            @Override
            public void onOrder(WaiteGroupBuyDetailModel.Data order) {
                webViewBangDan.loadDataWithBaseURL(null, page(order), "text/html", "utf-8", null);
            }
        });
    }

    /**
     * Each trace becomes one list item, time above text, in the order the model lists them; no
     * traces at all, whether null or empty, gives the single 暂无物流信息 item.
     */
    private static String page(WaiteGroupBuyDetailModel.Data order) {
        StringBuilder html = new StringBuilder("<html><body><p>");
        html.append(escape(order.expressName)).append(" ").append(escape(order.waybillNumber)).append("</p><ul>");
        if (order.traces == null || order.traces.isEmpty()) {
            html.append("<li>暂无物流信息</li>");
        } else {
            for (WaiteGroupBuyDetailModel.Trace trace : order.traces) {
                html.append("<li>").append(escape(trace.time)).append("<br/>").append(escape(trace.context)).append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    /**
     * Null fields print as nothing, and server text is escaped so characters such as < or & show
     * as text instead of markup.
     */
    private static String escape(String text) {
        return text == null ? "" : Html.escapeHtml(text);
    }
}
