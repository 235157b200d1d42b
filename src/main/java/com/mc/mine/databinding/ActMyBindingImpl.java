/*
 * Fills the ActMyBinding fields from an inflated act_my view tree. A static table gives each id'd
 * view a slot in an Object array. mapBindings fills that array by walking the tree, and the
 * private constructor casts each slot into the matching base-class parameter. The layout has no
 * variables or observed fields, so the dirty-flag methods only record whether a rebind is pending,
 * and executeBindings writes nothing to the views.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mc.mine.R;

public class ActMyBindingImpl extends ActMyBinding {

    /**
     * Null because the layout links no included layouts to sub-bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot. Slot 0 is left free for the root LinearLayout, so the slots
        // run from 1 to 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.id_tv_title, 2);
        sViewsWithIds.put(R.id.id_rl_home, 3);
        sViewsWithIds.put(R.id.idMineName, 4);
        sViewsWithIds.put(R.id.idMinePhone, 5);
        sViewsWithIds.put(R.id.idMineEmail, 6);
        sViewsWithIds.put(R.id.idMineLevel, 7);
        sViewsWithIds.put(R.id.idVipLevelTime, 8);
        sViewsWithIds.put(R.id.idVipLevelRenew, 9);
        sViewsWithIds.put(R.id.idMineVip35Tv, 10);
        sViewsWithIds.put(R.id.idMineVip35, 11);
        sViewsWithIds.put(R.id.idVip35Time, 12);
        sViewsWithIds.put(R.id.idVip35Renew, 13);
        sViewsWithIds.put(R.id.idMineVip40, 14);
        sViewsWithIds.put(R.id.idVip40Time, 15);
        sViewsWithIds.put(R.id.idVip40Renew, 16);
        sViewsWithIds.put(R.id.idMineVipVoice, 17);
        sViewsWithIds.put(R.id.idMineVideoTxt, 18);
        sViewsWithIds.put(R.id.idMenuUse, 19);
        sViewsWithIds.put(R.id.idMineOrder, 20);
        sViewsWithIds.put(R.id.idMineSelfService, 21);
        sViewsWithIds.put(R.id.idMineCustomer, 22);
        sViewsWithIds.put(R.id.idMineSuggest, 23);
        sViewsWithIds.put(R.id.idMineService, 24);
        sViewsWithIds.put(R.id.idMinePrivacy, 25);
        sViewsWithIds.put(R.id.idMineUsage, 26);
        sViewsWithIds.put(R.id.idMineClearCache, 27);
        sViewsWithIds.put(R.id.idMineUpdate, 28);
        sViewsWithIds.put(R.id.idMineAbout, 29);
        sViewsWithIds.put(R.id.idMineLogin, 30);
        sViewsWithIds.put(R.id.idMineLogout, 31);
        sViewsWithIds.put(R.id.idMineCancel, 32);
    }
    /**
     * The root view, held here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 sizes the array for slots 0 through 32: the root plus the 32 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that sViewsWithIds gave that id and puts it in the base
        // constructor's parameter position. For example, R.id.idMineAbout maps to slot 29, so
        // bindings[29] becomes the second argument, idMineAbout. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.mb.widget.layout.SettingBar) bindings[29]
            , (com.mb.widget.layout.SettingBar) bindings[32]
            , (com.mb.widget.layout.SettingBar) bindings[27]
            , (com.mb.widget.layout.SettingBar) bindings[22]
            , (com.mb.widget.layout.SettingBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (com.mb.widget.layout.SettingBar) bindings[31]
            , (com.mb.widget.layout.SettingBar) bindings[4]
            , (com.mb.widget.layout.SettingBar) bindings[20]
            , (com.mb.widget.layout.SettingBar) bindings[5]
            , (com.mb.widget.layout.SettingBar) bindings[25]
            , (com.mb.widget.layout.SettingBar) bindings[21]
            , (com.mb.widget.layout.SettingBar) bindings[24]
            , (com.mb.widget.layout.SettingBar) bindings[23]
            , (com.mb.widget.layout.SettingBar) bindings[28]
            , (com.mb.widget.layout.SettingBar) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.mb.widget.layout.SettingBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.mb.widget.layout.SettingBar) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 holds the root, since mapBindings fills it from the root view itself rather than
        // from the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it, leaving the tag free.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        // At this point the field initializer has already set mDirtyFlags to all ones.
        // invalidateAll replaces that with a single bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because there are no variables whose changes need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored. Every id still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as invalidateAll is the whole rebind, because
            // no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
