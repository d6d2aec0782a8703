/*
 * Converts shop rows between the MstShop SQLite table and MstShopDbTranModel. CREATE_TABLE builds
 * the table from the column-name constants. fromCursor turns the current cursor row into a model.
 * values, or the static valuesGet, turn a model back into ContentValues keyed by the same
 * constants. Reads, writes and the table definition all use those constants, and getTableName
 * returns the name CREATE_TABLE uses, so a column name changed here changes on every path at once.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstShopDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstShop extends BaseDAO<MstShopDbTranModel> {
    /**
     * These column keys are shared by CREATE_TABLE, fromCursor and both ContentValues builders.
     * They are not final, and CREATE_TABLE copies their values once, when the class is
     * initialised. If one were reassigned later, the keys used by fromCursor and values would
     * change, but the table's columns would not.
     */
    public static String MST_SHOP_CODE = "ShopCode";
    public static String MST_SHOP_NAME = "ShopName";
    public static String MST_SHOP_BRANCH_NAME = "BranchName";
    public static String MST_SHOP_ADDRESS = "Address";
    public static String MST_SHOP_CONTACT_NO = "ContactNo";
    public static String MST_SHOP_EMAIL = "Email";
    public static String MST_SHOP_EXT = "ext";
    public static String MST_SHOP_CUST_CODE = "custcode";

    public static final String TABLE_NAME = "MstShop";

    /**
     * With IF NOT EXISTS, running this against an existing table does nothing, so a column added
     * to this string will not reach a table that was already created. No PRIMARY KEY or UNIQUE
     * constraint is declared, so several rows can share the same ShopCode.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + MST_SHOP_CODE + " INTEGER,"
                    + MST_SHOP_NAME + " TEXT,"
                    + MST_SHOP_BRANCH_NAME + " TEXT,"
                    + MST_SHOP_ADDRESS + " TEXT,"
                    + MST_SHOP_CONTACT_NO + " TEXT,"
                    + MST_SHOP_EMAIL + " TEXT,"
                    + MST_SHOP_EXT + " TEXT,"
                    + MST_SHOP_CUST_CODE + " TEXT"
                    +");";


    public MstShop(Context context, SQLiteDatabase database) {
        super(context, database);
    }


    @Override
    public MstShopDbTranModel fromCursor(Cursor cursor) {
        // Every column is read by name through extractStringOrNull, including the INTEGER
        // ShopCode, so the model carries the code as text.
        MstShopDbTranModel mstShopDbTranModel = new MstShopDbTranModel();
        mstShopDbTranModel.setMstShopCode(CursorUtils.extractStringOrNull(cursor, MST_SHOP_CODE));
        mstShopDbTranModel.setMstShopName(CursorUtils.extractStringOrNull(cursor, MST_SHOP_NAME));
        mstShopDbTranModel.setMstShopBranchName(CursorUtils.extractStringOrNull(cursor, MST_SHOP_BRANCH_NAME));
        mstShopDbTranModel.setMstShopAddress(CursorUtils.extractStringOrNull(cursor, MST_SHOP_ADDRESS));
        mstShopDbTranModel.setMstShopContactNo(CursorUtils.extractStringOrNull(cursor, MST_SHOP_CONTACT_NO));
        mstShopDbTranModel.setMstShopEmail(CursorUtils.extractStringOrNull(cursor, MST_SHOP_EMAIL));
        mstShopDbTranModel.setMstShopExt(CursorUtils.extractStringOrNull(cursor, MST_SHOP_EXT));
        mstShopDbTranModel.setMstShopCustCode(CursorUtils.extractStringOrNull(cursor, MST_SHOP_CUST_CODE));

        return mstShopDbTranModel;
    }

    @Override
    public ContentValues values(MstShopDbTranModel model) {
        ContentValues values = new ContentValues();

        // The null check gives back the getter's value in both branches. A null field therefore
        // still puts its key with a null value, and an insert writes NULL to that column instead
        // of omitting it. ShopCode has INTEGER affinity, so SQLite stores a numeric string such as
        // "12" as the integer 12, while non-numeric text stays text.
        values.put(MST_SHOP_CODE, (model.getMstShopCode()!=null) ?  model.getMstShopCode() : null);
        values.put(MST_SHOP_NAME, (model.getMstShopName()!=null) ?  model.getMstShopName() : null);
        values.put(MST_SHOP_BRANCH_NAME, (model.getMstShopBranchName()!=null) ?  model.getMstShopBranchName() : null);
        values.put(MST_SHOP_ADDRESS, (model.getMstShopAddress()!=null) ?  model.getMstShopAddress() : null);
        values.put(MST_SHOP_CONTACT_NO, (model.getMstShopContactNo()!=null) ?  model.getMstShopContactNo() : null);
        values.put(MST_SHOP_EMAIL, (model.getMstShopEmail()!=null) ? model.getMstShopEmail() : null);
        values.put(MST_SHOP_EXT, (model.getMstShopExt()!=null) ?  model.getMstShopExt() : null);
        values.put(MST_SHOP_CUST_CODE, (model.getMstShopCustCode()!=null) ?  model.getMstShopCustCode() : null);

        return values;
    }

    /**
     * Builds the same key/value pairs as values, but is static, so a caller can convert a model
     * without creating a DAO with a Context and database. When a column is added or renamed, both
     * builders must be changed together.
     */
    public static ContentValues valuesGet(MstShopDbTranModel model) {
        ContentValues values = new ContentValues();

        values.put(MST_SHOP_CODE, (model.getMstShopCode()!=null) ?  model.getMstShopCode() : null);
        values.put(MST_SHOP_NAME, (model.getMstShopName()!=null) ?  model.getMstShopName() : null);
        values.put(MST_SHOP_BRANCH_NAME, (model.getMstShopBranchName()!=null) ?  model.getMstShopBranchName() : null);
        values.put(MST_SHOP_ADDRESS, (model.getMstShopAddress()!=null) ?  model.getMstShopAddress() : null);
        values.put(MST_SHOP_CONTACT_NO, (model.getMstShopContactNo()!=null) ?  model.getMstShopContactNo() : null);
        values.put(MST_SHOP_EMAIL, (model.getMstShopEmail()!=null) ? model.getMstShopEmail() : null);
        values.put(MST_SHOP_EXT, (model.getMstShopExt()!=null) ?  model.getMstShopExt() : null);
        values.put(MST_SHOP_CUST_CODE, (model.getMstShopCustCode()!=null) ?  model.getMstShopCustCode() : null);

        return values;
    }


    @Override
    public MstShopDbTranModel findByPrimaryKey(Long key) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long key) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long key) throws DAOException {

    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

}
