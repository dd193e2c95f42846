/*
 * Opens the mine tab, page 2 of the main screen, for a seeded user. It checks the name, phone and
 * pending money that come from the server, and that the settings screen shows the same name and
 * phone. It also checks that a user without real-name status sees "未实名" and that the attest row
 * sends them to the auth screen.
 */
package com.yf.module_app_generaluser.ui.fragment.mine;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_basetool.utils.SPTool;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonSetting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragUserMainMineTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app = RuntimeEnvironment.getApplication();
    Backend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    /** The mine tab of the main screen, for the seeded user with this mobile and id. */
    FragUserMainMine mine(String mobile, int id) {
        SPTool.put(app, "SP_Token", backend.logOn(backend.user(mobile)));
        SPTool.put(app, "LOGON_TYPE", 1);
        SPTool.put(app, "SP_CustomerId", id);
        // The stored auth state is copied from the user's server info, so the tab's real-name
        // branch agrees with what the server reports.
        SPTool.put(app, "SP_authState", Backend.info(backend.user(mobile)).get("authState").getAsInt());
        ActUserMainHome main = Robolectric.buildActivity(ActUserMainHome.class).setup().get();
        // The third tab button selects page 2; idling lets its requests answer before the fragment
        // is fetched from the adapter.
        main.tabButton3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FragUserMainMine) main.pagerAdapter.getItem(2);
    }

    @Test
    public void theMineDataComesFromTheServerAndTheSettingsGetIt() {
        FragUserMainMine mine = mine("13800000002", 2);
        assertEquals("张三", mine.nameText.getText().toString());
        assertEquals("13800000002", mine.phoneText.getText().toString());
        // Pending money is shown with two decimals.
        assertEquals("1288.50", mine.pendingMoneyText.getText().toString());

        mine.settingLayout.performClick();
        Intent setting = shadowOf(app).getNextStartedActivity();
        // Settings is built from the exact Intent the tab started, so it receives whatever that
        // Intent carries.
        ActCommonSetting act = Robolectric.buildActivity(ActCommonSetting.class, setting).setup().get();
        assertEquals("张三  13800000002", ((TextView) act.findViewById(R.id.tv_common_setting_user)).getText().toString());
    }

    @Test
    public void aUserWithoutRealNameIsToldSoAndSentToTheAuth() {
        FragUserMainMine mine = mine("13800000001", 1);
        assertEquals("未实名", mine.nameText.getText().toString());
        mine.attestLayout.performClick();
        // For user 1, the attest row starts ActCommonAuth.
        assertEquals(ActCommonAuth.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
