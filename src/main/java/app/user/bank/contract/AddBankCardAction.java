/*
 * Contract for the add-card presenter; BankCardAddPresenter implements it and turns each call into
 * one request whose answer reaches AddBankCardView.
 */
package app.user.bank.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Adds a settlement card: checks the number (api067), sends the SMS code (api002) and binds the
 * card (api069).
 */
public interface AddBankCardAction extends BasePresenter<AddBankCardView> {
    void validateBankCard(String cardNo, String type);

    void getPhoneCode(String phone, String logonType);

    void bindBankCard(String logonType, String name, String cardNo, String phone, String code,
                      String payBankNo, String bankName, String bankLogUrl, String branchName);
}
