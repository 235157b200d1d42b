/*
 * Shows a list of common questions with answers that open one at a time, and a button that fetches
 * a contact configuration and opens it in a web page. initParams asks the presenter for the
 * questions, and the result comes back through gptCommonQuestion into mList, the list the adapter
 * was built over in initData. Tapping a row flips that row's isShow flag and clears the flag on
 * every other row, so at most one answer is open at once. The button click calls the presenter's
 * getKefuConfig, whose result picks a URL, opens WebViewActivity and closes this screen.
 */
package com.mc.mine.ui.act.customer;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mb.tracker.Tracker;
import com.mc.mine.R;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mc.mine.databinding.ActCustomerBinding;
import com.mc.mine.databinding.ItemCommonQuestionBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/CustomerActivity")
public class CustomerActivity extends BaseActivity<ActCustomerBinding, ICustomerView, CustomerPresenter>
        implements ICustomerView {


    /**
     * Questions shown by the adapter; filled in place by gptCommonQuestion, and their isShow flags
     * are changed by row taps.
     */
    List<CommonQuestionBean> mList = new ArrayList<>();
    /**
     * Set in initData; initEvent and gptCommonQuestion both call it, so initData must have run
     * before either of them.
     */
    private BaseQuickAdapter mAdapter;

    public static void startActivity() {
        PageHelper.showActivity("/mine/CustomerActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_customer;
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams() {
        mPresenter.gptCommonQuestion();
    }

    @Override
    public void initData() {
        mAdapter = new BaseQuickAdapter<CommonQuestionBean, DataBindingHolder<ItemCommonQuestionBinding>>(mList) {
            @Override
            protected DataBindingHolder<ItemCommonQuestionBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new DataBindingHolder<>(R.layout.item_common_question, parent);
            }

            @Override
            protected void onBindViewHolder(DataBindingHolder<ItemCommonQuestionBinding> viewHolder, int position, CommonQuestionBean commonQuestionBean) {
                ItemCommonQuestionBinding binding = viewHolder.getBinding();
                if (binding == null) {
                    return;
                }
                if (commonQuestionBean == null) {
                    return;
                }
                binding.idItemTitle.setText(commonQuestionBean.getQuestion());
                if (!TextUtils.isEmpty(commonQuestionBean.getAnswer())) {
                    binding.idItemCommon.setText(Html.fromHtml(commonQuestionBean.getAnswer(), Html.FROM_HTML_MODE_LEGACY));
                }
                // GONE rather than INVISIBLE, so a closed answer takes no space in the row.
                if (commonQuestionBean.isShow()) {
                    binding.idItemCommon.setVisibility(View.VISIBLE);
                } else {
                    binding.idItemCommon.setVisibility(View.GONE);
                }
            }
        };
        binding.idCustomerRv.setAdapter(mAdapter);
    }

    /**
     * @desc 获取客服配置，展示对应的h5
     */
    @Override
    public void getKefuConfig(CustomerBean bean) {
        if (bean != null) {
            String url = "";
            // A switchX of 1 builds the URL from the bean's appId and appSecret plus the current
            // user id; any other value, such as 0, uses the bean's customerUrl as given.
            if (bean.getSwitchX() == 1) {
                url = "https://kefu.example/web/index.html?app_id=" + bean.getAppId() + "&app_secret=" + bean.getAppSecret() + "&uid=" + UserBiz.get().getUserId();
            } else {
                url = bean.getCustomerUrl();
            }
            // An empty URL (for example a null or blank customerUrl) shows a failure toast and
            // keeps this screen open; a null bean does nothing at all.
            if (!TextUtils.isEmpty(url)) {
                WebViewActivity.startActivity("联系客服", url);
                finish();
            } else {
                showToast("获取客户失败");
            }
        }
    }

    @Override
    public void gptCommonQuestion(List<CommonQuestionBean> list) {
        // A null or empty result keeps the questions already shown, but the adapter is still
        // refreshed.
        if (list != null && list.size() > 0) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {
        setOnClickListener(binding.idCustomerBtu);
        // Example with three rows and row 1 open: tapping row 1 closes every row, while tapping
        // row 2 opens row 2 and closes row 1.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            for (int i = 0; i < mList.size(); i++) {
                CommonQuestionBean item = mList.get(i);
                if (i == position) {
                    item.setShow(!item.isShow());
                } else {
                    item.setShow(false);
                }
                mList.set(i,item);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.idCustomerBtu) {
            //点击联系客服按钮
            Tracker.get().addClickEvent(v, "联系客服-联系客服");
            mPresenter.getKefuConfig();
        }
    }
}
