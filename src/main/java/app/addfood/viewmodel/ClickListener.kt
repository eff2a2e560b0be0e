/*
 * Implements one click listener whose integer `what` selects the action. `data1` and `data2` are
 * cast to the types that case expects, so a code paired with other types throws
 * ClassCastException. The actions clear a search field and hide the keyboard, release focus, show
 * a units popup above the clicked view, confirm a name editor, or forward an item to an adapter's
 * listener. Every code not listed, including 3, 4, 5, 7, 10 and 12, falls to the language-adapter
 * branch.
 */
package app.addfood.viewmodel

import app.calories.select.UserBelvoToAdapter
import app.calories.select.UserBelvoToSelect
import app.ui.binding.ItemFormLayout as AddFoodAllBinding
import app.ui.binding.IndicatorBaseBinding as AddFoodMealBinding
import app.ui.binding.TextImageFormBaseBinding
import app.ui.extensions.hideKeyboard
import app.ext.releaseFocus
import app.ui.language.LanguageAdapter
import app.language.LanguageSelect
import app.popup.NameEditor
import water.WaterAdapter
import water.WaterChoose
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment

import android.view.View
import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.Callback
import app.ui.binding.AbstractFormBinding as AddFoodDetailBinding
import app.ui.binding.RecyclerBaseBinding2
import app.ui.helpers.DpConverter
import app.popup.PopupHolder
import app.popup.adapter.PopupAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import android.widget.EditText

/**
 * Click listener shared by several screens; [what] selects the action
 * performed with [data1] and [data2].
 */
class ClickListener(
    @JvmField val what: Int,
    @JvmField val data1: Any?,
    @JvmField val data2: Any?
) : View.OnClickListener {
    /**
     * Only case 2 reads `v`, and it requires it to be non-null.
     */
    override fun onClick(v: View?) {
        when (what) {
            // data1 is the SearchFragment and data2 the field to release.
            0 -> (data1 as SearchFragment<*>).releaseFocus(
                data2 as EditText,
            )

            // data1 is the screen binding and data2 the fragment whose hideKeyboard is used.
            1 -> {
                val binding = data1 as AddFoodAllBinding
                binding.inputField.setText("")
                binding.inputField.clearFocus()
                (data2 as AddFoodAllFragment).hideKeyboard(binding.inputField)
            }

            // A null unit list makes this a no-op. Otherwise any existing viewCleanup popup is
            // dismissed first.
            2 -> {
                val fragment = data1 as AddFoodDetailFragment
                val list = fragment.viewModel.unitsFood.value as List<Pair<String, String>>?
                if (list != null) {
                    fragment.viewCleanup?.dismiss()
                    val anchor = v!!
                    val binding = data2 as AddFoodDetailBinding
                    // Item clicks go through a code-3 Callback that wraps this code-2 callback
                    // together with the popup window.
                    val onClick = Callback(2, fragment, binding)
                    val context = anchor.getContext()
                    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupBinding = DataBindingUtil.inflate<RecyclerBaseBinding2>(inflater, 2131558448, null, false)
                    val measureWidth = anchor.width
                    // The popup matches the anchor's width, wraps its height and is focusable.
                    val popupWindow = PopupWindow(
                        popupBinding.root,
                        measureWidth,
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        true
                    ).apply {
                        elevation = 24f
                        isOutsideTouchable = true
                    }
                    popupBinding.recyclerView.apply {
                        val popupAdapter = PopupAdapter(context, 0).apply {
                            setItems(list)
                            onItemClick = Callback(3, onClick, popupWindow)
                        }
                        adapter = popupAdapter
                        layoutManager = LinearLayoutManager(context)
                        // The popup is shown through PopupHolder.sharedPopup, which this call
                        // replaces.
                        PopupHolder.sharedPopup = popupWindow
                    }
                    // The root is measured with unconstrained specs because the popup has not been
                    // laid out yet, so its natural height is known before it is shown.
                    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val heightRV = popupBinding.root.apply {
                        measure(widthMeasureSpec, heightMeasureSpec)
                    }.measuredHeight
                    val widthRV = popupBinding.root.measuredWidth
                    // Show the popup above the anchor, 8dp apart
                    val yOffsetInPixels = heightRV + anchor.height + DpConverter.dpToPx(context, 8)
                    // showAsDropDown puts the popup's top at the anchor's bottom, and the negative
                    // offset lifts it. For a 300px popup, a 120px anchor and 8dp of 24px, the
                    // offset is -444, so the popup's bottom lands 24px above the anchor's top.
                    PopupHolder.sharedPopup?.showAsDropDown(anchor, 0, -yOffsetInPixels)
                }
            }

            // A null onItemClick makes this a no-op.
            6 -> (data1 as UserBelvoToAdapter).onItemClick?.invoke(data2 as UserBelvoToSelect)

            // The listener, if set, gets the current text, and the editor is dismissed in either
            // case.
            8 -> {
                (data1 as NameEditor).listener?.invoke((data2 as TextImageFormBaseBinding).editText.text.toString())
                (data1 as NameEditor).dismiss()
            }

            // Same steps as case 1 for the meal screen's edtSearch field.
            9 -> {
                val binding = data1 as AddFoodMealBinding
                binding.edtSearch.setText("")
                binding.edtSearch.clearFocus()
                (data2 as AddFoodMealFragment).hideKeyboard(binding.edtSearch)
            }

            // Passes data2, not the clicked view, as the view argument.
            11 -> (data1 as View.OnClickListener).onClick(data2 as View?)

            13 -> {
                // Only acts while the last item in the list holds no water entry
                val item: Water? = ((data1 as WaterAdapter).currentList.lastOrNull() as WaterChoose?)?.water
                // This is also true for an empty list, where lastOrNull gives null, so the
                // listener fires then too.
                if (item == null) {
                    (data1 as WaterAdapter).itemListener?.invoke((data2 as WaterChoose).water)
                }
            }

            else -> (data1 as LanguageAdapter).listener?.invoke((data2 as LanguageSelect).language)
        }
    }
}
