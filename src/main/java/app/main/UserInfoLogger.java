package app.main;

import app.logging.EventLogger;
import state.SharedState;

import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stateless collector for the user info flow, shared as one instance across collections.
 */
public final class UserInfoLogger implements FlowCollector {
    public static final UserInfoLogger instance = new UserInfoLogger();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        EventLogger eventLogger = SharedState.instance;
        String.valueOf((UserInfo) obj);
        Object[] objArr = new Object[0];
        eventLogger.getClass();
        EventLogger.log(objArr);
        // Returns at once without suspending, so it never holds back the upstream flow.
        return Unit.INSTANCE;
    }
}
