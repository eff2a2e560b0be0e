package onboard6

/**
 * The injector of onboarding style 1's page 6 (Onboard6Fragment); it injects no fields.
 */
interface Onboard6EntryPoint
