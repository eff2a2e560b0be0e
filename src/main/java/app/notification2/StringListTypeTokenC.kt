package app.notification2

/**
 * Binds the generic argument to List<String> in a concrete subclass declaration.
 */
class StringListTypeTokenC : v9.a_2<List<String>>()
