package com.melraria.foodtracker.trackmealpro.presentation.ui.main.update_profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.helpers.navigateWithSharedElements
import app.ui.helpers.setSafeOnClickListener
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.orhanobut.hawk.Hawk

/**
 * The profile screen (R.id.updateProfileFragment) that home's "more" button opens: the starting
 * height and weight as the starting screens last saved them, each row leading to its picker
 * (R.id.startingHeightFragment, R.id.startingWeightFragment). The rows are read again each time
 * the view is made, so coming back from a picker shows the new value.
 */
class UpdateProfileFragment : Fragment(R.layout.fragment_update_profile) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same keys and defaults the starting height and weight screens read.
        val tall = Hawk.get("TALL_RECENT_OLD", "165") as String
        val tallUnit = when (TallMode.get((Hawk.get("TALL_MODE_RECENT_NEW", TallMode.CM.value) as Number).toInt())) {
            TallMode.FT -> R.string.update_profile_ft
            else -> R.string.update_profile_cm
        }
        val weight = Hawk.get("WEIGHT_RECENT_OLD", "54") as String
        val weightUnit = when (WeightMode.get((Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value) as Number).toInt())) {
            WeightMode.LBS -> R.string.update_profile_lbs
            else -> R.string.update_profile_kg
        }
        val height = view.findViewById<TextView>(R.id.updateProfileHeight)
        height.text = getString(R.string.update_profile_height, tall, getString(tallUnit))
        height.setSafeOnClickListener { navigateWithSharedElements(R.id.startingHeightFragment) }
        val startWeight = view.findViewById<TextView>(R.id.updateProfileWeight)
        startWeight.text = getString(R.string.update_profile_weight, weight, getString(weightUnit))
        startWeight.setSafeOnClickListener { navigateWithSharedElements(R.id.startingWeightFragment) }
        view.findViewById<View>(R.id.back).setSafeOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
