package ui.addfood

import android.widget.EditText
import app.addfood.AddFoodViewModel
import app.addfood.GroupFoodAction
import app.tutorial.SetTutorialAddFood
import app.tutorial.TutorialViewModel
import app.ui.binding.ItemFormLayout

/**
 * The names under which the food list's handlers (this package) read members that the built view
 * models and the list's binding hold under other names.
 */

/** The search field of the food list. */
val ItemFormLayout.edtSearch: EditText
    get() = inputField

/** Sends [event] to the add-food view model. */
fun AddFoodViewModel.emit(event: GroupFoodAction) = onEvent(event)

/** Sends [event] to the add-food tutorial. */
fun TutorialViewModel.emit(event: SetTutorialAddFood) = sendEvent(event)

/** The cached count of AI scans (read from Hawk COUNT_SCAN_AI_FOOD on first use). */
var prefs.AppPreferences.scanAiFoodCount: Int?
    get() = countScanAiFood
    set(value) {
        countScanAiFood = value
    }

/** The IAP state of the activity (remote IAP config, offerings). */
val com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment.sharedViewModel: app.discount.HomeViewModelHolder
    get() = androidx.lifecycle.ViewModelProvider(requireActivity())[app.discount.HomeViewModelHolder::class.java]

/** The holder of the remote IAP config. */
val app.discount.HomeViewModelHolder.config: app.discount.HomeViewModelHolder.ConfigHolder
    get() = configHolder

/** The remote IAP config (null until it loads). */
val app.discount.HomeViewModelHolder.ConfigHolder.flow: kotlinx.coroutines.flow.MutableStateFlow<com.core.adslib.sdk.iap.flow.FlowConfig?>
    get() = configFlow

/** A state read through its flow. */
class FlowHolder<T>(val flow: kotlinx.coroutines.flow.MutableStateFlow<T>)

/** Whether the list shows its "create your own food" entry. */
val AddFoodViewModel.showCreateFood: FlowHolder<Boolean>
    get() = FlowHolder(showCreateFoodState)


/** Sends [event] to the add-food view model. */
fun AddFoodViewModel.sendEvent(event: GroupFoodAction) = onEvent(event)

/** The search field's clear button. */
val ItemFormLayout.clearText: android.widget.ImageView
    get() = imageView

/** The list's empty state (EmptyStateCollector) and its two messages: create a food, nothing found. */
val ItemFormLayout.empty: android.widget.LinearLayout
    get() = leftLayout

val ItemFormLayout.emptyCreate: android.widget.LinearLayout
    get() = rightLayout

val ItemFormLayout.emptySearch: android.widget.LinearLayout
    get() = topLayout

/** The list, its loading indicator and its error message (LoadingStateCollector). */
val ItemFormLayout.content: androidx.recyclerview.widget.RecyclerView
    get() = recyclerP

val ItemFormLayout.loading: com.google.android.material.progressindicator.CircularProgressIndicator
    get() = progressIndicator

val ItemFormLayout.error: android.widget.LinearLayout
    get() = bottomLayout

/**
 * The create menu (ViewStateCollector 4, open while the view model's showCreateFoodState is true),
 * the floating button that opens and closes it (AddFoodAllClickListener 10; turned 45 degrees while
 * open), the menu's entries (create meal 0, recipe 2, food 12) and the empty state's offer to create
 * a food (11, inside emptyCreate).
 */
val ItemFormLayout.layoutCreateFood: android.widget.LinearLayout
    get() = sectionA

val ItemFormLayout.showCreateFood: android.widget.ImageView
    get() = imageV

val ItemFormLayout.createMeal: android.widget.TextView
    get() = titleX

val ItemFormLayout.createRecipe: android.widget.TextView
    get() = titleY

val ItemFormLayout.createFood: android.widget.TextView
    get() = titleZ

val ItemFormLayout.emptyCreateFood: android.widget.TextView
    get() = titleW

/** The create menu's scan entry (AddFoodAllClickListener 4: the paywall or the scan screen). */
val ItemFormLayout.scanFood: android.widget.LinearLayout
    get() = rowU

/** The empty state's other offers (inside emptyCreate): create a meal 13, a recipe 1, scan 3. */
val ItemFormLayout.emptyCreateMeal: android.widget.LinearLayout
    get() = rowR

val ItemFormLayout.emptyCreateRecipe: android.widget.LinearLayout
    get() = rowE

val ItemFormLayout.emptyScanFood: android.widget.LinearLayout
    get() = rowG

/**
 * The mode tabs (AddFoodAllClickListener 5 all, 6 mix, 7 other: ChangeMode), in headerLayout; the
 * open tab (the view model's mode) shows selected.
 */
val ItemFormLayout.tabAllDishes: android.widget.LinearLayout
    get() = rowN

val ItemFormLayout.tabMixDishes: android.widget.LinearLayout
    get() = rowO

val ItemFormLayout.tabOtherDishes: android.widget.LinearLayout
    get() = rowT

/**
 * The tabs' words and underlines (ViewStateCollector's tab branch: the open tab's word dark and bold,
 * its underline shown), inside the tab rows.
 */
val ItemFormLayout.txtAllDishes: android.widget.TextView
    get() = root.findViewById(com.melraria.foodtracker.trackmealpro.R.id.txtAllDishes)

val ItemFormLayout.lineAllDishes: android.view.View
    get() = root.findViewById(com.melraria.foodtracker.trackmealpro.R.id.lineAllDishes)

val ItemFormLayout.txtMixDishes: android.widget.TextView
    get() = root.findViewById(com.melraria.foodtracker.trackmealpro.R.id.txtMixDishes)

val ItemFormLayout.lineMixDishes: android.view.View
    get() = root.findViewById(com.melraria.foodtracker.trackmealpro.R.id.lineMixDishes)

val ItemFormLayout.txtOtherDishes: android.widget.TextView
    get() = root.findViewById(com.melraria.foodtracker.trackmealpro.R.id.txtOtherDishes)

val ItemFormLayout.lineOtherDishes: android.view.View
    get() = root.findViewById(com.melraria.foodtracker.trackmealpro.R.id.lineOtherDishes)

/**
 * The group list of the "all" and "mix" tabs (the fragment's allDishesLazy / mixDishesLazy; hidden on
 * "other"), scrolled to a tapped group (AddFoodAllSelectionHandler).
 */
val ItemFormLayout.rcvGroupFood: androidx.recyclerview.widget.RecyclerView
    get() = recyclerQ

val ItemFormLayout.rvGroup: androidx.recyclerview.widget.RecyclerView
    get() = rcvGroupFood

/**
 * The open group of the "mix" tab (its menu group's id), kept by the paged groups' collector
 * (IndexedFlowCollector 9: the first group while none of the list is open).
 */
val AddFoodViewModel.selectedGroupId: kotlinx.coroutines.flow.MutableStateFlow<Int?>
    get() = selectedFoodIdState

/**
 * The add-food tutorial's search step (ViewStateCollector 5, TaggedTask 9, AddFoodAllInvoker 4):
 * the search bar (the field's row), the copy of it laid over the overlay, whose tap moves the
 * tutorial on (AddFoodAllClickListener 9), and the click blocker under it.
 */
val ItemFormLayout.search: android.view.View
    get() = root.findViewById(com.melraria.foodtracker.trackmealpro.R.id.search)

val ItemFormLayout.searchTutorial: android.view.View
    get() = root.findViewById(com.melraria.foodtracker.trackmealpro.R.id.searchTutorial)

val ItemFormLayout.bgDisableClick: android.widget.FrameLayout
    get() = frameTop

/** The food list the pick step highlights (TaggedTask 8). */
val ItemFormLayout.rcvFood: androidx.recyclerview.widget.RecyclerView
    get() = recyclerP

/** The list's root, which the tutorial's overlays measure from and post on. */
val ItemFormLayout.rootView: android.view.View
    get() = root

val ItemFormLayout.parentLayout: android.widget.FrameLayout
    get() = frameRoot
