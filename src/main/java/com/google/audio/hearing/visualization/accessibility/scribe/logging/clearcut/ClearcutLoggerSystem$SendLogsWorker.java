/*
 * Sends stored logs in the background and removes stored log files. When the work runtime starts
 * this worker, it logs a message and runs a SendLogsTask that receives this worker, on a scheduled
 * executor taken from the Hilt graph. The static helper reads a count from the default shared
 * preferences and walks indexed keys that may hold file paths, deleting each file and key.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ClearcutLogging;
import unnamed.LoggingComponent;
import unnamed.SendLogsTask;
import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker;
import com.google.common.flogger.GoogleLogger;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import dagger.hilt.EntryPoints;

/** A background worker that sends previously stored logs on a background executor. */
public class ClearcutLoggerSystem$SendLogsWorker extends ListenableWorker {
    public final Context context;
    private final ScheduledExecutorService executor;

    public ClearcutLoggerSystem$SendLogsWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        // The runtime builds workers with only a context and parameters, so the executor is pulled
        // through a Hilt entry point instead of being injected.
        executor = ((LoggingComponent) EntryPoints.get(context, LoggingComponent.class)).scheduledExecutor();
    }

    /**
     * With a stored count of 2, keys for indices 0 and 1 are visited, and a missing count defaults
     * to 0, so nothing happens.
     */
    public static void deleteStoredLogs(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int i = preferences.getInt(context.getString(2131952884), 0);
        for (int i2 = 0; i2 < i; i2++) {
            String string = context.getString(2131952883, Integer.valueOf(i2));
            String str = preferences.getString(string, (String) null);
            if (str != null) new File(str).delete();
            // The indexed key is removed even when it held no path, and commit writes it before
            // the next index.
            preferences.edit().remove(string).commit();
        }
        // The count is cleared only after every index, so an interrupted run leaves it in place
        // for a later retry.
        preferences.edit().remove(context.getString(2131952884)).commit();
    }

    @Override
    public final ListenableFuture startWork() {
        ((GoogleLogger.Api) ((GoogleLogger.Api) ClearcutLogging.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker", "startWork", 166, "ClearcutLoggerSystem.java")).log("Send logs worker started.");
        // The returned future finishes the work when the submitted task completes, and it carries
        // the task's result or failure.
        return Futures.submit(new SendLogsTask(this), executor);
    }
}
