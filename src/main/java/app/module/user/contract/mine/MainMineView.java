/*
 * The mine tab's contract; its context is a FragmentActivity, not a plain Activity.
 */
package app.module.user.contract.mine;

import android.support.v4.app.FragmentActivity;

import com.yf.module_basetool.base.BaseView;

/**
 * The mine tab: its data (FragUserMineBean) arrives in setRequestReturn.
 */
public interface MainMineView extends BaseView<Object, Object> {
    FragmentActivity getContext();
}
