/*
 * Runs a prepared Room query against the database held by a FoodDao and turns result rows into
 * Food objects, returning either a list of them or a single one. call() switches on the queryType
 * fixed at construction. Types 2 and 4 read only the first row and give null when there is none,
 * while types 0, 1, 3, 5 and every unmatched value walk all rows into an ArrayList. Every path
 * looks up the same 25 columns by name, keeps nullable text, nutrient and time columns as null,
 * parses the two unit columns through LanmeTixJson, and closes its cursor in a finally block.
 * Releasing the query happens inside loadFood for type 2 and in finalize for types 0, 1 and 3 to
 * 6.
 */
package app.data.food;

import android.database.Cursor;

import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl;
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType;
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.lanmetix.LanmeTixJson;

/**
 * Implements the raw Callable, so call() returns Object and the caller must cast it by queryType:
 * a List of Food for types 0, 1, 3, 5 and unmatched values, or a Food that may be null for types 2
 * and 4. One instance wraps one query, and its three final fields are shared by call(), the four
 * private loaders and finalize().
 */
public final class FoodQueryCallable implements Callable {
    /**
     * Bound statement that every call() path executes. Its result set must contain all 25 column
     * names the mappers look up, from id through createType, or getColumnIndexOrThrow throws
     * before any row is read. Extra columns in the result are ignored.
     */
    public final RoomSQLiteQuery query;

    // Selects which mapping call() runs and whether finalize() releases the query.
    public final int queryType;
    /**
     * Source of the database handle. Every path reads dao.database at the moment call() runs
     * rather than keeping its own copy, so the handle used is whatever the dao holds then.
     */
    public final FoodDao dao;

    /**
     * Stores the arguments without any checks. A null dao only fails when call() reads
     * dao.database. Any queryType outside 0 to 5 is accepted and later falls into the default
     * all-rows mapping in call().
     */
    public FoodQueryCallable(FoodDao foodDao, RoomSQLiteQuery roomSqlQuery, int queryType) {
        this.queryType = queryType;
        this.dao = foodDao;
        this.query = roomSqlQuery;
    }

    /**
     * Runs when the garbage collector finalizes this object. For types 0, 1 and 3 to 6 it releases
     * the query. Type 2 has no case here because loadFood releases the query itself after reading.
     * Any other value, including negative numbers, goes to Object.finalize and the query is not
     * released on that path.
     */
    @Override
    public void finalize() throws Throwable {
        // Each listed case returns straight after release(), so super.finalize() is reached only
        // through the default branch. Adding a new query type to call() means deciding here
        // whether its query is released by finalize or by its loader.
        switch (queryType) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            case 5:
                this.query.release();
                return;
            case 6:
                this.query.release();
                return;
            // Reached for type 2 and for any number not listed above, such as 7 or -1.
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Dispatches on queryType. Types 2 to 5 delegate to the private loaders. Types 0, 1 and every
     * unmatched value run the same inline all-rows mapping, three times over, so queryType 6
     * returns a List of Food shaped exactly like types 0 and 1. An exception from the cursor, a
     * missing column or the JSON parsing leaves call() only after the finally block has closed the
     * cursor.
     */
    @Override
    public final Object call() {
        switch (queryType) {
            case 0: {
                // The database is taken from the dao at call time and paired with this instance's
                // bound query. The same three DBUtil.query arguments are used on every path in
                // this class.
                AppDatabase_Impl appDatabase_Impl = this.dao.database;
                RoomSQLiteQuery roomSqlQuery = this.query;
                // Opens the cursor. Nothing before the try block can leak it, because the try
                // starts on the very next line.
                Cursor query = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // All 25 column indices are resolved by name once, before the loop, so each
                    // row is read by fixed position. Lookup order is free, but each name must be
                    // present in the result or getColumnIndexOrThrow throws and the finally block
                    // closes the cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "idQuery");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "urlImage");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "idGroup");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "calories");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "fat");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "protein");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "carbohydrate");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "fiber");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "cholesterol");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "calcium");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "ironFe");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "potassiumK");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "vitaminARAE");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "vitaminC");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "vitaminE");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "sodium");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "zincZn");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "units");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "unitRecent");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "isFavourite");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "timeBuyRecent");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "numberBuy");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "createType");
                    // The list is presized to the cursor's row count so adds do not regrow it.
                    // With zero rows the loop never runs and an empty list, not null, is returned.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0, and the loop ends when moveToNext returns false past the last row.
                    while (query.moveToNext()) {
                        // id is read with getString and no isNull check, so a NULL id reaches Food
                        // as null. name is read the same way.
                        String string = query.getString(columnIndexOrThrow);
                        int i = query.getInt(columnIndexOrThrow2);
                        // urlImage is the one text column checked with isNull first; a NULL cell
                        // becomes null rather than calling getString on it.
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.getString(columnIndexOrThrow4);
                        // idGroup, like idQuery, goes into a primitive int, so these two fields
                        // cannot carry null into Food.
                        int i2 = query.getInt(columnIndexOrThrow5);
                        // Each of the 14 nutrient columns, calories through zincZn, is read the
                        // same way: a boxed Float when a value is present, null when the cell is
                        // SQL NULL. This keeps an unknown value apart from a real zero. For
                        // example, a row with calories 52.0 and fiber NULL yields Float 52.0 and
                        // null.
                        Float valueOf = query.isNull(columnIndexOrThrow6) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow6));
                        Float valueOf2 = query.isNull(columnIndexOrThrow7) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow7));
                        Float valueOf3 = query.isNull(columnIndexOrThrow8) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow8));
                        Float valueOf4 = query.isNull(columnIndexOrThrow9) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow9));
                        Float valueOf5 = query.isNull(columnIndexOrThrow10) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow10));
                        Float valueOf6 = query.isNull(columnIndexOrThrow11) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow11));
                        Float valueOf7 = query.isNull(columnIndexOrThrow12) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow12));
                        Float valueOf8 = query.isNull(columnIndexOrThrow13) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow13));
                        Float valueOf9 = query.isNull(columnIndexOrThrow14) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow14));
                        Float valueOf10 = query.isNull(columnIndexOrThrow15) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow15));
                        Float valueOf11 = query.isNull(columnIndexOrThrow16) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow16));
                        Float valueOf12 = query.isNull(columnIndexOrThrow17) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow17));
                        Float valueOf13 = query.isNull(columnIndexOrThrow18) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow18));
                        Float valueOf14 = query.isNull(columnIndexOrThrow19) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow19));
                        // The units column is text parsed by
                        // LanmeTixJson.floatStringPairListFromJson into a List of Float/String
                        // pairs. No isNull check is made, so whatever getString returns for the
                        // cell is handed to the parser as is.
                        String string4 = query.getString(columnIndexOrThrow20);
                        List units = LanmeTixJson.INSTANCE.floatStringPairListFromJson(string4);
                        // unitRecent is parsed into a single kotlin.Pair rather than a list,
                        // through the matching LanmeTixJson method.
                        kotlin.Pair floatStringPairFromJson = LanmeTixJson.INSTANCE.floatStringPairFromJson(query.getString(columnIndexOrThrow21));
                        // isFavourite is stored as an integer and turned into a boolean by
                        // comparing with zero: 0 gives false, while 1 or any other value, even 2,
                        // gives true.
                        boolean z = query.getInt(columnIndexOrThrow22) != 0;
                        // timeBuyRecent is kept as a boxed Long so a NULL cell survives as null
                        // instead of becoming a number.
                        Long valueOf15 = query.isNull(columnIndexOrThrow23) ? null : Long.valueOf(query.getLong(columnIndexOrThrow23));
                        // Food is built positionally with 25 arguments, and the order must match
                        // its constructor. The 14 nutrient values all share the Float type, so
                        // swapping two of them still compiles but mixes up fields. numberBuy is
                        // read inline as an int, and createType is read as an int and mapped to a
                        // CreateFoodType through CreateFoodType.Companion.get.
                        arrayList.add(new Food(string, i, string2, string3, i2, valueOf, valueOf2, valueOf3, valueOf4, valueOf5, valueOf6, valueOf7, valueOf8, valueOf9, valueOf10, valueOf11, valueOf12, valueOf13, valueOf14, units, floatStringPairFromJson, z, valueOf15, query.getInt(columnIndexOrThrow24), CreateFoodType.Companion.get(query.getInt(columnIndexOrThrow25))));
                    }
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed before the caller receives the list.
                    return arrayList;
                } finally {
                    // Closing in finally covers the normal return and any exception thrown
                    // mid-loop. The query itself is not released here; for type 0 finalize does
                    // that.
                    query.close();
                }
            }
            // Type 1 repeats the type 0 mapping line for line, with its own local names. A change
            // to the column mapping has to be made here, in case 0, in the default branch and in
            // all four private loaders.
            case 1: {
                AppDatabase_Impl appDatabase_Impl2 = this.dao.database;
                RoomSQLiteQuery roomSqlQuery2 = this.query;
                // Opens a new cursor for this call from the same dao database and bound query.
                Cursor query2 = DBUtil.query(appDatabase_Impl2, roomSqlQuery2, false);
                try {
                    // The column indices are looked up again by name here, because each branch
                    // keeps its own locals. This case uses the same 25 names as the others.
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "idQuery");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "urlImage");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "idGroup");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "calories");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "fat");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "protein");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "carbohydrate");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "fiber");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "cholesterol");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "calcium");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "ironFe");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "potassiumK");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "vitaminARAE");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "vitaminC");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "vitaminE");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query2, "sodium");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query2, "zincZn");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query2, "units");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query2, "unitRecent");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query2, "isFavourite");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query2, "timeBuyRecent");
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query2, "numberBuy");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query2, "createType");
                    // The initial capacity comes from the row count. A query that matches nothing
                    // gives an empty list.
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    // Iterates from before row 0 to past the last row. Each pass creates exactly
                    // one Food, so the list size equals the number of rows.
                    while (query2.moveToNext()) {
                        String string5 = query2.getString(columnIndexOrThrow26);
                        int i3 = query2.getInt(columnIndexOrThrow27);
                        String string6 = query2.isNull(columnIndexOrThrow28) ? null : query2.getString(columnIndexOrThrow28);
                        String string7 = query2.getString(columnIndexOrThrow29);
                        int i4 = query2.getInt(columnIndexOrThrow30);
                        // Nutrient values use the same null-preserving pattern as type 0: isNull
                        // is tested before getFloat is boxed into a Float.
                        Float valueOf16 = query2.isNull(columnIndexOrThrow31) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow31));
                        Float valueOf17 = query2.isNull(columnIndexOrThrow32) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow32));
                        Float valueOf18 = query2.isNull(columnIndexOrThrow33) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow33));
                        Float valueOf19 = query2.isNull(columnIndexOrThrow34) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow34));
                        Float valueOf20 = query2.isNull(columnIndexOrThrow35) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow35));
                        Float valueOf21 = query2.isNull(columnIndexOrThrow36) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow36));
                        Float valueOf22 = query2.isNull(columnIndexOrThrow37) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow37));
                        Float valueOf23 = query2.isNull(columnIndexOrThrow38) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow38));
                        Float valueOf24 = query2.isNull(columnIndexOrThrow39) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow39));
                        Float valueOf25 = query2.isNull(columnIndexOrThrow40) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow40));
                        Float valueOf26 = query2.isNull(columnIndexOrThrow41) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow41));
                        Float valueOf27 = query2.isNull(columnIndexOrThrow42) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow42));
                        Float valueOf28 = query2.isNull(columnIndexOrThrow43) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow43));
                        Float valueOf29 = query2.isNull(columnIndexOrThrow44) ? null : Float.valueOf(query2.getFloat(columnIndexOrThrow44));
                        // The units text passes through the same LanmeTixJson list parser as in
                        // type 0. A parsing exception leaves the loop, and the finally block below
                        // still closes the cursor.
                        String string8 = query2.getString(columnIndexOrThrow45);
                        List units2 = LanmeTixJson.INSTANCE.floatStringPairListFromJson(string8);
                        kotlin.Pair floatStringPairFromJson2 = LanmeTixJson.INSTANCE.floatStringPairFromJson(query2.getString(columnIndexOrThrow46));
                        // Any non-zero stored integer counts as a favourite.
                        boolean z2 = query2.getInt(columnIndexOrThrow47) != 0;
                        Long valueOf30 = query2.isNull(columnIndexOrThrow48) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow48));
                        // The argument order matches type 0 exactly. The final argument converts
                        // the stored integer through CreateFoodType.Companion.get.
                        arrayList2.add(new Food(string5, i3, string6, string7, i4, valueOf16, valueOf17, valueOf18, valueOf19, valueOf20, valueOf21, valueOf22, valueOf23, valueOf24, valueOf25, valueOf26, valueOf27, valueOf28, valueOf29, units2, floatStringPairFromJson2, z2, valueOf30, query2.getInt(columnIndexOrThrow49), CreateFoodType.Companion.get(query2.getInt(columnIndexOrThrow50))));
                    }
                    // Returns the filled list. For type 1, finalize is what later releases the
                    // query.
                    return arrayList2;
                } finally {
                    // Closes the cursor on success and on failure alike.
                    query2.close();
                }
            }
            // Type 2 returns one Food or null, and its loader also releases the query when it is
            // done.
            case 2:
                return loadFood();
            // Type 3 returns a List of Food and leaves releasing the query to finalize.
            case 3:
                return loadFoods();
            // Type 4 returns one Food or null, like type 2, but does not release the query itself;
            // finalize case 4 does that.
            case 4:
                return loadFirstFood();
            // Type 5 returns a List of Food, with the query released later by finalize case 5.
            case 5:
                return loadFoodList();
            // Catches 6 and every other number not handled above, including negative values. It
            // runs the same all-rows mapping as types 0 and 1.
            default: {
                AppDatabase_Impl appDatabase_Impl3 = this.dao.database;
                RoomSQLiteQuery roomSqlQuery3 = this.query;
                // Opens the cursor for the default path. The try on the next line guarantees it is
                // closed.
                Cursor query3 = DBUtil.query(appDatabase_Impl3, roomSqlQuery3, false);
                try {
                    // The same 25 column names are resolved here. A result set missing any of them
                    // throws before any Food is built.
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query3, "idQuery");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query3, "urlImage");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                    int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query3, "idGroup");
                    int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query3, "calories");
                    int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query3, "fat");
                    int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query3, "protein");
                    int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query3, "carbohydrate");
                    int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query3, "fiber");
                    int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query3, "cholesterol");
                    int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query3, "calcium");
                    int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query3, "ironFe");
                    int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query3, "potassiumK");
                    int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query3, "vitaminARAE");
                    int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query3, "vitaminC");
                    int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query3, "vitaminE");
                    int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query3, "sodium");
                    int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query3, "zincZn");
                    int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query3, "units");
                    int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query3, "unitRecent");
                    int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query3, "isFavourite");
                    int columnIndexOrThrow73 = CursorUtil.getColumnIndexOrThrow(query3, "timeBuyRecent");
                    int columnIndexOrThrow74 = CursorUtil.getColumnIndexOrThrow(query3, "numberBuy");
                    int columnIndexOrThrow75 = CursorUtil.getColumnIndexOrThrow(query3, "createType");
                    // Presized from getCount. Zero rows give an empty list.
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    // One Food is added per row, in the order the query returns them. No sorting
                    // or de-duplication is done here, so duplicate rows become duplicate Food
                    // objects.
                    while (query3.moveToNext()) {
                        String string9 = query3.getString(columnIndexOrThrow51);
                        int i5 = query3.getInt(columnIndexOrThrow52);
                        String string10 = query3.isNull(columnIndexOrThrow53) ? null : query3.getString(columnIndexOrThrow53);
                        String string11 = query3.getString(columnIndexOrThrow54);
                        int i6 = query3.getInt(columnIndexOrThrow55);
                        // Null-aware Float reads for the 14 nutrient columns, as in the other
                        // branches.
                        Float valueOf31 = query3.isNull(columnIndexOrThrow56) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow56));
                        Float valueOf32 = query3.isNull(columnIndexOrThrow57) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow57));
                        Float valueOf33 = query3.isNull(columnIndexOrThrow58) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow58));
                        Float valueOf34 = query3.isNull(columnIndexOrThrow59) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow59));
                        Float valueOf35 = query3.isNull(columnIndexOrThrow60) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow60));
                        Float valueOf36 = query3.isNull(columnIndexOrThrow61) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow61));
                        Float valueOf37 = query3.isNull(columnIndexOrThrow62) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow62));
                        Float valueOf38 = query3.isNull(columnIndexOrThrow63) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow63));
                        Float valueOf39 = query3.isNull(columnIndexOrThrow64) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow64));
                        Float valueOf40 = query3.isNull(columnIndexOrThrow65) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow65));
                        Float valueOf41 = query3.isNull(columnIndexOrThrow66) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow66));
                        Float valueOf42 = query3.isNull(columnIndexOrThrow67) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow67));
                        Float valueOf43 = query3.isNull(columnIndexOrThrow68) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow68));
                        Float valueOf44 = query3.isNull(columnIndexOrThrow69) ? null : Float.valueOf(query3.getFloat(columnIndexOrThrow69));
                        // The units string is read once into a local and then parsed into the list
                        // of Float/String pairs.
                        String string12 = query3.getString(columnIndexOrThrow70);
                        List units3 = LanmeTixJson.INSTANCE.floatStringPairListFromJson(string12);
                        kotlin.Pair floatStringPairFromJson3 = LanmeTixJson.INSTANCE.floatStringPairFromJson(query3.getString(columnIndexOrThrow71));
                        // Stored integer to boolean: 0 gives false, anything else gives true.
                        boolean z3 = query3.getInt(columnIndexOrThrow72) != 0;
                        Long valueOf45 = query3.isNull(columnIndexOrThrow73) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow73));
                        // The positional construction matches the other branches. numberBuy and
                        // createType are read inline in the argument list.
                        arrayList3.add(new Food(string9, i5, string10, string11, i6, valueOf31, valueOf32, valueOf33, valueOf34, valueOf35, valueOf36, valueOf37, valueOf38, valueOf39, valueOf40, valueOf41, valueOf42, valueOf43, valueOf44, units3, floatStringPairFromJson3, z3, valueOf45, query3.getInt(columnIndexOrThrow74), CreateFoodType.Companion.get(query3.getInt(columnIndexOrThrow75))));
                    }
                    // Returns the list. The query is released by finalize only when queryType is
                    // 6; other values reaching this branch are not covered by the release cases
                    // there.
                    return arrayList3;
                } finally {
                    // Closes the cursor whatever happens in the loop.
                    query3.close();
                }
            }
        }
    }

    /**
     * Maps at most one row. moveToFirst positions on row 0 if there is one, so any later rows are
     * ignored, and an empty result gives null. Unlike the other loaders, its finally block also
     * calls release() on the query after closing the cursor. finalize has no case 2, so this is
     * the only place a type 2 query is released.
     */
    private final Object loadFood() {
        // Copies the field into a final local, which the finally block below uses for release().
        final RoomSQLiteQuery query = this.query;
        final AppDatabase_Impl db = this.dao.database;
        // Opens the cursor before the try. If DBUtil.query throws, neither close() nor release()
        // below runs.
        final Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Resolves every column index even though only one row may be read. A missing column
            // throws here, and the finally block still closes the cursor and releases the query.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfIdQuery = CursorUtil.getColumnIndexOrThrow(cursor, "idQuery");
            int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(cursor, "urlImage");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(cursor, "idGroup");
            int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(cursor, "fat");
            int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(cursor, "protein");
            int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(cursor, "carbohydrate");
            int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(cursor, "fiber");
            int _cursorIndexOfCholesterol = CursorUtil.getColumnIndexOrThrow(cursor, "cholesterol");
            int _cursorIndexOfCalcium = CursorUtil.getColumnIndexOrThrow(cursor, "calcium");
            int _cursorIndexOfIronFe = CursorUtil.getColumnIndexOrThrow(cursor, "ironFe");
            int _cursorIndexOfPotassiumK = CursorUtil.getColumnIndexOrThrow(cursor, "potassiumK");
            int _cursorIndexOfVitaminARAE = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminARAE");
            int _cursorIndexOfVitaminC = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminC");
            int _cursorIndexOfVitaminE = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminE");
            int _cursorIndexOfSodium = CursorUtil.getColumnIndexOrThrow(cursor, "sodium");
            int _cursorIndexOfZincZn = CursorUtil.getColumnIndexOrThrow(cursor, "zincZn");
            int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(cursor, "units");
            int _cursorIndexOfUnitRecent = CursorUtil.getColumnIndexOrThrow(cursor, "unitRecent");
            int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int _cursorIndexOfTimeBuyRecent = CursorUtil.getColumnIndexOrThrow(cursor, "timeBuyRecent");
            int _cursorIndexOfNumberBuy = CursorUtil.getColumnIndexOrThrow(cursor, "numberBuy");
            int _cursorIndexOfCreateType = CursorUtil.getColumnIndexOrThrow(cursor, "createType");
            // Starts as null. Both branches of the if below assign _result, so the value returned
            // is null exactly when the cursor has no first row.
            Food _result = null;
            // moveToFirst returns false for an empty result, which sends control to the else
            // branch and a null result.
            if (cursor.moveToFirst()) {
                // id is read without an isNull check, so a NULL id is passed to Food as null.
                final String _tmpId = cursor.getString(_cursorIndexOfId);
                final int _tmpIdQuery = cursor.getInt(_cursorIndexOfIdQuery);
                final String _tmpUrlImage;
                // urlImage may be NULL in the table; the check keeps it as null instead of reading
                // it as text.
                if (cursor.isNull(_cursorIndexOfUrlImage)) {
                    _tmpUrlImage = null;
                } else {
                    _tmpUrlImage = cursor.getString(_cursorIndexOfUrlImage);
                }
                // name, like id, is read directly with getString.
                final String _tmpName = cursor.getString(_cursorIndexOfName);
                final int _tmpIdGroup = cursor.getInt(_cursorIndexOfIdGroup);
                // The 14 nutrient fields below follow the same two-way pattern: null when the cell
                // is NULL, otherwise the float value.
                final Float _tmpCalories;
                if (cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = null;
                } else {
                    // Assigning the primitive float from getFloat to the Float local boxes it
                    // automatically.
                    _tmpCalories = cursor.getFloat(_cursorIndexOfCalories);
                }
                final Float _tmpFat;
                if (cursor.isNull(_cursorIndexOfFat)) {
                    _tmpFat = null;
                } else {
                    _tmpFat = cursor.getFloat(_cursorIndexOfFat);
                }
                final Float _tmpProtein;
                if (cursor.isNull(_cursorIndexOfProtein)) {
                    _tmpProtein = null;
                } else {
                    _tmpProtein = cursor.getFloat(_cursorIndexOfProtein);
                }
                final Float _tmpCarbohydrate;
                if (cursor.isNull(_cursorIndexOfCarbohydrate)) {
                    _tmpCarbohydrate = null;
                } else {
                    _tmpCarbohydrate = cursor.getFloat(_cursorIndexOfCarbohydrate);
                }
                final Float _tmpFiber;
                if (cursor.isNull(_cursorIndexOfFiber)) {
                    _tmpFiber = null;
                } else {
                    _tmpFiber = cursor.getFloat(_cursorIndexOfFiber);
                }
                final Float _tmpCholesterol;
                if (cursor.isNull(_cursorIndexOfCholesterol)) {
                    _tmpCholesterol = null;
                } else {
                    _tmpCholesterol = cursor.getFloat(_cursorIndexOfCholesterol);
                }
                final Float _tmpCalcium;
                if (cursor.isNull(_cursorIndexOfCalcium)) {
                    _tmpCalcium = null;
                } else {
                    _tmpCalcium = cursor.getFloat(_cursorIndexOfCalcium);
                }
                final Float _tmpIronFe;
                if (cursor.isNull(_cursorIndexOfIronFe)) {
                    _tmpIronFe = null;
                } else {
                    _tmpIronFe = cursor.getFloat(_cursorIndexOfIronFe);
                }
                final Float _tmpPotassiumK;
                if (cursor.isNull(_cursorIndexOfPotassiumK)) {
                    _tmpPotassiumK = null;
                } else {
                    _tmpPotassiumK = cursor.getFloat(_cursorIndexOfPotassiumK);
                }
                final Float _tmpVitaminARAE;
                if (cursor.isNull(_cursorIndexOfVitaminARAE)) {
                    _tmpVitaminARAE = null;
                } else {
                    _tmpVitaminARAE = cursor.getFloat(_cursorIndexOfVitaminARAE);
                }
                final Float _tmpVitaminC;
                if (cursor.isNull(_cursorIndexOfVitaminC)) {
                    _tmpVitaminC = null;
                } else {
                    _tmpVitaminC = cursor.getFloat(_cursorIndexOfVitaminC);
                }
                final Float _tmpVitaminE;
                if (cursor.isNull(_cursorIndexOfVitaminE)) {
                    _tmpVitaminE = null;
                } else {
                    _tmpVitaminE = cursor.getFloat(_cursorIndexOfVitaminE);
                }
                final Float _tmpSodium;
                if (cursor.isNull(_cursorIndexOfSodium)) {
                    _tmpSodium = null;
                } else {
                    _tmpSodium = cursor.getFloat(_cursorIndexOfSodium);
                }
                final Float _tmpZincZn;
                if (cursor.isNull(_cursorIndexOfZincZn)) {
                    _tmpZincZn = null;
                } else {
                    _tmpZincZn = cursor.getFloat(_cursorIndexOfZincZn);
                }
                // units text goes through the list parser, and unitRecent text through the
                // single-pair parser on the next line. Their results are typed here as a List of
                // Float/String pairs and a Float/String pair.
                final List<kotlin.Pair<Float, String>> _tmpUnits = LanmeTixJson.INSTANCE.floatStringPairListFromJson(cursor.getString(_cursorIndexOfUnits));
                final kotlin.Pair<Float, String> _tmpUnitRecent = LanmeTixJson.INSTANCE.floatStringPairFromJson(cursor.getString(_cursorIndexOfUnitRecent));
                final boolean _tmpIsFavourite;
                final int _tmp;
                // The stored integer is read first and then compared with zero, so 1 gives true
                // and 0 gives false.
                _tmp = cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp != 0;
                final Long _tmpTimeBuyRecent;
                // A NULL timeBuyRecent stays null; otherwise the long value is boxed into a Long.
                if (cursor.isNull(_cursorIndexOfTimeBuyRecent)) {
                    _tmpTimeBuyRecent = null;
                } else {
                    _tmpTimeBuyRecent = cursor.getLong(_cursorIndexOfTimeBuyRecent);
                }
                final int _tmpNumberBuy;
                // numberBuy is a primitive int with no null handling.
                _tmpNumberBuy = cursor.getInt(_cursorIndexOfNumberBuy);
                final int _tmpCreateType;
                // createType is stored as an integer and converted to a CreateFoodType by
                // CreateFoodType.Companion.get on the next line.
                _tmpCreateType = cursor.getInt(_cursorIndexOfCreateType);
                final CreateFoodType _tmpCreateFoodType = CreateFoodType.Companion.get(_tmpCreateType);
                // All 25 values are passed in the same positional order the list mappers use.
                _result = new Food(_tmpId, _tmpIdQuery, _tmpUrlImage, _tmpName, _tmpIdGroup, _tmpCalories, _tmpFat, _tmpProtein,
                _tmpCarbohydrate, _tmpFiber, _tmpCholesterol, _tmpCalcium,
                _tmpIronFe, _tmpPotassiumK, _tmpVitaminARAE, _tmpVitaminC, _tmpVitaminE, _tmpSodium,
                _tmpZincZn, _tmpUnits, _tmpUnitRecent, _tmpIsFavourite, _tmpTimeBuyRecent, _tmpNumberBuy, _tmpCreateFoodType);
                } else {
                // Reached only when the cursor has no rows.
                _result = null;
                }
                // Returning inside try still runs the finally block, so the cursor is closed and
                // the query released before the caller sees the result.
                return _result;
        } finally {
            // The cursor is closed first, and only then is the query released.
            cursor.close();
            // Hands back the RoomSQLiteQuery. From this point, this instance's query field refers
            // to a released query.
            query.release();
        }
    }

    /**
     * Maps every row into a list, in the same shape as the inline type 0 branch. It closes only
     * the cursor, and finalize case 3 releases the query.
     */
    private final Object loadFoods() {
        final RoomSQLiteQuery query = this.query;
        final AppDatabase_Impl db = this.dao.database;
        // Opens the cursor on the dao's database with the bound query.
        final Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Column lookups by name come first, so a schema mismatch fails before any Food is
            // created.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfIdQuery = CursorUtil.getColumnIndexOrThrow(cursor, "idQuery");
            int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(cursor, "urlImage");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(cursor, "idGroup");
            int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(cursor, "fat");
            int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(cursor, "protein");
            int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(cursor, "carbohydrate");
            int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(cursor, "fiber");
            int _cursorIndexOfCholesterol = CursorUtil.getColumnIndexOrThrow(cursor, "cholesterol");
            int _cursorIndexOfCalcium = CursorUtil.getColumnIndexOrThrow(cursor, "calcium");
            int _cursorIndexOfIronFe = CursorUtil.getColumnIndexOrThrow(cursor, "ironFe");
            int _cursorIndexOfPotassiumK = CursorUtil.getColumnIndexOrThrow(cursor, "potassiumK");
            int _cursorIndexOfVitaminARAE = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminARAE");
            int _cursorIndexOfVitaminC = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminC");
            int _cursorIndexOfVitaminE = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminE");
            int _cursorIndexOfSodium = CursorUtil.getColumnIndexOrThrow(cursor, "sodium");
            int _cursorIndexOfZincZn = CursorUtil.getColumnIndexOrThrow(cursor, "zincZn");
            int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(cursor, "units");
            int _cursorIndexOfUnitRecent = CursorUtil.getColumnIndexOrThrow(cursor, "unitRecent");
            int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int _cursorIndexOfTimeBuyRecent = CursorUtil.getColumnIndexOrThrow(cursor, "timeBuyRecent");
            int _cursorIndexOfNumberBuy = CursorUtil.getColumnIndexOrThrow(cursor, "numberBuy");
            int _cursorIndexOfCreateType = CursorUtil.getColumnIndexOrThrow(cursor, "createType");
            // Presizing to the row count avoids regrowth, and an empty result gives an empty list.
            final List<Food> _result = new ArrayList<Food>(cursor.getCount());
            // Visits every row once, starting from before the first.
            while (cursor.moveToNext()) {
                // Declared final and assigned exactly once per pass, by the constructor call
                // below.
                final Food _item;
                final String _tmpId = cursor.getString(_cursorIndexOfId);
                final int _tmpIdQuery = cursor.getInt(_cursorIndexOfIdQuery);
                final String _tmpUrlImage;
                // Only urlImage among the text columns is checked for NULL before reading.
                if (cursor.isNull(_cursorIndexOfUrlImage)) {
                _tmpUrlImage = null;
                } else {
                _tmpUrlImage = cursor.getString(_cursorIndexOfUrlImage);
                }
                final String _tmpName = cursor.getString(_cursorIndexOfName);
                final int _tmpIdGroup = cursor.getInt(_cursorIndexOfIdGroup);
                final Float _tmpCalories;
                // Each nutrient column keeps NULL as null and boxes a present value into a Float.
                if (cursor.isNull(_cursorIndexOfCalories)) {
                _tmpCalories = null;
                } else {
                _tmpCalories = cursor.getFloat(_cursorIndexOfCalories);
                }
                final Float _tmpFat;
                if (cursor.isNull(_cursorIndexOfFat)) {
                _tmpFat = null;
                } else {
                _tmpFat = cursor.getFloat(_cursorIndexOfFat);
                }
                final Float _tmpProtein;
                if (cursor.isNull(_cursorIndexOfProtein)) {
                _tmpProtein = null;
                } else {
                _tmpProtein = cursor.getFloat(_cursorIndexOfProtein);
                }
                final Float _tmpCarbohydrate;
                if (cursor.isNull(_cursorIndexOfCarbohydrate)) {
                _tmpCarbohydrate = null;
                } else {
                _tmpCarbohydrate = cursor.getFloat(_cursorIndexOfCarbohydrate);
                }
                final Float _tmpFiber;
                if (cursor.isNull(_cursorIndexOfFiber)) {
                _tmpFiber = null;
                } else {
                _tmpFiber = cursor.getFloat(_cursorIndexOfFiber);
                }
                final Float _tmpCholesterol;
                if (cursor.isNull(_cursorIndexOfCholesterol)) {
                _tmpCholesterol = null;
                } else {
                _tmpCholesterol = cursor.getFloat(_cursorIndexOfCholesterol);
                }
                final Float _tmpCalcium;
                if (cursor.isNull(_cursorIndexOfCalcium)) {
                _tmpCalcium = null;
                } else {
                _tmpCalcium = cursor.getFloat(_cursorIndexOfCalcium);
                }
                final Float _tmpIronFe;
                if (cursor.isNull(_cursorIndexOfIronFe)) {
                _tmpIronFe = null;
                } else {
                _tmpIronFe = cursor.getFloat(_cursorIndexOfIronFe);
                }
                final Float _tmpPotassiumK;
                if (cursor.isNull(_cursorIndexOfPotassiumK)) {
                _tmpPotassiumK = null;
                } else {
                _tmpPotassiumK = cursor.getFloat(_cursorIndexOfPotassiumK);
                }
                final Float _tmpVitaminARAE;
                if (cursor.isNull(_cursorIndexOfVitaminARAE)) {
                _tmpVitaminARAE = null;
                } else {
                _tmpVitaminARAE = cursor.getFloat(_cursorIndexOfVitaminARAE);
                }
                final Float _tmpVitaminC;
                if (cursor.isNull(_cursorIndexOfVitaminC)) {
                _tmpVitaminC = null;
                } else {
                _tmpVitaminC = cursor.getFloat(_cursorIndexOfVitaminC);
                }
                final Float _tmpVitaminE;
                if (cursor.isNull(_cursorIndexOfVitaminE)) {
                _tmpVitaminE = null;
                } else {
                _tmpVitaminE = cursor.getFloat(_cursorIndexOfVitaminE);
                }
                final Float _tmpSodium;
                if (cursor.isNull(_cursorIndexOfSodium)) {
                _tmpSodium = null;
                } else {
                _tmpSodium = cursor.getFloat(_cursorIndexOfSodium);
                }
                final Float _tmpZincZn;
                if (cursor.isNull(_cursorIndexOfZincZn)) {
                _tmpZincZn = null;
                } else {
                _tmpZincZn = cursor.getFloat(_cursorIndexOfZincZn);
                }
                // Both unit columns are decoded through LanmeTixJson before the Food is built. A
                // parser exception stops the whole list, and no partial list is returned.
                final List<kotlin.Pair<Float, String>> _tmpUnits = LanmeTixJson.INSTANCE.floatStringPairListFromJson(cursor.getString(_cursorIndexOfUnits));
                final kotlin.Pair<Float, String> _tmpUnitRecent = LanmeTixJson.INSTANCE.floatStringPairFromJson(cursor.getString(_cursorIndexOfUnitRecent));
                final boolean _tmpIsFavourite;
                final int _tmp;
                // Zero maps to false and any other integer to true.
                _tmp = cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp != 0;
                final Long _tmpTimeBuyRecent;
                // timeBuyRecent stays null when the cell is NULL.
                if (cursor.isNull(_cursorIndexOfTimeBuyRecent)) {
                _tmpTimeBuyRecent = null;
                } else {
                _tmpTimeBuyRecent = cursor.getLong(_cursorIndexOfTimeBuyRecent);
                }
                final int _tmpNumberBuy;
                _tmpNumberBuy = cursor.getInt(_cursorIndexOfNumberBuy);
                final int _tmpCreateType;
                _tmpCreateType = cursor.getInt(_cursorIndexOfCreateType);
                // The stored integer is converted to its CreateFoodType through the companion's
                // get.
                final CreateFoodType _tmpCreateFoodType = CreateFoodType.Companion.get(_tmpCreateType);
                // The constructor order matches every other mapper in this class.
                _item = new Food(_tmpId, _tmpIdQuery, _tmpUrlImage, _tmpName, _tmpIdGroup, _tmpCalories, _tmpFat, _tmpProtein,
                _tmpCarbohydrate, _tmpFiber, _tmpCholesterol, _tmpCalcium,
                _tmpIronFe, _tmpPotassiumK, _tmpVitaminARAE, _tmpVitaminC, _tmpVitaminE, _tmpSodium,
                _tmpZincZn, _tmpUnits, _tmpUnitRecent, _tmpIsFavourite, _tmpTimeBuyRecent, _tmpNumberBuy, _tmpCreateFoodType);
                // Rows are appended in cursor order.
                _result.add(_item);
                }
            // The list is returned, and the finally block still closes the cursor first.
            return _result;
        } finally {
            // Only the cursor is closed here. The query stays bound until finalize releases it.
            cursor.close();
        }
    }

    /**
     * Reads only the first row, like loadFood, and returns null for an empty result. Its finally
     * block closes the cursor but does not release the query; for type 4 that is left to finalize.
     */
    private final Object loadFirstFood() {
        final RoomSQLiteQuery query = this.query;
        final AppDatabase_Impl db = this.dao.database;
        // Opens the cursor. The try block begins right after, so close() is guaranteed from here
        // on.
        final Cursor cursor = DBUtil.query(db, query, false);
        try {
            // The same 25 names are resolved, and a missing column throws IllegalArgumentException
            // through getColumnIndexOrThrow.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfIdQuery = CursorUtil.getColumnIndexOrThrow(cursor, "idQuery");
            int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(cursor, "urlImage");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(cursor, "idGroup");
            int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(cursor, "fat");
            int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(cursor, "protein");
            int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(cursor, "carbohydrate");
            int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(cursor, "fiber");
            int _cursorIndexOfCholesterol = CursorUtil.getColumnIndexOrThrow(cursor, "cholesterol");
            int _cursorIndexOfCalcium = CursorUtil.getColumnIndexOrThrow(cursor, "calcium");
            int _cursorIndexOfIronFe = CursorUtil.getColumnIndexOrThrow(cursor, "ironFe");
            int _cursorIndexOfPotassiumK = CursorUtil.getColumnIndexOrThrow(cursor, "potassiumK");
            int _cursorIndexOfVitaminARAE = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminARAE");
            int _cursorIndexOfVitaminC = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminC");
            int _cursorIndexOfVitaminE = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminE");
            int _cursorIndexOfSodium = CursorUtil.getColumnIndexOrThrow(cursor, "sodium");
            int _cursorIndexOfZincZn = CursorUtil.getColumnIndexOrThrow(cursor, "zincZn");
            int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(cursor, "units");
            int _cursorIndexOfUnitRecent = CursorUtil.getColumnIndexOrThrow(cursor, "unitRecent");
            int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int _cursorIndexOfTimeBuyRecent = CursorUtil.getColumnIndexOrThrow(cursor, "timeBuyRecent");
            int _cursorIndexOfNumberBuy = CursorUtil.getColumnIndexOrThrow(cursor, "numberBuy");
            int _cursorIndexOfCreateType = CursorUtil.getColumnIndexOrThrow(cursor, "createType");
            // Both branches below set _result, so null means the cursor had no rows.
            Food _result = null;
            // Any rows after the first are never visited.
            if (cursor.moveToFirst()) {
                final String _tmpId = cursor.getString(_cursorIndexOfId);
                final int _tmpIdQuery = cursor.getInt(_cursorIndexOfIdQuery);
                final String _tmpUrlImage;
                // A NULL urlImage stays null; a present value is read as text.
                if (cursor.isNull(_cursorIndexOfUrlImage)) {
                _tmpUrlImage = null;
                } else {
                _tmpUrlImage = cursor.getString(_cursorIndexOfUrlImage);
                }
                final String _tmpName = cursor.getString(_cursorIndexOfName);
                final int _tmpIdGroup = cursor.getInt(_cursorIndexOfIdGroup);
                // The nutrient fields are read null-first, in the same column order as in the
                // other mappers.
                final Float _tmpCalories;
                if (cursor.isNull(_cursorIndexOfCalories)) {
                _tmpCalories = null;
                } else {
                _tmpCalories = cursor.getFloat(_cursorIndexOfCalories);
                }
                final Float _tmpFat;
                if (cursor.isNull(_cursorIndexOfFat)) {
                _tmpFat = null;
                } else {
                _tmpFat = cursor.getFloat(_cursorIndexOfFat);
                }
                final Float _tmpProtein;
                if (cursor.isNull(_cursorIndexOfProtein)) {
                _tmpProtein = null;
                } else {
                _tmpProtein = cursor.getFloat(_cursorIndexOfProtein);
                }
                final Float _tmpCarbohydrate;
                if (cursor.isNull(_cursorIndexOfCarbohydrate)) {
                _tmpCarbohydrate = null;
                } else {
                _tmpCarbohydrate = cursor.getFloat(_cursorIndexOfCarbohydrate);
                }
                final Float _tmpFiber;
                if (cursor.isNull(_cursorIndexOfFiber)) {
                _tmpFiber = null;
                } else {
                _tmpFiber = cursor.getFloat(_cursorIndexOfFiber);
                }
                final Float _tmpCholesterol;
                if (cursor.isNull(_cursorIndexOfCholesterol)) {
                _tmpCholesterol = null;
                } else {
                _tmpCholesterol = cursor.getFloat(_cursorIndexOfCholesterol);
                }
                final Float _tmpCalcium;
                if (cursor.isNull(_cursorIndexOfCalcium)) {
                _tmpCalcium = null;
                } else {
                _tmpCalcium = cursor.getFloat(_cursorIndexOfCalcium);
                }
                final Float _tmpIronFe;
                if (cursor.isNull(_cursorIndexOfIronFe)) {
                _tmpIronFe = null;
                } else {
                _tmpIronFe = cursor.getFloat(_cursorIndexOfIronFe);
                }
                final Float _tmpPotassiumK;
                if (cursor.isNull(_cursorIndexOfPotassiumK)) {
                _tmpPotassiumK = null;
                } else {
                _tmpPotassiumK = cursor.getFloat(_cursorIndexOfPotassiumK);
                }
                final Float _tmpVitaminARAE;
                if (cursor.isNull(_cursorIndexOfVitaminARAE)) {
                _tmpVitaminARAE = null;
                } else {
                _tmpVitaminARAE = cursor.getFloat(_cursorIndexOfVitaminARAE);
                }
                final Float _tmpVitaminC;
                if (cursor.isNull(_cursorIndexOfVitaminC)) {
                _tmpVitaminC = null;
                } else {
                _tmpVitaminC = cursor.getFloat(_cursorIndexOfVitaminC);
                }
                final Float _tmpVitaminE;
                if (cursor.isNull(_cursorIndexOfVitaminE)) {
                _tmpVitaminE = null;
                } else {
                _tmpVitaminE = cursor.getFloat(_cursorIndexOfVitaminE);
                }
                final Float _tmpSodium;
                if (cursor.isNull(_cursorIndexOfSodium)) {
                _tmpSodium = null;
                } else {
                _tmpSodium = cursor.getFloat(_cursorIndexOfSodium);
                }
                final Float _tmpZincZn;
                if (cursor.isNull(_cursorIndexOfZincZn)) {
                _tmpZincZn = null;
                } else {
                _tmpZincZn = cursor.getFloat(_cursorIndexOfZincZn);
                }
                // Decodes the stored units list and the most recent unit pair from their text
                // columns.
                final List<kotlin.Pair<Float, String>> _tmpUnits = LanmeTixJson.INSTANCE.floatStringPairListFromJson(cursor.getString(_cursorIndexOfUnits));
                final kotlin.Pair<Float, String> _tmpUnitRecent = LanmeTixJson.INSTANCE.floatStringPairFromJson(cursor.getString(_cursorIndexOfUnitRecent));
                final boolean _tmpIsFavourite;
                final int _tmp;
                // Reads the integer flag, which the next lines compare with zero.
                _tmp = cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp != 0;
                final Long _tmpTimeBuyRecent;
                if (cursor.isNull(_cursorIndexOfTimeBuyRecent)) {
                _tmpTimeBuyRecent = null;
                } else {
                // Boxes the long when timeBuyRecent is not NULL.
                _tmpTimeBuyRecent = cursor.getLong(_cursorIndexOfTimeBuyRecent);
                }
                final int _tmpNumberBuy;
                _tmpNumberBuy = cursor.getInt(_cursorIndexOfNumberBuy);
                final int _tmpCreateType;
                _tmpCreateType = cursor.getInt(_cursorIndexOfCreateType);
                // Maps the createType integer through CreateFoodType.Companion.get.
                final CreateFoodType _tmpCreateFoodType = CreateFoodType.Companion.get(_tmpCreateType);
                // Builds the single Food result positionally, in the same order as loadFood.
                _result = new Food(_tmpId, _tmpIdQuery, _tmpUrlImage, _tmpName, _tmpIdGroup, _tmpCalories, _tmpFat, _tmpProtein,
                _tmpCarbohydrate, _tmpFiber, _tmpCholesterol, _tmpCalcium,
                _tmpIronFe, _tmpPotassiumK, _tmpVitaminARAE, _tmpVitaminC, _tmpVitaminE, _tmpSodium,
                _tmpZincZn, _tmpUnits, _tmpUnitRecent, _tmpIsFavourite, _tmpTimeBuyRecent, _tmpNumberBuy, _tmpCreateFoodType);
                } else {
                // Empty result: the caller receives null instead of a Food.
                _result = null;
                }
                // Returned from inside try; the finally block closes the cursor before control
                // leaves.
                return _result;
        } finally {
            // Closes only the cursor, not the query.
            cursor.close();
        }
    }

    /**
     * Maps every row into a list, in the same shape as loadFoods. The finally block only closes
     * the cursor, and finalize case 5 releases the query.
     */
    private final Object loadFoodList() {
        final RoomSQLiteQuery query = this.query;
        final AppDatabase_Impl db = this.dao.database;
        // Opens the cursor for this call from the dao's current database handle.
        final Cursor cursor = DBUtil.query(db, query, false);
        try {
            // All indices are fixed before the loop, so per-row reads are by position only.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfIdQuery = CursorUtil.getColumnIndexOrThrow(cursor, "idQuery");
            int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(cursor, "urlImage");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(cursor, "idGroup");
            int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(cursor, "fat");
            int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(cursor, "protein");
            int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(cursor, "carbohydrate");
            int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(cursor, "fiber");
            int _cursorIndexOfCholesterol = CursorUtil.getColumnIndexOrThrow(cursor, "cholesterol");
            int _cursorIndexOfCalcium = CursorUtil.getColumnIndexOrThrow(cursor, "calcium");
            int _cursorIndexOfIronFe = CursorUtil.getColumnIndexOrThrow(cursor, "ironFe");
            int _cursorIndexOfPotassiumK = CursorUtil.getColumnIndexOrThrow(cursor, "potassiumK");
            int _cursorIndexOfVitaminARAE = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminARAE");
            int _cursorIndexOfVitaminC = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminC");
            int _cursorIndexOfVitaminE = CursorUtil.getColumnIndexOrThrow(cursor, "vitaminE");
            int _cursorIndexOfSodium = CursorUtil.getColumnIndexOrThrow(cursor, "sodium");
            int _cursorIndexOfZincZn = CursorUtil.getColumnIndexOrThrow(cursor, "zincZn");
            int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(cursor, "units");
            int _cursorIndexOfUnitRecent = CursorUtil.getColumnIndexOrThrow(cursor, "unitRecent");
            int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            int _cursorIndexOfTimeBuyRecent = CursorUtil.getColumnIndexOrThrow(cursor, "timeBuyRecent");
            int _cursorIndexOfNumberBuy = CursorUtil.getColumnIndexOrThrow(cursor, "numberBuy");
            int _cursorIndexOfCreateType = CursorUtil.getColumnIndexOrThrow(cursor, "createType");
            // Sized from getCount. No rows gives an empty list rather than null.
            final List<Food> _result = new ArrayList<Food>(cursor.getCount());
            // Walks all rows, from before the first to past the last.
            while (cursor.moveToNext()) {
                final Food _item;
                final String _tmpId = cursor.getString(_cursorIndexOfId);
                final int _tmpIdQuery = cursor.getInt(_cursorIndexOfIdQuery);
                final String _tmpUrlImage;
                // Only urlImage among the text columns is null-checked before reading.
                if (cursor.isNull(_cursorIndexOfUrlImage)) {
                _tmpUrlImage = null;
                } else {
                _tmpUrlImage = cursor.getString(_cursorIndexOfUrlImage);
                }
                final String _tmpName = cursor.getString(_cursorIndexOfName);
                final int _tmpIdGroup = cursor.getInt(_cursorIndexOfIdGroup);
                // Nutrient columns keep SQL NULL as null, so a missing nutrient is not confused
                // with 0.
                final Float _tmpCalories;
                if (cursor.isNull(_cursorIndexOfCalories)) {
                _tmpCalories = null;
                } else {
                _tmpCalories = cursor.getFloat(_cursorIndexOfCalories);
                }
                final Float _tmpFat;
                if (cursor.isNull(_cursorIndexOfFat)) {
                _tmpFat = null;
                } else {
                _tmpFat = cursor.getFloat(_cursorIndexOfFat);
                }
                final Float _tmpProtein;
                if (cursor.isNull(_cursorIndexOfProtein)) {
                _tmpProtein = null;
                } else {
                _tmpProtein = cursor.getFloat(_cursorIndexOfProtein);
                }
                final Float _tmpCarbohydrate;
                if (cursor.isNull(_cursorIndexOfCarbohydrate)) {
                _tmpCarbohydrate = null;
                } else {
                _tmpCarbohydrate = cursor.getFloat(_cursorIndexOfCarbohydrate);
                }
                final Float _tmpFiber;
                if (cursor.isNull(_cursorIndexOfFiber)) {
                _tmpFiber = null;
                } else {
                _tmpFiber = cursor.getFloat(_cursorIndexOfFiber);
                }
                final Float _tmpCholesterol;
                if (cursor.isNull(_cursorIndexOfCholesterol)) {
                _tmpCholesterol = null;
                } else {
                _tmpCholesterol = cursor.getFloat(_cursorIndexOfCholesterol);
                }
                final Float _tmpCalcium;
                if (cursor.isNull(_cursorIndexOfCalcium)) {
                _tmpCalcium = null;
                } else {
                _tmpCalcium = cursor.getFloat(_cursorIndexOfCalcium);
                }
                final Float _tmpIronFe;
                if (cursor.isNull(_cursorIndexOfIronFe)) {
                _tmpIronFe = null;
                } else {
                _tmpIronFe = cursor.getFloat(_cursorIndexOfIronFe);
                }
                final Float _tmpPotassiumK;
                if (cursor.isNull(_cursorIndexOfPotassiumK)) {
                _tmpPotassiumK = null;
                } else {
                _tmpPotassiumK = cursor.getFloat(_cursorIndexOfPotassiumK);
                }
                final Float _tmpVitaminARAE;
                if (cursor.isNull(_cursorIndexOfVitaminARAE)) {
                _tmpVitaminARAE = null;
                } else {
                _tmpVitaminARAE = cursor.getFloat(_cursorIndexOfVitaminARAE);
                }
                final Float _tmpVitaminC;
                if (cursor.isNull(_cursorIndexOfVitaminC)) {
                _tmpVitaminC = null;
                } else {
                _tmpVitaminC = cursor.getFloat(_cursorIndexOfVitaminC);
                }
                final Float _tmpVitaminE;
                if (cursor.isNull(_cursorIndexOfVitaminE)) {
                _tmpVitaminE = null;
                } else {
                _tmpVitaminE = cursor.getFloat(_cursorIndexOfVitaminE);
                }
                final Float _tmpSodium;
                if (cursor.isNull(_cursorIndexOfSodium)) {
                _tmpSodium = null;
                } else {
                _tmpSodium = cursor.getFloat(_cursorIndexOfSodium);
                }
                final Float _tmpZincZn;
                if (cursor.isNull(_cursorIndexOfZincZn)) {
                _tmpZincZn = null;
                } else {
                _tmpZincZn = cursor.getFloat(_cursorIndexOfZincZn);
                }
                // Each row's units and unitRecent text is parsed separately, so the cost grows
                // with the row count.
                final List<kotlin.Pair<Float, String>> _tmpUnits = LanmeTixJson.INSTANCE.floatStringPairListFromJson(cursor.getString(_cursorIndexOfUnits));
                final kotlin.Pair<Float, String> _tmpUnitRecent = LanmeTixJson.INSTANCE.floatStringPairFromJson(cursor.getString(_cursorIndexOfUnitRecent));
                final boolean _tmpIsFavourite;
                final int _tmp;
                // The integer column is converted to a boolean by comparing with zero.
                _tmp = cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp != 0;
                final Long _tmpTimeBuyRecent;
                // Null-preserving read of timeBuyRecent into a boxed Long.
                if (cursor.isNull(_cursorIndexOfTimeBuyRecent)) {
                _tmpTimeBuyRecent = null;
                } else {
                _tmpTimeBuyRecent = cursor.getLong(_cursorIndexOfTimeBuyRecent);
                }
                final int _tmpNumberBuy;
                _tmpNumberBuy = cursor.getInt(_cursorIndexOfNumberBuy);
                final int _tmpCreateType;
                _tmpCreateType = cursor.getInt(_cursorIndexOfCreateType);
                // Converts the stored createType integer to a CreateFoodType through the
                // companion.
                final CreateFoodType _tmpCreateFoodType = CreateFoodType.Companion.get(_tmpCreateType);
                // The positional order must stay in step with the Food constructor and with the
                // other mappers here.
                _item = new Food(_tmpId, _tmpIdQuery, _tmpUrlImage, _tmpName, _tmpIdGroup, _tmpCalories, _tmpFat, _tmpProtein,
                _tmpCarbohydrate, _tmpFiber, _tmpCholesterol, _tmpCalcium,
                _tmpIronFe, _tmpPotassiumK, _tmpVitaminARAE, _tmpVitaminC, _tmpVitaminE, _tmpSodium,
                _tmpZincZn, _tmpUnits, _tmpUnitRecent, _tmpIsFavourite, _tmpTimeBuyRecent, _tmpNumberBuy, _tmpCreateFoodType);
                // Adds each Food in the order the query produced the rows.
                _result.add(_item);
                }
            // Returns the filled list after the loop ends; the finally block runs first.
            return _result;
        } finally {
            // The cursor is closed even if a row fails to map.
            cursor.close();
        }
    }
}
