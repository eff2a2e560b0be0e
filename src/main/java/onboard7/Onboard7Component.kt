package onboard7

/**
 * The injector of onboarding style 2's pace page (Onboard7Style2Fragment, kg a week); it injects
 * no fields.
 */
interface Onboard7Component
