/*
 * Fills ChatActivity's sBean field from the launching Intent. The "sBean" string extra is parsed
 * into a SessionBean by ARouter's SerializationService. If no such service is registered, an error
 * is logged and sBean is left as it was.
 */
package com.mc.session.ui.act.chat;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mp.common.db.bean.SessionBean;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so a service registered later is still
    // picked up.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    if (null != serializationService) {
      substitute.sBean = serializationService.parseObject(substitute.getIntent().getStringExtra("sBean"), new TypeWrapper<SessionBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'sBean' in class 'ChatActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
