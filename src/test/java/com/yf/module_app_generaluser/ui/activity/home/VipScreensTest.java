/*
 * Drives the VIP status, upgrade offer and order screens against the seeded backend with user 2
 * logged on. It checks what each screen shows for a member, a non-member and a purchase still in
 * progress. Each test changes the user's JSON record, through VipArea or the purchase flow, and
 * then starts a fresh activity, because each asserted screen is read right after its own setup.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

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
import standin.backend.VipArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;
    /**
     * The same JsonObject the backend answers from, so changes made by VipArea or by the purchase
     * show in later screen loads and in checks such as isVip.
     */
    JsonObject user;

    /** User 2 of the data file is logged on; server calls answer on the calling thread. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.get();
        user = backend.user("13800000002");
        // The token from logOn and the customer id must be stored before any activity is built,
        // because every screen here is asserted straight after setup.
        SPTool.put(app, "SP_Token", backend.logOn(user));
        SPTool.put(app, "SP_CustomerId", 2);
    }

    String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void aMemberSeesTheDaysLeftOfTheirVip() {
        // With 15000 and 180, the screen must show 180 days left and the price string named 150;
        // the second case pairs 9000 with the string named 90.
        VipArea.member(user, 15000, 180);
        ActUserMainMyVip act = Robolectric.setupActivity(ActUserMainMyVip.class);
        assertEquals("剩余有效期 180 天", text(act, R.id.tv_my_vip_time));
        assertEquals(app.getString(R.string.user_conflict_content180_title), text(act, R.id.tv_content180_title));
        assertEquals(app.getString(R.string.text_price_value150), text(act, R.id.tv_rights_price));

        // A negative day count must read as expired, not as a number; a new activity is set up
        // because the first one has already rendered.
        VipArea.member(user, 9000, -200);
        act = Robolectric.setupActivity(ActUserMainMyVip.class);
        assertEquals("已过期", text(act, R.id.tv_my_vip_time));
        assertEquals(app.getString(R.string.text_price_value90), text(act, R.id.tv_rights_price));
    }

    @Test
    public void noMemberGetsTheServersAnswer() {
        ActUserMainMyVip act = Robolectric.setupActivity(ActUserMainMyVip.class);
        // With no membership, the server's message appears as a toast and the time field stays
        // empty.
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(act, R.id.tv_my_vip_time));
    }

    @Test
    public void buyingVipIsAnsweredUnpaidAndTheOrderShowsAsBuying() {
        ActUserMainVipUpdate offer = Robolectric.setupActivity(ActUserMainVipUpdate.class);
        // The 180 option must be chosen before the buy tap, since it sets the "vipOrderMoney"
        // extra checked on the started Intent.
        offer.findViewById(R.id.rb_vip_update_180).performClick();
        offer.findViewById(R.id.btn_vip_update).performClick();
        Intent order = shadowOf(offer).getNextStartedActivity();
        assertEquals(ActUserMainVipBuy.class.getName(), order.getComponent().getClassName());
        assertEquals("150.00", order.getStringExtra("vipOrderMoney"));

        // The captured Intent is passed to buildActivity, so the order screen receives the same
        // extras the offer screen set.
        ActUserMainVipBuy buy = Robolectric.buildActivity(ActUserMainVipBuy.class, order).setup().get();
        assertEquals("150.00", text(buy, R.id.tv_user_vip_buy_order_money));
        buy.findViewById(R.id.btn_vip_buy_sub).performClick();
        // Submitting an unpaid order leaves isVip false and keeps the buy screen open; the status
        // screen then reads "购买中" with the 180 plan's title.
        assertEquals("订单未支付，请完成支付后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(user.get("isVip").getAsBoolean());
        assertFalse(buy.isFinishing());
        ActUserMainMyVip vip = Robolectric.setupActivity(ActUserMainMyVip.class);
        assertEquals("购买中", text(vip, R.id.tv_my_vip_time));
        assertEquals(app.getString(R.string.user_conflict_content180_title), text(vip, R.id.tv_content180_title));
    }
}
