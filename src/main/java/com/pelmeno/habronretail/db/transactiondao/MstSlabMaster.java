/*
 * Converts slab rows between the MstSlabMaster SQLite table and MstSlabMasterDbTranModel. Each row
 * holds a code, name, date, an outgoing item and quantity, an incoming item and quantity, a
 * KarigarCost value, and the ext and custcode columns. fromCursor reads a cursor row into a model.
 * values and the static valuesGet turn a model into ContentValues keyed by the same column
 * constants. The model holds every field as text, and SQLite's column affinities decide how each
 * value is stored.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstSlabMasterDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstSlabMaster extends BaseDAO<MstSlabMasterDbTranModel> {
    public static String MST_SLAB_MASTER_CODE = "SlabCode";
    public static String MST_SLAB_MASTER_NAME = "SlabName";
    public static String MST_SLAB_MASTER_DATE = "slabDate";
    public static String MST_SLAB_MASTER_OUT_ITEM = "OutItem";
    public static String MST_SLAB_MASTER_OUT_QTY = "OutQty";
    public static String MST_SLAB_MASTER_IN_ITEM = "InItem";
    public static String MST_SLAB_MASTER_IN_QTY = "InQty";
    public static String MST_SLAB_MASTER_KARIGAR_COST = "KarigarCost";
    public static String MST_SLAB_MASTER_EXT = "ext";
    public static String MST_SLAB_MASTER_CUST_CODE = "custcode";

    public static final String TABLE_NAME = "MstSlabMaster";

    /**
     * SQLite derives affinity from the declared type names. DATE contains none of INT, CHAR, CLOB,
     * TEXT, BLOB, REAL, FLOA or DOUB, so slabDate gets NUMERIC affinity. DOUBLE contains DOUB, so
     * KarigarCost gets REAL affinity. SlabCode, OutQty and InQty get INTEGER affinity. There is no
     * key or unique constraint, and IF NOT EXISTS leaves an existing table as it is.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + MST_SLAB_MASTER_CODE + " INTEGER,"
                    + MST_SLAB_MASTER_NAME + " TEXT,"
                    + MST_SLAB_MASTER_DATE + " DATE,"
                    + MST_SLAB_MASTER_OUT_ITEM + " TEXT,"
                    + MST_SLAB_MASTER_OUT_QTY + " INTEGER,"
                    + MST_SLAB_MASTER_IN_ITEM + " TEXT,"
                    + MST_SLAB_MASTER_IN_QTY + " INTEGER,"
                    + MST_SLAB_MASTER_KARIGAR_COST + " DOUBLE,"
                    + MST_SLAB_MASTER_EXT + " TEXT,"
                    + MST_SLAB_MASTER_CUST_CODE + " TEXT"
                    +");";


    public MstSlabMaster(Context context, SQLiteDatabase database) {
        super(context, database);
    }


    @Override
    public MstSlabMasterDbTranModel fromCursor(Cursor cursor) {
        // All ten columns are read by name as strings, including the date, the two quantities and
        // the cost, so numeric columns reach the model as text.
        MstSlabMasterDbTranModel mstSlabMasterDbTranModel = new MstSlabMasterDbTranModel();
        mstSlabMasterDbTranModel.setMstSlabMasterCode(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_CODE));
        mstSlabMasterDbTranModel.setMstSlabMasterName(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_NAME));
        mstSlabMasterDbTranModel.setMstSlabMasterDate(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_DATE));
        mstSlabMasterDbTranModel.setMstSlabMasterOutItem(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_OUT_ITEM));
        mstSlabMasterDbTranModel.setMstSlabMasterOutQty(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_OUT_QTY));
        mstSlabMasterDbTranModel.setMstSlabMasterInItem(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_IN_ITEM));
        mstSlabMasterDbTranModel.setMstSlabMasterInQty(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_IN_QTY));
        mstSlabMasterDbTranModel.setMstSlabMasterKarigarCost(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_KARIGAR_COST));
        mstSlabMasterDbTranModel.setMstSlabMasterExt(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_EXT));
        mstSlabMasterDbTranModel.setMstSlabMasterCustCode(CursorUtils.extractStringOrNull(cursor, MST_SLAB_MASTER_CUST_CODE));

        return mstSlabMasterDbTranModel;
    }

    @Override
    public ContentValues values(MstSlabMasterDbTranModel model) {
        ContentValues values = new ContentValues();

        // Each ternary yields the getter's value either way, so null fields are written as NULL.
        // Affinity then converts numeric strings as they are stored. An OutQty of "5" becomes the
        // integer 5. A KarigarCost of "12" becomes the real 12.0 under REAL affinity. A slabDate
        // string that is not a well-formed number stays text under NUMERIC affinity.
        values.put(MST_SLAB_MASTER_CODE, (model.getMstSlabMasterCode()!=null) ?  model.getMstSlabMasterCode() : null);
        values.put(MST_SLAB_MASTER_NAME, (model.getMstSlabMasterName()!=null) ?  model.getMstSlabMasterName() : null);
        values.put(MST_SLAB_MASTER_DATE, (model.getMstSlabMasterDate()!=null) ?  model.getMstSlabMasterDate() : null);
        values.put(MST_SLAB_MASTER_OUT_ITEM, (model.getMstSlabMasterOutItem()!=null) ?  model.getMstSlabMasterOutItem() : null);
        values.put(MST_SLAB_MASTER_OUT_QTY, (model.getMstSlabMasterOutQty()!=null) ?  model.getMstSlabMasterOutQty() : null);
        values.put(MST_SLAB_MASTER_IN_ITEM, (model.getMstSlabMasterInItem()!=null) ? model.getMstSlabMasterInItem() : null);
        values.put(MST_SLAB_MASTER_IN_QTY, (model.getMstSlabMasterInQty()!=null) ?  model.getMstSlabMasterInQty() : null);
        values.put(MST_SLAB_MASTER_KARIGAR_COST, (model.getMstSlabMasterKarigarCost()!=null) ?  model.getMstSlabMasterKarigarCost() : null);
        values.put(MST_SLAB_MASTER_EXT, (model.getMstSlabMasterExt()!=null) ?  model.getMstSlabMasterExt() : null);
        values.put(MST_SLAB_MASTER_CUST_CODE, (model.getMstSlabMasterCustCode()!=null) ?  model.getMstSlabMasterCustCode() : null);

        return values;
    }

    /**
     * Produces the same ten pairs as values, but as a static method, so it can be called without a
     * DAO instance. When a column changes, the two builders must be kept in step.
     */
    public static ContentValues valuesGet(MstSlabMasterDbTranModel model) {
        ContentValues values = new ContentValues();

        values.put(MST_SLAB_MASTER_CODE, (model.getMstSlabMasterCode()!=null) ?  model.getMstSlabMasterCode() : null);
        values.put(MST_SLAB_MASTER_NAME, (model.getMstSlabMasterName()!=null) ?  model.getMstSlabMasterName() : null);
        values.put(MST_SLAB_MASTER_DATE, (model.getMstSlabMasterDate()!=null) ?  model.getMstSlabMasterDate() : null);
        values.put(MST_SLAB_MASTER_OUT_ITEM, (model.getMstSlabMasterOutItem()!=null) ?  model.getMstSlabMasterOutItem() : null);
        values.put(MST_SLAB_MASTER_OUT_QTY, (model.getMstSlabMasterOutQty()!=null) ?  model.getMstSlabMasterOutQty() : null);
        values.put(MST_SLAB_MASTER_IN_ITEM, (model.getMstSlabMasterInItem()!=null) ? model.getMstSlabMasterInItem() : null);
        values.put(MST_SLAB_MASTER_IN_QTY, (model.getMstSlabMasterInQty()!=null) ?  model.getMstSlabMasterInQty() : null);
        values.put(MST_SLAB_MASTER_KARIGAR_COST, (model.getMstSlabMasterKarigarCost()!=null) ?  model.getMstSlabMasterKarigarCost() : null);
        values.put(MST_SLAB_MASTER_EXT, (model.getMstSlabMasterExt()!=null) ?  model.getMstSlabMasterExt() : null);
        values.put(MST_SLAB_MASTER_CUST_CODE, (model.getMstSlabMasterCustCode()!=null) ?  model.getMstSlabMasterCustCode() : null);

        return values;
    }


    @Override
    public MstSlabMasterDbTranModel findByPrimaryKey(Long key) throws DAOException {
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
