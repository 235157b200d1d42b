/*
 * Model that forwards a suggestion to MineManager unchanged, passing the lifecycle owner and
 * callback straight through; each instance creates its own MineManager.
 */
package com.mc.mine.ui.act.suggest;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;

public class SuggestModelImpl implements ISuggestModel {
    private final MineManager api;

    public SuggestModelImpl() {
        api = new MineManager();
    }

    @Override
    public void feedBack(String describe, String desire, LifecycleOwner owner, ICallback<Object> callback) {
        api.feedBack(describe, desire, owner, callback);
    }


}
