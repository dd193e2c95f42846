/*
 * Presenter contract for the bank list, implemented by BankCardSourcePresenter.
 */
package app.user.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Loads the banks a settlement card can belong to (api066).
 */
public interface BankCardSourceAction extends BasePresenter<BankCardSourceView> {
    void requestBankList();
}
