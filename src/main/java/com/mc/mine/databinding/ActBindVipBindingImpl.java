/*
 * Builds the act_bind_vip binding by scanning the inflated tree once for thirteen ids and giving
 * the found views, plus the root, to the parent. Since there are no variables or observed fields,
 * the dirty-flag methods only set, test and clear mDirtyFlags, and executeBindings changes no
 * view. All reads and writes of that flag happen under the instance lock.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mc.mine.R;

public class ActBindVipBindingImpl extends ActBindVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets a slot from 1 to 13; slot 0 stays for the root.
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.id_tv_title, 2);
        sViewsWithIds.put(R.id.id_bind_phone_ll, 3);
        sViewsWithIds.put(R.id.id_user_id, 4);
        sViewsWithIds.put(R.id.id_vip_end_time, 5);
        sViewsWithIds.put(R.id.id_bind_et_phone, 6);
        sViewsWithIds.put(R.id.id_bind_et_code, 7);
        sViewsWithIds.put(R.id.id_bind_sent_code, 8);
        sViewsWithIds.put(R.id.id_bind_submit, 9);
        sViewsWithIds.put(R.id.id_bind_phone_info, 10);
        sViewsWithIds.put(R.id.id_bind_phone_iv, 11);
        sViewsWithIds.put(R.id.id_bind_phone_com, 12);
        sViewsWithIds.put(R.id.id_bind_phone_time, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActBindVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 for the root plus one per mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActBindVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is by constructor parameter: idBindEtPhone, second, reads slot 6 because
        // R.id.id_bind_et_phone maps to 6.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.mb.widget.view.CountdownView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag; setRootTag then marks the root as owned by this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty, as no variables need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any non-zero flag, so also before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since 0 was passed as the local field count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields are declared, so true comes back for every id and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all the pass does; no view changes here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
