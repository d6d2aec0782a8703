/*
 * Maps rows of the brndata SQLite table to BrnDataDbModel objects and back, as a BaseDAO subclass.
 * The static column-name fields feed three places. The first is the CREATE_TABLE statement. The
 * second is fromCursor, which copies all twenty-eight columns of the cursor's current row into a
 * new model. The third is the pair of builders, values and valuesGet, which turn a model into
 * ContentValues keyed by the same names. The table declares INTEGER, DOUBLE and DATETIME columns,
 * yet fromCursor reads every column as a string, so what comes back depends on how SQLite stored
 * each value.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.BrnDataDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class BrnData extends BaseDAO<BrnDataDbModel> {
    /**
     * Declared types set SQLite affinities. INTEGER gives INTEGER affinity, DOUBLE gives REAL
     * because it contains DOUB, DATETIME gives NUMERIC, and TEXT keeps text. Numeric-looking text
     * written to a non-TEXT column is converted: "0012" written to docno is stored as the integer
     * 12, and "5" written to salerate is stored as the real 5.0. No primary key is declared, so
     * duplicate rows are accepted.
     */
    public static final String TABLE_NAME = "brndata";

    /**
     * A constant's name does not always match its column text: PURE_RATE holds "purrate" and
     * EXPEXTRA_BILLED holds "expextrabilled". SQL and cursor lookups use the string, not the
     * constant name.
     */
    public static String DOC_TYPE = "doctype";
    public static String DOC_SR = "docsr";
    public static String DOC_NO = "docno";
    public static String TR_DT = "trdt";
    /**
     * Like every column-name field here this one is static but not final. CREATE_TABLE captures
     * the values once, at class initialisation, while fromCursor and the value builders read them
     * on each call, so reassigning one afterwards would split the two.
     */
    public static String VCD = "vcd";
    public static String PURE_RATE = "purrate";
    public static String PURE_RATE_ONE = "purrate1";
    public static String PEXP = "pexp";
    public static String SALE_RATE = "salerate";
    public static String MRP_RATE = "mrprate";
    public static String DPER = "dper";
    public static String DIS = "dis";
    public static String EXP = "exp";
    public static String PRECORDID = "precordid";
    public static String MRECORDID = "mrecordid";
    public static String SRECORDID = "srecordid";
    public static String EXPEXTRA_BILLED = "expextrabilled";
    public static String EXPEXTRA_NB = "expextranb";
    public static String RD = "rd";
    public static String NARR = "narr";
    public static String WHOLE = "whole";
    public static String BARCODE = "barcode";
    public static String IID = "iid";
    public static String FCD = "fcd";
    public static String CBAR = "cbar";
    public static String HUN = "hun";
    public static String IT = "it";
    /**
     * CUST_CODE is the last column in the table statement, in fromCursor and in both value
     * builders. ContentValues is keyed by name, so only the names, not the order, must match the
     * table.
     */
    public static String CUST_CODE = "custCode";


    // Create Table SQL
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + DOC_TYPE + " TEXT,"
                    + DOC_SR + " TEXT,"
                    + DOC_NO + " INTEGER,"
                    + TR_DT + " DATETIME,"
                    + VCD + " INTEGER,"
                    + PURE_RATE + " DOUBLE,"
                    + PURE_RATE_ONE + " DOUBLE,"
                    + PEXP + " DOUBLE,"
                    + SALE_RATE + " DOUBLE,"
                    + MRP_RATE + " DOUBLE,"
                    + DPER + " DOUBLE,"
                    + DIS + " DOUBLE,"
                    + EXP + " INTEGER,"
                    + PRECORDID + " TEXT,"
                    + MRECORDID + " TEXT,"
                    + SRECORDID + " TEXT,"
                    + EXPEXTRA_BILLED + " DOUBLE,"
                    + EXPEXTRA_NB + " DOUBLE,"
                    + RD + " DOUBLE,"
                    + NARR + " TEXT,"
                    + WHOLE + " DOUBLE,"
                    + BARCODE + " TEXT,"
                    + IID + " INTEGER,"
                    + FCD + " INTEGER,"
                    + CBAR + " TEXT,"
                    + HUN + " TEXT,"
                    + IT + " TEXT,"
                    + CUST_CODE + " TEXT"
                    + ");";

    /**
     * The default constructor
     *
     * @param context the context
     * @param dbt     the DB instance
     */
    public BrnData(Context context, SQLiteDatabase dbt) {
        super(context, dbt);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public BrnDataDbModel fromCursor(Cursor c) {
        // Reads the cursor's current row without moving it, so the caller must have positioned it
        // first.
        BrnDataDbModel model = new BrnDataDbModel();

        // Every column, including the INTEGER, DOUBLE and DATETIME ones, goes through
        // extractStringOrNull. The model therefore receives text even for numeric columns, in the
        // form SQLite holds after affinity conversion: a value written as "0012" into docno was
        // stored as 12.
        String docType = CursorUtils.extractStringOrNull(c, BrnData.DOC_TYPE);
        String docSr = CursorUtils.extractStringOrNull(c, BrnData.DOC_SR);
        String docNo = CursorUtils.extractStringOrNull(c, BrnData.DOC_NO);
        String trDt = CursorUtils.extractStringOrNull(c, BrnData.TR_DT);
        String vcd = CursorUtils.extractStringOrNull(c, BrnData.VCD);
        String purrate = CursorUtils.extractStringOrNull(c, BrnData.PURE_RATE);
        String purRateOnw = CursorUtils.extractStringOrNull(c, BrnData.PURE_RATE_ONE);
        String pexp = CursorUtils.extractStringOrNull(c, BrnData.PEXP);
        String saleRate = CursorUtils.extractStringOrNull(c, BrnData.SALE_RATE);
        String mrpRate = CursorUtils.extractStringOrNull(c, BrnData.MRP_RATE);
        String dPer = CursorUtils.extractStringOrNull(c, BrnData.DPER);
        String Dis = CursorUtils.extractStringOrNull(c, BrnData.DIS);
        String exp = CursorUtils.extractStringOrNull(c, BrnData.EXP);
        String pRecordId = CursorUtils.extractStringOrNull(c, BrnData.PRECORDID);
        String mRecordId = CursorUtils.extractStringOrNull(c, BrnData.MRECORDID);
        String sRecordId = CursorUtils.extractStringOrNull(c, BrnData.SRECORDID);
        String expExtralled = CursorUtils.extractStringOrNull(c, BrnData.EXPEXTRA_BILLED);
        String expExtraNb = CursorUtils.extractStringOrNull(c, BrnData.EXPEXTRA_NB);
        String rd = CursorUtils.extractStringOrNull(c, BrnData.RD);
        String narra = CursorUtils.extractStringOrNull(c, BrnData.NARR);
        String whole = CursorUtils.extractStringOrNull(c, BrnData.WHOLE);
        String barcode = CursorUtils.extractStringOrNull(c, BrnData.BARCODE);
        String iid = CursorUtils.extractStringOrNull(c, BrnData.IID);
        String fcd = CursorUtils.extractStringOrNull(c, BrnData.FCD);
        String cbar = CursorUtils.extractStringOrNull(c, BrnData.CBAR);
        String hun = CursorUtils.extractStringOrNull(c, BrnData.HUN);
        String it = CursorUtils.extractStringOrNull(c, BrnData.IT);
        String custCode = CursorUtils.extractStringOrNull(c, BrnData.CUST_CODE);

        // All reads finish before any setter runs. Some local names differ from their columns,
        // such as purRateOnw, expExtralled, narra and Dis, but each local still goes to the setter
        // of the column it was read from.
        model.setDocType(docType);
        model.setDocSr(docSr);
        model.setDocNo(docNo);
        model.setTrDt(trDt);
        model.setVcd(vcd);
        model.setPurrate(purrate);
        model.setPurRateOne(purRateOnw);
        model.setpExp(pexp);
        model.setSaleRate(saleRate);
        model.setMrpRate(mrpRate);
        model.setdPer(dPer);
        model.setDis(Dis);
        model.setExp(exp);
        model.setpRecordId(pRecordId);
        model.setmRecordId(mRecordId);
        model.setsRecordId(sRecordId);
        model.setExpExtraBilled(expExtralled);
        model.setExpExtraNb(expExtraNb);
        model.setRd(rd);
        model.setNarr(narra);
        model.setWhole(whole);
        model.setBarCode(barcode);
        model.setIid(iid);
        model.setFcd(fcd);
        model.setcBar(cbar);
        model.setHun(hun);
        model.setIt(it);
        model.setCustCode(custCode);


        return model;
    }

    /**
     * Static counterpart of values below with the identical twenty-eight-column list. It needs no
     * DAO instance, and the two must change together when a column is added or renamed.
     */
    public static ContentValues valuesGet(BrnDataDbModel model) {
        ContentValues values = new ContentValues();
        values.put(DOC_TYPE, model.getDocType() != null ? model.getDocType() : null);
        values.put(DOC_SR, model.getDocSr() != null ? model.getDocSr() : null);
        // Each null test passes the getter's value through unchanged, null included. The
        // ContentValues.put overload chosen follows the getter's declared type, and that type
        // together with the column's affinity decides what SQLite finally stores.
        values.put(DOC_NO, model.getDocNo() != null ? model.getDocNo() : null);
        values.put(TR_DT, model.getTrDt() != null ? model.getTrDt() : null);
        values.put(VCD, model.getVcd() != null ? model.getVcd() : null);
        values.put(PURE_RATE, model.getPurrate() != null ? model.getPurrate() : null);
        values.put(PURE_RATE_ONE, model.getPurRateOne() != null ? model.getPurRateOne() : null);
        values.put(PEXP, model.getpExp() != null ? model.getpExp() : null);
        values.put(SALE_RATE, model.getSaleRate() != null ? model.getSaleRate() : null);
        values.put(MRP_RATE, model.getMrpRate() != null ? model.getMrpRate() : null);
        values.put(DPER, model.getdPer() != null ? model.getdPer() : null);
        values.put(DIS, model.getDis() != null ? model.getDis() : null);
        values.put(EXP, model.getExp() != null ? model.getExp() : null);
        values.put(PRECORDID, model.getpRecordId() != null ? model.getpRecordId() : null);
        values.put(MRECORDID, model.getmRecordId() != null ? model.getmRecordId() : null);
        values.put(SRECORDID, model.getsRecordId() != null ? model.getsRecordId() : null);
        values.put(EXPEXTRA_BILLED, model.getExpExtraBilled() != null ? model.getExpExtraBilled() : null);
        values.put(EXPEXTRA_NB, model.getExpExtraNb() != null ? model.getExpExtraNb() : null);
        values.put(RD, model.getRd() != null ? model.getRd() : null);
        values.put(NARR, model.getNarr() != null ? model.getNarr() : null);
        values.put(WHOLE, model.getWhole() != null ? model.getWhole() : null);
        values.put(BARCODE, model.getBarCode() != null ? model.getBarCode() : null);
        values.put(IID, model.getIid() != null ? model.getIid() : null);
        values.put(FCD, model.getFcd() != null ? model.getFcd() : null);
        values.put(CBAR, model.getcBar() != null ? model.getcBar() : null);
        values.put(HUN, model.getHun() != null ? model.getHun() : null);
        values.put(IT, model.getIt() != null ? model.getIt() : null);
        // Written without the null test, with the same effect, because the test elsewhere never
        // alters the value it checks.
        values.put(CUST_CODE, model.getCustCode());
        return values;
    }

    @Override
    public ContentValues values(BrnDataDbModel model) {
        // Builds all twenty-eight columns on every call, so an update made with it rewrites each
        // column and sets to NULL any field the model leaves null.
        ContentValues values = new ContentValues();
        values.put(DOC_TYPE, model.getDocType() != null ? model.getDocType() : null);
        values.put(DOC_SR, model.getDocSr() != null ? model.getDocSr() : null);
        values.put(DOC_NO, model.getDocNo() != null ? model.getDocNo() : null);
        values.put(TR_DT, model.getTrDt() != null ? model.getTrDt() : null);
        values.put(VCD, model.getVcd() != null ? model.getVcd() : null);
        values.put(PURE_RATE, model.getPurrate() != null ? model.getPurrate() : null);
        values.put(PURE_RATE_ONE, model.getPurRateOne() != null ? model.getPurRateOne() : null);
        values.put(PEXP, model.getpExp() != null ? model.getpExp() : null);
        values.put(SALE_RATE, model.getSaleRate() != null ? model.getSaleRate() : null);
        values.put(MRP_RATE, model.getMrpRate() != null ? model.getMrpRate() : null);
        values.put(DPER, model.getdPer() != null ? model.getdPer() : null);
        values.put(DIS, model.getDis() != null ? model.getDis() : null);
        values.put(EXP, model.getExp() != null ? model.getExp() : null);
        values.put(PRECORDID, model.getpRecordId() != null ? model.getpRecordId() : null);
        values.put(MRECORDID, model.getmRecordId() != null ? model.getmRecordId() : null);
        values.put(SRECORDID, model.getsRecordId() != null ? model.getsRecordId() : null);
        values.put(EXPEXTRA_BILLED, model.getExpExtraBilled() != null ? model.getExpExtraBilled() : null);
        values.put(EXPEXTRA_NB, model.getExpExtraNb() != null ? model.getExpExtraNb() : null);
        values.put(RD, model.getRd() != null ? model.getRd() : null);
        values.put(NARR, model.getNarr() != null ? model.getNarr() : null);
        values.put(WHOLE, model.getWhole() != null ? model.getWhole() : null);
        values.put(BARCODE, model.getBarCode() != null ? model.getBarCode() : null);
        values.put(IID, model.getIid() != null ? model.getIid() : null);
        values.put(FCD, model.getFcd() != null ? model.getFcd() : null);
        values.put(CBAR, model.getcBar() != null ? model.getcBar() : null);
        values.put(HUN, model.getHun() != null ? model.getHun() : null);
        values.put(IT, model.getIt() != null ? model.getIt() : null);
        values.put(CUST_CODE, model.getCustCode());
        return values;
    }


    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public BrnDataDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public void createOrUpdate(BrnDataDbModel model) throws DAOException {

    }
}
