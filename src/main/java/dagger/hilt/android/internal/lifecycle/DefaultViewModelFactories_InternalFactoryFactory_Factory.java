package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * Makes Hilt's InternalFactoryFactory, the view-model factory maker a Hilt fragment asks its
 * component for (DefaultViewModelFactories.getFragmentFactory). Its constructor is package-private,
 * so the factory sits in Hilt's package, where Hilt's annotation processor puts the same class.
 */
public final class DefaultViewModelFactories_InternalFactoryFactory_Factory {

    private DefaultViewModelFactories_InternalFactoryFactory_Factory() {
    }

    public static DefaultViewModelFactories.InternalFactoryFactory newInstance(Map<Class<?>, Boolean> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
        return new DefaultViewModelFactories.InternalFactoryFactory(keySet, viewModelComponentBuilder);
    }
}
