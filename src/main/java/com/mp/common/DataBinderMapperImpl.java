/*
 * Maps this module's six data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local constant from 1 to 6. The root view's tag must then match the expected
 * "layout/<name>_0" string before the matching binding class is built. getLayoutId does the
 * reverse lookup from tag to resource id, and collectDependencies adds the base adapters mapper so
 * its layouts are also resolved.
 */
package com.mp.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mp.common.databinding.ActWebviewBindingImpl;
import com.mp.common.databinding.DialogUpdataBindingImpl;
import com.mp.common.databinding.ItemBuyVip35BindingImpl;
import com.mp.common.databinding.ItemBuyVip40BindingImpl;
import com.mp.common.databinding.ItemBuyVipUpBindingImpl;
import com.mp.common.databinding.ItemBuyVipVoiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 therefore means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTWEBVIEW = 1;

  private static final int LAYOUT_DIALOGUPDATA = 2;

  private static final int LAYOUT_ITEMBUYVIP35 = 3;

  private static final int LAYOUT_ITEMBUYVIP40 = 4;

  private static final int LAYOUT_ITEMBUYVIPUP = 5;

  private static final int LAYOUT_ITEMBUYVIPVOICE = 6;

  /**
   * Sized for the six layouts registered below; it is filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_webview, LAYOUT_ACTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_updata, LAYOUT_DIALOGUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip_3_5, LAYOUT_ITEMBUYVIP35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip_4_0, LAYOUT_ITEMBUYVIP40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip_up, LAYOUT_ITEMBUYVIPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip_voice, LAYOUT_ITEMBUYVIPVOICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0, so the method returns null and other mappers can try the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched, so it fails at once instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTWEBVIEW: {
          // Example: act_webview with tag "layout/act_webview_0" returns an ActWebviewBindingImpl;
          // any other tag throws with the received value in the message.
          if ("layout/act_webview_0".equals(tag)) {
            return new ActWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATA: {
          if ("layout/dialog_updata_0".equals(tag)) {
            return new DialogUpdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_updata is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP35: {
          if ("layout/item_buy_vip_3_5_0".equals(tag)) {
            return new ItemBuyVip35BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_3_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP40: {
          if ("layout/item_buy_vip_4_0_0".equals(tag)) {
            return new ItemBuyVip40BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_4_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIPUP: {
          if ("layout/item_buy_vip_up_0".equals(tag)) {
            return new ItemBuyVipUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIPVOICE: {
          if ("layout/item_buy_vip_voice_0".equals(tag)) {
            return new ItemBuyVipVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_voice is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No layout here has a case, so a tagged known layout
    // still ends up returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, meaning not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; SparseArray.get gives null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the data-binding runtime also consult the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes load their tables on first use, the first time a name or tag lookup is made.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: keys are the same tag strings getDataBinder compares
     * against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/act_webview_0", R.layout.act_webview);
      sKeys.put("layout/dialog_updata_0", R.layout.dialog_updata);
      sKeys.put("layout/item_buy_vip_3_5_0", R.layout.item_buy_vip_3_5);
      sKeys.put("layout/item_buy_vip_4_0_0", R.layout.item_buy_vip_4_0);
      sKeys.put("layout/item_buy_vip_up_0", R.layout.item_buy_vip_up);
      sKeys.put("layout/item_buy_vip_voice_0", R.layout.item_buy_vip_voice);
    }
  }
}
