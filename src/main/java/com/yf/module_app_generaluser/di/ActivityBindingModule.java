/*
 * Declares the dagger-android wiring for the screens. Each @ContributesAndroidInjector method
 * makes Dagger generate a subcomponent and injector factory for that exact activity or fragment
 * class, which fills the screen's @Inject fields, such as its presenter, from the graph of the
 * component that installs this module. The two @Binds methods map presenter classes to the
 * contract interfaces that screens ask for. The class holds only abstract declarations;
 * AppComponent installs it, so the generated injectors can use every binding in the singleton
 * graph. A new screen that injects itself needs its own entry here, or injection fails at runtime
 * with no injector factory bound for that class.
 */
package com.yf.module_app_generaluser.di;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;
import com.yf.user_app_common.ui.activity.ActCommonNews;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;
import com.yf.user_app_common.ui.activity.ActCommonSetting;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;
import com.yf.user_app_common.ui.fragment.FragCommonNews;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_app_generaluser.ui.activity.mine.MyTermiDetailActivity;
import com.yf.user_app_common.ui.activity.ActCommonBankCard;
import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;
import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipBuy;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonLogon;
import com.yf.user_app_common.ui.activity.ActCommonRegister;
import com.yf.user_app_common.ui.activity.SelectBranchBankActivity;

import app.user.bank.contract.AddBankCardAction;
import app.user.bank.presenter.BankCardAddPresenter;
import app.user.common.contract.BankCardSourceAction;
import app.user.common.presenter.BankCardSourcePresenter;
import dagger.Binds;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * One injector per screen that Dagger injects.
 */
@Module
public abstract class ActivityBindingModule {

    /**
     * Injectors are keyed by exact class, so a subclass of a listed screen still needs its own
     * entry.
     */
    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();

    @ContributesAndroidInjector
    abstract ActUserMainHome actUserMainHome();

    /**
     * The fragments use these injectors through AndroidSupportInjectionModule, which the component
     * installs.
     */
    @ContributesAndroidInjector
    abstract FragUserMainHome fragUserMainHome();

    @ContributesAndroidInjector
    abstract FragUserMainMine fragUserMainMine();

    /**
     * The news list activity, its detail screen and the news fragment each get a separate
     * injector.
     */
    @ContributesAndroidInjector
    abstract ActCommonNews actCommonNews();

    @ContributesAndroidInjector
    abstract ActCommonNewsDetail actCommonNewsDetail();

    @ContributesAndroidInjector
    abstract FragCommonNews fragCommonNews();

    /**
     * The settings and change-password screens.
     */
    @ContributesAndroidInjector
    abstract ActCommonSetting actCommonSetting();

    @ContributesAndroidInjector
    abstract ActCommonUpdatePassword actCommonUpdatePassword();

    /**
     * The three identity-auth steps are separate classes, so each one needs its own entry.
     */
    @ContributesAndroidInjector
    abstract ActCommonAuth actCommonAuth();

    @ContributesAndroidInjector
    abstract ActCommonAuthNext actCommonAuthNext();

    @ContributesAndroidInjector
    abstract ActCommonAuthProgress actCommonAuthProgress();

    /**
     * The bank card list, add and source screens; the add and source presenters are bound to their
     * interfaces further down.
     */
    @ContributesAndroidInjector
    abstract ActCommonBankCard actCommonBankCard();

    @ContributesAndroidInjector
    abstract ActCommonBankCardAdd actCommonBankCardAdd();

    @ContributesAndroidInjector
    abstract ActCommonBankCardSource actCommonBankCardSource();

    /**
     * The branch bank picker.
     */
    @ContributesAndroidInjector
    abstract SelectBranchBankActivity selectBranchBankActivity();

    /**
     * The credit-card screens; ActUserCreditCardValidate receives its CreditCardPresenter through
     * this injector.
     */
    @ContributesAndroidInjector
    abstract ActUserCreditCard actUserCreditCard();

    @ContributesAndroidInjector
    abstract ActUserCreditCardValidate actUserCreditCardValidate();

    /**
     * The device binding screen and the user's device list and detail screens.
     */
    @ContributesAndroidInjector
    abstract ActUserBindingDevice actUserBindingDevice();

    @ContributesAndroidInjector
    abstract ActUserMineDevice actUserMineDevice();

    @ContributesAndroidInjector
    abstract MyTermiDetailActivity myTermiDetailActivity();

    @Binds
    abstract AddBankCardAction addBankCardAction(BankCardAddPresenter presenter);

    /**
     * Unscoped here, so whether screens share one presenter instance depends only on annotations
     * on the presenter class.
     */
    @Binds
    abstract BankCardSourceAction bankCardSourceAction(BankCardSourcePresenter presenter);

    /**
     * The VIP screens: overview, upgrade and purchase; ActUserMainVipUpdate gets its
     * VipUpdatePresenter through its entry.
     */
    @ContributesAndroidInjector
    abstract ActUserMainMyVip actUserMainMyVip();

    @ContributesAndroidInjector
    abstract ActUserMainVipUpdate actUserMainVipUpdate();

    @ContributesAndroidInjector
    abstract ActUserMainVipBuy actUserMainVipBuy();

    /**
     * The discount card screen, whose DiscountCardPresenter is injected through this entry.
     */
    @ContributesAndroidInjector
    abstract ActUserMainDiscountCard actUserMainDiscountCard();

    /**
     * The transaction record list and its detail screen.
     */
    @ContributesAndroidInjector
    abstract ActUserTransactionRecord actUserTransactionRecord();

    @ContributesAndroidInjector
    abstract ActUserTransactionRecordDetail actUserTransactionRecordDetail();

    /**
     * The login, forgot-password and register screens.
     */
    @ContributesAndroidInjector
    abstract ActCommonLogon actCommonLogon();

    @ContributesAndroidInjector
    abstract ActCommonForgetPassword actCommonForgetPassword();

    @ContributesAndroidInjector
    abstract ActCommonRegister actCommonRegister();

    /**
     * The cash fragment, listed last and registered the same way as the others.
     */
    @ContributesAndroidInjector
    abstract FragUserMainCash fragUserMainCash();
}
