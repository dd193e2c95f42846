/*
 * Passes the SN and the customer id, in that order, to the bind request through the shared request
 * helper. It then records the bound state before handing the answer to the view.
 */
package app.user.mvp.home.contract;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.utils.SPTool;

import javax.inject.Inject;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * Binds a terminal by its SN (api072); a bound terminal is kept as the device state that
 * CheckUserState reads (SP_BIND_DEVICE_STATUS 1).
 */
public class BindingDevicePresenter extends PresenterContract<BindingDeviceView> {

    public final UserRepository mRepository;

    @Inject
    public BindingDevicePresenter(UserRepository repository) {
        mRepository = repository;
    }

    public void bindDevice(String sn, String customerId) {
        request(mRepository.api072(new String[]{sn, customerId}), bean -> {
            // Written through the view's context before setRequestReturn is called, so the state
            // is stored first.
            SPTool.put(mView.getContext(), "SP_BIND_DEVICE_STATUS", 1);
            mView.setRequestReturn(bean);
        });
    }
}
