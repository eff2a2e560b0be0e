/*
 * Serves as the application-wide dependency container. The constructor takes eight module and
 * utility objects and stores them in public fields. It then builds forty-four providers, each
 * handed this component so it can reach those objects and one another. Providers made with
 * DoubleCheck.provider hand out a single instance, created lazily and kept for the life of the
 * component. The ones from StringUtils.provide are stored exactly as returned. Retained components
 * start here through retainedComponentBuilder, and each builder receives this component as its
 * parent, so every scope below shares these providers.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import app.tracker.mealpage.AppUtils;
import app.data.DataModule;
import app.factory.StringUtils;
import dagger.hilt.internal.GeneratedComponent;
import logging.EventLogger;
import app.model.ModelRegistry;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.repository.RepositoryModule;

public final class ApplicationComponent implements ComponentRoot, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * A second reference to this same instance, set by field initialization before the constructor
     * body runs.
     */
    public final ApplicationComponent self = this;

    public final RepositoryModule settingsStore;

    public final AppUtils configProvider;

    public final DataModule cacheStore;

    public final ModelRegistry modelRegistry;

    /**
     * Receives the constructor's first argument, util, typed only as Object, so any user has to
     * cast it.
     */
    public final Object executorPool;

    public final EventLogger scheduler;

    /**
     * Receives the fourth argument, stringUtils, also kept as a plain Object.
     */
    public final Object ioExecutor;

    public final AppUtils mainThreadHandler;

    /**
     * The index each provider is built with does not follow its field number: binding0 uses 4,
     * binding5 uses 1 and binding41 uses 0. Look at the constructor, not the field name, to find
     * which index backs a binding.
     */
    public final Provider binding0;
    public final Provider binding1;
    public final Provider binding2;
    public final Provider binding3;
    public final Provider binding4;
    public final Provider binding5;
    public final Provider binding6;
    public final Provider binding7;
    public final Provider binding8;
    public final Provider binding9;
    public final Provider binding10;
    public final Provider binding11;
    public final Provider binding12;
    public final Provider binding13;
    public final Provider binding14;
    public final Provider binding15;
    public final Provider binding16;
    public final Provider binding17;
    public final Provider binding18;
    public final Provider binding19;
    public final Provider binding20;
    public final Provider binding21;
    public final Provider binding22;
    public final Provider binding23;
    public final Provider binding24;
    public final Provider binding25;
    public final Provider binding26;
    public final Provider binding27;
    public final Provider binding28;
    public final Provider binding29;
    public final Provider binding30;
    public final Provider binding31;
    public final Provider binding32;
    public final Provider binding33;
    public final Provider binding34;
    public final Provider binding35;
    public final Provider binding36;
    public final Provider binding37;
    public final Provider binding38;
    public final Provider binding39;
    public final Provider binding40;
    public final Provider binding41;
    public final Provider binding42;
    public final Provider binding43;

    public ApplicationComponent(
        Object util,
        ModelRegistry modelLoaderRegistry,
        AppUtils appUtils,
        Object stringUtils,
        RepositoryModule settingsModule,
        DataModule dataModule,
        AppUtils collectionsUtil,
        EventLogger backgroundScheduler
    ) {
        // The module and utility fields are assigned before any provider is built, so they are
        // already set when a provider built from this reads them.
        this.settingsStore = settingsModule;
        this.configProvider = appUtils;
        this.cacheStore = dataModule;
        this.modelRegistry = modelLoaderRegistry;
        this.executorPool = util;
        this.scheduler = backgroundScheduler;
        this.ioExecutor = stringUtils;
        this.mainThreadHandler = collectionsUtil;

        // Each StringUtils.provide call gets this component and an index. No DoubleCheck wrapper
        // is added here, so any reuse of the result depends on what provide returns.
        this.binding0 = StringUtils.provide(this, 4);
        this.binding1 = StringUtils.provide(this, 3);
        this.binding2 = StringUtils.provide(this, 5);
        this.binding3 = StringUtils.provide(this, 6);
        this.binding4 = StringUtils.provide(this, 2);
        // DoubleCheck.provider builds the SwitchingProvider's value once, on the first get(), and
        // returns that same instance afterward. Its locking keeps two threads from both building
        // it.
        this.binding5 = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.binding6 = StringUtils.provide(this, 7);
        this.binding7 = StringUtils.provide(this, 9);
        this.binding8 = StringUtils.provide(this, 10);
        this.binding9 = StringUtils.provide(this, 8);
        this.binding10 = StringUtils.provide(this, 15);
        this.binding11 = StringUtils.provide(this, 16);
        this.binding12 = StringUtils.provide(this, 14);
        this.binding13 = StringUtils.provide(this, 13);
        this.binding14 = StringUtils.provide(this, 12);
        this.binding15 = StringUtils.provide(this, 11);
        this.binding16 = StringUtils.provide(this, 18);
        this.binding17 = DoubleCheck.provider(new SwitchingProvider(this, 17));
        this.binding18 = StringUtils.provide(this, 20);
        this.binding19 = DoubleCheck.provider(new SwitchingProvider(this, 19));
        this.binding20 = StringUtils.provide(this, 24);
        this.binding21 = StringUtils.provide(this, 23);
        this.binding22 = DoubleCheck.provider(new SwitchingProvider(this, 22));
        this.binding23 = DoubleCheck.provider(new SwitchingProvider(this, 21));
        this.binding24 = DoubleCheck.provider(new SwitchingProvider(this, 27));
        this.binding25 = DoubleCheck.provider(new SwitchingProvider(this, 26));
        this.binding26 = DoubleCheck.provider(new SwitchingProvider(this, 25));
        this.binding27 = DoubleCheck.provider(new SwitchingProvider(this, 30));
        this.binding28 = DoubleCheck.provider(new SwitchingProvider(this, 29));
        this.binding29 = DoubleCheck.provider(new SwitchingProvider(this, 28));
        this.binding30 = DoubleCheck.provider(new SwitchingProvider(this, 33));
        this.binding31 = DoubleCheck.provider(new SwitchingProvider(this, 32));
        this.binding32 = DoubleCheck.provider(new SwitchingProvider(this, 31));
        this.binding33 = DoubleCheck.provider(new SwitchingProvider(this, 35));
        this.binding34 = DoubleCheck.provider(new SwitchingProvider(this, 34));
        this.binding35 = DoubleCheck.provider(new SwitchingProvider(this, 37));
        this.binding36 = DoubleCheck.provider(new SwitchingProvider(this, 36));
        this.binding37 = DoubleCheck.provider(new SwitchingProvider(this, 39));
        this.binding38 = DoubleCheck.provider(new SwitchingProvider(this, 38));
        this.binding39 = DoubleCheck.provider(new SwitchingProvider(this, 41));
        this.binding40 = DoubleCheck.provider(new SwitchingProvider(this, 40));
        // Index 0 is given out last, to binding41. Indexes 42 and 43 are the only ones above 41,
        // and both go to plain providers.
        this.binding41 = StringUtils.provide(this, 0);
        this.binding42 = StringUtils.provide(this, 42);
        this.binding43 = StringUtils.provide(this, 43);
    }

    /**
     * The app repository (AllRepository, binding0), under the name the fragment injectors read it by.
     */
    public Provider getAppRepositoryProvider() {
        return binding0;
    }

    /**
     * Starts the component an activity keeps across configuration changes.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Builds a fresh builder on every call, with this component as parent. Nothing is cached,
        // so each retained scope gets its own builder.
        return new RetainedComponentBuilder(this);
    }

    /**
     * Hilt's fragment get-context fix stays on (its default): no module turns it off.
     */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
