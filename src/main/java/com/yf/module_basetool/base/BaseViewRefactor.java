/*
 * View contract for loading, error and normal states, where an error can arrive as a message
 * string or as an integer code.
 */
package com.yf.module_basetool.base;

public interface BaseViewRefactor {
    void showLoading();
    void hideLoading();
    void showError(String error);
    void showError(int errorCode);
    void showErrorPage(String errorMessage);
    void showNormal();
}
