/*
 * Lists the order tabs, pairing a view id, a title and a fragment factory for each;
 * MyOrderActivity reads values() to size its pager and to fetch titles and fragments by position.
 */
package com.mc.mine.ui.act.order;

import androidx.core.util.Supplier;
import androidx.fragment.app.Fragment;

import com.mc.mine.R;
import com.mc.mine.ui.frag.order.buy.PaymentFragment;
import com.mc.mine.ui.frag.order.vip.OrderFragment;

public enum OrderTab {

    FILE(R.id.id_mine_order_vip, "订购记录", OrderFragment::getInstance),
    DUBBING(R.id.id_mine_order_buy, "支付记录", PaymentFragment::getInstance);

    private final int bnvId;
    private final String title;
    private final Supplier<Fragment> fragment;


    OrderTab(int bnvId, String title, Supplier<Fragment> fragment) {
        this.bnvId = bnvId;
        this.title = title;
        this.fragment = fragment;
    }


    public int getBnvId() {
        return bnvId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Invokes the stored supplier on every call instead of caching a fragment.
     */
    public Fragment getFragment() {
        return fragment.get();
    }

   
}
