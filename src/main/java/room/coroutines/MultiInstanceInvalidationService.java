/*
 * Binder interface that only declares its DESCRIPTOR, built by turning each '$' into '.'.
 */
package room.coroutines;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
