package invite

/**
 * What the invite screen's Hilt component is: InviteFragment casts its generated component to this
 * on attach. The screen has nothing to inject, so it has no members.
 */
interface InviteInjector
