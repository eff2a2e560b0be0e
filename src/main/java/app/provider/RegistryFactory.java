/*
 * Provider whose id chooses between building a CctBackendRegistry (id 0) and a SaveWaterCoroutine
 * (any other id). Both branches cast their inputs to ProviderFactory, so the wiring has to match
 * that.
 */
package app.provider;

import android.content.Context;

import logging.EventLogger;

import store.AppComponent;
import store.SaveWaterCoroutine;

import inject.NutrientPercentCalculator;

import binding.FragmentAction;

public final class RegistryFactory implements NutrientPercentCalculator {
    public final int id;
    public final NutrientPercentCalculator factoryProvider;
    public final FragmentAction contextProvider;

    public RegistryFactory(NutrientPercentCalculator nutrientPercentCalculator, FragmentAction fragmentAction, int i) {
        this.id = i;
        this.factoryProvider = nutrientPercentCalculator;
        this.contextProvider = fragmentAction;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // For id 0, factoryProvider must be a ProviderFactory whose owner is the Context
                // itself, and contextProvider must yield MealRepositories, as a ProviderFactory
                // with switchId 0 does.
                Context context = (Context) ((ProviderFactory) this.factoryProvider).owner;
                return new CctBackendRegistry(context, (MealRepositories) ((ProviderFactory) this.contextProvider).get());
            default:
                executor.NutrientPercentCalculator nutrientPercentCalculator = new executor.NutrientPercentCalculator();
                EventLogger eventLogger = new EventLogger();
                store.FragmentAction storeAction = store.FragmentAction.INSTANCE;
                // Here factoryProvider.get() must return an AppComponent, which among
                // ProviderFactory ids only switchId 2 does. The shared store INSTANCE and
                // contextProvider itself are passed in as well.
                return new SaveWaterCoroutine(nutrientPercentCalculator, eventLogger, storeAction, (AppComponent) ((ProviderFactory) this.factoryProvider).get(), this.contextProvider);
        }
    }
}
