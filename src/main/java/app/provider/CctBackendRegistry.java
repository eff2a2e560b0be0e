/*
 * Looks up CCT backend factories by name and caches the backend each one creates, so every name is
 * built at most once.
 */
package app.provider;

import util.AmountEntry;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class CctBackendRegistry {
    public final AmountEntry backendFactoryLoader;
    public final HashMap backendCache = new HashMap();
    public final MealRepositories config;

    public CctBackendRegistry(Context context, MealRepositories mealRepositories) {
        AmountEntry amountEntry = new AmountEntry();
        amountEntry.providers = null;
        amountEntry.context = context;
        this.backendFactoryLoader = amountEntry;
        this.config = mealRepositories;
    }

    /**
     * Synchronized, so two threads asking for the same new name cannot both create and store a
     * backend.
     */
    public final synchronized FoodConverters findBackend(String str) {
        HashMap hashMap = this.backendCache;
        if (hashMap.containsKey(str)) {
            return (FoodConverters) hashMap.get(str);
        }
        CctBackendFactory factory = this.backendFactoryLoader.getBackendFactory(str);
        // No factory means nothing is cached, so a later call with the same name looks the factory
        // up again.
        if (factory == null) {
            return null;
        }
        MealRepositories mealRepositories = this.config;
        // The backend is created with the config's context, calculator and event logger, plus the
        // requested name.
        FoodConverters backend = factory.create(new CreationContext(mealRepositories.context, mealRepositories.calculator, mealRepositories.eventLogger, str));
        hashMap.put(str, backend);
        return backend;
    }
}
