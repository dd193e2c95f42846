/*
 * ARouter injector for ActCommonBankCardAdd: inject fetches the serialization service, then casts
 * the target and reads the LOGON_TYPE int extra into mLogonType. If the extra is absent, the
 * field's current value is kept as the default. A target of any other class makes the cast throw.
 */
package com.yf.user_app_common.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActCommonBankCardAdd$$ARouter$$Autowired` : ISyringe {
  @JvmField var serializationService: SerializationService? = null

  override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActCommonBankCardAdd
        substitute.mLogonType = substitute.intent.getIntExtra("LOGON_TYPE",substitute.mLogonType)
    }
}
