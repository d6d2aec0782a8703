/*
 * Moves godown rows between the MstGodown SQLite table and MstGoDownDbTranModel objects for
 * BaseDAO. fromCursor fills a new model from one cursor row, and values or the static valuesGet
 * turn a model back into ContentValues for an insert or update. Each step reads its column names
 * from the four fields below, so they must stay equal to the names in the schema. The "ext" and
 * "custcode" names are the same strings other master tables use.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstGoDownDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstGodown extends BaseDAO<MstGoDownDbTranModel> {


    public static final String TABLE_NAME = "MstGodown";

    /**
     * The GodownCode and GodownName spellings must match what is already stored in existing
     * databases. Renaming a field value here does not rename the column in a table that was
     * already created.
     */
    public static String MST_GO_DOWN_CODE = "GodownCode";
    public static String MST_GO_DOWN_NAME = "GodownName";
    public static String MST_GO_DOWN_EXT = "ext";
    public static String MST_GO_DOWN_CUST_CODE = "custcode";

    /**
     * CREATE TABLE IF NOT EXISTS can run on every open without failing or wiping rows. The schema
     * has no primary key, so rows are told apart only by the values they carry, and duplicate
     * GodownCode values are accepted.
     */
    public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            MST_GO_DOWN_CODE + " INTEGER,"
            + MST_GO_DOWN_NAME + " TEXT,"
            + MST_GO_DOWN_EXT + " TEXT,"
            + MST_GO_DOWN_CUST_CODE + " TEXT"
            + ");";

    public MstGodown(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MstGoDownDbTranModel fromCursor(Cursor cursor) {
        MstGoDownDbTranModel model = new MstGoDownDbTranModel();

        // The INTEGER GodownCode goes into the model through the same string helper as the TEXT
        // columns.
        model.setMstGoDownCode(CursorUtils.extractStringOrNull(cursor, MST_GO_DOWN_CODE));
        model.setMstGoDownName(CursorUtils.extractStringOrNull(cursor, MST_GO_DOWN_NAME));
        model.setMstGoDownExt(CursorUtils.extractStringOrNull(cursor, MST_GO_DOWN_EXT));
        model.setMstGoDownCustCode(CursorUtils.extractStringOrNull(cursor, MST_GO_DOWN_CUST_CODE));

        return model;
    }

    @Override
    public ContentValues values(MstGoDownDbTranModel data) {
        ContentValues values = new ContentValues();
        // Null model fields become explicit NULL entries in the map. Numeric text such as "3"
        // lands in the INTEGER column as 3 under SQLite type affinity.
        values.put(MST_GO_DOWN_CODE, data.getMstGoDownCode() != null ? data.getMstGoDownCode() : null);
        values.put(MST_GO_DOWN_NAME, data.getMstGoDownName() != null ? data.getMstGoDownName() : null);
        values.put(MST_GO_DOWN_EXT, data.getMstGoDownExt() != null ? data.getMstGoDownExt() : null);
        values.put(MST_GO_DOWN_CUST_CODE, data.getMstGoDownCustCode() != null ? data.getMstGoDownCustCode() : null);

        return values;
    }

    /**
     * Static twin of values with identical output. The two must be edited together when a column
     * is added.
     */
    public static ContentValues valuesGet(MstGoDownDbTranModel data) {
        ContentValues values = new ContentValues();
        values.put(MST_GO_DOWN_CODE, data.getMstGoDownCode() != null ? data.getMstGoDownCode() : null);
        values.put(MST_GO_DOWN_NAME, data.getMstGoDownName() != null ? data.getMstGoDownName() : null);
        values.put(MST_GO_DOWN_EXT, data.getMstGoDownExt() != null ? data.getMstGoDownExt() : null);
        values.put(MST_GO_DOWN_CUST_CODE, data.getMstGoDownCustCode() != null ? data.getMstGoDownCustCode() : null);

        return values;
    }


    @Override
    public MstGoDownDbTranModel findByPrimaryKey(Long primaryKeyValue) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long primaryKeyValue) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long primaryKeyValue) throws DAOException {

    }
}
