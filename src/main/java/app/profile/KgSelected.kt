package app.profile

/**
 * The weight-goal page's kilogram tab was picked.
 */
object KgSelected : TargetDetail
