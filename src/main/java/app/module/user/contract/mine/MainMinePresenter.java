/*
 * Fetches the mine tab's data through PresenterContract's request, with a consumer that passes the
 * answer straight to the view's setRequestReturn.
 */
package app.module.user.contract.mine;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * The mine tab's data (api_053): name, phone, auth state, pending income.
 */
public class MainMinePresenter extends PresenterContract<MainMineView> {

    public final UserRepository mRepository;

    @Inject
    public MainMinePresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void loadMineData(String type, String customerId) {
        request(mRepository.fetchMineData(type, customerId), bean -> mView.setRequestReturn(bean));
    }
}
