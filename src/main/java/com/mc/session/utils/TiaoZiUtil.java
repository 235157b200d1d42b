/*
 * Types a string into a TextView one character at a time, showing a prefix one character longer
 * every time milliseconds. Each step runs on a new thread that posts the prefix through the
 * AppUtils handler, sleeps, and then starts the thread for the next step. The chain ends when the
 * prefix reaches the text length or ChatActivity.stopReplying is set. addStr appends streamed text
 * and restarts a chain that has already stopped.
 */
package com.mc.session.utils;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.mc.session.ui.act.chat.ChatActivity;
import com.mp.common.utils.AppUtils;

public class TiaoZiUtil {

    private final TextView tv;
    private String text;
    private final long time;
    private int length;
    public boolean isAnim;

    private boolean isStop = false;
    private final int startIndex = 0;//初始下标
    private int printedCount;
    private TiaoZiUtil.OnTextPrintListener mOnTextPrintListener;

    /**
     * @param time 每显示一个字符的间隔时间
     */
    public TiaoZiUtil(TextView tv, String text, long time) {
        this.tv = tv;
        this.text = text;
        this.time = time;
        length = text.length();
        // The first step uses end index 0, so it shows an empty string before any character
        // appears.
        startTv(startIndex);
        isAnim = true;
    }

    /**
     * 新加入的字符串
     * 如果没有停下来，就增加循环的结束下标
     * 如果停下来了 且有新字符 就启动
     */
    public synchronized void addStr(String str) {
        int num = length;
        text = text + str;
        length = text.length();
        // While the chain runs, raising length is enough because the next step's check reads it.
        // Example: "ab" fully shown, then addStr("cd") makes length 4 and restarts at 3, showing
        // "abc".
        if (isStop && num < length) {
            num = num + 1;
            startTv(num);
        }
    }

    /**
     * 开启线程，每隔time显示下一个字符
     *
     * @param dragStart 起始循环下标
     */
    public void startTv(int dragStart) {
        isStop = false;
        new Thread(() -> {
            try {
                // Taken before posting, so the UI gets this step's own prefix even if text grows
                // meanwhile.
                String substring = text.substring(startIndex, dragStart);
                AppUtils.getHandler().post(() -> {
                    if (mOnTextPrintListener != null) {
                        mOnTextPrintListener.loading();
                    }
                    tv.setText(substring);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                });
                // Checked once per step; when set, the chain stops and the listener gets the
                // prefix shown so far.
                if (!ChatActivity.stopReplying) {
                    Thread.sleep(time);
                    int next = dragStart + 1;
                    printedCount = next;
                    // Shares the lock with addStr, so no text can be appended between the length
                    // check and setting isStop and then be left unshown.
                    synchronized (this) {
                        // The end index is exclusive, so next == length shows the whole text; for
                        // "abc" the steps show "", "a", "ab", "abc".
                        if (next <= length) {
                            startTv(next);
                        } else {
                            isStop = true;
                            if (mOnTextPrintListener != null) {
                                mOnTextPrintListener.loadingCompleted(substring);
                            }
                        }
                    }
                } else {
                    isStop = true;
                    if (mOnTextPrintListener != null) {
                        mOnTextPrintListener.loadingCompleted(substring);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void setTextAnimationListener(TiaoZiUtil.OnTextPrintListener mTextPrintListener) {
        this.mOnTextPrintListener = mTextPrintListener;
    }

    public interface OnTextPrintListener {
        void loading();

        void loadingCompleted(String text);
    }
}
