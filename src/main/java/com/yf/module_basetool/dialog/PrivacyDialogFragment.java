/*
 * Shows a title-less dialog that loads a web page in an X5 WebView with a progress bar and a
 * single agree button. newInstance stores the URL in the static mUrl, so every instance shares it
 * and the most recent call decides what any later view loads. onCreateView creates the WebView,
 * finds the container and progress bar, and calls initData, which hands off to initWebView to
 * attach the WebView, install its clients and settings and start loading. onDestroy blanks,
 * detaches and destroys the WebView.
 */
package com.yf.module_basetool.dialog;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.AppUtil;

import util.log.WebLogger;

/**
 * 隐私声明
 */
public class PrivacyDialogFragment extends DialogFragment {
    public static String mFirstTitleStr;
    public static String mSecondTitleStr;

    public OnCancelClick onCancelClick;
    /**
     * Static, so it outlives the fragment and is not saved in the arguments; a recreated dialog
     * still reads the last value set.
     */
    public static String mUrl;
    public ViewGroup main_fl_web;
    public ProgressBar main_pb;
    public WebView x5WebView;
    public String type;

    private void initData() {
        if (x5WebView != null) {
            initWebView();
        }
    }

    public interface OnCancelClick {
        void cancelOk();

    }

    /**
     * The bundle stays empty; the URL goes into the static field instead of the arguments.
     */
    public static PrivacyDialogFragment newInstance(String url) {

        PrivacyDialogFragment fragment = new PrivacyDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.setCancelable(true);
        mUrl = url;
        return fragment;
    }

    /**
     * Has to run after onCreateView has assigned main_fl_web, main_pb and x5WebView, since it uses
     * all three.
     */
    public void initWebView() {
        // The WebView is built in code rather than in the layout, so it is added here to fill the
        // container.
        main_fl_web.addView(x5WebView, new
                FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        main_pb.setMax(100);
        main_pb.setProgressDrawable(getResources().getDrawable(R.drawable.shape_webview_progressbar));

        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebLogger.log("shouldOverrideUrlLoading = " + url);
                // Returning false lets the WebView load each link itself inside the dialog instead
                // of passing it to another app.
                return false;
            }
        });

        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                WebLogger.log("openFileChooser 4:" + valueCallback.toString());
                // Only logs; returning true tells the WebView that this request is handled here,
                // and valueCallback is not called.
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                WebLogger.log("openFileChooser 1");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                WebLogger.log("openFileChooser 2");
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                WebLogger.log("openFileChooser 3");
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                WebLogger.log("onJsConfirm来了" + url);
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The bar reappears for any progress below completion and hides at 100. Example:
                // 40 shows it at 40 of the maximum of 100 set in initWebView; 100 fills it and
                // then hides it.
                if (main_pb.getVisibility() == View.GONE)
                    main_pb.setVisibility(View.VISIBLE);
                main_pb.setProgress(newProgress);
                main_pb.postInvalidate();
                if (newProgress == 100) {
                    main_pb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                WebLogger.log("-------webview标题------：" + title);
            }

        });
        WebSettings webSetting = x5WebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);//隐藏webview缩放按钮
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportMultipleWindows(true);


        // Pages are fetched without the cache each time the dialog loads.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);


        //常规设置
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(AppUtil.getContext().getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(webSetting.getMixedContentMode());
        }
        // Loads whatever mUrl holds at this moment.
        x5WebView.loadUrl(mUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);

        // Builds the WebView with the application context from AppUtil rather than the activity.
        x5WebView = new WebView(AppUtil.getContext());
        main_fl_web = view.findViewById(R.id.main_fl_web);
        main_pb = view.findViewById(R.id.main_pb);
        view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) onCancelClick.cancelOk();
            }
        });
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading empty HTML and clearing the history replace the page before the view is removed
        // from its parent and destroyed; setting the field to null keeps it from being destroyed a
        // second time.
        if (x5WebView != null) {
            x5WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            x5WebView.clearHistory();
            ((ViewGroup) x5WebView.getParent()).removeView(x5WebView);
            x5WebView.destroy();
            x5WebView = null;
        }
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
