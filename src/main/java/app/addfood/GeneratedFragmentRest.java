// Lines of the R8 merge GeneratedFragment.java (package app.addfood) that stay out of the build with
// the onboarding style-2 page Onboard5Style2Fragment, which does not compile yet (see the
// README). They are its import and the casts that onAttach makes for index 8 and an out-of-range
// index (indices 6 and 7, the shell and page 2, are back in place); put them
// back in place (the line numbers are GeneratedFragment.java's as it stood) when the screens come in.
// line 29:
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment;
// line 525:
                    Onboard5Style2Fragment fragment = (Onboard5Style2Fragment) this;
// line 540:
            Onboard5Style2Fragment fragment = (Onboard5Style2Fragment) this;
// line 644:
                    Onboard5Style2Fragment fragment = (Onboard5Style2Fragment) this;
// line 655:
            Onboard5Style2Fragment fragment = (Onboard5Style2Fragment) this;

// From GeneratedFragment.java, the import and the onAttach casts of index 5 (AddFoodMealFragment, the create-meal food picker, which stays out of the build):
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment;
                    AddFoodMealFragment fragment = (AddFoodMealFragment) this;
                    AddFoodMealFragment fragment = (AddFoodMealFragment) this;
