/*
 * Nine small suspend lambda bodies share one class, each combining two inputs into a display
 * value. They cover weight ranges with a unit, lists flagging the selected item, height or weight
 * text with a unit label, a UserInfoUtils.calculateCalories result, the meal matching a mode, and
 * the difference of two numbers. classId, fixed at construction, picks the body. invoke casts its
 * first two arguments to the types that body expects, stores them on a new instance with the same
 * classId and runs invokeSuspend. Most bodies return null when a needed input is null.
 */
package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight;
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix;
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode;
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode;
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode;
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood;
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity;
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import useractivity.ActivityItem;
import app.calories.select.UserBelvoToSelect;
import ab.b_2;
import bb.a_2;
import cb.j_2;
import jb.n_2;
import app.notification2.UnitConverter;

public final class ValueFormatLambda extends j_2 implements n_2 {
    /**
     * Values 0 to 7 select their own case in both switches; 8 or any other value runs the
     * start/end difference body.
     */
    public final int classId;
    /**
     * The two inputs, whose types depend on classId: for example a HealthyWeight and a WeightMode
     * for 0, or two Integers for 8.
     */
    public Object first;
    public Object second;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                HealthyWeight healthyWeight = (HealthyWeight) obj;
                WeightMode weightMode = (WeightMode) obj2;
                // Each case hands its own classId to the new instance, so invokeSuspend later runs
                // the matching body.
                ValueFormatLambda valueFormatLambda = new ValueFormatLambda(3, (b_2) obj3, 0);
                valueFormatLambda.first = healthyWeight;
                valueFormatLambda.second = weightMode;
                return valueFormatLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                List list = (List) obj;
                UserActivity userActivity = (UserActivity) obj2;
                ValueFormatLambda valueFormatLambda2 = new ValueFormatLambda(3, (b_2) obj3, 1);
                valueFormatLambda2.first = list;
                valueFormatLambda2.second = userActivity;
                return valueFormatLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                List list2 = (List) obj;
                UserBelvoTo userBelvoTo = (UserBelvoTo) obj2;
                ValueFormatLambda valueFormatLambda3 = new ValueFormatLambda(3, (b_2) obj3, 2);
                valueFormatLambda3.first = list2;
                valueFormatLambda3.second = userBelvoTo;
                return valueFormatLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                String str = (String) obj;
                TallMode tallMode = (TallMode) obj2;
                ValueFormatLambda valueFormatLambda4 = new ValueFormatLambda(3, (b_2) obj3, 3);
                valueFormatLambda4.first = str;
                valueFormatLambda4.second = tallMode;
                return valueFormatLambda4.invokeSuspend(Unit.INSTANCE);
            case 4:
                String str2 = (String) obj;
                WeightMode weightMode2 = (WeightMode) obj2;
                ValueFormatLambda valueFormatLambda5 = new ValueFormatLambda(3, (b_2) obj3, 4);
                valueFormatLambda5.first = str2;
                valueFormatLambda5.second = weightMode2;
                return valueFormatLambda5.invokeSuspend(Unit.INSTANCE);
            case 5:
                HealthyWeight healthyWeight2 = (HealthyWeight) obj;
                UnitMode unitMode = (UnitMode) obj2;
                ValueFormatLambda valueFormatLambda6 = new ValueFormatLambda(3, (b_2) obj3, 5);
                valueFormatLambda6.first = healthyWeight2;
                valueFormatLambda6.second = unitMode;
                return valueFormatLambda6.invokeSuspend(Unit.INSTANCE);
            case 6:
                Integer num = (Integer) obj;
                UserBelvoTo userBelvoTo2 = (UserBelvoTo) obj2;
                ValueFormatLambda valueFormatLambda7 = new ValueFormatLambda(3, (b_2) obj3, 6);
                valueFormatLambda7.first = num;
                valueFormatLambda7.second = userBelvoTo2;
                return valueFormatLambda7.invokeSuspend(Unit.INSTANCE);
            case 7:
                List list3 = (List) obj;
                LanmeTix lanmeTix = (LanmeTix) obj2;
                ValueFormatLambda valueFormatLambda8 = new ValueFormatLambda(3, (b_2) obj3, 7);
                valueFormatLambda8.first = list3;
                valueFormatLambda8.second = lanmeTix;
                return valueFormatLambda8.invokeSuspend(Unit.INSTANCE);
            default:
                Integer num2 = (Integer) obj;
                Integer num3 = (Integer) obj2;
                // The default branch always creates classId 8, so invoking an instance with any
                // unknown classId gives the difference body.
                ValueFormatLambda valueFormatLambda9 = new ValueFormatLambda(3, (b_2) obj3, 8);
                valueFormatLambda9.first = num2;
                valueFormatLambda9.second = num3;
                return valueFormatLambda9.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // converter is used only by the weight range bodies (0 and 5). value starts null and is
        // the result of any body that finds nothing to return.
        UnitConverter converter = UnitConverter.INSTANCE;
        String kg = "kg";
        Object value = null;
        ArrayList list;
        // classId selects which of the merged lambda bodies runs
        switch (this.classId) {
            case 0: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                HealthyWeight healthyWeight = (HealthyWeight) this.first;
                WeightMode weightMode = (WeightMode) this.second;
                if (healthyWeight != null) {
                    // Bounds are in kg. For any mode other than KG, null included, both bounds are
                    // converted with kgToLbs and labelled "lbs". Equal bounds print once;
                    // otherwise they print as "min - max", so a 60 to 75 range in KG mode passes
                    // "60.0 - 75.0", " " and "kg" to Aa.b_2.i.
                    double min = healthyWeight.getMin();
                    double max = healthyWeight.getMax();
                    boolean isKg = weightMode instanceof WeightMode.KG;
                    if (!isKg) {
                        min = converter.kgToLbs(min);
                    }
                    if (!isKg) {
                        max = converter.kgToLbs(max);
                    }
                    value = Aa.b_2.i(max == min ? String.valueOf(max) : min + " - " + max, " ", !isKg ? "lbs" : kg);
                }
                return value;
            }
            case 1: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Iterable activities = (List) this.first;
                UserActivity selected = (UserActivity) this.second;
                // Without a selected activity the result is null rather than a list. Otherwise
                // every activity appears once, in input order, flagged true when its id equals the
                // selected one's.
                if (selected != null) {
                    list = new ArrayList<>(CollectionsKt.h(activities));
                    value = list;
                    for (UserActivity activity : (Iterable<UserActivity>) activities) {
                        list.add(new ActivityItem(activity, selected.getId() == activity.getId()));
                    }
                }
                return value;
            }
            case 2: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Iterable modes = (List) this.first;
                UserBelvoTo selected = (UserBelvoTo) this.second;
                // Same pattern as the activity list, with UserBelvoTo modes matched by id and
                // wrapped in UserBelvoToSelect; a null selection returns null.
                if (selected != null) {
                    list = new ArrayList<>(CollectionsKt.h(modes));
                    value = list;
                    for (UserBelvoTo mode : (Iterable<UserBelvoTo>) modes) {
                        list.add(new UserBelvoToSelect(mode, selected.getId() == mode.getId()));
                    }
                }
                return value;
            }
            case 3: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Passes the text, a space and "cm" for TallMode.CM or "ft" for any other mode to
                // Aa.b_2.i. A null mode counts as not CM and gets "ft".
                return Aa.b_2.i((String) this.first, " ", (TallMode) this.second instanceof TallMode.CM ? "cm" : "ft");
            }
            case 4: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Like the height body, but "kg" goes only with WeightMode.KG and "lbs" with any
                // other mode, null included.
                return Aa.b_2.i((String) this.first, " ", !((WeightMode) this.second instanceof WeightMode.KG) ? "lbs" : kg);
            }
            case 5: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                HealthyWeight healthyWeight = (HealthyWeight) this.first;
                UnitMode unitMode = (UnitMode) this.second;
                if (healthyWeight != null) {
                    double min = healthyWeight.getMin();
                    double max = healthyWeight.getMax();
                    // Same as case 0 but keyed on UnitMode.Metric, and the non-metric label is
                    // "lb" rather than "lbs". A null UnitMode counts as non-metric and is
                    // converted.
                    boolean isMetric = unitMode instanceof UnitMode.Metric;
                    if (!isMetric) {
                        min = converter.kgToLbs(min);
                    }
                    if (!isMetric) {
                        max = converter.kgToLbs(max);
                    }
                    value = Aa.b_2.i(max == min ? String.valueOf(max) : min + " - " + max, " ", !isMetric ? "lb" : kg);
                }
                return value;
            }
            case 6: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Integer number = (Integer) this.first;
                UserBelvoTo mode = (UserBelvoTo) this.second;
                // Needs both inputs. The number and the mode's id go to
                // UserInfoUtils.calculateCalories and its result is returned unchanged; otherwise
                // null is returned.
                return number != null && mode != null ? UserInfoUtils.INSTANCE.calculateCalories(number.intValue(), mode.getId()) : value;
            }
            case 7: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Iterable meals = (List) this.first;
                LanmeTix lanmeTix = (LanmeTix) this.second;
                // A null list returns null. The loop compares each meal's getMeal().getMode() with
                // lanmeTix's mode by identity and returns null when nothing matches.
                if (meals != null) {
                    // first meal whose mode matches the requested one
                    Iterator iterator = meals.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            return value;
                        }
                        candidate = iterator.next();
                    } while (((CaloriesEachMealWithFood) candidate).getMeal().getMode() != lanmeTix.getMode());
                    value = candidate;
                }
                return value;
            }
            default: {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Integer start = (Integer) this.first;
                Integer end = (Integer) this.second;
                if (start != null && end != null) {
                    // Gives end minus start: start 3 and end 10 give 7, and a start after the end
                    // gives a negative number. Either input null gives null.
                    int difference = end.intValue() - start.intValue();
                    value = new Integer(difference);
                }
                return value;
            }
        }
    }

    public ValueFormatLambda(int arity, b_2 completion, int classId) {
        super(arity, completion);
        this.classId = classId;
    }
}
