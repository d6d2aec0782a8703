/*
 * Maps rows of the trvkarigar SQLite table, whose 28 columns are all declared TEXT, to and from
 * TrvkarigarDbModel objects. The static column-name strings feed both the CREATE_TABLE statement
 * and the conversions, so one name sets the schema and the keys used to read and write that
 * column. fromCursor turns the cursor's current row into a model by looking up each column by
 * name. values and valuesGet go the other way, producing a ContentValues that holds every column
 * in the form SQLiteDatabase insert and update accept. The context and open database are handed to
 * BaseDAO by the constructor.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.TrvkarigarDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

/**
 * No column is declared as a key, UNIQUE or NOT NULL, so the schema accepts duplicate rows and
 * rows whose columns are all null.
 */
public class TrvKarigar extends BaseDAO<TrvkarigarDbModel> {

    /**
     * Name returned by getTableName and embedded in CREATE_TABLE.
     */
    public static final String TABLE_NAME = "trvkarigar";
    /**
     * These names are read when CREATE_TABLE is built at class initialization; reassigning one
     * later would change the keys used by fromCursor, values and valuesGet but not the
     * already-built CREATE_TABLE string.
     */
    public static String IDOC_TYPE = "IDocType";
    public static String IDOC_SR = "IDocSr";
    public static String IDOC_NO = "IDocNo";
    public static String ACCD = "AcCd";
    public static String SUB_ACCD = "SubAcCd";
    public static String KAR_CODE = "KarCode";
    public static String ISSUE_DATE = "IssueDate";
    public static String EXP_DELIVERY_DT = "ExpDeliveryDt";
    public static String EXP_RECDT_FRM_KARIGAR = "ExpRecDtFrmKarigar";
    public static String ALTER_CODE = "alterCode";
    public static String BARCODE = "Barcode";
    public static String RATE = "Rate";
    public static String AMOUNT = "Amount";
    public static String RDOC_TYPE = "RDocType";
    public static String RDOC_SR = "RDocSr";
    public static String RDOC_NO = "RDocNo";
    public static String DOC_TYPE = "DocType";
    public static String DOC_SR = "DocSr";
    public static String DOC_NO = "DocNo";
    public static String IT = "it";
    public static String UT = "ut";
    public static String R_DATE = "RDate";
    public static String EXT = "ext";
    public static String CUST_CODE = "custcode";
    public static String DELV_TOCUSTONDT = "DelvToCustOnDt";
    public static String DELV_UUID = "Delvuuid";
    public static String DELV_MOB = "delvMob";
    public static String DELV_NAME = "delvName";
    /**
     * Every column is TEXT, so Rate and Amount are stored and compared as strings in SQL; for
     * example ORDER BY Rate puts "10" before "9". Because of IF NOT EXISTS, running this against a
     * table that already exists changes nothing, so a column added here will not appear in tables
     * created earlier.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + IDOC_TYPE + " TEXT," + IDOC_SR + " TEXT," + IDOC_NO + " TEXT," + ACCD + " TEXT," + SUB_ACCD + " TEXT," + KAR_CODE + " TEXT,"
            + ISSUE_DATE + " TEXT," + EXP_DELIVERY_DT + " TEXT," + EXP_RECDT_FRM_KARIGAR + " TEXT," + ALTER_CODE + " TEXT," + BARCODE + " TEXT," + RATE + " TEXT," + AMOUNT + " TEXT,"
            + RDOC_TYPE + " TEXT," + RDOC_SR + " TEXT," + RDOC_NO + " TEXT," + DOC_TYPE + " TEXT," + DOC_SR + " TEXT," + DOC_NO + " TEXT," + IT + " TEXT,"
            + UT + " TEXT," + R_DATE + " TEXT," + EXT + " TEXT," + CUST_CODE + " TEXT," + DELV_TOCUSTONDT + " TEXT,"
            + DELV_UUID + " TEXT," + DELV_MOB + " TEXT," + DELV_NAME + " TEXT);";


    /**
     * The context and database are only passed up to BaseDAO; this class neither opens nor closes
     * the database.
     */
    public TrvKarigar(Context ctx, SQLiteDatabase db) {
        super(ctx, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void createOrUpdate(TrvkarigarDbModel model) throws DAOException {

    }

    @Override
    public boolean exists(Long pk) throws DAOException {
        return false;
    }

    @Override
    public TrvkarigarDbModel findByPrimaryKey(Long pk) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long pk) throws DAOException {

    }

    @Override
    public TrvkarigarDbModel fromCursor(Cursor cur) {
        // A new model is built on each call, so models returned for different rows share no state.
        TrvkarigarDbModel m = new TrvkarigarDbModel();
        m.setIDocType(CursorUtils.extractStringOrNull(cur, IDOC_TYPE));
        m.setIDocSr(CursorUtils.extractStringOrNull(cur, IDOC_SR));
        m.setIDocNo(CursorUtils.extractStringOrNull(cur, IDOC_NO));
        m.setAcCd(CursorUtils.extractStringOrNull(cur, ACCD));
        m.setSubAcCd(CursorUtils.extractStringOrNull(cur, SUB_ACCD));
        m.setKarCode(CursorUtils.extractStringOrNull(cur, KAR_CODE));
        m.setIssueDate(CursorUtils.extractStringOrNull(cur, ISSUE_DATE));
        m.setExpDeliveryDt(CursorUtils.extractStringOrNull(cur, EXP_DELIVERY_DT));
        m.setExpRecDtFrmKarigar(CursorUtils.extractStringOrNull(cur, EXP_RECDT_FRM_KARIGAR));
        m.setAlterCode(CursorUtils.extractStringOrNull(cur, ALTER_CODE));
        m.setBarcode(CursorUtils.extractStringOrNull(cur, BARCODE));
        // Rate and Amount stay as strings here; no numeric parsing or validation happens on read.
        m.setRate(CursorUtils.extractStringOrNull(cur, RATE));
        m.setAmount(CursorUtils.extractStringOrNull(cur, AMOUNT));
        m.setRDocType(CursorUtils.extractStringOrNull(cur, RDOC_TYPE));
        m.setRDocSr(CursorUtils.extractStringOrNull(cur, RDOC_SR));
        m.setRDocNo(CursorUtils.extractStringOrNull(cur, RDOC_NO));
        m.setDocType(CursorUtils.extractStringOrNull(cur, DOC_TYPE));
        m.setDocSr(CursorUtils.extractStringOrNull(cur, DOC_SR));
        m.setDocNo(CursorUtils.extractStringOrNull(cur, DOC_NO));
        m.setIt(CursorUtils.extractStringOrNull(cur, IT));
        m.setUt(CursorUtils.extractStringOrNull(cur, UT));
        m.setRDate(CursorUtils.extractStringOrNull(cur, R_DATE));
        m.setExt(CursorUtils.extractStringOrNull(cur, EXT));
        m.setCustcode(CursorUtils.extractStringOrNull(cur, CUST_CODE));
        m.setDelvToCustOnDt(CursorUtils.extractStringOrNull(cur, DELV_TOCUSTONDT));
        m.setDelvuuid(CursorUtils.extractStringOrNull(cur, DELV_UUID));
        m.setDelvMob(CursorUtils.extractStringOrNull(cur, DELV_MOB));
        m.setDelvName(CursorUtils.extractStringOrNull(cur, DELV_NAME));
        return m;
    }

    @Override
    public ContentValues values(TrvkarigarDbModel model) {
        // A new map per call; the caller owns it and may add or remove keys before use.
        ContentValues v = new ContentValues();
        v.put(IDOC_TYPE, model.getIDocType() != null ? model.getIDocType() : null);
        v.put(IDOC_SR, model.getIDocSr() != null ? model.getIDocSr() : null);
        v.put(IDOC_NO, model.getIDocNo() != null ? model.getIDocNo() : null);
        v.put(ACCD, model.getAcCd() != null ? model.getAcCd() : null);
        v.put(SUB_ACCD, model.getSubAcCd() != null ? model.getSubAcCd() : null);
        v.put(KAR_CODE, model.getKarCode() != null ? model.getKarCode() : null);
        v.put(ISSUE_DATE, model.getIssueDate() != null ? model.getIssueDate() : null);
        v.put(EXP_DELIVERY_DT, model.getExpDeliveryDt() != null ? model.getExpDeliveryDt() : null);
        v.put(EXP_RECDT_FRM_KARIGAR, model.getExpRecDtFrmKarigar() != null ? model.getExpRecDtFrmKarigar() : null);
        v.put(ALTER_CODE, model.getAlterCode() != null ? model.getAlterCode() : null);
        v.put(BARCODE, model.getBarcode() != null ? model.getBarcode() : null);
        v.put(RATE, model.getRate() != null ? model.getRate() : null);
        v.put(AMOUNT, model.getAmount() != null ? model.getAmount() : null);
        // The RDoc, Doc and IDoc groups are written as three separate sets of type, series and
        // number columns.
        v.put(RDOC_TYPE, model.getRDocType() != null ? model.getRDocType() : null);
        v.put(RDOC_SR, model.getRDocSr() != null ? model.getRDocSr() : null);
        v.put(RDOC_NO, model.getRDocNo() != null ? model.getRDocNo() : null);
        v.put(DOC_TYPE, model.getDocType() != null ? model.getDocType() : null);
        v.put(DOC_SR, model.getDocSr() != null ? model.getDocSr() : null);
        v.put(DOC_NO, model.getDocNo() != null ? model.getDocNo() : null);
        v.put(IT, model.getIt() != null ? model.getIt() : null);
        v.put(UT, model.getUt() != null ? model.getUt() : null);
        v.put(R_DATE, model.getRDate() != null ? model.getRDate() : null);
        v.put(EXT, model.getExt() != null ? model.getExt() : null);
        // Keys here must match CREATE_TABLE exactly, or SQLite rejects the insert or update for an
        // unknown column.
        v.put(CUST_CODE, model.getCustcode() != null ? model.getCustcode() : null);
        v.put(DELV_TOCUSTONDT, model.getDelvToCustOnDt() != null ? model.getDelvToCustOnDt() : null);
        v.put(DELV_UUID, model.getDelvuuid() != null ? model.getDelvuuid() : null);
        v.put(DELV_MOB, model.getDelvMob() != null ? model.getDelvMob() : null);
        v.put(DELV_NAME, model.getDelvName() != null ? model.getDelvName() : null);
        return v;
    }

    /**
     * Static counterpart of values with the same keys in the same order, callable without a
     * TrvKarigar instance. When a column is added or renamed, this method, values, fromCursor and
     * CREATE_TABLE all need the same change to stay in step.
     */
    public static ContentValues valuesGet(TrvkarigarDbModel model) {
        // A null model throws NullPointerException at the first getter, as in values.
        ContentValues v = new ContentValues();
        v.put(IDOC_TYPE, model.getIDocType() != null ? model.getIDocType() : null);
        v.put(IDOC_SR, model.getIDocSr() != null ? model.getIDocSr() : null);
        v.put(IDOC_NO, model.getIDocNo() != null ? model.getIDocNo() : null);
        v.put(ACCD, model.getAcCd() != null ? model.getAcCd() : null);
        v.put(SUB_ACCD, model.getSubAcCd() != null ? model.getSubAcCd() : null);
        v.put(KAR_CODE, model.getKarCode() != null ? model.getKarCode() : null);
        v.put(ISSUE_DATE, model.getIssueDate() != null ? model.getIssueDate() : null);
        v.put(EXP_DELIVERY_DT, model.getExpDeliveryDt() != null ? model.getExpDeliveryDt() : null);
        v.put(EXP_RECDT_FRM_KARIGAR, model.getExpRecDtFrmKarigar() != null ? model.getExpRecDtFrmKarigar() : null);
        v.put(ALTER_CODE, model.getAlterCode() != null ? model.getAlterCode() : null);
        v.put(BARCODE, model.getBarcode() != null ? model.getBarcode() : null);
        v.put(RATE, model.getRate() != null ? model.getRate() : null);
        v.put(AMOUNT, model.getAmount() != null ? model.getAmount() : null);
        v.put(RDOC_TYPE, model.getRDocType() != null ? model.getRDocType() : null);
        v.put(RDOC_SR, model.getRDocSr() != null ? model.getRDocSr() : null);
        v.put(RDOC_NO, model.getRDocNo() != null ? model.getRDocNo() : null);
        v.put(DOC_TYPE, model.getDocType() != null ? model.getDocType() : null);
        v.put(DOC_SR, model.getDocSr() != null ? model.getDocSr() : null);
        v.put(DOC_NO, model.getDocNo() != null ? model.getDocNo() : null);
        v.put(IT, model.getIt() != null ? model.getIt() : null);
        v.put(UT, model.getUt() != null ? model.getUt() : null);
        v.put(R_DATE, model.getRDate() != null ? model.getRDate() : null);
        v.put(EXT, model.getExt() != null ? model.getExt() : null);
        v.put(CUST_CODE, model.getCustcode() != null ? model.getCustcode() : null);
        v.put(DELV_TOCUSTONDT, model.getDelvToCustOnDt() != null ? model.getDelvToCustOnDt() : null);
        // The three delivery columns are written even when null, like every other column.
        v.put(DELV_UUID, model.getDelvuuid() != null ? model.getDelvuuid() : null);
        v.put(DELV_MOB, model.getDelvMob() != null ? model.getDelvMob() : null);
        // The last of the 28 columns; the map is returned without any check on which fields are
        // empty.
        v.put(DELV_NAME, model.getDelvName() != null ? model.getDelvName() : null);
        return v;
    }

}
