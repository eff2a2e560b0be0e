/*
 * Bottom sheet that lists the foods picked on the add-food screen and forwards every user action
 * to that screen's view model instead of keeping state of its own. Row taps and remove taps send
 * AddFoodEvent.UnitIndexEvent with the row index, the auto-resize switch sends SwitchAutoResize,
 * and the add button sends AddFood. Confirm runs onConfirmCallback and then closes the sheet.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.dialog

import adapter.ConfirmFoodAdapter
import android.os.Bundle
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ntduc.baseui.BaseBottomSheetDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragmentVM
import databinding.DialogConfirmAddFoodBinding
import app.ui.helpers.setSafeOnClickListener

class ConfirmAddFoodDialog : BaseBottomSheetDialogFragment<DialogConfirmAddFoodBinding>(R.layout.dialog_confirm_add_food) {

    /**
     * The add-food screen's view model: the sheet is shown in that screen's child fragment
     * manager, so its parent fragment owns the picked foods and gets every change.
     */
    val addFoodViewModel: AddFoodFragmentVM by viewModels({ requireParentFragment() })

    /**
     * Created on first use, so initListener and initView share the same adapter instance.
     */
    val adapter by lazy {
        ConfirmFoodAdapter()
    }
    /**
     * Defaults to a no-op, so unless the showing code sets it, confirm only dismisses the sheet.
     */
    var onConfirmCallback: () -> Unit = {}

    override fun initListener() {
        // The adapter hands back the row index, which becomes the event's index with
        // HIDE_SHOW_UNIT.
        adapter.onItemClick = {
            addFoodViewModel.onEvent(
                AddFoodEvent.UnitIndexEvent(
                    index = it,
                    type = AddFoodEvent.UnitIndexEvent.TypeIndex.HIDE_SHOW_UNIT
                )
            )
        }

        adapter.onRemoveClick = {
            addFoodViewModel.onEvent(
                AddFoodEvent.UnitIndexEvent(
                    index = it,
                    type = AddFoodEvent.UnitIndexEvent.TypeIndex.REMOVE_UNIT
                )
            )
        }

        // The label toggles the switch next to it
        binding.txtAutoResize.setSafeOnClickListener {
            // performClick runs the switch's own listener, so a tap on the label toggles the
            // switch and sends the same SwitchAutoResize event.
            binding.switchAutoResize.performClick()
        }

        binding.switchAutoResize.setSafeOnClickListener {
            addFoodViewModel.onEvent(
                AddFoodEvent.SwitchAutoResize()
            )
        }

        binding.addFood.setSafeOnClickListener {
            addFoodViewModel.onEvent(
                AddFoodEvent.AddFood()
            )
        }
        binding.confirm.setOnClickListener {
            // The callback runs before dismiss, while the sheet is still attached to its parent.
            onConfirmCallback()
            dismiss()
        }

    }

    override fun initData() {
        j1_2.k(this) {
            addFoodViewModel.getState()
        }
    }

    override fun initView(view: Bundle?) {
        binding.recyclerView.apply {
            // With no item animator, rows change in place without add, remove or change
            // animations.
            itemAnimator = null
            adapter = this@ConfirmAddFoodDialog.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

}
