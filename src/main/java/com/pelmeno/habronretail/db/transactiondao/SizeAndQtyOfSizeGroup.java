/*
 * Stores size rows in the SizeAndQtyOfSizeGroup table, each tagged with a local id string in
 * LocalIdeOfPurchaseOrderLocalTable, and maps them to SizeAndQtyOfSizeGroupDbTranModel objects.
 * The column constants feed CREATE_TABLE, fromCursor and the two ContentValues builders, values
 * and valuesGet, which build the row to write. Rows are read back by local id in
 * selectLastRowFromPurchaseOrderFormDetailsSizeAndQtyOfSizeGroup. That method queries BaseDAO's db
 * handle and turns the cursor into a list with BaseDAO's toList.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.SizeAndQtyOfSizeGroupDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;

public class SizeAndQtyOfSizeGroup extends BaseDAO<SizeAndQtyOfSizeGroupDbTranModel> {


    public static final String TABLE_NAME = "SizeAndQtyOfSizeGroup";

    /**
     * Autoincrement key. values and valuesGet leave it out, so SQLite assigns it on insert.
     * fromCursor never reads it, so models don't carry it.
     */
    public static String Id = "L_Ide";

    public static String SIZE_NAME = "SizeName";
    public static String SIZE_CODE = "SizeCode";
    public static String SIZE_QTY = "SizeQty";
    public static String SIZE_GRP_CODE = "SizeGrpCode";
    public static String VCD = "Vcd";
    public static String IMEINO = "ImeiNo";
    public static String CUST_CODE = "CustCode";
    /**
     * The column the lookup method filters on. It is TEXT and compared as text, so "7" matches
     * only "7", not "07".
     */
    public static String LocalIdeOfPurchaseOrderLocalTable = "LocalIdeOfPurchaseOrderLocalTable";

    /**
     * Quantities and codes are all TEXT, so they come back as strings. IF NOT EXISTS leaves an
     * existing table, and its old column list, untouched.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +

            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            SIZE_NAME + " TEXT," +
            SIZE_CODE + " TEXT," +
            SIZE_QTY + " TEXT," +
            SIZE_GRP_CODE + " TEXT," +
            VCD + " TEXT," +
            IMEINO + " TEXT," +
            LocalIdeOfPurchaseOrderLocalTable + " TEXT," +
            CUST_CODE + " TEXT);";


    /**
     * BaseDAO keeps the database; its db field is the handle that the lookup method queries.
     */
    public SizeAndQtyOfSizeGroup(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Reads the current row by column name as strings or null. The local id column lands in
     * setLocalIde, and the key column is skipped.
     */
    @Override
    public SizeAndQtyOfSizeGroupDbTranModel fromCursor(Cursor cursor) {
        SizeAndQtyOfSizeGroupDbTranModel sizeAndQtyOfSizeGroupDbTranModel = new SizeAndQtyOfSizeGroupDbTranModel();
        sizeAndQtyOfSizeGroupDbTranModel.setSizeName(CursorUtils.extractStringOrNull(cursor, SIZE_NAME));
        sizeAndQtyOfSizeGroupDbTranModel.setSizeCode(CursorUtils.extractStringOrNull(cursor, SIZE_CODE));
        sizeAndQtyOfSizeGroupDbTranModel.setSizeQty(CursorUtils.extractStringOrNull(cursor, SIZE_QTY));
        sizeAndQtyOfSizeGroupDbTranModel.setSizeGrpCode(CursorUtils.extractStringOrNull(cursor, SIZE_GRP_CODE));
        sizeAndQtyOfSizeGroupDbTranModel.setVcd(CursorUtils.extractStringOrNull(cursor, VCD));
        sizeAndQtyOfSizeGroupDbTranModel.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEINO));
        sizeAndQtyOfSizeGroupDbTranModel.setCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));
        sizeAndQtyOfSizeGroupDbTranModel.setLocalIde(CursorUtils.extractStringOrNull(cursor, LocalIdeOfPurchaseOrderLocalTable));

        return sizeAndQtyOfSizeGroupDbTranModel;
    }


    @Override
    public SizeAndQtyOfSizeGroupDbTranModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    /**
     * Puts all eight data columns but not the key. A null getter result passes through the ternary
     * and writes NULL rather than being left out.
     */
    @Override
    public ContentValues values(SizeAndQtyOfSizeGroupDbTranModel sizeAndQtyOfSizeGroupDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(SIZE_NAME, (sizeAndQtyOfSizeGroupDbTranModel.getSizeName() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getSizeName()));
        values.put(SIZE_CODE, (sizeAndQtyOfSizeGroupDbTranModel.getSizeCode() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getSizeCode()));
        values.put(SIZE_QTY, (sizeAndQtyOfSizeGroupDbTranModel.getSizeQty() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getSizeQty()));
        values.put(SIZE_GRP_CODE, (sizeAndQtyOfSizeGroupDbTranModel.getSizeGrpCode() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getSizeGrpCode()));
        values.put(VCD, (sizeAndQtyOfSizeGroupDbTranModel.getVcd() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getVcd()));
        values.put(IMEINO, (sizeAndQtyOfSizeGroupDbTranModel.getImeiNo() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getImeiNo()));
        values.put(CUST_CODE, (sizeAndQtyOfSizeGroupDbTranModel.getCustCode() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getCustCode()));
        values.put(LocalIdeOfPurchaseOrderLocalTable, (sizeAndQtyOfSizeGroupDbTranModel.getLocalIde() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getLocalIde()));

        return values;
    }

    /**
     * Static copy of values with identical keys, for use without a DAO instance; keep both in step
     * when columns change.
     */
    public static ContentValues valuesGet(SizeAndQtyOfSizeGroupDbTranModel sizeAndQtyOfSizeGroupDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(SIZE_NAME, (sizeAndQtyOfSizeGroupDbTranModel.getSizeName() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getSizeName()));
        values.put(SIZE_CODE, (sizeAndQtyOfSizeGroupDbTranModel.getSizeCode() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getSizeCode()));
        values.put(SIZE_QTY, (sizeAndQtyOfSizeGroupDbTranModel.getSizeQty() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getSizeQty()));
        values.put(SIZE_GRP_CODE, (sizeAndQtyOfSizeGroupDbTranModel.getSizeGrpCode() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getSizeGrpCode()));
        values.put(VCD, (sizeAndQtyOfSizeGroupDbTranModel.getVcd() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getVcd()));
        values.put(IMEINO, (sizeAndQtyOfSizeGroupDbTranModel.getImeiNo() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getImeiNo()));
        values.put(CUST_CODE, (sizeAndQtyOfSizeGroupDbTranModel.getCustCode() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getCustCode()));
        values.put(LocalIdeOfPurchaseOrderLocalTable, (sizeAndQtyOfSizeGroupDbTranModel.getLocalIde() == null ? null : sizeAndQtyOfSizeGroupDbTranModel.getLocalIde()));

        return values;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    /**
     * Returns every row whose local id equals localIde. There is no ORDER BY, so the order is
     * whatever SQLite yields. A null localIde fails, because Android rejects null bind arguments
     * with IllegalArgumentException.
     */
    public List<SizeAndQtyOfSizeGroupDbTranModel> selectLastRowFromPurchaseOrderFormDetailsSizeAndQtyOfSizeGroup(String localIde) {
        // A null column list selects all columns. localIde is bound to the ? placeholder rather
        // than spliced into the SQL.
        Cursor cursor = db.query(TABLE_NAME, null, LocalIdeOfPurchaseOrderLocalTable + " = ?", new String[]{localIde}, null, null, null);
        try {
            return toList(cursor);
        } finally {
            cursor.close();
        }
    }
}
