/*
 * Copies QRCodePayActivity's four @Autowired numeric fields from its launch Intent, each keeping
 * its current value when the extra is absent. The keys match those that
 * QRCodePayActivity.startActivity writes.
 */
package com.mc.mine.ui.act.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QRCodePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QRCodePayActivity substitute = (QRCodePayActivity)target;
    // The primitive getters need no extras null check; they return the default, e.g. a missing
    // payType stays 0.
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
    substitute.vipLevel = substitute.getIntent().getIntExtra("vipLevel", substitute.vipLevel);
    substitute.version = substitute.getIntent().getDoubleExtra("version", substitute.version);
    substitute.appPay = substitute.getIntent().getIntExtra("appPay", substitute.appPay);
  }
}
