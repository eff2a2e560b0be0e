package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14

import app.ui.binding.CircleProgressBinding

/** The finish page's congratulations, shown in its heading (the first label). */
var CircleProgressBinding.congratulationsContent: CharSequence?
    get() = labelOne.text
    set(value) {
        labelOne.text = value
    }
