package app.profile;

/**
 * What the style 2 onboarding tells its view model about the profile being set up (e.g. the
 * {@link Step} the user has reached).
 */
public interface UserInfoState {
}
