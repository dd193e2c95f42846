/*
 * Runs the api068 request from UserRepository and passes its result to the attached RequestView.
 * requestDetail subscribes on the io scheduler, observes on the ui scheduler and hands the
 * subscription to addSubscribe. RequestObserver sends each value to setRequestReturn and each
 * error message to showError.
 */
package app.user.presenter

import app.user.contract.RequestPresenter
import app.user.contract.RequestView
import com.yf.module_basetool.base.AbstractPresenter
import com.yf.module_basetool.data.source.SchedulerProvider
import com.yf.module_basetool.data.source.UserRepository
import com.yf.module_basetool.http.request.BaseObserverRefactor

import javax.inject.Inject

class RequestPresenterImpl @Inject constructor(private val userRepository: UserRepository,
                                               private val schedulerProvider: SchedulerProvider) : AbstractPresenter<RequestView>(), RequestPresenter {

    fun requestDetail(vararg values: String) {
        mView?.let {
            // Skipped entirely when mView is null. The vararg values are spread into a fresh array
            // for api068.
            addSubscribe(userRepository.api068(arrayOf(*values)).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribeWith(RequestObserver(it, it)))
        }
    }

    private class RequestObserver internal constructor(private val view: RequestView, refactor: RequestView) : BaseObserverRefactor<Any, RequestView>(refactor) {

        override fun onError(e: Throwable) {
            view.showError(e.message)
        }

        override fun onNext(data: Any) {
            // Drops values that arrive after the subscription was disposed.
            if (isDisposed) return
            view.setRequestReturn(data)
        }
    }
}
