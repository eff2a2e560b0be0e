// Lines of the R8 merge HiltFragment.java that stay out of the build (see the README, "Classes left
// out of the build"); they go back in place when what they name comes into the build.

// From HiltFragment.java, the imports and the onAttach casts of variants 5 (CreateJalviLiaFragment) and 6 (CreateRecipeOverviewFragment), whose screens stay out of the build (they wait on SelectedFoodAdapter and on the recipe overview's events):
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment;
                    CreateJalviLiaFragment fragment = (CreateJalviLiaFragment) this;
                    CreateRecipeOverviewFragment fragment = (CreateRecipeOverviewFragment) this;
                    CreateJalviLiaFragment fragment = (CreateJalviLiaFragment) this;
                    CreateRecipeOverviewFragment fragment = (CreateRecipeOverviewFragment) this;
