package rating

/**
 * The rating a user has picked in a rate dialog: none yet (DEFAULT) or one to five stars.
 */
enum class StarState(val star: Int) {
    DEFAULT(0),
    STAR_1(1),
    STAR_2(2),
    STAR_3(3),
    STAR_4(4),
    STAR_5(5),
}
