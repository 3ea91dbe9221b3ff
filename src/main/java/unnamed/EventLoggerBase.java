package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Fans log events out to the registered loggers. An event is a ResultCallback2 that is handed each
 * logger in turn; a proto event is a built settings message handed to each proto sink.
 */
public class EventLoggerBase {
  public final List<ScribeLogger> loggers = new CopyOnWriteArrayList<>();
  public final List<Consumer<Object>> protoSinks = new CopyOnWriteArrayList<>();

  public final void register(ScribeLogger logger) {
    loggers.add(logger);
  }

  public final void registerProtoSink(Consumer<Object> sink) {
    protoSinks.add(sink);
  }

  public final void logEvent(ResultCallback2 event) {
    for (ScribeLogger logger : loggers) {
      event.onResult(logger);
    }
  }

  /** Builds the message and hands it to every proto sink. */
  public final void logProto(ProtoBuilder builder) {
    Object message = builder.build();
    for (Consumer<Object> sink : protoSinks) {
      sink.accept(message);
    }
  }
}
