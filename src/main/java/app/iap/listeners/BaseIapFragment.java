package app.iap.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.discount.HomeViewModelHolder;
import app.locale.LocaleContextWrapper;
import com.melraria.foodtracker.trackmealpro.R;

/**
 * Base of the paywall theme screens. The theme index picks the layout (0 month/year 2, 1
 * month/year, 2 week/month/year, 3 week/year, 4 week/year 2); the binding lives from onCreateView
 * to onDestroyView, and onViewCreated calls setupInsets, initUI, initListeners and
 * observeViewModel in that order. The plans' prices and the purchase answer come from the
 * activity's IAP state (iapViewModel).
 *
 * Written in Java so that Kotlin callers reach the binding both as the property binding and
 * through getBinding() and binding().
 */
public abstract class BaseIapFragment<T extends ViewDataBinding> extends Fragment {

    private static final int[] THEME_LAYOUTS = {
            R.layout.fragment_iap_packet_my_2,
            R.layout.fragment_iap_packet_my,
            R.layout.fragment_iap_packet_wmy,
            R.layout.fragment_iap_packet_wy,
            R.layout.fragment_iap_packet_wy_2
    };

    private final int themeIndex;

    @Nullable
    private T binding;

    public BaseIapFragment(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    /**
     * Throws IllegalStateException outside the span from onCreateView to onDestroyView.
     */
    @NonNull
    public T getBinding() {
        if (binding == null) {
            throw new IllegalStateException("Fragment " + this + " binding cannot be accessed before onCreateView() or after onDestroyView()");
        }
        return binding;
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

    /** Closes the paywall: back to the screen it was opened from. */
    public void dismissScreen() {
        FragmentKt.findNavController(this).popBackStack();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(LocaleContextWrapper.wrapContext(context));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, THEME_LAYOUTS[themeIndex], container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupInsets();
        initUI(savedInstanceState);
        initListeners();
        observeViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
        binding = null;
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
