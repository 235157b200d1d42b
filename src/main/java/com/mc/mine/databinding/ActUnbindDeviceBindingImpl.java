/*
 * Binds the unbind-device layout, which declares no variables, so binding amounts to finding seven
 * views once and tracking a dirty flag. mapBindings fills an eight-slot array: slot 0 holds the
 * root LinearLayout and slots 1 to 7 hold the ids in sViewsWithIds. The private constructor
 * reorders those slots into the parent's parameter order, tags the root and marks itself dirty.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mc.mine.R;

public class ActUnbindDeviceBindingImpl extends ActUnbindDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_unbind_dev_ll, 1);
        sViewsWithIds.put(R.id.id_user_id, 2);
        sViewsWithIds.put(R.id.id_user_phone, 3);
        sViewsWithIds.put(R.id.id_user_device, 4);
        sViewsWithIds.put(R.id.id_unbind_submit, 5);
        sViewsWithIds.put(R.id.id_unbind_dev_info, 6);
        sViewsWithIds.put(R.id.id_unbind_dev_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActUnbindDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 equals one root slot plus the seven ids mapped above. Adding a mapped view needs
        // both a new slot number and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActUnbindDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first parameter is idUnbindDevInfo, and id_unbind_dev_info was mapped to 6,
        // so bindings[6] goes first. The rest follow the same rule: id_unbind_dev_ll at 1,
        // id_unbind_dev_time at 7, id_unbind_submit at 5, id_user_device at 4, id_user_id at 2 and
        // id_user_phone at 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
