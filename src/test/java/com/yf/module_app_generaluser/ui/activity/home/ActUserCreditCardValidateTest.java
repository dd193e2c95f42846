/*
 * Runs the credit-card validate screen end to end for user 2. The test asks for an SMS code, takes
 * the code the backend recorded for that phone, and is refused for a debit number. It then submits
 * a credit number, which is appended to the user's bankCards and makes the screen finish with
 * result 886. setUp only stores the login token, and the intent carries LOGON_TYPE.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.SPTool;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActUserCreditCardValidateTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;
    Backend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.get();
        SPTool.put(app, "SP_Token", backend.logOn(backend.user("13800000002")));
    }

    /**
     * Types text into the EditText with the given id.
     */
    void type(ActUserCreditCardValidate act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    @Test
    public void aCreditCardIsCheckedAndAddedWithTheSmsCode() {
        ActUserCreditCardValidate act = Robolectric.buildActivity(ActUserCreditCardValidate.class,
                new Intent(app, ActUserCreditCardValidate.class).putExtra("LOGON_TYPE", 1)).setup().get();
        type(act, R.id.edt_credit_card_validate_phone, "13800000002");
        act.findViewById(R.id.tv_credit_card_validate_get_code).performClick();
        // The get-code control is disabled straight after the request, before any code has been
        // typed.
        assertFalse(act.findViewById(R.id.tv_credit_card_validate_get_code).isEnabled());
        // The code comes from what the backend stored for this phone, so no message has to be
        // received.
        String code = backend.smsCodes.get("13800000002");
        type(act, R.id.edt_credit_card_validate_code, code);
        type(act, R.id.edt_credit_card_validate_no, "6217001234567890122");   // a debit card
        act.findViewById(R.id.btn_credit_card_validate_submit).performClick();
        assertEquals("暂不支持该信用卡", ShadowToast.getTextOfLatestToast());

        // The phone and code fields keep their values, so only the card number changes for the
        // second submit.
        type(act, R.id.edt_credit_card_validate_no, "6253301234567890124");
        act.findViewById(R.id.btn_credit_card_validate_submit).performClick();
        // Index 3 is the fourth card; the user already holds three, so the new card is the one
        // appended after them.
        JsonObject card = backend.user("13800000002").getAsJsonArray("bankCards").get(3).getAsJsonObject();
        assertEquals("6253301234567890124", card.get("account").getAsString());
        assertEquals(2, card.get("type").getAsInt());
        assertEquals("中国工商银行", card.get("bankName").getAsString());
        // 886 is the result code the credit-card list screen reloads on, and the screen is
        // finishing as well.
        assertEquals(886, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }
}
