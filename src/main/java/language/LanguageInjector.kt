package language

/**
 * What the language screen's Hilt component is: LanguageFragment casts its generated component to
 * this on attach. The screen has nothing to inject, so it has no members.
 */
interface LanguageInjector
