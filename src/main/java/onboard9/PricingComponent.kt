package onboard9

/**
 * The injector of onboarding style 2's diet-type page (Onboard9Style2Fragment); it injects no
 * fields.
 */
interface PricingComponent
