/*
 * Drives ActCommonBankCardAdd through adding a card for user 13800000001 against the seeded
 * Backend. The card number is checked against known banks, and a province and city are picked from
 * dialogs built from city.json. The branch arrives over RxBus2, and binding needs the SMS code the
 * server issued. cityDataLoaded must run before the place dialog opens, because the city list is
 * read on a worker thread. Other tests cover a scanned number coming back through
 * onActivityResult, a change of bank clearing the chosen place, and a destroyed screen ignoring
 * later branch events.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;
import com.yf.user_app_common.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActCommonBankCardAddTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;
    Backend backend;

    /** User 1 (no card yet) is logged on, with the real name and ID card the screen shows. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.get();
        SPTool.put(app, "SP_Token", backend.logOn(backend.user("13800000001")));
        SPTool.put(app, "SP_USERNAME", "李四");
        SPTool.put(app, "SP_USER_IdCard", "110101199001011237");
    }

    /**
     * Reads the shown text of any TextView, EditText included.
     */
    static String text(ActCommonBankCardAdd act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Lets the screen's worker thread read city.json, then handles its "loaded" message. */
    static void cityDataLoaded(ActCommonBankCardAdd act) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The thread is a private field, so it is reached by reflection. The name here must match
        // the field in ActCommonBankCardAdd.
        Field thread = ActCommonBankCardAdd.class.getDeclaredField("thread");
        thread.setAccessible(true);
        ((Thread) thread.get(act)).join(10000);
        // The second idle handles the message the thread posted when it finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCardIsCheckedPlacedAndBoundWithTheSmsCode() throws Exception {
        ActCommonBankCardAdd act = Robolectric.buildActivity(ActCommonBankCardAdd.class,
                new Intent(app, ActCommonBankCardAdd.class).putExtra("LOGON_TYPE", 1)).setup().get();
        // The name shown on the screen comes from SPTool's SP_USERNAME, set in setUp.
        assertEquals("李四", text(act, R.id.mTvCommonBankCardUsername));
        EditText number = act.findViewById(R.id.mEtCommonBankCardNo);
        number.setText("6234561234567890129");   // a valid number that no seeded bank issues
        // The check runs as the text changes, with no button press, so the toast is already shown
        // when setText returns.
        assertEquals("暂不支持该银行卡，请使用储蓄卡", ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.mTvCommonBankSource).performClick();
        // While the number is rejected, tapping the bank field gives the input-error toast.
        assertEquals("银行卡号输入有误！", ShadowToast.getTextOfLatestToast());
        number.setText("6222020200112233446");
        // A number from a seeded bank fills in the bank name at once.
        assertEquals("中国工商银行", text(act, R.id.mTvCommonBankSource));

        cityDataLoaded(act);
        act.findViewById(R.id.mTvCommonBankLocation).performClick();
        // The indexes are positions in the dialog lists read from city.json: province 2 first,
        // then city 1 of that province.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);   // 广东省
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);   // 深圳市
        assertEquals("深圳市", text(act, R.id.mTvCommonBankLocation));
        act.findViewById(R.id.mTvCommonBankSourceName).performClick();
        Intent branches = shadowOf(act).getNextStartedActivity();
        assertEquals(SelectBranchBankActivity.class.getName(), branches.getComponent().getClassName());
        // The branch search receives the picked city's code and the bank found from the number.
        assertEquals("440300", branches.getStringExtra("city_code"));
        assertEquals("中国工商银行", branches.getStringExtra("bank_name"));
        // The branch arrives as a SelectBranchBankBean posted on RxBus2. The screen's subscription
        // fills the field before post returns, so it is asserted at once.
        RxBus2.getDefault().post(new SelectBranchBankBean(0, "中国工商银行深圳分行营业部", 102584000002L));
        assertEquals("中国工商银行深圳分行营业部", text(act, R.id.mTvCommonBankSourceName));

        ((EditText) act.findViewById(R.id.mEtCommonBankCardPhone)).setText("13800000001");
        act.findViewById(R.id.mTvCommonBankCardCode).performClick();
        // The code is taken from what the server recorded for this phone when the tap asked for
        // it.
        String code = backend.smsCodes.get("13800000001");
        // The send button stays disabled after a send.
        assertFalse(act.findViewById(R.id.mTvCommonBankCardCode).isEnabled());
        ((EditText) act.findViewById(R.id.mEtCommonBankCardCode)).setText(code.equals("000000") ? "111111" : "000000");
        act.findViewById(R.id.credit_card_valid_sub_button).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.mEtCommonBankCardCode)).setText(code);
        act.findViewById(R.id.credit_card_valid_sub_button).performClick();

        // The bound card is the user's first and only card, and it becomes the default.
        JsonObject card = backend.user("13800000001").getAsJsonArray("bankCards").get(0).getAsJsonObject();
        assertEquals("6222020200112233446", card.get("account").getAsString());
        assertEquals("中国工商银行深圳分行营业部", card.get("bankbranchName").getAsString());
        assertEquals(1, card.get("isDefault").getAsInt());
        // bankState 10 is expected both in the server's info and in SP_BANK_STATE, and the screen
        // finishes with result 886.
        assertEquals(10, Backend.info(backend.user("13800000001")).get("bankState").getAsInt());
        assertEquals(10, SPTool.getInt(app, "SP_BANK_STATE"));
        assertEquals(886, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }

    /** The OCR stand-in keeps its licence check: the screen is tested from the card number it answers. */
    @Test
    public void theScannedCardNumberIsFilledInAndChecked() {
        ActCommonBankCardAdd act = Robolectric.buildActivity(ActCommonBankCardAdd.class).setup().get();
        // onActivityResult is called directly: request 999, result 888 and a cardNum extra are
        // what the screen takes as a scan result.
        act.onActivityResult(999, 888, new Intent().putExtra("cardNum", "6217001234567890122"));
        assertEquals("6217001234567890122", text(act, R.id.mEtCommonBankCardNo));
        // The scanned number goes through the same bank lookup as a typed one.
        assertEquals("中国建设银行", text(act, R.id.mTvCommonBankSource));
    }

    @Test
    public void anotherBankDropsThePlacePickedForTheFirst() throws Exception {
        ActCommonBankCardAdd act = Robolectric.buildActivity(ActCommonBankCardAdd.class).setup().get();
        ((EditText) act.findViewById(R.id.mEtCommonBankCardNo)).setText("6222020200112233446");
        cityDataLoaded(act);
        act.findViewById(R.id.mTvCommonBankLocation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // A Bank built over an empty parcel, with only bankName set, is enough for the screen to
        // treat it as another bank.
        BankNameLogoBean.Bank other = new BankNameLogoBean.Bank(Parcel.obtain());
        other.bankName = "招商银行";
        // Delivered as request 333 with RESULT_OK, the bank choice replaces the bank found from
        // the number and must drop the place picked for it.
        act.onActivityResult(333, Activity.RESULT_OK, new Intent().putExtra("bank", other));
        act.findViewById(R.id.mTvCommonBankSourceName).performClick();
        // With no place chosen, the branch field does not open and asks for the place first.
        assertEquals("请先选择开户地！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClosedScreenTakesNoMoreBranches() {
        ActivityController<ActCommonBankCardAdd> screen = Robolectric.buildActivity(ActCommonBankCardAdd.class).setup();
        // After destroy, the screen's RxBus2 subscription must be gone, so the post below changes
        // nothing.
        screen.pause().stop().destroy();
        RxBus2.getDefault().post(new SelectBranchBankBean(0, "中国工商银行深圳分行营业部", 102584000002L));
        // The field stays empty. Its views can still be read on the destroyed activity.
        assertEquals("", text(screen.get(), R.id.mTvCommonBankSourceName));
    }
}
