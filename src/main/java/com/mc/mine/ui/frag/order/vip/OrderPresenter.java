/*
 * Asks the model for a page of orders, passing the attached view as the lifecycle owner, and
 * routes the outcome back to the view: success goes to its getOrderList and failure to its
 * onFailure.
 */
package com.mc.mine.ui.frag.order.vip;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;
import com.mp.common.base.BasePresenter;

public class OrderPresenter extends BasePresenter<IOrderView> {
    private final IOrderModel iModel = new OrderModelImpl();
    public void getOrderList(int page) {
        iModel.getOrderList(page, getView(), new ICallback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                getView().getOrderList(bean);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

}
