/*
 * Loads a customer's discount cards and the records of their use.
 */
package app.generaluser.ui.contract.home;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.mvp.user.presenter.base.ContractPresenter;

/**
 * The user's discount cards and the records of their use.
 */
public class DiscountCardPresenter extends ContractPresenter {

    public final UserRepository mRepository;

    @Inject
    public DiscountCardPresenter(UserRepository repository) {
        mRepository = repository;
    }

    /**
     * Starts two independent calls, so the view gets two separate answers through
     * setRequestReturn, in whichever order the server replies.
     */
    public void requestCards(String customerId) {
        request(mRepository.requestDiscountCards(customerId));
        request(mRepository.requestDiscountRecords(customerId));
    }
}
