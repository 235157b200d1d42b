/*
 * Links the customer screen to its model. Each method starts a request with the view as its
 * LifecycleOwner, then sends a success to the matching ICustomerView method and any ApiException
 * to the view's onFailure. The presenter keeps no state of its own; each result is passed on as it
 * arrives.
 */
package com.mc.mine.ui.act.customer;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mp.common.base.BasePresenter;

import java.util.List;

public class CustomerPresenter extends BasePresenter<ICustomerView> {

    private final ICustomerModel iModel = new CustomerModelImpl();

    /**
     * @desc 获取客服配置，展示对应的h5
     */
    public void getKefuConfig() {
        // The view itself serves as the LifecycleOwner for the request, and getView() is called
        // again when the response comes back.
        iModel.getKefuConfig(getView(), new ICallback<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean customerBean) {
                getView().getKefuConfig(customerBean);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }


    /**
     * @desc 获取常见问题
     */
    public void gptCommonQuestion() {
        iModel.gptCommonQuestion(getView(), new ICallback<List<CommonQuestionBean>>() {
            @Override
            public void onSuccess(List<CommonQuestionBean> commonQuestionBeans) {
                getView().gptCommonQuestion(commonQuestionBeans);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }
}
