/*
 * Drives the cash tab through a whole collection: typing an amount on the tab's own keypad, the
 * checks on amount and location, the order the backend records, and the launch of the pay SDK's
 * details screen. The SDK's answer comes back through receiveResult. setUp logs user 2 on and
 * stores the states the tab reads. fix must run before openCashTab, and each test then reads the
 * resulting order or transaction from the user's JSON record. The main looper is idled after
 * clicks, so posted work has run before anything is asserted.
 */
package com.yf.module_app_generaluser.ui.fragment.cash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.ResultMessages;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.TradeSuccessActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.rennemex.jfpalpay_v2_ex_ui.details.DetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cash tab as the main screen hosts it (page 1), for the seeded user with a settlement card and
 * a bound, activated terminal, against the backend and pay server stand-ins. The pay SDK's screen
 * is not run: its launch is checked and its answer handed back as it gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragUserMainCashTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;
    /**
     * Kept so that later steps and assertions can read the records the backend adds to the user.
     */
    Backend backend;
    JsonObject user;
    /**
     * The controller is kept so a test can pause and stop the activity later.
     */
    ActivityController<ActUserMainHome> screen;
    ActUserMainHome home;
    /**
     * The fragment on pager page 1, set by openCashTab; it is null until then.
     */
    FragUserMainCash cash;

    /** Server calls answer on the calling thread, so a click's whole round trip is done when it returns. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.get();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest asks for, so the flow never stops at a permission
        // request.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        user = backend.user("13800000002");
        SPTool.put(app, "SP_Token", backend.logOn(user));
        SPTool.put(app, "SP_CustomerId", 2);
        // These stored states describe a verified user with a bank card and a bound, activated
        // terminal; they must be written before the main screen is built.
        SPTool.put(app, "SP_authState", 3);
        SPTool.put(app, "SP_BANK_STATE", 10);
        SPTool.put(app, "SP_BIND_DEVICE_STATUS", 1);
        SPTool.put(app, "SP_EXAMINE_STATE", 2);
        SPTool.put(app, "SP_DEVICE_IS_ACT", 1);
    }

    /** The device's position: a GPS fix, or no location source on. */
    void fix(boolean on) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // For a no-fix test, the global switch and both providers are all turned off, so no source
        // can report a position.
        shadowOf(manager).setLocationEnabled(on);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        if (on) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(39.9087);
            // payScreen checks that this longitude, 116.3975, reaches PayInfo as a string.
            location.setLongitude(116.3975);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(location);
        }
    }

    /** Logged on, the main screen's cash tab opened. */
    void openCashTab() {
        screen = Robolectric.buildActivity(ActUserMainHome.class).setup();
        home = screen.get();
        // The second tab button selects page 1; idling lets the fragment come up and its requests
        // answer before it is fetched from the adapter.
        home.tabButton2.performClick();
        idle();
        cash = (FragUserMainCash) home.pagerAdapter.getItem(1);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the amount on the tab's keypad, then taps 收银. */
    void collect(String amount) {
        // Clicking the amount field first opens the tab's keypad, which also hides the bottom tabs
        // until the amount is submitted.
        cash.getAmountEdit().performClick();
        // Each character goes to onKey as its own key code, just as a keypad tap would; for
        // example "9.99" sends '9', '.', '9', '9'.
        for (char c : amount.toCharArray()) cash.getKeyBoardUtil().onKey(c, null);
        cash.getNextButton().performClick();
        idle();
    }

    /** The pay screen the tab started (checked), answered with the SDK's result. */
    Intent payScreen(String payType) {
        // The start-for-result is consumed here. The tests pass "1" as the card pay type and "4"
        // for the QR mode.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(DetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        PayInfo info = (PayInfo) started.intent.getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        assertEquals(payType, info.getPayType());
        // Robolectric lists a start for a result in the application's queue too
        assertEquals(started.intent, shadowOf(app).getNextStartedActivity());
        assertEquals("116.3975", info.getLongitude());
        return started.intent;
    }

    void answer(Intent launch, int resultCode, ResultCodes code) {
        // A null code stands for a pay screen that closes with no data; otherwise the message
        // extra holds the SDK's result message built from the code.
        Intent data = code == null ? null : new Intent().putExtra("com.rennemex.jfpalpay.msg", ResultMessages.build(code, "").toString());
        shadowOf(home).receiveResult(launch, resultCode, data);
        idle();
    }

    JsonObject lastOrder() {
        // The newest order is the last element of "orders"; with no orders this throws, so it is
        // only called after a pay screen was launched.
        return user.getAsJsonArray("orders").get(user.getAsJsonArray("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void aCardPaymentGoesFromTheAmountToTheSuccessPage() {
        fix(true);
        openCashTab();
        assertEquals("中国工商银行", ((TextView) cash.getView().findViewById(R.id.tv_user_cash_bankname)).getText().toString());
        cash.getAmountEdit().performClick();
        // While the keypad is open, the main screen's bottom tabs are hidden; they must come back
        // once the amount is submitted.
        assertEquals(View.GONE, home.bottomTabGroup.getVisibility());
        // 1000 yuan or more turns the delay service on
        collect("1280.5");
        assertTrue(cash.getInsuranceSwitch().isChecked());
        assertEquals(View.GONE, cash.getKeyboardView().getVisibility());
        assertEquals(View.VISIBLE, home.bottomTabGroup.getVisibility());

        Intent launch = payScreen("1");
        PayInfo info = (PayInfo) launch.getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        // The SDK gets the amount in cents, as a string: 1280.5 yuan × 100 = 128050.
        assertEquals("128050", info.getAmount());
        // The switch that turns on at 1000 yuan is stored on the order as insurance "1".
        assertEquals("1", lastOrder().get("insurance").getAsString());
        assertEquals(lastOrder().get("sysOrderId").getAsString(), info.getSysOrderId());
        // Only the QR mode puts a nocard_status extra on the launch.
        assertNull(launch.getStringExtra("nocard_status"));

        // The card-pay result code with SDK00 opens the success page and stores pay code "0000" on
        // the order.
        answer(launch, RenneMexPay.RESULT_CODE_CARD_PAY, ResultCodes.SDK00);
        assertEquals(TradeSuccessActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0000", lastOrder().getAsJsonObject("payResult").get("code").getAsString());
    }

    @Test
    public void aQrPaymentIsPaidAtThePayServerAndBecomesARecord() throws Exception {
        fix(true);
        openCashTab();
        // Event 211 carrying NO_CARD_PAY switches the tab to QR mode, which the title shows; the
        // next order is launched with pay type "4".
        RxBus2.getDefault().post(new RxResultBean(211, "NO_CARD_PAY"));
        assertEquals("银联二维码", ((TextView) cash.getView().findViewById(R.id.title)).getText().toString());
        collect("20");
        Intent launch = payScreen("4");
        assertEquals("NO_CARD_PAY", launch.getStringExtra("nocard_status"));

        // the customer pays the order with a payment code, as the SDK's QR screen does it
        PayInfo info = (PayInfo) launch.getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        info.setAuthCode("V0tfMDA0"); // names its wallet: WK_004, the order's business code, in Base64
        // The pay call reports back through a listener, so the result goes through a blocking
        // queue and the test waits up to ten seconds; null means no success arrived.
        LinkedBlockingQueue<String> paid = new LinkedBlockingQueue<>();
        RenneMexPay.getInstance().unionQRPay(app, info, new PayCallStateListener() {
            @Override
            public void onSuccessCall(String result, Object... args) {
                paid.add(result);
            }
        });
        assertNotNull(paid.poll(10, TimeUnit.SECONDS));

        answer(launch, RenneMexPay.RESULT_CODE_NO_CARD_PAY, ResultCodes.SDK00);
        assertEquals(TradeSuccessActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Once paid, the order ends in status 3, and a "4" transaction record carries its merchant
        // order id; 20 yuan shows as 2000 both there and in the balance.
        assertEquals(3, lastOrder().get("status").getAsInt());
        JsonArray records = user.getAsJsonArray("transactions");
        JsonObject record = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(lastOrder().get("merchantOrderId").getAsString(), record.get("orderNo").getAsString());
        assertEquals(2000, record.get("txnAmount").getAsLong());
        assertEquals("4", record.get("txnType").getAsString());
        assertEquals(2000, user.get("balance").getAsLong());

        // The tab's back button returns the pager to page 0.
        cash.getView().findViewById(R.id.back).performClick();
        assertEquals(0, home.viewPager.getCurrentItem());
    }

    @Test
    public void aCancelledPaymentReportsItsStatus() {
        fix(true);
        openCashTab();
        collect("50");
        Intent launch = payScreen("1");
        // Result code 100 with SDK01 is a cancel: a toast, order status 12, pay code "0002" and no
        // success page.
        answer(launch, 100, ResultCodes.SDK01);
        assertEquals("交易取消！", ShadowToast.getTextOfLatestToast());
        assertEquals(12, lastOrder().get("status").getAsInt());
        assertEquals("0002", lastOrder().getAsJsonObject("payResult").get("code").getAsString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // a pay screen that closes without an answer
        collect("50");
        launch = payScreen("1");
        // A pay screen closed with no data still leaves the new order at status 0, though a
        // payResult entry is recorded.
        answer(launch, Activity.RESULT_CANCELED, null);
        assertEquals(0, lastOrder().get("status").getAsInt());
        assertTrue(lastOrder().has("payResult"));
    }

    @Test
    public void anAmountBelowTheLimitIsRefused() {
        fix(true);
        openCashTab();
        // 9.99 is below the 10.00 minimum, so the refusal comes before any order: no pay launch
        // and no "orders" array on the user.
        collect("9.99");
        assertEquals("不能小于10.00元", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertTrue(!user.has("orders"));
    }

    @Test
    public void withoutALocationFixNoOrderIsMade() {
        fix(false);
        openCashTab();
        // With no location source, the tab refuses before making an order and shows a
        // network-check toast.
        collect("100");
        assertEquals("为避免影响您的交易，请检查您的网络开启状况。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertTrue(!user.has("orders"));
    }

    @Test
    public void withoutTheBankInfoAnAmountAndTheServiceSwitchAreRefusedCalmly() {
        openCashTab();
        // With the bank info cleared and 1000 entered, tapping the service switch must give a
        // toast rather than fail.
        cash.setCashBankMsg(null);
        cash.getAmountEdit().setText("1000");
        cash.getInsuranceSwitch().performClick();
        assertEquals("您还不能享受此服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoppedCashTabNoLongerFollowsTheBus() {
        openCashTab();
        // After pause and stop, a bus post no longer reaches the tab, so its pay type stays
        // CARD_PAY.
        screen.pause().stop();
        RxBus2.getDefault().post(new RxResultBean(211, "NO_CARD_PAY"));
        assertEquals("CARD_PAY", cash.getPayType());
    }
}
