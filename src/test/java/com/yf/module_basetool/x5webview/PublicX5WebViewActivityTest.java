package com.yf.module_basetool.x5webview;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicX5WebViewActivityTest {

    @Test
    public void authorisationPageAnswersConfirm222() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicX5WebViewActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("type", 4);
        extras.putString("url", "http://127.0.0.1:1/html/dbqAuth.html");
        extras.putString("title", "auth");
        intent.putExtras(extras);
        PublicX5WebViewActivity activity = Robolectric.buildActivity(PublicX5WebViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.main_ibtn_forward).performClick();
        assertEquals(222, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tipRouteShowsTheUrlUnderTheTitle() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user_common/SpecialTip")
                .withString("url", "http://127.0.0.1:1/html/cus_Insurance.html")
                .withString("title", "延时服务说明")
                .navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        PublicX5WebViewActivity activity = Robolectric.buildActivity(PublicX5WebViewActivity.class, started).setup().get();
        assertEquals("延时服务说明", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("http://127.0.0.1:1/html/cus_Insurance.html", activity.x5WebView.getUrl());
    }
}
