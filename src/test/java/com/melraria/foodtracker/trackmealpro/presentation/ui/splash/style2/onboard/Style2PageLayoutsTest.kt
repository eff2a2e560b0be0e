package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melraria.foodtracker.trackmealpro.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Onboarding style 2: each page's layout holds the views its binding looks up (a missing one throws). */
@RunWith(RobolectricTestRunner::class)
class Style2PageLayoutsTest {

    @Test
    fun everyPageInflatesIntoItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val pages = listOf(
            R.layout.fragment_onboard_1_style_2, R.layout.fragment_onboard_2_style_2,
            R.layout.fragment_onboard_3_style_2, R.layout.fragment_onboard_4_style_2,
            R.layout.fragment_onboard_5_style_2, R.layout.fragment_onboard_6_style_2,
            R.layout.fragment_onboard_7_style_2, R.layout.fragment_onboard_8_style_2,
            R.layout.fragment_onboard_9_style_2, R.layout.fragment_onboard_10_style_2,
            R.layout.fragment_onboard_11_style_2, R.layout.fragment_onboard_12_style_2,
            R.layout.fragment_onboard_13_style_2, R.layout.fragment_onboard_14_style_2
        )
        for (page in pages) {
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, page, null, false)
            assertNotNull(activity.resources.getResourceEntryName(page), binding)
        }
    }
}
