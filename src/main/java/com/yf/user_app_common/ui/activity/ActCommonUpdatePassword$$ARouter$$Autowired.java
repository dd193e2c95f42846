/*
 * Copies the launching intent's "LOGON_TYPE" int extra into the activity's mLogonType when
 * injection runs, and also looks up a SerializationService.
 */
package com.yf.user_app_common.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActCommonUpdatePassword$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActCommonUpdatePassword substitute = (ActCommonUpdatePassword)target;
    // If the intent has no "LOGON_TYPE" extra, the field keeps the value it already had, so the
    // extra is optional.
    substitute.mLogonType = substitute.getIntent().getIntExtra("LOGON_TYPE", substitute.mLogonType);
  }
}
