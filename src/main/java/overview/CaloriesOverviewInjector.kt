package overview

/** The calories overview's injector; the screen injects no fields, so it has no members. */
interface CaloriesOverviewInjector
