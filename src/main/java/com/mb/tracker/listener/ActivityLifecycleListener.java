/*
 * Turns each Activity lifecycle callback into a tracker event that carries the activity's
 * accumulated visible time, and hooks fragment tracking into every FragmentActivity when it is
 * created. Visible time is summed per activity over resume/pause pairs: resume stamps a start
 * time, pause adds the elapsed span to the running total, and destroy reports the final total
 * before it drops both entries. Weak keys keep these maps from holding activities alive.
 */
package com.mb.tracker.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.mb.tracker.Tracker;
import com.mb.tracker.bean.EventType;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Activity 生命周期监听，FragmentActivity 同时注册 FragmentLifecycleListener
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * 记录当前activity恢复显示的时间点
     */
    private final Map<Activity, Long> resumeTimeMap = new WeakHashMap<>();

    /**
     * 记录当前activity的显示时间总和
     */
    private final Map<Activity, Long> durationMap = new WeakHashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Starts the total at zero so the first pause has a value to add to.
        durationMap.put(activity, 0L);
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentLifecycleListener(), true);
        }
        add(activity, EventType.ON_ACT_CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        add(activity, EventType.ON_ACT_STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeTimeMap.put(activity, System.currentTimeMillis());
        add(activity, EventType.ON_ACT_RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Removing the stamp means a second pause without a resume adds nothing; for example,
        // resumed at 1000 ms and paused at 4000 ms adds 3000 ms.
        Long resume = resumeTimeMap.remove(activity);
        Long duration = durationMap.get(activity);
        if (resume != null && duration != null) {
            durationMap.put(activity, duration + System.currentTimeMillis() - resume);
        }
        add(activity, EventType.ON_ACT_PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        add(activity, EventType.ON_ACT_STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The event is added before the maps are cleared so the destroy event still carries the
        // final total.
        add(activity, EventType.ON_ACT_DESTROYED);
        resumeTimeMap.remove(activity);
        durationMap.remove(activity);
    }

    /**
     * An activity that was never seen in onActivityCreated has no total and reports 0.
     */
    private void add(Activity activity, EventType type) {
        Long duration = durationMap.get(activity);
        Tracker.get().addActivityLifecycle(activity, type.getType(), type.getName(), duration == null ? 0 : duration);
    }
}
