/*
 * Offers the tutorial dialog only when no foods are saved and the tutorial has not been turned
 * off. The food check runs on the IO dispatcher, and the dialog is shown after returning to the
 * caller's dispatcher.
 */
package app.main

import app.guide.TutorialDialog
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TutorialCheckCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        val repository = activity.notificationViewModel.allRepository
        val hasFoods = withContext(Dispatchers.IO) {
            repository.hasFoods()
        }
        if (hasFoods)
            return

        // An absent key counts as true, so the tutorial shows until something stores false.
        val showTutorial = Hawk.get("KEY_SHOW_TUTORIAL", true)

        if (showTutorial) {
            val tutorialDialog = TutorialDialog()
            tutorialDialog.onPositiveClick = { MainActivityThunk(activity, 14)() }
            tutorialDialog.onNegativeClick = { MainActivityThunk(activity, 15)() }

            tutorialDialog.showDialog(activity.supportFragmentManager)
        }
    }
}
