/*
 * Opens Alibaba trade pages through the AlibcTrade SDK. A caller passes a display-mode string (H5,
 * TAOBAO, TMALL or AUTO) and a page-type string (one of the *_PAGE constants). The eight-argument
 * showDetailPage turns the first into AlibcShowParams and the second into a page object, attaches
 * the pid as taoke params plus one fixed extra, and calls AlibcTrade.show with a callback that
 * only logs. The two shorter overloads fill in defaults and delegate: the four-argument one uses
 * App.tb_pid as the pid, and the five-argument one passes no WebView or clients.
 */
package com.fenlanex.zfand.utils;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcAddCartPage;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.fenlanex.zfand.base.App;

import java.util.HashMap;

public class AlibcTradeUtils {
    /**
     * Created on the first getInstance call; the class has no instance fields, so any instance
     * behaves the same as another.
     */
    private static AlibcTradeUtils instance = null;

    public static final String H5 = "H5";//显示方式:H5页面
    public static final String TAOBAO = "taobao";//  显示方式:使用手机淘宝显示页面
    public static final String TMALL = "tmall";// 显示方式:使用手机天猫显示页面
    public static final String AUTO = "auto";// 显示方式:自动选择

    /**
     * Keys matched by the second switch in showDetailPage: URL_PAGE, DETAIL_PAGE, SHOP_PAGE and
     * ADD_CART_PAGE pass detailId to the page constructor, while ORDER_PAGE and NEW_CART_PAGE
     * ignore it.
     */
    public static final String URL_PAGE = "url_page";// 根据url打开指定页面
    public static final String DETAIL_PAGE = "detail_page";// 打开指定商品详情页
    public static final String SHOP_PAGE = "shop_apge";// 打开店铺页面
    public static final String ORDER_PAGE = "order_page";// 打开订单页面
    public static final String ADD_CART_PAGE = "add_cart_page";// 打开加购页面
    public static final String NEW_CART_PAGE = "new_cart_page";//打开购物车页面
    private static final String TAG = "AlibcTradeUtils";


    // 单例模式
    public static AlibcTradeUtils getInstance() {
        if (instance == null) {
            instance = new AlibcTradeUtils();
        }
        return instance;
    }

    /**
     * @param activity   上下文环境
     * @param detailId   商品ID或页面url
     * @param show       显示方式
     * @param pageType   页面类型
     */
    public void showDetailPage(final Activity activity, final String detailId,String show, String pageType) {
        // Uses App.tb_pid, the value UserInfoUtils.savaPid stores, as the taoke pid.
        showDetailPage(activity,App.tb_pid,detailId,  show, pageType);
    }

    public void showDetailPage(Activity activity, String pid, final String detailId,String show, String pageType) {
        // Passes null for the WebView, the WebViewClient and the WebChromeClient.
        showDetailPage(activity,pid,detailId,  show, pageType,null,null,null);
    }

    /**
     * @param activity  上下文环境
     * @param detailId  商品ID或页面url
     * @param show      显示方式
     * @param pageType  页面类型
     * @param webView   webview
     * @param client
     * @param chromeClient
     */
    public void showDetailPage(final Activity activity, String pid,final String detailId,String show, String pageType, WebView webView, WebViewClient client, WebChromeClient chromeClient) {
        AlibcShowParams showParams;
        AlibcBasePage alibcBasePage = null;
        // A switch on a String throws NullPointerException when show is null; any unrecognized
        // string reaches default, which builds the same Auto params as AUTO.
        switch (show) {
            case TAOBAO:
                showParams = new AlibcShowParams(OpenType.Native, false);
                // Both native modes open with OpenType.Native; TMALL differs from TAOBAO only in
                // this client type string.
                showParams.setClientType("taobao_scheme");
                break;
            case TMALL:
                showParams = new AlibcShowParams(OpenType.Native, false);
                showParams.setClientType("tmall_scheme");
                break;
            case H5:
                showParams = new AlibcShowParams(OpenType.H5, false);
                break;
            case AUTO:
                showParams = new AlibcShowParams(OpenType.Auto, false);
                break;
            default:
                showParams = new AlibcShowParams(OpenType.Auto, false);
                break;
        }
        // There is no default branch, so an unrecognized pageType leaves alibcBasePage null, and
        // that null is still passed to AlibcTrade.show; a null pageType throws
        // NullPointerException.
        switch (pageType) {
            case URL_PAGE:
                alibcBasePage = new AlibcPage(detailId);
                break;
            case DETAIL_PAGE:
                alibcBasePage = new AlibcDetailPage(detailId);
                break;
            case ORDER_PAGE:
                alibcBasePage = new AlibcMyOrdersPage(0, false);
                break;
            case NEW_CART_PAGE:
                alibcBasePage = new AlibcMyCartsPage();
                break;
            case SHOP_PAGE:
                alibcBasePage = new AlibcShopPage(detailId);
                break;
            case ADD_CART_PAGE:
                alibcBasePage = new AlibcAddCartPage(detailId);
                break;
        }
        // 淘客信息
        HashMap<String, String> exParams = new HashMap<>();
        // The same extra parameter is sent with every call, whatever the page or display mode.
        exParams.put("isv_code", "appisvcode");
        // 绑定Taoke代码
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(pid, "", "");

        // 调用打开页面
        AlibcTrade.show(activity, webView, client, chromeClient, alibcBasePage, showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(TradeResult tradeResult) {
                LogUtils.logi(TAG + " 支付结果订单---> " + tradeResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.logi(TAG + code + " ---> " + msg);
            }
        });
    }
}
