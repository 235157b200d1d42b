/*
 * Binding for a VIP price item layout. The constructor finds the root FrameLayout and six views
 * with ids in one pass and hands them to the ItemBuyVip40Binding fields. With no variables or
 * observed fields, the dirty-flag cycle only sets and clears one bit and binds nothing, so data is
 * written to the views by calling code. hasPendingBindings is true from construction until
 * executeBindings runs.
 */
package com.mp.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mp.common.R;

public class ItemBuyVip40BindingImpl extends ItemBuyVip40Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot; slot 0 is the root, so six ids need an array of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_item_vip_ll, 1);
        sViewsWithIds.put(R.id.id_item_vip_title, 2);
        sViewsWithIds.put(R.id.id_item_vip_price, 3);
        sViewsWithIds.put(R.id.id_item_vip_price_dw, 4);
        sViewsWithIds.put(R.id.id_item_vip_original_price, 5);
        sViewsWithIds.put(R.id.id_hot_txt, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBuyVip40BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBuyVip40BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Views go in the superclass's field order:
        // slot 6 (id_hot_txt) first, slot 1 (the LinearLayout id_item_vip_ll) second, then slots
        // 5, 3, 4 and 2 (title) last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables.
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
        // Returns true for any id without storing anything, as there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
