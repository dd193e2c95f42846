package com.yf.user_app_common.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActCommonLogon$$ARouter$$Autowired` : ISyringe {
   @JvmField var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActCommonLogon
        // When LOGON_TYPE is missing, the current mLogonType (0 unless already set) is kept.
        substitute.mLogonType = substitute.intent.getIntExtra("LOGON_TYPE",substitute.mLogonType)
    }
}
