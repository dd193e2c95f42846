/*
 * Log-on screen callbacks added to BaseViewRefactor's loading and error calls; LogonPresenter
 * calls each of these three.
 */
package app.user.common.contract;

import com.yf.module_basetool.base.BaseViewRefactor;

/**
 * The log-on screen: logged on, privacy consent to ask for, a newer app version to offer.
 */
public interface LogonView extends BaseViewRefactor {
    void requestBack(String loginName);

    void showPolicy();

    void startUpdateVersion(String url, String updateInfo, boolean forceUpdate);
}
