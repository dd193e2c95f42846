/*
 * Part of the backend stand-in (see Backend): VIP membership and discount cards of the user app.
 * api_411 answers the member's VIP (state 1 member, 11 expired; 2 and the order's offer while an
 * order waits for its payment), api_412 opens a VIP order for one of seed.json's vipOffers,
 * api_413 buys it: there is no payment channel here, so an order stays unpaid and the purchase is
 * refused, until a test's own call (pay) marks it paid. api_414 lists the user's discount cards,
 * api_415 the records of their use. State lives in the user records (vip, vipOrders, coupons,
 * couponRecords), so Backend.reset brings back seed.json's.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class VipArea {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    static void register(Backend b) {
        b.on("api_411", r -> {
            JsonObject user = r.user();
            JsonObject vip = user.getAsJsonObject("vip");
            JsonArray orders = list(user, "vipOrders");
            boolean buying = orders.size() > 0;
            if (vip == null && !buying) throw new Backend.Fail("501", "您还不是会员");
            JsonObject body = (buying ? orders.get(orders.size() - 1).getAsJsonObject() : vip).deepCopy();
            long left = vip == null ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(vip.get("endTime").getAsString(), DAY));
            body.addProperty("remainingDay", Math.max(left, 0));
            body.addProperty("state", buying ? 2 : left < 0 ? 11 : 1);
            return body;
        });
        b.on("api_412", r -> {
            JsonObject user = r.user();
            for (JsonElement offer : b.seed.getAsJsonArray("vipOffers")) {
                if (offer.getAsJsonObject().get("amout").getAsString().equals(r.str("amount"))) {
                    JsonObject order = offer.getAsJsonObject().deepCopy();
                    order.addProperty("orderId", String.format("V%d%06d", System.currentTimeMillis(), b.random.nextInt(1000000)));
                    order.addProperty("paid", false);
                    list(user, "vipOrders").add(order);
                    JsonObject body = new JsonObject();
                    body.add("orderCustomerId", order.get("orderId"));
                    return body;
                }
            }
            throw new Backend.Fail("501", "无此权益");
        });
        b.on("api_413", r -> {
            JsonObject user = r.user();
            JsonArray orders = list(user, "vipOrders");
            for (int i = 0; i < orders.size(); i++) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (!order.get("orderId").getAsString().equals(r.str("orderId"))) continue;
                if (new BigDecimal(r.str("money").isEmpty() ? "0" : r.str("money")).movePointRight(2).compareTo(order.get("amout").getAsBigDecimal()) != 0) {
                    throw new Backend.Fail("501", "订单金额有误");
                }
                if (!order.get("paid").getAsBoolean()) throw new Backend.Fail("503", "订单未支付，请完成支付后再试");
                orders.remove(i);
                member(user, order.get("amout").getAsInt(), order.get("day").getAsInt());
                return null;
            }
            throw new Backend.Fail("501", "订单不存在");
        });
        b.on("api_414", r -> {
            JsonArray cards = new JsonArray();
            for (JsonElement card : list(r.user(), "coupons")) {
                JsonObject copy = card.getAsJsonObject().deepCopy();
                long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(copy.get("endTime").getAsString(), DAY));
                copy.addProperty("remainingDay", String.valueOf(Math.max(left, 0)));
                cards.add(copy);
            }
            JsonObject body = new JsonObject();
            body.add("couponList", cards);
            return body;
        });
        b.on("api_415", r -> {
            JsonArray records = list(r.user(), "couponRecords");
            JsonObject page = new JsonObject();
            page.addProperty("M", records.size());
            page.addProperty("N", 1);
            page.addProperty("T", records.size());
            page.addProperty("TP", 1);
            JsonObject body = new JsonObject();
            body.add("couponDetailList", records);
            body.add("PARAM", page);
            return body;
        });
    }

    /** The user's list under this key, made empty when the user has none. */
    static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    /** Makes the user a member for days more (from today, or from the end of a running membership). */
    public static void member(JsonObject user, int amount, int days) {
        JsonObject vip = user.getAsJsonObject("vip");
        LocalDate from = LocalDate.now();
        if (vip != null) {
            LocalDate end = LocalDate.parse(vip.get("endTime").getAsString(), DAY);
            if (end.isAfter(from)) from = end;
        }
        vip = new JsonObject();
        vip.addProperty("amout", amount);
        vip.addProperty("day", days);
        vip.addProperty("endTime", from.plusDays(days).format(DAY));
        user.add("vip", vip);
        user.addProperty("isVip", true);
    }

    /** A test's own call: the payment of the user's VIP order has arrived. */
    public static void pay(JsonObject user, String orderId) {
        for (JsonElement order : list(user, "vipOrders")) {
            if (order.getAsJsonObject().get("orderId").getAsString().equals(orderId)) order.getAsJsonObject().addProperty("paid", true);
        }
    }
}
