package app.iap.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.discount.DiscountBaseActivity;
import app.discount.HomeViewModelHolder;
import com.melraria.foodtracker.trackmealpro.R;
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity;

/**
 * Base of the paywall theme screens, on the discount base (DiscountBaseActivity): the theme
 * index picks the layout (0 month/year 2, 1 month/year, 2 week/month/year, 3 week/year, 4
 * week/year 2), and the view set-up calls setupInsets, initUI, initListeners and observeViewModel
 * in that order. The plans' prices and the purchase answer come from the activity's IAP state
 * (iapViewModel). Leaving the paywall (navigateTo) goes through handlePurchaseClick, which offers
 * the one-time discount first.
 *
 * Written in Java so that Kotlin callers reach the binding both as the property binding and
 * through getBinding() and binding().
 */
public abstract class BaseIapFragment<T extends ViewDataBinding> extends DiscountBaseActivity<T> {

    private static final int[] THEME_LAYOUTS = {
            R.layout.fragment_iap_packet_my_2,
            R.layout.fragment_iap_packet_my,
            R.layout.fragment_iap_packet_wmy,
            R.layout.fragment_iap_packet_wy,
            R.layout.fragment_iap_packet_wy_2
    };

    public BaseIapFragment(int themeIndex) {
        super(THEME_LAYOUTS[themeIndex]);
    }

    /** The same binding as getBinding(). */
    @NonNull
    public T binding() {
        return getBinding();
    }

    /** The activity's IAP state: the paywall config, the plan prices and the purchase answer. */
    @NonNull
    public HomeViewModelHolder iapViewModel() {
        return new ViewModelProvider(requireActivity()).get(HomeViewModelHolder.class);
    }

    /**
     * Closes the paywall: back to the screen it was opened from, or, shown first with no screen
     * under it, home in its place (as MainActivity.navigateToTab opens it).
     */
    public void dismissScreen() {
        if (getParentFragmentManager().getBackStackEntryCount() == 0) {
            ((MainActivity) requireActivity()).navigateToTab(R.id.homeFragment);
        } else {
            FragmentKt.findNavController(this).popBackStack();
        }
    }

    @Override
    public void applyWindowInsets() {
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        setupInsets();
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
        initUI(savedInstanceState);
    }

    @Override
    public void onInitViews() {
        initListeners();
    }

    @Override
    public void onSetupObservers() {
        observeViewModel();
    }

    /** Applies the window insets to the screen. */
    public void setupInsets() {
    }

    /** Sets the views up; savedInstanceState is null on first creation. */
    public void initUI(@Nullable Bundle savedInstanceState) {
    }

    /** Wires the buttons. */
    public void initListeners() {
    }

    /** Collects the IAP state into the views. */
    public void observeViewModel() {
    }
}
