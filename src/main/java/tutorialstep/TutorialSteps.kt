package tutorialstep

import app.tutorial.FabState

/**
 * Steps of the quick-add tutorial on home. The four auto-next steps follow each other on a timer
 * (app.tutorial.runTutorialSequence) and end in [InitialStep] again.
 */
object InitialStep : FabState()

object FirstAutoNextStep : FabState()

object SecondAutoNextStep : FabState()

object ThirdAutoNextStep : FabState()

object FourthAutoNextStep : FabState()
