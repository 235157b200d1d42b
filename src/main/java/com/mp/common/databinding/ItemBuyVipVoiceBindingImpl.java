/*
 * Concrete binding for item_buy_vip_voice. The constructor finds the root and four text views with
 * mapBindings, passes them to the abstract parent and then marks itself dirty. No variables or
 * observed fields exist, so a rebind only clears the dirty flags and writes to no view.
 */
package com.mp.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mp.common.R;

public class ItemBuyVipVoiceBindingImpl extends ItemBuyVipVoiceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each text view id to its slot in the bindings array; slot 0 holds the root, so
   * mapBindings is sized 5.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit set of pending changes, read and written under the instance lock; -1 sets every bit, so
   * the binding counts as pending from construction.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_item_vip_title, 1);
    sViewsWithIds.put(R.id.id_item_vip_price, 2);
    sViewsWithIds.put(R.id.id_item_vip_price_dw, 3);
    sViewsWithIds.put(R.id.id_item_vip_original_price, 4);
  }

  public ItemBuyVipVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemBuyVipVoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow sViewsWithIds: 4 is the original price, 2 the price, 3 idItemVipPriceDw and 1
    // the title, with 0 observed fields declared.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.idItemVipLl.setTag(null);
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
}
