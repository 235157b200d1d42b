/*
 * Resolves this module's five data-binding layouts to their binding classes. getDataBinder turns
 * an R.layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag string, and only then constructs the matching Impl. getLayoutId runs the other way,
 * from tag string to R.layout id, through InnerLayoutIdLookup. Layouts it does not know yield null
 * or 0, and collectDependencies supplies the mappers of other modules for the rest.
 */
package com.zalnorex.chatbot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnorex.chatbot.databinding.ActAdxSplashBindingImpl;
import com.zalnorex.chatbot.databinding.ActLauncherBindingImpl;
import com.zalnorex.chatbot.databinding.ActMediagptBindingImpl;
import com.zalnorex.chatbot.databinding.RvItemVoiceSessionBindingImpl;
import com.zalnorex.chatbot.databinding.RvItemVoiceSessionTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTADXSPLASH = 1;

  private static final int LAYOUT_ACTLAUNCHER = 2;

  private static final int LAYOUT_ACTMEDIAGPT = 3;

  private static final int LAYOUT_RVITEMVOICESESSION = 4;

  private static final int LAYOUT_RVITEMVOICESESSIONTIME = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not one of these five.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_adx_splash, LAYOUT_ACTADXSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_launcher, LAYOUT_ACTLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_mediagpt, LAYOUT_ACTMEDIAGPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_voice_session, LAYOUT_RVITEMVOICESESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_voice_session_time, LAYOUT_RVITEMVOICESESSIONTIME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root names the layout; a root without one cannot be matched, so
      // the method throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTADXSPLASH: {
          // Only the exact tag string is accepted; an act_adx_splash id whose root carries another
          // tag throws below instead of returning null.
          if ("layout/act_adx_splash_0".equals(tag)) {
            return new ActAdxSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_adx_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLAUNCHER: {
          if ("layout/act_launcher_0".equals(tag)) {
            return new ActLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMEDIAGPT: {
          if ("layout/act_mediagpt_0".equals(tag)) {
            return new ActMediagptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_mediagpt is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMVOICESESSION: {
          if ("layout/rv_item_voice_session_0".equals(tag)) {
            return new RvItemVoiceSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_voice_session is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMVOICESESSIONTIME: {
          if ("layout/rv_item_voice_session_time_0".equals(tag)) {
            return new RvItemVoiceSessionTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_voice_session_time is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids give null, which lets the caller try other mappers, such as those from
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the five layouts is built here: a known id with a tagged first view still returns
    // null, and an untagged one throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, returned in the order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mc.mine.DataBinderMapperImpl());
    result.add(new com.mc.session.DataBinderMapperImpl());
    result.add(new com.mp.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM builds its table the first time sKeys is read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys must match the tag strings tested in getDataBinder, so a tag resolved here is also
      // accepted there.
      sKeys.put("layout/act_adx_splash_0", R.layout.act_adx_splash);
      sKeys.put("layout/act_launcher_0", R.layout.act_launcher);
      sKeys.put("layout/act_mediagpt_0", R.layout.act_mediagpt);
      sKeys.put("layout/rv_item_voice_session_0", R.layout.rv_item_voice_session);
      sKeys.put("layout/rv_item_voice_session_time_0", R.layout.rv_item_voice_session_time);
    }
  }
}
