/*
 * Coroutine body that finds the first entry in $meals whose getMode() equals that of $mode, logs
 * an analytics event named after that entry's subtype, and then starts two child coroutines. The
 * first child is a MealFoodsSaver that gets the food and extra ids, and the second is a
 * CaloriesDailySaver that gets the date, position and whole meal list. create copies every
 * captured field into a new instance and stores the scope, and invoke calls create before
 * invokeSuspend, so the scope is set before invokeSuspend reads it. If no meal matches, nothing is
 * logged or launched.
 */
package app.addfood;

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import analytics.EventLogKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class AddFoodsToMeal extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and cast to CoroutineScope in invokeSuspend to host the two saver launches; it
     * stays null on an instance built only by the constructor.
     */
    public Object scope;
    public final List $meals;
    /**
     * Each element is cast to TotalAmountMealFood when the id_food string is built, and
     * contributes its food's id.
     */
    public final ArrayList $foodIds;
    public final boolean $autoResize;
    public final GroupFoodAction $addFrom;
    /**
     * Only its getMode() value is used; the savers receive the matching element taken from $meals,
     * not this object.
     */
    public final LanmeTix $mode;
    public final AddFoodViewModel viewModel;
    public final long $date;
    public final ArrayList $extraIds;
    /**
     * Passed unchanged to CaloriesDailySaver.
     */
    public final int $position;

    public AddFoodsToMeal(List meals, ArrayList foodIds, boolean autoResize, GroupFoodAction addFrom, LanmeTix lanmeTix, AddFoodViewModel addFoodViewModel, long date, ArrayList extraIds, int position, Continuation continuation) {
        super(2, continuation);
        this.$meals = meals;
        this.$foodIds = foodIds;
        this.$autoResize = autoResize;
        this.$addFrom = addFrom;
        this.$mode = lanmeTix;
        this.viewModel = addFoodViewModel;
        this.$date = date;
        this.$extraIds = extraIds;
        this.$position = position;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ArrayList extraIds = this.$extraIds;
        List meals = this.$meals;
        ArrayList foodIds = this.$foodIds;
        GroupFoodAction groupFoodAction = this.$addFrom;
        AddFoodViewModel addFoodViewModel = this.viewModel;
        long date = this.$date;
        AddFoodsToMeal addFoodsToMeal = new AddFoodsToMeal(meals, foodIds, this.$autoResize, groupFoodAction, this.$mode, addFoodViewModel, date, extraIds, this.$position, continuation);
        addFoodsToMeal.scope = scope;
        return addFoodsToMeal;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddFoodsToMeal) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure; invoke passes Unit, so a first run goes
        // on.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object found = null;
        List list = this.$meals;
        // first meal whose mode matches the requested one
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The first match wins, so a later meal with the same mode is never used.
            if (((LanmeTix) next).getMode() == $mode.getMode()) {
                found = next;
                break;
            }
        }
        LanmeTix lanmeTix = (LanmeTix) found;
        // An empty $meals list or no match skips logging and both saves, and the body still
        // returns Unit.
        if (lanmeTix != null) {
            String evtName;
            if (lanmeTix instanceof LanmeTix.AfternoonSnack) {
                evtName = "add_food_afternoon_snack";
            }
            else if (lanmeTix instanceof LanmeTix.Breakfast) {
                evtName = "add_food_breakfast";
            }
            else if (lanmeTix instanceof LanmeTix.BreakfastSnack) {
                evtName = "add_food_breakfast_snack";
            }
            else if (lanmeTix instanceof LanmeTix.Dinner) {
                evtName = "add_food_dinner";
            }
            else if (lanmeTix instanceof LanmeTix.EveningSnack) {
                evtName = "add_food_evening_snack";
            }
            else if (lanmeTix instanceof LanmeTix.Lunch) {
                evtName = "add_food_lunch";
            }
            else {
                // Any LanmeTix subtype not listed above throws instead of logging under a default
                // name.
                throw new NoWhenBranchMatchedException();
            }
            Pair[] pairArr = new Pair[3];
            // The ids are joined with commas and no prefix or suffix, and a limit of -1 means no
            // truncation, so the "..." marker is not added; foods with ids 3 and 7 give "3,7", and
            // an empty list gives "".
            pairArr[0] = TuplesKt.to("id_food", CollectionsKt.joinToString(this.$foodIds, ",", "", "", -1, "...", item -> ((TotalAmountMealFood) item).getFood().getId()));
            pairArr[1] = TuplesKt.to("auto_resize", $autoResize ? "on" : "off");
            // $addFrom must be an AddFoodToMeal; another action type throws ClassCastException before
            // anything is logged.
            pairArr[2] = TuplesKt.to("add_from", ((AddFoodToMeal) $addFrom).getAddFrom());
            // The bundle holds three string pairs in the order id_food, auto_resize, add_from; a
            // Lunch meal, for example, logs them under "add_food_lunch".
            EventLogKt.logEvent(BundleKt.bundleOf(pairArr), evtName);
            // Both launches use the default context and start mode, so the meal-food save and the
            // calorie save run concurrently with no ordering between them, and this body returns
            // without waiting for either.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MealFoodsSaver(viewModel, $date, lanmeTix, $foodIds, $extraIds));
            // Receives the full $meals list rather than only the matched meal.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CaloriesDailySaver(viewModel, $date, $position, list));
        }
        return Unit.INSTANCE;
    }
}
