/*
 * Registers the payment routes over the shared Store. Buying a level checks it against the seeded
 * levels and the caller's vipLevel, records an unpaid Order, and answers with WeChat or Alipay
 * parameters built locally. Card activation refuses every request, and the order list shows only
 * paid orders.
 */
package com.pelretec.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.pelretec.server.ApiServer.m;
import static com.pelretec.server.Refusal.no;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Service levels, orders (created unpaid; only test code marks one paid), pay parameters, cards, teacher applications. */
final class PayRoutes {
    static void register(ApiServer s) {
        s.route("GET", "payment/college-pro/levels", true, c -> c.store.arr("levels"));
        s.route("POST", "payment/college-pro", true, c -> {
            JsonObject level = null;
            for (JsonElement e : c.store.arr("levels")) if (e.getAsJsonObject().get("level").getAsInt() == c.i("vipLevel", 0)) level = e.getAsJsonObject();
            if (level == null) throw no("服务等级不存在");
            if (c.user.vipLevel >= c.i("vipLevel", 0)) throw no("您已开通该服务");
            int method = c.i("paymentMethod", -1);
            if (method != 0 && method != 1) throw no("支付方式错误");
            Store.Order o = new Store.Order();
            o.serialNo = "ZB" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + c.store.next();
            o.userId = c.user.id;
            o.level = level.get("level").getAsInt();
            o.subject = level.get("name").getAsString();
            o.body = LocalDate.now().plusYears(1).toString();
            o.payable = level.get("payable").getAsInt();
            o.payment = level.get("payment").getAsInt();
            o.paymentMethod = method;
            o.createTime = Store.now();
            c.store.orders.add(o);
            JsonObject pay = c.store.seed.getAsJsonObject("payment");
            Object order = m("serialNo", o.serialNo, "subject", o.subject, "payable", o.payable, "payment", o.payment);
            if (method == 1)
                return m("weChatPaymentInfo", m("appid", pay.get("wechatAppId"), "partnerid", pay.get("partnerId"), "prepayid", "wx" + o.serialNo,
                        "noncestr", Long.toHexString(c.store.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay"), "payOrder", order);
            String biz = "{\"out_trade_no\":\"" + o.serialNo + "\",\"total_amount\":\"" + o.payment + ".00\",\"subject\":\"" + o.subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            return m("aliPaymentInfo", "app_id=" + pay.get("alipayAppId").getAsString() + "&biz_content=" + URLEncoder.encode(biz, UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(Store.now() + ":00", UTF_8) + "&version=1.0", "payOrder", order);
        });
        s.route("POST", "payment/card/activate", true, c -> {
            throw no("卡号或密码错误");
        });
        s.route("GET", "orders", true, c -> {
            List<Object> r = new ArrayList<>();
            for (Store.Order o : c.store.orders)
                if (o.userId == c.user.id && o.paid) r.add(0, m("createTime", o.createTime, "serialNo", o.serialNo, "subject", o.subject, "body", o.body, "payment", o.payment));
            return m("records", r);
        });
        s.route("POST", "teacher/apply", true, c -> {
            c.store.applications.add(c.stamped());
            return null;
        });
    }
}
