/*
 * Drives the logon screen under Robolectric against the seeded backend and checks each outcome
 * through shared preferences, started intents, toasts and the backend's session map. Before
 * opening the screen, each test sets the preference flags that decide whether the privacy dialog
 * or the first-logon reminder appears, because the screen reads them while it is set up. open()
 * builds the activity with the route extra, and logOn() fills both fields and clicks start.
 * probeRoute() adds a route to ARouter's table so that a navigation lands on a plain Activity,
 * which the shadow application records.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.yf.module_basetool.dialog.PrivacyDialogFragment;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.fragment.UserUpdateApkDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActCommonLogonTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;
    Backend backend;

    /** Server calls answer on the calling thread, so a click's whole round trip is done when it returns. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.get();
    }

    /** Opened the way the splash opens it: route extra LOGON_TYPE 1. */
    ActCommonLogon open() {
        // setup() takes the activity through create, start and resume, so any dialog or server
        // call made on start has happened when this returns.
        return Robolectric.buildActivity(ActCommonLogon.class, new Intent(app, ActCommonLogon.class).putExtra("LOGON_TYPE", 1)).setup().get();
    }

    void logOn(ActCommonLogon act, String name, String pwd) {
        ((EditText) act.findViewById(R.id.edt_pulic_input_logon_name)).setText(name);
        ((EditText) act.findViewById(R.id.edt_pulic_input_logon_pwd)).setText(pwd);
        act.findViewById(R.id.btn_public_logon_start).performClick();
    }

    /** Routes the path to a plain activity, so the test sees the start that ARouter makes of it. */
    @SuppressWarnings("unchecked")
    static void probeRoute(String path) throws Exception {
        // Warehouse.routes is a static map, which is why it is read with get(null); it is fetched
        // reflectively and made accessible before use.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        // The group is the second element of the split path: "/user/ActUserMain".split("/") gives
        // "", "user", "ActUserMain", so the group is "user".
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, path.split("/")[1], -1, Integer.MIN_VALUE));
    }

    @Test
    public void theRightPasswordStoresTheSessionAndOpensTheMainRoute() throws Exception {
        // The main route must be registered before the logon so the navigation after success
        // resolves to Activity.class and is recorded.
        probeRoute("/user/ActUserMain");
        SPTool.put(app, "SP_POLICY_READ", true);
        // The reminder flag key is the prefix followed by the phone number, so it applies to this
        // account only; together with the policy flag it lets the click go straight to the server.
        SPTool.put(app, "super_tip_status13800000002", true);
        ActCommonLogon act = open();
        logOn(act, "13800000002", "222222");

        // assertSame checks that the saved token is the key the backend holds this very user
        // object under, not merely an equal one.
        assertSame(backend.user("13800000002"), backend.sessions.get(SPTool.getString(app, "SP_Token")));
        assertEquals(1, SPTool.getInt(app, "LOGON_TYPE", 0));
        assertEquals(2, SPTool.getInt(app, "SP_CustomerId"));
        assertEquals(1, SPTool.getInt(app, "SP_BIND_DEVICE_STATUS"));
        // The start is read from the shadow application, because the routed start goes through the
        // application context and comes out as Activity.class thanks to the probe.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("LOGON_TYPE", 0));
        assertTrue(act.isFinishing());
        // A second, fresh screen shows the phone number in the name field, so a successful logon
        // saves the last name used.
        assertEquals("13800000002", ((EditText) open().findViewById(R.id.edt_pulic_input_logon_name)).getText().toString());
    }

    @Test
    public void anEmptyOrWrongPasswordShowsWhyAndLogsNobodyOn() {
        SPTool.put(app, "SP_POLICY_READ", true);
        SPTool.put(app, "super_tip_status13800000002", true);
        ActCommonLogon act = open();
        // The empty and the wrong password each produce their own latest toast.
        logOn(act, "13800000002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logOn(act, "13800000002", "000000");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // Neither attempt saved a token, and the screen stays open for another try.
        assertNull(SPTool.getString(app, "SP_Token"));
        assertFalse(act.isFinishing());
    }

    @Test
    public void aNamesFirstLogOnShowsTheReminderUntilItIsAccepted() {
        SPTool.put(app, "SP_POLICY_READ", true);
        // Only the policy flag is set, so this account has no reminder flag and the logon stops at
        // the reminder page.
        ActCommonLogon act = open();
        logOn(act, "13800000001", "111111");
        Intent remind = shadowOf(act).getNextStartedActivity();
        assertEquals(CustomProtocolActivity.class.getName(), remind.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "html/customer_remind.html", remind.getStringExtra("url"));
        // The session is only created after the reminder is accepted.
        assertNull(SPTool.getString(app, "SP_Token"));

        CustomProtocolActivity reminder = Robolectric.buildActivity(CustomProtocolActivity.class, remind).setup().get();
        reminder.findViewById(R.id.btn_custom_protocol_agree).performClick();
        assertTrue(reminder.isFinishing());
        // The fields keep their text, so a second click on the same screen completes the logon
        // once the reminder was agreed to.
        act.findViewById(R.id.btn_public_logon_start).performClick();
        assertNotNull(backend.sessions.get(SPTool.getString(app, "SP_Token")));
    }

    @Test
    public void thePrivacyDialogShowsThePolicyUntilAccepted() {
        // Without SP_POLICY_READ, the privacy dialog is added on start under the tag "tipdialog".
        ActCommonLogon act = open();
        PrivacyDialogFragment dialog = (PrivacyDialogFragment) act.getSupportFragmentManager().findFragmentByTag("tipdialog");
        assertEquals(backend.baseUrl() + "html/privacyPolicy.html", dialog.x5WebView.getUrl());
        dialog.getView().findViewById(R.id.btn_agree).performClick();
        // The dismissal is posted to the main looper, which is idled before checking that the
        // fragment is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(act.getSupportFragmentManager().findFragmentByTag("tipdialog"));
        // A newly opened screen shows no dialog, so the acceptance was persisted.
        assertNull(open().getSupportFragmentManager().findFragmentByTag("tipdialog"));
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPageInTheWebScreen() {
        SPTool.put(app, "SP_POLICY_READ", true);
        ActCommonLogon act = open();
        act.onClickProtocol(act.findViewById(R.id.tvPolicy));
        Intent page = shadowOf(act).getNextStartedActivity();
        PublicX5WebViewActivity web = Robolectric.buildActivity(PublicX5WebViewActivity.class, page).setup().get();
        assertEquals(backend.baseUrl() + "html/agreement.html", web.x5WebView.getUrl());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() {
        SPTool.put(app, "SP_POLICY_READ", true);
        // With the version as seeded, no update dialog is shown.
        assertNull(open().getSupportFragmentManager().findFragmentByTag("downloadAPK"));
        // The seed is edited in place, so only screens opened after this line see version 2 from
        // the server.
        backend.seed.getAsJsonObject("appVersion").addProperty("intVersionNum", 2);
        UserUpdateApkDialogFragment dialog = (UserUpdateApkDialogFragment) open().getSupportFragmentManager().findFragmentByTag("downloadAPK");
        assertEquals(backend.baseUrl() + "download/app.apk", dialog.downloadUrl);
        assertEquals("1.0 首个版本", dialog.content);
        assertFalse(dialog.forceUpdate);
        // The offered version number is also saved in preferences.
        assertEquals(2, SPTool.getInt(app, "sp_new_version_num"));
    }
}
