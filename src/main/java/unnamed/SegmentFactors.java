/*
 * An immutable value holding one transcript update: its formatted text, its update type and the
 * average time per update for the current segment. TranscriptViewModel.onTranscriptChanged builds
 * one per update, and the segment counter reads its text length and duration.
 */
package unnamed;

import android.text.Spanned;
import org.joda.time.Duration;

final class SegmentFactors {
   public final Spanned formattedResult;
   public final TranscriptUpdateType updateType;
   public final Duration updateConversationTimeConsumed;

   /**
    * Fields are not checked here. equals and hashCode throw NullPointerException if any of them is
    * null.
    */
   public SegmentFactors(Spanned formattedResult, TranscriptUpdateType updateType, Duration updateConvDur) {
      this.formattedResult = formattedResult;
      this.updateType = updateType;
      this.updateConversationTimeConsumed = updateConvDur;
   }

   @Override
   public final String toString() {
      String str2 = String.valueOf(this.updateConversationTimeConsumed);
      String updateTypeText = String.valueOf(this.updateType);
      return "SegmentFactors{formattedResult=" + this.formattedResult + ", updateType=" + updateTypeText + ", updateConversationTimeConsumed=" + str2 + "}";
   }

   @Override
   public final int hashCode() {
      int hash = this.formattedResult.hashCode();
      // Folds the three hashes as ((h1 ^ 1000003) * 1000003 ^ h2) * 1000003 ^ h3, with int
      // overflow wrapping.
      int _hash = this.updateType.hashCode() ^ (hash ^ 1000003) * 1000003;
      return this.updateConversationTimeConsumed.hashCode() ^ _hash * 1000003;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      if (object instanceof SegmentFactors) {
         SegmentFactors _object = (SegmentFactors) object;
         // Equal only when all three fields are equal, which matches the fields used by hashCode.
         return this.formattedResult.equals(_object.formattedResult) && this.updateType.equals(_object.updateType) && this.updateConversationTimeConsumed.equals(_object.updateConversationTimeConsumed);
      }
      return false;
   }

   public SegmentFactors() {
      throw null;
   }
}
