/*
 * Bottom sheet for re-sending a question. The user either types new text and confirms, or taps a
 * question style label; both paths report the version chosen with the 3.5 and 4.0 toggles. The
 * version field is shared by the toggle handlers and read at the moment either callback fires.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.donkingliang.labels.LabelsView;
import com.lxj.xpopup.core.BottomPopupView;
import com.mc.session.R;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mp.common.action.KeyboardAction;

import java.util.List;

/**
 * 编辑重发：输入新问题，选择 3.5 / 4.0，或选一个提问风格
 */
public class ReissueDialog extends BottomPopupView implements KeyboardAction {
    /**
     * Label data; each entry's getTitle supplies its text, and the tapped entry is passed back
     * unchanged.
     */
    private final List<GptQuestionStyleBean> styles;
    private final OnInputListener listener;
    /**
     * Starts at 3.5 to match v35 being selected in onCreate.
     */
    private double version = 3.5;

    public ReissueDialog(@NonNull Context context, List<GptQuestionStyleBean> styles, OnInputListener listener) {
        super(context);
        this.styles = styles;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reissue;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etInput = findViewById(R.id.et_input);
        View v35 = findViewById(R.id.svLeft35);
        View v40 = findViewById(R.id.svRight40);
        v35.setSelected(true);
        // The two toggles always leave exactly one selected, and version follows the selected one.
        v35.setOnClickListener(v -> {
            version = 3.5;
            v35.setSelected(true);
            v40.setSelected(false);
        });
        v40.setOnClickListener(v -> {
            version = 4.0;
            v35.setSelected(false);
            v40.setSelected(true);
        });
        LabelsView labels = findViewById(R.id.labels);
        labels.setLabels(styles, (label, position, data) -> data.getTitle());
        // Choosing a style closes the sheet immediately; any typed text is not passed on.
        labels.setOnLabelClickListener((label, data, position) -> {
            hideKeyboard(label);
            dismiss();
            listener.onLabel(label, version, (GptQuestionStyleBean) data);
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            hideKeyboard(v);
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String question = etInput.getText().toString().trim();
            // Empty or blank input keeps the sheet open and calls nothing.
            if (TextUtils.isEmpty(question)) return;
            dismiss();
            listener.onReissue(v, question, version);
        });
    }

    /**
     * onReissue receives the trimmed typed question; onLabel receives the tapped style bean. Both
     * receive the version selected at tap time.
     */
    public interface OnInputListener {
        void onReissue(View v, String question, double version);

        void onLabel(View v, double version, GptQuestionStyleBean bean);
    }
}
