package countdown

/**
 * The phase of the discount countdown shown on the main screens.
 */
interface CountdownType
