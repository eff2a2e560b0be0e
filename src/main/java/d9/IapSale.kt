package d9

/**
 * The state of the timed sale the sale screens show: whether the sale offer is running.
 */
data class IapSale(
    val state: SaleDefaults = SaleDefaults.INACTIVE
) {
    /** True while the sale offer runs. */
    val isActive: Boolean
        get() = state == SaleDefaults.ACTIVE
}
