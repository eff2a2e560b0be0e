package room.coroutines;

import db.DatabaseHelper;

public interface DelegateProvider {
    /**
     * Gives access to a DatabaseHelper held behind the implementing object.
     */
    DatabaseHelper getDelegate();
}
