/*
 * Sends the VIP purchase as one call, passing amount, order id, customer and device info through
 * in that order; ContractPresenter.request hands the answer to the view and shows a failure as a
 * toast.
 */
package app.generaluser.ui.contract.home;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.mvp.user.presenter.base.ContractPresenter;

/**
 * Buys the VIP order; the server answers once the order is paid, else with its message.
 */
public class VipBuyPresenter extends ContractPresenter {

    public final UserRepository mRepository;

    @Inject
    public VipBuyPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void buyVip(String money, String orderId, String customerId, String deviceInfo) {
        request(mRepository.buyVip(money, orderId, customerId, deviceInfo));
    }
}
