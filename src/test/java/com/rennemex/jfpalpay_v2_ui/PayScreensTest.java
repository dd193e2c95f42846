/*
 * Exercises the SDK's pay screens the way the host app opens them. Each screen starts from an
 * intent carrying a PayInfo built by payInfo, which also places the order on PayServer. The
 * helpers split the work: until polls a condition while running the main looper, result checks
 * that a screen finished with a given code and parses its JSON reply, and find locates a button by
 * its text. NfcAndQrPayTest reuses payInfo, until and result statically. The swipe tests pick
 * StandInReader through pickReader, then key the PIN and sign with RenneMexPayTest's helpers.
 */
package com.rennemex.jfpalpay_v2_ui;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennemex.jfpalpay_v2_ex_ui.NfcActivity;
import com.rennemex.jfpalpay_v2_ex_ui.details.DetailsActivity;
import com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardActivity;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.HelpActivity;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwiperAnimViewHelper;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeCardActivity;
import com.rennemex.jfpalpay_v2_ui.act.PasswordActivity;
import com.rennemex.jfpalpay_v2_ui.act.SuccessActivity;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.yf.module_bean.publicbean.JiFuPayResultBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.payserver.PayServer;
import standin.reader.StandInReader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK's pay screens as the app opens them: pay-type choice, the card reader, help, the result. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    /**
     * Counter shared by every payInfo call in the run and never reset, so each order gets a new
     * merchant code and order id. For example, the first call gives MS1 and MO-1, the second MS2
     * and MO-2.
     */
    static int orders;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Granted up front for every test, so no screen here finds write storage missing.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Waits until RenneMexPay has loaded its mode list, which the swipe task takes as its
        // reader models.
        until(() -> !RenneMexPay.getInstance().modeLists.isEmpty());
    }

    /** What the app's cash tab puts in: an order placed on the pay server. */
    static PayInfo payInfo(String payType) {
        PayInfo info = new PayInfo();
        // The amount is the string "1234" here and the number 1234 for placeOrder.
        // RenneMexPayTest's slip shows the same order as ￥ 12.34, so both values are in cents.
        info.setAmount("1234");
        info.setMerchantCode("MS" + (++orders));
        info.setMerchantName("测试商户");
        info.setMobileNo("13900000000");
        info.setOrgCode("ORG1");
        info.setMerchantOrderId("MO-" + orders);
        info.setPayType(payType);
        info.setSwiperList(new String[]{"MS", "MT", "MI", "MY", "MD", "MJ", "MF"});
        // The server's order id is stored back into the PayInfo, so the screens and any later
        // query refer to the order just placed.
        info.setSysOrderId(PayServer.get().placeOrder(info.getMerchantCode(), "测试商户", "MO-" + orders, 1234));
        return info;
    }

    static <T> T until(Callable<T> condition) throws Exception {
        // Up to 500 rounds with a 20 ms sleep each, about 10 s plus looper time, before failing
        // with "waited in vain".
        for (int i = 0; i < 500; i++) {
            T value = condition.call();
            // A value counts as ready when it is non-null and not Boolean.FALSE. A condition can
            // therefore return either a boolean or the object it waits for, such as an Intent or a
            // URL.
            if (value != null && !Boolean.FALSE.equals(value))
                return value;
            Thread.sleep(20);
            // Idling the main looper between polls runs the callbacks that background work posts
            // back to the screens.
            shadowOf(getMainLooper()).idle();
        }
        throw new AssertionError("waited in vain");
    }

    static JiFuPayResultBean result(Activity screen, int resultCode) {
        ShadowActivity shadow = shadowOf(screen);
        // Callers reach this only once the screen is finishing. The JSON reply is read from the
        // "com.rennemex.jfpalpay.msg" result extra.
        assertTrue(screen.isFinishing());
        assertEquals(resultCode, shadow.getResultCode());
        return new Gson().fromJson(shadow.getResultIntent().getStringExtra("com.rennemex.jfpalpay.msg"), JiFuPayResultBean.class);
    }

    /** The swipe screen with the stand-in reader found by its scan and picked. */
    SwipeCardActivity pickReader() throws Exception {
        // payType "1" is the card-swipe flow.
        Intent intent = new Intent(app, SwipeCardActivity.class).putExtra("com.rennemex.jfpalpay.payInfo", payInfo("1"));
        SwipeCardActivity swipe = Robolectric.buildActivity(SwipeCardActivity.class, intent).setup().get();
        until(() -> swipe.deviceAdapter.getCount() > 0);
        // The device list holds each reader as fields joined by '&'. The first entry must be
        // StandInReader's name and address, followed by MS and 0.
        assertEquals(StandInReader.NAME + "&" + StandInReader.ADDRESS + "&MS&0", swipe.deviceAdapter.getItem(0));
        swipe.deviceListView.performItemClick(null, 0, 0);
        // Two seconds of looper time let the connection and the card read proceed before the
        // caller looks for the PIN pad.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return swipe;
    }

    @Test
    public void thePayTypeChosenOpensItsScreenWhoseResultGoesBackToTheApp() throws Exception {
        // payType "1,2,4" offers three pay types on one screen, each opened by clicking its label.
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("com.rennemex.jfpalpay.payInfo", payInfo("1,2,4"));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        find(details.getWindow().getDecorView(), "NFC 支付").performClick();
        assertEquals(NfcActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // 银联支付 opens the no-card screen and passes on a PayInfo whose business code is set to
        // WK_004.
        find(details.getWindow().getDecorView(), "银联支付").performClick();
        Intent qr = shadowOf(details).getNextStartedActivity();
        assertEquals(NoCardActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("WK_004", ((PayInfo) qr.getSerializableExtra("com.rennemex.jfpalpay.payInfo")).getBizCode());
        find(details.getWindow().getDecorView(), "刷卡支付").performClick();
        // The swipe screen alone is started for a result, and its PayInfo carries payType "1"
        // rather than the combined "1,2,4".
        ShadowActivity.IntentForResult card = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(SwipeCardActivity.class.getName(), card.intent.getComponent().getClassName());
        assertEquals("1", ((PayInfo) card.intent.getSerializableExtra("com.rennemex.jfpalpay.payInfo")).getPayType());

        Intent data = new Intent().putExtra("com.rennemex.jfpalpay.msg", "{\"code\":\"0000\",\"result\":{\"mate\":{\"code\":\"0000\"}}}");
        // Delivering the swipe screen's result 101 must make the details screen finish with the
        // same code and pass the reply on.
        shadowOf(details).receiveResult(card.intent, 101, data);
        assertEquals("0000", result(details, 101).result.mate.code);

        // A fresh details screen is built because the first one has already finished.
        details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.sdk_ui_title_left_tv).performClick();
        // Going back without paying answers result code 100 with outer code "0002".
        assertEquals("0002", result(details, 100).code);
    }

    @Test
    public void theReaderFoundPickedAndSwipedLeadsToThePinPadAndTheSlipEndsTheScreenWithSuccess() throws Exception {
        SwipeCardActivity swipe = pickReader();
        Intent pin = until(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PasswordActivity.class.getName(), pin.getComponent().getClassName());
        SDKPayModel model = (SDKPayModel) pin.getSerializableExtra("com.rennemex.jfpalpay.payModel");
        assertEquals("36323137303030303130303031323334353637", new JSONObject(model.getCardInfo()).getString("trkData").substring(0, 38));

        RenneMexPayTest.keyPin(app, model, PayServer.CARDS[0][1]);
        Activity hand = RenneMexPayTest.sign(shadowOf(app).getNextStartedActivity());
        Intent slip = until(() -> shadowOf(hand).getNextStartedActivity());
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, slip).setup().get();
        success.findViewById(R.id.sdk_ui_title_left_tv).performClick();
        JiFuPayResultBean paid = until(() -> swipe.isFinishing() ? result(swipe, 101) : null);
        assertEquals("0000", paid.code);
        assertEquals("0000", paid.result.mate.code);
    }

    @Test
    public void aDamagedStripeEndsTheSwipeWithTheReadError() throws Exception {
        // StandInReader.card is static and shared. The test saves it and restores it in finally,
        // so later tests read the usual card again.
        String card = StandInReader.card;
        // This card string must end the swipe with result 101, outer code "0002" and 检卡失败 ("card
        // check failed").
        StandInReader.card = "6217000010001234567,28,";
        try {
            SwipeCardActivity swipe = pickReader();
            JiFuPayResultBean failed = until(() -> swipe.isFinishing() ? result(swipe, 101) : null);
            assertEquals("0002", failed.code);
            assertEquals("检卡失败", failed.result.mate.msg);
        } finally {
            StandInReader.card = card;
        }
    }

    @Test
    public void theHelpPageOpensFromTheSwipeScreenAndShowsAnAnswerOnTap() throws Exception {
        Intent intent = new Intent(app, SwipeCardActivity.class).putExtra("com.rennemex.jfpalpay.payInfo", payInfo("1"));
        SwipeCardActivity swipe = Robolectric.buildActivity(SwipeCardActivity.class, intent).setup().get();
        // The title bar's right button opens the help page.
        swipe.findViewById(R.id.sdk_ui_title_right_tv).performClick();
        Intent help = shadowOf(swipe).getNextStartedActivity();
        HelpActivity page = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        ListView list = page.findViewById(R.id.pay_sdk_help_list);
        // The page has two help entries. Each row's third child is its answer, hidden until the
        // row is tapped.
        assertEquals(2, list.getAdapter().getCount());
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.getChildAt(2).getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, row.getChildAt(2).getVisibility());
        // The first answer mentions 蓝牙 (Bluetooth). The second row, built fresh, must still have
        // its answer hidden.
        assertTrue(((TextView) row.getChildAt(2)).getText().toString().contains("蓝牙"));
        assertEquals(View.GONE, ((ViewGroup) list.getAdapter().getView(1, null, list)).getChildAt(2).getVisibility());
    }

    @Test
    public void theSwipeHintStartedOnLaidOutViewsDrawsItsFrames() throws Exception {
        // A 10×600 box holds a 10×600 track and a 10×40 cursor. It is measured and laid out by
        // hand so the views have real sizes before the hint starts.
        FrameLayout box = new FrameLayout(app);
        ImageView track = new ImageView(app), cursor = new ImageView(app);
        box.addView(track, 10, 600);
        box.addView(cursor, 10, 40);
        // measure(0, 0) passes UNSPECIFIED for both sides, because a MeasureSpec of 0 has mode
        // UNSPECIFIED and size 0.
        box.measure(0, 0);
        box.layout(0, 0, 10, 600);
        SwiperAnimViewHelper hint = new SwiperAnimViewHelper();
        hint.start(track, cursor, 3000, 50, 0);
        // Waits for more than one tick or for the hint to finish, whichever comes first; the hint
        // is then stopped.
        until(() -> hint.tickCount > 1 || hint.finished);
        hint.stop();
        // The frames drawn must have given the track a positive layout height.
        assertTrue(track.getLayoutParams().height > 0);
    }

    /** The still frames the swipe screen shows while a card is checked (0x1A1), laid out on a screen. */
    static SwiperAnimViewHelper.SwipeFrameView stillHint(String... frames) {
        // A plain Activity hosts the frame view so it goes through real layout passes.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The result is cast to SwipeFrameView so the test can reach its frameViews array.
        SwiperAnimViewHelper.SwipeFrameView hint = (SwiperAnimViewHelper.SwipeFrameView) new SwiperAnimViewHelper().createFrameView(screen, 0, frames, true);
        screen.setContentView(hint);
        // One second of looper time lets the slide-in complete before the caller checks
        // visibility.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return hint;
    }

    @Test
    public void theCardCheckHintSlidesInOnceWhateverLayoutFollows() {
        SwiperAnimViewHelper.SwipeFrameView hint = stillHint("sdk_ex_ui_detected_icc_1", "sdk_ex_ui_detected_icc_2", "sdk_ex_ui_red_scan_line");
        assertEquals(View.VISIBLE, hint.frameViews[0].getVisibility());
        // A later layout pass plus 20 ms more must leave the first frame visible, because the
        // slide-in runs only once.
        hint.requestLayout();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(View.VISIBLE, hint.frameViews[0].getVisibility());
    }

    @Test
    public void aHintOfTwoStillFramesShowsTheFirst() {
        // A hint of two frames, without the scan line, must still show its first frame.
        assertEquals(View.VISIBLE, stillHint("sdk_ex_ui_detected_icc_1", "sdk_ex_ui_detected_icc_2").frameViews[0].getVisibility());
    }

    /** The view showing the text, as a user finds a button. */
    static View find(View v, String text) {
        // contentEquals compares characters, so a TextView whose text is a Spanned still matches a
        // plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        // Searches depth-first in child order and returns the first match in the tree, or null
        // when no view shows that text.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }
}
