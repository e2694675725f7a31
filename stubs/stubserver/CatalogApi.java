/*
 * Builds the catalogue replies from the seeded store. register maps each path to a handler. tbRow,
 * pddRow and jdRow shape one Goods into the field names and value types of the tbk, ddk or jtk
 * bean, so the same goods feed the home, search, detail, like, hot and album lists. searchList
 * counts a non-empty query only on page 1, and hotkeys ranks words by those counts ahead of the
 * seeded order.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.m;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.page;
import static stubserver.Store.money2;

/**
 * Stand-in for the app's backend: the public catalogue endpoints (home feed, clipboard, search,
 * the Taobao/PDD/JD goods, albums and channels, the brand mall) of {@link BackendServer}.
 */
final class CatalogApi {

    private final BackendServer s;
    private final Store st;

    CatalogApi(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.pub("shop/index", this::shopIndex);
        s.pub("shop/index/clipboard", this::clipboard);
        s.pub("search/hotkeys", this::hotkeys);
        s.pub("search/list", this::searchList);
        s.pub("tbk/special", r -> channel("tbk"));
        s.pub("ddk/special", r -> channel("ddk"));
        s.pub("jtk/channel", r -> channel("jtk"));
        s.pub("tbkproduct/item", r -> item(r, "tbk"));
        s.pub("ddk/item", r -> item(r, "ddk"));
        s.pub("jtk/item", r -> item(r, "jtk"));
        s.pub("tbkproduct/descx", r -> descx(r, "tbk"));
        s.pub("ddk/descx", r -> descx(r, "ddk"));
        s.pub("jtk/descx", r -> descx(r, "jtk"));
        s.pub("tbkproduct/like", r -> like(r, "tbk"));
        s.pub("ddk/like", r -> like(r, "ddk"));
        s.pub("jtk/like", r -> like(r, "jtk"));
        s.user("getQrcode", r -> qrcode(r, "tbk"));
        s.user("ddk/qrcode", r -> qrcode(r, "ddk"));
        s.user("jtk/qrcode", r -> qrcode(r, "jtk"));
        s.pub("tbkproduct/hot", r -> hot(r, "tbk"));
        s.pub("ddk/hot", r -> hot(r, "ddk"));
        s.pub("jtk/hot", r -> hot(r, "jtk"));
        s.pub("album/tbk/detail", r -> album(r, "tbk"));
        s.pub("ddk/album/detail", r -> album(r, "ddk"));
        s.pub("jtk/album", r -> album(r, "jtk"));
        s.pub("tbkproduct/baokuan", this::baokuan);
        s.pub("shk/exhibit", this::exhibit);
        s.pub("shk/item", this::shkItem);
        s.user("shk/cart/list", this::cart);
    }

    // ---------------------------------------------------------------- rows in the shape of each bean

    String pic(Store.Goods g) {
        return s.img(g.platform + "-" + g.id);
    }

    String goodsUrl(Store.Goods g) {
        return s.baseUrl() + "goods?id=" + g.id;
    }

    /** TbGoodsBean / SearchResultBean: amounts and counts as text. */
    Map<String, Object> tbRow(Store.Goods g) {
        return m("id", g.id, "title", g.title, "pic", pic(g), "spic", pic(g), "url", goodsUrl(g),
                "price", money2(g.price), "coupon", String.valueOf(g.coupon), "income", money2(g.income()),
                "shareFee", money2(g.shareFee()), "biz30day", String.valueOf(g.sales),
                "soldQuantity", String.valueOf(g.sales), "rate", g.rate);
    }

    /** PddGoodsBean: price and shareFee numbers, coupon int. */
    Map<String, Object> pddRow(Store.Goods g) {
        return m("id", g.id, "title", g.title, "pic", pic(g), "spic", pic(g), "pics", images(g),
                "shortUrl", goodsUrl(g), "urlScheme", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + g.id,
                "income", money2(g.income()), "soldQuantity", String.valueOf(g.sales), "price", g.price,
                "coupon", g.coupon, "shareFee", g.shareFee());
    }

    /** JdGoodsBean: price and shareFee numbers, coupon int. */
    Map<String, Object> jdRow(Store.Goods g) {
        return m("id", g.id, "title", g.title, "pic", pic(g), "url", goodsUrl(g), "materialUrl", goodsUrl(g),
                "income", money2(g.income()), "biz30day", String.valueOf(g.sales), "price", g.price,
                "coupon", g.coupon, "shareFee", g.shareFee());
    }

    Map<String, Object> row(Store.Goods g) {
        return "ddk".equals(g.platform) ? pddRow(g) : "jtk".equals(g.platform) ? jdRow(g) : tbRow(g);
    }

    List<Map<String, Object>> rows(List<Store.Goods> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Goods g : list) {
            out.add(row(g));
        }
        return out;
    }

    List<String> images(Store.Goods g) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            out.add(s.img(g.platform + "-" + g.id + "-d" + i));
        }
        return out;
    }

    /** HomeBean.AlbumsData with its first products as ProductsData. */
    List<Map<String, Object>> albumsData(String p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Album a : st.albums.get(p)) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (Store.Goods g : st.byCat(p, a.cat).subList(0, 6)) {
                products.add(m("id", g.id, "title", g.title, "pic", pic(g), "spic", pic(g), "price", g.price,
                        "coupon", g.coupon, "income", money2(g.income()), "biz30day", String.valueOf(g.sales),
                        "soldQuantity", String.valueOf(g.sales)));
            }
            out.add(m("id", a.id, "pic", s.img("album-" + a.id), "title", a.title, "products", products));
        }
        return out;
    }

    List<Map<String, Object>> cats(String p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonObject("platforms").getAsJsonObject(p).getAsJsonArray("cats")) {
            out.add(m("text", Store.str(e.getAsJsonObject(), "text"), "value", e.getAsJsonObject().get("value").getAsInt()));
        }
        return out;
    }

    /** ZfPublicClass entries of a seed list; an entry with "p" shows only on that platform's feed. */
    List<Map<String, Object>> links(String key, String p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (p != null && o.has("p") && !o.get("p").getAsString().equals(p)) {
                continue;
            }
            Map<String, Object> z = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                String k = f.getKey();
                if (k.equals("logo")) {
                    z.put(k, s.img(f.getValue().getAsString()));
                } else if (k.equals("action") || k.equals("value")) {
                    z.put(k, f.getValue().getAsInt());
                } else if (!k.equals("p")) {
                    z.put(k, f.getValue().getAsString().replace("{base}", s.baseUrl()));
                }
            }
            out.add(z);
        }
        return out;
    }

    static String plat(String p) {
        return "ddk".equals(p) || "jtk".equals(p) ? p : "tbk";
    }

    // ---------------------------------------------------------------- home, clipboard, search

    private Object shopIndex(BackendServer.Req r) {
        String p = plat(r.str("p"));
        String tbkpid = r.user != null ? r.user.pid : st.settings.get("tbkpid").getAsString();
        return ok(m("banners", links("banners", p), "adverts", links("adverts", p), "icons", links("icons", p),
                "cats", cats(p), "albums", albumsData("tbk"), "pid", m("tbkpid", tbkpid),
                "version", olderThanLatest(r.str("v")) ? version() : null,
                "fincl", r.user != null ? s.money.fincl(r.user) : null));
    }

    private Map<String, Object> version() {
        JsonObject v = st.settings.getAsJsonObject("version");
        String ver = v.get("version").getAsString();
        return m("version", ver, "text", v.get("text").getAsString(),
                "url", s.baseUrl() + "download/zfand-" + ver + ".apk", "forced", v.get("forced").getAsString());
    }

    /** v is "android-1.2.0"; true when it names a version below the latest release. */
    private boolean olderThanLatest(String v) {
        String[] a = v.replaceAll("^[^0-9]*", "").split("\\.");
        String[] b = st.settings.getAsJsonObject("version").get("version").getAsString().split("\\.");
        if (a.length == 0 || a[0].isEmpty()) {
            return false;
        }
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0;
            int y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object clipboard(BackendServer.Req r) {
        String content = r.params.containsKey("content") ? r.params.get("content") : "";
        if (!content.trim().isEmpty()) {
            for (String p : Store.PLATFORMS) {
                for (Store.Goods g : st.goods.get(p)) {
                    if (content.contains(g.id) || content.contains(g.title)) {
                        return m("code", 0, "msg", "识别成功", "type", p, "data", tbRow(g));
                    }
                }
            }
        }
        return fail(1, "未识别到商品");
    }

    private Object hotkeys(BackendServer.Req r) {
        String p = plat(r.str("p"));
        List<String> words = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonObject("platforms").getAsJsonObject(p).getAsJsonArray("hotWords")) {
            words.add(e.getAsString());
        }
        Map<String, Integer> counts = st.searchCounts.containsKey(p) ? st.searchCounts.get(p) : new LinkedHashMap<>();
        for (String w : counts.keySet()) {
            if (!words.contains(w)) {
                words.add(w);
            }
        }
        final List<String> seedOrder = new ArrayList<>(words);
        words.sort((a, b) -> counts.getOrDefault(a, 0).equals(counts.getOrDefault(b, 0))
                ? seedOrder.indexOf(a) - seedOrder.indexOf(b) : counts.getOrDefault(b, 0) - counts.getOrDefault(a, 0));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String w : words.subList(0, Math.min(10, words.size()))) {
            out.add(m("word", w));
        }
        return ok(out);
    }

    private Object searchList(BackendServer.Req r) {
        String p = plat(r.str("p"));
        String query = r.str("query");
        if (!query.isEmpty() && r.num("page", 1) == 1) {
            Map<String, Integer> counts = st.searchCounts.computeIfAbsent(p, k -> new LinkedHashMap<>());
            counts.put(query, counts.getOrDefault(query, 0) + 1);
        }
        List<Store.Goods> found = new ArrayList<>();
        for (Store.Goods g : st.goods.get(p)) {
            boolean all = true;
            for (String word : query.toLowerCase().split("\\s+")) {
                all &= g.title.toLowerCase().contains(word);
            }
            if (all) {
                found.add(g);
            }
        }
        String sort = r.str("sort");
        Store.sort(found, "1".equals(sort) ? "sales" : "2".equals(sort) ? "new" : "3".equals(sort) || "4".equals(sort) ? "price" : "",
                "3".equals(sort));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Goods g : page(found, r, 20)) {
            out.add(tbRow(g));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- goods, albums, channels

    private Object item(BackendServer.Req r, String p) {
        Store.Goods g = st.goods(p, r.str("id"));
        if (g == null) {
            return fail(1, "商品不存在");
        }
        Map<String, Object> product = row(g);
        if ("tbk".equals(p)) {
            product.put("pid", r.user != null ? r.user.pid : st.settings.get("tbkpid").getAsString());
        }
        return ok(m("isCollect", st.isFav(r.user, "1", Store.folderOf(p), g.id) ? 1 : 0, "product", product));
    }

    private Object descx(BackendServer.Req r, String p) {
        Store.Goods g = st.goods(p, r.str("id"));
        if (g == null) {
            return fail(1, "商品不存在");
        }
        if ("tbk".equals(p)) {
            return ok(m("images", images(g), "descx", new ArrayList<>()));
        }
        if ("ddk".equals(p)) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String u : images(g)) {
                out.add(m("url", u));
            }
            return ok(out);
        }
        return ok(images(g));
    }

    /** Up to 10 other goods of the same category, starting after the item itself. */
    private Object like(BackendServer.Req r, String p) {
        Store.Goods g = st.goods(p, r.str("id"));
        if (g == null) {
            return fail(1, "商品不存在");
        }
        List<Store.Goods> same = st.byCat(p, g.cat);
        int at = same.indexOf(g);
        List<Store.Goods> out = new ArrayList<>();
        for (int i = 1; i < same.size() && out.size() < 10; i++) {
            out.add(same.get((at + i) % same.size()));
        }
        return ok("tbk".equals(p) ? tbRows(out) : rows(out));
    }

    private List<Map<String, Object>> tbRows(List<Store.Goods> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Goods g : list) {
            out.add(tbRow(g));
        }
        return out;
    }

    private Object qrcode(BackendServer.Req r, String p) {
        Store.Goods g = st.goods(p, r.str("id"));
        if (g == null) {
            return fail(1, "商品不存在");
        }
        String shareUrl = goodsUrl(g) + "&u=" + r.user.id;
        return ok(m("qRcodeUrl", s.qrImg("qr-" + r.user.id + "-" + g.id, shareUrl), "weixinShareUrl", shareUrl));
    }

    /** Sort codes: tbk 1 default, 2 newest, 3 sales, 4 price up, 7 price down; ddk/jtk 1/2 rate, 3/4 price, 5/6 sales (odd = up). */
    private Object hot(BackendServer.Req r, String p) {
        List<Store.Goods> list = st.byCat(p, r.num("cat", 0));
        String sort = r.str("sort");
        if ("tbk".equals(p)) {
            Store.sort(list, "2".equals(sort) ? "new" : "3".equals(sort) ? "sales" : "4".equals(sort) || "7".equals(sort) ? "price" : "",
                    "4".equals(sort));
        } else {
            int code = parseInt(sort);
            Store.sort(list, code == 1 || code == 2 ? "rate" : code == 3 || code == 4 ? "price" : code == 5 || code == 6 ? "sales" : "",
                    code % 2 == 1);
        }
        return ok(rows(page(list, r, "tbk".equals(p) ? 100 : 20)));
    }

    private Object channel(String p) {
        return ok(m("cats", cats(p), "albums", albumsData(p)));
    }

    private Object album(BackendServer.Req r, String p) {
        Store.Album a = st.album(p, r.str("id"));
        if (a == null) {
            return fail(1, "专辑不存在");
        }
        List<Store.Goods> page = page(st.byCat(p, a.cat), r, "tbk".equals(p) ? 100 : 20);
        return ok(m("isCollect", st.isFav(r.user, "2", Store.folderOf(p), a.id) ? 1 : 0,
                "album", m("id", a.id, "pic", s.img("album-" + a.id), "title", a.title, "slogan", a.slogan,
                        "bgcolor", a.bgcolor, "products", rows(page))));
    }

    /** The 爆款 list: Taobao goods by sales; whole list without page, else that page. */
    private Object baokuan(BackendServer.Req r) {
        List<Store.Goods> list = Store.sort(new ArrayList<>(st.goods.get("tbk")), "sales", false);
        return ok(tbRows(r.params.containsKey("page") ? page(list, r, 20) : list));
    }

    // ---------------------------------------------------------------- brand mall

    private Object exhibit(BackendServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonObject("brand").getAsJsonArray("exhibits")) {
            JsonObject o = e.getAsJsonObject();
            out.add(m("id", Store.str(o, "id"), "title", Store.str(o, "title"), "pic", s.img(Store.str(o, "pic")),
                    "pitemIds", BackendServer.GSON.fromJson(o.get("pitemIds"), List.class)));
        }
        return ok(out);
    }

    private Object shkItem(BackendServer.Req r) {
        String id = r.str("pitemId");
        JsonObject items = st.seed.getAsJsonObject("brand").getAsJsonObject("items");
        if (!items.has(id)) {
            return fail(1, "商品不存在");
        }
        JsonObject o = items.getAsJsonObject(id);
        List<String> pics = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("pictures")) {
            pics.add(e.getAsString() + ".png");
        }
        List<String> desc = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("description")) {
            desc.add(e.getAsString() + ".png");
        }
        int stock = 0;
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("attribute1").entrySet()) {
            stock += e.getValue().getAsInt();
        }
        Map<String, Object> sku = m("itemPrice", Store.str(o, "itemPrice"), "shareFee", Store.str(o, "shareFee"),
                "stock", String.valueOf(stock));
        Map<String, Object> skus = new LinkedHashMap<>();
        skus.put(id + "01", sku);
        return ok(m("spuName", Store.str(o, "spuName"), "originalPrice", Store.str(o, "originalPrice"),
                "picPrefix", s.baseUrl() + "img/", "skuHeadPictures", pics, "description", desc,
                "gmtEnd", st.started + o.get("endDays").getAsLong() * Store.DAY, "items", skus,
                "attribute1Name", Store.str(o, "attribute1Name"), "attribute2Name", Store.str(o, "attribute2Name"),
                "attribute1", o.getAsJsonObject("attribute1"), "attribute2", o.getAsJsonObject("attribute2")));
    }

    /** ShopCartBean groups: one per exhibition (shop) holding its goods lines of the cart. */
    private Object cart(BackendServer.Req r) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        String platform = r.str("platform");
        for (Map<String, Object> item : r.user.cart) {
            if (platform.isEmpty() || platform.equals(item.get("platform"))) {
                JsonObject exhibit = exhibitOf(String.valueOf(item.get("pitemId")));
                String shopId = exhibit == null ? "" : Store.str(exhibit, "id");
                Map<String, Object> shop = shops.get(shopId);
                if (shop == null) {
                    shop = m("shopId", shopId, "shopName", exhibit == null ? "" : Store.str(exhibit, "title"),
                            "goods", new ArrayList<Map<String, Object>>());
                    shops.put(shopId, shop);
                }
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> goods = (List<Map<String, Object>>) shop.get("goods");
                goods.add(m("id", item.get("id"), "pid", item.get("pitemId"), "title", item.get("title"),
                        "pic", s.img("cart-" + item.get("pitemId")), "spec", item.get("spec"),
                        "price", item.get("price"), "num", item.get("count")));
            }
        }
        return ok(new ArrayList<>(shops.values()));
    }

    private JsonObject exhibitOf(String pitemId) {
        for (JsonElement e : st.seed.getAsJsonObject("brand").getAsJsonArray("exhibits")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("pitemIds")) {
                if (id.getAsString().equals(pitemId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
