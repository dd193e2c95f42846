/*
 * Callbacks for the register and forget-password screens, added to BaseViewRefactor's; neither
 * carries data.
 */
package app.user.common.contract;

import com.yf.module_basetool.base.BaseViewRefactor;

/**
 * Register and forget-password screens: the SMS code was sent; the account was saved.
 */
public interface RegisterView extends BaseViewRefactor {
    void setCodeReturn();

    void requestBack();
}
