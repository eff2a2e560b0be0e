package weightprocess

/** The weight progress screen's injector; the screen injects no fields, so it has no members. */
interface BaseItemBinding
