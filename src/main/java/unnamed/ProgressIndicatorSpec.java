/*
 * Reads indicator styling from styled attributes once, in the constructor, applying defaults and
 * clamps; callers then check the gap with validate and query track, contiguous and grow flags.
 * Colors come from one color, an int array resource or a theme fallback, and an unset track color
 * derives from them.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ProgressIndicatorSpec {
   public int[] indicatorColors = new int[0];
   public final int trackThickness;
   public final int trackCornerRadius;
   public final int growMode;
   public final int contiguousMode;
   public final int indicatorTrackGapSize;
   public final int determinateLength;
   public final int indeterminateLength;
   public final int trackEffectSize;
   public final int trackEffectOffset;
   public int trackColor;

   protected ProgressIndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      int defaultThickness = context.getResources().getDimensionPixelSize(2131166544);
      TypedArray array = TypedArrayUtils.obtainStyledAttributes(context, attrs, IndicatorInset.INDICATOR, defStyleAttr, defStyleRes);
      trackThickness = DimensionUtils.getDimension(context, array, 9, defaultThickness);
      // Radius is capped at half the thickness, rounded: thickness 9 gives Math.round(4.5) = 5, so
      // a requested radius of 8 becomes 5.
      trackCornerRadius = Math.min(DimensionUtils.getDimension(context, array, 8, 0), Math.round(trackThickness / 2.0F));
      growMode = array.getInt(5, 0);
      contiguousMode = array.getInt(1, 0);
      indicatorTrackGapSize = array.getDimensionPixelSize(3, 0);
      // The shared length is the default for both mode lengths; Math.abs turns a negative
      // dimension such as -12 into 12.
      int sharedLength = Math.abs(array.getDimensionPixelSize(12, 0));
      determinateLength = Math.abs(array.getDimensionPixelSize(13, sharedLength));
      indeterminateLength = Math.abs(array.getDimensionPixelSize(14, sharedLength));
      trackEffectSize = Math.abs(array.getDimensionPixelSize(10, 0));
      trackEffectOffset = array.getDimensionPixelSize(11, 0);
      // Absent attribute uses a theme color lookup; a non-reference value (type 1 is a reference)
      // is one color; a reference loads an int array, which must be non-empty.
      if (!array.hasValue(2)) {
         indicatorColors = new int[]{IntentFactory.resolveColor(context, 2130968900, -1)};
      } else if (array.peekValue(2).type != 1) {
         indicatorColors = new int[]{array.getColor(2, -1)};
      } else if ((indicatorColors = context.getResources().getIntArray(array.getResourceId(2, -1))).length == 0) {
         throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
      }

      if (array.hasValue(7)) {
         trackColor = array.getColor(7, -1);
      } else {
         // Fall back to the first indicator color at the theme's disabled alpha.
         trackColor = indicatorColors[0];
         TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
         float disabledAlpha = themeArray.getFloat(0, 0.2F);
         themeArray.recycle();
         // Alpha is disabledAlpha scaled to 0-255 and truncated: the 0.2 default gives 51.
         trackColor = IntentFactory.withAlpha(trackColor, (int) (disabledAlpha * 255.0F));
      }

      // The array must not be read after recycling.
      array.recycle();
   }

   /**
    * Only the gap size is checked, and the constructor does not call this.
    */
   public void validate() {
      if (indicatorTrackGapSize < 0) {
         throw new IllegalArgumentException("indicatorTrackGapSize must be >= 0.");
      }
   }

   /**
    * Needs a positive effect size and a positive length for the requested mode: effect 4 with
    * determinateLength 0 gives false for determinate.
    */
   public final boolean canShowTrack(boolean determinate) {
      int effectSize = this.trackEffectSize;
      boolean result = false;
      if (effectSize > 0) {
         if (!determinate) {
            if (indeterminateLength <= 0) {
               return false;
            }
            result = true;
         } else if (determinateLength > 0) {
            return true;
         }
      }
      return result;
   }

   /**
    * Any nonzero mode value counts as enabled.
    */
   public final boolean isContiguous() {
      return contiguousMode != 0;
   }

   public final boolean isGrowing() {
      return growMode != 0;
   }
}
