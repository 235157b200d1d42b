/*
 * Presenter that sends a suggestion through SuggestModelImpl, using the attached view as the
 * lifecycle owner. It routes the result back: success shows a fixed confirmation message via
 * feedBack, and failure goes to the view's onFailure.
 */
package com.mc.mine.ui.act.suggest;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;

public class SuggestPresenter extends BasePresenter<ISuggestView> {
    private final ISuggestModel iModel;

    public SuggestPresenter() {
        iModel = new SuggestModelImpl();
    }

    public void feedBack(String describe, String desire) {
        iModel.feedBack(describe, desire, getView(), new ICallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().feedBack("提交成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

}
