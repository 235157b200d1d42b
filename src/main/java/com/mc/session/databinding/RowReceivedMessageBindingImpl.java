/*
 * Connects the received-message row's views to its binding: the static table assigns each id a
 * slot, and mapBindings fills an array with the root in slot 0. The private constructor casts each
 * slot to its field type for the base class, then tags the root with this binding and marks it
 * dirty. The dirty-flag field is read and written under the instance lock, and no method here sets
 * any view content.
 */
package com.mc.session.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public class RowReceivedMessageBindingImpl extends RowReceivedMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timestamp, 1);
        sViewsWithIds.put(R.id.ll_item, 2);
        sViewsWithIds.put(R.id.id_icon, 3);
        sViewsWithIds.put(R.id.id_name, 4);
        sViewsWithIds.put(R.id.bubble, 5);
        sViewsWithIds.put(R.id.img_progress, 6);
        sViewsWithIds.put(R.id.tv_chatcontent, 7);
        sViewsWithIds.put(R.id.labels, 8);
        sViewsWithIds.put(R.id.id_mp3_ll, 9);
        sViewsWithIds.put(R.id.id_mp3, 10);
        sViewsWithIds.put(R.id.img_progress_paly, 11);
        sViewsWithIds.put(R.id.pag_view, 12);
        sViewsWithIds.put(R.id.id_retry, 13);
        sViewsWithIds.put(R.id.id_search, 14);
        sViewsWithIds.put(R.id.id_more, 15);
    }

    public RowReceivedMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RowReceivedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order: bubble comes
        // first and gets slot 5 because R.id.bubble was put at 5, and rlBubbleOut gets slot 0, the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.donkingliang.labels.LabelsView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (org.libpag.PAGImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The root has no field of its own here because it is rlBubbleOut, so its tag is cleared
        // through that field before setRootTag stores this binding on it.
        this.rlBubbleOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at first; instance initializers run after the super call, so invalidateAll in the
     * constructor then lowers it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
