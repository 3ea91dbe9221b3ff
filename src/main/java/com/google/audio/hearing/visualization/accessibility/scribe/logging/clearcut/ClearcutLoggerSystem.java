package com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut;

import android.content.Context;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import com.google.common.flogger.GoogleLogger;
import unnamed.BackgroundTask;
import unnamed.ByteString;
import unnamed.DeidentifiedLogExtension;
import unnamed.ItemListMessage;
import unnamed.ProtoBuilder;
import unnamed.ProtoMessage;
import unnamed.ProtoTimes;

/**
 * Keeps clearcut log extensions in the cache dir until {@link ClearcutLoggerSystem$SendLogsWorker}
 * sends them. The saving itself runs as BackgroundTask case 12, which reads this class's context,
 * logger and send interval. As a proto sink of the session logger (AsrEventLogger), it saves one
 * extension for each session message logged.
 */
public class ClearcutLoggerSystem implements Consumer<Object> {
  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem");

  /** Initial delay of the send-logs work scheduled after a log is saved. */
  public static final Duration SEND_INTERVAL = Duration.ofHours(1);

  public final Context context;
  /** Saving writes files and asks WorkManager, so it runs off the caller's thread, in order. */
  public final Executor saveExecutor = Executors.newSingleThreadExecutor();

  public ClearcutLoggerSystem(Context context) {
    this.context = context;
  }

  /** Saves the extensions and schedules sending them (BackgroundTask case 12). */
  public final void saveLogs(ItemListMessage logs) {
    saveExecutor.execute(new BackgroundTask(logs, this, 12));
  }

  /** A session message was logged: an extension of it, stamped with the time, is saved. */
  @Override
  public final void accept(Object message) {
    ProtoBuilder extensionBuilder = DeidentifiedLogExtension.DEFAULT_INSTANCE.createBuilder();
    extensionBuilder.copyOnWrite();
    ((DeidentifiedLogExtension) extensionBuilder.instance).timestamp =
        ProtoTimes.fromMillis(System.currentTimeMillis());
    ((DeidentifiedLogExtension) extensionBuilder.instance).message =
        ByteString.copyFrom(((ProtoMessage) message).toByteArray());
    ProtoBuilder listBuilder = ItemListMessage.DEFAULT_INSTANCE.createBuilder();
    listBuilder.copyOnWrite();
    ItemListMessage logs = (ItemListMessage) listBuilder.instance;
    logs.makeItemsImmutable();
    logs.items.add(extensionBuilder.build());
    saveLogs((ItemListMessage) listBuilder.build());
  }
}
