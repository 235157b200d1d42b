/*
 * Callbacks the customer presenter calls with the contact configuration or the common-question
 * list after a request succeeds.
 */
package com.mc.mine.ui.act.customer;

import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mp.common.base.BaseView;

import java.util.List;

public interface ICustomerView extends BaseView {
    void getKefuConfig(CustomerBean bean);

    void gptCommonQuestion(List<CommonQuestionBean> list);
}
