/*
 * Shared, ready-made interpolator instances plus small helpers that map a fraction or an input
 * range onto a value range; clampedLerp feeds lerp, and lerpInt uses the same
 * start-plus-scaled-difference form with integer rounding.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.interpolator.FragmentAction;

public abstract class InterpolatorUtils {
   public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
   public static final FragmentAction standardInterpolator = new FragmentAction(1);
   public static final FragmentAction emphasizedInterpolator = new FragmentAction(0);
   public static final FragmentAction emphasizedDecelerateInterpolator = new FragmentAction(FragmentAction.decelerateValues);
   public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

   public static float lerp(float start, float end, float fraction) {
      return com.mbridge.msdk.activity.a_2.a(end, start, fraction, start);
   }

   public static float clampedLerp(float start, float end, float rangeStart, float rangeEnd, float value) {
      // Values outside rangeStart..rangeEnd return the matching end unchanged; inside, value is
      // rescaled to a 0..1 fraction, e.g. range 100..200 with value 150 gives 0.5 before lerp.
      if (value <= rangeStart) {
         return start;
      } else if (value >= rangeEnd) {
         return end;
      } else {
         value = (value - rangeStart) / (rangeEnd - rangeStart);
         return lerp(start, end, value);
      }
   }

   public static int lerpInt(float fraction, int start, int end) {
      // Rounds to the nearest int, e.g. fraction 0.5 from 10 to 15 gives Math.round(2.5f) = 3, so
      // 13.
      return Math.round(fraction * (float)(end - start)) + start;
   }
}
