/*
 * Lists, sets the default for and removes settlement cards, all through PresenterContract's
 * request; a removal chains into a fresh list load.
 */
package app.user.bank.presenter;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.utils.ToastTool;

import javax.inject.Inject;

import app.user.bank.contract.BankCardView;
import mvp.app.user.base.presenter.PresenterContract;

/**
 * The user's settlement cards (api063 type 1): list, make one the default (api065), remove one
 * (api064).
 */
public class BankCardPresenter extends PresenterContract<BankCardView> {

    public final UserRepository mRepository;

    @Inject
    public BankCardPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void queryBankCards(String logonType) {
        request(mRepository.api063(new String[]{logonType, "1"}), bean -> mView.setRequestReturn(bean));
    }

    public void setDefaultCard(String logonType, String bankCardId) {
        // The answer itself is dropped; the view only learns that the call finished.
        request(mRepository.api065(new String[]{logonType, bankCardId}), bean -> mView.setDefaultReturn());
    }

    public void removeCard(String logonType, String bankCardId) {
        request(mRepository.api064(new String[]{logonType, bankCardId}), bean -> {
            // Any answer code other than "000" shows its message; in every case the list is then
            // reloaded, so the view shows what the server now holds.
            if (!"000".equals(bean.getHEAD().getCODE())) ToastTool.showToast(bean.getHEAD().getMSG());
            queryBankCards(logonType);
        });
    }
}
