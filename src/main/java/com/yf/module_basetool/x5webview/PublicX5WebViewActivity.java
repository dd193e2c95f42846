/*
 * Shows a web page in a WebView inside a routed activity, taking the title, mode, URL and id from
 * the intent extras. onCreate reads the extras, wires the bottom buttons, builds the title bar,
 * then configures and loads the page. Mode 4 turns the bottom buttons into cancel and confirm
 * actions that finish with a result code. Mode 3 times the span from onResume to onStop and sends
 * it through the injected presenter. File requests from the page go to a system picker and are
 * answered in onActivityResult.
 */
package com.yf.module_basetool.x5webview;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yf.module_basetool.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.ARouterConst;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.utils.TimeUtil;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import util.log.WebLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

//一个简单的webview类，可根据需要进行扩展
@Route(path = ARouterConst.ARouter_ACT_URL_USER_COMMON_SPECIAL_TIP)
public class PublicX5WebViewActivity extends BaseActivity implements ActX5WebViewContract.View {
    /**
     * onIntent reads the extras under these key names, so callers must put the title, type, URL
     * and id under them.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_TYPE = "type";
    public static final String KEY_URL = "url";
    public static final String KEY_ID = "id";
    //网页title
    public String mTitle;
    //底部按钮
    public Button main_ibtn_back, main_ibtn_forward;
    /**
     * Receives the WebView in initWebView. The WebView is created in code, not inflated from the
     * layout.
     */
    public ViewGroup main_fl_web;
    public ProgressBar main_pb;

    /**
     * initWebView loads this only once. Later URLs arrive through onNewIntent instead.
     */
    public String mUrl;
    /**
     *  3-上传浏览时长统计
     *  4-需要做用户授权，显示取消/确认授权按钮
     * */
    public int mType;
    /**
     * Sent as thirdPartyId with the statistics upload. It stays null when the id extra is absent.
     */
    public String mId;
    /**
     * Reset to the current time on every onResume, so each resume starts a new measured interval.
     */
    public String mBrowseTime;
    /**
     * Set in onStop just before the upload, so each record covers the span from the last resume to
     * this stop.
     */
    public String mOutTime;
    /**
     * Must be injected before onResume, which calls takeView on it.
     */
    @Inject
    public ActX5WebViewContract.Action action;

    //协议类型-注册
    public static final int PROTOCO_TYPE_REGISTER = 1;
    //协议类型-充值
    public static final int PROTOCO_TYPE_CHARGE = 2;

    //协议-统计浏览时间
    public static final int TYPE_STATISTICS_TIME = 3;
    //协议-主体授权
    public static final int TYPE_PERSON_AUTHOR = 4;
    //协议-主体授权 - 查看
    public static final int TYPE_PERSON_AUTHOR_VIEWER = 5;
    //协议-隐私政策
    public static final int TYPE_PERSON_POLICY = 6;
    //协议-日常协议
    public static final int TYPE_DAY_PROTOCOL = 7;

    /**
     * 主框架网页
     */
    public WebView x5WebView;

    /**
     * Holds the Uri[] callback from onShowFileChooser. onActivityResult answers it only when
     * mUploadCallbackBelow is null, and chooseAbove then clears it.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Holds the single-Uri callback from the openFileChooser overloads. onActivityResult checks it
     * first, so it wins if both callbacks are set.
     */
    public ValueCallback<Uri> mUploadCallbackBelow;
    public ValueCallback<Uri[]> uploadFiles;
    public ValueCallback<Uri> uploadFile;

    /**
     * Only takePhoto assigns this. The choose methods return it when a successful result arrives
     * without an Intent, and updatePhotos broadcasts it.
     */
    public Uri imageUri;

    /**
     * Runs after onIntent, so mTitle already holds the title extra.
     */
    @Override
    public void initBar() {
        mBarBuilder
                .setBack(true)
                .setTitle(mTitle)
                .setBottomLineShow(true)
                .build();
    }

    /**
     * Creates the WebView here; initData configures it only if it is non-null. This must run after
     * onIntent because mType decides the button labels.
     */
    @Override
    public void initView() {
        //创建webView
        x5WebView = new WebView(this);

        main_fl_web = findViewById(R.id.main_fl_web);

        main_pb = findViewById(R.id.main_pb);
        //取消
        main_ibtn_back = findViewById(R.id.main_ibtn_back);
        //确认
        main_ibtn_forward = findViewById(R.id.main_ibtn_forward);

        // Only authorization mode makes the bottom bar visible and relabels its buttons as cancel
        // and confirm.
        if (mType == TYPE_PERSON_AUTHOR) {
            main_ibtn_back.setText(R.string.base_str_cancel_author);
            main_ibtn_forward.setText(R.string.base_str_confirm_author);
            findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
        }

        main_ibtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In other modes this button only steps back through WebView history. In mode 4 it
                // may also step back, but it then always finishes with result code -111.
                if (x5WebView !=null && x5WebView.canGoBack()){
                    //返回上一页面
                    x5WebView.goBack();
                }

                if (mType == TYPE_PERSON_AUTHOR) {
                    //返回
                    setResult(-111);
                    finish();
                }
            }
        });

        main_ibtn_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 4 the activity finishes with CommonConst.AUTHOR_RESULT_CODE even if a
                // forward step was taken, so the launching screen receives the confirm code.
                if(x5WebView!=null && x5WebView.canGoForward()){
                    //前进
                    x5WebView.goForward();
                }

                if (mType == TYPE_PERSON_AUTHOR) {
                    //授权
                    setResult(CommonConst.AUTHOR_RESULT_CODE);
                    finish();
                }
            }
        });
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setRequestReturn(Object result) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * 初始化WebView
     */
    public void initWebView() {
        // The WebView fills the container. onDestroy later detaches it through getParent(), which
        // depends on this attachment.
        main_fl_web.addView(x5WebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The 0 to 100 range matches the progress values the chrome client reports;
        // onProgressChanged hides the bar at 100.
        main_pb.setMax(100);
        main_pb.setProgressDrawable(getResources().getDrawable(R.drawable.shape_webview_progressbar)); // 设置progressBar的进度样式
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //证书有误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of continuing it.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebLogger.log("shouldOverrideUrlLoading = " + url);
                return false;
            }
        });

        // WebView加载JS的能力增强
        x5WebView.addJavascriptInterface(new X5JavascriptInterface(), "question");

        x5WebView.setWebChromeClient(new WebChromeClient() {

            //js接收网页弹出框的内容
            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                WebLogger.log("onJsConfirm来了" + url);
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown again at the start of each load because the previous load hid
                // it at 100. For example, 30 shows a bar at 30% and 100 hides it.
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

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                WebLogger.log("openFileChooser 4:" + filePathCallback.toString());
                mUploadCallbackAboveL = filePathCallback;
                openFileChooseProcess();
                return true;
            }

            // These overloads share mUploadCallbackBelow and the same picker. The extra
            // accept-type and capture arguments are ignored.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                WebLogger.log("openFileChooser 2");
                mUploadCallbackBelow = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                WebLogger.log("openFileChooser 3");
                mUploadCallbackBelow = uploadMsg;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                WebLogger.log("openFileChooser 1");
                mUploadCallbackBelow = uploadMsg;
                openFileChooseProcess();
            }
        });

        // File access is allowed, but scripts loaded from file URLs may not read other files or
        // other origins. JavaScript, script-opened windows, multiple windows and pinch zoom
        // without on-screen controls are enabled. Pages are laid out with a wide viewport, and the
        // cache is bypassed so every load goes to the network.
        WebSettings webSettings = x5WebView.getSettings();
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置字符编码
        webSettings.setAllowContentAccess(true);// 是否可访问Content Provider的资源
        webSettings.setAllowFileAccessFromFileURLs(false);// 是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);// 是否允许通过file url加载的Javascript可以访问其他的源(包括http、https等源)
        //是否支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);

        //字体大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        //设置插件的加载模式
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);// 是否阻止加载网络图片  协议http or https
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(webSettings.getMixedContentMode());
        }
        // The page loads only after the clients, bridge and settings above are in place, so the
        // first page already uses them.
        x5WebView.loadUrl(mUrl);
        // 隐藏X5内核显示的"QQ浏览器"标识
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            // Runs on every layout pass of the window and hides only the first view whose text
            // matches. A label that appears later is caught on the next layout.
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView.size()>0){
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
        // createInstance must run before getInstance() can return the sync manager used here.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    public class X5JavascriptInterface {

        @JavascriptInterface
        public void over() {
        }

    }

    /**
     * Offers any openable file type under request code 100, the code onActivityResult matches. The
     * choice is routed to whichever upload callback is pending.
     */
    private void openFileChooseProcess() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 100);
    }

    private void takePhoto() {
        String SAVED_IMAGE_DIR_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        CharSequence date = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        String name = "IMG_" + date + ".jpg";

        File path = new File(SAVED_IMAGE_DIR_PATH);
        if (!path.exists()) {
            path.mkdir();
        }

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < 24) {
            imageUri = Uri.fromFile(new File(SAVED_IMAGE_DIR_PATH + name));
            captureIntent
                    .putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, new File(SAVED_IMAGE_DIR_PATH + name).getAbsolutePath());
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            captureIntent
                    .putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

        startActivityForResult(chooserIntent, 100);
    }

    // 5.0以上
    private void chooseAbove(int resultCode, Intent intent) {
        // Four outcomes are possible. On success a picked item's Uri is sent as a one-element
        // array, or null if the Intent has no data. A success without an Intent sends imageUri.
        // Any other result code sends an array holding Uri.EMPTY. The callback is cleared
        // afterwards so the next request can replace it.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (null != intent) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    for (Uri uri : results) {

                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{Uri.EMPTY});
        }
        mUploadCallbackAboveL = null;

    }

    // 5.0以下
    private void chooseBelow(int resultCode, Intent intent) {
        // Same outcomes as chooseAbove, but for the single-Uri callback: the picked Uri, null when
        // the Intent has no data, imageUri when no Intent came back, and Uri.EMPTY otherwise.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (null != intent) {
                Uri result = intent.getData();
                if (result != null) {
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(Uri.EMPTY);
        }

        // Clearing this lets onActivityResult's next check fall through to the array callback or
        // to the toast.
        mUploadCallbackBelow = null;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both pickers use request code 100. If neither callback is pending, the user only sees a
        // toast.
        switch (requestCode) {
            case 100:
                if (mUploadCallbackBelow != null) {
                    chooseBelow(resultCode, intent);
                } else if (mUploadCallbackAboveL != null) {
                    chooseAbove(resultCode, intent);
                } else {
                    Toast.makeText(this, "上传图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Asks the media scanner to index imageUri so a captured image can show up in the gallery. It
     * runs on every successful pick.
     */
    private void updatePhotos() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 软键盘等交互方式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 视图及逻辑
        setContentView(R.layout.act_public_x5webview);
        // The order matters: extras must be read before the buttons and title use them, and
        // initView must create the WebView before initData configures it.
        onIntent();
        initView();
        initBar();
        initData();
    }

    //获取intent的相关信息及值
    @Override
    public void onIntent() {
        // Missing extras leave the fields at their defaults, so mType is 0 and no special mode
        // applies.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTitle = extras.getString(KEY_TITLE);
            mType = extras.getInt(KEY_TYPE);
            mUrl = extras.getString(KEY_URL);
            mId = extras.getString(KEY_ID);
        }
        // Build.VERSION.SDK is a String that must be parsed. A parse failure only skips turning on
        // hardware acceleration.
        try {
            // API 11及以上开启硬件加速
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // initView always creates the WebView before this runs, so page setup happens on every
        // create.
        if (x5WebView != null) {
            //初始化webView
            initWebView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first walks WebView history. From API 16 the key is consumed after stepping back.
        // Below 16 it also reaches super, and with no history the activity handles back as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (x5WebView != null && x5WebView.canGoBack()) {
                x5WebView.goBack(); // goBack()表示返回WebView的上一页面
                if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 16) {
                    return true;
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    //释放WebView
    @Override
    public void onDestroy() {
        // Blanks the page and clears history before detaching and destroying the WebView. The
        // field is then nulled so later null checks skip it, and the presenter drops this view
        // last.
        if (x5WebView != null) {
            x5WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            x5WebView.clearHistory();
            ((ViewGroup) x5WebView.getParent()).removeView(x5WebView);
            x5WebView.destroy();
            x5WebView = null;
        }
        super.onDestroy();
        action.dropView();
    }

    //处理意图
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Ignored before the WebView exists or after onDestroy has cleared it. An intent without
        // data leaves the current page as it is.
        if (null == intent || null == x5WebView) return;
        if (null == intent.getData()) {
        } else {
            x5WebView.loadUrl(intent.getData().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and dropping in onDestroy keeps this screen attached to the presenter
        // from its first resume until it is destroyed.
        action.takeView(this);
        // The start time is taken on each resume in yyyyMMddHHmmss form, so time spent stopped,
        // before the next onResume, is not counted.
        mBrowseTime = TimeUtil.date2String(new Date(), "yyyyMMddHHmmss");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only mode 3 uploads. Every stop sends one record, so leaving and returning twice
        // produces two uploads with separate start and end times.
        if (mType == TYPE_STATISTICS_TIME) {
            mOutTime = TimeUtil.date2String(new Date(), "yyyyMMddHHmmss");
            action.uploadStatisticsTime(mId,mBrowseTime,mOutTime);
        }
    }
}
