/*
 * Presenter that requests a page of payment orders with the attached view as lifecycle owner. On
 * success it hands the OrderBean to the view's getOrderList; on failure it passes the ApiException
 * to the view's onFailure, where the fragment rolls back its page counter.
 */
package com.mc.mine.ui.frag.order.buy;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;
import com.mp.common.base.BasePresenter;

public class PaymentPresenter extends BasePresenter<IPaymentView> {
    private final IPaymentModel iModel;

    public PaymentPresenter() {
        iModel = new PaymentModelImpl();
    }

    public void getPaymentList(int page) {
        iModel.getPaymentList(page, getView(), new ICallback<OrderBean>() {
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
