// Lines of the R8 merge EditorActionListener.kt that stay out of the build (see the README, "Classes left
// out of the build"); they go back in place when what they name comes into the build.

// From EditorActionListener.kt, the create-meal overview's branch (CreateJalviLiaFragment stays out of the build), with its import:
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
            else -> (fragment as CreateJalviLiaFragment).setupSearch()
