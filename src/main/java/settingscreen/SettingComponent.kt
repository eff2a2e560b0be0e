package settingscreen

/**
 * What the settings screen's Hilt component is: SettingFragment casts its generated component to
 * this on attach. The screen takes its view models from the activity, so it has no members.
 */
interface SettingComponent
