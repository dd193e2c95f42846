/*
 * Runs every call through IoToMain and tracks it with addSubscribe, so dropView cancels it while
 * also clearing mView. The card info call and the two order calls go through the private request,
 * which forwards answers to the view. The status and pay-result uploads do nothing on success and
 * only show a failure as a toast.
 */
package app.module.user.cash.contract;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.SchedulersCompat;

import javax.inject.Inject;

import app.module.user.base.contract.BaseUserPresenter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Cash collection: the settlement card and limits (api_057), the order for an amount, a normal
 * one (api_058) or the terminal's activation (api_059), and what became of its payment: the
 * status of a failed or cancelled one (api_060) and the pay SDK's answer (api_061).
 */
public class CashPresenter extends BaseUserPresenter implements BasePresenter<CashContractView<Object>> {

    public CashContractView<Object> mView;

    @Inject
    public CashPresenter(UserRepository repository) {
        super(repository);
    }

    @Override
    public void takeView(CashContractView<Object> view) {
        mView = view;
    }

    @Override
    public void dropView() {
        // Clearing the subscriptions together with nulling mView means pending answers are
        // dropped, not delivered.
        super.dropView();
        mView = null;
    }

    public void requestCashBankMsg(String type, String customerId) {
        // false: a failed card lookup only shows a toast; requestFailBack is not called.
        request(mRepository.fetchCashBankMsg(type, customerId), false);
    }

    public void createOrder(String customerId, String amount, String longitude, String latitude, String orderType, String couponId, String insurance) {
        // true: a failed order also calls requestFailBack after the toast.
        request(mRepository.createOrder(customerId, amount, longitude, latitude, orderType, couponId, insurance), true);
    }

    public void createActivationOrder(String customerId, String amount, String longitude, String latitude, String orderType, String couponId) {
        // Same path as createOrder, without the insurance argument; a failure also calls
        // requestFailBack.
        request(mRepository.createActivationOrder(customerId, amount, longitude, latitude, orderType, couponId), true);
    }

    public void updateOrderStatus(String customerId, String sysOrderId, String payMode, String status) {
        // Success is ignored; only a failure is reported, as a toast.
        addSubscribe(mRepository.updateOrderStatus(customerId, sysOrderId, payMode, status)
                .compose(SchedulersCompat.<Object>IoToMain())
                .subscribe(ignored -> { }, this::showError));
    }

    public void uploadPayResult(String sysOrderId, String code, String msg, String address) {
        addSubscribe(mRepository.uploadPayResult(sysOrderId, code, msg, address)
                .compose(SchedulersCompat.<Object>IoToMain())
                .subscribe(ignored -> { }, this::showError));
    }

    /** The answer goes to the view; a failed order also clears the view's amount. */
    private <T> void request(Observable<T> call, boolean order) {
        addSubscribe(call.compose(SchedulersCompat.<T>IoToMain())
                .subscribe((Consumer<T>) bean -> {
                    // mView is null once dropView has run, and an answer arriving then is dropped.
                    if (mView != null) mView.setRequestReturn(bean);
                }, e -> {
                    showError(e);
                    if (order && mView != null) mView.requestFailBack();
                }));
    }
}
