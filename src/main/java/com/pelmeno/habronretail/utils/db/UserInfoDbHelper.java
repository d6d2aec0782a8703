/*
 * Wraps one SQLite database that holds the User_info table and any tables listed in the configured
 * models. Static fields hold the database name, optional file path and table models, set by
 * getInstance or init, and the constructor reads them to open the database. With no path, the
 * database is opened through the inner OpenHelper, which creates the model tables and migrates
 * User_info between schema versions; with a path, the file is opened directly. Generic methods
 * insert, update, delete, select and count on any table name. User_info methods create, update or
 * look up rows by imei, putting caller-supplied column names into the SQL and binding only the
 * values.
 */
package com.pelmeno.habronretail.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.GifImages;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDbHelper {
    private static final String TAG = "DbHelper";
    /**
     * Passed to OpenHelper; a database file stored with a lower version runs onUpgrade from that
     * version up to this one.
     */
    private static final int DATABASE_VERSION = 9;
    /**
     * Shared by every instance; each construction replaces it with a new OpenHelper.
     */
    private static OpenHelper openHelper;
    /**
     * Singleton returned by both getInstance overloads once it has been created.
     */
    private static UserInfoDbHelper dbHelper;
    /**
     * When non-null, OpenHelper is bypassed and the file at this path plus DATABASE_NAME is opened
     * directly.
     */
    private static String databasePath;
    public static String DATABASE_NAME = "HabRet.db";
    private SQLiteDatabase db;
    private SQLiteStatement insertStmt;
    private Context context;
    /**
     * Shared table models; they drive table creation in onCreate and the table wipe in delete().
     */
    private static List<DbModel> models;
    private DbConfiguration dbConfiguration = null;


    /**
     * Opens the database only when both DATABASE_NAME and models are set; otherwise db stays null
     * and the helper can only log.
     */
    public UserInfoDbHelper(Context context) {
        this.context = context;
        if ((DATABASE_NAME != null) && (models != null)) {
            openHelper = new OpenHelper(this.context);
            openHelper.close();
            if (db != null && db.isOpen()) {
                if (db != null)
                    db.close();
                openHelper.close();
            }
            // With no path, SQLiteOpenHelper places the file in the app's database directory and
            // runs onCreate or onUpgrade. With a path, OPEN_READWRITE opens the file read-write without
            // creating it and without running those callbacks. The path is joined to the name with
            // no separator, so it must end with one.
            if (databasePath == null)
                db = openHelper.getWritableDatabase();
            else
                db = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        } else
            Log.d(TAG, "Initialized an empty helper.");
    }

    /**
     * Writes the configuration into the static fields and returns a new helper built from it; the
     * instance held by getInstance is left as it was.
     */
    public synchronized UserInfoDbHelper init(Context context, DbConfiguration dbConfiguration) {
        UserInfoDbHelper.DATABASE_NAME = dbConfiguration.getDatabaseName();
        setModels(dbConfiguration.getModels());
        UserInfoDbHelper.databasePath = dbConfiguration.getDatabasePath();
        return new UserInfoDbHelper(context);
    }


    /**
     * The configuration is applied only on the first call; once the singleton exists, later
     * configs are ignored.
     */
    public static UserInfoDbHelper getInstance(Context context, DbConfiguration config) {
        if (dbHelper == null) {
            DATABASE_NAME = config.getDatabaseName();
            models = config.getModels();
            databasePath = config.getDatabasePath();
            dbHelper = new UserInfoDbHelper(context);
        }
        return dbHelper;
    }

    /**
     * Builds the singleton from whatever static configuration is already set; with none, the
     * result is the empty helper whose db is null.
     */
    public static UserInfoDbHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new UserInfoDbHelper(context);
        }
        return dbHelper;
    }

    public void close() {
        if (db != null)
            db.close();
    }

    /**
     * Sets column returnParam to the value whereParam on rows where column whereParameter equals
     * code; for example ("User_info","status","2","imei","123") runs "update User_info set status
     * = ? where imei = ?" with {"2","123"}.
     */
    public boolean UpdateQuery(String tableName, String returnParam, String whereParam, String whereParameter, String code) throws DAOException {
        String query;
        Cursor cursor = null;
        try {
            // Table and column names are joined into the SQL text; only the two values are bound.
            query = "update " + tableName + " set " + returnParam + " = ? where " + whereParameter + " = ?";
            cursor = db.rawQuery(query, new String[]{whereParam, code});
            // The statement runs when moveToFirst steps the cursor, so this call must come before
            // the cursor is closed.
            return cursor.moveToFirst();
        }catch (Exception e){
            Log.e("Exception: ",e.getMessage());
            throw new DAOException(e);
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }

    }

    /**
     * Reopens the connection the same way the constructor does, but only if db exists and has been
     * closed; a null db is returned as null.
     */
    public SQLiteDatabase getSQLiteDatabase() {
        if (db != null)
            if (!db.isOpen()) {
                if (databasePath == null)
                    db = openHelper.getWritableDatabase();
                else
                    db = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            }
        return db;
    }

    /**
     * Binds each arg as a string to placeholders 1..n in order, so args {"a","b"} fill ?1 and ?2.
     * The result is true only when executeInsert returns a row id above zero.
     */
    public boolean insert(String sql, String[] args) {
        insertStmt = db.compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++)
                insertStmt.bindString(i + 1, args[i]);
            if (insertStmt.executeInsert() > 0) {
                return true;
            }
            return false;
        } finally {
            insertStmt.close();
        }
    }

    /**
     * Pairs cols[i] with values[i], so values must be at least as long as cols; the result is true
     * when at least one row changed.
     */
    public boolean update(String tableName, String cols[], String[] values,
                          String whereClause, String[] whereParams) {
        int noOfColumn = cols.length;
        ContentValues cv = new ContentValues(noOfColumn);
        for (int i = 0; i < noOfColumn; i++)
            cv.put(cols[i], values[i]);

        int x = db.update(tableName, cv, whereClause, whereParams);
        if (x > 0)
            return true;
        else
            return false;
    }

    public boolean delete(String tableName, String whereClause, String[] whereParams) {
        return db.delete(tableName, whereClause, whereParams) > 0;
    }

    /**
     * Deletes every row from each model table, leaving the tables themselves in place.
     */
    public void delete() {
        for (DbModel model : models) {
            String table = model.getTableName();
            db.delete(table, null, null);
        }
    }

    /**
     * Reads every column as a string, so numbers come back as text and SQL NULL as null. A cursor
     * with columns _id and name and two rows gives two Object[2] arrays. The cursor is closed
     * here, so the callers' own close checks find it already closed.
     */
    public List<Object[]> parseCursorToList(Cursor cursor) {
        List<Object[]> data = new ArrayList<>();
        String[] cols = cursor.getColumnNames();

        if (cursor.moveToFirst())
            do {
                Object[] values = new Object[cols.length];
                int i = 0;
                for (String col : cols) {
                    String textValue = cursor.getString(cursor.getColumnIndex(col));
                    values[i] = textValue;
                    ++i;
                }
                data.add(values);
            } while (cursor.moveToNext());
        cursor.close();
        return data;
    }

    public List<Object[]> select(String tableName) {
        Cursor cursor = db.query(tableName, new String[]{"*"}, null, null, null, null, null);
        List<Object[]> data = parseCursorToList(cursor);
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return data;
    }

    public List<Object[]> select(String tableName, String cols[],
                                 String selection, String selectionArgs[], String groupBy,
                                 String having, String orderBy) {

        Cursor cursor = db.query(tableName, cols, selection, selectionArgs,
                groupBy, having, orderBy);
        List<Object[]> data = this.parseCursorToList(cursor);
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return data;
    }

    /**
     * MAX(_id) returns a single row; on an empty table its value is NULL, which getInt reads as 0.
     */
    public int getMaxID(String tableName) {
        int k = 0;
        String selectQuery = "SELECT MAX(_id) FROM " + tableName;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                k = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return k;
    }




    /**
     * count(*) always returns one row, so k ends as the row count, 0 for an empty table.
     */
    public int getCount(String tableName) {
        int k = 0;
        String selectQuery = "SELECT count(*) FROM " + tableName;
        Cursor cursor = this.db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                k = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return k;
    }

    /**
     * Only the first row is fetched. Any error, such as a missing table, is logged and reported as
     * false.
     */
    public boolean isNotEmpty(String tableName) {
        Cursor cursor=null;
        try {
            String selectQuery = "select * from " + tableName;
            cursor = this.db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception in isNotEmpty", e.getMessage());
            return false;
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
    }


    public void createUserInfo(UserInfoDbModel userInfoDbModel) throws DAOException {
        // "0.0" is the null column hack, used only when the values from UserInfo.valuesGet are
        // empty; the row id returned by insert is discarded.
        db.insert("User_info","0.0",UserInfo.valuesGet(userInfoDbModel));

    }

    public void updateUserInfo(UserInfoDbModel userInfoDbModel) throws DAOException {
        // Matches rows on the UserInfo.IMEI column against the model's own imei.
        db.update("User_info",UserInfo.valuesGet(userInfoDbModel), UserInfo.IMEI + " = ?", whereArgsForimei(userInfoDbModel.getImei()));
    }

    /**
     * The imei argument is a column name for existsUserInfo, and the model's imei is the value
     * looked up in it; the update that may follow always matches on UserInfo.IMEI.
     */
    public void createOrUpdateUserInfo(UserInfoDbModel userInfoDbModel,String imei) throws DAOException {
        if(existsUserInfo(imei,userInfoDbModel.getImei())){
            updateUserInfo(userInfoDbModel);
        }else{
            createUserInfo(userInfoDbModel);
        }
    }

    public boolean existsUserInfo(String mImeiNumber,String key) throws DAOException {
        Cursor cursor = null;
        try{
            // mImeiNumber is both the selected and the compared column; only key is bound as a
            // value.
            String sql = "select " + mImeiNumber + " from User_info where " + mImeiNumber + " = ? ";
            String[] values = new String[]{key};
            cursor = db.rawQuery(sql,values);
            return cursor.moveToFirst();
        }catch (Exception e){
            throw new DAOException(e);
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
    }

    /**
     * All rows go through one transaction; an exception from any row skips
     * setTransactionSuccessful, so endTransaction rolls back every row written before it.
     */
    public void createOrUpdateUserInfoBulkInsert(List<UserInfoDbModel> UserInfoList,String imeinumber) throws DAOException {
        try {
            db.beginTransaction();
            for (UserInfoDbModel userInfoDbModel : UserInfoList) {
                createOrUpdateUserInfo(userInfoDbModel,imeinumber);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets column whereParam to Param where column returnparam equals returnvalue; as in
     * UpdateQuery, the update runs when the cursor is stepped.
     */
    public boolean UpdateStatusUserInfo(String tableName,String returnparam, String returnvalue, String whereParam,String Param) throws DAOException {
        Cursor cursor =null;
        try {
            String query = "update " + tableName + " set " + whereParam + " = ? where " + returnparam + "= ?";
            cursor = db.rawQuery(query, new String[]{Param, returnvalue});
            return cursor.moveToFirst();
        }catch (Exception e){
            throw new DAOException(e);
        }finally{
            if(cursor!=null)
                cursor.close();
        }
    }

    public boolean UpdateIpInUserInfo(String tableName,String returnparam, String returnvalue, String whereParam,String ip) throws DAOException {
        // Holds a lock on the DbHelper class object and waits one second before writing, so
        // callers that lock the same object run one at a time.
        synchronized(DbHelper.class){
            Cursor cursor =null;
            try {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // An empty or null ip writes SQL null and binds only returnvalue; otherwise ip and
                // returnvalue fill the two placeholders. For ip "" the query becomes "update T set
                // col = null where key = ?".
                String query = "update " + tableName + " set " + whereParam + " = " + (TextUtils.isEmpty(ip) ? "null" : "?")
                        + " where " + returnparam + " = ?";
                String[] args = TextUtils.isEmpty(ip)
                        ? new String[]{String.valueOf(returnvalue)}
                        : new String[]{ip, String.valueOf(returnvalue)};
                cursor = db.rawQuery(query, args);
                return cursor.moveToFirst();
            }catch (Exception e){
                throw new DAOException(e);
            }finally{
                if(cursor!=null)
                    cursor.close();
            }
        }

    }


    /**
     * Same update as UpdateStatusUserInfo, but String.valueOf turns a null Param or returnvalue
     * into the text "null" instead of binding null.
     */
    public boolean UpdateStatusUser(String tableName,String returnparam, String returnvalue, String whereParam,String Param) throws DAOException {

        Cursor cursor =null;
        try {
            String query = "update " + tableName + " set " + whereParam + " = ?" + " where " + returnparam + "= ?";
            cursor = db.rawQuery(query, new String[]{String.valueOf(Param), String.valueOf(returnvalue)});
            return cursor.moveToFirst();
        }catch (Exception e){
            throw new DAOException(e);
        }finally{
            if(cursor!=null)
                cursor.close();
        }

    }

    /**
     * Wraps a single value as the argument array for an imei match.
     */
    protected String[] whereArgsForimei(String value) {
        return new String[]{value};
    }

    /**
     * Matches mobile_no1 and user_passward only on rows whose status is '2'. String.valueOf turns
     * a null argument into "null", and any exception is logged and returns false.
     */
    public boolean isUserExits(String mobNumber,String passward) {
        Cursor cursor = null;
        try{
            String sql = "SELECT * " +
                    "from User_info" +
                    " where  mobile_no1 = ?" +
                    " and user_passward = ?" +
                    " and status = '2'";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(mobNumber), String.valueOf(passward)});
            return cursor.moveToFirst();
        }catch (Exception e){
            Log.e("Exception Is user Exits",e.getMessage());
            return false;
        }
        finally{
            if(cursor!=null)
                cursor.close();
        }
    }

    public boolean UpdateDataBaseNameInUserInfo(String table, String DataBaseName,String value,String wParam,String wValue) throws DAOException {
            Cursor cursor = null;
            // Uses the same lock and one-second wait as UpdateIpInUserInfo.
            synchronized (DbHelper.class){
                try {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
              // wValue may come as an SQL text literal ('...'), as the callers that match the imei pass it
              String query="update " + table + " set " + DataBaseName + " = ? where " + wParam + " = trim(?, '''')";
              cursor=db.rawQuery(query,new String[]{value, wValue});
              return  cursor.moveToFirst();
             }catch (Exception e){
                Log.e("Exception: ",e.getMessage());
                throw new DAOException(e);
             }finally{
                if(cursor!=null)
                    cursor.close();
                }
            }
    }

    /**
     * Inner class, so its callbacks read the outer static models; the name is read from
     * DATABASE_NAME when the helper is built.
     */
    private class OpenHelper extends SQLiteOpenHelper {
        private final static String TAG = "OpenHelper";
        private String sql;
        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only for a new database file; with no models, the file is created without tables.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            // Each model's create statement runs in list order.
            if (models != null) {
                for (DbModel model : models) {
                    db.execSQL(model.getCreateStatement());
                    Log.i(TAG, "created table " + model.getTableName());
                }
            }
        }


        /**
         * Worked paths: from 1 it adds three counts, Admin and GifImages, then reruns from 3. From
         * 2 it adds GifImages and squser through GPS, then reruns from 4. Any start of 3 to 8
         * falls through to CustomerOrdersUrl, and a start outside 1 to 8 matches no case.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Each case applies its steps and then continues with the steps of later versions,
            // either by falling through or by rerunning this method from the version it reached.
            switch (oldVersion) {
                // The squser to GPS columns are added by the rerun from 3, not here.
                case 1:
                    db.execSQL("alter table User_info add COLUMN InHouseAppCount INTEGER ");
                    db.execSQL("alter table User_info add COLUMN CustomerAppCount INTEGER ");
                    db.execSQL("alter table User_info add COLUMN Admin INTEGER ");
                    db.execSQL(GifImages.CREATE_TABLE);
                    onUpgrade(db, 3, newVersion);
                    break;
                // Unlike case 1, the InHouseAppCount, CustomerAppCount and Admin columns are not
                // added on this path.
                case 2:
                    db.execSQL(GifImages.CREATE_TABLE);
                    db.execSQL("alter table User_info add COLUMN squser TEXT");
                    db.execSQL("alter table User_info add COLUMN sqpass TEXT");
                    db.execSQL("alter table User_info add COLUMN sqport TEXT");
                    db.execSQL("alter table User_info add COLUMN GPS INTEGER");
                    onUpgrade(db, 4, newVersion);
                    break;
                case 3:
                    db.execSQL("alter table User_info add COLUMN squser TEXT");
                    db.execSQL("alter table User_info add COLUMN sqpass TEXT");
                    db.execSQL("alter table User_info add COLUMN sqport TEXT");
                    db.execSQL("alter table User_info add COLUMN GPS INTEGER");



                // Versions 4 and 5 take the same steps.
                case 4:
                case 5:
                    db.execSQL("alter table User_info add COLUMN cla1 TEXT");
                    db.execSQL("alter table User_info add COLUMN cla2 TEXT");
                    db.execSQL("alter table User_info add COLUMN cla3 TEXT");
                    db.execSQL("alter table User_info add COLUMN cla4 TEXT");

                case 6:
                    db.execSQL("alter table User_info add COLUMN " + UserInfo.WEBSERVICEAT + " TEXT");

                case 7:
                    db.execSQL("alter table User_info add COLUMN " + UserInfo.CONNECT_TO_DB_ON_CSI + " TEXT");
                case 8:


                    db.execSQL("alter table User_info add COLUMN CustomerOrdersUrl TEXT");


            }
        }
    }

    /**
     * Returns the shared static list itself, so changes to it affect every instance.
     */
    public List<DbModel> getModels() {
        return models;
    }

    private void setModels(List<DbModel> models) {
        UserInfoDbHelper.models = models;
    }
}
