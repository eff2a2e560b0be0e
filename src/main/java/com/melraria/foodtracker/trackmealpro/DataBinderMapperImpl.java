/*
 * Turns the root view of an inflated layout into its generated binding object for the data binding
 * runtime. getDataBinder looks the platform layout id up in LAYOUT_ID_MAP to get a small local id,
 * requires the root view to carry a tag, and picks a handler by block, (local id − 1) / 50: block
 * 0 goes to bindLayout, while blocks 1 and 2 are switched inside getDataBinder. Every handler
 * first compares the tag with its expected "layout/<name>_0" string and throws
 * IllegalArgumentException on a mismatch. Most handlers then just call a binding constructor; a
 * few map the view tree with BindingBase.mapBindings and wire the binding by hand. Layouts without
 * a local id or a case yield null, and collectDependencies names further mappers the runtime can
 * consult.
 */
package com.melraria.foodtracker.trackmealpro;

import app.ui.binding.BlurCardBinding;
import app.ui.binding.SingleContainerBinding;
import app.ui.binding.MacroSummaryBinding;
import app.ui.binding.RecyclerFrameBinding;
import app.ui.binding.CardRecyclerBinding;
import app.ui.binding.FrameNumberPickerBinding;
import app.ui.binding.FrameNumberPickerAltBinding;
import app.ui.binding.SeekBarEditBinding;
import app.ui.binding.FramedTextBinding;
import app.ui.binding.FrameItemBinding;
import app.ui.binding.TwoTextFrameBinding;
import app.ui.binding.NineViewFrameBinding;
import app.ui.binding.DialogGenderInfoBinding;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ImageRowBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.ItemFrameTwoText;
import app.ui.binding.ItemEditFrame;
import app.ui.binding.MotionLayoutBinding;
import app.ui.binding.ItemFormLayout;
import app.ui.binding.ScreenFormBinding;
import app.ui.binding.IndicatorListBinding;
import app.ui.binding.IndicatorFormBinding;
import app.ui.binding.ChartLayoutBindingImpl;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.FormScrollBinding;
import app.ui.binding.FormDetailBinding;
import app.ui.binding.SimpleRootBinding;
import app.ui.binding.FoodSearchBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.FoodDetailBinding;
import app.ui.binding.FrameRecyclerBinding;
import app.ui.binding.ShimmerRecyclerBinding;
import app.ui.binding.LinearDetailBinding;
import app.ui.binding.ItemLottieBinding;
import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.ScrollFiveFrameBinding;
import app.ui.binding.ScrollCardBinding;
import app.ui.binding.FragmentIapPacketMyBinding;
import app.ui.binding.CardPlayerFullBinding;
import app.ui.binding.VideoCardBinding;
import app.ui.binding.VideoCardAltBinding;
import app.ui.binding.CardVideoBinding;
import app.ui.binding.ItemDetailBase;
import app.ui.binding.ItemCardDetail;
import app.ui.binding.ItemImageLinear;
import app.ui.binding.ItemRecyclerImage;
import app.ui.binding.RecyclerItemBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.ImageGridBinding;
import app.ui.binding.ItemProgressCard;
import app.ui.binding.ItemGridBinding;
import app.ui.binding.RecyclerHostBinding;
import app.ui.binding.ItemSimpleBindingImpl;
import app.ui.binding.ProgressCircleBindingImpl;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.MaterialCardItemBinding;
import app.ui.binding.PickerTextBinding;
import app.ui.binding.NumberPickerFormBinding;
import app.ui.binding.ScrollWeightPickerBinding;
import app.ui.binding.ScrollDetailBinding;
import app.ui.binding.ScrollDetailAltBinding;
import app.ui.binding.RecyclerItemBinding2;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.WeightPickerBinding2;
import app.ui.binding.RecyclerItemBinding3;
import app.ui.binding.TwoTextItemBinding;
import binding.OnboardSevenBinding;
import app.ui.binding.SliderPanelBinding;
import app.ui.binding.FiveLabelBinding;
import app.ui.binding.ItemRecyclerHeader;
import app.ui.binding.ItemRecyclerList;
import app.ui.binding.ItemProgressBinding;
import app.ui.binding.LottieCardBinding;
import app.ui.binding.ScanBinding;
import app.ui.binding.MaterialCardBinding;
import app.ui.binding.CardFormBinding;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.LinearProgressBindingImpl;
import app.ui.binding.TallPickerBinding;
import app.ui.binding.WeightPickerBinding;
import app.ui.binding.ChartDetailBinding;
import app.ui.binding.LottieCardBinding2;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.LinearImageTextBinding;
import app.ui.binding.LinearImageBinding;
import app.ui.binding.SixViewItemBinding;
import app.ui.binding.FourViewItemBinding;
import app.ui.binding.FiveViewItemBinding;
import binding.LayoutAddFoodSelectedBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.ThreeLabelBinding;
import app.ui.binding.ItemImageTextDetail;
import app.ui.binding.ItemImageTextInfo;
import app.ui.binding.ItemSingleTextInfo;
import app.ui.binding.ItemTextBinding;
import app.ui.binding.SingleTextBinding2;
import app.ui.binding.DualImageBinding;
import app.ui.binding.FrameGridBinding;
import app.ui.binding.LabelImageBinding;
import app.ui.binding.ItemInfoBindingImpl;

import databinding.BindingBase;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.util.AddFoodBinding;

import strings.HashAndConcatHelper;

import androidx.viewbinding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import included.DependencyContainer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields. The one shared state is the static LAYOUT_ID_MAP, which the static
 * initializer fills before any method can run; after that this class only reads it. So the methods
 * can be called from any instance, or statically in the case of bindLayout, with the same results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each key is an R.layout id and each value is the local id that picks a case in bindLayout or
   * getDataBinder. SparseIntArray.get returns 0 for a key that was never put, and getDataBinder
   * treats a value that is not above 0 as a layout this mapper does not handle. 103 is only the
   * starting capacity. The array grows when more entries than that are put, so the number does not
   * limit how many layouts can be registered.
   */
  public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(103);

  static {
    // Local ids 1 to 50 fall in block 0 and are resolved by bindLayout. Ids 51 to 100 form block 1
    // and 101 onward form block 2, and both are handled inside getDataBinder. A new layout needs a
    // local id whose block matches the switch that holds its case; otherwise the lookup lands in a
    // default branch and the caller gets null instead of a binding.
    LAYOUT_ID_MAP.put(R.layout.activity_main, 1);
    LAYOUT_ID_MAP.put(R.layout.activity_splash, 2);
    LAYOUT_ID_MAP.put(R.layout.choose_meal_popup, 3);
    LAYOUT_ID_MAP.put(R.layout.choose_topic_food_popup, 4);
    LAYOUT_ID_MAP.put(R.layout.choose_unit_popup, 5);
    LAYOUT_ID_MAP.put(R.layout.choose_weeks_popup, 6);
    LAYOUT_ID_MAP.put(R.layout.choose_year_popup, 7);
    LAYOUT_ID_MAP.put(R.layout.dialog_add_water, 8);
    LAYOUT_ID_MAP.put(R.layout.dialog_confirm_exit_add_food, 9);
    LAYOUT_ID_MAP.put(R.layout.dialog_create_new_unit, 10);
    LAYOUT_ID_MAP.put(R.layout.dialog_delete_food, 11);
    LAYOUT_ID_MAP.put(R.layout.dialog_exit_app_and_rate_app, 12);
    LAYOUT_ID_MAP.put(R.layout.dialog_gender_info, 13);
    LAYOUT_ID_MAP.put(R.layout.dialog_iap_sale, 14);
    LAYOUT_ID_MAP.put(R.layout.dialog_rate, 15);
    LAYOUT_ID_MAP.put(R.layout.dialog_remove_ads, 16);
    LAYOUT_ID_MAP.put(R.layout.dialog_tutorial, 17);
    LAYOUT_ID_MAP.put(R.layout.dialog_update_weight, 18);
    LAYOUT_ID_MAP.put(R.layout.fragment_add_food, 19);
    LAYOUT_ID_MAP.put(R.layout.fragment_add_food_all, 20);
    LAYOUT_ID_MAP.put(R.layout.fragment_add_food_detail, 21);
    LAYOUT_ID_MAP.put(R.layout.fragment_add_food_meal, 22);
    LAYOUT_ID_MAP.put(R.layout.fragment_add_food_recipe, 23);
    LAYOUT_ID_MAP.put(R.layout.fragment_calories_overview, 24);
    LAYOUT_ID_MAP.put(R.layout.fragment_create_food, 25);
    LAYOUT_ID_MAP.put(R.layout.fragment_create_food_option, 26);
    LAYOUT_ID_MAP.put(R.layout.fragment_create_food_overview, 27);
    LAYOUT_ID_MAP.put(R.layout.fragment_create_meal, 28);
    LAYOUT_ID_MAP.put(R.layout.fragment_create_meal_overview, 29);
    LAYOUT_ID_MAP.put(R.layout.fragment_create_recipe, 30);
    LAYOUT_ID_MAP.put(R.layout.fragment_create_recipe_overview, 31);
    LAYOUT_ID_MAP.put(R.layout.fragment_delete_food, 32);
    LAYOUT_ID_MAP.put(R.layout.fragment_edit_food, 33);
    LAYOUT_ID_MAP.put(R.layout.fragment_goal_time, 34);
    LAYOUT_ID_MAP.put(R.layout.fragment_goals, 35);
    LAYOUT_ID_MAP.put(R.layout.fragment_home, 36);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap, 37);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_black_friday, 38);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_halloween, 39);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_packet_my, 40);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_packet_my_2, 41);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_packet_wmy, 42);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_packet_wy, 43);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_packet_wy_2, 44);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_sale_off, 45);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_sale_off_2, 46);
    LAYOUT_ID_MAP.put(R.layout.fragment_invite, 47);
    LAYOUT_ID_MAP.put(R.layout.fragment_language, 48);
    LAYOUT_ID_MAP.put(R.layout.fragment_main_goal, 49);
    LAYOUT_ID_MAP.put(R.layout.fragment_my_meals, 50);
    LAYOUT_ID_MAP.put(R.layout.fragment_notification_setting, 51);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard, 52);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_1, 53);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_10_style_2, 54);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_11_style_2, 55);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_12_style_2, 56);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_13_style_2, 57);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_14_style_2, 58);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_1_style_2, 59);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_2, 60);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_2_style_2, 61);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_3, 62);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_3_style_2, 63);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_4, 64);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_4_style_2, 65);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_5, 66);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_5_style_2, 67);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_6, 68);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_6_style_2, 69);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_7, 70);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_7_style_2, 71);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_8, 72);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_8_style_2, 73);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_9_style_2, 74);
    // The names onboarding style 2's pages 7 to 9 give their layouts (res/values/layouts_onboard.xml).
    LAYOUT_ID_MAP.put(R.layout.slider_base_view, 71);
    LAYOUT_ID_MAP.put(R.layout.recycler_base_binding, 73);
    LAYOUT_ID_MAP.put(R.layout.item_recycler_base, 74);
    LAYOUT_ID_MAP.put(R.layout.fragment_onboard_style_2, 75);
    // The names onboarding style 1's pages 4 to 8 give their layouts (res/values/layouts_onboard.xml).
    LAYOUT_ID_MAP.put(R.layout.onboard_4, 64);
    LAYOUT_ID_MAP.put(R.layout.onboard_5, 66);
    LAYOUT_ID_MAP.put(R.layout.onboard_6, 68);
    LAYOUT_ID_MAP.put(R.layout.onboard_7, 70);
    LAYOUT_ID_MAP.put(R.layout.fragment_on_boarding_8_var, 72);
    LAYOUT_ID_MAP.put(R.layout.fragment_report, 76);
    LAYOUT_ID_MAP.put(R.layout.fragment_scan_camera, 77);
    LAYOUT_ID_MAP.put(R.layout.fragment_scan_loading, 78);
    LAYOUT_ID_MAP.put(R.layout.fragment_scan_result, 79);
    LAYOUT_ID_MAP.put(R.layout.fragment_setting, 80);
    LAYOUT_ID_MAP.put(R.layout.fragment_splash, 81);
    LAYOUT_ID_MAP.put(R.layout.fragment_starting_height, 82);
    LAYOUT_ID_MAP.put(R.layout.fragment_starting_weight, 83);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_process, 84);
    LAYOUT_ID_MAP.put(R.layout.fragment_welcome, 85);
    LAYOUT_ID_MAP.put(R.layout.item_language, 86);
    LAYOUT_ID_MAP.put(R.layout.item_user_activity, 87);
    LAYOUT_ID_MAP.put(R.layout.item_user_calories_mode, 88);
    LAYOUT_ID_MAP.put(R.layout.layout_add_food, 89);
    LAYOUT_ID_MAP.put(R.layout.layout_add_food_delete, 90);
    LAYOUT_ID_MAP.put(R.layout.layout_add_food_meal_item, 91);
    LAYOUT_ID_MAP.put(R.layout.layout_add_food_selected, 92);
    LAYOUT_ID_MAP.put(R.layout.layout_add_meal_item, 93);
    // Local ids 104 to 108 also fall in block 2, since (104 − 1) / 50 = 2 and (108 − 1) / 50 = 2.
    // Their cases therefore sit in the block-2 switch of getDataBinder next to 101 to 103. The
    // order of the puts here has no effect, because the map is keyed by layout id and lookups do
    // not depend on insertion order.
    LAYOUT_ID_MAP.put(R.layout.meal_item, 104);
    LAYOUT_ID_MAP.put(R.layout.single_text_item, 105);
    LAYOUT_ID_MAP.put(R.layout.nutrient_item, 106);
    LAYOUT_ID_MAP.put(R.layout.activity_rating, 107);
    LAYOUT_ID_MAP.put(R.layout.fragment_iap_free_trial, 108);
    LAYOUT_ID_MAP.put(R.layout.layout_food_my_meal, 94);
    LAYOUT_ID_MAP.put(R.layout.layout_group_food, 95);
    LAYOUT_ID_MAP.put(R.layout.layout_group_food_vertical, 96);
    LAYOUT_ID_MAP.put(R.layout.layout_unit_choose, 97);
    LAYOUT_ID_MAP.put(R.layout.layout_unit_food, 98);
    LAYOUT_ID_MAP.put(R.layout.layout_value_number_choose, 99);
    LAYOUT_ID_MAP.put(R.layout.layout_water_choose, 100);
    LAYOUT_ID_MAP.put(R.layout.layout_week_choose, 101);
    LAYOUT_ID_MAP.put(R.layout.request_camera_dialog, 102);
    LAYOUT_ID_MAP.put(R.layout.request_notification_dialog, 103);
  }

  /**
   * Handles local ids 1 to 50. view is the inflated root, and tag is the value of view.getTag(),
   * which getDataBinder has already checked for null before calling. For each id the tag must
   * equal "layout/<layout name>_0"; any other tag throws IllegalArgumentException. Because the
   * method is public and static, a direct call skips both the map lookup and the null-tag check
   * that getDataBinder performs.
   */
  public static BindingBase bindLayout(View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
          case  1: {
            // equals is called on the string literal rather than on tag. A null tag from a direct
            // call therefore compares false and ends in the IllegalArgumentException below instead
            // of a NullPointerException.
            if ("layout/activity_main_0".equals(tag)) {
              return new BlurCardBinding(view);
            }
            // HashAndConcatHelper.concat builds the message from the received tag and the fixed
            // text. The log then shows both which layout was being bound and what tag the view
            // actually had, which is the detail needed to spot a view inflated from a different
            // layout.
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for activity_main is invalid. Received: "));
          }
          case  2: {
            if ("layout/activity_splash_0".equals(tag)) {
              // SingleContainerBinding takes a second int argument: 0 here and 1 for
              // fragment_onboard_11_style_2, local id 55. The two layouts share one binding class
              // and differ at this call only by that number, so changing either value changes
              // which form the constructor receives.
              return new SingleContainerBinding(view, 0);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for activity_splash is invalid. Received: "));
          }
          case  3: {
            if ("layout/choose_meal_popup_0".equals(tag)) {
              return new MacroSummaryBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for choose_meal_popup is invalid. Received: "));
          }
          case  4: {
            if ("layout/choose_topic_food_popup_0".equals(tag)) {
              return new RecyclerFrameBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for choose_topic_food_popup is invalid. Received: "));
          }
          case  5: {
            if ("layout/choose_unit_popup_0".equals(tag)) {
              return new CardRecyclerBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for choose_unit_popup is invalid. Received: "));
          }
          case  6: {
            if ("layout/choose_weeks_popup_0".equals(tag)) {
              return new FrameNumberPickerBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for choose_weeks_popup is invalid. Received: "));
          }
          case  7: {
            if ("layout/choose_year_popup_0".equals(tag)) {
              return new FrameNumberPickerAltBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for choose_year_popup is invalid. Received: "));
          }
          case  8: {
            if ("layout/dialog_add_water_0".equals(tag)) {
              return new SeekBarEditBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_add_water is invalid. Received: "));
          }
          case  9: {
            if ("layout/dialog_confirm_exit_add_food_0".equals(tag)) {
              return new FramedTextBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_confirm_exit_add_food is invalid. Received: "));
          }
          case  10: {
            if ("layout/dialog_create_new_unit_0".equals(tag)) {
              return new FrameItemBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_create_new_unit is invalid. Received: "));
          }
          case  11: {
            if ("layout/dialog_delete_food_0".equals(tag)) {
              return new TwoTextFrameBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_delete_food is invalid. Received: "));
          }
          case  12: {
            if ("layout/dialog_exit_app_and_rate_app_0".equals(tag)) {
              return new NineViewFrameBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_exit_app_and_rate_app is invalid. Received: "));
          }
          case  13: {
            if ("layout/dialog_gender_info_0".equals(tag)) {
              return new DialogGenderInfoBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_gender_info is invalid. Received: "));
          }
          case  14: {
            if ("layout/dialog_iap_sale_0".equals(tag)) {
              return new ImageCardBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_iap_sale is invalid. Received: "));
          }
          case  15: {
            if ("layout/dialog_rate_0".equals(tag)) {
              return new ImageRowBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_rate is invalid. Received: "));
          }
          case  16: {
            if ("layout/dialog_remove_ads_0".equals(tag)) {
              return new FrameBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_remove_ads is invalid. Received: "));
          }
          case  17: {
            if ("layout/dialog_tutorial_0".equals(tag)) {
              return new ItemFrameTwoText(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_tutorial is invalid. Received: "));
          }
          case  18: {
            if ("layout/dialog_update_weight_0".equals(tag)) {
              return new ItemEditFrame(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for dialog_update_weight is invalid. Received: "));
          }
          case  19: {
            // Unlike the single-constructor cases, fragment_add_food is wired by hand. The tag is
            // checked up front so that the view-tree mapping below never runs for a foreign view,
            // and the rest of the case assembles MotionLayoutBinding piece by piece.
            if (!"layout/fragment_add_food_0".equals(tag)) {
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_add_food is invalid. Received: "));
            }
            // mapBindings walks the view tree and returns 9 slots placed by
            // MotionLayoutBinding.viewIndexes. Slot 0 holds the root frame, slot 2 the root of the
            // included layout, and the remaining slots hold the views read further down. Only the
            // include slot is tested for null before use; the other slots are cast directly.
            Object[] boundViews = BindingBase.mapBindings(view, 9, MotionLayoutBinding.viewIndexes);
            ImageView headerImage = (ImageView) boundViews[4];
            // The included layout gets its own AddFoodBinding. When slot 2 is null, the labeled
            // block leaves includedBinding null and MotionLayoutBinding receives null in that
            // position, so code that reads the included binding has to allow for it being absent.
            Object includedView = boundViews[2];
            AddFoodBinding includedBinding;
            // break resolveInclude is reached only after every required child of the include has
            // been found. It jumps past both the NullPointerException and the null assignment that
            // follow, so includedBinding is definitely assigned on every path out of the block.
            resolveInclude: {
              if (includedView != null) {
                View includeRoot = (View) includedView;
                // id of the child looked up last; named in the error when that child is missing
                int missingId = 2131362081;
                // findChildViewById searches below includeRoot for the given id and returns null
                // when nothing matches. Each lookup runs only after the previous one succeeded, so
                // a single failed bind reports exactly one missing id: the first one in lookup
                // order.
                TextView firstText = (TextView) ViewBindings.findChildViewById(includeRoot, 2131362081);
                if (firstText != null) {
                  // missingId moves forward before each lookup, so a failure names the id that was
                  // just tried. Worked example: the first and second TextViews are found, then the
                  // lookup for 2131362207 returns null. missingId already holds 2131362207 when
                  // control falls through to the throw, and the message names that resource.
                  missingId = 2131362086;
                  TextView secondText = (TextView) ViewBindings.findChildViewById(includeRoot, 2131362086);
                  if (secondText != null) {
                    missingId = 2131362207;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(includeRoot, 2131362207);
                    if (thirdText != null) {
                      missingId = 2131362228;
                      TextView fourthText = (TextView) ViewBindings.findChildViewById(includeRoot, 2131362228);
                      if (fourthText != null) {
                        missingId = 2131362398;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(includeRoot, 2131362398);
                        if (iconImage != null) {
                          missingId = 2131362459;
                          // This child, and the LinearLayout checked the same way further down,
                          // are tested only for presence and are not passed to AddFoodBinding. If
                          // either is absent, the bind still aborts with the missing-view error,
                          // so removing them from the included layout breaks this case.
                          if ((ImageView) ViewBindings.findChildViewById(includeRoot, 2131362459) != null) {
                            missingId = 2131362475;
                            LinearLayout optionRow = (LinearLayout) ViewBindings.findChildViewById(includeRoot, 2131362475);
                            if (optionRow != null) {
                              missingId = 2131362483;
                              FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(includeRoot, 2131362483);
                              if (contentFrame != null) {
                                missingId = 2131362527;
                                if ((LinearLayout) ViewBindings.findChildViewById(includeRoot, 2131362527) != null) {
                                  missingId = 2131362757;
                                  TextView fifthText = (TextView) ViewBindings.findChildViewById(includeRoot, 2131362757);
                                  if (fifthText != null) {
                                    // The include's root is cast to MotionLayout, and the same
                                    // object goes to AddFoodBinding twice: once as the root and
                                    // once in the later argument list. A root of any other view
                                    // type fails this cast with ClassCastException before the
                                    // remaining lookups run.
                                    MotionLayout motionRoot = (MotionLayout) includeRoot;
                                    missingId = 2131362848;
                                    TextView sixthText = (TextView) ViewBindings.findChildViewById(includeRoot, 2131362848);
                                    if (sixthText != null) {
                                      missingId = 2131362999;
                                      RecyclerView foodList = (RecyclerView) ViewBindings.findChildViewById(includeRoot, 2131362999);
                                      if (foodList != null) {
                                        missingId = 2131363158;
                                        ImageView actionImage = (ImageView) ViewBindings.findChildViewById(includeRoot, 2131363158);
                                        if (actionImage != null) {
                                          missingId = 2131363270;
                                          TextView seventhText = (TextView) ViewBindings.findChildViewById(includeRoot, 2131363270);
                                          if (seventhText != null) {
                                            // The arguments must match the order of
                                            // AddFoodBinding's constructor exactly. Swapping two
                                            // arguments of the same type, such as two of the
                                            // TextViews, would still compile but would wire the
                                            // wrong views, with no failure until the screen shows
                                            // the wrong text.
                                            includedBinding = new AddFoodBinding(motionRoot, firstText, secondText, thirdText,
                                                fourthText, iconImage, optionRow, contentFrame, fifthText,
                                                motionRoot, sixthText, foodList, actionImage, seventhText);
                                            break resolveInclude;
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // Reached only when a required child of the include is missing. getResourceName
                // turns missingId into its resource name, so the message shows a readable name
                // instead of a bare integer. An id unknown to the resources would make
                // getResourceName itself throw Resources.NotFoundException.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(includeRoot.getResources().getResourceName(missingId)));
              }
              // The layout has no include in slot 2, so MotionLayoutBinding is built with a null
              // included binding.
              includedBinding = null;
            }
            // These slot indexes must stay in step with MotionLayoutBinding.viewIndexes. A cast to
            // the wrong type fails at bind time with ClassCastException, not at compile time, so a
            // reordered or retyped view in the layout shows up only when this screen is inflated.
            FrameLayout rootFrame = (FrameLayout) boundViews[0];
            LinearLayout headerRow = (LinearLayout) boundViews[3];
            LinearLayout bottomRow = (LinearLayout) boundViews[6];
            MotionLayout motionLayout = (MotionLayout) boundViews[1];
            FrameLayout overlayFrame = (FrameLayout) boundViews[8];
            FrameLayout middleFrame = (FrameLayout) boundViews[5];
            TextView labelText = (TextView) boundViews[7];
            // The constructor's argument order differs from the slot numbers. For example,
            // headerImage comes from slot 4 and rootFrame from slot 0, so when editing, match
            // arguments by the constructor's parameters rather than by reading the slots in order.
            MotionLayoutBinding binding = new MotionLayoutBinding(view, headerImage, includedBinding, rootFrame, bottomRow,
                motionLayout, overlayFrame, middleFrame, labelText);
            // -1L sets every dirty bit while the binding is still being prepared. It is replaced
            // with 1L before requestRebind, so the first pass starts from a single known bit
            // rather than from all of them.
            binding.dirtyFlags = -1L;
            // During mapBindings these tags served only to locate views. Once the binding holds
            // the views as fields, the tags are cleared so the marker strings no longer sit on
            // them.
            binding.rootFrame.setTag(null);
            binding.motionLayout.setTag(null);
            // setRootTag attaches the binding to its root view, so the binding can later be
            // retrieved from that view instead of being built again.
            binding.setRootTag(view);
            // The write happens inside synchronized(binding), so any thread that later reads the
            // flags while holding the same monitor sees it. 1L leaves only the lowest bit set,
            // which is the state requestRebind starts from.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // Asks for the first pass over the layout's expressions, starting from the dirty bit
            // set just above. The fully assembled binding is then returned to getDataBinder.
            binding.requestRebind();
            return binding;
          }
          case  20: {
            if ("layout/fragment_add_food_all_0".equals(tag)) {
              return new ItemFormLayout(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_add_food_all is invalid. Received: "));
          }
          case  21: {
            if ("layout/fragment_add_food_detail_0".equals(tag)) {
              return new ScreenFormBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_add_food_detail is invalid. Received: "));
          }
          case  22: {
            if ("layout/fragment_add_food_meal_0".equals(tag)) {
              return new IndicatorListBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_add_food_meal is invalid. Received: "));
          }
          case  23: {
            if ("layout/fragment_add_food_recipe_0".equals(tag)) {
              return new IndicatorFormBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_add_food_recipe is invalid. Received: "));
          }
          case  24: {
            if ("layout/fragment_calories_overview_0".equals(tag)) {
              return new ChartLayoutBindingImpl(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_calories_overview is invalid. Received: "));
          }
          case  25: {
            if ("layout/fragment_create_food_0".equals(tag)) {
              return new ImageTextBindingImpl(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_create_food is invalid. Received: "));
          }
          case  26: {
            if ("layout/fragment_create_food_option_0".equals(tag)) {
              return new FormScrollBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_create_food_option is invalid. Received: "));
          }
          case  27: {
            if ("layout/fragment_create_food_overview_0".equals(tag)) {
              return new FormDetailBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_create_food_overview is invalid. Received: "));
          }
          case  28: {
            if ("layout/fragment_create_meal_0".equals(tag)) {
              return new SimpleRootBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_create_meal is invalid. Received: "));
          }
          case  29: {
            if ("layout/fragment_create_meal_overview_0".equals(tag)) {
              return new FoodSearchBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_create_meal_overview is invalid. Received: "));
          }
          case  30: {
            if ("layout/fragment_create_recipe_0".equals(tag)) {
              return new FrameContainerBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_create_recipe is invalid. Received: "));
          }
          case  31: {
            if ("layout/fragment_create_recipe_overview_0".equals(tag)) {
              return new FoodDetailBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_create_recipe_overview is invalid. Received: "));
          }
          case  32: {
            if ("layout/fragment_delete_food_0".equals(tag)) {
              return new FrameRecyclerBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_delete_food is invalid. Received: "));
          }
          case  33: {
            if ("layout/fragment_edit_food_0".equals(tag)) {
              return new ShimmerRecyclerBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_edit_food is invalid. Received: "));
          }
          case  34: {
            if ("layout/fragment_goal_time_0".equals(tag)) {
              return new LinearDetailBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_goal_time is invalid. Received: "));
          }
          case  35: {
            if ("layout/fragment_goals_0".equals(tag)) {
              return new ItemLottieBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_goals is invalid. Received: "));
          }
          case  36: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new CalendarScreenBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_home is invalid. Received: "));
          }
          case  37: {
            if ("layout/fragment_iap_0".equals(tag)) {
              return new ScrollFormBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap is invalid. Received: "));
          }
          case  38: {
            if ("layout/fragment_iap_black_friday_0".equals(tag)) {
              return new ScrollFiveFrameBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_black_friday is invalid. Received: "));
          }
          case  39: {
            if ("layout/fragment_iap_halloween_0".equals(tag)) {
              return new ScrollCardBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_halloween is invalid. Received: "));
          }
          case  40: {
            if ("layout/fragment_iap_packet_my_0".equals(tag)) {
              return new FragmentIapPacketMyBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_packet_my is invalid. Received: "));
          }
          case  41: {
            if ("layout/fragment_iap_packet_my_2_0".equals(tag)) {
              return new CardPlayerFullBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_packet_my_2 is invalid. Received: "));
          }
          case  42: {
            if ("layout/fragment_iap_packet_wmy_0".equals(tag)) {
              return new VideoCardBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_packet_wmy is invalid. Received: "));
          }
          case  43: {
            if ("layout/fragment_iap_packet_wy_0".equals(tag)) {
              return new VideoCardAltBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_packet_wy is invalid. Received: "));
          }
          case  44: {
            if ("layout/fragment_iap_packet_wy_2_0".equals(tag)) {
              return new CardVideoBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_packet_wy_2 is invalid. Received: "));
          }
          case  45: {
            // fragment_iap_sale_off is also wired by hand. The tag check runs before any mapping,
            // so a foreign view is rejected before its tree is walked.
            if (!"layout/fragment_iap_sale_off_0".equals(tag)) {
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_sale_off is invalid. Received: "));
            }
            // mapBindings returns 12 slots placed by ItemDetailBase.viewIds. Slot 0 is the
            // ScrollView root, and slots 1 to 11 are the card, images, texts and rows cast below.
            Object[] boundViews = BindingBase.mapBindings(view, 12, ItemDetailBase.viewIds);
            // the casts check the view types of the mapped views
            MaterialCardView offerCard = (MaterialCardView) boundViews[7];
            ImageView closeImage = (ImageView) boundViews[1];
            TextView titleText = (TextView) boundViews[3];
            TextView subtitleText = (TextView) boundViews[4];
            TextView priceText = (TextView) boundViews[6];
            LinearLayout firstRow = (LinearLayout) boundViews[9];
            LinearLayout secondRow = (LinearLayout) boundViews[10];
            TextView offerText = (TextView) boundViews[5];
            ImageView bannerImage = (ImageView) boundViews[8];
            TextView footerText = (TextView) boundViews[11];
            TextView headerText = (TextView) boundViews[2];
            // ItemDetailBase is built from the root view with 0 and null, not from the views cast
            // above. Those casts still run, so a view of the wrong type in any of the 12 slots
            // fails the bind with ClassCastException.
            ItemDetailBase binding = new ItemDetailBase(view, 0, null);
            binding.dirtyFlags = -1L;
            ((ScrollView) boundViews[0]).setTag(null);
            // As in the other hand-wired cases, the root tag is set only after the root
            // ScrollView's own tag has been cleared.
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          case  46: {
            if ("layout/fragment_iap_sale_off_2_0".equals(tag)) {
              return new ItemCardDetail(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_sale_off_2 is invalid. Received: "));
          }
          case  47: {
            if ("layout/fragment_invite_0".equals(tag)) {
              return new ItemImageLinear(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_invite is invalid. Received: "));
          }
          case  48: {
            if (!"layout/fragment_language_0".equals(tag)) {
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_language is invalid. Received: "));
            }
            // mapBindings returns 7 slots. Slot 0 is the LinearLayout root, slot 1 a
            // ShimmerFrameLayout, slot 2 an included layout, and slots 3 to 6 the views handed to
            // ItemRecyclerImage in the order its constructor expects.
            Object[] boundViews = BindingBase.mapBindings(view, 7, ItemRecyclerImage.viewIds);
            ImageView backImage = (ImageView) boundViews[3];
            FrameLayout adFrame = (FrameLayout) boundViews[6];
            ImageView doneImage = (ImageView) boundViews[4];
            RecyclerView languageList = (RecyclerView) boundViews[5];
            ItemRecyclerImage binding = new ItemRecyclerImage(view, backImage, adFrame, doneImage, languageList);
            binding.dirtyFlags = -1L;
            ((LinearLayout) boundViews[0]).setTag(null);
            ((ShimmerFrameLayout) boundViews[1]).setTag(null);
            // The included layout in slot 2 is optional. When it is present, it is passed to
            // DependencyContainer.bind, and nothing from that call is stored on ItemRecyclerImage.
            // When it is absent, the step is skipped and binding goes on normally.
            Object includedView = boundViews[2];
            if (includedView != null) {
              DependencyContainer.bind((View) includedView);
            }
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          case  49: {
            if (!"layout/fragment_main_goal_0".equals(tag)) {
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_main_goal is invalid. Received: "));
            }
            // mapBindings returns 4 slots. Slot 0 is the LinearLayout root, whose tag is cleared
            // below, and slots 1 to 3 are the image, the RecyclerView and the TextView passed to
            // the constructor in that order.
            Object[] boundViews = BindingBase.mapBindings(view, 4, RecyclerItemBinding.viewIndexes);
            ImageView backImage = (ImageView) boundViews[1];
            RecyclerView goalList = (RecyclerView) boundViews[2];
            TextView nextText = (TextView) boundViews[3];
            RecyclerItemBinding binding = new RecyclerItemBinding(view, backImage, goalList, nextText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          case  50: {
            if ("layout/fragment_my_meals_0".equals(tag)) {
              return new DashboardBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_my_meals is invalid. Received: "));
          }
          // Every id from 1 to 50 has a case above, and getDataBinder passes only ids in that
          // range, so this branch is reached only by a direct call with some other id, which gets
          // null.
          default:
            return null;
      }
  }

  /**
   * Returns three further mappers: androidx's base adapters and two mappers from other packages.
   * Each call builds a new list and new mapper instances. The data binding runtime can consult
   * these for layouts this mapper does not handle; adding a module that has its own bound layouts
   * means adding its mapper here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.ntduc.baseui.DataBinderMapperImpl());
    result.add(new com.google.android.adslib.DataBinderMapperImpl());
    return result;
  }

  /**
   * component is not read here; the result depends only on layoutId and the tag of view. Returns
   * null for layouts absent from LAYOUT_ID_MAP and for block-2 ids without a case. Throws
   * RuntimeException when a known layout's root has no tag, and IllegalArgumentException when the
   * tag belongs to a different layout.
   */
  @Override
  public final BindingBase getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 36, while a layout id that was never put into the map
    // gives 0, the SparseIntArray default, which skips straight to the final return null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views from
      // layouts handled elsewhere pass through with no tag requirement at all.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      if (block == 0) {
        return bindLayout(view, localizedLayoutId, tag);
      }
      // Block 1 lands in the else branch further down and block 2 in the switch just below. Any
      // higher block matches neither branch and reaches the final return null.
      if (block != 1) {
        if (block == 2) {
          switch (localizedLayoutId) {
            case  101: {
              // layout_week_choose is wired by hand. mapBindings returns 22 slots through
              // FrameGridBinding.idIndexMap: slot 0 is the LinearLayout root, and fourteen
              // FrameLayouts and seven TextViews fill the other slots, 1 + 14 + 7 = 22.
              if (!"layout/layout_week_choose_0".equals(tag)) {
                throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_week_choose is invalid. Received: "));
              }
              Object[] boundViews = BindingBase.mapBindings(view, 22, FrameGridBinding.idIndexMap);
              FrameLayout firstFrame = (FrameLayout) boundViews[13];
              FrameLayout secondFrame = (FrameLayout) boundViews[14];
              FrameLayout thirdFrame = (FrameLayout) boundViews[1];
              FrameLayout fourthFrame = (FrameLayout) boundViews[2];
              FrameLayout fifthFrame = (FrameLayout) boundViews[16];
              FrameLayout sixthFrame = (FrameLayout) boundViews[17];
              FrameLayout seventhFrame = (FrameLayout) boundViews[19];
              FrameLayout eighthFrame = (FrameLayout) boundViews[20];
              FrameLayout ninthFrame = (FrameLayout) boundViews[10];
              FrameLayout tenthFrame = (FrameLayout) boundViews[11];
              FrameLayout eleventhFrame = (FrameLayout) boundViews[4];
              FrameLayout twelfthFrame = (FrameLayout) boundViews[5];
              FrameLayout thirteenthFrame = (FrameLayout) boundViews[7];
              FrameLayout fourteenthFrame = (FrameLayout) boundViews[8];
              // the casts check the view types of the mapped labels
              TextView firstLabel = (TextView) boundViews[15];
              TextView secondLabel = (TextView) boundViews[3];
              TextView thirdLabel = (TextView) boundViews[18];
              TextView fourthLabel = (TextView) boundViews[21];
              TextView fifthLabel = (TextView) boundViews[12];
              TextView sixthLabel = (TextView) boundViews[6];
              TextView seventhLabel = (TextView) boundViews[9];
              // Only the fourteen frames are passed to FrameGridBinding, in an order unrelated to
              // the slot numbers; thirdFrame comes from slot 1 and firstFrame from slot 13. When
              // the layout changes, the names, the slots and idIndexMap all have to be updated
              // together.
              FrameGridBinding binding = new FrameGridBinding(view, firstFrame, secondFrame, thirdFrame, fourthFrame,
                  fifthFrame, sixthFrame, seventhFrame, eighthFrame, ninthFrame, tenthFrame, eleventhFrame,
                  twelfthFrame, thirteenthFrame, fourteenthFrame);
              // This binding class calls its flag field mDirtyFlags rather than dirtyFlags. The
              // sequence around it is the same as in the other hand-wired cases: -1L, clear the
              // root's tag, setRootTag, 1L under the lock, then requestRebind.
              binding.mDirtyFlags = -1L;
              ((LinearLayout) boundViews[0]).setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            case  102: {
              if ("layout/request_camera_dialog_0".equals(tag)) {
                return new LabelImageBinding(view);
              }
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for request_camera_dialog is invalid. Received: "));
            }
            case  103: {
              if ("layout/request_notification_dialog_0".equals(tag)) {
                return new ItemInfoBindingImpl(view);
              }
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for request_notification_dialog is invalid. Received: "));
            }
            case  104: {
              if ("layout/meal_item_0".equals(tag)) {
                // From here on the binding classes are written with package-qualified names rather
                // than taken from the imports at the top.
                return new app.ui.binding.MealItemBindingImpl(view);
              }
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for meal_item is invalid. Received: "));
            }
            case  105: {
              if ("layout/single_text_item_0".equals(tag)) {
                return new app.ui.binding.SingleTextItemBinding(view);
              }
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for single_text_item is invalid. Received: "));
            }
            // Case 108 is placed between 105 and 106. A switch matches by value, so the order of
            // the case labels has no effect on which branch runs.
            case  108: {
              if ("layout/fragment_iap_free_trial_0".equals(tag)) {
                return new o7.FragmentIapFreeTrialBinding(view);
              }
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_iap_free_trial is invalid. Received: "));
            }
            case  106: {
              if ("layout/nutrient_item_0".equals(tag)) {
                return new app.ui.binding.NutrientItemBindingImpl(view);
              }
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for nutrient_item is invalid. Received: "));
            }
            case  107: {
              if ("layout/activity_rating_0".equals(tag)) {
                return new app.ui.binding.RatingBinding(view);
              }
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for activity_rating is invalid. Received: "));
            }
            // Block-2 ids without a case, such as 109 up to 150, break out of this switch and end
            // at the method's final return null.
            default:
              break;
          }
        }
      } else {
        // Block 1 covers local ids 51 to 100. Cases 51 to 97 construct their binding straight from
        // the view, while 98 to 100 map their views here and wire the binding by hand.
        switch (localizedLayoutId) {
          case  51: {
            if ("layout/fragment_notification_setting_0".equals(tag)) {
              return new ImageGridBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_notification_setting is invalid. Received: "));
          }
          case  52: {
            if ("layout/fragment_onboard_0".equals(tag)) {
              return new ItemProgressCard(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard is invalid. Received: "));
          }
          case  53: {
            if ("layout/fragment_onboard_1_0".equals(tag)) {
              return new ItemGridBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_1 is invalid. Received: "));
          }
          case  54: {
            if ("layout/fragment_onboard_10_style_2_0".equals(tag)) {
              return new RecyclerHostBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_10_style_2 is invalid. Received: "));
          }
          case  55: {
            if ("layout/fragment_onboard_11_style_2_0".equals(tag)) {
              // Same class as activity_splash, local id 2, but with 1 instead of 0 as its second
              // argument.
              return new SingleContainerBinding(view, 1);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_11_style_2 is invalid. Received: "));
          }
          case  56: {
            if ("layout/fragment_onboard_12_style_2_0".equals(tag)) {
              return new bindings.TemplateOnboard12Binding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_12_style_2 is invalid. Received: "));
          }
          case  57: {
            if ("layout/fragment_onboard_13_style_2_0".equals(tag)) {
              return new ProgressCircleBindingImpl(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_13_style_2 is invalid. Received: "));
          }
          case  58: {
            if ("layout/fragment_onboard_14_style_2_0".equals(tag)) {
              return new ProgressCardBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_14_style_2 is invalid. Received: "));
          }
          case  59: {
            if ("layout/fragment_onboard_1_style_2_0".equals(tag)) {
              return new MaterialCardItemBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_1_style_2 is invalid. Received: "));
          }
          case  60: {
            if ("layout/fragment_onboard_2_0".equals(tag)) {
              return new PickerTextBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_2 is invalid. Received: "));
          }
          case  61: {
            if ("layout/fragment_onboard_2_style_2_0".equals(tag)) {
              return new NumberPickerFormBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_2_style_2 is invalid. Received: "));
          }
          case  62: {
            if ("layout/fragment_onboard_3_0".equals(tag)) {
              return new ScrollWeightPickerBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_3 is invalid. Received: "));
          }
          case  63: {
            if ("layout/fragment_onboard_3_style_2_0".equals(tag)) {
              return new ScrollDetailBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_3_style_2 is invalid. Received: "));
          }
          case  64: {
            if ("layout/fragment_onboard_4_0".equals(tag)) {
              return new ScrollDetailAltBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_4 is invalid. Received: "));
          }
          case  65: {
            if ("layout/fragment_onboard_4_style_2_0".equals(tag)) {
              return new RecyclerItemBinding2(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_4_style_2 is invalid. Received: "));
          }
          case  66: {
            if ("layout/fragment_onboard_5_0".equals(tag)) {
              return new RecyclerScreenBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_5 is invalid. Received: "));
          }
          case  67: {
            if ("layout/fragment_onboard_5_style_2_0".equals(tag)) {
              return new WeightPickerBinding2(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_5_style_2 is invalid. Received: "));
          }
          case  68: {
            if ("layout/fragment_onboard_6_0".equals(tag)) {
              return new RecyclerItemBinding3(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_6 is invalid. Received: "));
          }
          case  69: {
            if ("layout/fragment_onboard_6_style_2_0".equals(tag)) {
              return new TwoTextItemBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_6_style_2 is invalid. Received: "));
          }
          case  70: {
            if ("layout/fragment_onboard_7_0".equals(tag)) {
              return new OnboardSevenBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_7 is invalid. Received: "));
          }
          case  71: {
            if ("layout/fragment_onboard_7_style_2_0".equals(tag)) {
              return new SliderPanelBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_7_style_2 is invalid. Received: "));
          }
          case  72: {
            if ("layout/fragment_onboard_8_0".equals(tag)) {
              return new FiveLabelBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_8 is invalid. Received: "));
          }
          case  73: {
            if ("layout/fragment_onboard_8_style_2_0".equals(tag)) {
              return new ItemRecyclerHeader(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_8_style_2 is invalid. Received: "));
          }
          case  74: {
            if ("layout/fragment_onboard_9_style_2_0".equals(tag)) {
              return new ItemRecyclerList(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_9_style_2 is invalid. Received: "));
          }
          case  75: {
            if ("layout/fragment_onboard_style_2_0".equals(tag)) {
              return new ItemProgressBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_onboard_style_2 is invalid. Received: "));
          }
          case  76: {
            if ("layout/fragment_report_0".equals(tag)) {
              return new LottieCardBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_report is invalid. Received: "));
          }
          case  77: {
            if ("layout/fragment_scan_camera_0".equals(tag)) {
              return new ScanBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_scan_camera is invalid. Received: "));
          }
          case  78: {
            if ("layout/fragment_scan_loading_0".equals(tag)) {
              return new MaterialCardBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_scan_loading is invalid. Received: "));
          }
          case  79: {
            if ("layout/fragment_scan_result_0".equals(tag)) {
              return new CardFormBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_scan_result is invalid. Received: "));
          }
          case  80: {
            if ("layout/fragment_setting_0".equals(tag)) {
              return new CardItemBindingImpl(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_setting is invalid. Received: "));
          }
          case  81: {
            if ("layout/fragment_splash_0".equals(tag)) {
              return new LinearProgressBindingImpl(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_splash is invalid. Received: "));
          }
          case  82: {
            if ("layout/fragment_starting_height_0".equals(tag)) {
              return new TallPickerBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_starting_height is invalid. Received: "));
          }
          case  83: {
            if ("layout/fragment_starting_weight_0".equals(tag)) {
              return new WeightPickerBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_starting_weight is invalid. Received: "));
          }
          case  84: {
            if ("layout/fragment_weight_process_0".equals(tag)) {
              return new ChartDetailBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_weight_process is invalid. Received: "));
          }
          case  85: {
            if ("layout/fragment_welcome_0".equals(tag)) {
              return new LottieCardBinding2(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for fragment_welcome is invalid. Received: "));
          }
          case  86: {
            if ("layout/item_language_0".equals(tag)) {
              return new ImageTextItemBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for item_language is invalid. Received: "));
          }
          case  87: {
            if ("layout/item_user_activity_0".equals(tag)) {
              return new LinearImageTextBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for item_user_activity is invalid. Received: "));
          }
          case  88: {
            if ("layout/item_user_calories_mode_0".equals(tag)) {
              return new LinearImageBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for item_user_calories_mode is invalid. Received: "));
          }
          case  89: {
            if ("layout/layout_add_food_0".equals(tag)) {
              return new SixViewItemBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_add_food is invalid. Received: "));
          }
          case  90: {
            if ("layout/layout_add_food_delete_0".equals(tag)) {
              return new FourViewItemBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_add_food_delete is invalid. Received: "));
          }
          case  91: {
            if ("layout/layout_add_food_meal_item_0".equals(tag)) {
              return new FiveViewItemBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_add_food_meal_item is invalid. Received: "));
          }
          case  92: {
            if ("layout/layout_add_food_selected_0".equals(tag)) {
              return new LayoutAddFoodSelectedBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_add_food_selected is invalid. Received: "));
          }
          case  93: {
            if ("layout/layout_add_meal_item_0".equals(tag)) {
              return new SingleTextBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_add_meal_item is invalid. Received: "));
          }
          case  94: {
            if ("layout/layout_food_my_meal_0".equals(tag)) {
              return new ThreeLabelBinding(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_food_my_meal is invalid. Received: "));
          }
          case  95: {
            if ("layout/layout_group_food_0".equals(tag)) {
              return new ItemImageTextDetail(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_group_food is invalid. Received: "));
          }
          case  96: {
            if ("layout/layout_group_food_vertical_0".equals(tag)) {
              return new ItemImageTextInfo(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_group_food_vertical is invalid. Received: "));
          }
          case  97: {
            if ("layout/layout_unit_choose_0".equals(tag)) {
              return new ItemSingleTextInfo(view);
            }
            throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_unit_choose is invalid. Received: "));
          }
          case  98: {
            if (!"layout/layout_unit_food_0".equals(tag)) {
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_unit_food is invalid. Received: "));
            }
            // mapBindings gets 1 slot and no index table, so slot 0 is the root itself, cast to
            // TextView. This layout's root therefore has to be a TextView, or the cast throws.
            TextView unitText = (TextView) BindingBase.mapBindings(view, 1, null)[0];
            ItemTextBinding binding = new ItemTextBinding(view, unitText);
            binding.dirtyFlags = -1L;
            binding.textView.setTag(null);
            // Instead of calling setRootTag, this case stores the binding on the root under a
            // keyed tag. View.setTag(int, Object) requires a resource id as the key, and keyed
            // tags are kept apart from the plain tag returned by getTag(), which this method
            // already compared earlier.
            view.setTag(2131362187, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          case  99: {
            if (!"layout/layout_value_number_choose_0".equals(tag)) {
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_value_number_choose is invalid. Received: "));
            }
            // mapBindings returns 2 slots: slot 0 is the LinearLayout root, whose tag is cleared,
            // and slot 1 is the TextView held by SingleTextBinding2.
            Object[] boundViews = BindingBase.mapBindings(view, 2, SingleTextBinding2.viewIndexes);
            TextView valueText = (TextView) boundViews[1];
            SingleTextBinding2 binding = new SingleTextBinding2(view, valueText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          case  100: {
            if (!"layout/layout_water_choose_0".equals(tag)) {
              throw new IllegalArgumentException(HashAndConcatHelper.concat(tag, "The tag for layout_water_choose is invalid. Received: "));
            }
            // mapBindings returns 3 slots. The constructor takes slot 2 before slot 1, so its
            // first ImageView argument is the view at the higher index.
            Object[] boundViews = BindingBase.mapBindings(view, 3, DualImageBinding.viewIndexes);
            ImageView secondImage = (ImageView) boundViews[2];
            ImageView firstImage = (ImageView) boundViews[1];
            DualImageBinding binding = new DualImageBinding(view, secondImage, firstImage);
            binding.dirtyFlags = -1L;
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          // Every local id from 51 to 100 in LAYOUT_ID_MAP has a case above, so this break is
          // reached only if an id in that range is added without one.
          default:
            break;
        }
      }
    }
    // Reached for layouts with no local id (value 0) and for block-2 ids without a case. A null
    // result means this mapper produced no binding for the view.
    return null;
  }

  /**
   * Handles layouts whose roots are several views. A known layout whose first view has no tag
   * throws; every other input returns null, so this mapper builds no multi-root binding.
   */
  @Override
  public final BindingBase getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views.length is checked first, so an empty array never reaches views[0] and returns null
    // without an exception.
    if (views.length != 0 && LAYOUT_ID_MAP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * The layouts bind no variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other localId, positive or negative, returns null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Layouts are looked up by id only (inflate and setContentView); binding an already inflated
   * view by its tag is not used, so no tag is known here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Every tag, including null, gives 0.
    return 0;
  }
}
