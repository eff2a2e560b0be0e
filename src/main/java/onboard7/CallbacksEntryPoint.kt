package onboard7

/**
 * The injector of onboarding style 1's page 7 (Onboard7Fragment); it injects no fields.
 */
interface CallbacksEntryPoint
