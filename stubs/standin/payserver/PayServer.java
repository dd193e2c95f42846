/*
 * Stand-in for the card-payment platform's server (ServerUrls: rc-server/openpay/trans and
 * /query, rc-server/ds/dsTransFlow/V1/list and /detail, v2/upload), which can't be had. A small
 * HTTP server on 127.0.0.1 (a free port; url() gives the base URL for both the pay and the
 * upload setting), started by StandInApplication and the tests through get(). It opens the SDK's
 * requests the way the crypto stand-in (PayCrypto) seals them, checks their signatures, and lets
 * PayLedger do the work of each bizCode. Answers are {"mate":{code,msg},"result":...}; the order
 * authorisation's result is sealed for the SDK (with "aesKey"). GET qr/<sysOrderId> is what a
 * customer's wallet does with the QR code of a no-card payment: it pays the order.
 * A bank stands behind it with the cards in CARDS (card number, PIN, issuing bank).
 */
package standin.payserver;

import com.rennemex.jfpalpay_v2_ui.utils.CipherUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syravex.paysdk.jni.TextCodec;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.Executors;

public final class PayServer {
    public static final String[][] CARDS = {
            {"6217000010001234567", "123456", "中国建设银行"},
            {"6222020200112233445", "246810", "中国工商银行"}};

    private static PayServer instance;

    /** The environment flag whose keys the server holds (the SDK's default). */
    public final int environment = 0;
    final PayLedger ledger = new PayLedger(this);
    final HttpServer http;

    public static synchronized PayServer get() {
        if (instance == null) {
            try {
                instance = new PayServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private PayServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "pay-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * What the merchant's backend does before the app authorises a payment: places an order of
     * amount (in fen) and gets the platform's sysOrderId for it.
     */
    public String placeOrder(String merchantCode, String merchantName, String merchantOrderId, long amount) {
        return ledger.placeOrder(merchantCode, merchantName, merchantOrderId, amount);
    }

    /**
     * What the merchant's backend learns of an order it placed: its payment (the fields of the
     * slip: cardNo, transactionType, dateTime ...), or null while it is unpaid.
     */
    public JSONObject payment(String sysOrderId) throws JSONException {
        return ledger.payment(sysOrderId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String answer;
        try {
            answer = answer(path, read(exchange.getRequestBody()));
        } catch (PayLedger.Refusal refusal) {
            answer = mate(refusal.code, refusal.getMessage()).toString();
        } catch (Exception e) {
            answer = mate("0001", "请求无法处理: " + e.getMessage()).toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", path.startsWith("qr/") ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, String request) throws Exception {
        switch (path) {
            case "rc-server/openpay/trans":
            case "rc-server/openpay/query": {
                JSONObject envelope = new JSONObject(request);
                String bizCode = envelope.getString("bizCode");
                JSONObject body = new JSONObject(open(envelope));
                if ("CPK_001".equals(bizCode))
                    return seal(ledger.authorise(body)).toString();
                return ok(ledger.work(bizCode, body)).toString();
            }
            case "rc-server/ds/dsTransFlow/V1/list":
                return ok(ledger.flowList(openFlow(request))).toString();
            case "rc-server/ds/dsTransFlow/V1/detail":
                return ok(ledger.flowDetail(openFlow(request))).toString();
            case "v2/upload": {
                JSONObject envelope = new JSONObject(request);
                String body = envelope.getString("body");
                byte[] sign = Base64.getEncoder().encode(PayCrypto.encryptDigest(environment, body.getBytes(StandardCharsets.UTF_8)));
                if (!Arrays.equals(sign, envelope.getString("sign").getBytes(StandardCharsets.UTF_8)))
                    throw new PayLedger.Refusal("签名错误");
                return ok(ledger.storeSignature(new JSONObject(body))).toString();
            }
            default:
                if (path.startsWith("qr/"))
                    return ledger.payByWallet(path.substring(3));
                throw new PayLedger.Refusal("无此接口: " + path);
        }
    }

    /** The plain bizReqData of an SDK request: session key unwrapped, body decrypted, signature checked. */
    public String open(JSONObject envelope) throws JSONException, GeneralSecurityException {
        byte[] key = PayCrypto.unwrapKey(environment, Base64.getDecoder().decode(TextCodec.decode(envelope.getString("aesKey"))));
        byte[] plain = PayCrypto.decrypt(key, TextCodec.decode(envelope.getString("body")));
        byte[] sign = Base64.getDecoder().decode(TextCodec.decode(envelope.getString("sign")));
        if (!Arrays.equals(sign, PayCrypto.sign(environment, plain)))
            throw new PayLedger.Refusal("签名错误");
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** A result the SDK decrypts: under a new key, sent wrapped as "aesKey". */
    public JSONObject seal(JSONObject result) throws JSONException, GeneralSecurityException {
        byte[] key = PayCrypto.newKey();
        JSONObject response = mate("0000", "成功");
        response.put("result", text(PayCrypto.encrypt(key, result.toString().getBytes(StandardCharsets.UTF_8))));
        response.put("aesKey", text(PayCrypto.wrapKey(environment, key)));
        return response;
    }

    private static String text(byte[] bytes) {
        return TextCodec.encode(Base64.getEncoder().encode(bytes));
    }

    /** A transaction-flow request: URL-encoded {sign, body} made with CipherUtil. */
    private JSONObject openFlow(String request) throws Exception {
        JSONObject envelope = new JSONObject(URLDecoder.decode(request, "UTF-8"));
        byte[] plain = PayCrypto.decrypt(CipherUtil.KEY, Base64.getDecoder().decode(envelope.getString("body")));
        byte[] sign = new CipherUtil().sign(plain, true, "UTF-8");
        if (!Arrays.equals(sign, envelope.getString("sign").getBytes(StandardCharsets.UTF_8)))
            throw new PayLedger.Refusal("签名错误");
        return new JSONObject(new String(plain, StandardCharsets.UTF_8));
    }

    private static JSONObject ok(Object result) throws JSONException {
        return mate("0000", "成功").put("result", result);
    }

    static JSONObject mate(String code, String msg) {
        try {
            return new JSONObject().put("mate", new JSONObject().put("code", code).put("msg", msg));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
