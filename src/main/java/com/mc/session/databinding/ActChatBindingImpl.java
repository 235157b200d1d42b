/*
 * Concrete binding for act_chat that resolves every view with an id into a slot array once, at
 * construction, and hands the slots to ActChatBinding. The layout has no variables and no observed
 * fields, so the rebind cycle only sets and clears a dirty flag. invalidateAll marks the flag and
 * calls requestRebind, and executeBindings resets it without touching any view.
 */
package com.mc.session.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public class ActChatBindingImpl extends ActChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root
        // LinearLayout, so the ids use slots 1 through 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.ivInfo, 2);
        sViewsWithIds.put(R.id.ivNewSession, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.id_rv_chat, 5);
        sViewsWithIds.put(R.id.idChatNotice, 6);
        sViewsWithIds.put(R.id.id_stop, 7);
        sViewsWithIds.put(R.id.id_rl_menu, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.id_et_content, 10);
        sViewsWithIds.put(R.id.id_send_img, 11);
        sViewsWithIds.put(R.id.id_send_record, 12);
        sViewsWithIds.put(R.id.id_iv_send, 13);
        sViewsWithIds.put(R.id.idStayCl, 14);
        sViewsWithIds.put(R.id.idStaySendImg, 15);
        sViewsWithIds.put(R.id.idSendImgClose, 16);
        sViewsWithIds.put(R.id.id_bottom_ll, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots means the root at slot 0 plus the 17 ids mapped above. This size and the map
        // have to change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActChatBinding's parameter order, not slot order: idBottomLl comes
        // first but sits in slot 17. A slot whose view has a different type fails with
        // ClassCastException here. The local field count is 0, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ViewFlipper) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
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
        // Reports every variable id as set while storing nothing and changing no flag.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no view values to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
