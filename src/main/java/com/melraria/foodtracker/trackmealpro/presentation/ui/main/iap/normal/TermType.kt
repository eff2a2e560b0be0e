package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

/**
 * The legal pages a paywall links to, with their addresses.
 */
enum class TermType(val url: String) {
    TERM_OF_SERVICE("https://terms.example/home"),
    PRIVACY_POLICY("https://privacy.example/home")
}
