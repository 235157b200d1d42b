/*
 * Paged list of payment orders with pull-to-refresh and load-more. mPage tracks the page being
 * requested: refresh resets it to 1, load-more increments it, and a failed request steps it back.
 * Replies arrive in getOrderList, which clears mList for page 1, appends the page's rows, shows an
 * empty-state view when nothing is listed, and marks no-more-data when a page holds fewer than 10
 * rows. The adapter is notified after each reply.
 */
package com.mc.mine.ui.frag.order.buy;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mb.net.net.exception.ApiException;
import com.mc.mine.R;
import com.mc.mine.bean.OrderBean;
import com.mc.mine.databinding.FragPaymentBinding;
import com.mc.mine.databinding.ItemOrderBinding;
import com.mp.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PaymentFragment extends BaseFragment<FragPaymentBinding, IPaymentView, PaymentPresenter> implements IPaymentView, OnRefreshListener, OnLoadMoreListener {
    private BaseQuickAdapter mAdapter;
    /**
     * The 1-based number of the page last requested.
     */
    private int mPage = 1;
    /**
     * Rows handed to the adapter; cleared when page 1 arrives and appended to for later pages.
     */
    private List<OrderBean.OrderBeanList> mList = new ArrayList<>();

    public static PaymentFragment getInstance() {
        return new PaymentFragment();
    }

    @Override
    public int bindInflaterId() {
        return R.layout.frag_payment;
    }

    @Override
    public void initView() {
        mAdapter = new BaseQuickAdapter<OrderBean.OrderBeanList, DataBindingHolder<ItemOrderBinding>>(mList) {

            @Override
            protected DataBindingHolder<ItemOrderBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new DataBindingHolder<>(R.layout.item_order, parent);
            }

            @Override
            protected void onBindViewHolder(DataBindingHolder<ItemOrderBinding> holder, int position, OrderBean.OrderBeanList item) {
                ItemOrderBinding binding = holder.getBinding();
                if (binding == null)
                    return;
                if (item == null)
                    return;
                binding.idItemOrderTime.setText(item.getPayTime());
                binding.idItemOrderNum.setText(item.getOrderNo());
                // Any pay type other than 2 keeps the default label, so 1 and unknown values look
                // the same; only 2 switches to the second label.
                String payType = "微信";
                if (item.getPayType() == 1) {
                    payType = "微信";
                } else if (item.getPayType() == 2) {
                    payType = "支付宝";
                }
                binding.idItemOrderType.setText(payType);
                binding.idItemOrderMoney.setText("￥" + item.getOrderPrice());
            }
        };
        binding.idRv.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getPaymentList(mPage);
    }

    @Override
    public void getOrderList(OrderBean bean) {
        // Both indicators are stopped because the reply may answer either a refresh or a
        // load-more.
        binding.idSrf.finishRefresh();
        binding.idSrf.finishLoadMore();
        // Page 1 replaces the list instead of appending, so a refresh drops the pages loaded
        // earlier.
        if (mPage == 1) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
        }
        if (bean != null && bean.getList() != null) {
            List<OrderBean.OrderBeanList> list = bean.getList();
            mList.addAll(list);

            // The empty state is set when the list is still empty after appending; a null bean or
            // null list skips this check and the no-more-data check below.
            if (mList.size() == 0) {
                mAdapter.setStateViewLayout(getContext(), com.mp.common.R.layout.base_empty);
                mAdapter.setStateViewEnable(true);
            }
            // A page with fewer than 10 rows, such as 7, is treated as the last one and turns off
            // further load-more.
            if (list.size() < 10) {
                binding.idSrf.finishLoadMoreWithNoMoreData();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {
        binding.idSrf.setOnRefreshListener(this);
        binding.idSrf.setOnLoadMoreListener(this);
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // page 1 is never decremented.
        if (mPage > 1) mPage--;
        binding.idSrf.finishRefresh();
        binding.idSrf.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging; the reply then replaces mList in getOrderList.
        mPage = 1;
        mPresenter.getPaymentList(mPage);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFailure rolls it back if the request fails.
        mPage++;
        mPresenter.getPaymentList(mPage);
    }

}
