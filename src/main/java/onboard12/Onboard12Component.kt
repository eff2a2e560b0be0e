package onboard12

/**
 * The injector of onboarding style 2's rate page (Onboard12Style2Fragment); it injects no fields.
 */
interface Onboard12Component
