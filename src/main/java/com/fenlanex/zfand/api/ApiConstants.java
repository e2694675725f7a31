/*
 * Builds every backend request URL once, when the class is loaded, by joining one shared base
 * address with a fixed path. Each field name is its path with the slashes turned into underscores,
 * so address_delete is the base plus address/delete and jtk_order_list is the base plus
 * jtk/order/list. getOrderDetail is the only one that also carries the start of a query. All
 * fields are final, so callers read these strings as they are and add only what a field itself
 * expects, such as the order id.
 */
package com.fenlanex.zfand.api;

/**
 * Request addresses. Every URL is the base address plus a path. The base address comes from the
 * system property "zfand.api.base" (it must end with '/'), default the local backend.
 * getOrderDetail is a prefix: the order id is appended to it.
 */
public class ApiConstants {

    /**
     * The property is read only once, while the class initialises, so setting it later changes
     * none of these URLs. This line must stay above the path constants. Static fields initialise
     * in text order, and BASE_URL is not a compile-time constant, so if it were declared below
     * them they would be built while it is still null and every path would start with the text
     * null.
     */
    public static final String BASE_URL = System.getProperty("zfand.api.base", "http://127.0.0.1:8080/");

    /**
     * Plain concatenation adds no separator, which is why the base must end with '/'. A base
     * ending in 8080 without the slash would give 8080address/delete.
     */
    public static final String address_delete = BASE_URL + "address/delete";
    public static final String address_list = BASE_URL + "address/list";
    public static final String address_sava = BASE_URL + "address/sava";
    public static final String album_tbk_detail = BASE_URL + "album/tbk/detail";
    public static final String bindAlipay = BASE_URL + "bindAlipay";
    public static final String bindAlipay_sms = BASE_URL + "bindAlipay/sms";
    public static final String bindAlipay_sms_smsCheck = BASE_URL + "bindAlipay/sms/smsCheck";
    public static final String bindPhone = BASE_URL + "bindPhone";
    public static final String bindPhone_sms = BASE_URL + "bindPhone/sms";
    public static final String bindPhone_sms_smsCheck = BASE_URL + "bindPhone/sms/smsCheck";
    public static final String card_item = BASE_URL + "card/item";
    public static final String card_list = BASE_URL + "card/list";
    public static final String ddk_album_detail = BASE_URL + "ddk/album/detail";
    public static final String ddk_descx = BASE_URL + "ddk/descx";
    public static final String ddk_hot = BASE_URL + "ddk/hot";
    public static final String ddk_item = BASE_URL + "ddk/item";
    public static final String ddk_like = BASE_URL + "ddk/like";
    public static final String ddk_qrcode = BASE_URL + "ddk/qrcode";
    public static final String ddk_special = BASE_URL + "ddk/special";
    public static final String ddkorder_del = BASE_URL + "ddkorder/del";
    public static final String ddkorder_list = BASE_URL + "ddkorder/list";
    public static final String del_order = BASE_URL + "del/order";
    public static final String deposit_list = BASE_URL + "deposit/list";
    public static final String favorite_add = BASE_URL + "favorite/add";
    public static final String favorite_cancel = BASE_URL + "favorite/cancel";
    public static final String favorite_list = BASE_URL + "favorite/list";
    public static final String feedback = BASE_URL + "feedback";
    public static final String fincl_balance = BASE_URL + "fincl/balance";
    public static final String fincl_index = BASE_URL + "fincl/index";
    public static final String getHighQrcode = BASE_URL + "getHighQrcode";
    public static final String getImages = BASE_URL + "getImages";
    /**
     * This field ends in the start of a query string, so appending an id such as 42 gives the base
     * plus getOrderDetail?id=42. Nothing here encodes the id, so it lands in the query exactly as
     * appended. A further path segment cannot be added after it.
     */
    public static final String getOrderDetail = BASE_URL + "getOrderDetail?id=";
    public static final String getQrcode = BASE_URL + "getQrcode";
    public static final String hongbao_index = BASE_URL + "hongbao/index";
    public static final String hongbao_receive = BASE_URL + "hongbao/receive";
    public static final String invite_details = BASE_URL + "invite/details";
    public static final String invite_index = BASE_URL + "invite/index";
    public static final String jtk_album = BASE_URL + "jtk/album";
    public static final String jtk_channel = BASE_URL + "jtk/channel";
    public static final String jtk_descx = BASE_URL + "jtk/descx";
    public static final String jtk_hot = BASE_URL + "jtk/hot";
    public static final String jtk_item = BASE_URL + "jtk/item";
    public static final String jtk_like = BASE_URL + "jtk/like";
    public static final String jtk_order_del = BASE_URL + "jtk/order/del";
    public static final String jtk_order_list = BASE_URL + "jtk/order/list";
    public static final String jtk_qrcode = BASE_URL + "jtk/qrcode";
    public static final String login_sms = BASE_URL + "login/sms";
    public static final String logout = BASE_URL + "logout";
    public static final String mine_index = BASE_URL + "mine/index";
    public static final String partner_fans = BASE_URL + "partner/fans";
    public static final String partner_frendFans = BASE_URL + "partner/frendFans";
    public static final String partner_index = BASE_URL + "partner/index";
    public static final String partner_myFans = BASE_URL + "partner/myFans";
    public static final String partner_open = BASE_URL + "partner/open";
    public static final String product_ads = BASE_URL + "product/ads";
    public static final String product_info = BASE_URL + "product/info";
    public static final String product_join = BASE_URL + "product/join";
    public static final String product_list = BASE_URL + "product/list";
    public static final String profit_list = BASE_URL + "profit/list";
    public static final String record_list = BASE_URL + "record/list";
    public static final String search_hotkeys = BASE_URL + "search/hotkeys";
    public static final String search_list = BASE_URL + "search/list";
    public static final String shk_cart_list = BASE_URL + "shk/cart/list";
    public static final String shk_exhibit = BASE_URL + "shk/exhibit";
    public static final String shk_item = BASE_URL + "shk/item";
    public static final String shop_index = BASE_URL + "shop/index";
    public static final String shop_index_clipboard = BASE_URL + "shop/index/clipboard";
    public static final String signbonus_handle = BASE_URL + "signbonus/handle";
    public static final String signbonus_info = BASE_URL + "signbonus/info";
    public static final String tbk_special = BASE_URL + "tbk/special";
    public static final String tbkorder_list = BASE_URL + "tbkorder/list";
    public static final String tbkproduct_baokuan = BASE_URL + "tbkproduct/baokuan";
    public static final String tbkproduct_descx = BASE_URL + "tbkproduct/descx";
    public static final String tbkproduct_hot = BASE_URL + "tbkproduct/hot";
    public static final String tbkproduct_item = BASE_URL + "tbkproduct/item";
    public static final String tbkproduct_like = BASE_URL + "tbkproduct/like";
    public static final String user_info = BASE_URL + "user/info";
    public static final String withdraw_cash = BASE_URL + "withdraw/cash";
    public static final String withdraw_list = BASE_URL + "withdraw/list";
    /**
     * Every field is a complete URL apart from getOrderDetail. A new endpoint follows the same
     * pattern, the base plus its path, with the field named after the path.
     */
    public static final String wx_login = BASE_URL + "wx/login";
}
