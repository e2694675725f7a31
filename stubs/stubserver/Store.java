package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend: the in-memory state of {@link BackendServer} (catalogue, users,
 * sessions, SMS codes, money records, orders, favourites, ...), seeded from backend-data.json.
 * Callers hold the store's lock.
 */
final class Store {

    static final long DAY = 24L * 3600 * 1000;
    static final String[] PLATFORMS = {"tbk", "ddk", "jtk"};

    final JsonObject seed;
    final JsonObject settings;
    final long started = System.currentTimeMillis();
    final SecureRandom random = new SecureRandom();

    final Map<String, List<Goods>> goods = new HashMap<>();
    final Map<String, List<Album>> albums = new HashMap<>();
    final Map<String, User> usersById = new LinkedHashMap<>();
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Map<String, Integer>> searchCounts = new HashMap<>();
    final List<FreeSingle> freeSingles = new ArrayList<>();
    final List<String> news = new ArrayList<>();
    private int nextId = 1000;

    static final class Goods {
        String id, platform, title;
        int cat, coupon, sales;
        double price, rate;
        long created;

        double finalPrice() {
            return Math.max(0, price - coupon);
        }

        double income() {
            return round2(finalPrice() * rate);
        }

        double shareFee() {
            return round2(finalPrice() * rate * 1.2);
        }
    }

    static final class Album {
        String id, platform, title, slogan, bgcolor;
        int cat;
    }

    static final class Sms {
        String code;
        long expires;
    }

    /** A row of the money lists; the field names are IncomeDetailBean's JSON keys. */
    static final class Rec {
        String text, title, status, expire, cycle, income, outlay, fullname, money;
        long gmtCreate;
        transient boolean profit;
    }

    /** Field names are AddressListBean's JSON keys. */
    static final class Address {
        String id, userId, linkman, phone, province, city, county, address, status;
        long gmtCreate, gmtUpdate;
    }

    /** Field names are CardPackageBean's JSON keys. */
    static final class Card {
        String id, type, num, cardCount;
    }

    static final class HongBao {
        String id, money;
        int type;
        boolean claimed;
    }

    static final class Order {
        String id, orderId, platform, zfStatus;
        Goods goods;
        double amount, deposit;
        long created;
        boolean share, deleted;
    }

    static final class Fav {
        String type, folder, target;
        long time;
    }

    static final class FreeSingle {
        String id, title, pic, status;
        long startTime;
        final List<User> users = new ArrayList<>();
    }

    static final class User {
        String id, phone = "", nickname = "", photo = "", alipay = "", fullname = "", pid;
        int vip;
        User inviter;
        final List<Order> orders = new ArrayList<>();
        final List<Rec> deposits = new ArrayList<>();
        final List<Rec> ledger = new ArrayList<>();
        final List<Rec> withdrawals = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<HongBao> hongbaos = new ArrayList<>();
        final List<Fav> favs = new ArrayList<>();
        final List<Map<String, Object>> signs = new ArrayList<>();
        final List<Map<String, Object>> cart = new ArrayList<>();
        final List<Address> joins = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
        final List<Map<String, Object>> payments = new ArrayList<>();
    }

    Store() {
        InputStream in = Store.class.getResourceAsStream("/stubserver/backend-data.json");
        if (in == null) {
            throw new IllegalStateException("/stubserver/backend-data.json is not on the class path");
        }
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        loadCatalogue();
        loadUsers();
        for (JsonElement e : seed.getAsJsonArray("lastNews")) {
            news.add(e.getAsString());
        }
    }

    // ---------------------------------------------------------------- seeding

    private void loadCatalogue() {
        JsonArray variants = settings.getAsJsonArray("variants");
        JsonObject platforms = seed.getAsJsonObject("platforms");
        for (String p : PLATFORMS) {
            JsonObject po = platforms.getAsJsonObject(p);
            long idBase = po.get("idBase").getAsLong();
            JsonArray templates = po.getAsJsonArray("goods");
            List<Goods> list = new ArrayList<>();
            for (int v = 0; v < variants.size(); v++) {
                for (int t = 0; t < templates.size(); t++) {
                    JsonObject g = templates.get(t).getAsJsonObject();
                    Goods x = new Goods();
                    int n = v * templates.size() + t;
                    x.id = String.valueOf(idBase + n);
                    x.platform = p;
                    x.title = g.get("title").getAsString() + " " + variants.get(v).getAsString();
                    x.cat = g.get("cat").getAsInt();
                    x.price = round2(g.get("price").getAsDouble() * (1 + 0.1 * v));
                    x.coupon = g.get("coupon").getAsInt();
                    x.rate = g.get("rate").getAsDouble();
                    x.sales = g.get("sales").getAsInt() / (v + 1) + 7 * t;
                    x.created = started - (n * 37 % 60) * DAY / 4 - n * 1000L;
                    list.add(x);
                }
            }
            goods.put(p, list);
            List<Album> al = new ArrayList<>();
            for (JsonElement e : po.getAsJsonArray("albums")) {
                JsonObject a = e.getAsJsonObject();
                Album x = new Album();
                x.id = a.get("id").getAsString();
                x.platform = p;
                x.title = a.get("title").getAsString();
                x.slogan = a.get("slogan").getAsString();
                x.bgcolor = a.get("bgcolor").getAsString();
                x.cat = a.get("cat").getAsInt();
                al.add(x);
            }
            albums.put(p, al);
        }
    }

    /** The seeded users followed by the friendFans ones the seed describes compactly. */
    private JsonArray seedUsers() {
        JsonArray all = new JsonArray();
        all.addAll(seed.getAsJsonArray("users"));
        JsonObject ff = seed.getAsJsonObject("friendFans");
        JsonArray names = ff.getAsJsonArray("nicknames");
        JsonArray inviters = ff.getAsJsonArray("inviters");
        JsonArray orders = ff.getAsJsonArray("orders");
        for (int i = 0; i < names.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("phone", String.valueOf(ff.get("phoneBase").getAsLong() + i));
            o.add("nickname", names.get(i));
            o.add("inviter", inviters.get(i % inviters.size()));
            o.add("orders", orders.get(i % orders.size()));
            all.add(o);
        }
        return all;
    }

    private void loadUsers() {
        for (JsonElement e : seedUsers()) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(o.get("phone").getAsString(), false);
            u.nickname = str(o, "nickname");
            u.alipay = str(o, "alipay");
            u.fullname = str(o, "fullname");
            u.inviter = usersByPhone.get(str(o, "inviter"));
            if (o.has("orders")) {
                for (Map.Entry<String, JsonElement> oe : o.getAsJsonObject("orders").entrySet()) {
                    makeOrders(u, oe.getKey(), oe.getValue().getAsInt());
                }
            }
            if (o.has("deposits")) {
                for (JsonElement de : o.getAsJsonArray("deposits")) {
                    JsonObject d = de.getAsJsonObject();
                    addDeposit(u, str(d, "title"), Double.parseDouble(str(d, "money")), str(d, "expire"),
                            str(d, "status"), started - d.get("daysAgo").getAsLong() * DAY);
                }
                makeInterest(u);
            }
            if (o.has("hongbaos")) {
                addHongBaos(u, o.getAsJsonArray("hongbaos"));
            }
            if (o.has("cart")) {
                for (JsonElement ce : o.getAsJsonArray("cart")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> f : ce.getAsJsonObject().entrySet()) {
                        item.put(f.getKey(), f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isNumber()
                                ? (Object) f.getValue().getAsInt() : f.getValue().getAsString());
                    }
                    item.put("id", nextId());
                    item.put("platform", "4");
                    u.cart.add(item);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("freeSingles")) {
            JsonObject o = e.getAsJsonObject();
            FreeSingle f = new FreeSingle();
            f.id = str(o, "id");
            f.title = str(o, "title");
            f.pic = str(o, "pic");
            f.status = str(o, "status");
            f.startTime = started + o.get("startHours").getAsLong() * 3600 * 1000;
            for (JsonElement pe : o.getAsJsonArray("users")) {
                f.users.add(usersByPhone.get(pe.getAsString()));
            }
            freeSingles.add(f);
        }
    }

    /** Seeded orders: the n-th order of a platform takes a goods item spread over the catalogue. */
    private void makeOrders(User u, String p, int count) {
        List<Goods> list = goods.get(p);
        for (int i = 0; i < count; i++) {
            Goods g = list.get((i * 7 + u.phone.hashCode() % 5 + 5) % list.size());
            Order o = new Order();
            o.id = nextId();
            o.orderId = String.valueOf(2019000000000L + Long.parseLong(o.id) * 131);
            o.platform = p;
            o.goods = g;
            o.zfStatus = String.valueOf(i % 3);
            o.amount = g.finalPrice();
            o.deposit = g.income();
            o.created = started - i * DAY / 2 - 3600 * 1000L;
            o.share = i % 4 == 3;
            u.orders.add(o);
        }
    }

    /** One interest row a day for the last ledgerDays days, from the deposits active on that day. */
    private void makeInterest(User u) {
        int days = settings.get("ledgerDays").getAsInt();
        double annual = settings.get("annual").getAsDouble() / 100;
        for (int d = days; d >= 1; d--) {
            long day = startOfDay(started) - d * DAY + 8 * 3600 * 1000L;
            double base = 0;
            for (Rec r : u.deposits) {
                if (r.gmtCreate <= day && "1".equals(r.status)) {
                    base += Double.parseDouble(r.money);
                }
            }
            if (base > 0) {
                addLedger(u, "存款收益", String.format(Locale.US, "%1$tm-%1$td", day), base * annual / 365, 0, day, true);
            }
        }
    }

    void addHongBaos(User u, JsonArray list) {
        for (JsonElement he : list) {
            HongBao h = new HongBao();
            h.id = nextId();
            h.type = he.getAsJsonObject().get("type").getAsInt();
            h.money = str(he.getAsJsonObject(), "money");
            u.hongbaos.add(h);
        }
    }

    // ---------------------------------------------------------------- users and codes

    String nextId() {
        return String.valueOf(++nextId);
    }

    User newUser(String phone, boolean welcome) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.nickname = "赚粉" + phone.substring(Math.max(0, phone.length() - 4));
        u.photo = "avatar-" + u.id;
        u.pid = "mm_100000_" + u.id + "_300000";
        usersById.put(u.id, u);
        usersByPhone.put(phone, u);
        JsonObject nu = seed.getAsJsonObject("newUser");
        for (JsonElement ce : nu.getAsJsonArray("cards")) {
            Card c = new Card();
            c.id = nextId();
            c.type = str(ce.getAsJsonObject(), "type");
            c.cardCount = str(ce.getAsJsonObject(), "cardCount");
            c.num = String.format(Locale.US, "%08d", Long.parseLong(c.id) * 7919 % 100000000);
            u.cards.add(c);
        }
        if (welcome) {
            addHongBaos(u, nu.getAsJsonArray("hongbaos"));
        }
        return u;
    }

    String issueSms(String phone) {
        Sms s = new Sms();
        s.code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        s.expires = System.currentTimeMillis() + settings.get("smsMinutes").getAsLong() * 60 * 1000;
        sms.put(phone, s);
        return s.code;
    }

    /** A code stays valid after a successful check until it expires (the app checks it, then sends it again). */
    boolean checkSms(String phone, String code) {
        Sms s = sms.get(phone);
        return s != null && !code.isEmpty() && s.code.equals(code) && s.expires > System.currentTimeMillis();
    }

    String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(t, u);
        return t;
    }

    // ---------------------------------------------------------------- catalogue look-ups

    Goods goods(String p, String id) {
        List<Goods> list = goods.get(p);
        if (list != null) {
            for (Goods g : list) {
                if (g.id.equals(id)) {
                    return g;
                }
            }
        }
        return null;
    }

    Album album(String p, String id) {
        for (Album a : albums.get(p)) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    List<Goods> byCat(String p, int cat) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : goods.get(p)) {
            if (cat == 0 || g.cat == cat) {
                out.add(g);
            }
        }
        return out;
    }

    /** Sorts by key ("sales", "new", "price", "rate"; anything else = catalogue order), ties by id. */
    static List<Goods> sort(List<Goods> list, String key, boolean asc) {
        Comparator<Goods> c;
        if ("sales".equals(key)) {
            c = Comparator.comparingInt(g -> g.sales);
        } else if ("new".equals(key)) {
            c = Comparator.comparingLong(g -> g.created);
        } else if ("price".equals(key)) {
            c = Comparator.comparingDouble(Goods::finalPrice);
        } else if ("rate".equals(key)) {
            c = Comparator.comparingDouble(g -> g.rate);
        } else {
            return list;
        }
        if (!asc) {
            c = c.reversed();
        }
        list.sort(c.thenComparing(g -> g.id));
        return list;
    }

    static String folderOf(String p) {
        return "tbk".equals(p) ? "1" : "jtk".equals(p) ? "2" : "3";
    }

    static String platformOf(String folder) {
        return "1".equals(folder) ? "tbk" : "2".equals(folder) ? "jtk" : "3".equals(folder) ? "ddk" : "";
    }

    boolean isFav(User u, String type, String folder, String target) {
        if (u != null) {
            for (Fav f : u.favs) {
                if (f.type.equals(type) && f.folder.equals(folder) && f.target.equals(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- money

    void addDeposit(User u, String title, double money, String expire, String status, long time) {
        Rec r = new Rec();
        r.title = title;
        r.money = money2(money);
        r.expire = expire;
        r.status = status;
        r.income = String.format(Locale.US, "%.2f", money * settings.get("annual").getAsDouble() / 100 / 365 * parse(expire));
        r.gmtCreate = time;
        u.deposits.add(0, r);
        u.deposits.sort((a, b) -> Long.compare(b.gmtCreate, a.gmtCreate));
    }

    void addLedger(User u, String text, String cycle, double income, double outlay, long time, boolean profit) {
        Rec r = new Rec();
        r.text = text;
        r.cycle = cycle;
        r.income = String.format(Locale.US, "%.6f", income);
        r.outlay = outlay == 0 ? "0" : String.format(Locale.US, "%.2f", outlay);
        r.gmtCreate = time;
        r.profit = profit;
        u.ledger.add(0, r);
        u.ledger.sort((a, b) -> Long.compare(b.gmtCreate, a.gmtCreate));
    }

    static boolean activeDeposit(Rec r) {
        return !"2".equals(r.status) && !"3".equals(r.status) && !"4".equals(r.status);
    }

    double balance(User u) {
        double b = 0;
        for (Rec r : u.ledger) {
            b += parse(r.income) - parse(r.outlay);
        }
        return Math.floor(b * 100 + 1e-6) / 100;
    }

    double depositSum(User u) {
        double s = 0;
        for (Rec r : u.deposits) {
            s += activeDeposit(r) ? parse(r.money) : 0;
        }
        return round2(s);
    }

    double estimate(User u) {
        double s = 0;
        for (Rec r : u.deposits) {
            s += activeDeposit(r) ? parse(r.income) : 0;
        }
        return round2(s);
    }

    double sumIncome(User u) {
        double s = 0;
        for (Rec r : u.ledger) {
            s += r.profit ? parse(r.income) : 0;
        }
        return Math.round(s * 1e6) / 1e6;
    }

    double lastIncome(User u) {
        for (Rec r : u.ledger) {
            if (r.profit) {
                return parse(r.income);
            }
        }
        return 0;
    }

    double withdrawn(User u) {
        double s = 0;
        for (Rec r : u.withdrawals) {
            s += parse(r.money);
        }
        return round2(s);
    }

    // ---------------------------------------------------------------- fans and invitations

    List<User> fans(User u) {
        List<User> out = new ArrayList<>();
        for (User x : usersById.values()) {
            if (x.inviter == u) {
                out.add(x);
            }
        }
        return out;
    }

    List<User> friendFans(User u) {
        List<User> out = new ArrayList<>();
        for (User f : fans(u)) {
            out.addAll(fans(f));
        }
        return out;
    }

    List<Order> liveOrders(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : u.orders) {
            if (!o.deleted) {
                out.add(o);
            }
        }
        return out;
    }

    /** An invitation counts once the invitee has an order that has not failed. */
    boolean validInvitee(User f) {
        for (Order o : f.orders) {
            if (!"2".equals(o.zfStatus)) {
                return true;
            }
        }
        return false;
    }

    int validInvites(User u) {
        int n = 0;
        for (User f : fans(u)) {
            n += validInvitee(f) ? 1 : 0;
        }
        return n;
    }

    /** What a fan's orders earned for the inviter: fanShare of the deposits of its orders that did not fail. */
    double contribution(User f) {
        double s = 0;
        for (Order o : f.orders) {
            s += "2".equals(o.zfStatus) ? 0 : o.deposit;
        }
        return round2(s * settings.get("fanShare").getAsDouble());
    }

    // ---------------------------------------------------------------- helpers

    static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money2(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
