/*
 * Loads the home tab's data for the view and refreshes the customer info saved with the local
 * login data. Home data goes straight to the view. Customer info never reaches the view; it only
 * updates the stored login record.
 */
package mvp.app.user.contract.home;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_bean.main.logon.CommonLogonBean;

import javax.inject.Inject;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * The home tab's data (api_050) and the customer's state (api_051), which is stored as the local
 * login data so that CheckUserState answers from the server's current state.
 */
public class HomePresenter extends PresenterContract<HomeView> {

    public final UserRepository mRepository;

    @Inject
    public HomePresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void requestHomeData(String type, String customerId) {
        request(mRepository.fetchHomeData(type, customerId), bean -> mView.setRequestReturn(bean));
    }

    public void requestCustomerInfo(String type, String customerId) {
        request(mRepository.fetchCustomerInfo(type, customerId), info -> {
            // This is a read, change and write-back. The stored login bean is fetched fresh, so
            // only its customer info is replaced and the rest of the saved login stays as it was.
            CommonLogonBean local = mRepository.getLocalLoginData();
            local.setCustomerInfo(info);
            mRepository.setLocalLoginData(local);
        });
    }
}
