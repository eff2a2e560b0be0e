/*
 * Abstract type joining DatabaseHelper with DelegateProvider; it declares nothing itself.
 */
package room.coroutines;

import db.DatabaseHelper;

public abstract class DelegatingInvalidationTracker implements DatabaseHelper, DelegateProvider {

}
