/*
 * Runs the real-name flow across ActCommonAuth, ActCommonAuthNext and ActCommonAuthProgress
 * against the seeded Backend. setUp logs user 13800000001 on before every test. shoot taps a card
 * side, checks that the OCR camera activity was started, and sends back a JPEG written to the
 * cache directory together with the card text as extras. The uploads land in the user's server
 * record, and the next screen receives the stored paths and the ID number. Submitting sets the
 * auth state to 2, both on the server and in SPTool.
 */
package com.yf.user_app_common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.yf.module_basetool.utils.SPTool;
import com.yf.user_app_common.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.cloudwalk.libproject.OcrCameraActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActCommonAuthTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app = RuntimeEnvironment.getApplication();
    Backend backend;

    /** User 1 (not yet authed) is logged on; the camera and storage are allowed. */
    @Before
    public void setUp() {
        backend = Backend.get();
        SPTool.put(app, "SP_Token", backend.logOn(backend.user("13800000001")));
        SPTool.put(app, "LOGON_TYPE", 1);
        SPTool.put(app, "SP_CustomerId", 1);
        // The permissions are granted up front, so a tap goes straight to the camera with no
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What the OCR camera answers: the picture's path, and the text it read from the card. */
    Intent picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64×40 JPEG is real image data, so any decoding or compression of the file on its
            // way to upload has something to work on.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().putExtra(OcrCameraActivity.FILEPATH_KEY, file.getPath())
                .putExtra("name", "李四").putExtra("id", "110101199003071233").putExtra("address", "北京市")
                .putExtra("validdate1", "20200101").putExtra("validdate2", "长期");
    }

    /** Taps the card side: the OCR camera is asked for with the request code that the result comes back with. */
    void shoot(ActCommonAuth act, int view, String file) throws Exception {
        act.findViewById(view).performClick();
        Intent camera = shadowOf(act).getNextStartedActivity();
        assertEquals(OcrCameraActivity.class.getName(), camera.getComponent().getClassName());
        // Handing back the intent the screen started lets Robolectric deliver the result under the
        // same request code.
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, picture(file));
    }

    @Test
    public void bothSidesAreUploadedAndHandedToTheNextStep() throws Exception {
        ActCommonAuth act = Robolectric.buildActivity(ActCommonAuth.class).setup().get();
        shoot(act, R.id.iv_auth_front, "front.jpg");
        shoot(act, R.id.iv_auth_back, "back.jpg");
        // The assertions come right after shoot, so each upload has finished by the time it
        // returns. The server names the files per side: 1_1 for the front and 1_2 for the back.
        assertEquals("idcard/1_1.jpg", backend.user("13800000001").get("idCardFront").getAsString());
        assertEquals("idcard/1_2.jpg", backend.user("13800000001").get("idCardBack").getAsString());

        act.findViewById(R.id.btn_common_auth_next).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ActCommonAuthNext.class.getName(), next.getComponent().getClassName());
        // The next screen gets the server paths, not the local cache files, together with the ID
        // number read from the card.
        assertEquals("idcard/1_1.jpg", next.getStringExtra("frontPath"));
        assertEquals("idcard/1_2.jpg", next.getStringExtra("backPath"));
        assertEquals("110101199003071233", next.getStringExtra("idCard"));
    }

    @Test
    public void aFrontUploadAnsweredAfterABackTapStaysTheFront() throws Exception {
        TestScheduler main = new TestScheduler();
        // With the main-thread scheduler replaced, the front upload's answer is held until
        // triggerActions. It therefore arrives after the back tap and its cancelled result.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
        ActCommonAuth act = Robolectric.buildActivity(ActCommonAuth.class).setup().get();
        shoot(act, R.id.iv_auth_front, "front.jpg");
        act.findViewById(R.id.iv_auth_back).performClick();
        // The back camera is cancelled, so only the front picture is ever uploaded.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        main.triggerActions();
        act.findViewById(R.id.btn_common_auth_next).performClick();
        // The late answer must still be stored as the front, so Next complains with the toast
        // about the back side.
        assertEquals("请先上传身份证反面！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSubmittedAuthIsUnderReviewAndTheProgressSaysSo() {
        // The user already holds both uploads, so the next step can be opened directly with its
        // extras.
        backend.user("13800000001").addProperty("idCardFront", "idcard/1_1.jpg");
        backend.user("13800000001").addProperty("idCardBack", "idcard/1_2.jpg");
        ActCommonAuth first = Robolectric.buildActivity(ActCommonAuth.class).setup().get();
        Intent step = new Intent(app, ActCommonAuthNext.class).putExtra("name", "李四").putExtra("idCard", "110101199003071233")
                .putExtra("mAddress", "北京市").putExtra("frontPath", "idcard/1_1.jpg").putExtra("backPath", "idcard/1_2.jpg")
                .putExtra("expiryDateBegin", "20200101").putExtra("expiryDateEnd", "长期");
        ActCommonAuthNext next = Robolectric.buildActivity(ActCommonAuthNext.class, step).setup().get();
        // Submitting sends the form. authState 2 is then read back both from the server's info for
        // the user and from SPTool's SP_authState.
        next.findViewById(R.id.btn_common_auth_submit).performClick();

        assertEquals(2, Backend.info(backend.user("13800000001")).get("authState").getAsInt());
        assertEquals(2, SPTool.getInt(app, "SP_authState"));
        assertTrue(next.isFinishing());
        // next starts the progress screen and finishes itself. The progress screen is built from
        // that intent to check its state text.
        Intent progress = shadowOf(next).getNextStartedActivity();
        ActCommonAuthProgress act = Robolectric.buildActivity(ActCommonAuthProgress.class, progress).setup().get();
        assertEquals("实名认证审核中，请耐心等待", ((TextView) act.findViewById(R.id.tv_common_auth_progress_state)).getText().toString());
    }
}
