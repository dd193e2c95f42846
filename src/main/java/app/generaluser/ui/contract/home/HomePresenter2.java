package app.generaluser.ui.contract.home;

import javax.inject.Inject;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * The main screen's presenter: it only holds the view; the tabs load their own data.
 */
public class HomePresenter2 extends PresenterContract<HomeView2> {

    @Inject
    public HomePresenter2() {
    }
}
