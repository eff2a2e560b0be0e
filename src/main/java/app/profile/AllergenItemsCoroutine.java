/*
 * Three-argument suspend lambda that combines a list of entries with the user's food-allergy state
 * into a list of AllergenItem rows, each built from the view model's context, the entry and a
 * selected flag. invoke makes a new instance per call, stores the list and allergy state in its
 * fields and evaluates invokeSuspend at once. invokeSuspend returns the new list without
 * suspending, with one row per input entry in the same order.
 */
package app.profile;

import android.content.Context;

import ab.Continuation;
import bb.CoroutineSingletons;
import cb.SuspendLambda;
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen;
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies;
import j5.AllergenItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import jb.Function3;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class AllergenItemsCoroutine extends SuspendLambda implements Function3 {

	public List items;

	public UserFoodAllergies allergies;

	public final UserInfoViewModel viewModel;

	public AllergenItemsCoroutine(UserInfoViewModel userInfoViewModel, Continuation continuation) {
		super(3, continuation);
		this.viewModel = userInfoViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj1, Object obj2) {
		List list = (List) obj;
		UserFoodAllergies userfoodallergies = (UserFoodAllergies) obj1;
		AllergenItemsCoroutine allergenitemscoroutine = new AllergenItemsCoroutine(viewModel, (Continuation) obj2);
		allergenitemscoroutine.items = list;
		allergenitemscoroutine.allergies = userfoodallergies;
		return allergenitemscoroutine.invokeSuspend(Unit.INSTANCE);
	}

	// Builds list items, marking each one selected according to the user's allergies
	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		Iterable items = this.items;
		UserFoodAllergies userfoodallergies = this.allergies;
		// The cases are tested in order: the None variant, then the Allergens variant, then
		// anything else. A null allergy state fails both instanceof tests and lands in the last
		// branch, where every row is unselected.
		boolean flag = userfoodallergies instanceof UserFoodAllergies.None;
		UserInfoViewModel userinfoviewmodel = viewModel;
		if (flag) {
			Iterable iterable = items;
			Collection collection = new ArrayList(CollectionsKt.h(iterable));
			Iterator iterator = iterable.iterator();
			while (iterator.hasNext()) {
				Object obj2 = iterator.next();
				// Here a row is selected only when the entry is itself a UserFoodAllergies.None
				// value, so entries [None, a FoodAllergen] give selected flags [true, false].
				collection.add(new AllergenItem(userinfoviewmodel.context, obj2, obj2 instanceof UserFoodAllergies.None));
			}
			return (List) collection;
		}
		if (userfoodallergies instanceof UserFoodAllergies.Allergens) {
			Iterable iterable1 = items;
			Collection collection1 = new ArrayList(CollectionsKt.h(iterable1));
			Iterator iterator1 = iterable1.iterator();
			while (iterator1.hasNext()) {
				Object obj1 = iterator1.next();
				Context context = userinfoviewmodel.context;
				boolean flag1;
				// Entries that are not FoodAllergen objects are never selected in this branch.
				if (obj1 instanceof FoodAllergen) {
					Iterable iterable2 = ((UserFoodAllergies.Allergens) userfoodallergies).getAllergens();
					Collection collection2 = new ArrayList(CollectionsKt.h(iterable2));
					Iterator iterator2 = iterable2.iterator();
					while (iterator2.hasNext())
						collection2.add(Integer.valueOf(((FoodAllergen) iterator2.next()).getId()));
					// Matching is by id, not by object equality: an entry with id 3 is selected
					// when any stored allergen has id 3. An empty allergen list selects nothing.
					// The id list is rebuilt for every entry.
					flag1 = collection2.contains(Integer.valueOf(((FoodAllergen) obj1).getId()));
				} else {
					flag1 = false;
				}
				collection1.add(new AllergenItem(context, obj1, flag1));
			}
			return (List) collection1;
		} else {
			Iterable iterable3 = items;
			Collection collection3 = new ArrayList(CollectionsKt.h(iterable3));
			Iterator iterator3 = iterable3.iterator();
			while (iterator3.hasNext()) {
				Object obj3 = iterator3.next();
				// Fallback for any other allergy state: every row is created unselected.
				collection3.add(new AllergenItem(userinfoviewmodel.context, obj3, false));
			}
			return (List) collection3;
		}
	}
}
