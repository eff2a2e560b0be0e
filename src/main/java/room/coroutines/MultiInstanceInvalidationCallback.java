/*
 * Binder interface whose DESCRIPTOR is built by turning each '$' into '.'. Its one method receives
 * the names of invalidated tables.
 */
package room.coroutines;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] tables) throws RemoteException;
}
