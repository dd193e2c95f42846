/*
 * Part of the backend stand-in (see Backend): the user app's home tab and news. api_050 answers
 * the home data (the latest notices, the third-party menu entries and the user's QR-cashier flag),
 * api_051 the customer's state (auth, bank card, device, review), api_052 a page (N, size M) of
 * the notices (newsType 1) or of the user's own messages; all from seed.json.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeArea {

    static final int TICKER_NOTICES = 3;

    static void register(Backend b) {
        b.on("api_050", r -> {
            JsonObject user = r.user();
            JsonArray notices = b.seed.getAsJsonArray("notices");
            JsonArray ticker = new JsonArray();
            for (int i = 0; i < Math.min(TICKER_NOTICES, notices.size()); i++) ticker.add(notices.get(i));
            JsonArray menu = new JsonArray();
            for (JsonElement e : b.seed.getAsJsonArray("thirdParty")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String url = item.get("buttonUrl").getAsString();
                if (!url.startsWith("http")) item.addProperty("buttonUrl", b.baseUrl() + url);
                menu.add(item);
            }
            JsonObject flag = new JsonObject();
            flag.addProperty("qrCode", user.has("qrCode") && user.get("qrCode").getAsBoolean());
            JsonObject body = new JsonObject();
            body.add("noticeList", ticker);
            body.add("thirdPartyList", menu);
            body.add("payTypeFlag", flag);
            return body;
        });
        b.on("api_051", r -> Backend.info(r.user()));
        b.on("api_052", r -> {
            JsonObject user = r.user();
            boolean notices = "1".equals(r.str("newsType"));
            JsonArray all = notices ? b.seed.getAsJsonArray("notices")
                    : user.has("messages") ? user.getAsJsonArray("messages") : new JsonArray();
            int page = Math.max(1, Integer.parseInt(LogonArea.need(r, "N", "缺少页码")));
            int size = Math.max(1, Integer.parseInt(LogonArea.need(r, "M", "缺少每页条数")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject body = new JsonObject();
            body.add(notices ? "noticeList" : "messageList", list);
            return body;
        });
    }
}
