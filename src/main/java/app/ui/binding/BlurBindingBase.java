package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eightbitlab.com.blurview.BlurView;

import included.DependencyContainer;

/**
 * Holds the views placed around a BlurView, plus includedBinding, which a subclass may pass as
 * null.
 */
public abstract class BlurBindingBase extends databinding.BindingBase {
   public final ImageView imageThree;
   public final FrameLayout overlayFrameOne;
   public final FrameLayout headerFrame;
   public final DependencyContainer includedBinding;
   public final ImageView imageOne;
   public final LinearLayout middleRow;
   public final FrameLayout overlayFrameTwo;
   public final TextView labelThree;
   public final ImageView imageTwo;
   public final LinearLayout topRow;
   public final TextView labelTwo;
   public final BlurView blurView;
   public final LinearLayout bottomRow;
   public final LinearLayout footerRow;
   public final TextView labelOne;

   /**
    * Parameter order differs from field order, and subclasses pass by position. The ImageView,
    * FrameLayout and TextView groups can each be reordered without a compile error.
    */
   public BlurBindingBase(View view, FrameLayout headerFrame, BlurView blurView, LinearLayout topRow, LinearLayout middleRow, LinearLayout bottomRow, ImageView imageOne, ImageView imageTwo, ImageView imageThree, FrameLayout overlayFrameOne, FrameLayout overlayFrameTwo, DependencyContainer includedBinding, LinearLayout footerRow, TextView labelOne, TextView labelTwo, TextView labelThree) {
      super(view, 0, null);
      this.headerFrame = headerFrame;
      this.blurView = blurView;
      this.topRow = topRow;
      this.middleRow = middleRow;
      this.bottomRow = bottomRow;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.overlayFrameOne = overlayFrameOne;
      this.overlayFrameTwo = overlayFrameTwo;
      this.includedBinding = includedBinding;
      this.footerRow = footerRow;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
   }
}
