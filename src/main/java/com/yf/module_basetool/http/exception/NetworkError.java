/*
 * Turns a failed request's Throwable into user feedback. RetrofitException converts it to a code
 * and a message, which are logged and shown as a short toast. The not-logged-on code also routes
 * to the logon page.
 */
package com.yf.module_basetool.http.exception;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.utils.SPTool;

import timber.log.Timber;

public class NetworkError {
    public static void error(Context context, Throwable e) {
        RetrofitException.ResponseThrowable throwable = RetrofitException.retrofitException(e);
        Timber.d("code = " + throwable.code + " ==> " + throwable.message);
        // Switching on a String compares with equals, so a null code throws NullPointerException
        // here.
        switch (throwable.code) {
            case HttpStatusCode.CODE_NOT_LOGON:
                Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show();
                // LOGON_TYPE from preferences defaults to 1 when absent; any other stored value,
                // such as 3, opens the logon page with type 2.
                if (SPTool.getInt(context, "LOGON_TYPE", 1) == 1) {
                    ARouter.getInstance().build("/common/ActCommonLogon")
                            .withTransition(android.R.anim.slide_out_right, android.R.anim.slide_in_left)
                            .withInt("LOGON_TYPE", 1)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/common/ActCommonLogon")//登录页
                            .withTransition(android.R.anim.slide_out_right, android.R.anim.slide_in_left)
                            .withInt("LOGON_TYPE", 2)
                            .navigation();
                }
                break;
            // These listed codes get the same toast as the default branch, with no extra handling.
            case "1000":
            case "1001":
            case "1002":
            case "1003":
            case "1005":
                Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
