/*
 * Static holder of the Application, set by init and read by TrackerDatabase.get. It stays null
 * until init runs.
 */
package com.mb.tracker;

import android.app.Application;

/**
 * 埋点库持有的 Application，启动时 App.init(application)
 */
public class App {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
