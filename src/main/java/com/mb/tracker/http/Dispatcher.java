/*
 * Funnels tracker tasks through one shared instance onto a single background thread.
 */
package com.mb.tracker.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 埋点的数据库和上传任务按顺序在一个后台线程执行
 */
public class Dispatcher {

    private static final Dispatcher INSTANCE = new Dispatcher();

    /**
     * One worker thread, so tasks run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static Dispatcher get() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
