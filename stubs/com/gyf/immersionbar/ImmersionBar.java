/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar), which is not served by Maven Central.
 * It holds only the members this app calls. It sets the window's status and navigation bar
 * colours where the platform allows (API 21+) and the dark status bar font (API 23+), nothing more.
 * Content is never laid out under the bars, so fitsSystemWindows and keyboardEnable have
 * nothing to adjust and are only recorded.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    /** One bar per activity, so settings made through earlier with() calls carry over. */
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity activity;
    // The window's own values, read once, which reset() returns to.
    private final int originalStatusColor;
    private final int originalNavigationColor;
    private final boolean originalDarkFont;

    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            originalStatusColor = window.getStatusBarColor();
            originalNavigationColor = window.getNavigationBarColor();
        } else {
            originalStatusColor = Color.BLACK;
            originalNavigationColor = Color.BLACK;
        }
        originalDarkFont = Build.VERSION.SDK_INT >= 23
                && (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        darkFont = originalDarkFont;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        synchronized (BARS) {
            ImmersionBar bar = BARS.get(activity);
            if (bar == null) {
                bar = new ImmersionBar(activity);
                BARS.put(activity, bar);
            }
            return bar;
        }
    }

    /** Drops every setting made so far; the window's own colours come back on init(). */
    public ImmersionBar reset() {
        statusBarColor = null;
        navigationBarColor = null;
        darkFont = originalDarkFont;
        darkFontAlpha = 0f;
        fitsSystemWindows = false;
        keyboardEnable = false;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        this.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor);
        return this;
    }

    /**
     * Dark status bar text. Where the platform cannot draw dark text (below API 23), the status
     * bar colour is darkened by statusAlpha (0..1) instead, so light text stays readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.darkFontAlpha = Math.max(0f, Math.min(1f, statusAlpha));
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public void init() {
        // Below API 21 this stub leaves the window untouched, whereas ImmersionBar itself also
        // tints the bars on API 19 by making them translucent and drawing a coloured view beneath
        // them.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        // Clearing the translucent flags keeps the content below the bars; ImmersionBar by default
        // lays content out under a see-through status bar and relies on fitsSystemWindows to pad
        // it back.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // With no statusBarColor call the window keeps its own status colour here, while
        // ImmersionBar's default status bar colour is transparent.
        int status = statusBarColor != null ? statusBarColor : originalStatusColor;
        View decor = window.getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = decor.getSystemUiVisibility();
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        } else if (darkFont && darkFontAlpha > 0f) {
            status = ColorUtils.blendARGB(status, Color.BLACK, darkFontAlpha);
        }
        window.setStatusBarColor(status);
        window.setNavigationBarColor(navigationBarColor != null ? navigationBarColor : originalNavigationColor);
    }
}
