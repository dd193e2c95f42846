/*
 * Fills an ActUserMainHome's mLogonType from the LOGON_TYPE intent extra, after looking up
 * ARouter's SerializationService.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActUserMainHome$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActUserMainHome substitute = (ActUserMainHome)target;
    // The field's current value is passed as the default, so a missing extra leaves mLogonType
    // unchanged.
    substitute.mLogonType = substitute.getIntent().getIntExtra("LOGON_TYPE", substitute.mLogonType);
    
  }
}
