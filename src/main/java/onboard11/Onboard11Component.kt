package onboard11

/**
 * The injector of onboarding style 2's notification page (Onboard11Style2Fragment); it injects no
 * fields.
 */
interface Onboard11Component
