package app.di;

import android.content.Context;

import javax.inject.Provider;

import repository.AllRepository;

/**
 * Builds the singleton component's binding selected by id. The ids are those the component's
 * constructor hands out (binding0 is id 4, binding1 id 3, and so on); each binding is read through
 * the component's fields, so a dependency is shared wherever it is asked for.
 */
public final class SwitchingProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public final int id;

    public SwitchingProvider(ApplicationComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    private Context context() {
        return component.modelRegistry.context;
    }

    @Override
    public Object get() {
        ApplicationComponent c = component;
        switch (id) {
            // binding4: the food diary database.
            case 2:
                return c.cacheStore.provideAppDatabase(context());
            // binding2: the profile database.
            case 5:
                return c.cacheStore.provideUserDB(context());
            // binding1: the daily calories repository.
            case 3:
                return c.settingsStore.provideCaloriesDailyRepository(
                    (com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase) c.binding4.get());
            // binding0: the repository the screens share.
            case 4:
                return AllRepository.withServer(new AllRepository(
                    (app.calories2.CaloriesDailyRepository) c.binding1.get(),
                    (app.calories2.LocalWaterRepository) c.binding25.get(),
                    (userinfo.save.UserInfoManager) c.binding21.get()), context());
            // binding21: the profile repository.
            case 23:
                return c.settingsStore.provideUserInfoManager(
                    (com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB) c.binding2.get());
            // binding25: the water repository.
            case 26:
                return c.settingsStore.provideLocalWaterRepository(
                    (com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase) c.binding4.get());
            // binding28: the custom meals repository.
            case 29:
                return c.settingsStore.provideLocalMealFoodRepository(context(),
                    (com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase) c.binding4.get());
            // binding31: the recipes repository.
            case 32:
                return c.settingsStore.provideLocalRecipeFoodRepository(context(),
                    (com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase) c.binding4.get());
            default:
                throw new AssertionError(id);
        }
    }
}
