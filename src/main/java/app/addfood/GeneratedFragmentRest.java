// Lines of the R8 merge GeneratedFragment.java (package app.addfood) that stay out of the build.

// From GeneratedFragment.java, the import and the onAttach casts of index 5 (AddFoodMealFragment, the create-meal food picker, which stays out of the build):
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment;
                    AddFoodMealFragment fragment = (AddFoodMealFragment) this;
                    AddFoodMealFragment fragment = (AddFoodMealFragment) this;
