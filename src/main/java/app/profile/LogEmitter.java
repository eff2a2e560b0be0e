/*
 * Flow collector that writes each value it receives to EventLogger, with one shared instance per
 * profile field. The ten static instances differ only in $id, and emit uses that id to pick the
 * cast for the value before logging it as a one-element argument array. Every branch returns
 * Unit.INSTANCE and none suspends, so collection moves straight on to the next value.
 */
package app.profile;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity;
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType;
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies;
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender;

import java.util.Objects;

import kotlin.Unit;
import state.SharedState;
import logging.EventLogger;

// Each instance logs the values of one profile flow; $id selects the value type.
public final class LogEmitter implements FlowCollector {
    public static final LogEmitter AGE = new LogEmitter(1);
    public static final LogEmitter GENDER = new LogEmitter(2);
    public static final LogEmitter WEIGHT = new LogEmitter(3);
    public static final LogEmitter TARGET_WEIGHT = new LogEmitter(4);
    public static final LogEmitter HEIGHT = new LogEmitter(5);
    public static final LogEmitter ACTIVITY = new LogEmitter(6);
    public static final LogEmitter CALORIES_MODE = new LogEmitter(7);
    public static final LogEmitter GOAL_WEIGHT = new LogEmitter(8);
    public static final LogEmitter DIET_TYPE = new LogEmitter(9);
    public static final LogEmitter ALLERGIES = new LogEmitter(0);

    /**
     * Set at construction and never changed. Ids 1 to 8 and 0 have their own case, while 9 and any
     * other number fall to default.
     */
    public final int $id;

    public LogEmitter(int i) {
        this.$id = i;
    }

    public final Object emit(Object obj, Continuation continuation) {
        // Each case casts obj to the type its flow should carry; a value of another type throws
        // ClassCastException here and ends that collection.
        switch (this.$id) {
            case 1:
                // Any Number is taken, and intValue truncates toward zero, so a Double 30.9 would
                // be logged as 30.
                int intValue = ((Number) obj).intValue();
                EventLogger eventLogger = SharedState.instance;
                Object[] args = new Object[]{intValue};
                // getClass throws NullPointerException when SharedState.instance is null, so
                // logging fails at once rather than being skipped.
                eventLogger.getClass();
                // log is called statically; the instance read above is used only for the null
                // test.
                EventLogger.log(args);
                return Unit.INSTANCE;

            case 2:
                UserGender userGender = (UserGender) obj;
                EventLogger eventLogger2 = SharedState.instance;
                Objects.toString(userGender);
                Object[] args2 = new Object[]{userGender};
                eventLogger2.getClass();
                EventLogger.log(args2);
                return Unit.INSTANCE;

            case 3:
                double doubleValue = ((Number) obj).doubleValue();
                EventLogger eventLogger3 = SharedState.instance;
                Object[] args3 = new Object[]{doubleValue};
                eventLogger3.getClass();
                EventLogger.log(args3);
                return Unit.INSTANCE;

            case 4:
                double doubleValue2 = ((Number) obj).doubleValue();
                EventLogger eventLogger4 = SharedState.instance;
                Object[] args4 = new Object[]{doubleValue2};
                eventLogger4.getClass();
                EventLogger.log(args4);
                return Unit.INSTANCE;

            case 5:
                // Unlike cases 3 and 4, this cast demands exactly a Double, so an Integer or Float
                // value throws ClassCastException.
                Double d = (Double) obj;
                EventLogger eventLogger5 = SharedState.instance;
                Object[] args5 = new Object[]{d};
                eventLogger5.getClass();
                EventLogger.log(args5);
                return Unit.INSTANCE;

            case 6:
                UserActivity userActivity = (UserActivity) obj;
                EventLogger eventLogger6 = SharedState.instance;
                Objects.toString(userActivity);
                Object[] args6 = new Object[]{userActivity};
                eventLogger6.getClass();
                EventLogger.log(args6);
                return Unit.INSTANCE;

            case 7:
                UserBelvoTo userBelvoTo = (UserBelvoTo) obj;
                EventLogger eventLogger7 = SharedState.instance;
                Objects.toString(userBelvoTo);
                Object[] args7 = new Object[]{userBelvoTo};
                eventLogger7.getClass();
                EventLogger.log(args7);
                return Unit.INSTANCE;

            case 8:
                // Same exact Double requirement as case 5.
                Double d2 = (Double) obj;
                EventLogger eventLogger8 = SharedState.instance;
                Object[] args8 = new Object[]{d2};
                eventLogger8.getClass();
                EventLogger.log(args8);
                return Unit.INSTANCE;

            // This label sits before case 0 in the source, but Java matches case labels regardless
            // of order, so id 0 still reaches the allergy branch and only 9 or unknown ids land
            // here.
            default:
                UserDietType userDietType = (UserDietType) obj;
                EventLogger eventLogger9 = SharedState.instance;
                Objects.toString(userDietType);
                Object[] args9 = new Object[]{userDietType};
                eventLogger9.getClass();
                EventLogger.log(args9);
                return Unit.INSTANCE;

            case 0:
                UserFoodAllergies userFoodAllergies = (UserFoodAllergies) obj;
                EventLogger eventLogger10 = SharedState.instance;
                Objects.toString(userFoodAllergies);
                Object[] args10 = new Object[]{userFoodAllergies};
                eventLogger10.getClass();
                EventLogger.log(args10);
                return Unit.INSTANCE;
        }
    }
}
