package com.draroria.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs posted tasks one after another, in posting order, on one background thread.
 */
public class TaskSynchronizer {
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RemonTaskSynchronizer");
        thread.setDaemon(true);
        return thread;
    });

    private TaskSynchronizer() {
    }

    public static void post(Runnable task) {
        sExecutor.execute(task);
    }
}
