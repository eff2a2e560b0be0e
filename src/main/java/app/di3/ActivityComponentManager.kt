/*
 * Lazily builds and caches a dependency component for an activity, guarding creation with
 * double-checked locking on a volatile field. A kind-0 manager, made for a BaseFlowActivity, wraps
 * a kind-1 manager for the same activity. On its first call it checks that the application is a
 * Ta.b_2, passes the inner manager to i_2.j and joins the app and retained components it gets back
 * into a ComponentModule. A kind-1 manager reads its component from a Ra.d_2 ViewModel in the
 * activity's ViewModelStore, so that component lasts as long as the store.
 */
package app.di3

import Ab.G_2
import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import app.di.ComponentModule
import app.di.ProviderHolder
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFlowActivity
import com.facebook.appevents.i_2

class ActivityComponentManager : Ta.b_2 {
    /**
     * Volatile so that the unlocked null check in a() sees a component that another thread stored
     * inside the lock.
     */
    @Volatile
    var component: Ta.a_2? = null

    // 0 builds the activity component, 1 the retained component kept in a ViewModel.
    val kind: Int
    val lock: Any
    val activity: ComponentActivity

    // The retained-component manager for kind 0, the activity itself for kind 1.
    val componentSource: Any

    constructor(activity: ComponentActivity) {
        kind = 1
        lock = Any()
        this.activity = activity
        componentSource = activity
    }

    constructor(activity: BaseFlowActivity<*, *, *, *>) {
        kind = 0
        lock = Any()
        this.activity = activity
        // The inner kind-1 manager is built eagerly, and createComponent later hands it to i_2.j.
        componentSource = ActivityComponentManager(activity as ComponentActivity)
    }

    override fun a(): Any? {
        when (kind) {
            0 -> {
                // The outer check skips the lock once a component exists. The inner check stops
                // two threads that both saw null from each building one.
                if (component == null) {
                    synchronized(lock) {
                        if (component == null) {
                            component = createComponent()
                        }
                    }
                }
                return component
            }

            else -> {
                if (component == null) {
                    synchronized(lock) {
                        if (component == null) {
                            val activity = this.activity
                            val factoryActivity = componentSource as ComponentActivity
                            val factory = Qa.d_2(factoryActivity, 1)
                            val viewModelStore = activity.viewModelStore
                            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                            val provider = G_2(viewModelStore, factory, defaultViewModelCreationExtras)
                            val modelClass = Ra.d_2::class
                            // A class with no canonical name throws here. The key is androidx's
                            // default ViewModelProvider key plus that name, so repeated calls on
                            // this store get the same Ra.d_2.
                            val canonicalName = g2.a_2.l(modelClass)
                                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                            component = (provider.u(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                                modelClass
                            ) as Ra.d_2).b
                        }
                    }
                }
                return component
            }
        }
    }

    fun createComponent(): ComponentModule {
        val activity: Activity = this.activity as BaseFlowActivity<*, *, *, *>
        // The manifest android:name hint is added to the message only when the application is the
        // plain Application class; otherwise the message names the class that was found.
        if (activity.application !is Ta.b_2) {
            throw IllegalStateException(
                StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ")
                    .append(
                        if (Application::class.java == activity.application.javaClass)
                            "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                        else
                            "Found: " + activity.application.javaClass
                    ).toString()
            )
        }
        // The cast holds only for kind 0, whose componentSource is a manager; createComponent is
        // called only from the kind-0 branch.
        val retained = i_2.j(Ra.a_2::class.java, componentSource as ActivityComponentManager) as ProviderHolder
        val retainedComponent = retained.retainedComponent
        return ComponentModule(retained.appComponent, retainedComponent)
    }
}
