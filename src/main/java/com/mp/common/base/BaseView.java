/*
 * Screen contract for presenters: a lifecycle owner that receives API failures.
 */
package com.mp.common.base;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.exception.ApiException;

public interface BaseView extends LifecycleOwner {

    void onFailure(ApiException e);
}
