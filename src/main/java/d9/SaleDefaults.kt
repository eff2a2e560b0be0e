package d9

/**
 * Whether a sale runs: INACTIVE before it starts and after its countdown ends.
 */
enum class SaleDefaults {
    INACTIVE,
    ACTIVE
}
