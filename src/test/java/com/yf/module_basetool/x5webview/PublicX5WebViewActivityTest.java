/*
 * Drives PublicX5WebViewActivity through Robolectric against the Backend test server. The page
 * type, url and third-party id come in as the intent extras built by page. A type 3 page reports
 * browsing time when the screen stops, and the first two tests check this for a successful upload
 * and for a failed one. A type 4 page answers its forward button with a result code, and the
 * SpecialTip route is followed through ARouter to the same activity.
 */
package com.yf.module_basetool.x5webview;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yf.module_basetool.R;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.SPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicX5WebViewActivityTest {

    /**
     * Builds the launch intent from the three extras. id may be null, as the type 4 test passes
     * it.
     */
    static Intent page(int type, String url, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicX5WebViewActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putString("url", url);
        extras.putString("id", id);
        intent.putExtras(extras);
        return intent;
    }

    @Test
    public void menuPageSendsItsBrowsingTimeToTheServerWhenTheScreenStops() throws Exception {
        Backend backend = Backend.get();
        // Clears earlier state so the user has no browseTimes yet, and the polling loop waits for
        // this test's upload only.
        backend.reset();
        SPTool.put(RuntimeEnvironment.getApplication(), "SP_Token", backend.logOn(backend.user("13800000001")));
        ActivityController<PublicX5WebViewActivity> screen = Robolectric.buildActivity(PublicX5WebViewActivity.class,
                page(3, backend.baseUrl() + "html/agreement.html", "tp-8")).setup();
        // Pausing and stopping the screen is what sends the upload; the screen is never destroyed
        // here.
        screen.pause().stop();
        JsonArray visits = null;
        // The upload finishes off the main thread. The loop polls for at most 200 × 50 ms = 10 s
        // and idles the main looper each turn so callbacks posted there run.
        for (int i = 0; i < 200 && visits == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // The user record is read inside synchronized (backend), so this read is ordered with
            // writes made under the same lock.
            synchronized (backend) {
                visits = backend.user("13800000001").getAsJsonArray("browseTimes");
            }
        }
        JsonObject visit = visits.get(0).getAsJsonObject();
        assertEquals("tp-8", visit.get("thirdPartyId").getAsString());
        // The times the server got must be exactly the values the activity kept in mBrowseTime and
        // mOutTime.
        assertEquals(screen.get().mBrowseTime, visit.get("browseTime").getAsString());
        assertEquals(screen.get().mOutTime, visit.get("outTime").getAsString());
    }

    @Test
    public void aFailedBrowsingTimeUploadIsNoUnhandledError() throws Exception {
        // No one is logged on after this reset. The test expects the upload's failure as a 404
        // RxResultBean posted on RxBus2.
        Backend.get().reset();
        List<Throwable> unhandled = new ArrayList<>();
        List<RxResultBean> failures = new ArrayList<>();
        // Collects any error that reaches RxJava's global handler instead of a subscriber. The
        // final check requires this list to be empty.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        Disposable bus = RxBus2.getDefault().toFlowable(RxResultBean.class).subscribe(failures::add);
        Robolectric.buildActivity(PublicX5WebViewActivity.class,
                page(3, Backend.get().baseUrl() + "html/agreement.html", "tp-8")).setup().pause().stop();
        for (int i = 0; i < 200 && failures.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The bus subscription and the global handler are undone before the assertions, so a
        // failing assertion does not leave them behind for later tests.
        bus.dispose();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(404, failures.get(0).status);
        assertEquals("[]", unhandled.toString());
    }

    @Test
    public void authorisationPageAnswersConfirm222() {
        PublicX5WebViewActivity activity = Robolectric.buildActivity(PublicX5WebViewActivity.class,
                page(4, Backend.get().baseUrl() + "html/dbqAuth.html", null)).setup().get();
        // On a type 4 page the forward button sets result 222 and finishes the screen.
        activity.findViewById(R.id.main_ibtn_forward).performClick();
        assertEquals(222, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tipRouteShowsTheUrlUnderTheTitle() {
        Application app = RuntimeEnvironment.getApplication();
        // The route only records the started activity on the application shadow, so the recorded
        // intent is replayed through buildActivity.
        ARouter.getInstance().build("/user_common/SpecialTip")
                .withString("url", Backend.get().baseUrl() + "html/cus_Insurance.html")
                .withString("title", "延时服务说明")
                .navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        PublicX5WebViewActivity activity = Robolectric.buildActivity(PublicX5WebViewActivity.class, started).setup().get();
        assertEquals("延时服务说明", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The title view shows the route's title extra, and the web view loads the route's url.
        assertEquals(Backend.get().baseUrl() + "html/cus_Insurance.html", activity.x5WebView.getUrl());
    }
}
