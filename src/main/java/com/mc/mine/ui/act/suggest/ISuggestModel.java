/*
 * Model contract for sending a suggestion's description and desired result to the server, with a
 * lifecycle owner and callback.
 */
package com.mc.mine.ui.act.suggest;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;

public interface ISuggestModel {

    void feedBack(String describe, String desire, LifecycleOwner owner, ICallback<Object> callback);
}
