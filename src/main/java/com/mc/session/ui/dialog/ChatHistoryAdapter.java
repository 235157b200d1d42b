/*
 * Binds a flat list of HistoryBean rows to two layouts: date header rows and session rows. The row
 * kind is decided per position from the item's time text. A non-empty time makes a header and an
 * empty one makes a session, so callers must give session rows an empty time. Session rows take
 * their icon and fallback subtitle from the flags of the wrapped SessionBean and from texts in
 * ConfigBiz.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.mc.session.R;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.HistoryBean;
import com.mc.session.databinding.RvItemSessionBinding;
import com.mc.session.databinding.RvItemSessionTimeBinding;
import com.mp.common.biz.ConfigBiz;

import java.util.List;

public class ChatHistoryAdapter extends BaseMultiItemAdapter<HistoryBean> {

    private int from;

    private static final int TIME_TYPE = 10;
    private static final int SESSION_TYPE = 11;

    public ChatHistoryAdapter(List<? extends HistoryBean> list, int from) {
        super(list);
        this.from = from;

        // Header rows only show their time text. They report full span, which matters when the
        // adapter is used with a span-based layout manager.
        addItemType(TIME_TYPE, new OnMultiItemAdapterListener<HistoryBean, TimeVH>() {
            @Override
            public TimeVH onCreate(Context context, ViewGroup parent, int viewType) {
                RvItemSessionTimeBinding inflate = RvItemSessionTimeBinding.inflate(LayoutInflater.from(context), parent, false);
                return new TimeVH(inflate);
            }

            @Override
            public void onBind(TimeVH vh, int position, HistoryBean item) {
                if (item == null) return;
                vh.viewBinding.idSessionTime.setText(item.getTime());
            }

            @Override
            public boolean isFullSpanItem(int itemType) {
                return true;
            }
        }).addItemType(SESSION_TYPE, new OnMultiItemAdapterListener<HistoryBean, ItemVH>() {

            @Override
            public ItemVH onCreate(Context context, ViewGroup parent, int viewType) {
                RvItemSessionBinding inflate = RvItemSessionBinding.inflate(LayoutInflater.from(context), parent, false);
                return new ItemVH(inflate);
            }

            @Override
            public void onBind(ItemVH vh, int position, HistoryBean item) {
                if (item == null) return;
                vh.viewBinding.idSessionName.setText(item.getTitle());

                // This initial value is replaced in every branch below. The chosen text is used
                // only as the fallback subtitle when the item has no describe text.
                String msg = ConfigBiz.get().welcome35Txt();
                // Branches are checked in order, so the voice flag wins over the text/image flags,
                // which win over the version. For example, a bean that is both voice and GPT40
                // gets the voice icon and openVoiceTxt. getBean() is dereferenced without a check,
                // so session rows need a non-null bean.
                if (item.getBean().getVoice() == ChatType.voice.YES_VOICE.getType()) {
                    vh.viewBinding.idGptIcon.setImageResource(R.drawable.ic_media_act);
                    msg = ConfigBiz.get().openVoiceTxt();
                } else if (item.getBean().getTxtToImg() == ChatType.interactivity.TXT_TO_IMG.getType()) {
                    vh.viewBinding.idGptIcon.setImageResource(R.drawable.icon_home_txt_to_img);
                    msg = ConfigBiz.get().welcome35Txt();
                } else if (item.getBean().getTxtToImg() == ChatType.interactivity.IMG_TO_TXT.getType()) {
                    vh.viewBinding.idGptIcon.setImageResource(R.drawable.icon_home_img_to_txt);
                    msg = ConfigBiz.get().welcome35Txt();
                } else if (item.getBean().getVersion() == ChatType.version.GPT40.getType()) {
                    vh.viewBinding.idGptIcon.setImageResource(R.drawable.ic_start_act);
                    msg = ConfigBiz.get().welcome40Txt();
                } else {
                    vh.viewBinding.idGptIcon.setImageResource(R.drawable.ic_flash_act);
                    msg = ConfigBiz.get().welcome35Txt();
                }

                // An empty or null describe falls back to the welcome text chosen above.
                vh.viewBinding.idSessionDescribe.setText(TextUtils.isEmpty(item.getDescribe()) ? msg : item.getDescribe());

            }
        });

        // For example, a row whose time holds a date string is TIME_TYPE, while a row whose time
        // is "" or null is SESSION_TYPE.
        onItemViewType((position, items) -> TextUtils.isEmpty(items.get(position).getTime()) ? SESSION_TYPE : TIME_TYPE);

    }


    /**
     * Holds the session row binding so onBind can reach its views directly.
     */
    public static final class ItemVH extends RecyclerView.ViewHolder {
        private final RvItemSessionBinding viewBinding;

        public RvItemSessionBinding getViewBinding() {
            return viewBinding;
        }

        public ItemVH(RvItemSessionBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    /**
     * Holds the binding for the date header row.
     */
    public static final class TimeVH extends RecyclerView.ViewHolder {
        private final RvItemSessionTimeBinding viewBinding;

        public RvItemSessionTimeBinding getViewBinding() {
            return viewBinding;
        }

        public TimeVH(RvItemSessionTimeBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
