/*
 * Checks a password change for a logged-on customer from start to finish: first the form's two
 * rejection messages, then that the backend accepts the new password and refuses the old one.
 * setUp starts a session for customer 13800000002 directly at the backend and saves the token,
 * logon type and customer id that the screen reads as the current session. change() fills in the
 * old password, the new password and its repeat, then confirms.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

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

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActCommonUpdatePasswordTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app = RuntimeEnvironment.getApplication();
    Backend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
        // Backend.logOn returns the session token, which the backend later resolves through its
        // sessions map.
        SPTool.put(app, "SP_Token", backend.logOn(backend.user("13800000002")));
        SPTool.put(app, "LOGON_TYPE", 1);
        SPTool.put(app, "SP_CustomerId", 2);
    }

    void change(ActCommonUpdatePassword act, String old, String pwd, String again) {
        ((EditText) act.findViewById(R.id.edt_common_update_input_phone)).setText(old);
        ((EditText) act.findViewById(R.id.edt_common_update_input_pwd)).setText(pwd);
        ((EditText) act.findViewById(R.id.edt_common_update_input_again)).setText(again);
        act.findViewById(R.id.btn_common_update_ok).performClick();
    }

    @Test
    public void theNewPasswordIsTheOneTheNextLogOnNeeds() {
        ActCommonUpdatePassword act = Robolectric.buildActivity(ActCommonUpdatePassword.class,
                new Intent(app, ActCommonUpdatePassword.class).putExtra("LOGON_TYPE", 1)).setup().get();
        // The mismatched repeat is caught first; then the wrong old password "111111" gets the
        // server's message, and the screen stays open after both.
        change(act, "222222", "abc123", "abc124");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        change(act, "111111", "abc123", "abc123");
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        change(act, "222222", "abc123", "abc123");
        // On success the screen finishes and starts the logon screen through the application.
        assertTrue(act.isFinishing());
        assertEquals(ActCommonLogon.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SPTool.put(app, "SP_POLICY_READ", true);
        SPTool.put(app, "super_tip_status13800000002", true);
        // The token is cleared so the final check can only pass with a token saved by the logon
        // below; the two flags keep the dialogs out of the way.
        SPTool.put(app, "SP_Token", (String) null);
        ActCommonLogon logon = Robolectric.buildActivity(ActCommonLogon.class,
                new Intent(app, ActCommonLogon.class).putExtra("LOGON_TYPE", 1)).setup().get();
        ((EditText) logon.findViewById(R.id.edt_pulic_input_logon_name)).setText("13800000002");
        ((EditText) logon.findViewById(R.id.edt_pulic_input_logon_pwd)).setText("222222");
        logon.findViewById(R.id.btn_public_logon_start).performClick();
        // The old password "222222" no longer works, and "abc123" creates a session.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) logon.findViewById(R.id.edt_pulic_input_logon_pwd)).setText("abc123");
        logon.findViewById(R.id.btn_public_logon_start).performClick();
        assertNotNull(backend.sessions.get(SPTool.getString(app, "SP_Token")));
    }
}
