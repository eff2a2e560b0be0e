package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalMealFoodRepository
import app.calories2.LocalRecipeFoodRepository
import app.calories2.LocalWaterRepository
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import javax.inject.Inject
import javax.inject.Provider
import repository.AllRepository
import userinfo.save.UserInfoManager

/**
 * The view-model component: made for each view model a screen asks for, with that view model's
 * saved state. A view model is built through its constructor, each parameter taken from the
 * singleton component's bindings (the databases and repositories), the application, the saved
 * state, or built the same way from its own constructor (the use cases). A constructor marked
 * @Inject is the one used; otherwise the one with the most parameters.
 */
class ViewModelGraph(
    val component: ApplicationComponent,
    val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {

    private val application: Application
        get() = Contexts.getApplication(component.modelRegistry.context)

    /**
     * The singleton bindings a constructor may ask for, by the type they are built as.
     */
    private val bindings: List<Pair<Class<*>, Provider<*>>>
        get() = listOf(
            AllRepository::class.java to component.binding0,
            CaloriesDailyRepository::class.java to component.binding1,
            UserInfoManager::class.java to component.binding21,
            LocalWaterRepository::class.java to component.binding25,
            LocalMealFoodRepository::class.java to component.binding28,
            LocalRecipeFoodRepository::class.java to component.binding31,
            AppDatabase::class.java to component.binding4,
            UserDB::class.java to component.binding2,
        )

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = object : AbstractMap<Class<*>, Provider<ViewModel>>() {
        override val entries: Set<Map.Entry<Class<*>, Provider<ViewModel>>> get() = emptySet()

        override fun containsKey(key: Class<*>): Boolean = ViewModel::class.java.isAssignableFrom(key)

        override fun get(key: Class<*>): Provider<ViewModel>? =
            if (containsKey(key)) Provider { resolve(key) as ViewModel } else null
    }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * The value for a constructor parameter of type [type].
     */
    fun resolve(type: Class<*>): Any {
        if (type == Application::class.java || type == Context::class.java) return application
        if (type == SavedStateHandle::class.java) return savedStateHandle
        bindings.firstOrNull { type.isAssignableFrom(it.first) }?.let { return it.second.get()!! }
        require(!type.isInterface && !Modifier.isAbstract(type.modifiers) && !type.isPrimitive) {
            "No binding for ${type.name}"
        }
        val constructor = injectableConstructor(type)
        return constructor.newInstance(*constructor.parameterTypes.map { resolve(it) }.toTypedArray())
    }

    private fun injectableConstructor(type: Class<*>): Constructor<*> =
        type.constructors
            .filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
            .let { cs -> cs.firstOrNull { it.isAnnotationPresent(Inject::class.java) } ?: cs.maxByOrNull { it.parameterCount } }
            ?: throw IllegalArgumentException("No public constructor for ${type.name}")
}
