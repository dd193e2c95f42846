/*
 * Builds the main screen for a seeded user and checks the home page. The server supplies the
 * notices in the rolling layout, eight menu buttons whose URLs rest on the backend's base URL, and
 * the customer state written back into SPTool. The QR-cashier tile switches to page 1 only for a
 * user the server flags; user 1 is refused with a toast.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragUserMainHomeTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app = RuntimeEnvironment.getApplication();
    Backend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    /** The main screen of the seeded user with this mobile and id, whose stored state is still the log-on's. */
    ActUserMainHome main(String mobile, int id) {
        // The token, log-on type and id are stored before the build so the first requests carry
        // them; idling lets their answers reach the views before any check.
        SPTool.put(app, "SP_Token", backend.logOn(backend.user(mobile)));
        SPTool.put(app, "LOGON_TYPE", 1);
        SPTool.put(app, "SP_CustomerId", id);
        ActUserMainHome main = Robolectric.buildActivity(ActUserMainHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theHomeDataAndTheCustomerStateComeFromTheServer() {
        // Bank state is set to 0 first, so reading 10 afterwards proves the home page stored the
        // server's value.
        SPTool.put(app, "SP_BANK_STATE", 0);
        ActUserMainHome main = main("13800000002", 2);
        FragUserMainHome home = (FragUserMainHome) main.pagerAdapter.getItem(0);
        assertEquals(3, home.rollingLayout.getChildCount());
        // The shown title joins the notice's own texts, with a colon between them.
        assertEquals("系统升级通知:系统升级通知：详情请以本公告为准。",
                ((TextView) home.rollingLayout.getCurrentView().findViewById(R.id.complex_view_title)).getText().toString());
        assertEquals(8, home.menuAdapter.getData().size());
        assertEquals("车险服务", home.menuAdapter.getItem(7).buttonName);
        // The menu URL is the backend's base URL plus a relative path, so the check holds wherever
        // the backend runs.
        assertEquals(backend.baseUrl() + "html/third_party.html", home.menuAdapter.getItem(7).buttonUrl);
        assertEquals(10, SPTool.getInt(app, "SP_BANK_STATE"));

        home.qrCodeLayout.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void withoutTheServersFlagTheQrCashierIsRefused() {
        ActUserMainHome main = main("13800000001", 1);
        FragUserMainHome home = (FragUserMainHome) main.pagerAdapter.getItem(0);
        home.qrCodeLayout.performClick();
        // User 1's record lacks the flag, so the tap gives a toast and the pager stays on page 0.
        assertEquals("只有贷记卡收银大于等于5万才可使用银联二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.viewPager.getCurrentItem());
    }
}
