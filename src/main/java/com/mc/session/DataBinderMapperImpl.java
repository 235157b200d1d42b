/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then compared with the one tag string that layout expects, and the binding is created only when
 * they match. InnerLayoutIdLookup goes the other way, from tag to layout id, and InnerBrLookup
 * turns binding ids into names. collectDependencies lists the mappers of the libraries this module
 * builds on. The 17 constants, both tables and the switch must all list the same layouts, or that
 * layout resolves to null or 0.
 */
package com.mc.session;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.session.databinding.ActChatBindingImpl;
import com.mc.session.databinding.ActDebugBindingImpl;
import com.mc.session.databinding.ActHomeChatBindingImpl;
import com.mc.session.databinding.ActSearchBindingImpl;
import com.mc.session.databinding.ChatNoticeItemBindingImpl;
import com.mc.session.databinding.DialogLargeImageBindingImpl;
import com.mc.session.databinding.ItemHomeChatMsgBindingImpl;
import com.mc.session.databinding.RowReceivedMessageBindingImpl;
import com.mc.session.databinding.RowReceivedPictureBindingImpl;
import com.mc.session.databinding.RowReceivedVideoBindingImpl;
import com.mc.session.databinding.RowReceivedVoiceBindingImpl;
import com.mc.session.databinding.RowSendMessageBindingImpl;
import com.mc.session.databinding.RowSendPictureBindingImpl;
import com.mc.session.databinding.RowSendVideoBindingImpl;
import com.mc.session.databinding.RowSendVoiceBindingImpl;
import com.mc.session.databinding.RvItemSessionBindingImpl;
import com.mc.session.databinding.RvItemSessionTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean a
   * layout outside this module.
   */
  private static final int LAYOUT_ACTCHAT = 1;

  private static final int LAYOUT_ACTDEBUG = 2;

  private static final int LAYOUT_ACTHOMECHAT = 3;

  private static final int LAYOUT_ACTSEARCH = 4;

  private static final int LAYOUT_CHATNOTICEITEM = 5;

  private static final int LAYOUT_DIALOGLARGEIMAGE = 6;

  private static final int LAYOUT_ITEMHOMECHATMSG = 7;

  private static final int LAYOUT_ROWRECEIVEDMESSAGE = 8;

  private static final int LAYOUT_ROWRECEIVEDPICTURE = 9;

  private static final int LAYOUT_ROWRECEIVEDVIDEO = 10;

  private static final int LAYOUT_ROWRECEIVEDVOICE = 11;

  private static final int LAYOUT_ROWSENDMESSAGE = 12;

  private static final int LAYOUT_ROWSENDPICTURE = 13;

  private static final int LAYOUT_ROWSENDVIDEO = 14;

  private static final int LAYOUT_ROWSENDVOICE = 15;

  private static final int LAYOUT_RVITEMSESSION = 16;

  private static final int LAYOUT_RVITEMSESSIONTIME = 17;

  /**
   * Sized for the 17 layouts; it is filled once when the class loads and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are the resource ids from R.layout, and values are the local constants the switch
    // branches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_chat, LAYOUT_ACTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_debug, LAYOUT_ACTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_home_chat, LAYOUT_ACTHOMECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search, LAYOUT_ACTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_notice_item, LAYOUT_CHATNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_large_image, LAYOUT_DIALOGLARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_chat_msg, LAYOUT_ITEMHOMECHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_message, LAYOUT_ROWRECEIVEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_picture, LAYOUT_ROWRECEIVEDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_video, LAYOUT_ROWRECEIVEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_voice, LAYOUT_ROWRECEIVEDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_send_message, LAYOUT_ROWSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_send_picture, LAYOUT_ROWSENDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_send_video, LAYOUT_ROWSENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_send_voice, LAYOUT_ROWSENDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_session, LAYOUT_RVITEMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_session_time, LAYOUT_RVITEMSESSIONTIME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered reads back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not registered in this module go straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from a registered layout that carries no tag throws an exception instead of getting
      // null back.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; any other tag throws an IllegalArgumentException naming
      // the layout and the tag that was received.
      switch(localizedLayoutId) {
        // Example: R.layout.act_chat maps to 1, and a root view tagged layout/act_chat_0 yields an
        // ActChatBindingImpl over that view.
        case  LAYOUT_ACTCHAT: {
          if ("layout/act_chat_0".equals(tag)) {
            return new ActChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDEBUG: {
          if ("layout/act_debug_0".equals(tag)) {
            return new ActDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHOMECHAT: {
          if ("layout/act_home_chat_0".equals(tag)) {
            return new ActHomeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_home_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSEARCH: {
          if ("layout/act_search_0".equals(tag)) {
            return new ActSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATNOTICEITEM: {
          if ("layout/chat_notice_item_0".equals(tag)) {
            return new ChatNoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLARGEIMAGE: {
          if ("layout/dialog_large_image_0".equals(tag)) {
            return new DialogLargeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_large_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECHATMSG: {
          if ("layout/item_home_chat_msg_0".equals(tag)) {
            return new ItemHomeChatMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_chat_msg is invalid. Received: " + tag);
        }
        // Cases 8 to 15 cover the received and sent rows for messages, pictures, videos and voice,
        // with one binding class for each.
        case  LAYOUT_ROWRECEIVEDMESSAGE: {
          if ("layout/row_received_message_0".equals(tag)) {
            return new RowReceivedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDPICTURE: {
          if ("layout/row_received_picture_0".equals(tag)) {
            return new RowReceivedPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDVIDEO: {
          if ("layout/row_received_video_0".equals(tag)) {
            return new RowReceivedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDVOICE: {
          if ("layout/row_received_voice_0".equals(tag)) {
            return new RowReceivedVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDMESSAGE: {
          if ("layout/row_send_message_0".equals(tag)) {
            return new RowSendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_send_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDPICTURE: {
          if ("layout/row_send_picture_0".equals(tag)) {
            return new RowSendPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_send_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDVIDEO: {
          if ("layout/row_send_video_0".equals(tag)) {
            return new RowSendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_send_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENDVOICE: {
          if ("layout/row_send_voice_0".equals(tag)) {
            return new RowSendVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_send_voice is invalid. Received: " + tag);
        }
        // The last two cases, 16 and 17, are the session item rows; any new layout needs its own
        // case here as well as in both tables.
        case  LAYOUT_RVITEMSESSION: {
          if ("layout/rv_item_session_0".equals(tag)) {
            return new RvItemSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_session is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSESSIONTIME: {
          if ("layout/rv_item_session_time_0".equals(tag)) {
            return new RvItemSessionTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_session_time is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a binding that spans several root views; the tag is read from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even though no layout is handled here, a registered layout whose first view has no tag
      // still throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every registered layout falls through to null; none of this module's
      // layouts is bound from several views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, the value the other methods treat as no layout.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here loads its table on first use, so the table is built only
    // once a tag has to be resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as _all; any other id comes back as null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.mp.common module, listed so that its layouts are resolved too.
    result.add(new com.mp.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-id names; it is nested so the table is built only when convertBrIdToString
   * first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Matches BR._all, the only binding id this module declares.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; its 17 entries mirror INTERNAL_LAYOUT_ID_LOOKUP but
   * are keyed by tag instead of by layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each tag is the layout name between layout/ and _0, the same string the getDataBinder
      // cases compare against.
      sKeys.put("layout/act_chat_0", R.layout.act_chat);
      sKeys.put("layout/act_debug_0", R.layout.act_debug);
      sKeys.put("layout/act_home_chat_0", R.layout.act_home_chat);
      sKeys.put("layout/act_search_0", R.layout.act_search);
      sKeys.put("layout/chat_notice_item_0", R.layout.chat_notice_item);
      sKeys.put("layout/dialog_large_image_0", R.layout.dialog_large_image);
      sKeys.put("layout/item_home_chat_msg_0", R.layout.item_home_chat_msg);
      sKeys.put("layout/row_received_message_0", R.layout.row_received_message);
      sKeys.put("layout/row_received_picture_0", R.layout.row_received_picture);
      sKeys.put("layout/row_received_video_0", R.layout.row_received_video);
      sKeys.put("layout/row_received_voice_0", R.layout.row_received_voice);
      sKeys.put("layout/row_send_message_0", R.layout.row_send_message);
      sKeys.put("layout/row_send_picture_0", R.layout.row_send_picture);
      sKeys.put("layout/row_send_video_0", R.layout.row_send_video);
      sKeys.put("layout/row_send_voice_0", R.layout.row_send_voice);
      sKeys.put("layout/rv_item_session_0", R.layout.rv_item_session);
      sKeys.put("layout/rv_item_session_time_0", R.layout.rv_item_session_time);
    }
  }
}
