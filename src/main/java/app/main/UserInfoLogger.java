/*
 * Stateless flow collector shared through a single instance. For each emitted UserInfo it writes
 * the value's string form to Timber at debug level and returns without suspending.
 */
package app.main;

import timber.log.Timber;

import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class UserInfoLogger implements FlowCollector {
    public static final UserInfoLogger instance = new UserInfoLogger();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Timber.Forest eventLogger = Timber.Forest;
        // The cast throws if the flow emits an object that is not a UserInfo; a null value is
        // logged as the text null.
        String message = String.valueOf((UserInfo) obj);
        Object[] objArr = new Object[0];
        eventLogger.getClass();
        eventLogger.d(message, objArr);
        return Unit.INSTANCE;
    }
}
