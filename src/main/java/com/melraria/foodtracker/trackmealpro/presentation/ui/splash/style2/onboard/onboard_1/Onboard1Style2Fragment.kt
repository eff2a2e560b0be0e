/*
 * Shows an onboarding page as a two-column grid of cards from a shared UserInfoViewModel and
 * advances the parent onboarding flow when the card view is tapped. Tapping a card saves its title
 * through saveActive. Tapping the card view calls saveActive(), saves a progress value and then
 * clicks the start button of the grandparent OnboardStyle2Fragment. On attach the Hilt members
 * build one FragmentContextWrapper and one FragmentComponentManager. getContext returns that
 * wrapper, while the layout inflater is cloned around a wrapper of its own.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1

import com.melraria.foodtracker.trackmealpro.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.addfood.viewmodel.BindingFragment
import app.ui.binding.RecyclerCardBindingBase
import cards.Adapter
import app.meal.ui.ClickActionListener
import dagger.hilt.internal.Preconditions
import components.ComponentManagerOwner
import factories.FragmentUtils
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import app.di3.FragmentContextWrapper
import onboard1.Onboard1Component
import app.util.LifecycleScopeUtil
import owner.StoreOwnerProducer
import app.profile.UserInfoViewModel
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment

class Onboard1Style2Fragment : BindingFragment<RecyclerCardBindingBase>(R.layout.fragment_onboard_1_style_2, true), ComponentManagerOwner {
    private var injected = false
    private var componentManager: FragmentContextWrapper? = null
    private var disableGetContextFix = false

    @Volatile
    private var generatedComponentHolder: ComponentManager? = null
    private val componentManagerLock: Any = Object()

    /**
     * The view model is resolved against the owner that StoreOwnerProducer supplies, so every
     * fragment given the same owner gets the same UserInfoViewModel instance.
     */
    val viewModel: UserInfoViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 8))

    val adapter = Adapter()

    /**
     * This uses double-checked locking. The volatile holder is read without the lock, and only the
     * first thread to find it empty builds the FragmentComponentManager, so the fragment keeps a
     * single manager.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentHolder == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = ComponentManager(this@Onboard1Style2Fragment)
                }
            }
        }
        return generatedComponentHolder!!.generatedComponent()
    }

    /**
     * Before the first attach the flag is still false, so this returns null. After detach
     * super.getContext() is null again, and the result is null unless the flag was read as true,
     * in which case the wrapper built earlier is returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentUtils.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onInitViews() {
        LifecycleScopeUtil.launchInLifecycle(this) {
            adapter.submitList(viewModel.getActiveCards())
        }
        // The year field shows the year of birth picked (the picker's year, ClickActionListener 14).
        LifecycleScopeUtil.launchInLifecycle(this) {
            // Each value that age emits replaces the label text with its toString form.
            viewModel.age.collect { binding.titleLabel.text = it.toString() }
        }
    }

    override fun onInitData() {
        binding.cardView.setOnClickListener {
            viewModel.saveActive()
            // An isFirst value of true gives 1, and false or null gives 3. For example, a user
            // with no isFirst value yet saves progress 3.
            val progress  = if(viewModel.isFirst.value == true)1 else 3
            viewModel.saveProgress(progress)
            navigate()
        }

        adapter.callBack = {
            viewModel.saveActive(it.title)
        }
        binding.titleLabel.setOnClickListener(ClickActionListener(this, 14))
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            adapter = this@Onboard1Style2Fragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }

    override fun onDestroyView() {
        // The adapter is a field and outlives each view. Clearing it unregisters the old
        // RecyclerView, so a recreated view attaches to the same adapter from scratch.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(
                super.getContext(),
                this
            )
            disableGetContextFix = FragmentUtils.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Fragment.onAttach(Context) calls this overload when the host is an Activity, so the wrapper
     * check and the one-time component lookup usually happen here first. checkState throws
     * IllegalStateException if an existing wrapper belongs to another activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper: FragmentContextWrapper? = componentManager
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as Onboard1Component)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as Onboard1Component)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentContextWrapper(inflater, this)
        )
    }

    /** Goes on as the shell's start does (OnboardClickListener), to the next page. */
    fun navigate() {
        (requireParentFragment().requireParentFragment() as OnboardStyle2Fragment).binding.start.performClick()
    }
}
