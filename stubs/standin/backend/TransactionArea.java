/*
 * Part of the backend stand-in (see Backend): the user's transactions. api_416 lists them newest
 * first, api_417 refunds an order's insurance fee (the delay service) while the insurance stands
 * (status 1) or its refund failed (-2); there is no insurer here, so the refund is done at once
 * (status 2). The orders live in the user records (transactions); record adds one, for the calls
 * that take payments.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class TransactionArea {

    static void register(Backend b) {
        b.on("api_416", r -> {
            List<JsonElement> orders = new ArrayList<>();
            VipArea.list(r.user(), "transactions").forEach(orders::add);
            orders.sort((x, y) -> y.getAsJsonObject().get("createTime").getAsString().compareTo(x.getAsJsonObject().get("createTime").getAsString()));
            JsonArray list = new JsonArray();
            orders.forEach(list::add);
            JsonObject body = new JsonObject();
            body.add("orderList", list);
            return body;
        });
        b.on("api_417", r -> {
            for (JsonElement order : VipArea.list(r.user(), "transactions")) {
                JsonObject o = order.getAsJsonObject();
                if (!o.get("orderNo").getAsString().equals(r.str("orderNo"))) continue;
                String status = o.has("insuranceRetStatus") && !o.get("insuranceRetStatus").isJsonNull() ? o.get("insuranceRetStatus").getAsString() : "";
                if (!status.equals("1") && !status.equals("-2")) throw new Backend.Fail("501", "该笔交易不可退保");
                o.addProperty("insuranceRetStatus", 2);
                JsonObject body = new JsonObject();
                body.addProperty("insuranceRetStatus", "2");
                return body;
            }
            throw new Backend.Fail("501", "订单不存在");
        });
    }

    /** Adds a transaction (fields as TransactionRecordBean.OrderInfo has them) to the user's records. */
    public static void record(JsonObject user, JsonObject order) {
        VipArea.list(user, "transactions").add(order);
    }
}
