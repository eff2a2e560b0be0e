// Holds the branches of the R8 merge NavigationLambda (app/food/amount/NavigationLambda.kt) that stay
// out of the build: the owners of screens that stay out (CaloriesOverviewFragment, CreateMealFragment,
// CreateRecipeFragment, OnboardStyle2Fragment) and lambdas that are nowhere (CreateLambda,
// OverviewLambda2, OwnerProducer, SnapshotLambda, OverviewLambda, left out), and library internals
// under minified names that no served package exposes (an X509 trust chain, lifecycle's and
// Navigation's NavHostFragment controller set-up, Paging's page events, the else branch); with their
// imports. They go back in place when what they name comes into the build.
package app.food.amount

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.create.CreateLambda
import app.jalvilia.OverviewLambda
import app.overview.OverviewLambda2
import app.producer.OwnerProducer
import app.snapshot.SnapshotLambda
import app.util.ViewUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview.CaloriesOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment
import java.security.cert.X509Certificate
import kotlin.collections.ArrayDeque
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The branches of [NavigationLambda] that stay out of the build (see the head of this file).
 */
class NavigationLambdaRest(val owner: Any?, val branch: Int) : Lambda<Any?>(0), Function0<Any?>
{
    override fun invoke(): Any? {
        return when (branch) {
            4 -> {
                val owner = owner as OverviewLambda
                owner.invoke() as ViewModelStoreOwner
            }

            5 -> owner as CaloriesOverviewFragment
            7 -> (owner as Xc.l).e!!.a().map { it ->
                it as X509Certificate
            }

            10 -> (owner as CreateLambda).invoke() as ViewModelStoreOwner
            12 -> {
                val owner = owner as OwnerProducer
                owner.invoke() as ViewModelStoreOwner
            }

            14 -> androidx.lifecycle.Y_2.g(owner as ViewModelStoreOwner)
            15 -> owner as CreateMealFragment
            18 -> {
                val owner = owner as e1.t_2
                ads.K_2(owner.a, owner.u)
            }

            19 -> e1.z_2(owner as String, null, null)
            20 -> {
                val owner = owner as SnapshotLambda
                owner.invoke() as ViewModelStoreOwner
            }

            21 -> {
                val owner = owner as OverviewLambda2
                owner.invoke() as ViewModelStoreOwner
            }

            22 -> owner as OnboardStyle2Fragment
            24 -> {
                // Builds the host fragment's nav controller and restores its saved state and graph.
                val navHostFragment = owner as NavHostFragment
                // Before the fragment is attached its context is null, and this throws
                // IllegalStateException with the message below.
                val context = checkNotNull(navHostFragment.context) {
                    "NavController cannot be created before the fragment is attached"
                }
                val create = ads.J_2(context)
                // When the stored host changes, the observer is removed from the previous holder's
                // lifecycle before being added to navHostFragment's, so it never listens to two
                // lifecycles.
                if (navHostFragment != create.n) {
                    val owner2 = create.n
                    val lifecycleObserver = create.r
                    owner2?.lifecycle?.removeObserver(lifecycleObserver)
                    create.n = navHostFragment
                    navHostFragment.lifecycle.addObserver(lifecycleObserver)
                }
                val viewModelStore = navHostFragment.viewModelStore
                if (create.o != ViewUtils.navControllerViewModel(viewModelStore)) {
                    // The store can only be replaced while create.g is empty; otherwise this
                    // throws, as the message says.
                    if (create.g.isEmpty()) {
                        create.o = ViewUtils.navControllerViewModel(viewModelStore)
                    } else {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call".toString())
                    }
                }
                val navControllerProvider = create.u
                val requireContext = navHostFragment.requireContext()
                val childFragmentManager = navHostFragment.childFragmentManager
                navControllerProvider.a(
                    g1.d_2(
                        requireContext,
                        childFragmentManager
                    )
                )
                val requireContext2 = navHostFragment.requireContext()
                val childFragmentManager2 = navHostFragment.childFragmentManager
                // An id of 0 or -1 falls back to the fixed resource id below.
                val id = navHostFragment.id
                create.u.a(
                    g1.f_2(
                        requireContext2,
                        childFragmentManager2,
                        if (id == 0 || id == -1) 2131362821 else id
                    )
                )
                val consumeRestoredStateForKey =
                    navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                // Null when nothing was saved, for example on first creation, and then no state is
                // restored.
                if (consumeRestoredStateForKey != null) {
                    consumeRestoredStateForKey.classLoader = context.classLoader
                    create.d = consumeRestoredStateForKey.getBundle("android-support-nav:controller:navigatorState")
                    create.e = consumeRestoredStateForKey.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackEntries = create.m
                    // Cleared first so entries from an earlier state do not mix with the restored
                    // ones.
                    backStackEntries.clear()
                    val intArray =
                        consumeRestoredStateForKey.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList =
                        consumeRestoredStateForKey.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Both lists are needed. Ids pair with strings by position, so a string list
                    // shorter than intArray throws IndexOutOfBoundsException.
                    if (intArray != null && stringArrayList != null) {
                        var i = 0
                        for (i2 in intArray) {
                            val next = i2
                            create.l_2[next] = stringArrayList[i]
                            ++i
                        }
                    }
                    val stringArrayList2 =
                        consumeRestoredStateForKey.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stringArrayList2 != null) {
                        // Each key's states sit under the prefix plus the key; for key "a" that is
                        // "android-support-nav:controller:backStackStates:a". Keys with no saved
                        // array are skipped.
                        for (str in stringArrayList2) {
                            val parcelableArray = consumeRestoredStateForKey.getParcelableArray(
                                "android-support-nav:controller:backStackStates:"
                                        + str
                            )
                            if (parcelableArray != null) {
                                val arrayDeque = ArrayDeque<e1.l>(
                                    parcelableArray.size
                                )
                                val iterator =
                                    parcelableArray.iterator()
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break
                                    }
                                    val parcelable = iterator.next()
                                    // Every restored element must be an e1.l, or the cast throws.
                                    arrayDeque.add(parcelable as e1.l)
                                }
                                backStackEntries[str] = arrayDeque
                            }
                        }
                    }
                    create.f =
                        consumeRestoredStateForKey.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered after consuming, so the next save writes this state under the same
                // key it was read from.
                navHostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    androidx.lifecycle.U_2(create, 2)
                )
                val consumeRestoredStateForKey2 =
                    navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (consumeRestoredStateForKey2 != null) {
                    navHostFragment.d =
                        consumeRestoredStateForKey2.getInt("android-support-nav:fragment:graphId")
                }
                navHostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    androidx.lifecycle.U_2(navHostFragment, 3)
                )
                val graphId = navHostFragment.d
                val unboxLazy = create.B
                // A restored graph id wins over the arguments. 0 means no id, and when both are 0
                // no graph is set.
                if (graphId != 0) {
                    create.v(unboxLazy.value.b(graphId), null)
                } else {
                    val arguments = navHostFragment.arguments
                    val argumentGraphId = if (arguments != null) {
                        arguments.getInt("android-support-nav:fragment:graphId")
                    } else {
                        0
                    }
                    val startDestinationArgs = if (arguments != null) {
                        arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    } else {
                        null
                    }
                    if (argumentGraphId != 0) {
                        create.v(unboxLazy.value.b(argumentGraphId), startDestinationArgs)
                    }
                }
                create
            }

            25 -> owner as CreateRecipeFragment
            28 -> {
                // First pending event, only when it is a refresh.
                val mediatorStateLiveData =
                    ((owner as h1.T_2).b.c as E2.n_2).c as com.google.common.collect.B0_2
                val loadStates = mediatorStateLiveData.b()
                // An empty list gives null, and so does a first event that is not a REFRESH.
                val first = loadStates.firstOrNull() as h1.b0_2?
                if (first != null && first is h1.Z_2 && first.a == h1.P_2.REFRESH) {
                    first
                } else {
                    null
                }
            }

            else -> {
                // Branch 29 and any branch number not listed above land here. It sends Unit and
                // returns Unit.
                val owner = owner as h1.Q0_2
                owner.l.a(Unit)
                Unit
            }
        }
    }
}
