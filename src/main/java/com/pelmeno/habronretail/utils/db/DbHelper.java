/*
 * Wraps one SQLite database for the retail app: it opens the file, builds tables from a configured
 * list of models, upgrades the schema step by step, and offers generic insert, update, delete and
 * select helpers beside table-specific queries that map rows into model objects by column
 * position. The database name, model list, path prefix and open helper are static and shared by
 * every instance, while each instance keeps its own handle in db. The statics must be set through
 * getInstance(context, configuration) or init before a helper can open anything. Most methods use
 * db directly and expect it to be open; getSQLiteDatabase reopens it or opens it lazily. The
 * createOrUpdate methods look a key up and then update or insert, and their bulk forms wrap that
 * per-model work in one transaction.
 */
package com.pelmeno.habronretail.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.ComplaintList;
import com.pelmeno.habronretail.db.dao.ComplaintRecording;
import com.pelmeno.habronretail.db.dao.CustomerReceiptListBills;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.HRBNBillDetails;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.dao.MyShop;
import com.pelmeno.habronretail.db.dao.MySupplier;
import com.pelmeno.habronretail.db.dao.PurchaseItem;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.db.models.MyShopModel;
import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.SupplierProductModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

public class DbHelper {

    /**
     * Schema version handed to SQLiteOpenHelper; raising it makes onUpgrade run from the stored
     * version, so each raise needs a matching case in onUpgrade for the version just below it.
     */
    private static final int DATABASE_VERSION=14;
    private static final String TAG="DbHelper";

    /**
     * Shared by all instances and rewritten by init, by the first getInstance(context,
     * configuration) call and by openDatabase, so every helper opened afterwards uses the latest
     * value.
     */
    public static String DATABASE_NAME;
    /**
     * Singleton returned by both getInstance overloads; init does not store its result here.
     */
    private static DbHelper dbHelper;
    /**
     * Table definitions that onCreate uses to build the schema and delete() uses to clear every
     * table; while it is null the constructor opens nothing.
     */
    private static List<DbModel> models;
    /**
     * When non-null, the database is opened at this prefix joined directly to DATABASE_NAME with
     * no separator added, so the prefix must end with one; that route bypasses OpenHelper, so
     * onCreate and onUpgrade never run for it.
     */
    private static String databasePath;
    /**
     * Static, so each new helper replaces the one that getSQLiteDatabase uses when it reopens a
     * closed handle for any instance.
     */
    private static OpenHelper openHelper;
    private DbConfiguration dbConfiguration = null;
    /**
     * Per-instance handle used by nearly every method; it stays null when the constructor returns
     * early, until getSQLiteDatabase opens it.
     */
    private SQLiteDatabase db;
    /**
     * Reused by insert for each compiled statement and closed at the end of every call.
     */
    SQLiteStatement insertStmt;
    Context context;




    /**
     * Opens the database from the static configuration. getWritableDatabase creates or upgrades
     * the file through OpenHelper, whereas the path branch opens an existing file read-write and
     * throws if it is absent.
     */
    public DbHelper(Context context) {
        this.context = context;

        // Without a name or model list the helper stays empty with db null, so callers must go
        // through getSQLiteDatabase before any query method.
        if(DATABASE_NAME == null || models==null){
            Log.d("DbHelper","Initialized an empty helper.");
            return;
        }
        openHelper = new OpenHelper(this.context);
        openHelper.close();
        if(db!=null && db.isOpen()) {
            db.close();
            openHelper.close();
        }
        if(databasePath == null){
            db = openHelper.getWritableDatabase();
        }else {
            db = SQLiteDatabase.openDatabase(databasePath+DATABASE_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }

    }


    /**
     * Returns db unchanged when it already exists. Otherwise it first replaces DATABASE_NAME with
     * the value saved in shared preferences under ConstantString.HAB_PREF; a missing preference
     * gives a null name, which SQLiteOpenHelper treats as an in-memory database on the helper
     * branch.
     */
    private SQLiteDatabase openDatabase() {
        if(db==null){
            DATABASE_NAME = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.HAB_PREF,null);
            openHelper = new OpenHelper(context);
            openHelper.close();
            if(databasePath == null){
                db = openHelper.getWritableDatabase();
            }else {
                db = SQLiteDatabase.openDatabase(databasePath+DATABASE_NAME, null,
                        SQLiteDatabase.OPEN_READWRITE);
            }

        }
        return db;
    }

    /**
     * Rewrites all three static settings and returns a fresh helper built from them; dbHelper is
     * left as it was, so a later getInstance still returns the old singleton with its old handle.
     */
    public synchronized DbHelper init(Context context, DbConfiguration dbConfiguration) {
        DATABASE_NAME = dbConfiguration.getDatabaseName();
        models = dbConfiguration.getModels();
        databasePath = dbConfiguration.getDatabasePath();
        return new DbHelper(context);
    }

    /**
     * Only the first call applies the configuration; once the singleton exists the argument is
     * ignored, so switching databases needs closeHelper first, or init.
     */
    public static DbHelper getInstance(Context context, DbConfiguration dbConfiguration) {
        if(dbHelper==null) {
            DATABASE_NAME = dbConfiguration.getDatabaseName();
            models = dbConfiguration.getModels();
            databasePath = dbConfiguration.getDatabasePath();
            dbHelper = new DbHelper(context);
        }

        return dbHelper;
    }

    /**
     * Builds the whole UPDATE by concatenation, e.g. ("t","a","'x'","b","1") gives update t set a
     * = 'x' where b = 1, so text values must carry their quotes. rawQuery only compiles the
     * statement; it executes when moveToFirst steps the cursor, so that call must stay. An UPDATE
     * yields no result rows, so the boolean does not report how many rows changed. Any failure is
     * rethrown as DAOException.
     */
    public boolean UpdateDataBaseNameInUserInfo(String tableName, String setObj1, String setObj2, String whereObj1, String whereObj2) throws DAOException {
        Cursor cursor = null;
        try {
            String query = "update " + tableName + " set " + setObj1 + " = " + setObj2 + " where " + whereObj1 + " = " + whereObj2 + "";
            cursor = db.rawQuery(query, null);
            return cursor.moveToFirst();
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    /**
     * Returns the singleton, creating it from whatever static configuration exists; called before
     * any configuration it yields an empty helper whose db is null until getSQLiteDatabase opens
     * it.
     */
    public static DbHelper getInstance(Context context) {
        if(dbHelper==null) {
            dbHelper = new DbHelper(context);
        }

        return dbHelper;
    }



    /**
     * Closes this instance's handle but keeps the object and the singleton; only getSQLiteDatabase
     * reopens a closed handle.
     */
    public void close(){
        if(db!=null) db.close();
    }


    /**
     * Only drops the singleton reference so the next getInstance builds a new helper; the existing
     * database handle is not closed here.
     */
    public void closeHelper(){
        if(dbHelper!=null) dbHelper = null;
    }

    /**
     * Returns the purchase lines of one bill whose status is 1 or 7, matching bill number, vendor
     * code and document type as bound text. String.valueOf turns a null argument into the text
     * "null", which then matches only that literal. Columns are read by position, so the mapping
     * depends on the physical column order of hrbnpurchase.
     */
    public List<PurchaseItemDBModel> selectAllPurchaseItem(String billNumber,String vendorCode,String docType) {
        Cursor cursor=null;
        try {
            cursor = db.rawQuery("Select * from hrbnpurchase where ( "+ PurchaseItem.STATUS+" = 1 or "+PurchaseItem.STATUS+" = 7 ) "
                    +"and "+PurchaseItem.BILL_NUMBER+" = ? "
                    +"and "+PurchaseItem.VENDOR_CODE+" = ? "
                    +"and "+PurchaseItem.DOC_TYPE+" = ?",
                    new String[]{String.valueOf(billNumber), String.valueOf(vendorCode), String.valueOf(docType)});

            List<PurchaseItemDBModel> billlist = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    PurchaseItemDBModel billitems =new PurchaseItemDBModel();
                    billitems.setId(cursor.getInt(0));
                    billitems.setHrbnpheaderId(cursor.getString(1));
                    billitems.setVendorCode(cursor.getString(2));
                    billitems.setVendorName(cursor.getString(3));
                    billitems.setBillNumber(cursor.getString(4));
                    billitems.setBillDate(cursor.getString(5));
                    billitems.setImageFileName(cursor.getString(6));
                    billitems.setItemName(cursor.getString(7));
                    billitems.setItemCode(cursor.getString(8));
                    billitems.setVatPerValue(cursor.getString(9));
                    billitems.setTypeName(cursor.getString(10));
                    billitems.setTypeCode(cursor.getString(11));
                    billitems.setBrandName(cursor.getString(12));
                    billitems.setBrandCode(cursor.getString(13));
                    billitems.setStyleName(cursor.getString(14));
                    billitems.setStyleCode(cursor.getString(15));
                    billitems.setMajorGroupName(cursor.getString(16));
                    billitems.setMajorGroupCode(cursor.getString(17));
                    billitems.setMajorSubGroupName(cursor.getString(18));
                    billitems.setMajorSubGroupCode(cursor.getString(19));
                    billitems.setArticle(cursor.getString(20));
                    billitems.setColor(cursor.getString(21));
                    billitems.setSizeGroupCode(cursor.getString(22));
                    billitems.setSizeGroupName(cursor.getString(23));
                    billitems.setQuantity(cursor.getString(24));
                    billitems.setCp(cursor.getString(25));
                    billitems.setMiddleMrp(cursor.getString(26));
                    billitems.setTotalMrp(cursor.getString(27));
                    billitems.setMargin(cursor.getString(28));
                    billitems.setStatus(cursor.getString(29));
                    billitems.setCustomerCode(cursor.getString(30));
                    billitems.setRateDifference(cursor.getString(31));
                    billitems.setImeiNo(cursor.getString(32)) ;
                    // On an upgraded database ALTER TABLE appended docType in the version 1 step
                    // and hsnCode in the version 5 step, matching these last two positions, 33 and
                    // 34.
                    billitems.setDocType(cursor.getString(33)) ;
                    billitems.setHsnCode(cursor.getString(34));
                    billlist.add(billitems);
                } while (cursor.moveToNext());
            }
            return billlist;
        }  finally {
            if (null != cursor)
                cursor.close();
        }
    }

    /**
     * Reopens a closed handle with the current static name and path through the shared openHelper.
     * A null or open handle goes to openDatabase, which returns an open handle unchanged and opens
     * a missing one after reloading the name from preferences.
     */
    public SQLiteDatabase getSQLiteDatabase() {
        if(db!=null && !db.isOpen()){
            if(databasePath == null){
                this.db = openHelper.getWritableDatabase();
            }else {
                this.db = SQLiteDatabase.openDatabase(databasePath+DATABASE_NAME, null,
                        SQLiteDatabase.OPEN_READWRITE);
            }
        }else{
            db = openDatabase();
        }

        return db;
    }

    /**
     * Binds every element of bindArgs as text at 1-based positions, so the array must not be
     * longer than the number of ? marks; unbound marks stay NULL, and bindString rejects a null
     * element with IllegalArgumentException. executeInsert returns the new row id or -1, and only
     * an id above 0 counts as success. The finally block closes the statement even when binding or
     * execution throws.
     */
    public boolean insert(String query,String[] bindArgs){
        boolean result=false;

        insertStmt = db.compileStatement(query);
        try {
            for(int i=0;i<bindArgs.length;i++){
                insertStmt.bindString((i+1), bindArgs[i]);
            }
            long resultInsert=insertStmt.executeInsert();
            if(resultInsert > 0) result=true;
        } finally {
            insertStmt.close();
        }

        return result;
    }


    /**
     * whereArga holds column names and whereArgb their new values at the same index; the count
     * comes from whereArga, so a shorter whereArgb throws ArrayIndexOutOfBoundsException.
     * whereArg1 is the WHERE clause whose ? marks are filled from whereArg2. Returns true when at
     * least one row changed; a clause that matches nothing gives false.
     */
    public boolean update(String tableName,String[] whereArga
            ,String[] whereArgb,String whereArg1,String[] whereArg2){

        boolean result=false;
        final int count=whereArga.length;

        ContentValues updatedValues = new ContentValues(count);
        for (int index=0; index < count; index++){
            updatedValues.put(whereArga[index], whereArgb[index]);
        }

        long resultUpdate=db.update(tableName, updatedValues,whereArg1, whereArg2);
        if(resultUpdate > 0) result=true;

        return result;
    }

    /**
     * True only when at least one row was removed; a null clause removes every row of the table.
     */
    public boolean delete(String tableName,String whereArg1,String[] whereArg2){
        boolean result=false;

        long deleteResult = db.delete(tableName, whereArg1, whereArg2);
        if(deleteResult > 0) result=true;

        return result;
    }

    /**
     * Empties every table listed in models while keeping the tables; without a transaction a
     * failure partway leaves the earlier tables already cleared.
     */
    public void delete() {
        for (DbModel dbModel : models) {
            db.delete(dbModel.getTableName(), null, null);
        }
    }



    /**
     * Turns each row into an Object array holding every column's value as a String, in the
     * cursor's column order; an empty result gives an empty list. The cursor is closed before
     * returning, so the caller cannot use it afterwards.
     */
    public List<Object[]> parseCursorToList(Cursor cursor){
        List<Object[]> data = new ArrayList<>();
        String[] columnList = cursor.getColumnNames();

            if (cursor.moveToFirst()) {
                do {

                    Object[] objArray = new Object[columnList.length];

                    int counter=0;
                    for (String item : columnList) {
                        objArray[counter] = cursor.getString(cursor.getColumnIndex(item));

                        // Logs at debug level once per cell, so a large table produces one log
                        // line for every column of every row.
                        Log.d("size", String.valueOf(objArray[counter]));

                        counter++;
                    }

                    data.add(objArray);
                } while (cursor.moveToNext());
            }
        cursor.close();

        return data;
    }


    /**
     * Reads all columns of every row as strings; parseCursorToList has already closed the cursor,
     * so the check below only matters if that ever changes.
     */
    public List<Object[]> select(String tableName){

        Cursor cursor=null;

        cursor=db.query(tableName, new String[]{"*"}, null, null, null, null, null);

        List<Object[]> data = parseCursorToList(cursor);

        if(cursor!=null && !cursor.isClosed())cursor.close();

        return data;
    }

    /**
     * Passes columns, selection with its bound arguments, grouping, having and ordering straight
     * to SQLiteDatabase.query; a null columns array selects every column.
     */
    public List<Object[]> select(String tableName,String[] columns, String selection,String[] selectionArgs
            , String groupBy,String having, String orderBy) {

        Cursor cursor=null;

        cursor = db.query(tableName, columns, selection, selectionArgs,groupBy,having,orderBy);

        List<Object[]> data = parseCursorToList(cursor);

        if(cursor!=null && !cursor.isClosed())cursor.close();

        return data;
    }

    /**
     * MAX returns exactly one row; on an empty table it is NULL, which the SQLite cursor reads as
     * 0, so 0 means either no rows or a largest _id of 0.
     */
    public int getMaxID(String tableName) {
        int id=0;

        String sql = "SELECT MAX(_id) FROM " + tableName;

        Cursor cur = db.rawQuery(sql, null);

        if (cur.moveToFirst()) {
            do {
                id = cur.getInt(0);
            } while (cur.moveToNext());
        }

        cur.close();
        return id;
    }

    /**
     * Same as getMaxID for the column named in field, which is pasted into the SQL; text or
     * fractional values are converted to an integer by getInt.
     */
    public int getMaxIDByField(String tableName,String field) {
        int id=0;

        String sql = "SELECT MAX("+field+") FROM " + tableName;

        Cursor cur = db.rawQuery(sql, null);

        if (cur.moveToFirst()) {
            do {
                id = cur.getInt(0);
            } while (cur.moveToNext());
        }

        cur.close();
        return id;
    }

    /**
     * Joins m_item to Vatrt on the VAT code and returns the VatPer of a matching item. LIKE
     * without wildcards matches the whole name ignoring ASCII case, while % or _ inside itemName
     * act as wildcards. With several matches the loop keeps the last row's rate; with none the
     * result is 0.
     */
    public float getVatPerValue(String itemName){
        Cursor cursor=null;
        float vatPerValue=0;

        try{
            cursor=db.rawQuery("SELECT Vatrt.VatPer as VatPerValue FROM m_item\n" +
                    "join Vatrt on m_item.Vat_rt = Vatrt.VatCode where m_item.mitemname like ?",
                    new String[]{String.valueOf(itemName)});
            if(cursor.moveToFirst() ){
                do{
                    vatPerValue=cursor.getFloat(0);
                }while (cursor.moveToNext());
            }
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return vatPerValue;
    }


    /**
     * The parameter roles differ from their names: whereObj1 and whereobj2 are the column and
     * value being set, and setObj1 and setObj2 form the WHERE test. For example
     * ("hrbn","_id","5","status","2") builds update hrbn set status = 2 where _id=5. Values are
     * pasted in, and moveToFirst is what executes the statement.
     */
    public boolean UpdateStatusPurchase(String tableName,String setObj1,String setObj2, String whereObj1, String whereobj2) throws DAOException {
        Cursor cursor=null;
        try {
            String query = "update "+tableName+" set "+whereObj1+" = "+whereobj2+" where "+setObj1+"="+setObj2+"";

            cursor = db.rawQuery(query, null);
            return cursor.moveToFirst();
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Same role swap as UpdateStatusPurchase, but both values are bound: whereobj2 fills the SET
     * mark and setObj2 the WHERE mark, so text needs no quotes, and a null value becomes the text
     * "null" through String.valueOf.
     */
    public boolean UpdateStatusUser(String tableName, String setObj1, String setObj2, String whereObj1, String whereobj2) throws DAOException {
        Cursor cursor=null;
        try {
            String query = "update "+tableName+" set "+whereObj1+" = ? where "+setObj1+"= ?";

            cursor = db.rawQuery(query, new String[]{String.valueOf(whereobj2), String.valueOf(setObj2)});
            return cursor.moveToFirst();
        }catch (Exception e){
            throw new DAOException(e);
        }finally {
            if(cursor!=null)
            {cursor.close();}
        }
    }

    /**
     * "0.0" is the nullColumnHack argument, which SQLite uses as a column name only when the
     * values are empty. SQLiteDatabase.insert reports failure by returning -1 instead of throwing,
     * and the result is ignored, so a rejected row raises no DAOException.
     */
    public void createMenuList(MenuListDbModel model) throws DAOException {
            db.insert("menu_list", "0.0", MenuList.valuesGet(model));
    }

    /**
     * Overwrites the menu_list row whose MenuList.MENU_NUM equals the model's menu number with
     * every value MenuList.valuesGet produces.
     */
    public void updateMenuList(MenuListDbModel model) throws DAOException {
            db.update("menu_list", MenuList.valuesGet(model), MenuList.MENU_NUM + " = ?", whereArgsForBarCode(model.getMenuNum()));
    }
    /**
     * The lookup searches checkColumn for the menu number, while the update always matches
     * MENU_NUM, so checkColumn must name the menu number column for both steps to reach the same
     * row.
     */
    public void createOrUpdateModel(MenuListDbModel model, String checkColumn) throws DAOException {
        boolean existsBarCode = existsMenuList( checkColumn, model.getMenuNum());
        if(existsBarCode){
            updateMenuList(model);
        }else{
            createMenuList(model);
        }
    }


    /**
     * The column name is pasted into the SQL and only the value is bound; true when at least one
     * row holds that value.
     */
    public boolean existsMenuList( String column, String value) throws DAOException {
        Cursor cursor = null;
        try {
            String query = "select " + column + " from menu_list where " + column + " = ? ";
            cursor = db.rawQuery(query, new String[]{value});
            return cursor.moveToFirst();

        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
    }
    /**
     * Wraps one value as the single bound argument of a one-mark clause; updateMenuList passes a
     * menu number through it.
     */
    protected String[] whereArgsForBarCode(String barCode) {
        return new String[] {barCode};
    }

    /**
     * Runs every upsert on db inside one transaction, so all rows commit together and an exception
     * reaches endTransaction without setTransactionSuccessful, rolling the whole batch back;
     * inserts that fail quietly inside SQLiteDatabase.insert do not. The parameter named MenuList
     * hides the MenuList class inside this method body.
     */
    public void createOrUpdateMenuListBulkInsert(List<MenuListDbModel> MenuList, String checkColumn)
            throws DAOException {
        SQLiteDatabase myDb = db;
        try {
            myDb.beginTransaction();
            for (MenuListDbModel model : MenuList) {

                createOrUpdateModel(model , checkColumn);
            }
            myDb.setTransactionSuccessful();
        } finally {
            myDb.endTransaction();
        }

    }


    /**
     * Same concatenated form as UpdateStatusPurchase: whereObj1 = whereobj2 is the assignment and
     * setObj1=setObj2 the condition.
     */
    public boolean UpdateStatus(String tableName,String setObj1,String setObj2, String whereObj1, String whereobj2) throws DAOException {
        Cursor cursor=null;
        try {
            String query = "update "+tableName+" set "+whereObj1+" = "+whereobj2+" where "+setObj1+"="+setObj2+"";

            cursor = db.rawQuery(query, null);
            return cursor.moveToFirst();
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    /**
     * Inserts the row built by UserInfo.valuesGet; like createMenuList, a failed insert returns -1
     * quietly.
     */
    public void createUserInfo(UserInfoDbModel model) throws DAOException {
        db.insert("User_info", "0.0", UserInfo.valuesGet(model));
    }

    /**
     * Wraps one value as a single bound argument; the myshop and mysupplier updates also use it
     * for their itemsrno keys.
     */
    protected String[] whereArgsForimei(String imei) {
        return new String[] {imei};
    }

    /**
     * Overwrites the User_info row whose UserInfo.IMEI column equals the model's IMEI.
     */
    public void updateUserInfo(UserInfoDbModel model) throws DAOException {
        db.update("User_info", UserInfo.valuesGet(model), UserInfo.IMEI + " = ?", whereArgsForimei(model.getImei()));
    }

    /**
     * Looks the IMEI up in checkColumn and then updates by UserInfo.IMEI or inserts, so
     * checkColumn must be the IMEI column for the lookup and the update to agree.
     */
    public void createOrUpdateUserInfo(UserInfoDbModel model, String checkColumn) throws DAOException {
        boolean existsBarCode = existsUserInfo( checkColumn, model.getImei());
        if(existsBarCode){
            updateUserInfo(model);
        }else{
            createUserInfo(model);
        }
    }

    public boolean existsUserInfo( String column, String value) throws DAOException {
        Cursor cursor = null;
        try {
            String query = "select " + column + " from User_info where " + column + " = ? ";
            cursor = db.rawQuery(query, new String[]{value});
            return cursor.moveToFirst();

        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
    }

    /**
     * One transaction for the whole list, committed only if every upsert returns normally; the
     * parameter UserInfo hides the UserInfo class inside this body.
     */
    public void createOrUpdateUserInfoBulkInsert(List<UserInfoDbModel> UserInfo, String checkColumn)
            throws DAOException {
        SQLiteDatabase myDb = db;
        try {
            myDb.beginTransaction();
            for (UserInfoDbModel model : UserInfo) {

                createOrUpdateUserInfo(model , checkColumn);
            }
            myDb.setTransactionSuccessful();
        } finally {
            myDb.endTransaction();
        }

    }

    public void createMyShop(MyShopModel model) throws DAOException {
        db.insert("myshop", "0.0", MyShop.valuesGet(model));
    }

    /**
     * Matches itemsrno, so each item serial number is expected to identify one myshop row.
     */
    public void updateMyShop(MyShopModel model) throws DAOException {
        db.update("myshop", MyShop.valuesGet(model), "itemsrno = ?", whereArgsForimei(model.getItemSrNo()));
    }

    /**
     * Upsert keyed on the item serial number; checkColumn must name itemsrno, since the update
     * always matches that column.
     */
    public void createOrUpdateMyShop(MyShopModel model, String checkColumn) throws DAOException {
        boolean exists = existsMyShop( checkColumn, model.getItemSrNo());
        if(exists){
            updateMyShop(model);
        }else{
            createMyShop(model);
        }
    }


    public boolean existsMyShop( String column, String value) throws DAOException {
        Cursor cursor = null;
        try {
            String query = "select " + column + " from myshop where " + column + " = ? ";
            cursor = db.rawQuery(query, new String[]{value});
            return cursor.moveToFirst();

        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
    }

    /**
     * One transaction for the list, rolled back on any exception; the parameter MyShop hides the
     * MyShop class inside this body.
     */
    public void createOrUpdateMyShopBulkInsert(List<MyShopModel> MyShop, String checkColumn)
            throws DAOException {
        SQLiteDatabase myDb = db;
        try {
            myDb.beginTransaction();
            for (MyShopModel model : MyShop) {

                createOrUpdateMyShop(model , checkColumn);
            }
            myDb.setTransactionSuccessful();
        } finally {
            myDb.endTransaction();
        }

    }

    public void createMySupplier(SupplierProductModel model) throws DAOException {
        db.insert("mysupplier", "0.0", MySupplier.valuesGet(model));
    }

    public void updateMySupplier(SupplierProductModel model) throws DAOException {
        db.update("mysupplier", MySupplier.valuesGet(model), "itemsrno = ?", whereArgsForimei(model.getItemSrNo()));
    }

    /**
     * Same upsert pattern as myshop on mysupplier, keyed on the item serial number, so checkColumn
     * must name itemsrno.
     */
    public void createOrUpdateMySupplier(SupplierProductModel model, String checkColumn) throws DAOException {
        boolean exists = existsMySupplier( checkColumn, model.getItemSrNo());
        if(exists){
            updateMySupplier(model);
        }else{
            createMySupplier(model);
        }
    }


    public boolean existsMySupplier( String column, String value) throws DAOException {
        Cursor cursor = null;
        try {
            String query = "select " + column + " from mysupplier where " + column + " = ? ";
            cursor = db.rawQuery(query, new String[]{value});
            return cursor.moveToFirst();

        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
    }

    /**
     * One transaction for the list, rolled back on any exception; the parameter MySupplier hides
     * the MySupplier class inside this body.
     */
    public void createOrUpdateMySupplierBulkInsert(List<SupplierProductModel> MySupplier, String checkColumn)
            throws DAOException {
        SQLiteDatabase myDb = db;
        try {
            myDb.beginTransaction();
            for (SupplierProductModel model : MySupplier) {

                createOrUpdateMySupplier(model , checkColumn);
            }
            myDb.setTransactionSuccessful();
        } finally {
            myDb.endTransaction();
        }

    }


    /**
     * Same concatenated swap form as UpdateStatus, with values pasted in unquoted.
     */
    public boolean UpdateStatusUserInfo(String tableName,String setObj1,String setObj2, String whereObj1, String whereobj2) throws DAOException {
        Cursor cursor=null;
        try {
            String query = "update "+tableName+" set "+whereObj1+" = "+whereobj2+" where "+setObj1+"="+setObj2+"";

            cursor = db.rawQuery(query, null);
            return cursor.moveToFirst();
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Builds select selectObj from tableName where whereObj = whereVal with the value pasted in,
     * so text needs quotes. Returns the first column of the last matching row as a String, or null
     * when nothing matches or the value is NULL.
     */
    public String getSingleValueFromTable(String tableName,String selectObj,String whereObj,String whereVal){
        Cursor cursor=null;
        String temp=null;

        String query="select "+selectObj+" from "+tableName+" where  "+whereObj+" = "+whereVal;
        cursor=db.rawQuery(query, null);
        if(cursor.moveToFirst() ){
            do{
                temp=cursor.getString(0);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return temp;
    }

    /**
     * COUNT(*) always yields one row, so the result is the row count of menu_list as text, "0" for
     * an empty table and never null.
     */
    public String getMenuCount(){
        Cursor cursor=null;
        String temp=null;

        String query="SELECT count (*) as MenuCount from menu_list";
        cursor=db.rawQuery(query, null);
        if(cursor.moveToFirst() ){
            do{
                temp=cursor.getString(0);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return temp;
    }

    /**
     * True when the table has at least one row; an SQL error such as a missing table is logged and
     * reported as false, so false does not tell an empty table from an absent one.
     */
    public boolean isNotEmpty(String tableName) {
        Cursor cursor=null;
        try{
            String query="select * from "+ tableName;
            cursor=db.rawQuery(query, null);
            return cursor.moveToFirst();

        } catch (Exception e) {
            Log.e("Exception in isNotEmpty", e.getMessage());
            return false;
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }


    /**
     * True when a User_info row has this mobile_no1, this user_passward compared as stored text,
     * and status '2'; rows in any other status never match, and errors give false.
     */
    public boolean isUserExits(String number, String passwordText) {
        Cursor cursor=null;
        try{
            String query="SELECT * from User_info where  mobile_no1 = ? and user_passward = ? and status = '2'";
            cursor=db.rawQuery(query, new String[]{String.valueOf(number), String.valueOf(passwordText)});
            return cursor.moveToFirst();

        } catch (Exception e) {
            Log.e("Exception Is user Exits", e.getMessage());
            return false;
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }

    /**
     * Lists every vendor in M_Vendor with the count of its Hrbn rows whose status is at most 2,
     * largest counts first. The count groups by name and address but the join matches name only,
     * so a vendor whose entries span two addresses appears once per group. Vendors without entries
     * keep a NULL count, which SQLite sorts after all numbers when descending, and their item
     * count is null.
     */
    public List<VendorModel> findAllByFieldVendorItemDesc() {
        Cursor cursor=null;
        try{
            // This logged text is written out separately from the query run below, so editing one
            // leaves the other unchanged.
            Log.e("DbHelper","vender product count:"
                    +"\"Select mv._id,mv.VendorCode,mv.VendorName,mv.AddOne,mv.Addtwo,mv.AddThree,mv.custcode,Ents.CpEnts from (Select m_vendor._id,m_vendor.VendorCode,m_vendor.VendorName,m_vendor.AddOne,m_vendor.Addtwo,m_vendor.AddThree,m_vendor.custcode from   M_Vendor  order by M_vendor.VendorName) MV \" +\n\t\t\t\t\t\t\t\"left join\" + \" (select count(*) as CpEnts,vendorcode,vendorname,vendoraddress from Hrbn where Hrbn.status <=2  group by vendorname,vendoraddress order by CpEnts Desc) ents on mV.Vendorname = Ents.vendorname and Mv.Addthree = ents.vendoraddress    order by Ents.cpents desc\"");
            String query="Select mv._id,mv.VendorCode,mv.VendorName,mv.AddOne,mv.Addtwo,mv.AddThree,mv.custcode,Ents.CpEnts"
                    +" from (Select m_vendor._id,m_vendor.VendorCode,m_vendor.VendorName,"
                    +"m_vendor.AddOne,m_vendor.Addtwo,m_vendor.AddThree,"
                    +"m_vendor.custcode from   M_Vendor  order by M_vendor.VendorName) MV "
                    +"left join"
                    +" (select count(*) as CpEnts,vendorcode,vendorname,vendoraddress from Hrbn where Hrbn.status <=2  group by "
                    +"vendorname,vendoraddress order by CpEnts Desc) ents on mV.Vendorname = Ents.vendorname  order by Ents.cpents desc";

            cursor=db.rawQuery(query, null);
            List<VendorModel> ventoryList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    VendorModel vendorModel =new VendorModel();
                    vendorModel.setId(cursor.getInt(0));
                    // The code goes through getInt, so a non-numeric code reads as 0 and a numeric
                    // one loses leading zeros before becoming text again.
                    vendorModel.setVendorCode(String.valueOf(cursor.getInt(1)));
                    vendorModel.setVendorName(cursor.getString(2));
                    vendorModel.setVendorAddOne(cursor.getString(3));
                    vendorModel.setVendorAddTwo(cursor.getString(4));
                    vendorModel.setVendorAddThree(cursor.getString(5));
                    vendorModel.setCustCode(cursor.getString(6));
                    vendorModel.setVendorItemCount(cursor.getString(7));
                    ventoryList.add(vendorModel);
                } while (cursor.moveToNext());
            }
            return ventoryList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns myshop rows whose Srno lies between minVal and maxVal inclusive, ascending; (1, 50)
     * gives Srno 1 through 50, and a minVal above maxVal gives an empty list. Fields are mapped by
     * position 0 to 19.
     */
    public List<MyShopModel> GetFewItemsData(int minVal, int maxVal) {
        Cursor cursor=null;

        try{
            String query="SELECT * FROM myshop where  Srno between "+minVal+" and "+maxVal+" order by Srno Asc";
            LogUtils.logE("DbHelper","NotificationLog count:"+query);

            cursor=db.rawQuery(query, null);
            List<MyShopModel> myShopList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    MyShopModel model =new MyShopModel();
                    model.setId(cursor.getInt(0));
                    model.setSrno(cursor.getString(1));
                    model.setUuid(cursor.getString(2));
                    model.setBarcodeNo(cursor.getString(3));
                    model.setInWard(cursor.getString(4));
                    model.setOutWard(cursor.getString(5));
                    model.setCloasing(cursor.getString(6));
                    model.setPurDate(cursor.getString(7));
                    model.setType(cursor.getString(8));
                    model.setMrpRate(cursor.getString(9));
                    model.setItemName(cursor.getString(10));
                    model.setArticleNo(cursor.getString(11));
                    model.setItemSize(cursor.getString(12));
                    model.setColor(cursor.getString(13));
                    model.setBrand(cursor.getString(14));
                    model.setStyle(cursor.getString(15));
                    model.setMajorGroup(cursor.getString(16));
                    model.setSubGroup(cursor.getString(17));
                    model.setParty(cursor.getString(18));
                    model.setItemSrNo(cursor.getString(19));
                    myShopList.add(model);
                } while (cursor.moveToNext());
            }
            return myShopList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Totals bill_rate over the whole table through getInt, so a fractional total is truncated,
     * and an empty table, whose SUM is NULL, gives 0.
     */
    public int getSumbillRate(String tableName) {
        int sum=0;

        String sql = "select  sum(bill_rate) as Amt from " + tableName;

        Cursor cur = db.rawQuery(sql, null);

        if (cur.moveToFirst()) {
            do {
                sum = cur.getInt(0);
            } while (cur.moveToNext());
        }

        cur.close();
        return sum;
    }


    /**
     * Locking on DbHelper.class makes calls from every instance run one at a time, each waiting
     * one second while holding the lock. An interrupt is printed, the interrupt status stays
     * cleared, and the update still runs. Roles follow UpdateStatusUser: whereObj1 is set to
     * whereobj2 where setObj1 equals setObj2, both bound.
     */
    public boolean UpdateIpInUserInfo(String tableName,String setObj1,String setObj2, String whereObj1, String whereobj2) throws DAOException {
        synchronized (DbHelper.class) {
        Cursor cursor = null;
        try {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            String query = "update "+tableName+" set "+whereObj1+" = ? where "+setObj1+" = ?";

            cursor = db.rawQuery(query, new String[]{String.valueOf(whereobj2), String.valueOf(setObj2)});
            return cursor.moveToFirst();
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    }


    /**
     * Reads vendorcode and vendorname from every row of the named table, which must have both
     * columns; SQLite reads the single-quoted name in FROM as a table name. Rows are not
     * deduplicated, and text codes read as 0 through getInt.
     */
    public List<VendorModel> getVendorList(String TableName) {
        Cursor cursor=null;
        try{

            String query="select billvendor. vendorcode as vendorcode  ,billvendor.vendorname as vendorname   from (select * from '"+TableName+"')  billvendor";


            cursor=db.rawQuery(query, null);
            List<VendorModel> vendorList =new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    VendorModel vendor =new VendorModel();
                    vendor.setVendorCode(String.valueOf(cursor.getInt(0)));
                    vendor.setVendorName(cursor.getString(1));
                    vendorList.add(vendor);
                } while (cursor.moveToNext());
            }
            return vendorList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes rows where both columns equal the bound values. Every exception is printed and
     * swallowed, so the caller cannot tell a failed delete from one that matched nothing.
     */
    public void deleteByFieldBillImage(String TableName,String FieldName,String Field_Val,String FieldName1,String Field_Val1) {
        try {
            String delQry = " " + FieldName + " = ?" +" and "+FieldName1+" = ?";
            Log.e(TAG, "Delete Query: " + TableName + " " + FieldName+" "+Field_Val+" "+FieldName1+" "+Field_Val1);
            db.delete(TableName, delQry, new String[]{Field_Val,Field_Val1});
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the static list itself, so a change through it affects every instance.
     */
    public List<DbModel> getModels() {
        return models;
    }

    /**
     * Replaces the list for all instances; onCreate and delete() read it.
     */
    private void setModels(List<DbModel> models) {
        DbHelper.models = models;
    }

    /**
     * Orders in hrbn whose status is 1 or 7, mapped by position 0 to 30, so the mapping follows
     * that table's column order.
     */
    public List<PurchaseOrderDbModel> selectAllPurchaseOrder() {
        Cursor cursor=null;
        try {
            cursor = db.rawQuery("Select * from hrbn where "+PurchaseOrder.STATUS+" = 1 or "+PurchaseOrder.STATUS+" = 7", null);
            List<PurchaseOrderDbModel> orderlist =new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    PurchaseOrderDbModel orderitems =new PurchaseOrderDbModel();
                    orderitems.setId(cursor.getInt(0));
                    orderitems.setVendorCode(cursor.getString(1));
                    orderitems.setVendorAddress(cursor.getString(2));
                    orderitems.setVendorName(cursor.getString(3));
                    orderitems.setDate(cursor.getString(4));
                    orderitems.setImageFileName(cursor.getString(5));
                    orderitems.setItemName(cursor.getString(6));
                    orderitems.setItemCode(cursor.getString(7));
                    orderitems.setTypeName(cursor.getString(8));
                    orderitems.setTypeCode(cursor.getString(9));
                    orderitems.setBrandName(cursor.getString(10));
                    orderitems.setBrandCode(cursor.getString(11));
                    orderitems.setStyleName(cursor.getString(12));
                    orderitems.setStyleCode(cursor.getString(13));
                    orderitems.setMajorGroupName(cursor.getString(14));
                    orderitems.setMajorGroupCode(cursor.getString(15));
                    orderitems.setMajorSubGroupName(cursor.getString(16));
                    orderitems.setMajorSubGroupCode(cursor.getString(17));
                    orderitems.setArticle(cursor.getString(18));
                    orderitems.setColor(cursor.getString(19));
                    orderitems.setSizeGroupCode(cursor.getString(20));
                    orderitems.setSizeGroupName(cursor.getString(21));
                    orderitems.setQuantity(cursor.getString(22));
                    orderitems.setCp(cursor.getString(23));
                    orderitems.setMiddleMrp(cursor.getString(24));
                    orderitems.setTotalMrp(cursor.getString(25));
                    orderitems.setMargin(cursor.getString(26));
                    orderitems.setStatus(cursor.getString(27));
                    orderitems.setCustomerCode(cursor.getString(28));
                    orderitems.setRateDifference(cursor.getString(29));
                    orderitems.setImeiNo(cursor.getString(30)) ;
                    orderlist.add(orderitems);
                } while (cursor.moveToNext());
            }
            return orderlist;
        }  finally {
            if (null != cursor)
                cursor.close();
        }
    }

    /**
     * Expense rows whose status is 1 or 7, mapped by position 0 to 11.
     */
    public List<ExpensesDbModel> selectAllExpenses() {
        Cursor cursor=null;
        try {
            cursor = db.rawQuery("Select * from hrbnexpenses where "+Expenses.STATUS+" = 1 or "+Expenses.STATUS+" = 7", null);
            List<ExpensesDbModel> expenses_List =new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    ExpensesDbModel expensesitem =new ExpensesDbModel();
                    expensesitem.setId(cursor.getInt(0));
                    expensesitem.setTourId(cursor.getString(1));
                    expensesitem.setExpensesDate(cursor.getString(2));
                    expensesitem.setSubAccount(cursor.getString(3));
                    expensesitem.setImage(cursor.getString(4));
                    expensesitem.setAmount(cursor.getString(5));
                    expensesitem.setPaidTo(cursor.getString(6));
                    expensesitem.setPaidBy(cursor.getString(7));
                    expensesitem.setImeiNo(cursor.getString(8));
                    expensesitem.setCustomerCode(cursor.getString(9));
                    expensesitem.setStatus(cursor.getString(10));
                    expensesitem.setNarration(cursor.getString(11));
                    expenses_List.add(expensesitem);
                } while (cursor.moveToNext());
            }
            return expenses_List;
        }  finally {
            if (null != cursor)
                cursor.close();
        }
    }

    /**
     * Adds one bound condition to the swapped form: whereObj1 = whereobj2 is assigned where
     * setObj1 = setObj2 and the column named by whereObjColVal equals the bound whereObjColNam.
     * For example ("t","billNo","'B1'","status","2","docType","PCR") builds update t set status =
     * 2 where billNo= 'B1' and docType = ? with PCR bound. The query is logged before it runs.
     */
    public boolean UpdateBillDetail(String tableName,String setObj1,String setObj2, String whereObj1, String whereobj2,String whereObjColVal,String whereObjColNam) throws DAOException {
        Cursor cursor=null;
        try {
            String query = "update "+tableName+" set "+whereObj1+" = "+whereobj2+" where "+setObj1+"= "+setObj2+" and "+whereObjColVal+" = ?";
            LogUtils.logE("Query Purchase Item: ", query);
            cursor = db.rawQuery(query, new String[]{String.valueOf(whereObjColNam)});
            return cursor.moveToFirst();
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }
    /**
     * Counts the rows matching selectAllPurchaseItem's filter whose b_status is not NULL, because
     * COUNT of a column skips NULLs.
     */
    public int findPurchaseItemCount(String billNumber,String vendorCode,String docType){
        Cursor cursor=null;
        try {
            cursor = db.rawQuery("Select count( b_status ) from hrbnpurchase where ( "+ PurchaseItem.STATUS+" = 1 or "+PurchaseItem.STATUS+" = 7 ) "
                    +"and "+PurchaseItem.BILL_NUMBER+" = ? "
                    +"and "+PurchaseItem.VENDOR_CODE+" = ? "
                    +"and "+PurchaseItem.DOC_TYPE+" = ?",
                    new String[]{String.valueOf(billNumber), String.valueOf(vendorCode), String.valueOf(docType)});


            int itemCount = 0;
            if (cursor.moveToFirst()) {
                do {
                    // The index passed is itemCount itself, which is 0 on this single pass because
                    // COUNT yields exactly one row.
                    itemCount = cursor.getInt(itemCount);
                } while (cursor.moveToNext());
            }
            return itemCount;
        }  finally {
            if (null != cursor)
                cursor.close();
        }
    }

    /**
     * Runs the query text as given and returns column 0 of the first row as an int, or 0 when
     * there are no rows. The index argument is value, 0 on the first pass, so the query should
     * return one row.
     */
    public int selectQueryReturnSingleValue(String query){
        Cursor cursor=null;
        try {
            cursor = db.rawQuery(query,null);
            int value = 0;
            if (cursor.moveToFirst()) {
                do {
                    value = cursor.getInt(value);
                } while (cursor.moveToNext());
            }
            return value;
        }  finally {
            if (null != cursor)
                cursor.close();
        }
    }

    /**
     * Unlike the UpdateStatus methods, parameters follow their names: obj1 = obj2 is assigned
     * where whereObj1 = whereobj2, so ("t","qty","3","_id","9") builds update t set qty = 3 where
     * _id = 9. Values are pasted in raw, and moveToFirst executes the statement.
     */
    public boolean UpdateRawQuery(String tableName, String obj1,String obj2, String whereObj1, String whereobj2) throws DAOException {
        Cursor cursor=null;
        try {
            String query = " update "+tableName+" set "+obj1+" = "+obj2+" where "+whereObj1+" = "+whereobj2;
            cursor = db.rawQuery(query, null);
            return cursor.moveToFirst();
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Runs the SQL text returned by SqlServerQuery.GetAllComplaints for ascending order and the
     * given status, then maps positions 0 to 14, so this mapping must follow that query's select
     * list.
     */
    public List<ComplaintDbModel> GetAllComplaintsFromSqlite(String statusVal){
        Cursor cursor=null;

        try {
            cursor = db.rawQuery(SqlServerQuery.GetAllComplaints("asc",statusVal),null);
            List<ComplaintDbModel> complaints =new ArrayList<ComplaintDbModel>();
            if (cursor.moveToFirst()) {
                do {
                    ComplaintDbModel complaint =new ComplaintDbModel();
                    complaint.setComplaintId(cursor.getString(0));
                    complaint.setRecording(cursor.getString(1));
                    complaint.setImeino(cursor.getString(2));
                    complaint.setComplaint(cursor.getString(3));
                    complaint.setComplaintDt(cursor.getString(4));
                    complaint.setCustomerName(cursor.getString(5));
                    complaint.setAppType(cursor.getString(6));
                    complaint.setImageName(cursor.getString(7));
                    complaint.setStatus(cursor.getString(8));
                    complaint.setHandleBy(cursor.getString(9));
                    complaint.setComplaintDesc(cursor.getString(10));
                    complaint.setClientCode(cursor.getString(11));
                    complaint.setFeedback(cursor.getString(12));
                    complaint.setUserComment(cursor.getString(13));
                    complaint.setRatting(cursor.getString(14));
                    complaints.add(complaint);
                } while (cursor.moveToNext());
            }
            return complaints;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inner helper that reads the outer static name, version and model list; it creates or
     * upgrades the file only when getWritableDatabase is called on it.
     */
    private class OpenHelper extends SQLiteOpenHelper{

        private static final String TAG="OpenHelper";
        private String sql;

        /**
         * A null DATABASE_NAME here makes SQLiteOpenHelper use an in-memory database that is lost
         * when closed.
         */
        OpenHelper(Context context){
            super(context,DATABASE_NAME,null,DATABASE_VERSION);
        }

        /**
         * Runs for a new file and executes each model's create statement in list order. With null
         * models the file gets no tables, yet SQLiteOpenHelper still records DATABASE_VERSION, so
         * no later upgrade creates them.
         */
        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            if(models==null) return;
            for (DbModel dbModel : models){
                sqLiteDatabase.execSQL(dbModel.getCreateStatement());
                Log.i(TAG,"created table "+dbModel.getTableName());
            }
        }

        /**
         * SQLiteOpenHelper calls this inside one transaction, so a failing ALTER, for example one
         * adding a column that already exists, rolls back every step and leaves the stored version
         * unchanged. Each case k moves the schema from version k to k+1; ALTER TABLE appends
         * columns, so positional readers must expect new columns at the end of a row.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                // Each case applies the changes for its own old version; the following versions are applied after it.
                switch (oldVersion) {
                    // Adds docType to both purchase tables and creates myshop and mysupplier;
                    // afterwards the recursion continues at version 4.
                    case 1:
                        //Purchase
                        sql = "alter table hrbnpurchase add COLUMN docType TEXT DEFAULT 'PCR'";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table hrbnpurchasedetails add COLUMN docType TEXT DEFAULT 'PCR'";
                        sqLiteDatabase.execSQL(sql);
                        // Marks every existing hrbnbilldetails row as PCR, the same default given
                        // to the two new purchase columns.
                        sql = "update hrbnbilldetails set "+HRBNBillDetails.DOC_TYPE+" = 'PCR'";
                        sqLiteDatabase.execSQL(sql);
                        sql = MyShop.CREATE_TABLE;
                        sqLiteDatabase.execSQL(sql);
                        sql = MySupplier.CREATE_TABLE;
                        sqLiteDatabase.execSQL(sql);
                        break;
                    // Repeats case 1's table creation and also adds case 3's two wishlistSupplier
                    // columns, so from version 2 the recursion goes straight to 4.
                    case 2:
                        sql = MyShop.CREATE_TABLE;
                        sqLiteDatabase.execSQL(sql);
                        sql = MySupplier.CREATE_TABLE;
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table wishlistSupplier add COLUMN ItemSrno INTEGER DEFAULT 0 ";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table wishlistSupplier add COLUMN Status INTEGER DEFAULT 0 ";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 3:
                        sql = "alter table wishlistSupplier add COLUMN ItemSrno INTEGER DEFAULT 0 ";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table wishlistSupplier add COLUMN Status INTEGER DEFAULT 0 ";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    // Adds the same seven document and account columns to receipt and to payment.
                    case 4:
                        sql = "alter table receipt add COLUMN docType TEXT";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table receipt add COLUMN docSr TEXT";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table receipt add COLUMN docNo INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table receipt add COLUMN uuid TEXT";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table receipt add COLUMN subAccCode INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table receipt add COLUMN paidByCode INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table receipt add COLUMN paidToCode INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table payment add COLUMN docType TEXT";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table payment add COLUMN docSr TEXT";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table payment add COLUMN docNo INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table payment add COLUMN uuid TEXT";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table payment add COLUMN subAccCode INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table payment add COLUMN paidByCode INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table payment add COLUMN paidToCode INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 5:
                        sql = "alter table hrbnpurchase add COLUMN hsnCode TEXT";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table m_item add COLUMN HsnCode TEXT";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 6:
                        sql = "alter table salebill_barcode add COLUMN qty INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 7:
                        sql = ComplaintList.CREATE_TABLE;
                        sqLiteDatabase.execSQL(sql);
                        sql = ComplaintRecording.CREATE_TABLE;
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 8:
                        sql = "alter table receipt add COLUMN mobileNo TEXT";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 9:
                        sql = "alter table payment add COLUMN mobileNo TEXT";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 10:
                        // Srno is the column GetFewItemsData filters and sorts on; rows present
                        // before this step get NULL there and fall outside every BETWEEN range.
                        sql = "alter table myshop add COLUMN Srno INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 11:
                        sql = "alter table salebill_barcode add COLUMN itemName TEXT";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    case 12:
                        sql = "alter table salebill_barcode add COLUMN saleRate INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        sql = "alter table hrbnpurchase_return add COLUMN saleRate INTEGER";
                        sqLiteDatabase.execSQL(sql);
                        break;
                    // Last step, taking the schema to DATABASE_VERSION 14.
                    case 13:
                        sql = CustomerReceiptListBills.CREATE_TABLE;
                        sqLiteDatabase.execSQL(sql);
                        break;
                    // No statements run for versions outside 1 to 13; a new step for version 14
                    // belongs in its own case with DATABASE_VERSION raised to 15.
                    default:
                        break;
                }
                // Versions below 4 continue at 4, so cases 2 and 3 run only when the stored
                // version is exactly 2 or 3; later versions advance by one. The recursion
                // continues only while the next version is below newVersion: from 12 to 14 it runs
                // case 12, recurses with 13, runs case 13, and stops because 14 is not below 14.
                int nextVersion = oldVersion < 4 ? 4 : oldVersion + 1;
                if (nextVersion < newVersion) onUpgrade(sqLiteDatabase, nextVersion, newVersion);
        }
    }

}
