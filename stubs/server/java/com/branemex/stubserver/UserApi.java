/*
 * Stand-in shop server (stubs/server): account side of the stand-in for the app's shop server —
 * SMS codes, sign-in (password, code, QQ/WeChat + phone binding), profile, basic settings, version,
 * wallet (records, top-up, withdrawal, Alipay binding, payment password), check-in and points records,
 * feedback, FAQ, and the WeChat OAuth stand-in (/sns/oauth2/access_token, /sns/userinfo).
 */
package com.branemex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.branemex.stubserver.ShopServer.Fail;
import com.branemex.stubserver.ShopServer.Handler;
import com.branemex.stubserver.ShopServer.Ok;
import com.branemex.stubserver.ShopServer.Raw;
import com.branemex.stubserver.ShopServer.Req;
import com.branemex.stubserver.ShopState.Notice;
import com.branemex.stubserver.ShopState.Order;
import com.branemex.stubserver.ShopState.Record;
import com.branemex.stubserver.ShopState.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.branemex.stubserver.ShopState.m;

class UserApi {
    private final ShopState st;
    /** WeChat access token -> openid */
    private final Map<String, String> wxTokens = new HashMap<>();

    UserApi(ShopState st) {
        this.st = st;
    }

    void routes(Map<String, Handler> r) {
        r.put("version/versionClient", q -> st.seed.get("version"));
        r.put("app/basic/get", this::basic);
        r.put("user/getCodeLogin", q -> sms(mobile(q), "验证码已发送"));
        r.put("user/getRegisterCode", q -> {
            if (st.userByMobile(mobile(q)) != null) throw new Fail("该手机号已注册");
            return sms(q.s("mobile"), "验证码已发送");
        });
        r.put("user/getForgetCode", q -> {
            if (st.userByMobile(mobile(q)) == null) throw new Fail("该手机号未注册");
            return sms(q.s("mobile"), "验证码已发送");
        });
        r.put("user/getBindingPhoneCode", this::phoneCode);
        r.put("user/getBindingCode", q -> {
            q.user();
            return phoneCode(q);
        });
        r.put("user/getThirdPartyLoginBindingsCode", q -> sms(mobile(q), "验证码已发送"));
        r.put("user/getCodeAmendPassword", q -> {
            User u = q.user();
            if (!q.s("mobile").equals(u.mobile)) throw new Fail("请输入当前绑定的手机号");
            return sms(u.mobile, "验证码已发送");
        });
        r.put("user/password/getPaymentCode", q -> sms(q.user().mobile, "验证码已发送至" + mask(q.user().mobile)));
        r.put("user/alipay/getAlipayCode", q -> sms(q.user().mobile, "验证码已发送至" + mask(q.user().mobile)));
        r.put("user/register", this::register);
        r.put("user/login", this::login);
        r.put("user/codeLogin", q -> {
            String mobile = mobile(q);
            st.checkCode(mobile, q.s("code"));
            User u = st.userByMobile(mobile);
            if (u == null) u = st.newUser(mobile);
            return new Ok(userJson(st, u, st.login(u)), "登录成功");
        });
        r.put("user/updateForgetPassword", q -> {
            User u = st.userByMobile(q.s("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            st.checkCode(u.mobile, q.s("code"));
            u.password = newPassword(q.s("password"), q.s("repeatPassword"));
            return new Ok(null, "密码重置成功");
        });
        r.put("user/amendPassword", q -> {
            User u = q.user();
            if (!q.s("mobile").equals(u.mobile)) throw new Fail("请输入当前绑定的手机号");
            String pw = q.s("password"), confirm = q.s("confirmPassword");
            if (!confirm.equals(pw) && !ShopState.md5(confirm).equals(pw)) throw new Fail("两次密码不一致");
            st.checkCode(u.mobile, q.s("code"));
            u.password = newPassword(pw, pw);
            return new Ok(null, "密码修改成功");
        });
        r.put("user/qqLogin", q -> thirdLogin(q.s("qqId"), true));
        r.put("user/microLetterLogin", q -> thirdLogin(q.s("weChatId"), false));
        r.put("user/thirdPartyLoginBindings", this::bindThird);
        r.put("user/bindingobile", q -> {
            User u = q.user();
            st.checkCode(mobile(q), q.s("code"));
            if (!q.s("openid").isEmpty()) u.weChatId = q.s("openid");
            if (u.mobile == null) u.mobile = q.s("mobile");
            return new Ok(null, "绑定成功");
        });
        r.put("user/changePhone", q -> {
            User u = q.user();
            String mobile = mobile(q);
            User other = st.userByMobile(mobile);
            if (other != null && other != u) throw new Fail("该手机号已被绑定");
            st.checkCode(mobile, q.s("code"));
            u.mobile = mobile;
            return new Ok(null, "手机号修改成功");
        });
        r.put("user/information", q -> userJson(st, q.user(), q.s("sessionId")));
        r.put("user/extendInfo", q -> {
            User u = q.user();
            int unused = 0, prints = 0;
            for (ShopState.Coupon c : st.coupons) if (c.userId == u.id && c.state == 0) unused++;
            for (ShopState.Footprint f : st.footprints) if (f.userId == u.id) prints++;
            int collect = st.collects(st.goodsCollects, u.id).size() + st.collects(st.shopCollects, u.id).size();
            return m("balance", String.format("%.2f", u.balance), "collect", collect + "", "discount", unused + "", "record", prints + "");
        });
        r.put("user/update", this::update);
        r.put("user/exit", q -> {
            st.sessions.remove(q.s("sessionId"));
            return new Ok(null, "已退出登录");
        });
        r.put("user/mobileDevices", q -> {
            q.user().clientId = q.s("clientId");
            return new Ok(null, "设备绑定成功");
        });
        r.put("user/rongcloud", q -> "rong-token-" + q.user().id);
        r.put("user/password/setPaymentPassword", q -> {
            User u = q.user();
            st.checkCode(u.mobile, q.s("code"));
            if (q.s("password").isEmpty()) throw new Fail("请输入支付密码");
            if (!q.s("password").equals(q.s("repeatPassword"))) throw new Fail("两次密码不一致");
            u.payPassword = q.s("password");
            return new Ok(null, "支付密码设置成功");
        });
        r.put("user/alipay/get", q -> {
            User u = q.user();
            return u.alipay == null ? new Ok(null, "未绑定支付宝") : m("name", u.alipayName, "alipay", u.alipay);
        });
        r.put("user/alipay/save", q -> {
            User u = q.user();
            if (u.alipay != null) throw new Fail("已绑定支付宝账号");
            return setAlipay(q, u, "绑定成功");
        });
        r.put("user/alipay/update", q -> {
            User u = q.user();
            if (u.alipay == null) throw new Fail("未绑定支付宝");
            return setAlipay(q, u, "修改成功");
        });
        r.put("user/alipay/unbind", q -> {
            User u = q.user();
            if (u.alipay == null) throw new Fail("未绑定支付宝");
            String p = q.s("password");
            if (u.password == null || !(u.password.equals(ShopState.md5(p)) || u.password.equals(p))) throw new Fail("登录密码错误");
            u.alipay = null;
            u.alipayName = null;
            return new Ok(null, "解绑成功");
        });
        r.put("withdrawal/save", q -> {
            User u = q.user();
            double price = ShopState.round2(q.d("price", 0));
            if (price <= 0) throw new Fail("请输入正确的提现金额");
            if (u.alipay == null) throw new Fail("请先绑定支付宝");
            checkPayPassword(u, q.s("payPassword"));
            if (price > u.balance) throw new Fail("余额不足");
            st.balance(u, "提现到支付宝", price, 1);
            return new Ok(null, "提现申请已提交");
        });
        r.put("pay/topUp", q -> {
            User u = q.user();
            double price = ShopState.round2(q.d("price", 0));
            if (price <= 0) throw new Fail("请输入正确的充值金额");
            ShopState.TopUp t = new ShopState.TopUp();
            t.id = st.next("topup");
            t.userId = u.id;
            t.type = q.i("type", 0);
            t.price = price;
            t.time = ShopState.now();
            st.topUps.add(t);
            String no = "TU" + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + t.id;
            return new Ok(t.type == 1 ? OrderApi.wxPay(no) : OrderApi.alipayString(no, price, "余额充值"), "下单成功");
        });
        r.put("balance/record/page", q -> {
            List<Object> list = new ArrayList<>();
            for (Record rec : st.balanceRecords)
                if (rec.userId == q.user().id)
                    list.add(m("title", rec.title, "update_time", rec.time, "state", rec.state, "price", String.format("%.2f", rec.amount)));
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("integral/record/page", q -> {
            List<Object> list = new ArrayList<>();
            for (Record rec : st.integralRecords)
                if (rec.userId == q.user().id)
                    list.add(m("title", rec.title, "update_time", rec.time, "state", rec.state, "integral", (int) rec.amount));
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        r.put("sign/user/list", this::signList);
        r.put("sign/user/save", q -> {
            User u = q.user();
            if (u.signDates.contains(ShopState.today())) throw new Fail("今天已经签到过了");
            int pts = st.seed.get("signPoints").getAsInt();
            u.signDates.add(ShopState.today());
            st.points(u, "每日签到", pts, 0);
            return new Ok(null, "签到成功，获得" + pts + "积分");
        });
        r.put("opinion/save", q -> {
            User u = q.user();
            if (q.s("content").trim().isEmpty()) throw new Fail("请输入反馈内容");
            ShopState.Opinion o = new ShopState.Opinion();
            o.userId = u.id;
            o.content = q.s("content");
            o.qq = q.s("qq");
            o.email = q.s("email");
            o.time = ShopState.now();
            st.opinions.add(o);
            return new Ok(null, "提交成功，感谢您的反馈");
        });
        r.put("issue/page", q -> {
            List<Object> list = new ArrayList<>();
            int id = 0;
            for (JsonElement e : st.seed.getAsJsonArray("issues")) {
                JsonObject o = e.getAsJsonObject();
                list.add(m("id", ++id, "name", ShopState.s(o, "name"), "content", ShopState.s(o, "content")));
            }
            return ShopState.page(list, q.i("pageNumber", 1));
        });
        // Unlike the WeChat OAuth endpoint, which also requires appid, secret and grant_type and
        // accepts each authorization code only once, this stub ignores those parameters and checks
        // only that code is non-empty. It derives the token and openid from the first 16 hex
        // characters of the code's MD5, so the same code can be exchanged again and again and
        // always yields the same token and openid.
        r.put("sns/oauth2/access_token", q -> {
            if (q.s("code").isEmpty()) return new Raw(m("errcode", 40029, "errmsg", "invalid code"));
            String h = ShopState.md5(q.s("code")).substring(0, 16), token = "wx-token-" + h, openid = "wx-openid-" + h;
            // Tokens stay in this map for the life of the object and never expire. The real
            // service's access tokens stop working after the expires_in seconds this response
            // reports.
            wxTokens.put(token, openid);
            return new Raw(m("access_token", token, "expires_in", 7200, "refresh_token", "wx-refresh-" + h, "openid", openid,
                    "scope", "snsapi_userinfo", "unionid", "wx-union-" + h));
        });
        // The real userinfo endpoint returns the signed-in WeChat user's own profile and honours
        // the lang parameter. Here lang is ignored, the nickname is built from the openid's last
        // four characters, and sex, province, city and country are fixed. The unionid is set to
        // the openid rather than the wx-union value that access_token returned for the same code.
        r.put("sns/userinfo", q -> {
            String openid = wxTokens.get(q.s("access_token"));
            if (openid == null || !openid.equals(q.s("openid"))) return new Raw(m("errcode", 40001, "errmsg", "invalid credential"));
            return new Raw(m("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 1,
                    "province", "广东", "city", "广州", "country", "中国", "headimgurl", st.baseUrl + "img/wx-head.png", "unionid", openid));
        });
    }

    /** The User bean with its userExtend (counts of orders by state and of unread notices). */
    static Map<String, Object> userJson(ShopState st, User u, String sid) {
        int pay = 0, send = 0, take = 0, refund = 0;
        for (Order o : st.ordersOf(u.id)) {
            if (o.hidden || o.orderType != 0) continue;
            if (o.state == 0) pay++;
            else if (o.state <= 4) send++;
            else if (o.state == 5) take++;
            else if (o.state == 8) refund++;
        }
        int sys = st.unread(u, 0), ref = st.unread(u, 1), log = st.unread(u, 2);
        Map<String, Object> ext = m("id", u.id, "user_id", u.id, "nick", u.nick, "head", u.head, "sex", u.sex, "birthday", u.birthday,
                "balance", u.balance, "integral", u.integral, "background", "", "create_time", u.createTime,
                "generation_payment", pay, "generation_send", send, "generation_take", take, "generation_refund", refund,
                "generation_notice", sys + ref + log, "systemMessages", sys, "refundMessages", ref, "logisticsMessages", log);
        return m("id", u.id, "sessionId", sid, "username", u.mobile, "mobile", u.mobile, "create_time", u.createTime,
                "update_time", u.createTime, "del", 0, "type", 0, "isPayPassword", u.payPassword == null ? 0 : 1, "unencrypted", "",
                "we_chat_id", u.weChatId, "qq_id", u.qqId, "fz", 1, "loginIp", "127.0.0.1", "token", "", "state", 0,
                "level", u.level, "userExtend", ext);
    }

    static void checkPayPassword(User u, String p) {
        if (u.payPassword == null) throw new Fail("请先设置支付密码");
        if (!u.payPassword.equals(p)) throw new Fail("支付密码错误");
    }

    private Object basic(Req q) {
        JsonObject b = st.seed.getAsJsonObject("basic").deepCopy();
        b.addProperty("timestamp", st.untilCutoff());
        return b;
    }

    private String mobile(Req q) {
        String mobile = q.s("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return mobile;
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? "" + mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private Ok sms(String mobile, String desc) {
        if (mobile == null) throw new Fail("请先绑定手机号");
        st.code(mobile);
        return new Ok(null, desc);
    }

    private Object phoneCode(Req q) {
        String mobile = mobile(q);
        User other = st.userByMobile(mobile), me = q.userOrNull();
        if (other != null && other != me) throw new Fail("该手机号已被绑定");
        return sms(mobile, "验证码已发送");
    }

    private String newPassword(String pw, String repeat) {
        if (pw.isEmpty()) throw new Fail("请输入密码");
        if (!pw.equals(repeat)) throw new Fail("两次密码不一致");
        return pw;
    }

    private Object register(Req q) {
        String mobile = mobile(q);
        if (st.userByMobile(mobile) != null) throw new Fail("该手机号已注册");
        st.checkCode(mobile, q.s("code"));
        st.newUser(mobile).password = newPassword(q.s("password"), q.s("repeatPassword"));
        return new Ok(null, "注册成功");
    }

    private Object login(Req q) {
        User u = st.userByMobile(q.s("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        if (u.password == null || !u.password.equals(q.s("password"))) throw new Fail("密码错误");
        return new Ok(userJson(st, u, st.login(u)), "登录成功");
    }

    /** QQ / WeChat sign-in: a known id logs in; an unknown one gets data null (the app then binds a phone). */
    private Object thirdLogin(String id, boolean qq) {
        if (id.isEmpty()) throw new Fail("授权失败");
        for (User u : st.users.values())
            if (id.equals(qq ? u.qqId : u.weChatId)) return new Ok(userJson(st, u, st.login(u)), "登录成功");
        return new Ok(null, "请绑定手机号");
    }

    private Object bindThird(Req q) {
        String mobile = mobile(q);
        st.checkCode(mobile, q.s("code"));
        User u = st.userByMobile(mobile);
        if (u == null) u = st.newUser(mobile);
        if (!q.s("qqId").isEmpty()) u.qqId = q.s("qqId");
        if (!q.s("weChatId").isEmpty()) u.weChatId = q.s("weChatId");
        if (u.head.isEmpty()) u.head = q.s("head");
        if (!q.s("nick").isEmpty() && u.password == null) u.nick = q.s("nick");
        return new Ok(userJson(st, u, st.login(u)), "绑定成功");
    }

    private Object update(Req q) {
        User u = q.user();
        if (!q.s("nick").isEmpty()) u.nick = q.s("nick");
        if (!q.s("sex").isEmpty()) u.sex = q.i("sex", u.sex);
        if (!q.s("birthday").isEmpty()) u.birthday = q.s("birthday");
        byte[] head = q.files.get("head");
        if (head != null && head.length > 0) {
            String key = "upload/head-" + u.id + "-" + st.next("upload") + ".jpg";
            st.uploads.put(key, head);
            u.head = st.baseUrl + key;
        }
        return new Ok(u.head, "修改成功");
    }

    private Object setAlipay(Req q, User u, String desc) {
        if (q.s("alipay").trim().isEmpty() || q.s("name").trim().isEmpty()) throw new Fail("请输入支付宝账号和真实姓名");
        st.checkCode(u.mobile, q.s("code"));
        u.alipay = q.s("alipay").trim();
        u.alipayName = q.s("name").trim();
        return new Ok(null, desc);
    }

    /** This month's days: day = weekday (Sunday 0) of the date, choice 1 = signed, signUser.integral = points got. */
    private Object signList(Req q) {
        User u = q.user();
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        int pts = st.seed.get("signPoints").getAsInt();
        List<Object> days = new ArrayList<>();
        while (c.get(Calendar.MONTH) == month) {
            String d = f.format(c.getTime());
            boolean signed = u.signDates.contains(d);
            days.add(m("day", c.get(Calendar.DAY_OF_WEEK) - 1, "choice", signed ? 1 : 0, "time", d,
                    "signUser", signed ? m("integral", pts, "create_time", d) : null));
            c.add(Calendar.DATE, 1);
        }
        int streak = 0;
        Calendar back = Calendar.getInstance();
        if (!u.signDates.contains(f.format(back.getTime()))) back.add(Calendar.DATE, -1);
        while (u.signDates.contains(f.format(back.getTime()))) {
            streak++;
            back.add(Calendar.DATE, -1);
        }
        return m("signUserBase", days, "time", ShopState.today(), "sign", u.signDates.contains(ShopState.today()) ? 1 : 0,
                "days", streak, "integral", u.integral);
    }

    /** Notices of one type for the user (marks them read), newest first. */
    static List<Object> noticeList(ShopState st, User u, int type) {
        List<Object> list = new ArrayList<>();
        for (Notice n : st.notices) {
            if (n.type != type || (n.userId != 0 && n.userId != u.id)) continue;
            n.readBy.add(u.id);
            Order o = st.orders.get(n.orderId);
            list.add(m("id", n.id, "title", n.title, "content", n.content, "image", n.image, "create_time", n.createTime,
                    "update_time", n.createTime, "state", o == null ? n.state : o.state, "mold", n.mold, "entity_id", n.entityId,
                    "islose", n.islose, "url", n.url, "order_id", n.orderId, "sum_order_id", n.orderId,
                    "logistics_id", "0", "express_id", o == null ? "" : o.expressId, "phone", o == null ? "" : o.phone,
                    "logistics", o == null ? "" : o.logistics, "refund", n.refund, "refund_state", n.refundState, "cause", n.cause));
        }
        return list;
    }
}
