/*
 * Holds final references to fourteen views and one DependencyContainer from a single layout, so
 * callers reach them without lookups. A subclass collects them and hands them to the constructor,
 * which stores each one once. Nothing here changes them afterwards. The root view goes to the
 * parent constructor with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eightbitlab.com.blurview.BlurView;

import included.DependencyContainer;

public abstract class BlurBindingBase extends databinding.BindingBase {
   public final ImageView ivStats;
   public final FrameLayout layoutBannerIap;
   public final FrameLayout bgDisableClick;
   public final DependencyContainer includedBinding;
   public final ImageView ivMain;
   public final LinearLayout goals;
   public final FrameLayout mainContent;
   public final TextView tvStats;
   public final ImageView ivProfile;
   public final LinearLayout bnv;
   public final TextView tvProfile;
   public final BlurView blurBottomMain;
   public final LinearLayout home;
   public final LinearLayout report;
   public final TextView tvMain;

   /**
    * Parameter names do not match the fields they fill: headerFrame is stored as bgDisableClick,
    * topRow as bnv and footerRow as report. Follow the assignments, not the names, when reordering
    * arguments.
    */
   public BlurBindingBase(View view, FrameLayout headerFrame, BlurView blurView, LinearLayout topRow, LinearLayout middleRow, LinearLayout bottomRow, ImageView imageOne, ImageView imageTwo, ImageView imageThree, FrameLayout overlayFrameOne, FrameLayout overlayFrameTwo, DependencyContainer includedBinding, LinearLayout footerRow, TextView labelOne, TextView labelTwo, TextView labelThree) {
      super(view, 0, null);
      this.bgDisableClick = headerFrame;
      this.blurBottomMain = blurView;
      this.bnv = topRow;
      this.goals = middleRow;
      this.home = bottomRow;
      this.ivMain = imageOne;
      this.ivProfile = imageTwo;
      this.ivStats = imageThree;
      this.layoutBannerIap = overlayFrameOne;
      this.mainContent = overlayFrameTwo;
      this.includedBinding = includedBinding;
      this.report = footerRow;
      this.tvMain = labelOne;
      this.tvProfile = labelTwo;
      this.tvStats = labelThree;
   }
}
