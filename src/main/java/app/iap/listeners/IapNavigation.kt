package app.iap.listeners

import app.ui.helpers.navigateTo as navigateFrom

/**
 * Opens destinationId from the paywall with the default screen animations (e.g. home when the
 * purchase did not go through, or another paywall theme).
 */
infix fun BaseIapFragment<*>.navigateTo(destinationId: Int) {
    navigateFrom(this, destinationId, null)
}
