package app.profile

/**
 * What a style 2 onboarding page tells [UserInfoViewModel] through `onEvent`: the shell's
 * start and end, and the answers the pages publish ([ChangeYear], [ChangeGender] and the
 * [OnboardEvent2] values).
 */
interface OnboardEvent {

    /** The onboarding shell has started. */
    object Started : OnboardEvent

    /** A page's view is gone. */
    object Destroyed : OnboardEvent
}
