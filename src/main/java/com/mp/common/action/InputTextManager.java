/*
 * Keeps a main view enabled only while every registered text field has text. The instance watches
 * each field; any text change re-runs notifyChanged, which disables the main view at the first
 * empty field and otherwise enables it. The state is set once at construction, so the button is
 * correct before the user types.
 */
package com.mp.common.action;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框都有内容时才启用主按钮
 */
public final class InputTextManager implements TextWatcher {

    /**
     * The view being enabled or disabled; Builder.setMain must be called before build, because the
     * constructor immediately calls setEnabled on it.
     */
    private final View mView;
    private final List<TextView> mViewSet;

    private InputTextManager(View view, List<TextView> viewSet) {
        mView = view;
        mViewSet = viewSet;
        for (TextView v : viewSet) v.addTextChangedListener(this);
        // Sets the starting state. For example, a form with one filled and one empty field starts
        // disabled.
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public void notifyChanged() {
        for (TextView v : mViewSet) {
            // Text is not trimmed, so a field holding only spaces counts as filled.
            if (TextUtils.isEmpty(v.getText().toString())) {
                mView.setEnabled(false);
                return;
            }
        }
        // Also reached when no fields are registered, which leaves the main view enabled.
        mView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {
        private View mView;
        /**
         * Fields are checked in the order they were added.
         */
        private final List<TextView> mViewSet = new ArrayList<>();

        public Builder addView(TextView view) {
            mViewSet.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mView = view;
            return this;
        }

        public InputTextManager build() {
            return new InputTextManager(mView, mViewSet);
        }
    }
}
