/*
 * Builds a per-property description of motion from animator resources: each ObjectAnimator
 * contributes its PropertyValuesHolder array to propertyValues and a MealRepositories timing
 * record to timings, both keyed by property name. Resource loading funnels into
 * createFromAnimators, which does the extraction and maps framework interpolators onto the shared
 * ones in InterpolatorUtils.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.collection.KeyCollection;

import java.util.ArrayList;

public final class MotionSpec {
   public final KeyCollection timings = new KeyCollection(0);
   public final KeyCollection propertyValues = new KeyCollection(0);

   public static MotionSpec createFromResource(Context context, int id) {
      try {
         // Any failure here, including the IllegalArgumentException thrown below for a
         // non-ObjectAnimator entry, is caught, logged with the resource id in hex and turned into
         // a null result.
         Animator animator = AnimatorInflater.loadAnimator(context, id);
         if (animator instanceof AnimatorSet) {
            // A set contributes only its direct child animations; a nested set is not an
            // ObjectAnimator and so makes the whole load fail.
            return createFromAnimators(((AnimatorSet)animator).getChildAnimations());
         }
         if (animator != null) {
            // A single animator is wrapped in a one-element list so both cases share
            // createFromAnimators.
            ArrayList animators = new ArrayList();
            animators.add(animator);
            return createFromAnimators(animators);
         }
         return null;
      } catch (Exception e) {
         Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
         return null;
      }
   }

   public static MotionSpec createFromAnimators(ArrayList animators) {
      MotionSpec spec = new MotionSpec();
      int size = animators.size();

      for(int i = 0; i < size; ++i) {
         Animator animator = (Animator)animators.get(i);
         // Every entry must be an ObjectAnimator; the first other entry aborts the whole list, so
         // no partial spec is returned.
         if (!(animator instanceof ObjectAnimator)) {
            StringBuilder message = new StringBuilder("Animator must be an ObjectAnimator: ");
            message.append(animator);
            throw new IllegalArgumentException(message.toString());
         }

         ObjectAnimator objectAnimator = (ObjectAnimator)animator;
         String propertyName = objectAnimator.getPropertyName();
         PropertyValuesHolder[] values = objectAnimator.getValues();
         spec.propertyValues.put(propertyName, values);
         propertyName = objectAnimator.getPropertyName();
         long startDelay = objectAnimator.getStartDelay();
         long duration = objectAnimator.getDuration();
         TimeInterpolator interpolator = objectAnimator.getInterpolator();
         // AccelerateDecelerate and a missing interpolator map to standardInterpolator, Accelerate
         // to emphasizedInterpolator, Decelerate to emphasizedDecelerateInterpolator; any other
         // interpolator type is kept unchanged.
         if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
            interpolator = InterpolatorUtils.standardInterpolator;
         } else if (interpolator instanceof AccelerateInterpolator) {
            interpolator = InterpolatorUtils.emphasizedInterpolator;
         } else if (interpolator instanceof DecelerateInterpolator) {
            interpolator = InterpolatorUtils.emphasizedDecelerateInterpolator;
         }

         MealRepositories timing = new MealRepositories();
         // The 0 and 1 written here are replaced just below by the animator's own repeat count and
         // mode, so the stored timing mirrors the animator.
         timing.repeatCount = 0;
         timing.repeatMode = 1;
         timing.startDelay = startDelay;
         timing.duration = duration;
         timing.interpolator = interpolator;
         timing.repeatCount = objectAnimator.getRepeatCount();
         timing.repeatMode = objectAnimator.getRepeatMode();
         spec.timings.put(propertyName, timing);
      }

      return spec;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two specs with equal timings compare equal even when their propertyValues differ;
         // hashCode follows the same rule, so the equals and hashCode contract holds.
         return other instanceof MotionSpec ? this.timings.equals(((MotionSpec)other).timings) : false;
      }
   }

   public final int hashCode() {
      return this.timings.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("\n");
      builder.append(MotionSpec.class.getName());
      builder.append('{');
      // The identity hash in hex tells instances apart in logs even when their timings print
      // alike.
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" timings: ");
      builder.append(this.timings);
      builder.append("}\n");
      return builder.toString();
   }
}
