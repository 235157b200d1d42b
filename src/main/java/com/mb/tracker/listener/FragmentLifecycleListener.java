/*
 * Reports each fragment lifecycle callback to Tracker.addFragmentLifecycle, along with how long
 * that fragment has been visible so far, in milliseconds. Three weak-keyed maps hold state for
 * each fragment: the time it last became visible, its visible time so far, and whether click
 * tracking was installed during the current visible period. Attach fills in all three maps. Resume
 * and pause call onVisibleChanged, which either records a start time or adds the elapsed span to
 * the total. Detach reports the final total and removes the entries. TrackerFragment instances
 * receive this listener on attach, so they can also call onVisibleChanged directly.
 */
package com.mb.tracker.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mb.tracker.Tracker;
import com.mb.tracker.base.TrackerFragment;
import com.mb.tracker.bean.EventType;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * FragmentLifecycle监听器
 * <p>
 * TrackerFragment子类会持有此监听器，以回调可见状态的变化
 */
public class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks implements OnFragmentVisibleListener {

    /**
     * 记录当前fragment恢复显示的时间点
     */
    private final Map<Fragment, Long> resumeTimeMap = new WeakHashMap<>();

    /**
     * 记录当前fragment的显示时间总和
     */
    private final Map<Fragment, Long> durationMap = new WeakHashMap<>();

    /**
     * 记录当前fragment是否已设置到ViewClickedEventListener
     */
    private final Map<Fragment, Boolean> eventTrackerMap = new WeakHashMap<>();


    @Override
    public void onFragmentAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag, @NonNull Context context) {
        super.onFragmentAttached(fragmentManager, frag, context);
        // Setting 0, 0 and false here gives later lookups non-null values, so the first resume
        // installs click tracking and the first pause has a total to add to. If the same fragment
        // is attached again, its total restarts at zero.
        resumeTimeMap.put(frag, 0L);
        durationMap.put(frag, 0L);
        eventTrackerMap.put(frag, false);
        // Stores this listener in the fragment's listener field, so a TrackerFragment can report
        // its own visibility changes through onVisibleChanged.
        if (frag instanceof TrackerFragment){
            ((TrackerFragment) frag).listener = this;
        }
        // The maps were just filled in, so the attach event always carries a duration of 0.
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_ATTACHED.getType(),
                EventType.ON_FRAG_ATTACHED.getName(),
                duration);
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag, @Nullable Bundle bundle) {
        super.onFragmentCreated(fragmentManager, frag, bundle);
        // The fallback of 0 covers fragments that have no entry, for example a callback for a
        // fragment whose attach was not seen by this listener.
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_CREATED.getType(),
                EventType.ON_FRAG_CREATED.getName(),
                duration);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag, @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fragmentManager, frag, view, savedInstanceState);
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_VIEW_CREATED.getType(),
                EventType.ON_FRAG_VIEW_CREATED.getName(),
                duration);
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag) {
        super.onFragmentStarted(fragmentManager, frag);
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_STARTED.getType(),
                EventType.ON_FRAG_STARTED.getName(),
                duration);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag) {
        super.onFragmentResumed(fragmentManager, frag);
        // Visibility is updated before the resume event is logged, so the VISIBLE_CHANGED record
        // comes first. Resuming only records a start time, so the duration reported here is the
        // total as of the previous hide.
        onVisibleChanged(frag, true);
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_RESUMED.getType(),
                EventType.ON_FRAG_RESUMED.getName(),
                duration);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag) {
        super.onFragmentPaused(fragmentManager, frag);
        // The current visible span is added to the total before the event is built, so the PAUSED
        // record below already includes it.
        onVisibleChanged(frag, false);
        // Resetting the flag to false lets the next visible transition install click tracking
        // again.
        eventTrackerMap.put(frag, false);
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_PAUSED.getType(),
                EventType.ON_FRAG_PAUSED.getName(),
                duration);
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag) {
        super.onFragmentStopped(fragmentManager, frag);
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_STOPPED.getType(),
                EventType.ON_FRAG_STOPPED.getName(),
                duration);
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag) {
        super.onFragmentViewDestroyed(fragmentManager, frag);
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_VIEW_DESTROYED.getType(),
                EventType.ON_FRAG_VIEW_DESTROYED.getName(),
                duration);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag) {
        super.onFragmentDestroyed(fragmentManager, frag);
        long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
        Tracker.get().addFragmentLifecycle(frag.getActivity(),
                frag,
                EventType.ON_FRAG_DESTROYED.getType(),
                EventType.ON_FRAG_DESTROYED.getName(),
                duration);
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fragmentManager, @NonNull Fragment frag) {
        super.onFragmentDetached(fragmentManager, frag);
        // The DETACHED event is reported only when a duration entry exists. A fragment with no
        // entry produces no event, but the removals below still run.
        if (durationMap != null && durationMap.get(frag) != null) {
            long duration = durationMap.get(frag);
            Tracker.get().addFragmentLifecycle(frag.getActivity(),
                    frag,
                    EventType.ON_FRAG_DETACHED.getType(),
                    EventType.ON_FRAG_DETACHED.getName(),
                    duration);
        }
        // Clearing all three entries after reporting means a later attach of the same instance
        // starts with fresh state.
        resumeTimeMap.remove(frag);
        durationMap.remove(frag);
        eventTrackerMap.remove(frag);
    }

    /**
     * 可见时设置点击事件追踪并记录恢复时间，不可见时累计显示时长
     *
     * @param frag    当前Fragment
     * @param visible true可见，false不可见
     */
    @Override
    public void onVisibleChanged(Fragment frag, boolean visible) {
        if (visible) {
            // The start time is recorded on every visible call. A second visible call with no hide
            // between them restarts the span, and the time before that call is not counted.
            resumeTimeMap.put(frag, System.currentTimeMillis());
            //设置ViewClickedEventListener
            if (eventTrackerMap != null && eventTrackerMap.get(frag) != null && !eventTrackerMap.get(frag)) {
                // Click tracking is installed only when the flag is exactly false. If the entry is
                // missing (null), installation is skipped, and the flag blocks repeats until the
                // next pause resets it.
                ViewClickedEventListener
                        .getInstance()
                        .setFragmentTracker(frag);
                eventTrackerMap.put(frag, true);
            }
            long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
            // Both branches send the same event type and differ only in the suffix added to the
            // display name, which marks the state as visible or not visible.
            Tracker.get().addFragmentLifecycle(frag.getActivity(),
                    frag,
                    EventType.ON_FRAG_VISIBLE_CHANGED.getType(),
                    EventType.ON_FRAG_VISIBLE_CHANGED.getName() + ",可见",
                    duration);
        } else {
            // Both the total and the start time must be present. If either is missing, the total
            // stays as it is, but the not-visible event is still reported.
            if (durationMap != null && durationMap.get(frag) != null &&
                    resumeTimeMap != null && resumeTimeMap.get(frag) != null) {
                // Example: with a total of 1200 ms, a start time of 10000 and a current time of
                // 13500, the new total is 1200 + 13500 − 10000 = 4700 ms.
                long newDuration = durationMap.get(frag) +
                        System.currentTimeMillis() -
                        resumeTimeMap.get(frag);
                durationMap.put(frag, newDuration);
            }
            // The duration is read again after the update, so this event reports the total
            // including the span that just ended.
            long duration = (durationMap != null && durationMap.get(frag) != null) ? durationMap.get(frag) : 0;
            Tracker.get().addFragmentLifecycle(frag.getActivity(),
                    frag,
                    EventType.ON_FRAG_VISIBLE_CHANGED.getType(),
                    EventType.ON_FRAG_VISIBLE_CHANGED.getName() + ",不可见",
                    duration);
        }
    }

}
