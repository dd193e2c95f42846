/*
 * Part of the backend stand-in (see Backend): cash collection of the user app. api_057 answers
 * the cash tab's settlement card, limits (seed.json "cash", in fen), balance (what the user's
 * paid orders brought in), activation and authorisation states. api_058 (an order) and api_059
 * (the terminal's activation deposit) record the order in the user's "orders" and place it on
 * the pay server stand-in, whose sysOrderId goes back with what the payment SDK's payInfo needs.
 * api_060 stores the status of a failed (10) or cancelled (12) payment. api_061 takes the SDK's
 * answer and asks the pay server whether the order was paid: a paid order (status 3) becomes a
 * transaction in the user's records (TransactionArea, fee at the bound terminal's rate) and adds
 * to the balance, or activates the terminal.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.payserver.PayServer;

final class CashArea {

    static final int PAID = 3;
    static int serial;

    static void register(Backend b) {
        b.on("api_057", r -> {
            JsonObject user = r.user();
            JsonObject info = Backend.info(user);
            JsonObject cash = b.seed.getAsJsonObject("cash");
            JsonObject card = settlementCard(user);
            JsonObject body = new JsonObject();
            body.addProperty("bankName", card == null ? "" : card.get("bankName").getAsString());
            body.addProperty("account", card == null ? "" : card.get("account").getAsString());
            body.addProperty("bankLogUrl", card == null || !card.has("bankLogUrl") ? "" : card.get("bankLogUrl").getAsString());
            body.addProperty("amount", number(user, "balance"));
            for (String key : new String[]{"minAmount", "maxAmount", "dayMaxAmount"}) body.add(key, cash.get(key));
            body.add("isInsuranceAuth", cash.get("insuranceAuth"));
            body.add("actnState", info.get("actnState"));
            body.add("examineState", info.get("examineState"));
            body.addProperty("policyAuthState", user.has("policyAuthState") ? user.get("policyAuthState").getAsInt() : 1);
            return body;
        });
        b.on("api_058", r -> order(b, r, "1"));
        b.on("api_059", r -> order(b, r, "2"));
        b.on("api_060", r -> {
            JsonObject order = find(r);
            if (order.get("status").getAsInt() != PAID) order.addProperty("status", Integer.parseInt(LogonArea.need(r, "status", "缺少订单状态")));
            return null;
        });
        b.on("api_061", r -> {
            JsonObject user = r.user();
            JsonObject order = find(r);
            JsonObject result = new JsonObject();
            result.addProperty("code", r.str("code"));
            result.addProperty("msg", r.str("msg"));
            result.addProperty("address", r.str("address"));
            order.add("payResult", result);
            JSONObject payment;
            try {
                payment = PayServer.get().payment(order.get("sysOrderId").getAsString());
            } catch (JSONException e) {
                throw new Backend.Fail("500", e.getMessage());
            }
            if (payment != null && order.get("status").getAsInt() != PAID) paid(b, user, order, JsonParser.parseString(payment.toString()).getAsJsonObject());
            return null;
        });
    }

    /** A new order of the session's user: checked against the limits, placed on the pay server. */
    static JsonObject order(Backend b, Backend.Request r, String kind) {
        JsonObject user = r.user();
        JsonObject info = Backend.info(user);
        JsonObject cash = b.seed.getAsJsonObject("cash");
        long amount;
        try {
            amount = Long.parseLong(LogonArea.need(r, "amount", "请输入收款金额"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail("502", "收款金额有误");
        }
        if (settlementCard(user) == null) throw new Backend.Fail("501", "请先绑定结算银行卡");
        if ("2".equals(kind)) {
            if (info.get("actnState").getAsInt() == 1) throw new Backend.Fail("501", "终端已激活");
            if (amount != info.get("depositAmount").getAsLong()) throw new Backend.Fail("501", "激活金额有误");
        } else if (amount < cash.get("minAmount").getAsLong()) {
            throw new Backend.Fail("501", "不能小于" + yuan(cash.get("minAmount").getAsLong()) + "元");
        } else if (amount > cash.get("maxAmount").getAsLong()) {
            throw new Backend.Fail("501", "交易金额过大，无法交易");
        }
        String mobile = info.get("mobile").getAsString();
        String merchantCode = String.format("M%014d", info.get("customerId").getAsInt());
        String merchantName = info.get("realName").getAsString().isEmpty() ? mobile : info.get("realName").getAsString();
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String orderId = "T" + now + String.format("%04d", ++serial);
        JsonObject order = new JsonObject();
        order.addProperty("merchantOrderId", orderId);
        order.addProperty("sysOrderId", PayServer.get().placeOrder(merchantCode, merchantName, orderId, amount));
        order.addProperty("amount", amount);
        order.addProperty("kind", kind);
        order.addProperty("insurance", r.str("isInsurance"));
        order.addProperty("longitude", r.str("longitude"));
        order.addProperty("latitude", r.str("latitude"));
        order.addProperty("createTime", now);
        order.addProperty("status", 0);
        VipArea.list(user, "orders").add(order);

        JsonObject body = new JsonObject();
        body.addProperty("amount", amount);
        body.addProperty("sysOrderId", order.get("sysOrderId").getAsString());
        body.addProperty("merchantOrderId", orderId);
        body.addProperty("merchantCode", merchantCode);
        body.addProperty("merchantName", merchantName);
        body.addProperty("merchantMessage", "2".equals(kind) ? "终端激活" : "收款");
        body.addProperty("goodsDesc", merchantName);
        body.addProperty("mobileNo", mobile);
        body.addProperty("fromMobileNo", mobile);
        body.add("orgCode", cash.get("orgCode"));
        body.addProperty("bizCode", "WK_004");
        return body;
    }

    /** The pay server says the order was paid: the user's records, balance or terminal follow. */
    static void paid(Backend b, JsonObject user, JsonObject order, JsonObject payment) {
        order.addProperty("status", PAID);
        long amount = order.get("amount").getAsLong();
        if ("2".equals(order.get("kind").getAsString())) {
            Backend.info(user).addProperty("actnState", 1);
        } else {
            user.addProperty("balance", number(user, "balance") + amount);
        }
        JsonObject cash = b.seed.getAsJsonObject("cash");
        boolean qr = payment.get("transactionType").getAsString().startsWith("WK");
        JsonObject terminal = terminal(b, user);
        BigDecimal rate = terminal == null ? BigDecimal.ZERO : terminal.get(qr ? "unionPayRate" : "rate").getAsBigDecimal();
        JsonObject card = settlementCard(user);
        JsonObject txn = new JsonObject();
        txn.addProperty("orderNo", order.get("merchantOrderId").getAsString());
        txn.addProperty("txnAmount", amount);
        txn.addProperty("sumTxnFee", new BigDecimal(amount).multiply(rate).setScale(0, RoundingMode.HALF_UP).longValue());
        txn.addProperty("txnState", PAID);
        txn.addProperty("txnType", qr ? "4" : "1");
        txn.addProperty("createTime", order.get("createTime").getAsString());
        txn.addProperty("operationTime", payment.get("dateTime").getAsString().replaceAll("\\D", ""));
        txn.addProperty("txnShortCardNo", payment.get("cardNo").getAsString());
        txn.addProperty("filterPayeeCardId", card == null ? "" : card.get("account").getAsString());
        txn.addProperty("payeeMobile", Backend.info(user).get("mobile").getAsString());
        if ("1".equals(order.get("insurance").getAsString())) {
            txn.add("insuranceRetAmount", cash.get("insuranceFee"));
            txn.addProperty("insuranceRetStatus", 1);
        }
        TransactionArea.record(user, txn);
    }

    /** The session user's order that the request's sysOrderId names. */
    static JsonObject find(Backend.Request r) {
        String sysOrderId = LogonArea.need(r, "sysOrderId", "缺少订单号");
        for (JsonElement o : VipArea.list(r.user(), "orders")) {
            if (o.getAsJsonObject().get("sysOrderId").getAsString().equals(sysOrderId)) return o.getAsJsonObject();
        }
        throw new Backend.Fail("501", "订单不存在");
    }

    /** The user's default settlement card (bankName, account, bankLogUrl), or null. */
    static JsonObject settlementCard(JsonObject user) {
        for (JsonElement c : CardsArea.cards(user)) {
            JsonObject card = c.getAsJsonObject();
            if (card.get("type").getAsInt() == CardsArea.SETTLEMENT && card.get("isDefault").getAsInt() == 1) return card;
        }
        return null;
    }

    /** The terminal bound to the user (its rates), or null. */
    static JsonObject terminal(Backend b, JsonObject user) {
        for (JsonElement t : b.seed.getAsJsonArray("terminals")) {
            if (t.getAsJsonObject().get("customerId").equals(Backend.info(user).get("customerId"))) return t.getAsJsonObject();
        }
        return null;
    }

    static long number(JsonObject user, String name) {
        return user.has(name) ? user.get(name).getAsLong() : 0;
    }

    static String yuan(long fen) {
        return new BigDecimal(fen).divide(BigDecimal.valueOf(100), 2, RoundingMode.UNNECESSARY).toPlainString();
    }
}
