/*
 * Shows a paged list of VIP orders with pull-to-refresh and load-more. A refresh resets mPage to
 * 1, and a load-more increments it, before each asks the presenter for that page. The presenter
 * answers through getOrderList or onFailure, and both of these end the layout's refresh and
 * load-more animations. A page-1 result replaces the contents of mList, while later pages are
 * appended to it. The adapter is built over mList and is notified after each change.
 */
package com.mc.mine.ui.frag.order.vip;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mb.net.net.exception.ApiException;
import com.mc.mine.R;
import com.mc.mine.bean.OrderBean;
import com.mc.mine.databinding.FragOrderBinding;
import com.mc.mine.databinding.ItemPaymentBinding;
import com.mp.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<FragOrderBinding, IOrderView, OrderPresenter>
        implements IOrderView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Number of the page last requested. It starts at 1 and is rolled back when a request fails,
     * so the next load-more asks for the same page again.
     */
    private int mPage = 1;
    private List<OrderBean.OrderBeanList> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    public static OrderFragment getInstance() {
        return new OrderFragment();
    }

    @Override
    public int bindInflaterId() {
        return R.layout.frag_order;
    }



    @Override
    public void initView() {
        // Each row shows the entry's name, start time, end time and content text in the
        // item_payment layout.
        mAdapter = new BaseQuickAdapter<OrderBean.OrderBeanList, DataBindingHolder<ItemPaymentBinding>>(mList) {
            @NonNull
            @Override
            protected DataBindingHolder<ItemPaymentBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new DataBindingHolder<>(R.layout.item_payment, viewGroup);
            }

            @Override
            protected void onBindViewHolder(@NonNull DataBindingHolder<ItemPaymentBinding> holder, int position, OrderBean.OrderBeanList item) {
                ItemPaymentBinding itemBinding = holder.getBinding();
                // A holder without a binding, or a null entry, is left untouched instead of being
                // filled.
                if (itemBinding == null) {
                    return;
                }
                if (item == null) {
                    return;
                }
                itemBinding.idItemPaymentName.setText(item.getVipName());
                itemBinding.idItemPaymentStartTime.setText(item.getVipStart());
                itemBinding.idItemPaymentEndTime.setText(item.getVipEnd());
                itemBinding.idItemPaymentState.setText(item.getContent());
            }
        };
        binding.idRv.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        // The first load asks for page 1, because mPage has not changed yet.
        mPresenter.getOrderList(mPage);
    }

    @Override
    public void getOrderList(OrderBean bean) {
        binding.idSrf.finishRefresh();
        binding.idSrf.finishLoadMore();
        // A page-1 result clears the list instead of appending to it, so a refresh discards every
        // page loaded earlier.
        if (mPage == 1) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
        }
        // When the bean or its list is null, mList stays as it is (already emptied if this was
        // page 1), yet the adapter is still notified below.
        if (bean != null && bean.getList() != null) {
            List<OrderBean.OrderBeanList> list = bean.getList();
            mList.addAll(list);
            // This is checked after appending, so the empty state appears only when page 1 came
            // back with no entries.
            if (mList.size() == 0) {
                mAdapter.setStateViewLayout(getContext(), com.mp.common.R.layout.base_empty);
                mAdapter.setStateViewEnable(true);
            }
            // A page shorter than 10 is taken as the last one: for example, 7 entries returned for
            // page 3 stop any further load-more.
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
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        // Undoes the increment from onLoadMore: a failed page-3 request sets mPage back to 2, so
        // the next load-more asks for page 3 again; page 1 is never lowered.
        if (mPage > 1) mPage--;
        binding.idSrf.finishRefresh();
        binding.idSrf.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        mPresenter.getOrderList(mPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request is sent; onFailure reverts it if the request fails.
        mPage++;
        mPresenter.getOrderList(mPage);
    }
}
