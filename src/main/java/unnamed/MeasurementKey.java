/*
 * A key for a measured event made of a name plus an activity flag. equals and hashCode use the
 * resolved name from getEventName, not the field it came from, so a key with no-PII name X equals
 * a key with raw name X and the same flag. The no-argument constructor throws
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;

final class MeasurementKey {
   private final String rawStringEventName;
   public final NoPiiString noPiiEventName;
   public final boolean isActivity;

   public MeasurementKey() {
      throw null;
   }

   public MeasurementKey(String rawStringEventName, NoPiiString noPiiEventName, boolean isActivity) {
      this.rawStringEventName = rawStringEventName;
      this.noPiiEventName = noPiiEventName;
      this.isActivity = isActivity;
   }

   static MeasurementKey forActivity(Activity activity) {
      // The activity's class name becomes the no-PII name, so getEventName never needs the raw
      // name here.
      return new MeasurementKey((String)null, new NoPiiString(activity.getClass().getName()), true);
   }

   // Prefers the no-PII name; otherwise the raw name, which must then be set.
   final String getEventName() {
      NoPiiString noPiiName = this.noPiiEventName;
      if (noPiiName != null) {
         return noPiiName.value;
      } else {
         String rawName = this.rawStringEventName;
         CollectionUtils.checkNotNull(rawName);
         return rawName;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof MeasurementKey)) {
         return false;
      } else {
         MeasurementKey key = (MeasurementKey)other;
         return this.getEventName().equals(key.getEventName()) && this.isActivity == key.isActivity;
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.getEventName().hashCode();
      int flagHash;
      if (true != this.isActivity) {
         flagHash = 1237;
      } else {
         flagHash = 1231;
      }

      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and multiplication
      // binds before XOR; for name "a" (hash 97) with isActivity true, 97*31 = 3007, and 3007 ^
      // 1231 = 3952.
      return nameHash * 31 ^ flagHash;
   }

   @Override
   public final String toString() {
      String rawName = this.rawStringEventName;
      String noPiiName = String.valueOf(this.noPiiEventName);
      boolean activity = this.isActivity;
      StringBuilder builder = new StringBuilder();
      builder.append("MeasurementKey{rawStringEventName=");
      builder.append(rawName);
      builder.append(", noPiiEventName=");
      builder.append(noPiiName);
      builder.append(", isActivity=");
      builder.append(activity);
      builder.append("}");
      return builder.toString();
   }
}
