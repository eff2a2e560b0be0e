/*
 * Event carrying the FabState the tutorial view model should act on.
 */
package app.tutorial

data class SetTutorialAddFood(val tutorialAddFood: FabState)
