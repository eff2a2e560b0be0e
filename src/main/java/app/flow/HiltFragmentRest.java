// Lines of the R8 merge HiltFragment.java that stay out of the build (see the README, "Classes left
// out of the build"); they go back in place when what they name comes into the build.

// From HiltFragment.java, the imports and the onAttach casts of variant 6 (CreateRecipeOverviewFragment), whose screen stays out of the build (it waits on the recipe overview's events):
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment;
                    CreateRecipeOverviewFragment fragment = (CreateRecipeOverviewFragment) this;
                    CreateRecipeOverviewFragment fragment = (CreateRecipeOverviewFragment) this;
