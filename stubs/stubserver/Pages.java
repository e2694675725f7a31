/*
 * Builds small HTML pages, with the title escaped, for the paths handles() accepts: order details
 * found by orderId or id among every user's undeleted orders, goods looked up on each platform in
 * PLATFORMS order, and fixed help texts chosen by the part after "help/".
 */
package stubserver;

import java.util.Map;

/**
 * Stand-in for the app's backend: the small web pages {@link BackendServer} serves (the order
 * detail page that ApiConstants.getOrderDetail points to, goods and share links, help pages).
 */
final class Pages {

    private final BackendServer s;
    private final Store st;

    Pages(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    static boolean handles(String path) {
        return path.equals("getOrderDetail") || path.equals("goods") || path.startsWith("help/");
    }

    String page(String path, Map<String, String> q) {
        String id = q.containsKey("id") ? q.get("id") : "";
        if (path.equals("getOrderDetail")) {
            for (Store.User u : st.usersById.values()) {
                for (Store.Order o : st.liveOrders(u)) {
                    if (o.orderId.equals(id) || o.id.equals(id)) {
                        return html("订单详情", "<p>订单号：" + esc(o.orderId) + "</p><p>" + esc(o.goods.title)
                                + "</p><p>付款金额：¥" + Store.money2(o.amount) + "</p><p>存款：¥" + Store.money2(o.deposit)
                                + "</p><p>状态：" + new String[]{"待存入", "已存入", "失效"}[Integer.parseInt(o.zfStatus)]
                                + "</p><p>下单时间：" + BackendServer.fmt("%tF %<tT", o.created) + "</p>");
                    }
                }
            }
            return html("订单详情", "<p>订单不存在</p>");
        }
        if (path.equals("goods")) {
            for (String p : Store.PLATFORMS) {
                Store.Goods g = st.goods(p, id);
                if (g != null) {
                    return html(g.title, "<img src=\"" + s.catalog.pic(g) + "\" width=\"160\"><p>" + esc(g.title)
                            + "</p><p>券后价：¥" + Store.money2(g.finalPrice()) + "（原价¥" + Store.money2(g.price)
                            + "，券" + g.coupon + "元）</p><p>月销" + g.sales + "</p>");
                }
            }
            return html("商品", "<p>商品不存在</p>");
        }
        String topic = path.substring("help/".length());
        String text = "what".equals(topic) ? "赚粉存款：购物返利以存款形式存入，按年化收益每日计息。"
                : "how".equals(topic) ? "通过App领券下单，订单结算后返利自动存入赚粉存款。"
                : "know".equals(topic) ? "存款到期后本金与收益转入可用余额，可随时提现到支付宝。"
                : "搜索或浏览商品，领券购买即可获得返利；邀请好友可获得额外奖励。";
        return html("帮助", "<p>" + text + "</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
