package onboard4

/**
 * The injector of onboarding style 1's page 4 (Onboard4Fragment); it injects no fields.
 */
interface MealRepositories
