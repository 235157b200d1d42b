// Stand-in for libpag's PAGView (org.libpag; a native renderer that cannot load on the JVM): a plain View that takes
// a composition and, while playing and attached to a window, runs it for a nominal 1 s per repeat (the file is not
// decoded, nothing is drawn), reporting start / update / repeat / end to its listeners on the main thread.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    private static final long CYCLE_MS = 1000;
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable cycleEnd = this::onCycleEnd;
    private PAGFile composition;
    private int repeatCount = 1;
    private int played;
    private boolean playing;
    private boolean running;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    /** 1 = once (default); 0 or less = forever. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void play() {
        if (composition == null || playing) return;
        playing = true;
        played = 0;
        if (isAttachedToWindow()) start();
    }

    private void start() {
        running = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        postDelayed(cycleEnd, CYCLE_MS);
    }

    private void onCycleEnd() {
        played++;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(this);
        if (repeatCount <= 0 || played < repeatCount) {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(this);
            postDelayed(cycleEnd, CYCLE_MS);
        } else {
            playing = false;
            running = false;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing && !running) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(cycleEnd);
        if (running) {
            running = false;
            playing = false;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
        }
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }
}
