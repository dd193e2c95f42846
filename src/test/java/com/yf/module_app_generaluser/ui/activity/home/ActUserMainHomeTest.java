/*
 * Tests the bottom tabs of the main home screen. open() fixes three gating states in SPTool and
 * varies only the bank state before building the screen, so any refusal comes from the bank state.
 * Tab 2 is refused with an explanatory dialog when the bank state is 0, while tab 3 is not gated
 * by it. Events 207 and 210 posted on RxBus2 hide and restore the tab bar, and a destroyed screen
 * no longer reacts to them.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Application;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.SPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActUserMainHomeTest {

    Application app = RuntimeEnvironment.getApplication();

    ActUserMainHome open(int bankState) {
        // Authentication, device binding and examine states are held at the same values in every
        // call, so only the bank state differs between tests.
        SPTool.put(app, "SP_authState", 3);
        SPTool.put(app, "SP_BANK_STATE", bankState);
        SPTool.put(app, "SP_BIND_DEVICE_STATUS", 1);
        SPTool.put(app, "SP_EXAMINE_STATE", 2);
        return Robolectric.buildActivity(ActUserMainHome.class).setup().get();
    }

    @Test
    public void withoutABoundCardTheCashTabIsRefusedAndTheUserToldWhy() {
        ActUserMainHome act = open(0);
        act.tabButton2.performClick();
        // Both the page and the checked radio button stay on the first tab, so the refused click
        // leaves no partial tab switch.
        assertEquals(0, act.viewPager.getCurrentItem());
        assertEquals(R.id.rbt_user_home_bottom1, act.bottomTabGroup.getCheckedRadioButtonId());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您还未绑定结算银行卡，请先绑定", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Tab 3 opens page 2 even with bank state 0, so the bank check guards only tab 2.
        act.tabButton3.performClick();
        assertEquals(2, act.viewPager.getCurrentItem());
    }

    @Test
    public void aReadyUserOpensTheCashTabAndTheBusDrivesTheTabs() {
        ActUserMainHome act = open(10);
        act.tabButton2.performClick();
        assertEquals(1, act.viewPager.getCurrentItem());
        // The assertion follows the post directly, so the screen is expected to have handled the
        // event before post returns.
        RxBus2.getDefault().post(new RxResultBean(207));
        assertEquals(android.view.View.GONE, act.bottomTabGroup.getVisibility());
        RxBus2.getDefault().post(new RxResultBean(210));
        assertEquals(0, act.viewPager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, act.bottomTabGroup.getVisibility());
    }

    @Test
    public void aClosedMainScreenNoLongerFollowsTheBus() {
        // Built without open(), since only the bus subscription matters here.
        ActivityController<ActUserMainHome> screen = Robolectric.buildActivity(ActUserMainHome.class).setup();
        screen.pause().stop().destroy();
        RxBus2.getDefault().post(new RxResultBean(207));
        // After destroy, event 207 no longer hides the bar, so the subscription ended with the
        // screen.
        assertEquals(android.view.View.VISIBLE, screen.get().bottomTabGroup.getVisibility());
    }
}
