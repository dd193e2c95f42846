package com.yf.user_app_common.ui.activity;

import b.a.a.a.d.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ActCommonUpdatePassword$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = a_2.b().a(SerializationService.class);
    ActCommonUpdatePassword substitute = (ActCommonUpdatePassword)target;
    // Without a LOGON_TYPE extra the field keeps its current value, which is 0 for a freshly
    // created activity.
    substitute.mLogonType = substitute.getIntent().getIntExtra("LOGON_TYPE", substitute.mLogonType);
  }
}
