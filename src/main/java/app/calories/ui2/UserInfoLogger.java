/*
 * Stateless flow collector, shared through INSTANCE, that writes the string form of each emitted
 * user info value to the event log. It returns Unit at once without suspending, and a null value
 * is logged as "null" by String.valueOf.
 */
package app.calories.ui2;

import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import state.SharedState;

import logging.EventLogger;

import kotlin.coroutines.Continuation;

public final class UserInfoLogger implements FlowCollector {
    public static final UserInfoLogger INSTANCE = new UserInfoLogger();

    @Override
    public Object emit(Object value, Continuation cont) {
        UserInfo info = (UserInfo) value;
        EventLogger log = SharedState.instance;
        String s = String.valueOf(info);
        Object[] args = new Object[]{s};
        log.getClass();
        EventLogger.log(args);
        return Unit.INSTANCE;
    }
}
