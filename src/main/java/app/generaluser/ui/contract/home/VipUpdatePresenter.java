/*
 * Opens a VIP order for a customer through ContractPresenter.request, which passes the answer to
 * the view and shows a failure as a toast; the amount reaches the repository as the string it was
 * given, unconverted.
 */
package app.generaluser.ui.contract.home;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.mvp.user.presenter.base.ContractPresenter;

/**
 * The upgrade offer: opens a VIP order for the chosen amount (fen).
 */
public class VipUpdatePresenter extends ContractPresenter {

    public final UserRepository mRepository;

    @Inject
    public VipUpdatePresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void createVipOrder(String amount, String customerId) {
        request(mRepository.createVipOrder(amount, customerId));
    }
}
