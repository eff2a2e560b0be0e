package onboard10

/**
 * The injector of onboarding style 2's allergy page (Onboard10Style2Fragment); it injects no
 * fields.
 */
interface Onboard10Component
