package com.google.protobuf.contrib.android;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.ProtoExtensionRegistry;
import unnamed.ProtoMessage;
import unnamed.ProtoParseException;

/**
 * Stands in for com.google.protobuf.contrib.android.ProtoParsers, which carries protobuf messages
 * in Bundles and Parcels as their serialized bytes.
 */
public final class ProtoParsers {

  private ProtoParsers() {}

  /**
   * A message in a Parcel: written as its bytes, read back as bytes and parsed on first use
   * against the caller's default instance.
   */
  public static final class InternalDontUse implements Parcelable {

    public static final Creator<InternalDontUse> CREATOR =
        new Creator<InternalDontUse>() {
          @Override
          public InternalDontUse createFromParcel(Parcel parcel) {
            return new InternalDontUse(parcel.createByteArray(), null);
          }

          @Override
          public InternalDontUse[] newArray(int size) {
            return new InternalDontUse[size];
          }
        };

    private final byte[] bytes;
    private volatile ProtoMessage message;

    public InternalDontUse(byte[] bytes, ProtoMessage message) {
      this.bytes = bytes;
      this.message = message;
    }

    /** The message, parsed as defaultInstance's class if it came from bytes. */
    @SuppressWarnings("unchecked")
    public <T extends ProtoMessage> T getMessage(T defaultInstance, ProtoExtensionRegistry registry)
        throws ProtoParseException {
      if (message == null) {
        message = ProtoMessage.parseFrom(defaultInstance, bytes, registry);
      }
      return (T) message;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeByteArray(bytes != null ? bytes : message.toByteArray());
    }
  }
}
