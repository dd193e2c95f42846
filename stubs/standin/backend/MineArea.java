/*
 * Part of the backend stand-in (see Backend): the user app's mine tab and account. api_053
 * answers the mine data, api_054 changes the log-on password (the old one must match),
 * api_055 takes an ID card picture (side 1 front, 2 back) and api_056 submits the real-name auth
 * with both uploaded sides, which puts the user's auth state under review (2).
 */
package standin.backend;

import com.google.gson.JsonObject;

final class MineArea {

    static final int AUTH_UNDER_REVIEW = 2;

    static void register(Backend b) {
        b.on("api_053", r -> {
            JsonObject user = r.user();
            JsonObject info = Backend.info(user);
            JsonObject body = new JsonObject();
            for (String key : new String[]{"realName", "mobile", "authState", "bindState", "bankState", "examineState", "agreementState", "signTime"}) {
                if (info.has(key)) body.add(key, info.get(key));
            }
            body.addProperty("pendIncome", user.has("pendIncome") ? user.get("pendIncome").getAsDouble() : 0);
            body.add("isVip", user.get("isVip"));
            body.add("telePhone400", b.seed.get("telePhone400"));
            return body;
        });
        b.on("api_054", r -> {
            JsonObject user = r.user();
            if (!user.get("password").getAsString().equals(LogonArea.need(r, "oldPassword", "请输入旧密码"))) {
                throw new Backend.Fail("501", "旧密码错误");
            }
            String password = LogonArea.need(r, "newPassword", "请输入新密码");
            if (!password.equals(r.str("againPassword"))) throw new Backend.Fail("501", "两次输入的新密码不一致");
            user.addProperty("password", password);
            return null;
        });
        b.on("api_055", r -> {
            JsonObject user = r.user();
            String side = r.str("side");
            byte[] picture = r.files.get("imgObject");
            if (picture == null || picture.length == 0) throw new Backend.Fail("502", "请上传身份证照片");
            if (!side.equals("1") && !side.equals("2")) throw new Backend.Fail("502", "身份证正反面参数错误");
            String path = "idcard/" + Backend.info(user).get("customerId").getAsString() + "_" + side + ".jpg";
            user.addProperty(side.equals("1") ? "idCardFront" : "idCardBack", path);
            JsonObject body = new JsonObject();
            body.addProperty("imgPath", path);
            return body;
        });
        b.on("api_056", r -> {
            JsonObject user = r.user();
            JsonObject info = Backend.info(user);
            String name = LogonArea.need(r, "realName", "请输入姓名");
            String idCard = LogonArea.need(r, "idCard", "请输入身份证号");
            if (!user.has("idCardFront") || !user.get("idCardFront").getAsString().equals(r.str("idcardUrlFront"))
                    || !user.has("idCardBack") || !user.get("idCardBack").getAsString().equals(r.str("idcardUrlBack"))) {
                throw new Backend.Fail("501", "请先上传身份证正反面");
            }
            info.addProperty("realName", name);
            info.addProperty("idCard", idCard);
            info.addProperty("authState", AUTH_UNDER_REVIEW);
            JsonObject body = new JsonObject();
            for (String key : new String[]{"authState", "realName", "idCard", "agreementState", "signTime"}) {
                if (info.has(key)) body.add(key, info.get(key));
            }
            return body;
        });
    }
}
