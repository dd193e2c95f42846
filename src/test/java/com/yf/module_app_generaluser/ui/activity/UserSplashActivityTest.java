/*
 * Robolectric tests of the splash screen's first-start guide and its handling of the storage
 * permission. The @Before grants both storage permissions on the shared application, so setup()
 * never stops at a permission prompt. The first test builds two splash activities in one run: the
 * first shows the guide and clears the first-start flag in SPTool, and the second then skips the
 * guide. The second test revokes the grant and sends two permission callbacks, an empty one and
 * then a denial, before resuming the screen.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.SPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSplashActivityTest {

    /**
     * Holds the SPTool preferences, so a value written by one activity is read by the next
     * activity built in the same test.
     */
    Application app;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        // The grant comes before any activity is built, so setup() finds storage already allowed;
        // the denial test overrides it on the same application.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void firstLaunchShowsTheGuideOnceThenGoesOnTowardLogOn() {
        UserSplashActivity first = Robolectric.buildActivity(UserSplashActivity.class).setup().get();
        ViewPager pager = first.findViewById(R.id.vpg_main_guide);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.rdg_user_home_bottom).getVisibility());
        // The default passed here is true, so the assertion passes only if the activity actually
        // stored false, not if the key is merely absent.
        assertFalse(SPTool.getBoolean(app, "COMMON_IS_FIRST_START_APP", true));

        // Built on the same application as the first activity, so it reads the flag the first one
        // cleared; the bottom bar is gone and the pager has no adapter.
        UserSplashActivity second = Robolectric.buildActivity(UserSplashActivity.class).setup().get();
        assertEquals(View.GONE, second.findViewById(R.id.rdg_user_home_bottom).getVisibility());
        assertEquals(null, ((ViewPager) second.findViewById(R.id.vpg_main_guide)).getAdapter());
    }

    @Test
    public void aCancelledThenDeniedStorageRequestStillShowsTheGuide() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<UserSplashActivity> splash = Robolectric.buildActivity(UserSplashActivity.class).setup();
        // Empty permission and result arrays are what a cancelled request dialog delivers, and
        // they come before the real denial on the same request code 1.
        splash.get().onRequestPermissionsResult(1, new String[0], new int[0]);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        splash.get().onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After two failed answers, a pause and resume cycle must still leave the three-page guide
        // on screen.
        splash.pause().resume();
        assertEquals(3, ((ViewPager) splash.get().findViewById(R.id.vpg_main_guide)).getAdapter().getCount());
    }
}
