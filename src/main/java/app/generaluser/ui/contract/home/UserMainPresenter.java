/*
 * Injectable presenter with no calls of its own, built empty, that only holds the view through
 * PresenterContract.
 */
package app.generaluser.ui.contract.home;

import javax.inject.Inject;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * The main screen's presenter: it only holds the view; the tabs load their own data.
 */
public class UserMainPresenter extends PresenterContract<UserMainView> {

    @Inject
    public UserMainPresenter() {
    }
}
