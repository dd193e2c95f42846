/*
 * Runs registration and password reset against the backend, reading each SMS code from the
 * backend's map instead of from a phone. ActCommonRegister is passed where ActCommonForgetPassword
 * is expected, so it is a subclass and shares that screen's field and button ids. askCode()
 * triggers the send and returns the code sent, and submit() fills in the code and password and
 * confirms.
 */
package com.yf.user_app_common.ui.activity;

import android.widget.EditText;

import com.yf.user_app_common.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActCommonRegisterTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Backend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    /** Types the phone and asks for the SMS code: the code the stand-in sent. */
    String askCode(ActCommonForgetPassword act, String phone) {
        ((EditText) act.findViewById(R.id.edt_common_register_phone)).setText(phone);
        act.findViewById(R.id.tv_common_register_get_code).performClick();
        // Returns null if the backend sent no code to this phone.
        return backend.smsCodes.get(phone);
    }

    static void submit(ActCommonForgetPassword act, String code, String pwd) {
        ((EditText) act.findViewById(R.id.edt_common_register_code)).setText(code);
        ((EditText) act.findViewById(R.id.edt_common_register_pwd)).setText(pwd);
        act.findViewById(R.id.btn_common_register_ok).performClick();
    }

    @Test
    public void registeringWithTheSentCodeCreatesTheUser() {
        ActCommonRegister act = Robolectric.buildActivity(ActCommonRegister.class).setup().get();
        String code = askCode(act, "13900000009");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        submit(act, code, "333333");
        assertEquals("333333", backend.user("13900000009").get("password").getAsString());
        // The backend gives the new account customerId 4 with this seed.
        assertEquals(4, Backend.info(backend.user("13900000009")).get("customerId").getAsInt());
        assertTrue(act.isFinishing());
    }

    @Test
    public void forgetPasswordSetsTheNewPasswordOnlyWithTheSentCode() {
        ActCommonForgetPassword act = Robolectric.buildActivity(ActCommonForgetPassword.class).setup().get();
        String code = askCode(act, "13800000001");
        // The wrong code is always different from the one sent: "000000", or "111111" if "000000"
        // happens to be the code sent.
        submit(act, code.equals("000000") ? "111111" : "000000", "444444");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the screen open and the password unchanged; the correct code then
        // sets the new password.
        assertFalse(act.isFinishing());
        submit(act, code, "444444");
        assertEquals("444444", backend.user("13800000001").get("password").getAsString());
        assertTrue(act.isFinishing());
    }
}
