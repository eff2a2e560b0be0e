package d9

/**
 * What a sale screen asks of IapSaleVM.
 */
sealed interface IapSaleEvent

/**
 * Starts the sale for seconds (the remote config's discount length; null when none loaded).
 */
data class StartCountdown(val seconds: Long?) : IapSaleEvent

/**
 * Ends the sale at once.
 */
data object ResetSale : IapSaleEvent
