/*
 * Drives the SDK's NFC, QR-code and payment-code screens under Robolectric against PayServer and
 * StandInReader, and checks that each ends with the result the app reads. Orders come from
 * PayScreensTest.payInfo and polling from its until; result unpacks a finished screen's reply. All
 * of them share RenneMexPay's singleton state, so setUp waits for its NFC task to be ready before
 * any test runs. Screens start either through open, which runs the full create-start-resume cycle,
 * or through an ActivityController when the test must deliver new intents afterwards.
 */
package com.rennemex.jfpalpay_v2_ui;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.rennemex.jfpalpay_v2_ex_ui.NfcActivity;
import com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardActivity;
import com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardSwiperActivity;
import com.rennemex.jfpalpay_v2_ui.act.PasswordActivity;
import com.rennemex.jfpalpay_v2_ui.act.SuccessActivity;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.util.Base64Codec;
import com.yf.module_bean.publicbean.JiFuPayResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.payserver.PayServer;
import standin.reader.StandInNfc;
import standin.reader.StandInReader;

import static android.os.Looper.getMainLooper;
import static com.rennemex.jfpalpay_v2_ui.PayScreensTest.payInfo;
import static com.rennemex.jfpalpay_v2_ui.PayScreensTest.result;
import static com.rennemex.jfpalpay_v2_ui.PayScreensTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** NFC pay, QR pay, pay with the customer's code, and the QR shown on the reader. */
@RunWith(RobolectricTestRunner.class)
public class NfcAndQrPayTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test starts on a phone with NFC and Bluetooth on. The no-NFC test turns NFC off
        // again, before its screen opens.
        nfc(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Blocks, for up to about 10 s through until, until the singleton's NFC swipe task and its
        // inner callback exist, so no test starts before RenneMexPay has set up its NFC task.
        until(() -> RenneMexPay.getInstance().nfcSwingCardTask != null && RenneMexPay.getInstance().nfcSwingCardTask.nfcTask.callback != null);
    }

    void nfc(boolean present) {
        // Both flags are set together because the ShadowNfcAdapter hardware flag and the
        // FEATURE_NFC system feature are separate in Robolectric; setting only one would leave
        // them disagreeing.
        ShadowNfcAdapter.setNfcHardwareExists(present);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, present);
    }

    /** A bank card held to the phone: the tag the system hands the screen in front. */
    static Intent tap(String card) {
        // The card string travels as the payload of a single MIME NDEF record typed
        // StandInNfc.CARD_TYPE, encoded as UTF-8, inside the tag's NDEF extras bundle.
        Bundle ndef = new Bundle();
        ndef.putParcelable(Ndef.EXTRA_NDEF_MSG, new NdefMessage(NdefRecord.createMime(StandInNfc.CARD_TYPE, card.getBytes(StandardCharsets.UTF_8))));
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.NDEF}, new Bundle[]{ndef}, 0L);
        // ACTION_TECH_DISCOVERED with EXTRA_TAG is the shape of intent Android delivers to the
        // activity in front when a tag is read.
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    static <T extends Activity> T open(Class<T> screen, PayInfo info) {
        // The PayInfo goes in under the same extra key every test here uses. Because setup runs
        // create, start and resume, the returned screen is already showing and may already have
        // finished itself.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("com.rennemex.jfpalpay.payInfo", info)).setup().get();
    }

    /** What the customer's wallet does with a QR code: opens its URL. */
    static void payAt(String url) throws Exception {
        // Reads the whole response as UTF-8 and requires it to start with "paid". The
        // try-with-resources closes the stream even when the assertion fails.
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("paid"));
        }
    }

    @Test
    public void aCardHeldToThePhoneIsPaidThroughThePinPadSignatureAndSlip() throws Exception {
        // The test keeps an ActivityController, not just the activity, because the card tap must
        // be delivered later through newIntent.
        ActivityController<NfcActivity> controller = Robolectric.buildActivity(NfcActivity.class,
                new Intent(app, NfcActivity.class).putExtra("com.rennemex.jfpalpay.payInfo", payInfo("2"))).setup();
        NfcActivity nfc = controller.get();
        // The tap is sent only once the shared pay model allows NFC reading, so the test waits for
        // that state rather than a fixed delay.
        until(() -> RenneMexPay.getInstance().payModel.isAllowReadNfc());
        controller.newIntent(tap(StandInReader.card));
        // The PIN pad is looked for among the activities started through the application, not
        // among the NFC screen's own.
        Intent pin = until(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PasswordActivity.class.getName(), pin.getComponent().getClassName());
        SDKPayModel model = (SDKPayModel) pin.getSerializableExtra("com.rennemex.jfpalpay.payModel");
        // The card info the PIN pad receives must begin with the same hex prefix PayScreensTest
        // expects from a swiped card's track data.
        assertTrue(model.getCardInfo().startsWith("36323137303030303130303031323334353637"));

        // Keys the PIN of the first card in PayServer.CARDS and then signs; the signature screen
        // hands on to the slip.
        RenneMexPayTest.keyPin(app, model, PayServer.CARDS[0][1]);
        Activity hand = RenneMexPayTest.sign(shadowOf(app).getNextStartedActivity());
        SuccessActivity slip = Robolectric.buildActivity(SuccessActivity.class, until(() -> shadowOf(hand).getNextStartedActivity())).setup().get();
        // The slip shows the card number masked to its first six and last four digits.
        assertEquals("621700******4567", ((android.widget.TextView) slip.findViewById(R.id.sdk_ui_success_tv_card_no)).getText().toString());
        slip.findViewById(R.id.sdk_ui_title_left_tv).performClick();
        // Pressing back on the slip must end the NFC screen with result code 101 and a mate code
        // of "0000" in the JSON reply.
        assertEquals("0000", until(() -> nfc.isFinishing() ? result(nfc, 101) : null).result.mate.code);
    }

    @Test
    public void aPhoneWithoutNfcIsAnsweredAsTheAppReadsIt() throws Exception {
        // NFC is removed before the screen opens, so the screen meets a phone without NFC from its
        // first check.
        nfc(false);
        NfcActivity nfc = open(NfcActivity.class, payInfo("2"));
        // No waiting is needed here. The screen is expected to have finished during setup, with
        // result code 101 and outer code "0002"; the message means "Sorry, your phone doesn't
        // support NFC!".
        JiFuPayResultBean answer = result(nfc, 101);
        assertEquals("0002", answer.code);
        assertEquals("抱歉，你的手机不支持NFC！", answer.result.mate.msg);
    }

    @Test
    public void theQrCodeIsShownSavedAndPolledUntilTheCustomerHasPaid() throws Exception {
        // payType "0" with business code WK_002 opens the QR flow. The test then waits until both
        // the QR bitmap and the code URL are set.
        PayInfo info = payInfo("0");
        info.setBizCode("WK_002");
        NoCardActivity qr = open(NoCardActivity.class, info);
        until(() -> ((BitmapDrawable) qr.qrImageView.getDrawable()) != null);
        String url = until(() -> qr.noCardInfo.getCodeUrl());
        // Ten seconds of looper time, with a real half-second pause in between, let the payment
        // polling run while the order is still unpaid. The screen must stay open throughout.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(500);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(qr.isFinishing());

        // The send button saves the QR image and reports the path in a toast.
        qr.findViewById(R.id.pay_sdk_qr_send).performClick();
        String saved = until(() -> ShadowToast.getTextOfLatestToast());
        // The path is cut from the toast text, from its first slash through ".jpg"; for example
        // "saved /sdcard/x.jpg!" gives "/sdcard/x.jpg". File.length returns 0 for a missing file,
        // so this asserts that the file exists and is non-empty.
        assertTrue(new File(saved.substring(saved.indexOf('/'), saved.indexOf(".jpg") + 4)).length() > 0);

        payAt(url);
        // Each round advances the looper by a second so the next poll can see the payment. The
        // screen must end with result code 102.
        JiFuPayResultBean paid = until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return qr.isFinishing() ? result(qr, 102) : null;
        });
        assertEquals("0000", paid.result.mate.code);
    }

    @Test
    public void theCustomersPaymentCodePaysAtOnce() throws Exception {
        PayInfo info = payInfo("5");
        // The auth code is the Base64 of WK_003, and the business code is the Base64 of that
        // again, so the two are different strings.
        info.setAuthCode(Base64Codec.encode("WK_003"));
        info.setBizCode(Base64Codec.encode(info.getAuthCode()));
        NoCardActivity qr = open(NoCardActivity.class, info);
        // With a payment code present, the screen pays without any user step and must finish on
        // its own with 102.
        JiFuPayResultBean paid = until(() -> qr.isFinishing() ? result(qr, 102) : null);
        assertEquals("0000", paid.code);
        assertEquals("0000", paid.result.mate.code);
    }

    @Test
    public void aPaymentCodeWithNoBusinessCodePaysByTheCodesOwn() throws Exception {
        PayInfo info = payInfo("5");
        info.setAuthCode(Base64Codec.encode("WK_003"));
        // A null business code must not stop the payment; the screen still finishes with outer
        // code "0000".
        info.setBizCode(null);
        NoCardActivity qr = open(NoCardActivity.class, info);
        assertEquals("0000", until(() -> qr.isFinishing() ? result(qr, 102) : null).code);
    }

    @Test
    public void anOrderQueryThePayServerRefusesEndsTheReaderScreen() throws Exception {
        PayInfo info = payInfo("0");
        info.setBizCode("WK_002");
        // This order id was never placed on PayServer, so the order query for it fails.
        info.setSysOrderId("NO-SUCH-ORDER");
        NoCardSwiperActivity swiper = open(NoCardSwiperActivity.class, info);
        // The query is sent directly with the screen's own response handler, so its failure
        // reaches the reader screen just as a poll's would.
        RenneMexPay.getInstance().qrPayResult(info, swiper.responseHandler);
        // The refusal message 订单不存在 ("order does not exist") must come back in the result carried
        // by code 102.
        assertEquals("订单不存在", until(() -> swiper.isFinishing() ? result(swiper, 102) : null).result.mate.msg);
    }

    @Test
    public void theReaderShowsTheQrCodeAndTheSlipFollowsThePayment() throws Exception {
        PayInfo info = payInfo("0");
        info.setBizCode("WK_002");
        // With appType KDB_SDK, the QR code is expected on the reader's screen instead of the
        // phone's.
        info.setAppType(RenneMexPay.KDB_SDK);
        NoCardSwiperActivity swiper = open(NoCardSwiperActivity.class, info);
        // Waits for the scan to list the reader, picks the first entry, and gives the connection
        // two seconds of looper time.
        until(() -> swiper.deviceAdapter.getCount() > 0);
        swiper.deviceListView.performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // StandInReader.screen holds what the reader displays. The test waits until it ends with
        // this order's id, so the URL it takes belongs to this order and not an earlier one.
        String shown = until(() -> StandInReader.screen.endsWith(info.getSysOrderId()) ? StandInReader.screen : null);

        payAt(shown);
        // The slip is started from the swiper screen, so each round idles a second and then checks
        // that screen's started activities.
        Intent slip = until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(swiper).getNextStartedActivity();
        });
        assertEquals(SuccessActivity.class.getName(), slip.getComponent().getClassName());
        assertEquals("0000", until(() -> swiper.isFinishing() ? result(swiper, 102) : null).code);
    }
}
