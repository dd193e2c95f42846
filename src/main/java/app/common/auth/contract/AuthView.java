/*
 * Declares what the auth presenter calls back on: the screen's Activity and, next to the answers,
 * a refusal channel that carries text only.
 */
package app.common.auth.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * The real-name auth screens: an uploaded ID card side (AuthUploadIDCardBean) or the submitted
 * auth (AuthBean) arrives in setRequestReturn, a refusal's message in setError.
 */
public interface AuthView extends BaseView<Object, Object> {
    Activity getContext();

    void setError(String message);
}
