/*
 * Reports application-level lifecycle transitions to the shared Tracker. The AndroidX Lifecycle
 * machinery calls each annotated method when the observed lifecycle reaches the matching event
 * (create, start, resume, pause or stop). Each method forwards three things to
 * Tracker.addAppLifecycle: the event's type code, this class's name as the source, and the event's
 * display name.
 */
package com.mb.tracker.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mb.tracker.Tracker;
import com.mb.tracker.bean.EventType;

/**
 * 应用程序生命周期
 */
public class AppLifecycleListener implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // getClass().getName() reads the runtime class, so a subclass of this listener is reported
        // under its own name in every event.
        Tracker.get().addAppLifecycle(EventType.ON_APP_CREATE.getType(),
                this.getClass().getName(),
                EventType.ON_APP_CREATE.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        Tracker.get().addAppLifecycle(EventType.ON_APP_START.getType(),
                this.getClass().getName(),
                EventType.ON_APP_START.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        Tracker.get().addAppLifecycle(EventType.ON_APP_RESUME.getType(),
                this.getClass().getName(),
                EventType.ON_APP_RESUME.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Tracker.get().addAppLifecycle(EventType.ON_APP_PAUSE.getType(),
                this.getClass().getName(),
                EventType.ON_APP_PAUSE.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        Tracker.get().addAppLifecycle(EventType.ON_APP_STOP.getType(),
                this.getClass().getName(),
                EventType.ON_APP_STOP.getName());
    }

}
