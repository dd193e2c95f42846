/*
 * Loads the bank list with one repository call that takes no parameters, passed to
 * PresenterContract's request, whose consumer hands the answer to setRequestReturn.
 */
package app.user.common.presenter;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.user.common.contract.BankCardSourceAction;
import app.user.common.contract.BankCardSourceView;
import mvp.app.user.base.presenter.PresenterContract;

public class BankCardSourcePresenter extends PresenterContract<BankCardSourceView> implements BankCardSourceAction {

    public final UserRepository mRepository;

    @Inject
    public BankCardSourcePresenter(UserRepository repository) {
        mRepository = repository;
    }

    @Override
    public void requestBankList() {
        // Each call starts a new request; nothing is cached between calls.
        request(mRepository.api066(), bean -> mView.setRequestReturn(bean));
    }
}
