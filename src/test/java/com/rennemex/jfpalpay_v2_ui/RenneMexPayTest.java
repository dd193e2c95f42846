/*
 * Tests RenneMexPay and the pay classes behind it without the selection screens. It covers order
 * authorisation, PIN entry on the pad the server sends, signature, slip, and the account and
 * withdrawal calls. It also covers request sealing and edge cases: late callbacks, bodies that
 * cannot be built, large key images and reader matching. Recorder turns listener callbacks into
 * strings on a queue so a test reads them in order, and Answers does the same for PayApi
 * responses. The helpers build on each other: pay authorises, sets the card data, keys the PIN
 * through keyPin and signs through sign, then waits for the slip or a reported result.
 */
package com.rennemex.jfpalpay_v2_ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_dl.swipertask.CSwiperListener;
import com.rennemex.jfpalpay_v2_dl.swipertask.SwiperResultCodes;
import com.rennemex.jfpalpay_v2_dl.swipertask.SwiperTaskBase;
import com.rennemex.jfpalpay_v2_ui.act.BaseActivity;
import com.rennemex.jfpalpay_v2_ui.act.HandSignActivity;
import com.rennemex.jfpalpay_v2_ui.act.PasswordActivity;
import com.rennemex.jfpalpay_v2_ui.act.SuccessActivity;
import com.rennemex.jfpalpay_v2_ui.bean.KeyboardInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.payflow.PayAuthCallback;
import com.rennemex.jfpalpay_v2_ui.payflow.PayController;
import com.rennemex.jfpalpay_v2_ui.request.PayApi;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.request.parser.ResponseParser;
import com.rennemex.jfpalpay_v2_ui.widget.KeyboardGridView;
import com.yf.module_jifupaysdk.PayBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

import standin.payserver.PayServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RenneMexPayTest {
    /**
     * The first card in PayServer.CARDS, taken as its number and PIN. Its third field is checked
     * as the issuing bank on the slip.
     */
    static final String PAN = PayServer.CARDS[0][0], PIN = PayServer.CARDS[0][1];
    /**
     * Counter for setUp. Each test gets a new merchant and phone number, so balances and flows
     * from other tests do not mix in.
     */
    static int merchants;

    Application app;
    String merchantCode, mobileNo;
    final Recorder recorder = new Recorder();

    /** What a caller of RenneMexPay gets: states, errors and the JSON results, in order. */
    static class Recorder extends PayCallStateListener {
        final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

        @Override public void onStateCall(String stateCode, String stateMessage) {
            // A state with an empty message still gets its space, which is why authorise expects
            // "0x1A0 " with a trailing space.
            calls.add(stateCode + " " + stateMessage);
        }

        @Override public void onErrorStateCall(ResultCodes code) {
            calls.add("error " + code.getSdkType());
        }

        @Override public void onSuccessCall(String retValue, Object... args) {
            calls.add(retValue);
        }

        /**
         * Polls 20 ms at a time, idling the main looper in between, up to 500 times (about 10 s)
         * before failing with "no call".
         */
        String next() throws InterruptedException {
            for (int i = 0; i < 500; i++) {
                String call = calls.poll(20, TimeUnit.MILLISECONDS);
                if (call != null)
                    return call;
                shadowOf(getMainLooper()).idle();
            }
            throw new AssertionError("no call");
        }

        JSONObject nextResult() throws Exception {
            return new JSONObject(next());
        }
    }

    /** What PayApi answers a request with, as "code text" or "ok". */
    static class Answers extends ResponseListener {
        final List<String> got = new ArrayList<>();

        @Override public void onError(ResponseBuilder builder) {
            // Errors are kept as "code response", for example "0001 有卡支付失败", and successes as
            // "ok", in call order.
            got.add(builder.getCode() + " " + builder.getResponse());
        }

        @Override public void onSuccess(ResponseBuilder builder) {
            got.add("ok");
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // For example, the first test to run gets M1 and the mobile number 13800000001.
        merchantCode = "M" + (++merchants);
        mobileNo = "1380000000" + merchants;
    }

    PayInfo payInfo(String sysOrderId) {
        PayInfo info = new PayInfo();
        info.setAmount("1234");
        info.setMerchantCode(merchantCode);
        info.setMerchantName("测试商户");
        info.setMobileNo(mobileNo);
        info.setOrgCode("ORG1");
        info.setProSource("INNER");
        info.setPayType("1");
        // The order id may be null for calls that need no order, such as the balance query.
        info.setSysOrderId(sysOrderId);
        return info;
    }

    /** An order placed by the merchant's backend, authorised through the SDK. */
    SDKPayModel authorise() throws Exception {
        // The order is placed first so the server already knows it when orderAuth asks about it.
        String sysOrderId = PayServer.get().placeOrder(merchantCode, "测试商户", "MO-" + merchantCode, 1234);
        RenneMexPay.getInstance().orderAuth(app, payInfo(sysOrderId), recorder);
        // Authorisation must report state 0x1A0 with no message, then 0x1A5 with 300, before the
        // filled pay model is read from the singleton.
        assertEquals("0x1A0 ", recorder.next());
        assertEquals("0x1A5 300", recorder.next());
        return RenneMexPay.getInstance().payModel;
    }

    /** Keys the PIN on the pad the server sent, as a card holder does ('<' is the delete key); returns the screen. */
    static PasswordActivity keyPin(Application app, SDKPayModel model, String pin) {
        Intent intent = new Intent(app, PasswordActivity.class).putExtra("com.rennemex.jfpalpay.payModel", model);
        PasswordActivity pad = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        KeyboardGridView grid = (KeyboardGridView) ((FrameLayout) pad.findViewById(R.id.pay_sdk_keyboard_keyboard_layout)).getChildAt(0);
        for (char digit : pin.toCharArray()) {
            if (digit == '<')
                grid.getAdapter().getView(11, null, grid).performClick();
            // Digit keys are found by their order value, not by position. Model key i sits at grid
            // position i for i from 0 to 8, the tenth key at position 10, and 11 is delete. For
            // example, "3905<712" presses 3, 9, 0, 5, deletes the 5, then presses 7, 1, 2, leaving
            // 390712.
            for (int i = 0; i < 10; i++)
                if (model.getKeyboards().get(i).getOrder().equals("" + digit))
                    grid.getAdapter().getView(i < 9 ? i : 10, null, grid).performClick();
        }
        return pad;
    }

    /** Card read (track 2 in hex, as the reader gives it), PIN, signature; returns the next screen's intent or null. */
    Intent pay(String pin) throws Exception {
        SDKPayModel model = authorise();
        StringBuilder track = new StringBuilder();
        // The track data is the card number plus "=2812101", with each byte written as two
        // upper-case hex digits. For example, the character '6' (byte 0x36) becomes "36".
        for (byte b : (PAN + "=2812101").getBytes())
            track.append(String.format("%02X", b));
        // The card info is a JSON string holding the hex track under trkData and a terminal code.
        model.setCardInfo(new JSONObject().put("trkData", track).put("terminalCode", "T0000000000000000001").toString());
        HandSignActivity hand = sign(shadowOf(keyPin(app, model, pin)).getNextStartedActivity());
        // Stops as soon as the recorder has a call, such as a refused payment, and returns null.
        // Otherwise it returns the first screen the signature screen starts, or null after about
        // 10 s.
        for (int i = 0; i < 500 && recorder.calls.isEmpty(); i++) {
            Intent next = shadowOf(hand).getNextStartedActivity();
            if (next != null)
                return next;
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return null;
    }

    /** Signs on the signature screen and confirms; returns the screen. */
    static HandSignActivity sign(Intent sign) {
        HandSignActivity hand = Robolectric.buildActivity(HandSignActivity.class, sign).setup().get();
        GestureOverlayView gesture = hand.findViewById(R.id.sdk_ui_hand_sign_gesture);
        // One stroke makes the signature: down at (10, 40), a move every 10 px up to x 600 with y
        // cycling 50, 60, 40 through x % 30, and up at 700 ms. The confirm button is pressed after
        // that.
        long t = SystemClock.uptimeMillis();
        gesture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 40, 0));
        for (int x = 10; x <= 600; x += 10)
            gesture.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 40 + x % 30, 0));
        gesture.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 600, 40, 0));
        hand.findViewById(R.id.sdk_ui_hand_sign_sure).performClick();
        return hand;
    }

    @Test
    public void orderAuthorisationBringsThePinPadAndRefusesAnOrderNotPlaced() throws Exception {
        SDKPayModel model = authorise();
        // The server's pad has ten keys and six random numbers, one per PIN digit. The amount and
        // merchant order id come from the placed order.
        assertEquals(10, model.getKeyboards().size());
        assertEquals(6, model.getRndArray().length);
        assertEquals("1234", model.getAmount());
        assertEquals("MO-" + merchantCode, model.merchantOrderId);

        // An order id that was never placed still gives the 0x1A0 state, then a JSON reply with
        // code "0001" and 订单不存在.
        RenneMexPay.getInstance().orderAuth(app, payInfo("SO-NOT-PLACED"), recorder);
        assertEquals("0x1A0 ", recorder.next());
        JSONObject refused = recorder.nextResult();
        assertEquals("0001", refused.getString("code"));
        assertEquals("订单不存在", refused.getJSONObject("result").getJSONObject("mate").getString("msg"));
    }

    @Test
    public void theCardPaymentGoesFromPinPadThroughSignatureToTheSlipAndAWrongPinIsRefused() throws Exception {
        // A wrong PIN yields no next screen, because the refusal reaches the recorder first; that
        // refusal carries 密码错误 ("wrong password").
        assertEquals(null, pay("987654"));
        JSONObject refused = recorder.nextResult();
        assertEquals("0001", refused.getString("code"));
        assertEquals("密码错误", refused.getJSONObject("result").getJSONObject("mate").getString("msg"));

        SuccessActivity slip = Robolectric.buildActivity(SuccessActivity.class, pay(PIN)).setup().get();
        // The slip keeps the first six digits and everything from index 15 on, with six asterisks
        // in between, so a 19-digit number keeps its last four.
        assertEquals(PAN.substring(0, 6) + "******" + PAN.substring(15), text(slip, R.id.sdk_ui_success_tv_card_no));
        // The order's 1234 cents appear as "￥ 12.34".
        assertEquals("￥ 12.34", text(slip, R.id.sdk_ui_success_tv_amount));
        assertEquals(PayServer.CARDS[0][2], text(slip, R.id.sdk_ui_success_tv_issuing_bank));
        assertEquals("测试商户", text(slip, R.id.sdk_ui_success_tv_merchant_name));
    }

    @Test
    public void savingTheSlipWritesItsImageAndReportsThePayment() throws Exception {
        SuccessActivity slip = Robolectric.buildActivity(SuccessActivity.class, pay(PIN)).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The right title button saves the slip. The test then expects a "0000" result on the
        // recorder, a non-empty image file at savedPath, and the screen finishing.
        slip.findViewById(R.id.sdk_ui_title_right_tv).performClick();
        JSONObject result = recorder.nextResult();
        assertEquals("0000", result.getString("code"));
        assertEquals("0000", result.getJSONObject("result").getJSONObject("mate").getString("code"));
        String saved = slip.savedPath.substring(slip.savedPath.indexOf('/'), slip.savedPath.indexOf(".jpg") + 4);
        assertTrue(new File(saved).length() > 0);
        assertTrue(slip.isFinishing());
    }

    @Test
    public void balanceWithdrawalsAndTheFlowFollowThePayments() throws Exception {
        assertNotNull(pay(PIN));
        // The singleton's pay model still holds the order just paid.
        String sysOrderId = RenneMexPay.getInstance().payModel.getSysOrderId();
        PayInfo info = payInfo(null);
        RenneMexPay.getInstance().queryAccountMoney(app, info, recorder);
        // After one paid order of 1234, the balance is 1234 and the withdrawal account lists that
        // order.
        assertEquals("1234", result(recorder).getString("balance"));
        RenneMexPay.getInstance().queryWithdrawalsAccountTask(app, info, recorder);
        assertEquals(sysOrderId, result(recorder).getJSONArray("orders").getJSONObject(0).getString("sysOrderId"));

        info.setAmount("1");
        RenneMexPay.getInstance().withdrawalsTask(app, info, recorder);
        // Withdrawing 1 leaves 1233, and a T1 withdrawal of 1233 on the order leaves 0. The next
        // withdrawal of 1233 is therefore refused with 提现金额无效 ("invalid withdrawal amount"); it is
        // read with nextResult because result would assert success.
        assertEquals("1233", result(recorder).getString("balance"));
        info.setAmount("1233");
        info.setSysOrderIds(Arrays.asList(sysOrderId));
        RenneMexPay.getInstance().withdrawalsT1Task(app, info, recorder);
        assertEquals("0", result(recorder).getString("balance"));
        RenneMexPay.getInstance().withdrawalsTask(app, info, recorder);
        assertEquals("提现金额无效", recorder.nextResult().getJSONObject("result").getJSONObject("mate").getString("msg"));

        HashMap<String, Object> page = new HashMap<>();
        page.put("mobileNo", mobileNo);
        page.put("pageSize", 10);
        page.put("pageIndex", 1);
        RenneMexPay.getInstance().getTransFlowString(app, page, recorder);
        JSONArray list = result(recorder).getJSONArray("list");
        // This phone number has made exactly one payment, so the flow has one entry, and its id
        // fetches a detail naming the same order.
        assertEquals(1, list.length());
        page.put("id", list.getJSONObject(0).getString("id"));
        RenneMexPay.getInstance().getTransFlowDetailString(app, page, recorder);
        assertEquals(sysOrderId, result(recorder).getString("sysOrderId"));
    }

    static JSONObject result(Recorder recorder) throws Exception {
        // Each reply wraps a "result" object whose "mate" carries the status and whose own
        // "result" is a JSON string, so that string is parsed a second time.
        JSONObject response = recorder.nextResult().getJSONObject("result");
        assertEquals("0000", response.getJSONObject("mate").getString("code"));
        return new JSONObject(response.getString("result"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPinDigitGoesOutAsItsKeysIndexValuePlusTheRndArrayNumberOfItsPlace() throws Exception {
        SDKPayModel model = authorise();
        PasswordActivity pad = keyPin(app, model, "3905<712");
        StringBuilder expected = new StringBuilder();
        // The expected password is built place by place. For each of the six places, it takes the
        // indexValue of the key showing that digit, adds rndArray at that place, and joins the
        // sums with '&'. For example, if the key for 3 has indexValue 17 and rndArray[0] is 5, the
        // first part is 22.
        for (int i = 0; i < 6; i++)
            for (KeyboardInfo key : model.getKeyboards())
                if (key.getOrder().equals("" + "390712".charAt(i)))
                    expected.append(i > 0 ? "&" : "").append(Integer.parseInt(key.getIndexValue()) + Integer.parseInt(model.getRndArray()[i]));
        assertEquals(expected.toString(), pad.payInfo.getCardPassword());
        // Once six digits are in, the password type must be "1" and the signature screen must
        // follow.
        assertEquals("1", pad.payInfo.getPasswordType());
        assertEquals(HandSignActivity.class.getName(), shadowOf(pad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsAreSignedAndSealedAndAnsweredSealedTheWayTheServerDoes() throws Exception {
        SDKPayModel model = new SDKPayModel();
        model.setPayInfo(payInfo(null));
        // buildPayInfoBody returns an envelope whose sealed body PayServer.open must give back as
        // exactly the JSON that went in.
        JSONObject envelope = new JSONObject(PayApi.getInstance().buildPayInfoBody(model, "{\"merchantCode\":\"M\"}", "QB_001"));
        assertEquals("{\"merchantCode\":\"M\"}", PayServer.get().open(envelope));
        // The body sealed for merchant X is swapped into the first envelope, which keeps its own
        // signature. This must be refused with 签名错误 ("signature error"), because the signature is
        // bound to the body.
        envelope.put("body", new JSONObject(PayApi.getInstance().buildPayInfoBody(model, "{\"merchantCode\":\"X\"}", "QB_001")).getString("body"));
        try {
            PayServer.get().open(envelope);
            fail("a body that is not the signed one was opened");
        } catch (RuntimeException refused) {
            assertEquals("签名错误", refused.getMessage());
        }

        // Every value in the sealed answer is a string, including keyboards and the '&'-joined
        // rndArray; index 5 of "1&2&3&4&5&6" is "6".
        JSONObject answer = new JSONObject().put("keyboards", "[]").put("rndArray", "1&2&3&4&5&6").put("amount", "99").put("sysOrderId", "SO1");
        SDKPayModel filled = new ResponseParser().fillPayInfo(new ResponseBuilder(PayServer.get().seal(answer).toString()), new SDKPayModel());
        assertEquals("SO1", filled.getSysOrderId());
        assertEquals("99", filled.getAmount());
        assertEquals("6", filled.getRndArray()[5]);
    }

    @Test
    public void payResultBroadcastsGoOnlyToThisApp() {
        // A cancel on each base screen sends one broadcast, and both broadcasts must name this
        // app's package so they are delivered only inside it.
        Robolectric.buildActivity(BaseActivity.class).setup().get().showCancel();
        Robolectric.buildActivity(PayBaseActivity.class).setup().get().payCancelReturnApp();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        for (Intent result : sent)
            assertEquals(app.getPackageName(), result.getPackage());
    }

    @Test
    public void anAuthorisationAnswerArrivingAfterANewTradeOrDestroyIsDropped() throws Exception {
        PayController host = new PayController();
        host.payModel = new SDKPayModel();
        // The callback is tied to the host while the first model is current; the host then
        // switches to a new model.
        PayAuthCallback late = new PayAuthCallback(host, recorder);
        SDKPayModel next = host.payModel = new SDKPayModel();
        ResponseBuilder answer = new ResponseBuilder(PayServer.get().seal(new JSONObject().put("keyboards", "[]").put("sysOrderId", "SO-OLD")).toString());
        // The late answer must not fill the new model, and after destroy it must not reach the
        // recorder at all.
        late.onSuccess(answer);
        assertEquals(null, next.getSysOrderId());
        host.destroy();
        late.onSuccess(answer);
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void anEmptyOrderIdAndBodiesThatCannotBeBuiltAnswerAnErrorAndLeaveTheSharedTextsAlone() {
        Answers answers = new Answers();
        SDKPayModel model = new SDKPayModel();
        // The model has no PayInfo for the first three calls, so their bodies cannot be built;
        // each must answer 0001 with its own message.
        PayApi.getInstance().payByCardInfo(model, answers);
        PayApi.getInstance().payWithCpk(model, "t", answers);
        PayApi.getInstance().payWithBizCode(model, "t", "WK_004", answers);
        // With an empty order id, payOrRetry answers "sysOrderId is empty".
        model.setPayInfo(payInfo(""));
        PayApi.getInstance().payOrRetry(model, "t", answers);
        assertEquals(Arrays.asList("0001 有卡支付失败", "0001 支付授权失败", "0001 无卡支付失败", "0001 sysOrderId is empty"), answers.got);
        // SDK06's text must read the same after the four failures, so the error messages are not
        // written into the shared enum values.
        assertEquals("支付业务失败", ResultCodes.SDK06.getValue());
    }

    @Test
    public void aKeyImageOfMoreThan4096BytesIsKeptWhole() throws Exception {
        // 5000 repeated 'a' bytes deflate to far fewer than 6000, so one deflate call fills the
        // buffer completely and returns the compressed length.
        byte[] image = new byte[5000], zipped = new byte[6000];
        Arrays.fill(image, (byte) 'a');
        Deflater deflater = new Deflater();
        deflater.setInput(image);
        deflater.finish();
        String imgBase64 = Base64.getEncoder().encodeToString(Arrays.copyOf(zipped, deflater.deflate(zipped)));
        JSONArray keys = new JSONArray().put(new JSONObject().put("imgBase64", imgBase64).put("indexValue", "1").put("order", "1"));
        SDKPayModel filled = new ResponseParser().fillPayInfo(new ResponseBuilder(PayServer.get().seal(new JSONObject().put("keyboards", keys.toString())).toString()), new SDKPayModel());
        // fillPayInfo must inflate the image back to all 5000 characters, which is more than 4096.
        assertEquals(new String(image), filled.getKeyboards().get(0).getImgBase64());
    }

    @Test
    public void thePinPadOpenedWithoutItsPayModelEndsWithTheCardCheckError() {
        // Opened with no pay model in its intent, the PIN pad finishes at once with result 101.
        PasswordActivity pad = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        assertTrue(pad.isFinishing());
        assertEquals(101, shadowOf(pad).getResultCode());
    }

    @Test
    public void aReaderThatMatchesNoModelReportsTheConnectError() {
        List<String> updates = new ArrayList<>();
        // An empty model list means the reader name XX matches no model, so connect must report
        // onError with SDK11 exactly once.
        new SwiperTaskBase(app, new ArrayList<>()).connect(app, "XX&00:11:22:33:44:55", new CSwiperListener() {
            @Override public void onUpdate(String method, String detail, SwiperResultCodes code) {
                updates.add(method + " " + code);
            }

            @Override public void onSwipCardSuccess(String cardInfo, String enPin, String ksn) {
            }
        });
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("onError SDK11"), updates);
    }

    @Test
    public void aSwipeControllerMadeBeforeTheDevicesLoadedSeesThemOnceLoaded() throws Exception {
        PayController host = new PayController();
        // connect runs before init, with null arguments, so the swipe task exists before any
        // devices are loaded.
        host.connect(app, null, null);
        host.init(app, new RennemexEnvironment());
        PayScreensTest.until(() -> !host.modeLists.isEmpty());
        // Once init has loaded the mode list, the swipe task's models must equal that list.
        assertEquals(host.modeLists, host.swipeCardTask.swiperTask.models);
    }
}
