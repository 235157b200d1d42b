/*
 * Serves both customer-screen requests by handing each lifecycle owner and callback straight to
 * one MineManager instance, created with this model and shared by both calls. Results are passed
 * through without any change, so every success and failure reaches the caller's callback exactly
 * as MineManager reports it.
 */
package com.mc.mine.ui.act.customer;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mc.mine.net.MineManager;

import java.util.List;

public class CustomerModelImpl implements ICustomerModel {

    private final MineManager api = new MineManager();

    /**
     * @desc 获取客服配置，展示对应的h5
     */
    @Override
    public void getKefuConfig(LifecycleOwner lifecycleOwner, ICallback<CustomerBean> callback) {
        api.getKefuConfig(lifecycleOwner,callback);
    }
    /**
     * @desc 获取常见问题
     */
    @Override
    public void gptCommonQuestion(LifecycleOwner lifecycleOwner, ICallback<List<CommonQuestionBean>> callback) {
        api.gptCommonQuestion(lifecycleOwner,callback);
    }
}
