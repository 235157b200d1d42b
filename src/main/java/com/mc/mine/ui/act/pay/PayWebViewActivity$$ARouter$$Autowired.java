/*
 * Copies PayWebViewActivity's @Autowired fields from its launch Intent when ARouter injection runs
 * on that activity. Each field falls back to its current value when its extra is absent.
 * extraHeaders is parsed from a string extra through ARouter's SerializationService.
 */
package com.mc.mine.ui.act.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class PayWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject; it is null when no SerializationService is registered, and that
    // decides the branch below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayWebViewActivity substitute = (PayWebViewActivity)target;
    // String extras read the Bundle directly, so getExtras() is null-checked first; an absent key
    // returns the field's current value, e.g. title stays null.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    // The primitive getters take the current value as their default, so a missing payType leaves 0
    // on a fresh activity.
    substitute.payType = substitute.getIntent().getIntExtra("payType", substitute.payType);
    substitute.version = substitute.getIntent().getDoubleExtra("version", substitute.version);
    substitute.appPay = substitute.getIntent().getIntExtra("appPay", substitute.appPay);
    substitute.vipLevel = substitute.getIntent().getIntExtra("vipLevel", substitute.vipLevel);
    substitute.order_id = substitute.getIntent().getExtras() == null ? substitute.order_id : substitute.getIntent().getExtras().getString("order_id", substitute.order_id);
    substitute.gpt_type = substitute.getIntent().getIntExtra("gpt_type", substitute.gpt_type);
    if (null != serializationService) {
      // Parses the extraHeaders string into a Map<String, String>; the anonymous TypeWrapper
      // subclass keeps the generic type for the parser.
      substitute.extraHeaders = (Map<String, String>)serializationService.parseObject(substitute.getIntent().getStringExtra("extraHeaders"), new TypeWrapper<Map<String, String>>(){}.getType());
    } else {
      // Without the service, extraHeaders keeps its previous value (null on a fresh activity) and
      // only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'extraHeaders' in class 'PayWebViewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
