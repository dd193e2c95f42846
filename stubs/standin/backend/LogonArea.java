/*
 * Part of the backend stand-in (see Backend): log-on and account calls of the user app. api_002
 * sends an SMS code, api_004 logs on (a new session), api_001 registers, api_003 sets a new
 * password, api_076 answers the app version that seed.json names.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LogonArea {

    static void register(Backend b) {
        b.on("api_002", r -> {
            b.sendCode(need(r, "mobile", "请输入手机号"));
            return null;
        });
        b.on("api_004", r -> {
            JsonObject user = b.user(need(r, "mobile", "请输入手机号"));
            if (user == null || !user.get("password").getAsString().equals(need(r, "password", "请输入密码"))) {
                throw new Backend.Fail("501", "手机号或密码错误");
            }
            JsonObject body = new JsonObject();
            body.addProperty("token", b.logOn(user));
            body.add("isVip", user.get("isVip"));
            body.add("isBuyVip", user.get("isBuyVip"));
            body.add("customerInfo", Backend.info(user));
            return body;
        });
        b.on("api_001", r -> {
            String mobile = need(r, "mobile", "请输入手机号");
            String password = need(r, "password", "请输入密码");
            if (b.user(mobile) != null) throw new Backend.Fail("501", "该手机号已注册");
            b.checkCode(mobile, r.str("code"));
            int id = 0;
            for (JsonElement u : b.users) id = Math.max(id, Backend.info(u.getAsJsonObject()).get("customerId").getAsInt());
            JsonObject info = new JsonObject();
            info.addProperty("customerId", id + 1);
            info.addProperty("mobile", mobile);
            info.addProperty("authState", 1);
            JsonObject user = new JsonObject();
            user.addProperty("password", password);
            user.addProperty("isVip", false);
            user.addProperty("isBuyVip", false);
            user.add("customerInfo", info);
            b.users.add(user);
            return null;
        });
        b.on("api_003", r -> {
            JsonObject user = b.user(need(r, "mobile", "请输入手机号"));
            String password = need(r, "password", "请输入新密码");
            if (user == null) throw new Backend.Fail("501", "该手机号未注册");
            b.checkCode(r.str("mobile"), r.str("code"));
            user.addProperty("password", password);
            return null;
        });
        b.on("api_076", r -> {
            JsonObject version = b.seed.getAsJsonObject("appVersion").deepCopy();
            String url = version.get("url").getAsString();
            if (!url.startsWith("http")) version.addProperty("url", b.baseUrl() + url);
            return version;
        });
    }

    static String need(Backend.Request r, String key, String msg) {
        String value = r.str(key);
        if (value.isEmpty()) throw new Backend.Fail("502", msg);
        return value;
    }
}
