/*
 * Part of the backend stand-in (see Backend): bank cards and credit cards of the user app. The
 * banks (with the card number prefixes each issues, debit and credit) and their branches by city
 * come from seed.json; each user keeps its cards in "bankCards" (type 1 settlement, 2 credit).
 * api_063 lists the user's cards of a type, api_064 removes one (not the default settlement card),
 * api_065 makes a settlement card the default one, api_066 lists the banks, api_067 checks a
 * settlement card number (its bank), api_068 lists a bank's branches in a city, api_069 binds a
 * settlement card (SMS code checked; the user's bankState becomes 10, card bound), api_070 checks
 * and adds a credit card (SMS code checked), api_071 stores the personal information
 * authorisation.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CardsArea {

    static final int SETTLEMENT = 1;
    static final int CREDIT = 2;

    static void register(Backend b) {
        b.on("api_063", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement card : cards(r.user())) {
                if (card.getAsJsonObject().get("type").getAsString().equals(r.str("type"))) list.add(card);
            }
            JsonObject body = new JsonObject();
            body.add("bankList", list);
            return body;
        });
        b.on("api_064", r -> {
            JsonObject card = card(r);
            if (card.get("isDefault").getAsInt() == 1) throw new Backend.Fail("501", "默认结算卡不能删除");
            cards(r.user()).remove(card);
            return null;
        });
        b.on("api_065", r -> {
            JsonObject card = card(r);
            if (card.get("type").getAsInt() != SETTLEMENT) throw new Backend.Fail("501", "只有结算卡可设为默认");
            for (JsonElement c : cards(r.user())) {
                JsonObject other = c.getAsJsonObject();
                if (other.get("type").getAsInt() == SETTLEMENT) other.addProperty("isDefault", other == card ? 1 : 0);
            }
            return null;
        });
        b.on("api_066", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement bank : b.seed.getAsJsonArray("banks")) list.add(logo(bank.getAsJsonObject()));
            JsonObject body = new JsonObject();
            body.add("bankLogList", list);
            return body;
        });
        b.on("api_067", r -> logo(bank(b, r.str("account"), "debitBins")));
        b.on("api_068", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement branch : b.seed.getAsJsonArray("branches")) {
                JsonObject o = branch.getAsJsonObject();
                if (o.get("cityCode").getAsString().equals(r.str("cityCode")) && o.get("bankName").getAsString().equals(r.str("bankName"))) list.add(o);
            }
            JsonObject body = new JsonObject();
            body.add("subBranchList", list);
            return body;
        });
        b.on("api_069", r -> {
            JsonObject user = r.user();
            bank(b, r.str("account"), "debitBins");
            unused(user, r.str("account"));
            String branch = LogonArea.need(r, "bankbranchName", "请选择开户支行");
            b.checkCode(LogonArea.need(r, "mobile", "请输入手机号"), r.str("code"));
            JsonObject card = add(b, user, SETTLEMENT, r);
            card.addProperty("accountName", LogonArea.need(r, "accountName", "持卡人姓名为空"));
            card.addProperty("bankName", LogonArea.need(r, "bankName", "请选择开户行"));
            card.addProperty("bankLogUrl", r.str("bankLogUrl"));
            card.addProperty("bankbranchName", branch);
            card.addProperty("interbankNo", r.str("interbankNo"));
            Backend.info(user).addProperty("bankState", 10);
            JsonObject body = new JsonObject();
            body.addProperty("bankState", 10);
            return body;
        });
        b.on("api_070", r -> {
            JsonObject user = r.user();
            JsonObject bank = bank(b, r.str("account"), "creditBins");
            unused(user, r.str("account"));
            b.checkCode(LogonArea.need(r, "mobile", "请输入手机号"), r.str("code"));
            JsonObject card = add(b, user, CREDIT, r);
            card.add("bankName", bank.get("bankName"));
            card.add("bankLogUrl", bank.get("bankLogUrl"));
            return card;
        });
        b.on("api_071", r -> {
            JsonObject info = Backend.info(r.user());
            info.addProperty("agreementState", Integer.parseInt(LogonArea.need(r, "agreementState", "缺少授权状态")));
            return null;
        });
    }

    static JsonArray cards(JsonObject user) {
        if (!user.has("bankCards")) user.add("bankCards", new JsonArray());
        return user.getAsJsonArray("bankCards");
    }

    /** The user's card that bankCardId names. */
    static JsonObject card(Backend.Request r) {
        for (JsonElement card : cards(r.user())) {
            if (card.getAsJsonObject().get("bankCardId").getAsString().equals(r.str("bankCardId"))) return card.getAsJsonObject();
        }
        throw new Backend.Fail("501", "银行卡不存在");
    }

    /** The bank that issues the card number from one of its prefixes of the kind given. */
    static JsonObject bank(Backend b, String account, String kind) {
        if (!luhn(account)) throw new Backend.Fail("501", "银行卡号有误");
        for (JsonElement bank : b.seed.getAsJsonArray("banks")) {
            for (JsonElement bin : bank.getAsJsonObject().getAsJsonArray(kind)) {
                if (account.startsWith(bin.getAsString())) return bank.getAsJsonObject();
            }
        }
        throw new Backend.Fail("501", "debitBins".equals(kind) ? "暂不支持该银行卡，请使用储蓄卡" : "暂不支持该信用卡");
    }

    static JsonObject logo(JsonObject bank) {
        JsonObject logo = new JsonObject();
        logo.add("bankLogId", bank.get("bankLogId"));
        logo.add("bankName", bank.get("bankName"));
        logo.add("bankLogUrl", bank.get("bankLogUrl"));
        return logo;
    }

    /** Each card number once per user. */
    static void unused(JsonObject user, String account) {
        for (JsonElement card : cards(user)) {
            if (card.getAsJsonObject().get("account").getAsString().equals(account)) throw new Backend.Fail("501", "该卡已添加");
        }
    }

    /** A new card of the user; the first settlement card is the default one. */
    static JsonObject add(Backend b, JsonObject user, int type, Backend.Request r) {
        JsonArray cards = cards(user);
        boolean first = true;
        for (JsonElement card : cards) {
            if (card.getAsJsonObject().get("type").getAsInt() == type) first = false;
        }
        int id = 0;
        for (JsonElement u : b.users) {
            for (JsonElement c : cards(u.getAsJsonObject())) id = Math.max(id, c.getAsJsonObject().get("bankCardId").getAsInt());
        }
        JsonObject card = new JsonObject();
        card.addProperty("bankCardId", id + 1);
        card.add("customerId", Backend.info(user).get("customerId"));
        card.addProperty("account", r.str("account"));
        card.addProperty("bankMobile", r.str("mobile"));
        card.addProperty("type", type);
        card.addProperty("isDefault", type == SETTLEMENT && first ? 1 : 0);
        cards.add(card);
        return card;
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{15,19}")) return false;
        int sum = 0;
        for (int i = number.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = number.charAt(i) - '0';
            if (n % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
