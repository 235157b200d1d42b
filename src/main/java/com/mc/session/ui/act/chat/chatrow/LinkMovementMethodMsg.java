/*
 * Maps taps on a TextView to the ClickableSpan under the finger. One lazily created instance
 * serves as both the TextView's movement method and its touch listener. Both paths convert the
 * touch point to text coordinates, find the character offset there and fire the first span at that
 * offset on ACTION_UP. The movement-method path also highlights the span on ACTION_DOWN and clears
 * the selection when a tap misses. When the instance is registered both ways, onTouch returns true
 * for link taps, so the TextView's own touch handling, including onTouchEvent, does not run for
 * them.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodMsg extends BaseMovementMethod implements View.OnTouchListener {

    private static LinkMovementMethodMsg sInstance;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static LinkMovementMethodMsg getInstance() {
        if (sInstance == null)
            sInstance = new LinkMovementMethodMsg();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding and adding scroll converts view coordinates into layout
            // coordinates. For example, a touch at x 50 with 16 padding and scroll 0 gives 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns only the spans that cover offset off, and only the first
            // one is used.
            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);

            if (link.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else {
                    // ACTION_DOWN only selects the span's range as a pressed highlight; the click
                    // itself waits for ACTION_UP.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                return true;
            } else {
                // A tap that misses every link clears any highlight left by an earlier
                // ACTION_DOWN.
                Selection.removeSelection(buffer);
            }

        }
        return false;
    }

    // 实现文本可点击后，一条文本里面又有多个点击链接，在有偏移的view中这是可以精准控制用户点击那一个链接
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        // Plain text without spans can never hold a link, so the event goes back to the view with
        // false.
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {

                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    // This returns true on both DOWN and UP over a link, so the view never sees
                    // those events. Unlike onTouchEvent, this path sets no selection highlight.
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {

        // Clears any selection when the text is attached, so no stale highlight remains.
        Selection.removeSelection(text);

    }

}
