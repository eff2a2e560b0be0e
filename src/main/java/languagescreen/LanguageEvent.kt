package languagescreen

/**
 * What the language screen asks of its view model; SelectLanguage picks a language.
 */
interface LanguageEvent
