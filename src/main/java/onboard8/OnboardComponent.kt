package onboard8

/**
 * The injector of onboarding style 2's activity-level page (Onboard8Style2Fragment); it injects
 * no fields.
 */
interface OnboardComponent
