package app.data

import android.content.Context
import androidx.room.Room
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB

/**
 * Opens the app's two databases: the food diary and the user's profile history.
 */
class DataModule {

    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, APP_DATABASE_NAME).build()

    fun provideUserDB(context: Context): UserDB =
        Room.databaseBuilder(context, UserDB::class.java, USER_DATABASE_NAME).build()

    companion object {
        const val APP_DATABASE_NAME = "food_tracker.db"
        const val USER_DATABASE_NAME = "user_info.db"
    }
}
