package app.generaluser.ui.contract.home;

import com.yf.module_basetool.base.BasePresenter;

import javax.inject.Inject;

/**
 * The main screen's presenter: it only holds the view; the tabs load their own data.
 */
public class HomePresenter2 implements BasePresenter<HomeView2> {

    public HomeView2 mView;

    @Inject
    public HomePresenter2() {
    }

    @Override
    public void takeView(HomeView2 view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }
}
