/*
 * The work of the pay server stand-in (see PayServer): orders placed by merchants, their
 * authorisation with a scrambled PIN keyboard, card payments checked against the bank's cards,
 * signatures, no-card (QR) payments, balances, withdrawals and the transaction flow, all kept
 * in memory from the requests it got.
 */
package standin.payserver;

import com.syravex.paysdk.jni.TextCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Orders, payments and uploaded signatures live only in this object's maps and list, under its own
 * lock, so they start empty on every run and are gone when the process ends; every identifier
 * comes from the one counter, serial.
 */
final class PayLedger {
    /** Seconds an authorised order may wait for its payment. */
    static final int VALIDITY = 300;
    static final String ACQUIRER = "RenneMex 收单中心";

    static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Refusal(String msg) {
            this("0001", msg);
        }
    }

    static final class Order {
        String sysOrderId, merchantCode, merchantName, merchantOrderId, transNo, qrBizCode, mobileNo;
        long amount, validUntil;
        Map<Integer, Integer> keys = new HashMap<>();
        int[] rnd;
        Payment payment;
    }

    static final class Payment {
        String id, sysOrderId, merchantCode, merchantName, mobileNo, payMethod, cardNo = "", issuingBank = "",
                expiry = "", terminalId = "", time;
        long amount, available;
    }

    final PayServer server;
    final Map<String, Order> orders = new HashMap<>();
    final List<Payment> payments = new ArrayList<>();
    final Map<String, byte[]> signatures = new HashMap<>();
    int serial;

    PayLedger(PayServer server) {
        this.server = server;
    }

    synchronized String placeOrder(String merchantCode, String merchantName, String merchantOrderId, long amount) {
        Order order = new Order();
        order.sysOrderId = "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++serial);
        order.merchantCode = merchantCode;
        order.merchantName = merchantName;
        order.merchantOrderId = merchantOrderId;
        order.amount = amount;
        orders.put(order.sysOrderId, order);
        return order.sysOrderId;
    }

    synchronized JSONObject payment(String sysOrderId) throws JSONException {
        Order order = orders.get(sysOrderId);
        return order == null || order.payment == null ? null : slip(order.payment);
    }

    private Order order(JSONObject body) throws JSONException {
        Order order = orders.get(body.optString("sysOrderId"));
        if (order == null || !order.merchantCode.equals(body.optString("merchantCode")))
            throw new Refusal("订单不存在");
        if (order.payment != null)
            throw new Refusal("订单已支付");
        return order;
    }

    /** CPK_001: a new PIN keyboard (digits in random places, each with a secret index value) and rndArray. */
    synchronized JSONObject authorise(JSONObject body) throws JSONException, GeneralSecurityException {
        Order order = order(body);
        order.transNo = body.getString("transNo");
        order.validUntil = System.currentTimeMillis() + VALIDITY * 1000L;
        List<Integer> digits = new ArrayList<>(), values = new ArrayList<>();
        for (int i = 0; i < 100; i++)
            values.add(i);
        for (int i = 0; i < 10; i++)
            digits.add(i);
        Collections.shuffle(digits, PayCrypto.RANDOM);
        Collections.shuffle(values, PayCrypto.RANDOM);
        order.keys.clear();
        JSONArray keyboards = new JSONArray();
        for (int i = 0; i < 10; i++) {
            order.keys.put(values.get(i), digits.get(i));
            keyboards.put(new JSONObject().put("order", "" + digits.get(i)).put("indexValue", "" + values.get(i))
                    .put("imgBase64", Base64.getEncoder().encodeToString(deflate(Base64.getEncoder().encode(digitImage(digits.get(i)))))));
        }
        order.rnd = new int[6];
        StringBuilder rndArray = new StringBuilder();
        for (int i = 0; i < order.rnd.length; i++) {
            order.rnd[i] = PayCrypto.RANDOM.nextInt(100);
            rndArray.append(i > 0 ? "&" : "").append(order.rnd[i]);
        }
        return new JSONObject().put("keyboards", keyboards.toString()).put("rndArray", rndArray)
                .put("orderValidityPeriod", "" + VALIDITY).put("amount", "" + order.amount)
                .put("nfcTerminalKey", TextCodec.encode(PayCrypto.wrapKey(server.environment, PayCrypto.newKey())))
                .put("sysOrderId", order.sysOrderId).put("orderId", order.merchantOrderId);
    }

    synchronized Object work(String bizCode, JSONObject body) throws Exception {
        switch (bizCode) {
            case "YK_002":
                return payByCard(body);
            case "WKQ_001":
                return queryOrder(body);
            case "QB_001":
                return balance(body);
            case "QB_002":
                return balance(body).put("orders", available(body.getString("merchantCode")));
            case "WD_001":
                return withdraw(body, null);
            case "WD_002":
                return withdraw(body, body.getJSONArray("sysOrderId"));
            default:
                if (bizCode.startsWith("WK_"))
                    return body.has("authCode") ? payByCustomerCode(bizCode, body) : showQr(bizCode, body);
                throw new Refusal("不支持的业务: " + bizCode);
        }
    }

    /** YK_002: the card (track 2 from the reader, hex), the PIN from the keyboard order, the signature. */
    private String payByCard(JSONObject body) throws Exception {
        Order order = order(body);
        if (!body.optString("transNo").equals(order.transNo) || !("" + order.amount).equals(body.optString("amount")))
            throw new Refusal("订单未授权");
        if (System.currentTimeMillis() > order.validUntil)
            throw new Refusal("订单已过期");
        String cardInfo = body.getString("cardInfo");
        String track = new String(hex(cardInfo.startsWith("{") ? new JSONObject(cardInfo).getString("trkData") : cardInfo), StandardCharsets.US_ASCII);
        String pan = track.split("=")[0];
        String[] card = null;
        // Only the two cards listed in PayServer.CARDS are known to this bank, and any other card
        // number is refused as invalid; each card's PIN is held there in plain text and compared
        // as a string.
        for (String[] c : PayServer.CARDS)
            if (c[0].equals(pan))
                card = c;
        if (card == null)
            throw new Refusal("无效卡");
        if (!card[1].equals(pin(order, body)))
            throw new Refusal("密码错误");
        if (!signatures.containsKey(body.optString("path")))
            throw new Refusal("未上传签名");
        Payment payment = pay(order, "消费", body.optString("mobileNo"));
        payment.cardNo = pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4);
        payment.issuingBank = card[2];
        payment.expiry = track.substring(pan.length() + 1, pan.length() + 5);
        payment.terminalId = body.optString("sysTerminalCode");
        return message(slip(payment));
    }

    /** passwordType 1: each part is a key's index value plus rndArray[i]; otherwise the reader's PIN in hex. */
    private String pin(Order order, JSONObject body) {
        String password = body.optString("cardPassword");
        if (!"1".equals(body.optString("passwordType")))
            return new String(hex(password), StandardCharsets.US_ASCII);
        String[] parts = password.split("&");
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < parts.length && parts.length == order.rnd.length; i++) {
            Integer digit = order.keys.get(Integer.parseInt(parts[i]) - order.rnd[i]);
            pin.append(digit == null ? "?" : digit);
        }
        return pin.toString();
    }

    private Payment pay(Order order, String payMethod, String mobileNo) {
        Payment payment = new Payment();
        payment.id = String.format("%012d", ++serial);
        payment.sysOrderId = order.sysOrderId;
        payment.merchantCode = order.merchantCode;
        payment.merchantName = order.merchantName;
        payment.mobileNo = mobileNo;
        payment.payMethod = payMethod;
        payment.amount = payment.available = order.amount;
        payment.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.payment = payment;
        payments.add(payment);
        return payment;
    }

    private static JSONObject slip(Payment p) throws JSONException {
        return new JSONObject().put("id", p.id).put("sysOrderId", p.sysOrderId).put("amount", "" + p.amount)
                .put("merchantId", p.merchantCode).put("merchantName", p.merchantName).put("cardNo", p.cardNo)
                .put("issuingBank", p.issuingBank).put("acquiringBand", ACQUIRER).put("bankCardAssociation", p.cardNo.isEmpty() ? "" : "银联")
                .put("expiry", p.expiry).put("terminalId", p.terminalId).put("selectId", p.id)
                .put("transactionType", p.payMethod).put("dateTime", p.time).put("mobileNo", p.mobileNo);
    }

    /** The slip as the SDK reads it: URL-encoded {"message": "<json>"}. */
    private static String message(JSONObject message) throws Exception {
        return URLEncoder.encode(new JSONObject().put("message", message.toString()).toString(), "UTF-8");
    }

    synchronized JSONObject storeSignature(JSONObject body) throws JSONException {
        String path = "sign/" + body.getString("merchantId") + "/" + (++serial) + ".png";
        signatures.put(path, Base64.getDecoder().decode(body.getString("handSign")));
        return new JSONObject().put("path", path);
    }

    /** WK_00x: a QR code for the order that the customer's wallet opens (GET qr/<sysOrderId>). */
    private JSONObject showQr(String bizCode, JSONObject body) throws JSONException {
        Order order = order(body);
        order.qrBizCode = bizCode;
        order.mobileNo = body.optString("mobileNo");
        return new JSONObject().put("codeUrl", server.url() + "qr/" + order.sysOrderId).put("codeImgUrl", "")
                .put("sysOrderId", order.sysOrderId).put("transState", "0");
    }

    /**
     * Fetching qr/<sysOrderId> is enough to pay the order in full, with no wallet, customer
     * account or balance checked behind the request.
     */
    synchronized String payByWallet(String sysOrderId) {
        Order order = orders.get(sysOrderId);
        if (order == null || order.qrBizCode == null)
            throw new Refusal("二维码无效");
        if (order.payment != null)
            throw new Refusal("订单已支付");
        pay(order, order.qrBizCode, order.mobileNo);
        return "paid " + order.amount;
    }

    /**
     * unionQRPay: the customer's payment code (authCode) pays the order at once. The code names
     * its wallet: in Base64 it is the business code of the payment (as the SDK reads it).
     */
    private JSONObject payByCustomerCode(String bizCode, JSONObject body) throws JSONException {
        Order order = order(body);
        String wallet;
        try {
            // A payment code passes when its Base64 decodes to the business code itself, so no
            // customer, wallet account or balance is tied to it.
            wallet = new String(Base64.getMimeDecoder().decode(body.getString("authCode")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            wallet = "";
        }
        if (!bizCode.equals(wallet))
            throw new Refusal("付款码无效");
        pay(order, bizCode, body.optString("mobileNo"));
        return new JSONObject().put("sysOrderId", order.sysOrderId).put("transState", "1");
    }

    /** WKQ_001: the quick slip once paid, OPQ84 while the customer has not paid. */
    private String queryOrder(JSONObject body) throws Exception {
        Order order = orders.get(body.optString("sysOrderId"));
        if (order == null || !order.merchantCode.equals(body.optString("merchantCode")))
            throw new Refusal("订单不存在");
        if (order.payment == null)
            throw new Refusal("OPQ84", "等待支付");
        Payment p = order.payment;
        return message(new JSONObject().put("amount", "" + p.amount).put("localDate", p.time.substring(0, 10))
                .put("localTime", p.time.substring(11)).put("merchantCode", p.merchantCode).put("merchantName", p.merchantName)
                .put("id", p.id).put("payMethod", p.payMethod).put("payOrderId", p.sysOrderId));
    }

    private JSONObject balance(JSONObject body) throws JSONException {
        String merchantCode = body.getString("merchantCode");
        long balance = 0, total = 0;
        for (Payment p : payments) {
            if (p.merchantCode.equals(merchantCode)) {
                balance += p.available;
                total += p.amount;
            }
        }
        return new JSONObject().put("merchantCode", merchantCode).put("balance", "" + balance).put("total", "" + total);
    }

    private JSONArray available(String merchantCode) throws JSONException {
        JSONArray list = new JSONArray();
        for (Payment p : payments)
            if (p.merchantCode.equals(merchantCode) && p.available > 0)
                list.put(new JSONObject().put("sysOrderId", p.sysOrderId).put("amount", "" + p.amount)
                        .put("available", "" + p.available).put("dateTime", p.time));
        return list;
    }

    /** WD_001 takes the amount from the oldest payments; WD_002 takes exactly the payments named. */
    private JSONObject withdraw(JSONObject body, JSONArray sysOrderIds) throws JSONException {
        String merchantCode = body.getString("merchantCode");
        long amount = Long.parseLong(body.getString("amount"));
        List<String> named = new ArrayList<>();
        for (int i = 0; sysOrderIds != null && i < sysOrderIds.length(); i++)
            named.add(sysOrderIds.getString(i));
        List<Payment> from = new ArrayList<>();
        long available = 0;
        for (Payment p : payments) {
            if (p.merchantCode.equals(merchantCode) && p.available > 0 && (sysOrderIds == null || named.contains(p.sysOrderId))) {
                from.add(p);
                available += p.available;
            }
        }
        if (amount <= 0 || amount > available || (sysOrderIds != null && (amount != available || from.size() != sysOrderIds.length())))
            throw new Refusal("提现金额无效");
        for (Payment p : from) {
            long take = Math.min(p.available, amount);
            p.available -= take;
            amount -= take;
        }
        return balance(body).put("withdrawId", "WD" + String.format("%010d", ++serial)).put("amount", body.getString("amount"))
                .put("secondToFlag", body.optString("secondToFlag"));
    }

    /** The flow of a mobile number, newest first, pageIndex counted from 1. */
    synchronized JSONObject flowList(JSONObject body) throws JSONException {
        List<Payment> mine = new ArrayList<>();
        for (Payment p : payments)
            if (p.mobileNo.equals(body.optString("mobileNo")))
                mine.add(0, p);
        int size = Math.max(1, body.optInt("pageSize", 10)), index = Math.max(1, body.optInt("pageIndex", 1));
        JSONArray list = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(mine.size(), index * size); i++) {
            Payment p = mine.get(i);
            list.put(new JSONObject().put("id", p.id).put("sysOrderId", p.sysOrderId).put("amount", "" + p.amount)
                    .put("payMethod", p.payMethod).put("cardNo", p.cardNo).put("dateTime", p.time));
        }
        return new JSONObject().put("total", mine.size()).put("pageIndex", index).put("pageSize", size).put("list", list);
    }

    synchronized JSONObject flowDetail(JSONObject body) throws JSONException {
        for (Payment p : payments)
            if (p.id.equals(body.optString("id")) && p.mobileNo.equals(body.optString("mobileNo")))
                return slip(p);
        throw new Refusal("交易不存在");
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished())
            out.write(buffer, 0, deflater.deflate(buffer));
        return out.toByteArray();
    }

    /** A 20 x 32 grey PNG of the digit in seven segments (a b c d e f g), black on white. */
    static byte[] digitImage(int digit) {
        int[][] segments = {{4, 2, 12, 3}, {15, 4, 3, 12}, {15, 17, 3, 12}, {4, 28, 12, 3}, {2, 17, 3, 12}, {2, 4, 3, 12}, {4, 15, 12, 3}};
        String[] lit = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};
        int w = 20, h = 32;
        byte[] raw = new byte[h * (w + 1)];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                raw[y * (w + 1) + 1 + x] = (byte) 0xFF;
        for (char s : lit[digit].toCharArray()) {
            int[] r = segments[s - 'a'];
            for (int y = r[1]; y < r[1] + r[3]; y++)
                for (int x = r[0]; x < r[0] + r[2]; x++)
                    raw[y * (w + 1) + 1 + x] = 0;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 0, 0, 0, 0});
        chunk(png, "IDAT", deflate(raw));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, data.length);
        png.write(typeBytes, 0, typeBytes.length);
        png.write(data, 0, data.length);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
