/*
 * Binds the act_mediagpt layout to its concrete binding. sViewsWithIds numbers eleven views 1 to
 * 11, mapBindings walks the tree and fills a twelve-slot array with the root ConstraintLayout in
 * slot 0, and the private constructor casts each slot to its view type for ActMediagptBinding. No
 * variables or observed fields exist, so binding only resets a dirty flag.
 */
package com.zalnorex.chatbot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnorex.chatbot.R;

import org.libpag.PAGImageView;

public class ActMediagptBindingImpl extends ActMediagptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here set the indices read in the constructor; the highest is 11, so
        // mapBindings is given an array of size 12.
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.iv_setting, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.tv_voice_time, 4);
        sViewsWithIds.put(R.id.tv_voice_type, 5);
        sViewsWithIds.put(R.id.fl_voice, 6);
        sViewsWithIds.put(R.id.ll_start, 7);
        sViewsWithIds.put(R.id.ll_finish, 8);
        sViewsWithIds.put(R.id.pagView_finish, 9);
        sViewsWithIds.put(R.id.iv_play_state, 10);
        sViewsWithIds.put(R.id.bt1, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActMediagptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActMediagptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to the superclass order: 11 is bt1, 3 flContent, 6 flVoice, 1 idToolbar, 10
        // ivPlayState, 2 ivSetting, 8 llFinish, 7 llStart, 9 pagViewFinish, 4 tvVoiceTime and 5
        // tvVoiceType. A wrong index would cast a view to the wrong type and throw.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[6]
            , (Toolbar) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (PAGImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Slot 0 is always the root, here a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag bit 0 and requests a rebind, so one pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers the whole layout, because nothing is bound per variable.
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
        // No variables are declared: any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass just clears the flag, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
