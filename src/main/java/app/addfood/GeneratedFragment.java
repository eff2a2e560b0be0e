/*
 * Shared Dagger Hilt base for nine fragment variants chosen by an integer index. The index picks
 * the two constructor arguments passed to BindingFragment and the entry-point and fragment types
 * used on attach. Two pieces of per-instance state are built lazily and at most once: a
 * FragmentComponentManager in componentHolder, guarded by lock, and a FragmentContextWrapper in
 * componentManager. Each attach callback first calls the superclass so a base context exists, then
 * builds the wrapper from it, then on the first attach only fetches the component and casts it to
 * the variant's entry point. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then hand out the wrapper, a wrapped inflater and a wrapped
 * factory.
 */
package app.addfood;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.profile.CalorieDetailMarker;
import app.calorie.tracking.OnboardEntryPoint;
import app.onboard2.Onboard1EntryPoint;
import app.onboard.height.Onboard2EntryPoint;
import app.ui.picker.Onboard3EntryPoint;
import app.onboard.units.Onboard2Style2EntryPoint;
import app.onboard5.Onboard5Style2EntryPoint;
import app.addfood.viewmodel.BindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.createmeal.AddFoodMealEntryPoint;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3.Onboard3Fragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment;
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment;

/**
 * T is the data-binding type handed to BindingFragment. Implementing GeneratedComponentManager
 * lets code holding this fragment ask it for its component through generatedComponent.
 */
public abstract class GeneratedFragment<T extends androidx.databinding.ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so the double-checked reads outside the lock see a fully built holder. It
     * is null until the first generatedComponent call, then stays the same object for the life of
     * the instance.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Monitor shared by the inline path in generatedComponent and by every getLazyComponent
     * helper, so two threads can never each build a holder for the same fragment.
     */
    public final Object lock;
    /**
     * Set to true on the first call of either onAttach overload, so the component lookup and the
     * casts run once per instance even when the fragment is attached again.
     */
    public boolean injected;
    /**
     * Holds what FragmentGetContextFix.isFragmentGetContextFixDisabled reported when the wrapper was built. While it is
     * true, getContext keeps returning the wrapper even when the base fragment has no context.
     */
    public boolean contextInjected;
    /**
     * Built from the base fragment's context on the first attach, or on the first getContext call
     * that passes its null check. After that every initComponentManager variant leaves it
     * unchanged, which is why onAttach(Activity) insists that a later attach comes from the same
     * activity.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Fixed per instance. Values 0 to 8 pick a variant, and any other value falls into each
     * method's default branch; those defaults do not all match the same variant (compare layoutFor
     * with onAttach).
     */
    public final int index;
    
    // index selects the layout and the fragment variant served by this base class
    public GeneratedFragment(int index) {
        // layoutFor and flagFor are static because no instance field is set before super returns.
        // index itself is assigned only afterwards, so any override that the superclass
        // constructor calls still reads it as 0.
        super(layoutFor(index), flagFor(index));
        this.index = index;
        this.lock = new Object();
        this.injected = false;
    }
    
    /**
     * Supplies the first BindingFragment constructor argument. Out-of-range indexes, such as 9 or
     * -1, return the same value as index 0.
     */
    private static int layoutFor(int index) {
        switch (index) {
            case 0: return 2131558495;
            case 1: return 2131558528;
            case 2: return 2131558529;
            case 3: return 2131558536;
            case 4: return 2131558538;
            case 5: return 2131558498;
            case 6: return 2131558551;
            case 7: return 2131558537;
            case 8: return 2131558543;
            default: return 2131558495;
        }
    }
    
    /**
     * Supplies the second BindingFragment constructor argument. It is true for 2, 3, 4, 7 and 8,
     * and false for 0, 1, 5, 6 and every other value.
     */
    private static boolean flagFor(int index) {
        switch (index) {
            case 0: return false;
            case 1: return false;
            case 2: return true;
            case 3: return true;
            case 4: return true;
            case 5: return false;
            case 6: return false;
            case 7: return true;
            case 8: return true;
            default: return false;
        }
    }
    
    // Lazily creates the component holder with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // Indexes 3 to 7 go through the named helpers and all others through the inline block
        // below. Every path runs the same check, lock, check on the shared componentHolder, so the
        // result does not depend on index.
        switch (index) {
            case 3: return getLazyComponent();
            case 4: return getLazyComponentSecond();
            case 5: return getLazyComponentThird();
            case 6: return getLazyComponentFourth();
            case 7: return getLazyComponentFifth();
        }
        // The unlocked check skips the monitor once the holder exists. The second check inside the
        // lock stops a thread that waited on the lock from replacing a holder that another thread
        // has just built.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // The component itself comes from the holder; this class keeps no reference of its own to
        // it.
        return componentHolder.generatedComponent();
    }
    
    /**
     * Used for index 3. It matches the inline path in generatedComponent line for line, as do the
     * helpers for indexes 4 to 7 below.
     */
    private Object getLazyComponent() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
    
    /**
     * Helper for index 4, identical to the one above.
     */
    private Object getLazyComponentSecond() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
    
        return componentHolder.generatedComponent();
    }
    
    /**
     * Helper for index 5, identical to the one above.
     */
    private Object getLazyComponentThird() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
    
        return componentHolder.generatedComponent();
    }
    
    /**
     * Helper for index 6, identical to the one above.
     */
    private Object getLazyComponentFourth() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
    
        return componentHolder.generatedComponent();
    }
    
    /**
     * Helper for index 7, the last of the identical helpers.
     */
    private Object getLazyComponentFifth() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
    
        return componentHolder.generatedComponent();
    }
    
    @Override
    public final android.content.Context getContext() {
        // Returns null while the base fragment has no context, unless contextInjected was set to
        // true when the wrapper was built. Otherwise it makes sure the wrapper exists and returns
        // it, never the base context. Each case calls a differently named init method, but all
        // nine init bodies are identical, so the result is the same for every index.
        switch (index) {
            case 0: {
                // Before any wrapper exists, contextInjected is still false. A fresh fragment with
                // no base context therefore gets null here, rather than a wrapper built around a
                // null context.
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManager();
                return componentManager;
            }
            case 1: {
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManagerOnboard();
                return componentManager;
            }
            case 2: {
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManagerOnboard1();
                return componentManager;
            }
            case 3: {
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManagerOnboard2();
                return componentManager;
            }
            case 4: {
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManagerOnboard3();
                return componentManager;
            }
            case 5: {
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManagerMeal();
                return componentManager;
            }
            case 6: {
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManagerStyle2();
                return componentManager;
            }
            case 7: {
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManagerStyle2Second();
                return componentManager;
            }
            case 8: {
                if (super.getContext() == null && !contextInjected) return null;
                initComponentManagerStyle2Third();
                return componentManager;
            }
        }
        // Indexes outside 0 to 8 take the same path as index 8.
        if (super.getContext() == null && !contextInjected) return null;
        initComponentManagerStyle2Third();
        return componentManager;
    }
    
    /**
     * Builds the wrapper only on the first call; later calls see componentManager non-null and
     * change nothing, including contextInjected. When reached from getContext, it builds only when
     * super.getContext() is non-null, because contextInjected can be true only after a wrapper
     * already exists.
     */
    public void initComponentManager() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // Read right after the wrapper is built, so the flag reflects the same context the
            // wrapper came from. It is never updated again for this instance.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Same body as initComponentManager; used by index 1.
     */
    public void initComponentManagerOnboard() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Same body as initComponentManager; used by index 2.
     */
    public void initComponentManagerOnboard1() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Same body as initComponentManager; used by index 3.
     */
    public void initComponentManagerOnboard2() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Same body as initComponentManager; used by index 4.
     */
    public void initComponentManagerOnboard3() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Same body as initComponentManager; used by index 5.
     */
    public void initComponentManagerMeal() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Same body as initComponentManager; used by index 6.
     */
    public void initComponentManagerStyle2() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Same body as initComponentManager; used by index 7.
     */
    public void initComponentManagerStyle2Second() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Used by index 8, and by every index outside 0 to 8 in getContext and in both onAttach
     * overloads.
     */
    public void initComponentManagerStyle2Third() {
        if (componentManager == null) {
            android.content.Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // All eight cases and the default make the same call, so index has no effect. The
        // superclass factory is passed to DefaultViewModelFactories.getFragmentFactory, whose
        // result is returned in its place.
        switch (index) {
            case 1: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 5: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 6: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 7: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 8: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        // Index 0 has no case here and, like out-of-range indexes, runs the identical default
        // code. Each path gets the superclass inflater and returns a clone whose context is a
        // wrapper made from that inflater and this fragment. The superclass inflater itself is
        // left as it was.
        switch (index) {
            case 1: {
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 2: {
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 3: {
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 4: {
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 5: {
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 6: {
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 7: {
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 8: {
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
        }
        android.view.LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
    
    @Override
    public final void onAttach(android.app.Activity activity) {
        // This is the Activity overload. Each case runs the same steps with its own init method
        // and types, and the order matters. super.onAttach runs first so the base context exists
        // for the wrapper. The state check runs before init, because init never replaces a wrapper
        // that already exists.
        switch (index) {
            case 0: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                // Preconditions.checkState throws when a wrapper from an earlier attach belongs to
                // a different activity. A first attach (wrapper null) or a reattach to the same
                // activity passes. For example, attach to activity A, detach, then attach to
                // activity B: the call fails here.
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManager();
                if (!injected) {
                    injected = true;
                    // On the first attach only, this fetches the component, which creates
                    // componentHolder if needed, and casts it to this variant's entry-point type.
                    // The next line casts this fragment to the variant's class and throws
                    // ClassCastException on a mismatch; for example, an AddFoodFragment built with
                    // index 2 fails at the Onboard1Fragment cast.
                    AddFoodEntryPoint entryPoint = (AddFoodEntryPoint) generatedComponent();
                    AddFoodFragment fragment = (AddFoodFragment) this;
                    // Throws NullPointerException if the component came back null.
                    entryPoint.getClass();
                }
                return;
            }
            case 1: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerOnboard();
                if (!injected) {
                    injected = true;
                    OnboardEntryPoint entryPoint = (OnboardEntryPoint) generatedComponent();
                    OnboardFragment fragment = (OnboardFragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 2: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerOnboard1();
                if (!injected) {
                    injected = true;
                    Onboard1EntryPoint entryPoint = (Onboard1EntryPoint) generatedComponent();
                    Onboard1Fragment fragment = (Onboard1Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 3: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerOnboard2();
                if (!injected) {
                    injected = true;
                    Onboard2EntryPoint entryPoint = (Onboard2EntryPoint) generatedComponent();
                    Onboard2Fragment fragment = (Onboard2Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 4: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerOnboard3();
                if (!injected) {
                    injected = true;
                    Onboard3EntryPoint entryPoint = (Onboard3EntryPoint) generatedComponent();
                    Onboard3Fragment fragment = (Onboard3Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 5: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerMeal();
                if (!injected) {
                    injected = true;
                    AddFoodMealEntryPoint entryPoint = (AddFoodMealEntryPoint) generatedComponent();
                    AddFoodMealFragment fragment = (AddFoodMealFragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 6: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerStyle2();
                if (!injected) {
                    injected = true;
                    // Index 6 casts its component to CalorieDetailMarker, while its fragment cast
                    // is to OnboardStyle2Fragment.
                    CalorieDetailMarker entryPoint = (CalorieDetailMarker) generatedComponent();
                    OnboardStyle2Fragment fragment = (OnboardStyle2Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 7: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerStyle2Second();
                if (!injected) {
                    injected = true;
                    Onboard2Style2EntryPoint entryPoint = (Onboard2Style2EntryPoint) generatedComponent();
                    Onboard2Style2Fragment fragment = (Onboard2Style2Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 8: {
                super.onAttach(activity);
                FragmentContextWrapper wrapper = componentManager;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentManagerStyle2Third();
                if (!injected) {
                    injected = true;
                    Onboard5Style2EntryPoint entryPoint = (Onboard5Style2EntryPoint) generatedComponent();
                    Onboard5Style2Fragment fragment = (Onboard5Style2Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
        }
        // Out-of-range indexes attach as index 8. The fragment must then be an
        // Onboard5Style2Fragment, or the cast below throws.
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManagerStyle2Third();
        if (!injected) {
            injected = true;
            Onboard5Style2EntryPoint entryPoint = (Onboard5Style2EntryPoint) generatedComponent();
            Onboard5Style2Fragment fragment = (Onboard5Style2Fragment) this;
            entryPoint.getClass();
        }
    }
    
    @Override
    public final void onAttach(android.content.Context context) {
        // This is the Context overload. It runs the same sequence as the Activity overload but
        // without the Preconditions check, so attaching with a different context is not rejected
        // here, and the wrapper from the first attach stays in place.
        switch (index) {
            case 0: {
                // Runs before init so that super.getContext() is already set when the wrapper is
                // built from it.
                super.onAttach(context);
                initComponentManager();
                // Shares the injected flag with the Activity overload. Whichever overload runs
                // first does the lookup and the casts, and the other one skips them.
                if (!injected) {
                    injected = true;
                    AddFoodEntryPoint entryPoint = (AddFoodEntryPoint) generatedComponent();
                    AddFoodFragment fragment = (AddFoodFragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 1: {
                super.onAttach(context);
                initComponentManagerOnboard();
                if (!injected) {
                    injected = true;
                    OnboardEntryPoint entryPoint = (OnboardEntryPoint) generatedComponent();
                    OnboardFragment fragment = (OnboardFragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 2: {
                super.onAttach(context);
                initComponentManagerOnboard1();
                if (!injected) {
                    injected = true;
                    Onboard1EntryPoint entryPoint = (Onboard1EntryPoint) generatedComponent();
                    Onboard1Fragment fragment = (Onboard1Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 3: {
                super.onAttach(context);
                initComponentManagerOnboard2();
                if (!injected) {
                    injected = true;
                    Onboard2EntryPoint entryPoint = (Onboard2EntryPoint) generatedComponent();
                    Onboard2Fragment fragment = (Onboard2Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 4: {
                super.onAttach(context);
                initComponentManagerOnboard3();
                if (!injected) {
                    injected = true;
                    Onboard3EntryPoint entryPoint = (Onboard3EntryPoint) generatedComponent();
                    Onboard3Fragment fragment = (Onboard3Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 5: {
                super.onAttach(context);
                initComponentManagerMeal();
                if (!injected) {
                    injected = true;
                    AddFoodMealEntryPoint entryPoint = (AddFoodMealEntryPoint) generatedComponent();
                    AddFoodMealFragment fragment = (AddFoodMealFragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 6: {
                super.onAttach(context);
                initComponentManagerStyle2();
                if (!injected) {
                    injected = true;
                    CalorieDetailMarker entryPoint = (CalorieDetailMarker) generatedComponent();
                    OnboardStyle2Fragment fragment = (OnboardStyle2Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 7: {
                super.onAttach(context);
                initComponentManagerStyle2Second();
                if (!injected) {
                    injected = true;
                    Onboard2Style2EntryPoint entryPoint = (Onboard2Style2EntryPoint) generatedComponent();
                    Onboard2Style2Fragment fragment = (Onboard2Style2Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
            case 8: {
                super.onAttach(context);
                initComponentManagerStyle2Third();
                if (!injected) {
                    injected = true;
                    Onboard5Style2EntryPoint entryPoint = (Onboard5Style2EntryPoint) generatedComponent();
                    Onboard5Style2Fragment fragment = (Onboard5Style2Fragment) this;
                    entryPoint.getClass();
                }
                return;
            }
        }
        // Indexes outside 0 to 8 follow the index 8 path.
        super.onAttach(context);
        initComponentManagerStyle2Third();
        if (!injected) {
            injected = true;
            // Fetching the component here creates componentHolder if no earlier call has done so.
            Onboard5Style2EntryPoint entryPoint = (Onboard5Style2EntryPoint) generatedComponent();
            Onboard5Style2Fragment fragment = (Onboard5Style2Fragment) this;
            entryPoint.getClass();
        }
    }
}
