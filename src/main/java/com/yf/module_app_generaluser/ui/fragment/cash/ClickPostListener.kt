/*
 * Posts an RX_CLICK_POST event on the default RxBus2 for any click, whichever view was clicked.
 */
package com.yf.module_app_generaluser.ui.fragment.cash

import android.view.View

import com.yf.module_basetool.event.RxBus2
import com.yf.module_basetool.event.bean.RxResultBean

object ClickPostListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RxBus2.getDefault().post(RxResultBean(RxBus2.RX_CLICK_POST))
    }
}
