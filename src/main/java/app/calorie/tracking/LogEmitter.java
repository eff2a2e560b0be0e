/*
 * Flow collector that hands every value it receives to EventLogger.log as a one-element array.
 * Seventeen shared instances with kinds 0 to 16 are exposed as static fields, so callers can pass
 * a ready-made collector for each flow. The kind picks a cast that checks the value's type before
 * logging. A value of the wrong type throws ClassCastException, while null passes every cast
 * except the Number branch.
 */
package app.calorie.tracking;

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo;
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight;
import com.melraria.foodtracker.trackmealpro.domain.entity.ResultBelvoTo;
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity;
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import logging.EventLogger;
import state.SharedState;

public final class LogEmitter implements FlowCollector {
    /**
     * Each static collector is created once and holds no state besides its kind, so one instance
     * can be given to several flows.
     */
    public static final LogEmitter logFirstDouble = new LogEmitter(0);
    public static final LogEmitter logSecondDouble = new LogEmitter(1);
    public static final LogEmitter logHealthyWeight = new LogEmitter(2);
    public static final LogEmitter logActivity = new LogEmitter(3);
    public static final LogEmitter logThirdDouble = new LogEmitter(4);
    public static final LogEmitter logInteger = new LogEmitter(5);
    public static final LogEmitter logBelvoTo = new LogEmitter(6);
    public static final LogEmitter logResultMode = new LogEmitter(7);
    public static final LogEmitter logFourthDouble = new LogEmitter(8);
    public static final LogEmitter logSecondInteger = new LogEmitter(9);
    public static final LogEmitter logList = new LogEmitter(10);
    public static final LogEmitter logNumber = new LogEmitter(11);
    public static final LogEmitter logThirdInteger = new LogEmitter(12);
    public static final LogEmitter logUserGender = new LogEmitter(13);
    public static final LogEmitter logFifthDouble = new LogEmitter(14);
    public static final LogEmitter logSixthDouble = new LogEmitter(15);
    public static final LogEmitter logSeventhDouble = new LogEmitter(16);
    /**
     * Selects the branch in emit. The constructor is public, so any kind outside 0 to 15 also
     * falls to the default Double branch.
     */
    public final int kind;

    public LogEmitter(int type) {
        this.kind = type;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            // Kinds 0, 1, 4, 8, 14, 15 and the default all expect a Double and log it unchanged.
            case 0: {
                Double number = (Double) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                // log is called on the class, and the array it receives holds exactly the value
                // that passed the cast.
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 1: {
                Double number = (Double) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            // Kinds 2, 3, 6, 7, 10 and 13 expect HealthyWeight, UserActivity, UserBelvoTo,
            // ResultBelvoTo, List and UserGender, in that order. The object itself, not a string,
            // goes to log.
            case 2: {
                HealthyWeight variable = (HealthyWeight) value;
                EventLogger logger = SharedState.instance;
                Objects.toString(variable);
                Object[] args = new Object[]{variable};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 3: {
                UserActivity variable = (UserActivity) value;
                EventLogger logger = SharedState.instance;
                Objects.toString(variable);
                Object[] args = new Object[]{variable};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 4: {
                Double number = (Double) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            // Kinds 5, 9 and 12 require an Integer, so a Long or Double from the flow fails this
            // cast even though it is a number.
            case 5: {
                Integer number = (Integer) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 6: {
                UserBelvoTo variable = (UserBelvoTo) value;
                EventLogger logger = SharedState.instance;
                Objects.toString(variable);
                Object[] args = new Object[]{variable};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 7: {
                ResultBelvoTo variable = (ResultBelvoTo) value;
                EventLogger logger = SharedState.instance;
                Objects.toString(variable);
                Object[] args = new Object[]{variable};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 8: {
                Double number = (Double) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 9: {
                Integer number = (Integer) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            // The cast checks only that the value is a List and not its elements, so a list of any
            // element type is logged.
            case 10: {
                List variable = (List) value;
                EventLogger logger = SharedState.instance;
                Objects.toString(variable);
                Object[] args = new Object[]{variable};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            // Kind 11 accepts any Number, Integer and Double included. Calling intValue throws
            // NullPointerException from emit when the value is null.
            case 11: {
                ((Number) value).intValue();
                EventLogger logger = SharedState.instance;
                // The original object is logged rather than its int value, so 3.7 is recorded as
                // 3.7, not 3.
                Object[] args = new Object[]{value};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 12: {
                Integer number = (Integer) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 13: {
                UserGender variable = (UserGender) value;
                EventLogger logger = SharedState.instance;
                Objects.toString(variable);
                Object[] args = new Object[]{variable};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 14: {
                Double number = (Double) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            case 15: {
                Double number = (Double) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }

            // Covers kind 16 and any kind not listed above, and expects a Double.
            default: {
                Double number = (Double) value;
                EventLogger logger = SharedState.instance;
                Object[] args = new Object[]{number};
                EventLogger.log(args);
                return Unit.INSTANCE;
            }
        }
    }
}
