/*
 * Maps request paths to handlers in register(); each handler reads request fields with r.str and
 * builds its reply as nested maps through m, ok, fail and page. Every figure is read back from the
 * Store's per-user lists, so actions change the screens by adding dated records: a withdrawal adds
 * an outlay ledger row, a claimed red packet adds an income ledger row, and a sign-in adds a
 * deposit. The sign-in reward is the signSteps entry at the current streak modulo the list's size,
 * so a list of n steps starts over after n consecutive days. A free-order sign-up spends one type
 * "1" card and keeps the delivery address in the user's joins list.
 */
package stubserver;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.fmt;
import static stubserver.BackendServer.m;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.page;
import static stubserver.Store.money2;

/**
 * Stand-in for the app's backend: the money endpoints (fincl figures, the four income lists,
 * withdrawals), red packets, daily sign-in and the free-order draws of {@link BackendServer}. All
 * figures are computed from one set of money records per user, so the screens agree.
 */
final class MoneyApi {

    private final BackendServer s;
    private final Store st;

    MoneyApi(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.user("fincl/index", r -> ok(fincl(r.user)));
        s.user("fincl/balance", r -> ok(money2(st.balance(r.user))));
        s.user("withdraw/cash", this::withdraw);
        s.user("deposit/list", r -> records(r, r.user.deposits, st.depositSum(r.user), "赚粉存款"));
        s.user("profit/list", r -> records(r, profits(r.user), st.sumIncome(r.user), "累计收益"));
        s.user("record/list", r -> records(r, r.user.ledger, st.balance(r.user), "可用余额"));
        s.user("withdraw/list", r -> records(r, r.user.withdrawals, st.withdrawn(r.user), "提现记录"));
        s.user("hongbao/index", this::hongbaoIndex);
        s.user("hongbao/receive", this::hongbaoReceive);
        s.user("signbonus/info", this::signInfo);
        s.user("signbonus/handle", this::sign);
        s.pub("product/ads", this::freeSingles);
        s.pub("product/info", this::freeSingle);
        s.user("product/join", this::join);
        s.user("product/list", r -> ok(page(r.user.joins, r, 20)));
    }

    /** MakeMoneyBean (all decimal text). */
    Map<String, Object> fincl(Store.User u) {
        double annual = st.settings.get("annual").getAsDouble();
        return m("income", fmt("%.3f", st.lastIncome(u)), "balance", money2(st.balance(u)),
                "deposit", money2(st.depositSum(u)), "sumIncome", fmt("%.3f", st.sumIncome(u)),
                "estimateSumIncome", money2(st.estimate(u)), "maxAnnual", fmt("%.2f", annual),
                "minAnnual", fmt("%.2f", annual / 2),
                "helps", m("what", s.baseUrl() + "help/what", "how", s.baseUrl() + "help/how",
                        "know", s.baseUrl() + "help/know"));
    }

    // ---------------------------------------------------------------- lists and withdrawals

    private List<Store.Rec> profits(Store.User u) {
        List<Store.Rec> out = new ArrayList<>();
        for (Store.Rec r : u.ledger) {
            if (r.profit) {
                out.add(r);
            }
        }
        return out;
    }

    /** ResultData with sum = the header total and type = the row style. */
    private Object records(BackendServer.Req r, List<Store.Rec> all, double sum, String type) {
        return m("code", 0, "msg", "成功", "data", page(all, r, 20), "sum", sum, "type", type);
    }

    private Object withdraw(BackendServer.Req r) {
        Store.User u = r.user;
        String text = !r.str("money").isEmpty() ? r.str("money") : !r.str("amount").isEmpty() ? r.str("amount") : r.str("cash");
        double amount = Store.parse(text);
        if (amount <= 0) {
            return fail(1, "请选择提现金额");
        }
        if (u.alipay.isEmpty() || u.fullname.isEmpty()) {
            return fail(2, "请先绑定支付宝");
        }
        if (amount > st.balance(u)) {
            return fail(3, "可用余额不足");
        }
        long now = System.currentTimeMillis();
        Store.Rec w = new Store.Rec();
        w.fullname = u.fullname;
        w.money = money2(amount);
        w.status = "0";
        w.gmtCreate = now;
        u.withdrawals.add(0, w);
        st.addLedger(u, "提现", fmt("%1$tm-%1$td", now), 0, amount, now, false);
        s.log("withdrawal of " + money2(amount) + " yuan to alipay " + u.alipay + " for user " + u.id);
        String msg = "提现申请成功，" + money2(amount) + "元将在1-3个工作日内到账";
        return ok(msg, msg);
    }

    // ---------------------------------------------------------------- red packets

    private Object hongbaoIndex(BackendServer.Req r) {
        List<String> ids = new ArrayList<>();
        int type = -1;
        for (Store.HongBao h : r.user.hongbaos) {
            if (!h.claimed) {
                ids.add(h.id);
                type = type < 0 ? h.type : type;
            }
        }
        if (ids.isEmpty()) {
            return fail(1, "暂无可领取的红包");
        }
        return ok(m("ids", String.join(",", ids), "type", type));
    }

    /** Answers a bare HongBaoBean; the amounts go to the balance. */
    private Object hongbaoReceive(BackendServer.Req r) {
        List<String> ids = Arrays.asList(r.str("ids").split("\\s*,\\s*"));
        double total = 0;
        long now = System.currentTimeMillis();
        for (Store.HongBao h : r.user.hongbaos) {
            if (!h.claimed && ids.contains(h.id)) {
                h.claimed = true;
                total += Store.parse(h.money);
                st.addLedger(r.user, "红包", fmt("%1$tm-%1$td", now), Store.parse(h.money), 0, now, false);
            }
        }
        if (total == 0) {
            return m("code", 1, "msg", "红包已领取或不存在");
        }
        return m("code", 0, "msg", "领取成功，" + money2(total) + "元已存入可用余额");
    }

    // ---------------------------------------------------------------- sign-in

    /** The consecutive days up to today or yesterday (0 once a day is missed). */
    private int streak(Store.User u) {
        long today = Store.startOfDay(System.currentTimeMillis());
        long expect = today;
        int n = 0;
        for (Map<String, Object> sign : u.signs) {
            long day = Store.startOfDay((Long) sign.get("gmtCreate"));
            if (n == 0 && day == today - Store.DAY) {
                expect = day;
            }
            if (day != expect) {
                break;
            }
            n++;
            expect -= Store.DAY;
        }
        return n;
    }

    /** Answers a bare SignListBean: data = this 7-day cycle's sign-ins, newest first; sum = all rewards. */
    private Object signInfo(BackendServer.Req r) {
        Store.User u = r.user;
        JsonArray steps = st.settings.getAsJsonArray("signSteps");
        List<Map<String, Object>> enums = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            enums.add(m("value", steps.get(i).getAsString(), "money", steps.get(i).getAsString()));
        }
        int days = streak(u);
        int sum = 0;
        for (Map<String, Object> sign : u.signs) {
            sum += Integer.parseInt((String) sign.get("money"));
        }
        List<Map<String, Object>> cycle = days == 0 ? new ArrayList<>() : u.signs.subList(0, (days - 1) % steps.size() + 1);
        return m("code", 0, "days", days, "sum", sum, "enums", enums, "data", cycle);
    }

    private Object sign(BackendServer.Req r) {
        Store.User u = r.user;
        long now = System.currentTimeMillis();
        if (!u.signs.isEmpty() && Store.startOfDay((Long) u.signs.get(0).get("gmtCreate")) == Store.startOfDay(now)) {
            return fail(1, "今天已经签到过了，明天再来吧");
        }
        JsonArray steps = st.settings.getAsJsonArray("signSteps");
        String reward = steps.get(streak(u) % steps.size()).getAsString();
        u.signs.add(0, m("value", reward, "money", reward, "gmtCreate", now));
        st.addDeposit(u, "签到存款", Store.parse(reward), "7", "1", now);
        return ok("签到成功，获得" + reward + "元存款", null);
    }

    // ---------------------------------------------------------------- free-order draws

    /** FreeSingleBean. */
    private Map<String, Object> freeSingleBean(Store.FreeSingle f) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Store.User u : f.users) {
            users.add(m("id", u.id, "nickname", u.nickname, "photo", s.img(u.photo), "phone", u.phone));
        }
        return m("id", f.id, "title", f.title, "pic", s.img(f.pic), "status", f.status, "startTime", f.startTime,
                "users", users);
    }

    private Object freeSingles(BackendServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.FreeSingle f : st.freeSingles) {
            out.add(freeSingleBean(f));
        }
        return ok(out);
    }

    private Store.FreeSingle find(String id) {
        for (Store.FreeSingle f : st.freeSingles) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    private Object freeSingle(BackendServer.Req r) {
        Store.FreeSingle f = find(r.str("id"));
        return f == null ? fail(1, "活动不存在") : ok(freeSingleBean(f));
    }

    /** Signs the user up, using one sign-up card (type "1"). */
    private Object join(BackendServer.Req r) {
        Store.User u = r.user;
        Store.FreeSingle f = find(r.str("freeId"));
        if (f == null) {
            return fail(1, "活动不存在");
        }
        if ("2".equals(f.status)) {
            return fail(2, "活动已结束");
        }
        if (f.users.contains(u)) {
            return fail(3, "您已报名该活动");
        }
        if (r.str("linkman").isEmpty() || r.str("phone").isEmpty() || r.str("address").isEmpty()) {
            return fail(4, "请填写收货地址");
        }
        Store.Card card = null;
        for (Store.Card c : u.cards) {
            card = card == null && "1".equals(c.type) && Integer.parseInt(c.cardCount) > 0 ? c : card;
        }
        if (card == null) {
            return fail(5, "报名卡不足");
        }
        card.cardCount = String.valueOf(Integer.parseInt(card.cardCount) - 1);
        f.users.add(u);
        Store.Address a = new Store.Address();
        a.id = st.nextId();
        a.userId = u.id;
        a.linkman = r.str("linkman");
        a.phone = r.str("phone");
        a.address = r.str("address");
        a.status = "0";
        a.gmtCreate = a.gmtUpdate = System.currentTimeMillis();
        u.joins.add(0, a);
        return ok("报名成功", null);
    }
}
