/*
 * Part of the backend stand-in (see Backend): api_099 records how long the session's user read a
 * third-party menu page (thirdPartyId, browseTime, outTime as the app sends them) in the user's
 * record, list "browseTimes".
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class StatisticsArea {

    static void register(Backend b) {
        b.on("api_099", r -> {
            JsonObject user = r.user();
            JsonObject visit = new JsonObject();
            visit.addProperty("thirdPartyId", r.str("thirdPartyId"));
            visit.addProperty("browseTime", LogonArea.need(r, "browseTime", "缺少阅读时间"));
            visit.addProperty("outTime", LogonArea.need(r, "outTime", "缺少关闭时间"));
            if (!user.has("browseTimes")) user.add("browseTimes", new JsonArray());
            user.getAsJsonArray("browseTimes").add(visit);
            return null;
        });
    }
}
