/*
 * Each method sends one repository request through the shared request helper and hands the answer
 * to the view. Where the parameters go as a string array, the array starts with the log-on type.
 */
package app.user.mvp.home.contract;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.utils.ToastTool;

import javax.inject.Inject;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * The user's credit cards (api063 type 2): list, delete (api064), validate and add one (SMS code
 * api002, then api070), and the personal information authorisation (api071).
 */
public class CreditCardPresenter extends PresenterContract<CreditCardView> {

    public final UserRepository mRepository;

    @Inject
    public CreditCardPresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void queryCreditCards(String logonType) {
        request(mRepository.api063(new String[]{logonType, "2"}), bean -> mView.setRequestReturn(bean));
    }

    public void deleteCreditCard(String logonType, String bankCardId) {
        request(mRepository.api064(new String[]{logonType, bankCardId}), bean -> {
            // Any HEAD code other than 000 shows the server's message as a toast, but
            // setRequestDeleteCard is still called, so the view must read the code itself.
            if (!"000".equals(bean.getHEAD().getCODE())) ToastTool.showToast(bean.getHEAD().getMSG());
            mView.setRequestDeleteCard(bean);
        });
    }

    public void updatePersonalAuthor(int agreementState) {
        // The answer is ignored and the view is told nothing.
        request(mRepository.api071(agreementState), bean -> { });
    }

    public void getPhoneCode(String phone, String logonType) {
        // The caller gives the log-on type here, where RegisterPresenter sends the repository's
        // client type.
        request(mRepository.api002(new String[]{phone, logonType}), bean -> mView.setRequestReturn(bean));
    }

    public void addCreditCard(String logonType, String cardNo, String phone, String code) {
        request(mRepository.api070(new String[]{logonType, cardNo, phone, code}), bean -> mView.setRequestReturn(bean));
    }
}
