/*
 * Shows a dialog with one name field that adds a food unit through unitRepository when Add is
 * tapped, refuses an empty name, and closes on Add or Cancel.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.dialog

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import l8.UnitRepository
import nb.setClickListener
import app.ui.binding.TextImageFormBaseBinding as DialogCreateNewUnitBinding

class CreateNewUnitDialog : BaseDialogFragment<DialogCreateNewUnitBinding>(R.layout.dialog_create_new_unit) {

    /**
     * Must be assigned before Add is tapped, since reading an unset lateinit property throws.
     */
    lateinit var unitRepository: UnitRepository

    override fun initListener() {
        binding.apply {
            // Any edit hides the empty-name error and shows the clear button only while the field
            // has text.
            name.doAfterTextChanged {
                binding.tilName.isErrorEnabled = false
                binding.clear.isVisible = !it.isNullOrEmpty()
            }

            clear.setClickListener { name.setText("") }

            cancel.setClickListener { dismiss() }

            add.setClickListener {
                // Only a truly empty name is refused; a name of spaces is not empty and is added.
                if (name.text.toString().isNullOrEmpty()) {
                    tilName.isErrorEnabled = true
                    tilName.error = resources.getString(R.string.str_error_empty_name_of_unit)
                } else {
                    unitRepository.addFoodUnit(name.text.toString())
                    dismiss()
                }
            }
        }
    }

}
