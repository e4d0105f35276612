/*
 * Stand-in shop server (stubs/server): catalogue side of the stand-in for the app's shop server —
 * home page, start/guide images, adverts, labels (prefecture, home, goods, colour, price bands), brands A–Z,
 * markets (bazaar), special zones, goods lists with filters and sorting, goods details, shops,
 * goods/shop collections, footprints, notices, the video feed and regions.
 */
package com.branemex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.branemex.stubserver.ShopServer.Fail;
import com.branemex.stubserver.ShopServer.Handler;
import com.branemex.stubserver.ShopServer.Ok;
import com.branemex.stubserver.ShopServer.Req;
import com.branemex.stubserver.ShopState.Footprint;
import com.branemex.stubserver.ShopState.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.branemex.stubserver.ShopState.d;
import static com.branemex.stubserver.ShopState.i;
import static com.branemex.stubserver.ShopState.m;
import static com.branemex.stubserver.ShopState.s;

class CatalogApi {
    private final ShopState st;

    CatalogApi(ShopState st) {
        this.st = st;
    }

    void routes(Map<String, Handler> r) {
        r.put("app/start/list", q -> st.seed.get("startImages"));
        r.put("app/guidance/list", q -> st.seed.get("guidance"));
        r.put("app/index", q -> {
            List<Object> hot = new ArrayList<>();
            for (JsonObject z : st.zones.values()) {
                if (st.zoneEnded(i(z, "id"))) continue;
                int count = 0;
                for (JsonObject g : st.goods.values()) if (i(g, "zone_id") == i(z, "id") && i(g, "putaway") == 1) count++;
                hot.add(m("id", i(z, "id"), "name", s(z, "name"), "image", s(z, "image"), "bigImage", s(z, "bigImage"), "count", count));
            }
            return m("banner", st.seed.get("banners"), "hot", hot, "head_pic", st.seed.get("headPics"), "new_adv", st.seed.get("adverts"));
        });
        r.put("app/index/newSpell", q -> {
            List<Object> list = new ArrayList<>();
            for (ShopState.Order o : st.orders.values()) {
                User u = st.users.get(o.userId);
                if (o.state >= 1 && o.orderType == 0 && u.mobile != null && !o.lines.isEmpty())
                    list.add(0, m("goodId", o.lines.get(0).goodsId, "stringFormat",
                            u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) + " 刚刚拼了 " + o.lines.get(0).title));
            }
            int k = 0;
            for (JsonElement e : st.seed.getAsJsonArray("spells")) list.add(m("goodId", 1 + (k++ % 3) * 2, "stringFormat", e.getAsString()));
            return list;
        });
        r.put("adv/adv/list", q -> adverts());
        r.put("adv/system/listInformation", q -> adverts());
        r.put("label/listHomeLabel", q -> st.seed.get("homeLabels"));
        r.put("label/listPrefectureLabel", q -> st.seed.get("prefectureLabels"));
        r.put("label/listColourLabel", q -> st.seed.get("colourLabels"));
        r.put("label/listGoodsLabel", q -> topLabels());
        r.put("label/listLabel", q -> topLabels());
        r.put("label/listPopularBrandRecommendation", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject b : st.brands.values()) if (i(b, "popular") == 1) list.add(m("id", i(b, "id"), "name", s(b, "name")));
            return list;
        });
        r.put("goods/price/label/list", q -> st.seed.get("priceLabels"));
        r.put("label/page", q -> {
            List<Object> list = new ArrayList<>();
            JsonObject l = st.labels.get(q.i("labelId", 0));
            if (l != null && l.has("children"))
                for (JsonElement e : l.getAsJsonArray("children")) {
                    JsonObject c = e.getAsJsonObject();
                    list.add(m("id", i(c, "id"), "name", s(c, "name"), "img", s(c, "img")));
                }
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("brand/list", q -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (char c = 'A'; c <= 'Z'; c++) out.put(String.valueOf(c), brandsOf(String.valueOf(c)));
            out.put("other", brandsOf("other"));
            return out;
        });
        r.put("bazaar/page", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject b : st.markets.values()) list.add(m("id", i(b, "id"), "title", s(b, "title"), "image", s(b, "image")));
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("bazaar/pageToday", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject b : st.markets.values())
                list.add(m("id", i(b, "id"), "title", s(b, "title"), "image", s(b, "image"), "bigImage", s(b, "bigImage")));
            return m("list", list, "lastPage", true);
        });
        r.put("special/zone/pageExplosive", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject z : st.zones.values())
                if (i(z, "explosive") == 1 && !st.zoneEnded(i(z, "id")))
                    list.add(m("id", i(z, "id"), "title", s(z, "name"), "image", s(z, "image"), "bigImage", s(z, "bigImage")));
            return m("list", list, "lastPage", true);
        });
        r.put("special/zone/pageLabel", q -> {
            List<Object> list = new ArrayList<>();
            int label = q.i("labelId", 0);
            for (JsonObject z : st.zones.values()) {
                if (st.zoneEnded(i(z, "id")) || (label > 0 && i(z, "label_id") != label)) continue;
                List<Object> children = new ArrayList<>();
                for (JsonObject g : st.goods.values())
                    if (i(g, "zone_id") == i(z, "id") && i(g, "putaway") == 1 && children.size() < 3) children.add(item(g, null));
                list.add(m("id", i(z, "id"), "name", s(z, "name"), "image", s(z, "image"), "label_id", i(z, "label_id"),
                        "sort", i(z, "sort"), "explosive", i(z, "explosive"), "putaway", 1, "state", 1, "end_time", s(z, "end_time"),
                        "children", children));
            }
            return list;
        });
        r.put("goods/page", q -> goodsPage(q, "zone_id", q.s("specialZoneId")));
        r.put("bazaar/pageBazaar", q -> goodsPage(q, "bazaar_id", q.s("bazaarId")));
        r.put("label/pageGoods", q -> goodsPage(q, "label", q.s("labelId")));
        r.put("goods/pageSearch", q -> goodsPage(q, "brand_id", q.s("brandiId")));
        r.put("goods/pageShop", q -> goodsPage(q, "shop_id", q.s("shopId")));
        r.put("user/mySuggest", q -> suggest(q, 0));
        r.put("user/guessYouLike", q -> suggest(q, 1));
        r.put("goods/detail", this::detail);
        r.put("goods/isCollect", q -> {
            User u = q.user();
            int id = q.i("id", 0);
            if (st.goods(id) == null) throw new Fail("商品不存在");
            Set<Integer> set = st.collects(st.goodsCollects, u.id);
            if (set.remove(id)) return new Ok(null, "已取消收藏");
            set.add(id);
            return new Ok(null, "收藏成功");
        });
        r.put("goods/pageCollect", q -> {
            List<Object> list = new ArrayList<>();
            for (int id : st.collects(st.goodsCollects, q.user().id)) {
                JsonObject g = st.goods(id);
                list.add(0, m("id", id, "goods_id", id, "image", s(g, "image"), "title", s(g, "title"), "price", d(g, "price")));
            }
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("shop/pageCollect", q -> {
            List<Object> list = new ArrayList<>();
            for (int id : st.collects(st.shopCollects, q.user().id)) {
                JsonObject sh = st.shops.get(id);
                list.add(0, m("id", id, "shop_id", id, "image", s(sh, "image"), "title", s(sh, "title")));
            }
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("shop/collect/get", q -> {
            JsonObject sh = st.shops.get(q.i("shopId", 0));
            if (sh == null) throw new Fail("档口不存在");
            User u = q.userOrNull();
            boolean c = u != null && st.collects(st.shopCollects, u.id).contains(i(sh, "id"));
            return m("isShopCollect", c ? 1 : 0, "image", s(sh, "image"), "title", s(sh, "title"));
        });
        r.put("shop/collect/collectCancel", q -> {
            User u = q.user();
            int id = q.i("shopId", 0);
            if (!st.shops.containsKey(id)) throw new Fail("档口不存在");
            Set<Integer> set = st.collects(st.shopCollects, u.id);
            if (set.remove(id)) return new Ok(null, "已取消收藏");
            set.add(id);
            return new Ok(null, "收藏成功");
        });
        r.put("browse/record/page", this::footprints);
        r.put("browse/record/dels", q -> {
            User u = q.user();
            List<Integer> ids = ShopServer.ids(q.s("ids"));
            if (ids.isEmpty()) throw new Fail("请选择要删除的足迹");
            for (Iterator<Footprint> it = st.footprints.iterator(); it.hasNext(); ) {
                Footprint f = it.next();
                if (f.userId == u.id && ids.contains(f.id)) it.remove();
            }
            return new Ok(null, "删除成功");
        });
        r.put("notice/page", q -> ShopState.page(UserApi.noticeList(st, q.user(), q.i("type", 0)), q.i("pageNumber", 1)));
        r.put("video", q -> m("list", st.seed.get("videos"), "lastPage", true, "totalPage", 1, "pageNumber", 1));
        r.put("region/listProvince", q -> regions(st.seed.getAsJsonArray("regions")));
        r.put("region/listLevel", q -> {
            JsonObject reg = findRegion(st.seed.getAsJsonArray("regions"), q.s("regionId"));
            return reg == null || !reg.has("children") ? new ArrayList<>() : regions(reg.getAsJsonArray("children"));
        });
    }

    private Object adverts() {
        List<Object> list = new ArrayList<>();
        int id = 0;
        for (JsonElement e : st.seed.getAsJsonArray("adverts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("id", ++id);
            list.add(a);
        }
        return list;
    }

    private Object topLabels() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("goodsLabels")) {
            JsonObject l = e.getAsJsonObject();
            list.add(m("id", i(l, "id"), "name", s(l, "name"), "img", s(l, "img"), "english_name", s(l, "english_name")));
        }
        return list;
    }

    private List<Object> brandsOf(String tag) {
        List<Object> list = new ArrayList<>();
        for (JsonObject b : st.brands.values()) if (tag.equals(s(b, "tag"))) list.add(m("id", i(b, "id"), "name", s(b, "name"), "tag", tag));
        return list;
    }

    /** A GoodsPageBean.ListBean. */
    Map<String, Object> item(JsonObject g, User u) {
        return m("id", i(g, "id"), "title", s(g, "title"), "image", s(g, "image"), "price", d(g, "price"), "tag", s(g, "tag"),
                "todayNumber", i(g, "todayNumber"), "number", i(g, "number"), "supply", i(g, "supply"), "sales", i(g, "sales"),
                "shop_id", i(g, "shop_id"), "isCollect", u != null && st.collects(st.goodsCollects, u.id).contains(i(g, "id")) ? 1 : 0);
    }

    private boolean hasLabel(JsonObject g, int label) {
        int l = i(g, "label_id");
        return l == label || (st.labelParent.containsKey(l) && st.labelParent.get(l) == label);
    }

    /**
     * Goods on the shelf with the one key (zone, market, label, brand, shop; empty = any) and the filters
     * search, goodsLabelId, goodsColour, startPrice/endPrice; sorted by sales (0 high first, 1 low first)
     * or price (0 low first, 1 high first).
     */
    private Object goodsPage(Req q, String key, String value) {
        String search = q.s("search").trim();
        int label = q.i("goodsLabelId", -1), colour = q.i("goodsColour", -1), sales = q.i("sales", -1), price = q.i("price", -1);
        double from = q.d("startPrice", -1), to = q.d("endPrice", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : st.goods.values()) {
            if (i(g, "putaway") != 1) continue;
            if (!value.isEmpty()) {
                int v;
                try {
                    v = Integer.parseInt(value.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                if ("label".equals(key) ? !hasLabel(g, v) : i(g, key) != v) continue;
            }
            if (!search.isEmpty() && !s(g, "title").contains(search)
                    && !(st.brands.containsKey(i(g, "brand_id")) && s(st.brands.get(i(g, "brand_id")), "name").contains(search))) continue;
            if (label > 0 && !hasLabel(g, label)) continue;
            if (colour > 0 && i(g, "colour_id") != colour) continue;
            if (from >= 0 && d(g, "price") < from) continue;
            if (to > 0 && d(g, "price") > to) continue;
            found.add(g);
        }
        if (sales >= 0) found.sort(Comparator.comparingInt(g -> (sales == 0 ? -1 : 1) * (i(g, "sales") + i(g, "virtual_sales"))));
        else if (price >= 0) found.sort(Comparator.comparingDouble(g -> (price == 0 ? 1 : -1) * d(g, "price")));
        User u = q.userOrNull();
        List<Object> list = new ArrayList<>();
        for (JsonObject g : found) list.add(item(g, u));
        return ShopState.page(list, q.i("pageNumber", 1));
    }

    /** Goods the user has not bought, best sellers first (offset 1 gives the cart page a different mix). */
    private Object suggest(Req q, int offset) {
        User u = q.userOrNull();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : st.goods.values()) if (!st.lost(i(g, "id"))) all.add(g);
        all.sort(Comparator.comparingInt(g -> -(i(g, "sales") + i(g, "virtual_sales"))));
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < all.size(); k++) list.add(item(all.get((k + offset) % all.size()), u));
        return list;
    }

    /** GoodsDetailBean; with a session it also records a footprint. */
    private Object detail(Req q) {
        JsonObject g = st.goods(q.i("id", 0));
        if (g == null || i(g, "del") == 1) throw new Fail("商品不存在");
        User u = q.userOrNull();
        if (u != null) footprint(u, i(g, "id"));
        List<Object> images = new ArrayList<>(), remarks = new ArrayList<>(), specs = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("images")) images.add(m("image", e.getAsString()));
        for (JsonElement e : g.getAsJsonArray("remarks")) remarks.add(m("remark", e.getAsString()));
        StringBuilder specTitles = new StringBuilder(), sizeTitles = new StringBuilder();
        int sort = 0;
        for (JsonElement se : g.getAsJsonArray("specs")) {
            JsonObject spec = se.getAsJsonObject();
            specTitles.append(specTitles.length() > 0 ? " " : "").append(s(spec, "title"));
            List<Object> sizes = new ArrayList<>();
            int k = 0;
            for (JsonElement ze : spec.getAsJsonArray("sizes")) {
                JsonObject z = ze.getAsJsonObject();
                if (sort == 0) sizeTitles.append(sizeTitles.length() > 0 ? " " : "").append(s(z, "title"));
                sizes.add(m("id", i(z, "id"), "title", s(z, "title"), "goods_id", i(g, "id"), "sort", ++k,
                        "goods_specification_id", i(spec, "id"), "number", 0, "stock", i(z, "stock")));
            }
            specs.add(m("id", i(spec, "id"), "title", s(spec, "title"), "goods_id", i(g, "id"), "sort", ++sort, "goodsSize", sizes));
        }
        int label = i(g, "label_id");
        Integer parent = st.labelParent.get(label);
        JsonObject shop = st.shops.get(i(g, "shop_id"));
        Map<String, Object> out = item(g, u);
        out.putAll(m("video_url", s(g, "video_url"), "video_image", s(g, "video_image"), "goodsImage", images,
                "goodsDetailLabel", g.get("detailLabels"), "goodsRemark", remarks, "goodsSpecification", specs,
                "goodsSpecificationTitle", specTitles.toString(), "goodsSizeTitle", sizeTitles.toString(),
                "first_classify_name", parent == null ? s(st.labels.get(label), "name") : s(st.labels.get(parent), "name"),
                "second_classify_name", parent == null ? "" : s(st.labels.get(label), "name"),
                "material_name", s(g, "material_name"), "content", s(g, "content"), "fz", 1, "del", 0, "putaway", i(g, "putaway"),
                "integral", i(g, "integral"), "virtual_sales", i(g, "virtual_sales"), "weight", d(g, "weight"),
                "special_zone", i(g, "zone_id"), "shipments_land_id", i(g, "shipments_land_id"), "brand_id", i(g, "brand_id"),
                "shopName", shop == null ? "" : s(shop, "title")));
        return out;
    }

    private void footprint(User u, int goodsId) {
        String today = ShopState.today();
        st.footprints.removeIf(f -> f.userId == u.id && f.goodsId == goodsId && today.equals(f.date));
        Footprint f = new Footprint();
        f.id = st.next("footprint");
        f.userId = u.id;
        f.goodsId = goodsId;
        f.date = today;
        f.time = ShopState.now();
        st.footprints.add(0, f);
    }

    /** BrowseRecordPageBean: a page of 10 footprints, newest first, grouped by day. */
    private Object footprints(Req q) {
        User u = q.user();
        List<Footprint> mine = new ArrayList<>();
        for (Footprint f : st.footprints) if (f.userId == u.id) mine.add(f);
        Map<String, Object> page = ShopState.page(mine, q.i("pageNumber", 1));
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        for (Object o : (List<?>) page.get("list")) {
            Footprint f = (Footprint) o;
            JsonObject g = st.goods(f.goodsId);
            if (!byDay.containsKey(f.date)) byDay.put(f.date, new ArrayList<>());
            byDay.get(f.date).add(m("id", f.id, "goods_id", f.goodsId, "image", s(g, "image"), "title", s(g, "title"),
                    "price", d(g, "price"), "create_time", f.time, "select", false));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byDay.entrySet())
            list.add(m("create_date", e.getKey(), "select", false, "listBrowseRecord", e.getValue()));
        page.put("list", list);
        return page;
    }

    private static List<Object> regions(JsonArray a) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : a) list.add(m("id", s(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name")));
        return list;
    }

    private static JsonObject findRegion(JsonArray a, String id) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(s(o, "id"))) return o;
            if (o.has("children")) {
                JsonObject f = findRegion(o.getAsJsonArray("children"), id);
                if (f != null) return f;
            }
        }
        return null;
    }
}
