/*
 * Answers the app's account, favourites, address, card, feedback, invitation, partner and
 * commission-order requests from the in-memory Store, with register() binding each endpoint name
 * to a handler on BackendServer: pub routes need no session, and user routes read the signed-in
 * account from r.user. Handlers read fields with r.str, change Store state such as the phone
 * index, favourites, addresses and orders, and reply through ok, fail or m maps. A code sent by
 * one SMS route, and written to the server log, must pass st.checkSms in the later login or
 * binding call. Order routes read only liveOrders, and deleting an order just sets its deleted
 * flag.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.m;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.page;
import static stubserver.Store.money2;

/**
 * Stand-in for the app's backend: login and account, favourites, addresses, cards, feedback,
 * invitations and the partner programme, and the commission orders of {@link BackendServer}.
 */
final class AccountApi {

    private static final String[] ORDER_STATE = {"订单付款", "订单结算", "订单失效"};

    private final BackendServer s;
    private final Store st;
    /** WeChat accounts by authorisation code: with no WeChat server to ask, the code stands for the account. */
    private final Map<String, Store.User> wxUsers = new HashMap<>();

    AccountApi(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.pub("login/sms", this::loginSms);
        s.pub("wx/login", this::login);
        s.user("logout", this::logout);
        s.user("user/info", r -> ok(userData(r.user)));
        s.user("mine/index", this::mine);
        s.user("bindPhone/sms", this::bindPhoneSms);
        s.user("bindPhone/sms/smsCheck", this::bindPhoneSmsCheck);
        s.user("bindPhone", this::bindPhone);
        s.user("bindAlipay/sms", this::bindAlipaySms);
        s.user("bindAlipay/sms/smsCheck", this::bindAlipaySmsCheck);
        s.user("bindAlipay", this::bindAlipay);
        s.user("favorite/add", this::favoriteAdd);
        s.user("favorite/cancel", this::favoriteCancel);
        s.user("favorite/list", this::favoriteList);
        s.user("address/list", this::addressList);
        s.user("address/sava", this::addressSave);
        s.user("address/delete", this::addressDelete);
        s.user("card/list", r -> ok(r.user.cards));
        s.user("card/item", this::cardItem);
        s.user("feedback", this::feedback);
        s.user("invite/index", this::inviteIndex);
        s.user("invite/details", this::inviteDetails);
        s.user("getHighQrcode", r -> ok(inviteQr(r.user)));
        s.user("getImages", r -> ok(m("bgImage", Arrays.asList(s.img("poster-1"), s.img("poster-2")),
                "qRcodeUrl", inviteQr(r.user))));
        s.user("partner/index", this::partnerIndex);
        s.user("partner/open", this::partnerOpen);
        s.user("partner/fans", this::partnerFans);
        s.user("partner/myFans", r -> ok(fanRows(page(st.fans(r.user), r, 20))));
        s.user("partner/frendFans", r -> ok(fanRows(page(st.friendFans(r.user), r, 20))));
        s.user("tbkorder/list", r -> orderList(r, "tbk"));
        s.user("ddkorder/list", r -> orderList(r, "ddk"));
        s.user("jtk/order/list", r -> orderList(r, "jtk"));
        s.user("del/order", r -> orderDelete(r, "tbk"));
        s.user("ddkorder/del", r -> orderDelete(r, "ddk"));
        s.user("jtk/order/del", r -> orderDelete(r, "jtk"));
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** UserInfoBean.UserData. */
    Map<String, Object> userData(Store.User u) {
        return m("id", u.id, "nickname", u.nickname, "photo", s.img(u.photo), "phone", u.phone, "alipay", u.alipay,
                "fullname", u.fullname, "vip", u.vip, "money", st.balance(u), "orderCount", st.liveOrders(u).size());
    }

    private String sendSms(String phone) {
        String code = st.issueSms(phone);
        s.log("SMS code for " + phone + ": " + code);
        return code;
    }

    // ---------------------------------------------------------------- login and account

    private Object loginSms(BackendServer.Req r) {
        String phone = r.str("phone");
        if (!isPhone(phone)) {
            return fail(1, "手机号格式不正确");
        }
        sendSms(phone);
        return ok("验证码已发送", null);
    }

    private Object login(BackendServer.Req r) {
        String phone = r.str("phone");
        if (phone.isEmpty() && !r.str("code").isEmpty()) {
            return wxLogin(r.str("code"));
        }
        if (!isPhone(phone)) {
            return fail(1, "手机号格式不正确");
        }
        if (!st.checkSms(phone, r.str("vcode"))) {
            return fail(2, "验证码错误或已过期");
        }
        Store.User u = st.usersByPhone.get(phone);
        if (u == null) {
            u = st.newUser(phone, true);
        }
        return ok("登录成功", st.newToken(u));
    }

    /** WeChat sign-in (WXEntryActivity): a new WeChat account starts without a phone. */
    private Object wxLogin(String code) {
        Store.User u = wxUsers.get(code);
        if (u == null) {
            u = st.newUser("", true);
            st.usersByPhone.remove("");
            u.nickname = "微信用户" + u.id;
            wxUsers.put(code, u);
        }
        return ok("登录成功", st.newToken(u));
    }

    private Object logout(BackendServer.Req r) {
        st.sessions.remove(r.str("token"));
        return ok("已退出登录", null);
    }

    private Object mine(BackendServer.Req r) {
        Store.User u = r.user;
        long[] counts = new long[3];
        List<Store.Order> orders = st.liveOrders(u);
        for (Store.Order o : orders) {
            counts[Integer.parseInt(o.zfStatus)]++;
        }
        orders.sort(Comparator.comparingLong((Store.Order o) -> -o.created).thenComparing(o -> o.id));
        List<Map<String, Object>> newest = new ArrayList<>();
        for (Store.Order o : orders.subList(0, Math.min(3, orders.size()))) {
            newest.add(orderRow(o));
        }
        return ok(m("user", userData(u), "vipNews", s.catalog.links("vipNews", null),
                "personalIcons", s.catalog.links("personalIcons", null), "serviceIcons", s.catalog.links("serviceIcons", null),
                "ysxOrderCount", counts[2], "dcrOrderCount", counts[0], "ycrOrderCount", counts[1], "newOrders", newest));
    }

    private Object bindPhoneSms(BackendServer.Req r) {
        String phone = r.str("phone");
        if (!isPhone(phone)) {
            return fail(1, "手机号格式不正确");
        }
        Store.User owner = st.usersByPhone.get(phone);
        if (owner != null && owner != r.user) {
            return fail(2, "该手机号已绑定其他账号");
        }
        sendSms(phone);
        return ok("验证码已发送", null);
    }

    private Object bindPhoneSmsCheck(BackendServer.Req r) {
        String phone = r.str("phone");
        if (!phone.equals(r.user.phone)) {
            return fail(1, "请验证当前绑定的手机号");
        }
        return st.checkSms(phone, r.str("vcode")) ? ok("验证成功", null) : fail(2, "验证码错误或已过期");
    }

    private Object bindPhone(BackendServer.Req r) {
        Store.User u = r.user;
        String newPhone = r.str("newPhone");
        if (!isPhone(newPhone)) {
            return fail(1, "手机号格式不正确");
        }
        Store.User owner = st.usersByPhone.get(newPhone);
        if (owner != null && owner != u) {
            return fail(2, "该手机号已绑定其他账号");
        }
        if (!st.checkSms(newPhone, r.str("newVcode"))) {
            return fail(3, "新手机号验证码错误或已过期");
        }
        if (!u.phone.isEmpty() && !u.phone.equals(newPhone) && !st.checkSms(u.phone, r.str("vcode"))) {
            return fail(4, "原手机号验证码错误或已过期");
        }
        st.usersByPhone.remove(u.phone);
        u.phone = newPhone;
        st.usersByPhone.put(newPhone, u);
        return ok("绑定成功", null);
    }

    private Object bindAlipaySms(BackendServer.Req r) {
        if (r.user.phone.isEmpty()) {
            return fail(1, "请先绑定手机号");
        }
        sendSms(r.user.phone);
        return ok("验证码已发送", null);
    }

    private Object bindAlipaySmsCheck(BackendServer.Req r) {
        return st.checkSms(r.user.phone, r.str("vcode")) ? ok("验证成功", null) : fail(1, "验证码错误或已过期");
    }

    private Object bindAlipay(BackendServer.Req r) {
        String alipay = r.str("alipay");
        String fullname = r.str("fullname");
        if (alipay.isEmpty() || fullname.isEmpty()) {
            return fail(1, "请填写支付宝账号和真实姓名");
        }
        if (!st.checkSms(r.user.phone, r.str("vcode"))) {
            return fail(2, "验证码错误或已过期");
        }
        r.user.alipay = alipay;
        r.user.fullname = fullname;
        return ok("绑定成功", null);
    }

    // ---------------------------------------------------------------- favourites

    private boolean exists(String type, String folder, String target) {
        String p = Store.platformOf(folder);
        if (p.isEmpty()) {
            return false;
        }
        return "1".equals(type) ? st.goods(p, target) != null : "2".equals(type) && st.album(p, target) != null;
    }

    private Object favoriteAdd(BackendServer.Req r) {
        String type = r.str("type"), folder = r.str("folder"), target = r.str("target");
        if (!exists(type, folder, target)) {
            return fail(1, "收藏的内容不存在");
        }
        if (!st.isFav(r.user, type, folder, target)) {
            Store.Fav f = new Store.Fav();
            f.type = type;
            f.folder = folder;
            f.target = target;
            f.time = System.currentTimeMillis();
            r.user.favs.add(0, f);
        }
        return ok("收藏成功", null);
    }

    private Object favoriteCancel(BackendServer.Req r) {
        String type = r.str("type"), folder = r.str("folder"), target = r.str("target");
        r.user.favs.removeIf(f -> f.type.equals(type) && f.folder.equals(folder) && f.target.equals(target));
        return ok("已取消收藏", null);
    }

    /** TbGoodsBean rows: goods fields for type 1, album title and picture for type 2; platform = folder. */
    private Object favoriteList(BackendServer.Req r) {
        String type = r.str("type");
        List<Store.Fav> favs = new ArrayList<>();
        for (Store.Fav f : r.user.favs) {
            if (f.type.equals(type)) {
                favs.add(f);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Fav f : page(favs, r, 20)) {
            String p = Store.platformOf(f.folder);
            if ("1".equals(type)) {
                Map<String, Object> row = s.catalog.tbRow(st.goods(p, f.target));
                row.put("platform", f.folder);
                out.add(row);
            } else {
                Store.Album a = st.album(p, f.target);
                out.add(m("id", a.id, "title", a.title, "pic", s.img("album-" + a.id), "platform", f.folder,
                        "income", "0.00", "biz30day", "0", "soldQuantity", "0"));
            }
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- addresses, cards, feedback

    private Object addressList(BackendServer.Req r) {
        return ok(r.user.addresses);
    }

    private Object addressSave(BackendServer.Req r) {
        String linkman = r.str("linkman"), phone = r.str("phone"), address = r.str("address");
        if (linkman.isEmpty() || address.isEmpty() || r.str("province").isEmpty()) {
            return fail(1, "请填写完整的收货信息");
        }
        if (!isPhone(phone)) {
            return fail(2, "手机号格式不正确");
        }
        Store.Address a = null;
        String id = r.str("id");
        if (!id.isEmpty() && !"null".equals(id)) {
            for (Store.Address x : r.user.addresses) {
                a = x.id.equals(id) ? x : a;
            }
            if (a == null) {
                return fail(3, "地址不存在");
            }
        } else {
            a = new Store.Address();
            a.id = st.nextId();
            a.userId = r.user.id;
            a.status = "0";
            a.gmtCreate = System.currentTimeMillis();
            r.user.addresses.add(0, a);
        }
        a.linkman = linkman;
        a.phone = phone;
        a.province = r.str("province");
        a.city = r.str("city");
        a.county = r.str("county");
        a.address = address;
        a.gmtUpdate = System.currentTimeMillis();
        return ok("保存成功", a.id);
    }

    private Object addressDelete(BackendServer.Req r) {
        String id = r.str("id");
        return r.user.addresses.removeIf(a -> a.id.equals(id)) ? ok("删除成功", id) : fail(1, "地址不存在");
    }

    private Object cardItem(BackendServer.Req r) {
        for (Store.Card c : r.user.cards) {
            if (c.id.equals(r.str("id"))) {
                return ok(c);
            }
        }
        return fail(1, "卡券不存在");
    }

    private Object feedback(BackendServer.Req r) {
        String text = r.str("text");
        if (text.length() < 5) {
            return fail(1, "反馈内容不能少于5个字");
        }
        r.user.feedback.add(BackendServer.fmt("%tF %<tT %s", System.currentTimeMillis(), text));
        s.log("feedback from user " + r.user.id + ": " + text);
        return ok("感谢您的反馈，我们会尽快处理", null);
    }

    // ---------------------------------------------------------------- invitations and partner

    private double inviteReward(Store.User u) {
        return Store.round2(st.validInvites(u) * st.settings.get("inviteReward").getAsDouble());
    }

    private double fansContribution(List<Store.User> fans) {
        double sum = 0;
        for (Store.User f : fans) {
            sum += st.contribution(f);
        }
        return Store.round2(sum);
    }

    /** The QR image of the user's invitation link, made from the user's id as the goods share links are. */
    private String inviteQr(Store.User u) {
        return s.qrImg("qr-invite-" + u.id, s.baseUrl() + "invite?u=" + u.id);
    }

    private Object inviteIndex(BackendServer.Req r) {
        double reward = inviteReward(r.user);
        double tc = fansContribution(st.fans(r.user));
        return ok(m("count", st.fans(r.user).size(), "deposit", Store.round2(reward + tc), "deposit_yq", reward,
                "deposit_tc", tc, "qRcodeUrl", inviteQr(r.user)));
    }

    private Object inviteDetails(BackendServer.Req r) {
        List<Store.User> fans = st.fans(r.user);
        fans.sort(Comparator.comparingDouble((Store.User f) -> -st.contribution(f)).thenComparing(f -> f.id));
        List<Map<String, Object>> contributors = new ArrayList<>();
        for (Store.User f : page(fans, r, 20)) {
            contributors.add(m("nickname", f.nickname, "photo", s.img(f.photo), "money", st.contribution(f)));
        }
        return ok(m("count", fans.size(), "deposit_yq", inviteReward(r.user), "deposit_tc", fansContribution(fans),
                "contributors", contributors));
    }

    private List<Map<String, Object>> fanRows(List<Store.User> fans) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.User f : fans) {
            out.add(m("id", f.id, "nickname", f.nickname, "photo", s.img(f.photo), "phone", mask(f.phone),
                    "money", st.contribution(f), "orderCount", st.liveOrders(f).size(), "vip", f.vip));
        }
        return out;
    }

    private Object partnerIndex(BackendServer.Req r) {
        Store.User u = r.user;
        double share = 0, self = 0, today = 0;
        int todayCount = 0;
        long dayStart = Store.startOfDay(System.currentTimeMillis());
        for (Store.Order o : st.liveOrders(u)) {
            if (!"2".equals(o.zfStatus)) {
                share += o.share ? o.deposit : 0;
                self += o.share ? 0 : o.deposit;
            }
            if (o.created >= dayStart) {
                today += o.deposit;
                todayCount++;
            }
        }
        return ok(m("vipMode", st.settings.get("vipMode").getAsInt(), "user", userData(u),
                "allDeposit", st.depositSum(u), "estimateIncome", st.estimate(u), "balance", st.balance(u),
                "shareDeposit", Store.round2(share), "selfBuyDeposit", Store.round2(self),
                "fansDeposit", fansContribution(st.fans(u)), "todayDeposit", Store.round2(today),
                "todayOrderCount", todayCount, "myFansCount", st.fans(u).size(),
                "frendFansCount", st.friendFans(u).size(), "icons", s.catalog.links("partnerIcons", null),
                "lastNews", st.news));
    }

    /** FREE answers a PayFreeBean, WEIXIN a PayWxBean, ALIPAY the order string; paid openings stay unpaid. */
    private Object partnerOpen(BackendServer.Req r) {
        Store.User u = r.user;
        String payType = r.str("payType");
        int vipMode = st.settings.get("vipMode").getAsInt();
        if ("FREE".equals(payType)) {
            int count = st.validInvites(u);
            if (vipMode != 0) {
                return m("code", 1, "msg", "当前需付费开通合伙人", "data", count);
            }
            if (u.vip > 0) {
                return m("code", 2, "msg", "您已是合伙人", "data", count);
            }
            int need = st.settings.get("freeInvites").getAsInt();
            if (count >= need) {
                u.vip = 1;
                st.news.add(0, mask(u.phone) + " 成为了合伙人");
                return m("code", 0, "msg", "开通成功", "data", count);
            }
            return m("code", 0, "msg", "还需邀请" + (need - count) + "位好友", "data", count);
        }
        if (!"WEIXIN".equals(payType) && !"ALIPAY".equals(payType)) {
            return m("code", 1, "msg", "不支持的支付方式", "data", new LinkedHashMap<>());
        }
        int price = vipMode > 0 ? vipMode : st.settings.get("vipPrice").getAsInt();
        String payId = "VIP" + st.nextId();
        u.payments.add(m("id", payId, "payType", payType, "amount", price, "status", "unpaid",
                "gmtCreate", System.currentTimeMillis()));
        s.log("payment " + payId + " for user " + u.id + ": " + payType + " " + price + " yuan, unpaid");
        if ("ALIPAY".equals(payType)) {
            return m("code", 0, "msg", "请完成支付", "data", "app_id=stub&method=alipay.trade.app.pay&out_trade_no="
                    + payId + "&total_amount=" + price + ".00&sign=" + BackendServer.md5(payId));
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = BackendServer.md5(payId + timestamp).substring(0, 16);
        return m("code", 0, "msg", "请完成支付", "data", m("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109",
                "prepayid", "wx" + payId, "packageValue", "Sign=WXPay", "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", timestamp, "sign", BackendServer.md5("prepayid=wx" + payId + "&noncestr=" + nonce).toUpperCase()));
    }

    private Object partnerFans(BackendServer.Req r) {
        List<Store.User> team = st.fans(r.user);
        team.addAll(st.friendFans(r.user));
        int orders = 0;
        for (Store.User f : team) {
            orders += st.liveOrders(f).size();
        }
        return ok(m("orderCount", orders, "depositSum", fansContribution(team)));
    }

    // ---------------------------------------------------------------- orders

    /** ShopOrderListBean; platform is the favourites folder code (1 tbk, 2 jtk, 3 ddk). */
    Map<String, Object> orderRow(Store.Order o) {
        Store.Goods g = o.goods;
        String pic = s.catalog.pic(g);
        double annual = st.settings.get("annual").getAsDouble();
        Map<String, Object> row = m("id", o.id, "orderId", o.orderId, "platform", Store.folderOf(o.platform),
                "status", ORDER_STATE[Integer.parseInt(o.zfStatus)], "zfStatus", o.zfStatus,
                "annual", BackendServer.fmt("%.1f", annual), "expire", "30", "spic", pic,
                "income", money2(o.deposit * annual / 100 / 365 * 30), "deposit", o.deposit, "amount", o.amount,
                "gmtCreate", o.created, "orderTime", o.created, "orderCreateTime", o.created);
        if ("tbk".equals(o.platform)) {
            row.putAll(m("auctionTitle", g.title, "auctionPic", pic, "auctionUrl", s.catalog.goodsUrl(g), "auctionId", g.id));
        } else if ("ddk".equals(o.platform)) {
            row.putAll(m("goodsName", g.title, "goodsId", g.id));
        } else {
            row.putAll(m("skuName", g.title, "skuPic", pic, "skuId", g.id));
        }
        return row;
    }

    /** status "" = all, else zfStatus (0 waiting, 1 credited, 2 failed); newest first. */
    private Object orderList(BackendServer.Req r, String p) {
        String status = r.str("status");
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : st.liveOrders(r.user)) {
            if (o.platform.equals(p) && (status.isEmpty() || status.equals(o.zfStatus))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((Store.Order o) -> -o.created).thenComparing(o -> o.id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Order o : page(list, r, 20)) {
            out.add(orderRow(o));
        }
        return ok(out);
    }

    /** id may be the row's id or its orderId. */
    private Object orderDelete(BackendServer.Req r, String p) {
        String id = r.str("id");
        for (Store.Order o : st.liveOrders(r.user)) {
            if (o.platform.equals(p) && (o.id.equals(id) || o.orderId.equals(id))) {
                o.deleted = true;
                return ok("删除成功", null);
            }
        }
        return fail(1, "订单不存在");
    }
}
