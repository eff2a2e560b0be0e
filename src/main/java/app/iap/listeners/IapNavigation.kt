package app.iap.listeners

/**
 * Leaves the paywall destinationId (its close buttons, or a purchase that did not go through):
 * the first time the one-time discount is offered, otherwise the app goes back to its tab
 * (DiscountBaseActivity.handlePurchaseClick).
 */
infix fun BaseIapFragment<*>.navigateTo(destinationId: Int) {
    handlePurchaseClick(destinationId)
}
