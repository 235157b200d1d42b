/*
 * Concrete binding for a layout whose root is a LinearLayout. mapBindings fills a 34-slot array
 * using the 33 id-to-slot entries of sViewsWithIds, and the private constructor casts each slot to
 * its widget type and passes them to ActHomeChatBinding. There are no variables or observed
 * fields, so the only state is mDirtyFlags. invalidateAll sets it to 1, executeBindings clears it,
 * and hasPendingBindings reads it, all under the instance lock.
 */
package com.mc.session.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public class ActHomeChatBindingImpl extends ActHomeChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 33. Adding an id needs the next slot, a larger
        // size in mapBindings and a matching argument in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.ivUser, 2);
        sViewsWithIds.put(R.id.ivHistory, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.svLeft35, 5);
        sViewsWithIds.put(R.id.id_iv_3_ic, 6);
        sViewsWithIds.put(R.id.svRight40, 7);
        sViewsWithIds.put(R.id.id_iv_4_ic, 8);
        sViewsWithIds.put(R.id.svMedia, 9);
        sViewsWithIds.put(R.id.id_iv_media_ic, 10);
        sViewsWithIds.put(R.id.id_iv_media_ic_lock, 11);
        sViewsWithIds.put(R.id.ll_start, 12);
        sViewsWithIds.put(R.id.id_icon, 13);
        sViewsWithIds.put(R.id.id_name, 14);
        sViewsWithIds.put(R.id.tv_chatcontent, 15);
        sViewsWithIds.put(R.id.labels, 16);
        sViewsWithIds.put(R.id.idTxtToImgLl, 17);
        sViewsWithIds.put(R.id.idTxtToImg, 18);
        sViewsWithIds.put(R.id.idImgToTxt, 19);
        sViewsWithIds.put(R.id.idImgToImg, 20);
        sViewsWithIds.put(R.id.id_iv_right_ic, 21);
        sViewsWithIds.put(R.id.rl, 22);
        sViewsWithIds.put(R.id.idStayCl, 23);
        sViewsWithIds.put(R.id.idStaySendImg, 24);
        sViewsWithIds.put(R.id.idSendImgClose, 25);
        sViewsWithIds.put(R.id.id_rl_menu, 26);
        sViewsWithIds.put(R.id.ll_send_tv, 27);
        sViewsWithIds.put(R.id.id_send_img, 28);
        sViewsWithIds.put(R.id.idVoice, 29);
        sViewsWithIds.put(R.id.id_send_record, 30);
        sViewsWithIds.put(R.id.id_et_content, 31);
        sViewsWithIds.put(R.id.id_iv_send, 32);
        sViewsWithIds.put(R.id.id_bottom_ll, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActHomeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root slot plus 33 id slots. The constructor reads index 33, so the size must
        // be larger than that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActHomeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first is
        // bindings[33] (id_bottom_ll), the second is bindings[31] (id_et_content), and the last is
        // bindings[15] (tv_chatcontent, a TyperTextView).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.donkingliang.labels.LabelsView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.mb.widget.view.TyperTextView) bindings[15]
            );
        // Slot 0 is the root. This cast fails with ClassCastException if the layout's root stops
        // being a LinearLayout, and so does any cast above whose view type changes.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view before invalidateAll schedules the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value left by the field initializer, which runs before the
                // constructor body calls invalidateAll.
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
        // Returns true for every variableId and stores nothing, since the class has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state. Nothing is written to views because
            // no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
