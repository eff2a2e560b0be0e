package onboard5

/**
 * The injector of onboarding style 1's page 5 (Onboard5Fragment); it injects no fields.
 */
interface Onboard5EntryPoint
