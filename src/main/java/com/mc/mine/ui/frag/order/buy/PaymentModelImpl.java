/*
 * Model that fetches a page of payment orders through its own MineManager, passing the page
 * number, lifecycle owner and callback through unchanged.
 */
package com.mc.mine.ui.frag.order.buy;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;
import com.mc.mine.net.MineManager;

public class PaymentModelImpl implements IPaymentModel {

    private final MineManager api;

    public PaymentModelImpl() {
        api = new MineManager();
    }

    @Override
    public void getPaymentList(int page, LifecycleOwner owner, ICallback<OrderBean> callback) {
        api.getPaymentList(page, owner, callback);
    }

}
