/*
 * Tests binding a terminal by a typed or a scanned serial number, using data read through Backend
 * and the SeededBackend rule. setUp logs user 1 on and puts the token and customer id into SPTool,
 * where the screen finds them. open() builds a fresh screen, and assertBound checks every sign of
 * success together: the seed now gives the terminal's owner as 1, the bind status is stored, the
 * screen finishes, and the device screen starts. The scan test drives the real scanner activity
 * with a QR image written to a temporary file.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.my.camera.scancamera.activity.ActivityScanerCode;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.utils.SPTool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActUserBindingDeviceTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    /**
     * Twenty characters long; the same digits minus the last one leave the OK button disabled.
     * Each test expects this serial to be unowned at the start and owned by customer 1 at the end.
     */
    static final String FREE_SN = "00000302000000000001";

    Application app;
    Backend backend;

    /** User 1 (no terminal) is logged on. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.get();
        // Token and customer id go into the app preferences before any screen is built, so the
        // screen acts as user 1 from its first request.
        SPTool.put(app, "SP_Token", backend.logOn(backend.user("13800000001")));
        SPTool.put(app, "SP_CustomerId", 1);
    }

    ActUserBindingDevice open() {
        return Robolectric.buildActivity(ActUserBindingDevice.class).setup().get();
    }

    /** The terminal is the user's, the device state is stored, and my device opens. */
    void assertBound(ActUserBindingDevice act) {
        // Stays -1 when the serial is not found in the seed, so a missing terminal also fails the
        // owner assertion.
        int owner = -1;
        // Reads the live seed data, so the owner seen here reflects the bind request the screen
        // has just made.
        for (JsonElement t : backend.seed.getAsJsonArray("terminals")) {
            if (t.getAsJsonObject().get("sn").getAsString().equals(FREE_SN)) owner = t.getAsJsonObject().get("customerId").getAsInt();
        }
        assertEquals(1, owner);
        assertEquals(1, SPTool.getInt(app, "SP_BIND_DEVICE_STATUS"));
        assertTrue(act.isFinishing());
        assertEquals(ActUserMineDevice.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTypedSnIsBoundOnceItIsAFreeSeededOne() {
        ActUserBindingDevice act = open();
        EditText sn = act.findViewById(R.id.edt_user_binding_device_input);
        // Nineteen digits, one short, so the button stays disabled.
        sn.setText("0000030200000000000");
        assertFalse(act.okButton.isEnabled());
        // The length is right but the serial is not in the seed, so the click gets a not-found
        // toast rather than a bind.
        sn.setText("00000302000000000099");
        act.okButton.performClick();
        assertEquals("终端不存在，请核对SN号", ShadowToast.getTextOfLatestToast());
        sn.setText("00000302000000000002");   // user 2's terminal
        act.okButton.performClick();
        assertEquals("该终端已被绑定", ShadowToast.getTextOfLatestToast());
        // Both rejected attempts leave the bind status at 0 and the screen open, so the state
        // checked later comes only from the final successful bind.
        assertEquals(0, SPTool.getInt(app, "SP_BIND_DEVICE_STATUS"));
        assertFalse(act.isFinishing());

        sn.setText(FREE_SN);
        act.okButton.performClick();
        assertBound(act);
    }

    @Test
    public void aScannedSnIsFilledInAndBound() throws Exception {
        ActUserBindingDevice act = open();
        act.findViewById(R.id.iv_user_binding_device_input_camera).performClick();
        Intent scan = shadowOf(act).getNextStartedActivity();
        assertEquals(ActivityScanerCode.class.getName(), scan.getComponent().getClassName());

        // A 240 by 240 QR matrix of the serial is copied pixel by pixel into an RGB image, black
        // where a module is set and white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(FREE_SN, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        File picture = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", picture);
        // The scanner is built from the very intent the binding screen started, with the image
        // path added, so its answer travels back along the same route a real scan would use.
        Robolectric.buildActivity(ActivityScanerCode.class, scan.putExtra("image_path", picture.getPath())).setup();
        EditText sn = act.findViewById(R.id.edt_user_binding_device_input);
        // The scanned value arrives asynchronously. The loop polls up to 500 times with 20 ms
        // sleeps, about ten seconds in all, and idles the main looper each time, stopping as soon
        // as the field has text.
        for (int i = 0; i < 500 && sn.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FREE_SN, sn.getText().toString());
        assertTrue(act.okButton.isEnabled());
        act.okButton.performClick();
        assertBound(act);
    }
}
