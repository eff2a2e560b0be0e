/*
 * Provider whose switchId chooses what get() builds. Ids 0 to 2 expect owner to be another
 * ProviderFactory whose own owner is a Context. Any other id returns owner unchanged, which lets
 * one instance wrap the Context for the others. Ids 0 and 2 create a new object on every call, and
 * nothing is cached.
 */
package app.provider;

import android.content.Context;

import logging.EventLogger;

import store.AppComponent;

import inject.NutrientPercentCalculator;

public final class ProviderFactory implements NutrientPercentCalculator {
    public final Object owner;
    public final int switchId;

    public ProviderFactory(Object obj, int i) {
        this.switchId = i;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                Context context = (Context) ((ProviderFactory) this.owner).owner;
                executor.NutrientPercentCalculator nutrientPercentCalculator = new executor.NutrientPercentCalculator();
                EventLogger eventLogger = new EventLogger();
                // Each call pairs the Context with a new calculator and a new EventLogger.
                return new MealRepositories(context, nutrientPercentCalculator, eventLogger);
            case 1:
                String packageName = ((Context) ((ProviderFactory) this.owner).owner).getPackageName();
                // A null package name throws instead of returning, because callers expect a
                // non-null value.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            case 2:
                int intValue = Integer.valueOf(AppComponent.SCHEMA_VERSION);
                // Builds an AppComponent with a fixed name string and the schema version constant.
                return new AppComponent((Context) ((ProviderFactory) this.owner).owner, "com.google.android.datatransport.events", intValue);
            default:
                return this.owner;
        }
    }
}
