package app.profile

/**
 * The weight-goal page's pound tab was picked.
 */
object LbsSelected : TargetDetail
