/*
 * Declares the presenter contract bound to RequestView through BasePresenter.
 */
package app.user.contract

import com.yf.module_basetool.base.BasePresenter

interface RequestPresenter : BasePresenter<RequestView>
