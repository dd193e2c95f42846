/*
 * Loads a customer's transaction records through ContractPresenter.request, which hands the answer
 * to the view and shows a failure as a toast.
 */
package app.mvp.user.contract.record;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import app.mvp.user.presenter.base.ContractPresenter;

/**
 * The user's transaction records.
 */
public class TransactionRecordPresenter extends ContractPresenter {

    public final UserRepository mRepository;

    @Inject
    public TransactionRecordPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void requestRecords(String customerId) {
        request(mRepository.requestTransactionRecords(customerId));
    }
}
