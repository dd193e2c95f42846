/*
 * Loads a customer's terminal information through the injected repository's api073 call and passes
 * the returned bean straight to the view.
 */
package mvp.app.user.contract.device;

import com.yf.module_basetool.data.source.UserRepository;

import javax.inject.Inject;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * The user's terminal: rates, fee, amounts (api073).
 */
public class MineDevicePresenter extends PresenterContract<MineDeviceView> {

    public final UserRepository mRepository;

    @Inject
    public MineDevicePresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void requestTerminalInfo(String logonType, String customerId) {
        // The order matters: api073 gets the logon type first and the customer id second, in one
        // array.
        request(mRepository.api073(new String[]{logonType, customerId}), bean -> mView.setRequestReturn(bean));
    }
}
