/*
 * Shows the basic part of the create-food form: food name, topic, serving size and unit, calories,
 * carbs, protein and fat. onInitData attaches the listeners and nutrient-field setup.
 * onRestoreState fills the macro labels from format strings, and onInitViews starts FlowObserver
 * through LifecycleScopeUtil.launchOnStarted. Two popups hang off the form: showUnitPopup lists
 * unitList under the serving name with a create-new action, and showFoodTopicPopup shows the topic
 * groups held in the view model. The CreateFoodViewModel comes from the owner that OverviewLambda
 * returns, not from this fragment's own store.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview

import adapters.UnitAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import base.EditorActionListener as EditorActionLambda
import app.meal.ui.ClickActionListener
import app.ui.helpers.setSafeOnClickListener
import app.flow2.CreateFoodViewModel
import createfoodoverview.FlowObserver
import app.createfood.callbacks.FocusFieldLambda
import createfoodoverview.OverviewClickListener
import app.createfood.callbacks.OverviewLambda
import app.createfood.callbacks.OverviewValueLambda
import app.ui.binding.FormBindingBase as FragmentCreateFoodOverviewBinding
import app.ui.binding.RecyclerContainerBinding as PopupServingUnitBinding
import app.popup.createNew
import app.popup.recyclerView
import app.flow.HiltFragment as ProductNotFoundFragment
import app.addfood.viewmodel.getBinding
import app.calories.ui.FragmentEventHandler
import app.ui.extensions.hideKeyboard
import app.util.LifecycleScopeUtil
import app.popup.PopupHolder
import app.popup.TopicPopup
import app.food.update.MultiTargetTextWatcher

class CreateFoodOverviewFragment : ProductNotFoundFragment<FragmentCreateFoodOverviewBinding>(4) {

    @JvmField
    val viewModel: Lazy<CreateFoodViewModel>

    /**
     * Starts empty, and showUnitPopup hands its contents to the adapter when the popup opens; an
     * empty list gives a popup with only the create-new action.
     */
    @JvmField
    val unitList: ArrayList<Any>

    init {
        val overviewLambda = OverviewLambda(this, 0)
        // The store owner comes from OverviewLambda, so every fragment that resolves to the same
        // owner shares this view model.
        viewModel = viewModels<CreateFoodViewModel>(overviewLambda as () -> ViewModelStoreOwner)
        unitList = ArrayList()
    }

    fun showUnitPopup() {
        val view: View = (getBinding() as FragmentCreateFoodOverviewBinding).servingName
        val listUnit = unitList
        val onUnitSelected = OverviewValueLambda(this, 3)
        val onCreateNew = OverviewLambda(this, 1)
        val context = view.context
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE, and it is taken from the
        // anchor view's context so the popup inflates with that context.
        val inflater = context.getSystemService("layout_inflater") as LayoutInflater
        val popupBinding = DataBindingUtil.inflate<PopupServingUnitBinding>(inflater, 2131558447, null, false)
        val adapter = UnitAdapter(context)
        adapter.setItems(listUnit)
        val recyclerView = popupBinding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Focusable true lets the popup
        // take input and, with outside touch enabled below, close when the user taps outside it.
        val popupWindow = PopupWindow(popupBinding.root, -1, -2, true)
        popupWindow.isOutsideTouchable = true
        // Row clicks reach OverviewValueLambda through FragmentEventHandler, and the create-new
        // button reaches OverviewLambda; both are bound to this fragment.
        adapter.onItemClick = FragmentEventHandler(onUnitSelected, 10)
        popupBinding.createNew.setSafeOnClickListener(ClickActionListener(onCreateNew, 7))
        // The window is stored in PopupHolder.sharedPopup before it is shown, replacing any
        // reference already kept there.
        PopupHolder.sharedPopup = popupWindow
        // Anchored under servingName, so the list drops down from the field it fills.
        popupWindow.showAsDropDown(view)
    }

    override fun onInitData() {
        val binding = getBinding() as FragmentCreateFoodOverviewBinding
        val foodName = binding.foodName
        foodName.setOnEditorActionListener(EditorActionLambda(this, 1))
        // MultiTargetTextWatcher reacts to every edit of the food name, in addition to the
        // editor-action listener above.
        foodName.addTextChangedListener(MultiTargetTextWatcher(this, 3))
        binding.foodTopic.setOnClickListener(OverviewClickListener(this, 0))
        binding.servingName.setOnClickListener(OverviewClickListener(this, 1))
        // Same five-argument pattern as the other nutrient rows: the *Used view, value input,
        // focus lambda, unit view and value lambda. Fat is the only row whose third argument is an
        // OverviewLambda rather than a FocusFieldLambda.
        setupNutrientField(binding.edtServingSize, binding.servingSize, FocusFieldLambda(this, binding, 2), binding.servingSizeUnit, OverviewValueLambda(this, 7))
        setupNutrientField(binding.caloriesUsed, binding.calories, FocusFieldLambda(this, binding, 3), binding.caloriesUnit, OverviewValueLambda(this, 0))
        setupNutrientField(binding.carbUsed, binding.carb, FocusFieldLambda(this, binding, 0), binding.carbUnit, OverviewValueLambda(this, 1))
        setupNutrientField(binding.proteinUsed, binding.protein, FocusFieldLambda(this, binding, 1), binding.proteinUnit, OverviewValueLambda(this, 5))
        setupNutrientField(binding.fatUsed, binding.fat, OverviewLambda(this, 2), binding.fatUnit, OverviewValueLambda(this, 6))
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchOnStarted(this, FlowObserver(this, null))
    }

    override fun onRestoreState(bundle: Bundle?) {
        val binding = getBinding() as FragmentCreateFoodOverviewBinding
        // Calories uses one format string, while carb, fat and protein share another; each is
        // filled with its own string resource.
        binding.caloriesLabel.text = getString(2132017905, getString(2132018011))
        binding.carbLabel.text = getString(2132017900, getString(2132018012))
        binding.fatLabel.text = getString(2132017900, getString(2132018018))
        binding.proteinLabel.text = getString(2132017900, getString(2132018036))
    }

    fun getViewModel(): CreateFoodViewModel {
        // Reading value forces the lazy lookup on the first call.
        return viewModel.value as CreateFoodViewModel
    }

    fun showFoodTopicPopup() {
        val foodName = (getBinding() as FragmentCreateFoodOverviewBinding).foodName
        // Closes the keyboard opened on foodName before the popup appears.
        hideKeyboard(foodName)
        val foodTopic = (getBinding() as FragmentCreateFoodOverviewBinding).foodTopic
        // filteredGroupsFlow.value is read once, so the popup gets the groups as they are at this
        // moment; the chosen topic is delivered to OverviewValueLambda.
        TopicPopup.show(foodTopic, getViewModel().filteredGroupsFlow.value, OverviewValueLambda(this, 2))
    }
}
