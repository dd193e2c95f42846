/*
 * Tests the credit-card list screen for user 2, logged on as a customer: deleting the single
 * credit card after confirming, and adding a card only after the personal authorisation. setUp
 * resets the backend and replaces the RxJava io scheduler with trampoline, so request work runs on
 * the calling thread while the answers still pass through the main looper; that is why the tests
 * call idle() after each action. tearDown undoes both plugin hooks so later tests get normal
 * schedulers. row() forces a layout pass so the list's view holders exist.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActUserCreditCardTest {

    Application app;
    Backend backend;

    /**
     * User 2 (one credit card seeded) is logged on as a customer. Answers come through the main
     * looper as on a device: the screen asks for the list before it makes the list's adapter.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.get();
        // Both tests change user 2's card list and agreement state on the backend, so the data is
        // reset before each test.
        backend.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SPTool.put(app, "SP_Token", backend.logOn(backend.user("13800000002")));
        SPTool.put(app, "SP_CustomerId", 2);
        // LOGON_TYPE 1 together with the customer id makes this the customer login the tests rely
        // on.
        SPTool.put(app, "LOGON_TYPE", 1);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    static View row(ActUserCreditCard act, int position) {
        RecyclerView list = act.findViewById(R.id.rec_user_credit_card);
        // Without a measure and layout pass the RecyclerView creates no rows, and
        // findViewHolderForAdapterPosition would return null. An exact 480 by 1600 pass binds
        // every row that fits on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCreditCardIsListedAndDeletedOnConfirm() {
        ActUserCreditCard act = Robolectric.buildActivity(ActUserCreditCard.class).setup().get();
        // Only one entry is listed while the user holds three bank cards, so the screen shows
        // credit cards only.
        assertEquals(1, act.adapter.getData().size());
        row(act, 0).findViewById(R.id.iv_user_credit_remove_icon).performClick();
        // Idling runs the work posted by the click, so the confirm dialog fragment tagged
        // creditcard is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CommonSystemDialogFragment dialog = (CommonSystemDialogFragment) act.getSupportFragmentManager().findFragmentByTag("creditcard");
        dialog.getView().findViewById(R.id.dia_sign_out_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, act.adapter.getData().size());
        // Two cards remain on the backend, so the delete removed only the credit card and left the
        // other cards alone.
        assertEquals(2, backend.user("13800000002").getAsJsonArray("bankCards").size());
    }

    /** The authorisation page itself is the web screen's; its answer 222 is delivered here. */
    @Test
    public void addingACardAsksForThePersonalAuthorisationFirst() {
        // The per-customer key ending in 2 is set false and agreementState is set to 0, so both
        // the local flag and the server say the authorisation is missing.
        SPTool.put(app, "personal_author_2", false);
        Backend.info(backend.user("13800000002")).addProperty("agreementState", 0);
        ActUserCreditCard act = Robolectric.buildActivity(ActUserCreditCard.class).setup().get();
        // With one card in the list, position 1 is the row after it, which carries the add button.
        row(act, 1).findViewById(R.id.btn_add_credit_card).performClick();
        Intent author = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(PublicX5WebViewActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(4, author.getIntExtra("type", 0));

        // Request code 111 with result 222 stands for the web screen's answer. After idling, the
        // local flag and the server's agreementState are both set, and the validate screen is
        // started.
        act.onActivityResult(111, 222, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPTool.getBoolean(app, "personal_author_2"));
        assertEquals(1, Backend.info(backend.user("13800000002")).get("agreementState").getAsInt());
        Intent validate = shadowOf(act).getNextStartedActivity();
        assertEquals(ActUserCreditCardValidate.class.getName(), validate.getComponent().getClassName());
        // The credit card is removed directly on the backend and result 886 is then delivered; the
        // list dropping to zero shows that this answer makes the screen reload from the server.
        backend.user("13800000002").getAsJsonArray("bankCards").remove(2);
        act.onActivityResult(999, 886, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, act.adapter.getData().size());
    }
}
