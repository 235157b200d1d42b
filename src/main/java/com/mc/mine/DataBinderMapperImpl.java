/*
 * Maps Android layout resource ids and root-view tags to binding classes for the 24 layouts of
 * this package, and hands back further mappers through collectDependencies. A layout id is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * root view's tag against the one string expected for that index and builds the matching binding,
 * throwing when the tag is missing or differs. getLayoutId goes the other way, from a tag string
 * back to the layout id, through InnerLayoutIdLookup. All tables are static, filled once, and the
 * lookup, the switch and the tag table must list the same layouts to agree.
 */
package com.mc.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.databinding.ActAboutBindingImpl;
import com.mc.mine.databinding.ActBindPhoneBindingImpl;
import com.mc.mine.databinding.ActBindVipBindingImpl;
import com.mc.mine.databinding.ActCusomerWebBindingImpl;
import com.mc.mine.databinding.ActCustomerBindingImpl;
import com.mc.mine.databinding.ActDeviceBindingImpl;
import com.mc.mine.databinding.ActLogOffBindingImpl;
import com.mc.mine.databinding.ActLoginBindingImpl;
import com.mc.mine.databinding.ActMineDebugBindingImpl;
import com.mc.mine.databinding.ActMyBindingImpl;
import com.mc.mine.databinding.ActMyOrderBindingImpl;
import com.mc.mine.databinding.ActPayWebviewBindingImpl;
import com.mc.mine.databinding.ActQrcodePayBindingImpl;
import com.mc.mine.databinding.ActRefundBindingImpl;
import com.mc.mine.databinding.ActSelfHelpBindingImpl;
import com.mc.mine.databinding.ActSuggestBindingImpl;
import com.mc.mine.databinding.ActUnbindDeviceBindingImpl;
import com.mc.mine.databinding.ActUpdateApkBindingImpl;
import com.mc.mine.databinding.FragOrderBindingImpl;
import com.mc.mine.databinding.FragPaymentBindingImpl;
import com.mc.mine.databinding.ItemCommonQuestionBindingImpl;
import com.mc.mine.databinding.ItemMenuUesBindingImpl;
import com.mc.mine.databinding.ItemOrderBindingImpl;
import com.mc.mine.databinding.ItemPaymentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper that answers binding requests for this package's layouts by layout
 * id or by tag, and returns null or 0 for layouts it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 24 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTABOUT = 1;

  private static final int LAYOUT_ACTBINDPHONE = 2;

  private static final int LAYOUT_ACTBINDVIP = 3;

  private static final int LAYOUT_ACTCUSOMERWEB = 4;

  private static final int LAYOUT_ACTCUSTOMER = 5;

  private static final int LAYOUT_ACTDEVICE = 6;

  private static final int LAYOUT_ACTLOGOFF = 7;

  private static final int LAYOUT_ACTLOGIN = 8;

  private static final int LAYOUT_ACTMINEDEBUG = 9;

  private static final int LAYOUT_ACTMY = 10;

  private static final int LAYOUT_ACTMYORDER = 11;

  private static final int LAYOUT_ACTPAYWEBVIEW = 12;

  private static final int LAYOUT_ACTQRCODEPAY = 13;

  private static final int LAYOUT_ACTREFUND = 14;

  private static final int LAYOUT_ACTSELFHELP = 15;

  private static final int LAYOUT_ACTSUGGEST = 16;

  private static final int LAYOUT_ACTUNBINDDEVICE = 17;

  private static final int LAYOUT_ACTUPDATEAPK = 18;

  private static final int LAYOUT_FRAGORDER = 19;

  private static final int LAYOUT_FRAGPAYMENT = 20;

  private static final int LAYOUT_ITEMCOMMONQUESTION = 21;

  private static final int LAYOUT_ITEMMENUUES = 22;

  private static final int LAYOUT_ITEMORDER = 23;

  private static final int LAYOUT_ITEMPAYMENT = 24;

  /**
   * Keys are R.layout ids and values are the local indices switched on in getDataBinder. The
   * initial capacity of 24 matches the 24 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs a resource id with its index. A layout added here also needs a case in the
    // switch and an entry in InnerLayoutIdLookup; without a case, getDataBinder falls through the
    // switch and returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about, LAYOUT_ACTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bind_phone, LAYOUT_ACTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bind_vip, LAYOUT_ACTBINDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_cusomer_web, LAYOUT_ACTCUSOMERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_customer, LAYOUT_ACTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_device, LAYOUT_ACTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_log_off, LAYOUT_ACTLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mine_debug, LAYOUT_ACTMINEDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my, LAYOUT_ACTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my_order, LAYOUT_ACTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pay_webview, LAYOUT_ACTPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_qrcode_pay, LAYOUT_ACTQRCODEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_refund, LAYOUT_ACTREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_self_help, LAYOUT_ACTSELFHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_suggest, LAYOUT_ACTSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_unbind_device, LAYOUT_ACTUNBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_update_apk, LAYOUT_ACTUPDATEAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_order, LAYOUT_FRAGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_payment, LAYOUT_FRAGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_question, LAYOUT_ITEMCOMMONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_ues, LAYOUT_ITEMMENUUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
  }

  /**
   * Builds the binding for a layout inflated into one root view. It first maps layoutId to a local
   * index, then validates the view's tag, and only then constructs the binding class chosen by
   * that index.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table, get yields 0, so the test below skips straight to returning
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant. For example, R.layout.act_about is
      // accepted only with the tag "layout/act_about_0"; any other value reaches that case's
      // throw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is an error, not a miss, so the caller gets an exception
        // rather than null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTABOUT: {
          // equals is called on the literal, so a tag that is not a String, or has another suffix,
          // simply fails the test instead of causing a cast error.
          if ("layout/act_about_0".equals(tag)) {
            return new ActAboutBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch such as "layout/act_about_1"
          // shows up directly in the exception.
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBINDPHONE: {
          if ("layout/act_bind_phone_0".equals(tag)) {
            return new ActBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBINDVIP: {
          if ("layout/act_bind_vip_0".equals(tag)) {
            return new ActBindVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_bind_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCUSOMERWEB: {
          if ("layout/act_cusomer_web_0".equals(tag)) {
            return new ActCusomerWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_cusomer_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCUSTOMER: {
          if ("layout/act_customer_0".equals(tag)) {
            return new ActCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDEVICE: {
          if ("layout/act_device_0".equals(tag)) {
            return new ActDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGOFF: {
          if ("layout/act_log_off_0".equals(tag)) {
            return new ActLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMINEDEBUG: {
          if ("layout/act_mine_debug_0".equals(tag)) {
            return new ActMineDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_mine_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMY: {
          if ("layout/act_my_0".equals(tag)) {
            return new ActMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMYORDER: {
          if ("layout/act_my_order_0".equals(tag)) {
            return new ActMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPAYWEBVIEW: {
          if ("layout/act_pay_webview_0".equals(tag)) {
            return new ActPayWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_pay_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTQRCODEPAY: {
          if ("layout/act_qrcode_pay_0".equals(tag)) {
            return new ActQrcodePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_qrcode_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREFUND: {
          if ("layout/act_refund_0".equals(tag)) {
            return new ActRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSELFHELP: {
          if ("layout/act_self_help_0".equals(tag)) {
            return new ActSelfHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_self_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSUGGEST: {
          if ("layout/act_suggest_0".equals(tag)) {
            return new ActSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUNBINDDEVICE: {
          if ("layout/act_unbind_device_0".equals(tag)) {
            return new ActUnbindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_unbind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTUPDATEAPK: {
          if ("layout/act_update_apk_0".equals(tag)) {
            return new ActUpdateApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_update_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGORDER: {
          if ("layout/frag_order_0".equals(tag)) {
            return new FragOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPAYMENT: {
          if ("layout/frag_payment_0".equals(tag)) {
            return new FragPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONQUESTION: {
          if ("layout/item_common_question_0".equals(tag)) {
            return new ItemCommonQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUUES: {
          if ("layout/item_menu_ues_0".equals(tag)) {
            return new ItemMenuUesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_ues is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENT: {
          if ("layout/item_payment_0".equals(tag)) {
            return new ItemPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the 24 cases
    // either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. A null or empty array yields
   * null before any lookup, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; tags on the remaining views play no part here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known id with a tagged first view therefore passes the tag
      // check and still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, with 0 meaning no match. For example,
   * "layout/act_login_0" gives R.layout.act_login, while "layout/act_login_1" or a null tag gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers the one-time static setup of InnerLayoutIdLookup on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown key, so the value is unboxed only after the null
    // check; otherwise an unknown tag would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. Only id 0, named "_all", is present, so
   * SparseArray.get gives null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call holding two other mappers. The caller can consult them for
   * layouts this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mp.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so it is built only when convertBrIdToString
   * first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, mapped to "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId. Each key is exactly the tag getDataBinder
   * accepts for the same layout, so the two must change together, or a tag could resolve to a
   * layout whose binding then rejects it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Every key ends in "_0", the only variant suffix that getDataBinder accepts.
      sKeys.put("layout/act_about_0", R.layout.act_about);
      sKeys.put("layout/act_bind_phone_0", R.layout.act_bind_phone);
      sKeys.put("layout/act_bind_vip_0", R.layout.act_bind_vip);
      sKeys.put("layout/act_cusomer_web_0", R.layout.act_cusomer_web);
      sKeys.put("layout/act_customer_0", R.layout.act_customer);
      sKeys.put("layout/act_device_0", R.layout.act_device);
      sKeys.put("layout/act_log_off_0", R.layout.act_log_off);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      sKeys.put("layout/act_mine_debug_0", R.layout.act_mine_debug);
      sKeys.put("layout/act_my_0", R.layout.act_my);
      sKeys.put("layout/act_my_order_0", R.layout.act_my_order);
      sKeys.put("layout/act_pay_webview_0", R.layout.act_pay_webview);
      sKeys.put("layout/act_qrcode_pay_0", R.layout.act_qrcode_pay);
      sKeys.put("layout/act_refund_0", R.layout.act_refund);
      sKeys.put("layout/act_self_help_0", R.layout.act_self_help);
      sKeys.put("layout/act_suggest_0", R.layout.act_suggest);
      sKeys.put("layout/act_unbind_device_0", R.layout.act_unbind_device);
      sKeys.put("layout/act_update_apk_0", R.layout.act_update_apk);
      sKeys.put("layout/frag_order_0", R.layout.frag_order);
      sKeys.put("layout/frag_payment_0", R.layout.frag_payment);
      sKeys.put("layout/item_common_question_0", R.layout.item_common_question);
      sKeys.put("layout/item_menu_ues_0", R.layout.item_menu_ues);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_payment_0", R.layout.item_payment);
    }
  }
}
