/*
 * Turns keyboard visibility changes into events on the default RxBus2: RX_KEYBOADR_SHOW when the
 * keyboard opens and RX_KEYBOADR_HIDE when it closes.
 */
package com.yf.module_app_generaluser.ui.fragment.cash

import com.yf.module_basetool.event.RxBus2
import com.yf.module_basetool.event.bean.RxResultBean
import com.yf.module_basetool.utils.KeyBoardUtil

object KeyboardVisibilityListener : KeyBoardUtil.KeyBoardVisibilityListener {
    override fun OnKeyBoardVisibility(visible: Boolean) {
        if (visible){//打开
            RxBus2.getDefault().post(RxResultBean(RxBus2.RX_KEYBOADR_SHOW))
        }else{//关闭
            RxBus2.getDefault().post(RxResultBean(RxBus2.RX_KEYBOADR_HIDE))
        }
    }

}
