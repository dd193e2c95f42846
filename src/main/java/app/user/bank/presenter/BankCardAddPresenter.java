/*
 * Carries out the add-card steps. Each method packs its arguments, in parameter order, into the
 * String array the repository call takes, then hands it to PresenterContract's request with a
 * consumer that picks the view callback.
 */
package app.user.bank.presenter;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.user.bank.contract.AddBankCardAction;
import app.user.bank.contract.AddBankCardView;
import mvp.app.user.base.presenter.PresenterContract;

public class BankCardAddPresenter extends PresenterContract<AddBankCardView> implements AddBankCardAction {

    public final UserRepository mRepository;

    @Inject
    public BankCardAddPresenter(UserRepository repository) {
        mRepository = repository;
    }

    @Override
    public void validateBankCard(String cardNo, String type) {
        request(mRepository.api067(new String[]{cardNo, type}), bean -> mView.setRequestReturn(bean));
    }

    @Override
    public void getPhoneCode(String phone, String logonType) {
        // The code answer goes to setCodeReturn, the only call here that does not use
        // setRequestReturn.
        request(mRepository.api002(new String[]{phone, logonType}), bean -> mView.setCodeReturn(bean));
    }

    @Override
    public void bindBankCard(String logonType, String name, String cardNo, String phone, String code,
                             String payBankNo, String bankName, String bankLogUrl, String branchName) {
        // All nine arguments go into the array in the order the method declares them.
        request(mRepository.api069(new String[]{logonType, name, cardNo, phone, code, payBankNo, bankName, bankLogUrl, branchName}),
                bean -> mView.setRequestReturn(bean));
    }
}
