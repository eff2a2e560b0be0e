package onboard1

/**
 * The injector of onboarding style 2's first page (Onboard1Style2Fragment); it injects no fields.
 */
interface Onboard1Component
