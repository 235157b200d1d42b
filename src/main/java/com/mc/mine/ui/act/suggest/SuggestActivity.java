/*
 * Suggestion page that checks its two text fields on submit and then hands them to
 * SuggestPresenter, which reports success back through feedBack as a toast. The description must
 * be non-empty and at least 20 characters after trimming, and the desired result must be
 * non-empty. Each failed check shows a toast and returns before any request is made.
 */
package com.mc.mine.ui.act.suggest;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mb.tracker.Tracker;
import com.mc.mine.R;
import com.mc.mine.databinding.ActSuggestBinding;
import com.mp.common.action.InputTextManager;
import com.mp.common.base.BaseActivity;
import com.mp.common.constant.PageHelper;

@Route(path = "/mine/SuggestActivity")
public class SuggestActivity extends BaseActivity<ActSuggestBinding, ISuggestView, SuggestPresenter> implements ISuggestView {

    public static void startActivity() {
        PageHelper.showActivity("/mine/SuggestActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_suggest;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        // Links the description field to the submit button through InputTextManager, alongside the
        // click listener registered just below.
        InputTextManager.with(this)
                .addView(binding.idSuggestDescribe)
                .setMain(binding.idSuggestSubmit)
                .build();
        setOnClickListener(binding.idSuggestSubmit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected SuggestPresenter createPresenter() {
        return new SuggestPresenter();
    }

    @Override
    public void feedBack(String message) {
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.idSuggestSubmit) {
            String describe = binding.idSuggestDescribe.getText().toString().trim();
            String desire = binding.idSuggestDesire.getText().toString().trim();
            // The empty description and the empty desire share one prompt; checking the
            // description first means a blank form is reported on the description.
            if (TextUtils.isEmpty(describe)) {
                showToast("填写完整问题需求处理速度更快哦");
                return;
            }
            // The length is taken from the trimmed text, so spaces around 19 typed characters do
            // not lift it past the limit.
            if (describe.length() < 20) {
                showToast("内容描述不少于20字");
                return;
            }
            if (TextUtils.isEmpty(desire)) {
                showToast("填写完整问题需求处理速度更快哦");
                return;
            }
            mPresenter.feedBack(describe, desire);
            // The click event is logged right after the request is started, carrying both texts,
            // so it is recorded whatever the request's outcome.
            Tracker.get().addClickEvent(v, "投诉与建议-提交", "提交问题-" + describe + "-期望结果-" + desire);
        }
    }
}
