/*
 * Suspend lambda that applies one allergy selection to the view model's allergy state, which it
 * reads and writes through get_stepMutable. The choice either resets the state to
 * UserFoodAllergies.None or toggles one FoodAllergen in an Allergens list. Each change writes a
 * newly built value with setValue rather than altering the current list. A selection that is
 * neither None nor a FoodAllergen leaves the state as it is.
 */
package app.profile;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen;
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ToggleAllergenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectFoodAllergies $opAllergen;
    public final UserInfoViewModel this$0;

    public ToggleAllergenLambda(SelectFoodAllergies opAllergen, UserInfoViewModel viewModel, Continuation continuation) {

        super(2, continuation);
        this.$opAllergen = opAllergen;
        this.this$0 = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleAllergenLambda(this.$opAllergen, this.this$0, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleAllergenLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // None replaces the selection; an allergen is removed if already selected, otherwise added.
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Typed as Object, so the instanceof checks below decide the branch.
        Object object = this.$opAllergen.getFoodAllergies();
        if (object instanceof UserFoodAllergies.None) {
            MutableStateFlow stepMutable = this.this$0.get_stepMutable();
            stepMutable.setValue(UserFoodAllergies.None.INSTANCE);
        } else if (object instanceof FoodAllergen) {
            MutableStateFlow stepMutable2 = this.this$0.get_stepMutable();
            FoodAllergen allergen = (FoodAllergen) object;
            // The current value is read once, and the new value is derived from this snapshot.
            UserFoodAllergies current = (UserFoodAllergies)stepMutable2.getValue();
            if (current instanceof UserFoodAllergies.Allergens) {
                UserFoodAllergies.Allergens allergens = (UserFoodAllergies.Allergens) current;
                Iterable list = allergens.getAllergens();
                // collectionSizeOrDefault sizes the list to the source collection, or to 10 for a
                // plain Iterable.
                Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object item : list) {
                    result.add(((FoodAllergen) item).getId());
                }
                List idList = (List) result;
                // Membership is decided by id, not by equals, so an allergen with a matching id
                // counts as selected even if its other fields differ.
                if (idList.contains(allergen.getId())) {
                    Iterable allergenList = allergens.getAllergens();
                    Collection filteredList = (Collection) (new ArrayList());
                    // Keeps every entry whose id differs, so all entries with the toggled id are
                    // dropped; removing the only one leaves an empty Allergens, not None. Example:
                    // [A(1), B(2)] toggled with B gives [A].
                    for (Object item : allergenList) {
                        if (((FoodAllergen) item).getId() != allergen.getId()) {
                            filteredList.add(item);
                        }
                    }
                    UserFoodAllergies updated = new UserFoodAllergies.Allergens((List) filteredList);
                    MutableStateFlow flow = stepMutable2;
                    stepMutable2.getClass();
                    flow.setValue(updated);
                } else {
                    // The new allergen is appended at the end, so [A(1)] toggled with C(3) gives
                    // [A, C].
                    UserFoodAllergies.Allergens newInstance = new UserFoodAllergies.Allergens(CollectionsKt.plus(allergens.getAllergens(), CollectionsKt.listOf(allergen)));

                    MutableStateFlow flow6 = stepMutable2;
                    stepMutable2.getClass();
                    flow6.setValue(newInstance);
                }
            } else {
                // When the state is None or any other non-Allergens value, the result is a
                // one-element list holding just this allergen.
                java.util.List list2 = CollectionsKt.listOf(allergen);
                java.util.List result2 = (java.util.List) list2;
                UserFoodAllergies.Allergens allergens = new UserFoodAllergies.Allergens(result2);
                MutableStateFlow flow = stepMutable2;
                stepMutable2.getClass();
                flow.setValue(allergens);
            }
        }
        return Unit.INSTANCE;
    }
}
