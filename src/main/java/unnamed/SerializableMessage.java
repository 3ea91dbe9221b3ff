package unnamed;

/**
 * A message that can be written out with writeTo(OutputStream), such as the de-identified log
 * extensions that ClearcutLoggerSystem saves to its cache directory (BackgroundTask kind 12).
 */
public abstract class SerializableMessage extends ProtoBase {
}
