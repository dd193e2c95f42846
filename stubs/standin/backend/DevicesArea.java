/*
 * Part of the backend stand-in (see Backend): the user app's terminals. The terminals come from
 * seed.json ("terminals": SN, rates, fee, activation amount, agent; "customerId" of the user it is
 * bound to, 0 while free): each SN can be bound once. api_072 binds a terminal by SN to the user
 * (the user's bindState becomes 1, device bound), api_073 answers the user's terminal info.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DevicesArea {

    static void register(Backend b) {
        b.on("api_072", r -> {
            JsonObject info = Backend.info(r.user());
            JsonObject terminal = null;
            for (JsonElement t : b.seed.getAsJsonArray("terminals")) {
                if (t.getAsJsonObject().get("sn").getAsString().equals(r.str("sn"))) terminal = t.getAsJsonObject();
            }
            if (terminal == null) throw new Backend.Fail("501", "终端不存在，请核对SN号");
            if (terminal.get("customerId").getAsInt() != 0) throw new Backend.Fail("501", "该终端已被绑定");
            terminal.add("customerId", info.get("customerId"));
            info.addProperty("bindState", 1);
            return null;
        });
        b.on("api_073", r -> {
            JsonObject info = Backend.info(r.user());
            for (JsonElement t : b.seed.getAsJsonArray("terminals")) {
                JsonObject terminal = t.getAsJsonObject();
                if (terminal.get("customerId").equals(info.get("customerId"))) {
                    JsonObject body = new JsonObject();
                    body.add("realName", info.get("realName"));
                    body.add("agentName", terminal.get("agentName"));
                    body.add("rate", terminal.get("rate"));
                    body.add("unionPayRate", terminal.get("unionPayRate"));
                    body.add("fee", terminal.get("fee"));
                    body.add("NMSQ", terminal.get("NMSQ"));
                    return body;
                }
            }
            throw new Backend.Fail("501", "您还未绑定终端");
        });
    }
}
