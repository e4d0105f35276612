/*
 * Stand-in shop server (stubs/server): buying side of the stand-in for the app's shop server —
 * cart, order confirmation and freight, payment (balance with the payment password; Alipay / WeChat
 * answer with an order string / WxOrderPayBean and the order stays unpaid), orders by state, cancel,
 * delete, receive, details, logistics, refunds, replenishment, quick supply, addresses, coupons,
 * delivery modes and the points mall.
 */
package com.branemex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.branemex.stubserver.ShopServer.Fail;
import com.branemex.stubserver.ShopServer.Handler;
import com.branemex.stubserver.ShopServer.Ok;
import com.branemex.stubserver.ShopServer.Req;
import com.branemex.stubserver.ShopState.Address;
import com.branemex.stubserver.ShopState.CartLine;
import com.branemex.stubserver.ShopState.Coupon;
import com.branemex.stubserver.ShopState.Line;
import com.branemex.stubserver.ShopState.Order;
import com.branemex.stubserver.ShopState.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.branemex.stubserver.ShopState.d;
import static com.branemex.stubserver.ShopState.i;
import static com.branemex.stubserver.ShopState.m;
import static com.branemex.stubserver.ShopState.round2;
import static com.branemex.stubserver.ShopState.s;

@SuppressWarnings("unchecked")
class OrderApi {
    private final ShopState st;
    /** user id -> {goodsId, goodsNum} of the last buy-now confirmation (its freight has no cart ids) */
    private final Map<Integer, int[]> buyNow = new HashMap<>();

    OrderApi(ShopState st) {
        this.st = st;
    }

    void routes(Map<String, Handler> r) {
        r.put("cart/list", this::cartList);
        r.put("cart/getNumber", q -> {
            int n = 0;
            for (CartLine c : st.cartOf(q.user().id)) if (!st.lost(c.goodsId)) n++;
            return n;
        });
        r.put("cart/add", this::cartAdd);
        r.put("cart/edit", this::cartEdit);
        r.put("cart/updateAdd", q -> {
            CartLine c = line(q.user(), q.i("cartId", 0));
            Map<Integer, Integer> sizes = st.sizesOf(c.goodsId, q.s("arr"));
            st.checkStock(sizes);
            if (sizes.isEmpty()) {
                st.carts.remove(c);
                return new Ok(null, "已移出购物车");
            }
            c.sizes.clear();
            c.sizes.putAll(sizes);
            c.buyRemark = st.remark(c.goodsId, c.sizes);
            return new Ok(null, "修改成功");
        });
        r.put("cart/delete", q -> {
            st.carts.remove(line(q.user(), q.i("cartId", 0)));
            return new Ok(null, "删除成功");
        });
        r.put("cart/deleteBatch", q -> {
            User u = q.user();
            List<Integer> ids = ShopServer.ids(q.s("cartArray"));
            if (ids.isEmpty()) throw new Fail("请选择要删除的商品");
            st.carts.removeIf(c -> c.userId == u.id && ids.contains(c.id));
            return new Ok(null, "删除成功");
        });
        r.put("cart/deleteLoseEfficacyGoods", q -> {
            User u = q.user();
            st.carts.removeIf(c -> c.userId == u.id && st.lost(c.goodsId));
            return new Ok(null, "已清空失效商品");
        });
        r.put("order/getDetail", q -> confirmJson(cartLines(q.user(), q.s("cartIds"))));
        r.put("order/getOneGoodsDetail", q -> {
            User u = q.user();
            JsonObject g = st.goods(q.i("goodsId", 0));
            if (g == null || st.lost(i(g, "id"))) throw new Fail("商品已失效");
            int num = Math.max(1, q.i("goodsNum", 1));
            buyNow.put(u.id, new int[]{i(g, "id"), num});
            Line l = new Line();
            l.goodsId = i(g, "id");
            l.title = s(g, "title");
            l.image = s(g, "image");
            l.price = d(g, "price");
            l.number = num;
            l.weight = round2(d(g, "weight") * num);
            l.buyRemark = q.s("buy_remark");
            return confirmJson(Collections.singletonList(l));
        });
        r.put("order/getOrderFreight", q -> {
            User u = q.user();
            double price = 0, weight = 0;
            List<Line> lines = cartLines(u, q.s("cartIds"));
            for (Line l : lines) {
                price += l.price * l.number;
                weight += l.weight;
            }
            if (lines.isEmpty() && buyNow.containsKey(u.id)) {
                JsonObject g = st.goods(buyNow.get(u.id)[0]);
                price = d(g, "price") * buyNow.get(u.id)[1];
                weight = d(g, "weight") * buyNow.get(u.id)[1];
            }
            return st.freight(round2(price), weight);
        });
        r.put("logistics/list", q -> st.seed.get("logistics"));
        r.put("order/pay", q -> {
            User u = q.user();
            List<Line> lines = cartLines(u, q.s("cartIds"));
            Set<Integer> cartIds = new LinkedHashSet<>(ShopServer.ids(q.s("cartIds")));
            return checkout(q, u, lines, q.i("id", 1), cartIds);
        });
        r.put("order/payOneGoods", q -> {
            User u = q.user();
            int goodsId = q.i("goodsId", 0);
            if (st.goods(goodsId) == null || st.lost(goodsId)) throw new Fail("商品已失效");
            Map<Integer, Integer> sizes = st.sizesOf(goodsId, q.s("arr"));
            if (sizes.isEmpty()) throw new Fail("请选择规格和数量");
            Line l = st.line(goodsId, sizes);
            l.buyRemark = q.s("buy_remark"); // the order line keeps the remark the app sends
            return checkout(q, u, Collections.singletonList(l), q.i("logisticsId", 1), Collections.<Integer>emptySet());
        });
        r.put("order/payment", q -> {
            User u = q.user();
            Order o = order(u, q.i("orderId", 0));
            if (o.orderType != 0 || o.state != 0) throw new Fail("订单状态已变更，请刷新");
            int payType = q.i("payType", 0);
            if (payType == 2) {
                UserApi.checkPayPassword(u, q.s("payPassword"));
                if (u.balance < o.total) throw new Fail("余额不足");
                st.payOrders(u, Collections.singletonList(o), 2, true);
                return new Ok(null, "支付成功");
            }
            return new Ok(payType == 1 ? wxPay(o.orderNumber) : alipayString(o.orderNumber, o.total, o.shipmentsLandTitle), "下单成功");
        });
        r.put("order/pageUser", this::pageUser);
        r.put("order/getGoodsDetail", q -> {
            Order o = order(q.user(), q.i("orderId", 0));
            if (o.orderType != 0) throw new Fail("订单不存在");
            return goodsOrderJson(o);
        });
        r.put("order/getIntegralDetail", q -> {
            Order o = order(q.user(), q.i("integralMallOrderId", 0));
            if (o.orderType != 1) throw new Fail("订单不存在");
            return m("integral_mall_id", o.integralMallId, "sum_order_id", o.id, "state", o.state, "integral", o.integral,
                    "delivery_status", o.deliveryStatus, "title", o.title, "image", o.image, "remark", o.remark,
                    "create_time", o.createTime, "delivery_time", o.deliveryTime, "order_number", o.orderNumber,
                    "rec_name", o.recName, "rec_mobile", o.recMobile, "province", o.province, "city", o.city, "region", o.region,
                    "detailed_address", o.address, "express_id", o.expressId, "phone", o.phone, "logistics", o.logistics);
        });
        r.put("order/delete", q -> {
            Order o = order(q.user(), q.i("orderId", 0));
            if (o.orderType != 0 || o.state != 0) throw new Fail("订单状态不允许取消");
            st.cancel(o);
            return new Ok(null, "订单已取消");
        });
        r.put("order/deleteUserOrder", q -> {
            Order o = order(q.user(), q.i("orderId", 0));
            if (o.orderType == 0 ? o.state < 6 : o.state < 3) throw new Fail("订单状态不允许删除");
            o.hidden = true;
            return new Ok(null, "删除成功");
        });
        r.put("order/receiving", q -> {
            Order o = order(q.user(), q.i("id", 0));
            if (o.orderType == 0 ? o.state != 5 : o.state != 2) throw new Fail("订单状态不允许确认收货");
            st.receive(o);
            return new Ok(null, "确认收货成功");
        });
        r.put("order/refund", q -> {
            Order o = order(q.user(), q.i("orderId", 0));
            if (o.orderType != 0 || o.state < 1 || o.state > 4) throw new Fail("订单状态不允许退款");
            if (q.s("cause").trim().isEmpty()) throw new Fail("请选择退款原因");
            o.state = 8;
            o.refund = 1;
            o.refundType = q.i("type", 2);
            o.cause = q.s("cause");
            o.refundTime = ShopState.now();
            st.notice(o.userId, 1, "退款申请已提交", "订单" + o.orderNumber + "的退款申请已提交，等待处理", o);
            return new Ok(null, "退款申请已提交");
        });
        r.put("order/pageRefund", q -> {
            User u = q.user();
            int want = q.i("refund", 1) == 1 ? 1 : 2;
            List<Object> list = new ArrayList<>();
            for (Order o : st.ordersOf(u.id)) {
                if (o.refund != want || o.refundHidden) continue;
                List<Object> products = new ArrayList<>();
                for (Line l : o.lines)
                    products.add(m("goods_id", l.goodsId, "title", l.title, "image", l.image, "buy_remark", l.buyRemark, "number", l.number, "price", l.price));
                list.add(0, m("id", o.id, "order_id", o.id, "title", o.shipmentsLandTitle, "refund", o.refund,
                        "freight_price", round2(o.freight - o.discount), "cause", o.cause, "refund_time", o.refundTime, "listOrderProduct", products));
            }
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("order/deleteUserRefund", q -> {
            Order o = order(q.user(), q.i("orderId", 0));
            if (o.refund == 0) throw new Fail("退款单不存在");
            o.refundHidden = true;
            return new Ok(null, "删除成功");
        });
        r.put("order/saveReplenishment", q -> {
            User u = q.user();
            Order o = order(u, q.i("orderId", 0));
            if (o.orderType != 0 || o.state < 6) throw new Fail("订单状态不支持快速补货");
            int added = 0;
            for (Line l : o.lines) {
                if (st.lost(l.goodsId)) continue;
                addToCart(u, l.goodsId, l.sizes, "", "", "");
                added++;
            }
            if (added == 0) throw new Fail("商品已失效");
            return new Ok(null, "已加入购物车");
        });
        r.put("order/quickSupply", q -> {
            User u = q.user();
            Set<Integer> ids = new LinkedHashSet<>();
            List<Order> mine = st.ordersOf(u.id);
            Collections.reverse(mine);
            for (Order o : mine)
                if (o.orderType == 0 && o.state >= 1)
                    for (Line l : o.lines) if (!st.lost(l.goodsId)) ids.add(l.goodsId);
            List<Object> list = new ArrayList<>();
            for (int id : ids) {
                JsonObject g = st.goods(id);
                list.add(m("id", id, "image", s(g, "image"), "price", d(g, "price"), "title", s(g, "title")));
            }
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("order/pageLogistics", q -> {
            Order o = order(q.user(), q.i("sumOrderId", 0));
            List<Object> traces = new ArrayList<>();
            traces.add(m("AcceptTime", o.createTime, "AcceptStation", "订单已提交"));
            if (!o.payTime.isEmpty()) traces.add(m("AcceptTime", o.payTime, "AcceptStation", "订单已支付，等待仓库发货"));
            if (!o.deliveryTime.isEmpty())
                traces.add(m("AcceptTime", o.deliveryTime, "AcceptStation", "【" + o.shipmentsLandTitle + "】已发货，" + o.logistics + "运单号" + o.expressId));
            if (!o.finishTime.isEmpty() && o.state != 7)
                traces.add(m("AcceptTime", o.finishTime, "AcceptStation", "已签收，签收人：" + o.recName));
            return new Gson().toJson(m("Success", true, "State", o.deliveryStatus == 0 ? "0" : o.finishTime.isEmpty() ? "2" : "3",
                    "LogisticCode", o.expressId, "ShipperCode", o.deliveryStatus == 0 ? "" : "YTO", "EBusinessID", "stand-in",
                    "Traces", traces));
        });
        r.put("address/page", q -> {
            List<Object> list = new ArrayList<>();
            for (Address a : st.addressesOf(q.user().id)) {
                if (a.is_choice == 1) list.add(0, a);
                else list.add(a);
            }
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("address/get", q -> {
            Address a = st.defaultAddress(q.user().id);
            return a == null ? new Ok(null, "暂无收货地址") : a;
        });
        r.put("address/save", q -> {
            User u = q.user();
            Address a = new Address();
            a.id = st.next("address");
            a.userId = u.id;
            fill(a, q);
            st.addresses.add(a);
            if (a.is_choice == 1 || st.addressesOf(u.id).size() == 1) makeDefault(a);
            return new Ok(null, "保存成功");
        });
        r.put("address/update", q -> {
            Address a = address(q.user(), q.i("id", 0));
            fill(a, q);
            if (a.is_choice == 1) makeDefault(a);
            return new Ok(null, "修改成功");
        });
        r.put("address/updateDefaulted", q -> {
            makeDefault(address(q.user(), q.i("id", 0)));
            return new Ok(null, "已设为默认地址");
        });
        r.put("address/delete", q -> {
            User u = q.user();
            Address a = address(u, q.i("id", 0));
            st.addresses.remove(a);
            if (a.is_choice == 1 && st.defaultAddress(u.id) != null) makeDefault(st.defaultAddress(u.id));
            return new Ok(null, "删除成功");
        });
        r.put("discount/listUser", q -> {
            List<Object> list = new ArrayList<>();
            for (Coupon c : coupons(q.user())) list.add(couponJson(c));
            return list;
        });
        r.put("discount/pageUser", q -> {
            boolean unused = q.i("type", 0) == 0;
            List<Object> list = new ArrayList<>();
            for (Coupon c : coupons(q.user())) if ((c.state == 0) == unused) list.add(couponJson(c));
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("integral/mall/page", q -> ShopState.page(new ArrayList<Object>(st.mall.values()), q.i("pageNumber", 1)));
        r.put("integral/mall/detail", q -> {
            JsonObject item = st.mall.get(q.i("id", 0));
            if (item == null) throw new Fail("商品不存在");
            return item;
        });
        r.put("integral/mall/order/save", this::exchange);
    }

    // ---------------------------------------------------------------- cart

    private CartLine line(User u, int cartId) {
        for (CartLine c : st.carts) if (c.id == cartId && c.userId == u.id) return c;
        throw new Fail("购物车商品不存在");
    }

    /** Adds sizes to the user's line of that goods (one line per goods), checking the stock of the sum. */
    private CartLine addToCart(User u, int goodsId, Map<Integer, Integer> sizes, String zone, String label, String shop) {
        CartLine c = null;
        for (CartLine x : st.cartOf(u.id)) if (x.goodsId == goodsId) c = x;
        Map<Integer, Integer> sum = new LinkedHashMap<>(c == null ? new LinkedHashMap<Integer, Integer>() : c.sizes);
        for (Map.Entry<Integer, Integer> e : sizes.entrySet()) sum.put(e.getKey(), (sum.containsKey(e.getKey()) ? sum.get(e.getKey()) : 0) + e.getValue());
        st.checkStock(sum);
        if (c == null) {
            c = new CartLine();
            c.id = st.next("cart");
            c.userId = u.id;
            c.goodsId = goodsId;
            c.specialZoneId = zone;
            c.labelId = label;
            c.shopId = shop;
            c.createTime = ShopState.now();
            st.carts.add(c);
        }
        c.sizes.clear();
        c.sizes.putAll(sum);
        c.buyRemark = st.remark(goodsId, c.sizes);
        return c;
    }

    private Object cartAdd(Req q) {
        User u = q.user();
        int goodsId = q.i("goodsId", 0);
        if (st.goods(goodsId) == null || st.lost(goodsId)) throw new Fail("商品已失效");
        Map<Integer, Integer> sizes = st.sizesOf(goodsId, q.s("arr"));
        if (sizes.isEmpty()) throw new Fail("请选择规格和数量");
        addToCart(u, goodsId, sizes, q.s("specialZoneId"), q.s("labelId"), q.s("shopId"));
        return new Ok(null, "加入购物车成功");
    }

    /** CartListBean groups: a zone (type 1, id = zone id), a shop (type 2, id = 1000 + shop id), lost goods (type 5). */
    private Object cartList(Req q) {
        User u = q.user();
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Object> lostLines = new ArrayList<>();
        List<CartLine> mine = st.cartOf(u.id);
        Collections.reverse(mine);
        for (CartLine c : mine) {
            JsonObject g = st.goods(c.goodsId);
            boolean lost = st.lost(c.goodsId);
            Map<String, Object> bean = m("id", c.id, "goods_id", c.goodsId, "title", s(g, "title"), "image", s(g, "image"),
                    "price", d(g, "price"), "total_number", c.total(), "buy_remark", c.buyRemark, "lose", lost ? 2 : 1,
                    "create_time", c.createTime);
            if (lost) {
                lostLines.add(bean);
                continue;
            }
            int zone = i(g, "zone_id"), key = zone > 0 ? zone : 1000 + i(g, "shop_id");
            if (!groups.containsKey(key)) {
                JsonObject src = zone > 0 ? st.zones.get(zone) : st.shops.get(i(g, "shop_id"));
                groups.put(key, m("id", key, "type", zone > 0 ? 1 : 2, "title", zone > 0 ? s(src, "name") : s(src, "title"),
                        "image", s(src, zone > 0 ? "bigImage" : "image"), "cart", new ArrayList<>()));
            }
            ((List<Object>) groups.get(key).get("cart")).add(bean);
        }
        List<Object> out = new ArrayList<Object>(groups.values());
        if (!lostLines.isEmpty()) out.add(m("id", 0, "type", 5, "title", "失效商品", "image", "", "cart", lostLines));
        return out;
    }

    /** CartEditBean per spec of the goods, with the line's numbers per size. */
    private Object cartEdit(Req q) {
        CartLine c = line(q.user(), q.i("cartId", 0));
        List<Object> out = new ArrayList<>();
        int sort = 0;
        for (com.google.gson.JsonElement se : st.goods(c.goodsId).getAsJsonArray("specs")) {
            JsonObject spec = se.getAsJsonObject();
            List<Object> sizes = new ArrayList<>();
            int k = 0;
            for (com.google.gson.JsonElement ze : spec.getAsJsonArray("sizes")) {
                int id = i(ze.getAsJsonObject(), "id");
                sizes.add(m("id", id, "title", s(ze.getAsJsonObject(), "title"), "goods_id", c.goodsId, "sort", ++k,
                        "goods_specification_id", i(spec, "id"), "number", c.sizes.containsKey(id) ? c.sizes.get(id) : 0,
                        "stock", st.stock(id)));
            }
            out.add(m("id", i(spec, "id"), "title", s(spec, "title"), "goods_id", c.goodsId, "sort", ++sort, "listGoodsSize", sizes));
        }
        return out;
    }

    private List<Line> cartLines(User u, String cartIds) {
        List<Line> out = new ArrayList<>();
        for (int id : ShopServer.ids(cartIds)) {
            CartLine c = line(u, id);
            if (st.lost(c.goodsId)) throw new Fail("商品已失效：" + s(st.goods(c.goodsId), "title"));
            out.add(st.line(c.goodsId, c.sizes));
        }
        return out;
    }

    // ---------------------------------------------------------------- orders

    /** OrderGetDetailBean / OneGoodsResult: goods grouped by shipment land, totals and freight. */
    private Object confirmJson(List<Line> lines) {
        Map<Integer, Map<String, Object>> lands = new LinkedHashMap<>();
        double price = 0, weight = 0;
        for (Line l : lines) {
            JsonObject g = st.goods(l.goodsId);
            int land = i(g, "shipments_land_id");
            if (!lands.containsKey(land)) {
                String title = "";
                for (com.google.gson.JsonElement e : st.seed.getAsJsonArray("shipmentLands"))
                    if (i(e.getAsJsonObject(), "id") == land) title = s(e.getAsJsonObject(), "title");
                lands.put(land, m("id", land, "title", title, "priority", land, "listGoods", new ArrayList<>()));
            }
            ((List<Object>) lands.get(land).get("listGoods")).add(m("id", l.goodsId, "title", l.title, "image", l.image,
                    "buy_remark", l.buyRemark, "payNumber", l.number, "price", l.price, "weight", d(g, "weight"),
                    "shop_id", i(g, "shop_id"), "shipments_land_id", land, "integral", i(g, "integral"), "supply", i(g, "supply")));
            price += l.price * l.number;
            weight += l.weight;
        }
        return m("totalPrice", round2(price), "totalWeight", round2(weight), "freightPrice", st.freight(round2(price), weight),
                "listShipmentsLand", new ArrayList<Object>(lands.values()));
    }

    /** Creates the orders; balance (payType 2) pays them at once, Alipay (0) / WeChat (1) leave them unpaid. */
    private Object checkout(Req q, User u, List<Line> lines, int logisticsId, Set<Integer> cartIds) {
        Address a = null;
        for (Address x : st.addressesOf(u.id)) if (x.id == q.i("addressId", -1)) a = x;
        if (a == null) throw new Fail("请选择收货地址");
        if (lines.isEmpty()) throw new Fail("请选择要购买的商品");
        double price = 0, weight = 0;
        for (Line l : lines) {
            price += l.price * l.number;
            weight += l.weight;
        }
        Coupon c = null;
        int discountId = q.i("discountId", 0);
        if (discountId > 0) {
            for (Coupon x : coupons(u)) if (x.id == discountId && x.state == 0 && x.serviceConditionsSum <= price) c = x;
            if (c == null) throw new Fail("优惠券不可用");
        }
        double freight = st.freight(round2(price), weight);
        double total = round2(price + freight - (c == null ? 0 : Math.min(c.price, freight)));
        int payType = q.i("payType", 0);
        if (payType == 2) {
            UserApi.checkPayPassword(u, q.s("payPassword"));
            if (u.balance < total) throw new Fail("余额不足");
        }
        List<Order> os = st.createOrders(u, lines, a, logisticsId, q.s("remark"), c);
        st.carts.removeIf(x -> x.userId == u.id && cartIds.contains(x.id));
        if (payType == 2) {
            st.payOrders(u, os, 2, true);
            return new Ok(null, "支付成功");
        }
        String no = os.get(0).orderNumber;
        return new Ok(payType == 1 ? wxPay(no) : alipayString(no, total, os.get(0).shipmentsLandTitle), "下单成功");
    }

    /**
     * The order string ends in a fixed sign text, and its values are neither signed nor
     * URL-encoded. A real Alipay app-pay order string carries an RSA2 signature over its sorted
     * parameters, made with the merchant's private key, and Alipay rejects the payment when that
     * signature does not verify.
     */
    static String alipayString(String tradeNo, double amount, String subject) {
        return "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + String.format("%.2f", amount)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + ShopState.now() + "&version=1.0&sign=stand-in";
    }

    /**
     * The prepayid here is built locally from the trade number, and the sign is an MD5 of "prepay"
     * plus that number. In WeChat Pay, the prepayid comes from WeChat's unified-order API, and the
     * sign is computed over appid, partnerid, prepayid, package, noncestr and timestamp with the
     * merchant key, so WeChat refuses a request built this way.
     */
    static Map<String, Object> wxPay(String tradeNo) {
        return m("appid", "wx-stand-in", "partnerid", "1900000000", "prepayid", "wx" + tradeNo, "package", "Sign=WXPay",
                "noncestr", ShopState.md5(tradeNo).substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", ShopState.md5("prepay" + tradeNo).toUpperCase());
    }

    private Order order(User u, int id) {
        Order o = st.orders.get(id);
        if (o == null || o.userId != u.id) throw new Fail("订单不存在");
        return o;
    }

    /** The list's state: 0 unpaid, 1 to ship, 2 to receive, 4 done, 7 closed, 8 refunding, 9 refunded; points orders keep theirs. */
    private static int listState(Order o) {
        if (o.orderType != 0) return o.state;
        if (o.state >= 1 && o.state <= 4) return 1;
        if (o.state == 5) return 2;
        if (o.state == 6) return 4;
        return o.state;
    }

    private Object pageUser(Req q) {
        User u = q.user();
        String tab = q.s("state").trim();
        List<Object> list = new ArrayList<>();
        for (Order o : st.ordersOf(u.id)) {
            if (o.hidden) continue;
            int ls = listState(o);
            boolean show = tab.isEmpty() || ("0".equals(tab) && o.orderType == 0 && o.state == 0) || ("1".equals(tab) && ls == 1)
                    || ("2".equals(tab) && ls == 2) || ("3".equals(tab) && (o.orderType == 0 ? o.state == 6 : o.state == 3));
            if (!show) continue;
            list.add(0, m("id", o.id, "order_type", o.orderType, "state", ls, "create_time", o.createTime,
                    "shipmentsLandTitle", o.orderType == 0 ? o.shipmentsLandTitle : "积分商城",
                    "goodsOrder", o.orderType == 0 ? goodsOrderJson(o) : null,
                    "integralMallOrder", o.orderType == 0 ? null : m("id", o.id, "state", o.state, "title", o.title, "image", o.image,
                            "integral", o.integral, "delivery_status", o.deliveryStatus, "express_id", o.expressId, "phone", o.phone,
                            "logistics", o.logistics)));
        }
        return ShopState.page(list, q.i("pageNumber", 1));
    }

    private Map<String, Object> goodsOrderJson(Order o) {
        List<Object> products = new ArrayList<>();
        int variation = 0;
        for (Line l : o.lines) {
            if (st.lost(l.goodsId)) variation = 1;
            products.add(m("goods_id", l.goodsId, "title", l.title, "image", l.image, "price", l.price, "number", l.number,
                    "buy_remark", l.buyRemark, "refund", o.refund == 2 ? 2 : 0, "group_state", 1, "cause", o.cause,
                    "create_time", o.createTime, "update_time", o.createTime));
        }
        return m("id", o.id, "sum_order_id", o.id, "state", o.state, "goods_variation", variation, "refund_price", o.refundPrice,
                "total_price", o.total, "goods_price", o.goodsPrice, "freight_price", o.freight, "discount_coupon_price", o.discount,
                "total_weight", o.weight, "shipmentsLandTitle", o.shipmentsLandTitle, "delivery_status", o.deliveryStatus,
                "express_id", o.expressId, "phone", o.phone, "logistics", o.logistics, "rec_name", o.recName, "rec_mobile", o.recMobile,
                "province", o.province, "city", o.city, "region", o.region, "detailed_address", o.address, "order_number", o.orderNumber,
                "create_time", o.createTime, "pay_finished_time", o.payTime, "delivery_time", o.deliveryTime, "refund_time", o.refundTime,
                "cause", o.cause, "remark", o.remark, "pay_type", o.payType, "listOrderProduct", products);
    }

    // ---------------------------------------------------------------- addresses, coupons, points mall

    private Address address(User u, int id) {
        for (Address a : st.addressesOf(u.id)) if (a.id == id) return a;
        throw new Fail("地址不存在");
    }

    private void fill(Address a, Req q) {
        if (q.s("name").trim().isEmpty() || q.s("province").trim().isEmpty() || q.s("detailedAddress").trim().isEmpty())
            throw new Fail("请填写完整的收货信息");
        if (!q.s("mobile").trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        a.name = q.s("name").trim();
        a.mobile = q.s("mobile").trim();
        a.province = q.s("province").trim();
        a.city = q.s("city").trim();
        a.region = q.s("region").trim();
        a.detailed_address = q.s("detailedAddress").trim();
        a.is_choice = q.i("defaulted", 0) == 1 ? 1 : 0;
    }

    private void makeDefault(Address a) {
        for (Address x : st.addressesOf(a.userId)) x.is_choice = x == a ? 1 : 0;
    }

    /** The user's coupons; those past their end time turn to state 2. */
    private List<Coupon> coupons(User u) {
        List<Coupon> out = new ArrayList<>();
        String now = ShopState.now();
        for (Coupon c : st.coupons) {
            if (c.userId != u.id) continue;
            if (c.state == 0 && c.endTime.compareTo(now) < 0) c.state = 2;
            out.add(c);
        }
        return out;
    }

    private static Map<String, Object> couponJson(Coupon c) {
        return m("id", c.id, "name", c.name, "price", c.price, "service_conditions_sum", c.serviceConditionsSum, "state", c.state,
                "create_time", c.createTime, "end_time", c.endTime);
    }

    private Object exchange(Req q) {
        User u = q.user();
        JsonObject item = st.mall.get(q.i("integralMallId", 0));
        if (item == null) throw new Fail("商品不存在");
        Address a = null;
        for (Address x : st.addressesOf(u.id)) if (x.id == q.i("addressId", -1)) a = x;
        if (a == null) throw new Fail("请选择收货地址");
        if (i(item, "stock") <= 0) throw new Fail("库存不足");
        if (u.integral < i(item, "integral")) throw new Fail("积分不足");
        Order o = new Order();
        o.id = st.next("order");
        o.userId = u.id;
        o.orderType = 1;
        o.state = 1;
        o.integralMallId = i(item, "id");
        o.integral = i(item, "integral");
        o.title = s(item, "title");
        o.image = s(item, "image");
        o.createTime = o.payTime = ShopState.now();
        o.orderNumber = "JF" + System.currentTimeMillis() + o.id;
        o.recName = a.name;
        o.recMobile = a.mobile;
        o.province = a.province;
        o.city = a.city;
        o.region = a.region;
        o.address = a.detailed_address;
        st.orders.put(o.id, o);
        item.addProperty("stock", i(item, "stock") - 1);
        st.points(u, "积分兑换：" + o.title, o.integral, 1);
        return new Ok(null, "兑换成功");
    }
}
