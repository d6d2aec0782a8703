/*
 * Maps rows of the SQLite table trinvdt to TriNvDtDbModel objects and back, as a subclass of
 * BaseDAO. CREATE_TABLE builds the schema from the column-name constants. fromCursor copies each
 * of those columns from a cursor's current row into a new model. values and valuesGet turn a model
 * into ContentValues keyed by the same names. The name constants are the only link between these
 * four pieces, so a column added or renamed in one of them has to be changed in all of them.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.TriNvDtDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

/**
 * Data-access object for the trinvdt table, typed to TriNvDtDbModel through BaseDAO. It keeps no
 * instance state of its own; apart from the constructor arguments, everything it uses is the
 * static constants below.
 */
public class TriNvDt extends BaseDAO<TriNvDtDbModel> {

    /**
     * Both arguments go straight to BaseDAO. Nothing in this class reads the context or the
     * database itself, so any work against db happens in the base class or in callers.
     */
    public TriNvDt(Context context, SQLiteDatabase db) {
        super(context, db);
    }


    /**
     * Declared final, unlike the column names, and returned by getTableName. The table name in the
     * CREATE TABLE statement and the name given to the base class are therefore the same string.
     */
    public static final String TABLE_NAME = "trinvdt";

    /**
     * Column names of trinvdt, one per model field, 46 in all. CREATE_TABLE, fromCursor, values
     * and valuesGet each refer to every column through these constants, so this is the only place
     * a name is spelled. Mixed-case names such as LineAmt and GstPer are used exactly as written.
     * CREATE_TABLE is assembled from these values once, when the class is initialized, while the
     * other three methods read them at each call.
     */
    public static String DOC_TYPE = "doctype";
    public static String DOC_SR = "docsr";
    public static String DOC_NO = "docno";
    public static String TR_DT = "trdt";
    public static String COL_ONE = "col1";
    public static String COL_TWO = "col2";
    public static String COL_THREE = "col3";
    public static String MRP_RATE = "mrprate";
    public static String SALE_RATE = "salerate";
    public static String DPER = "dper";
    public static String DIS = "dis";
    public static String EXPEXTRA_BILLED = "expextraBilled";
    public static String EXPEXTRA_NB = "expextraNB";
    public static String RD = "rd";
    public static String SLMN = "slmn";
    public static String HELP_PERSON = "helpperson";
    public static String NARR = "narr";
    public static String LINEID = "lineid";
    public static String IID = "iid";
    public static String FCD = "fcd";
    public static String FBNOSR = "fbnosr";
    public static String FBNO = "fbno";
    public static String TEMPIDE = "tempide";
    public static String TEMPIDE_ONE = "tempide1";
    public static String CANDO = "cando";
    public static String ALTER_ID = "alterid";
    public static String GD = "gd";
    public static String CA = "ca";
    public static String CRA = "cra";
    public static String CHA = "cha";
    public static String BA = "ba";
    public static String GRP = "grp";
    public static String SCH = "sch";
    public static String CUST_CODE = "custcode";
    public static String EXT = "ext";
    public static String IT = "it";
    public static String LINE_AMT = "LineAmt";
    public static String GST_PER = "GstPer";
    public static String GST_RS = "GstRs";
    public static String HSN_CODE = "HsnCode";
    public static String AR = "AR";
    public static String EFFGRT_ONONE = "EffGRtOnOne";
    public static String EFFGRS_ONONE = "EffGRsOnOne";
    public static String ONRT = "OnRt";
    public static String TOT_GRS = "TotGrs";
    public static String UT = "Ut";

    /**
     * IF NOT EXISTS makes running this against an existing table a no-op, so an older table's
     * columns stay as they are. There is no primary key or UNIQUE constraint, so the same line can
     * be inserted twice and only SQLite's implicit rowid tells the rows apart. Declared types only
     * set SQLite affinity: DOUBLE gives REAL and DATETIME gives NUMERIC. For example, the text
     * "12.50" written to trdt or LineAmt is stored as the real 12.5, "12.00" there becomes the
     * integer 12, and non-numeric text stays text.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + DOC_TYPE + " TEXT,"
                    + DOC_SR + " TEXT,"
                    + DOC_NO + " INTEGER,"
                    + TR_DT + " DATETIME,"
                    + COL_ONE + " DOUBLE,"
                    + COL_TWO + " TEXT,"
                    + COL_THREE + " DOUBLE,"
                    + MRP_RATE + " DOUBLE,"
                    + SALE_RATE + " DOUBLE,"
                    + DPER + " DOUBLE,"
                    + DIS + " DOUBLE,"
                    + EXPEXTRA_BILLED + " DOUBLE,"
                    + EXPEXTRA_NB + " DOUBLE,"
                    + RD + " DOUBLE,"
                    + SLMN + " INTEGER,"
                    + HELP_PERSON + " INTEGER,"
                    + NARR + " TEXT,"
                    + LINEID + " TEXT,"
                    + IID + " INTEGER,"
                    + FCD + " INTEGER,"
                    + FBNOSR + " TEXT,"
                    + FBNO + " INTEGER,"
                    + TEMPIDE + " TEXT,"
                    + TEMPIDE_ONE + " INTEGER,"
                    + CANDO + " TEXT,"
                    + ALTER_ID + " INTEGER,"
                    + GD + " INTEGER,"
                    + CA + " DOUBLE,"
                    + CRA + " DOUBLE,"
                    + CHA + " DOUBLE,"
                    + BA + " DOUBLE,"
                    + GRP + " INTEGER,"
                    + SCH + " INTEGER,"
                    + CUST_CODE + " TEXT,"
                    + EXT + " TEXT,"
                    + IT + " TEXT,"
                    + LINE_AMT + " INTEGER,"
                    + GST_PER + " INTEGER,"
                    + GST_RS + " INTEGER,"
                    + HSN_CODE + " TEXT,"
                    + AR + " INTEGER,"
                    + EFFGRT_ONONE + " INTEGER,"
                    + EFFGRS_ONONE + " INTEGER,"
                    + ONRT + " INTEGER,"
                    + TOT_GRS + " INTEGER,"
                    + UT + " TEXT"
                    + ");";

    /**
     * Returns the same constant CREATE_TABLE is built from, so whatever the base class does with
     * this name targets the table that statement creates.
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds one model from the row the cursor is currently on and never moves the cursor. The
     * caller has to position it, for example with moveToFirst or moveToNext, check the result
     * before each call, and loop for further rows. Columns are passed to the helper by name, not
     * by position, so the column order of the query does not enter into this method.
     */
    @Override
    public TriNvDtDbModel fromCursor(Cursor c) {
        // A fresh model per call, so models returned for successive rows share no state.
        TriNvDtDbModel item = new TriNvDtDbModel();

        // Every column goes through the same extractStringOrNull helper, including those declared
        // INTEGER, DOUBLE or DATETIME. The calls follow the column order of CREATE_TABLE, but that
        // order has no effect on the result.
        item.setDocType(CursorUtils.extractStringOrNull(c, DOC_TYPE));
        item.setDocSr(CursorUtils.extractStringOrNull(c, DOC_SR));
        item.setDocNo(CursorUtils.extractStringOrNull(c, DOC_NO));
        item.setTrDt(CursorUtils.extractStringOrNull(c, TR_DT));
        item.setColOne(CursorUtils.extractStringOrNull(c, COL_ONE));
        item.setColTwo(CursorUtils.extractStringOrNull(c, COL_TWO));
        item.setColThree(CursorUtils.extractStringOrNull(c, COL_THREE));
        item.setMrpRate(CursorUtils.extractStringOrNull(c, MRP_RATE));
        item.setSaleRate(CursorUtils.extractStringOrNull(c, SALE_RATE));
        item.setdPer(CursorUtils.extractStringOrNull(c, DPER));
        item.setDis(CursorUtils.extractStringOrNull(c, DIS));
        item.setExpExtraBilled(CursorUtils.extractStringOrNull(c, EXPEXTRA_BILLED));
        item.setExpExtraNB(CursorUtils.extractStringOrNull(c, EXPEXTRA_NB));
        item.setRd(CursorUtils.extractStringOrNull(c, RD));
        item.setsLmn(CursorUtils.extractStringOrNull(c, SLMN));
        item.setHelpPerson(CursorUtils.extractStringOrNull(c, HELP_PERSON));
        item.setnArr(CursorUtils.extractStringOrNull(c, NARR));
        item.setLineId(CursorUtils.extractStringOrNull(c, LINEID));
        item.setIid(CursorUtils.extractStringOrNull(c, IID));
        item.setFcd(CursorUtils.extractStringOrNull(c, FCD));
        item.setfBnoSr(CursorUtils.extractStringOrNull(c, FBNOSR));
        item.setfBno(CursorUtils.extractStringOrNull(c, FBNO));
        item.setTempIde(CursorUtils.extractStringOrNull(c, TEMPIDE));
        item.setTempIdeOne(CursorUtils.extractStringOrNull(c, TEMPIDE_ONE));
        item.setCando(CursorUtils.extractStringOrNull(c, CANDO));
        item.setAlterId(CursorUtils.extractStringOrNull(c, ALTER_ID));
        item.setGd(CursorUtils.extractStringOrNull(c, GD));
        item.setCa(CursorUtils.extractStringOrNull(c, CA));
        item.setCra(CursorUtils.extractStringOrNull(c, CRA));
        item.setCha(CursorUtils.extractStringOrNull(c, CHA));
        item.setBa(CursorUtils.extractStringOrNull(c, BA));
        item.setGrp(CursorUtils.extractStringOrNull(c, GRP));
        item.setSch(CursorUtils.extractStringOrNull(c, SCH));
        item.setCustCode(CursorUtils.extractStringOrNull(c, CUST_CODE));
        item.setExt(CursorUtils.extractStringOrNull(c, EXT));
        item.setIt(CursorUtils.extractStringOrNull(c, IT));
        item.setLineAmt(CursorUtils.extractStringOrNull(c, LINE_AMT));
        item.setGstPer(CursorUtils.extractStringOrNull(c, GST_PER));
        item.setGstRs(CursorUtils.extractStringOrNull(c, GST_RS));
        item.setHsnCode(CursorUtils.extractStringOrNull(c, HSN_CODE));
        item.setAR(CursorUtils.extractStringOrNull(c, AR));
        item.setEffGRtOnOne(CursorUtils.extractStringOrNull(c, EFFGRT_ONONE));
        item.setEffGRsOnOne(CursorUtils.extractStringOrNull(c, EFFGRS_ONONE));
        item.setOnRt(CursorUtils.extractStringOrNull(c, ONRT));
        item.setTotGrs(CursorUtils.extractStringOrNull(c, TOT_GRS));
        item.setUt(CursorUtils.extractStringOrNull(c, UT));

        // The model comes back with each of its 46 setters called exactly once.
        return item;
    }

    @Override
    public TriNvDtDbModel findByPrimaryKey(Long key) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long key) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long key) throws DAOException {

    }

    /**
     * Turns a model into ContentValues holding all 46 columns, keyed by the same constants
     * CREATE_TABLE uses, which is the form SQLiteDatabase insert and update take. A null getter
     * result is put as a null entry rather than left out. An update built from this therefore
     * overwrites that column with NULL instead of keeping the stored value. For example, a model
     * with only docType and docNo set yields 46 entries, 44 of them null.
     */
    @Override
    public ContentValues values(TriNvDtDbModel item) {
        ContentValues values = new ContentValues();

        // The conditional evaluates to the getter's value in both branches. Which put overload
        // runs is chosen from the getter's declared return type.
        values.put(DOC_TYPE, item.getDocType() != null ? item.getDocType() : null);
        values.put(DOC_SR, item.getDocSr() != null ? item.getDocSr() : null);
        values.put(DOC_NO, item.getDocNo() != null ? item.getDocNo() : null);
        values.put(TR_DT, item.getTrDt() != null ? item.getTrDt() : null);
        values.put(COL_ONE, item.getColOne() != null ? item.getColOne() : null);
        values.put(COL_TWO, item.getColTwo() != null ? item.getColTwo() : null);
        values.put(COL_THREE, item.getColThree() != null ? item.getColThree() : null);
        values.put(MRP_RATE, item.getMrpRate() != null ? item.getMrpRate() : null);
        values.put(SALE_RATE, item.getSaleRate() != null ? item.getSaleRate() : null);
        values.put(DPER, item.getdPer() != null ? item.getdPer() : null);
        values.put(DIS, item.getDis() != null ? item.getDis() : null);
        values.put(EXPEXTRA_BILLED, item.getExpExtraBilled() != null ? item.getExpExtraBilled() : null);
        values.put(EXPEXTRA_NB, item.getExpExtraNB() != null ? item.getExpExtraNB() : null);
        values.put(RD, item.getRd() != null ? item.getRd() : null);
        values.put(SLMN, item.getsLmn() != null ? item.getsLmn() : null);
        values.put(HELP_PERSON, item.getHelpPerson() != null ? item.getHelpPerson() : null);
        values.put(NARR, item.getnArr() != null ? item.getnArr() : null);
        values.put(LINEID, item.getLineId() != null ? item.getLineId() : null);
        values.put(IID, item.getIid() != null ? item.getIid() : null);
        values.put(FCD, item.getFcd() != null ? item.getFcd() : null);
        values.put(FBNOSR, item.getfBnoSr() != null ? item.getfBnoSr() : null);
        values.put(FBNO, item.getfBno() != null ? item.getfBno() : null);
        values.put(TEMPIDE, item.getTempIde() != null ? item.getTempIde() : null);
        values.put(TEMPIDE_ONE, item.getTempIdeOne() != null ? item.getTempIdeOne() : null);
        values.put(CANDO, item.getCando() != null ? item.getCando() : null);
        values.put(ALTER_ID, item.getAlterId() != null ? item.getAlterId() : null);
        values.put(GD, item.getGd() != null ? item.getGd() : null);
        values.put(CA, item.getCa() != null ? item.getCa() : null);
        values.put(CRA, item.getCra() != null ? item.getCra() : null);
        values.put(CHA, item.getCha() != null ? item.getCha() : null);
        values.put(BA, item.getBa() != null ? item.getBa() : null);
        values.put(GRP, item.getGrp() != null ? item.getGrp() : null);
        values.put(SCH, item.getSch() != null ? item.getSch() : null);
        values.put(CUST_CODE, item.getCustCode() != null ? item.getCustCode() : null);
        values.put(EXT, item.getExt() != null ? item.getExt() : null);
        values.put(IT, item.getIt() != null ? item.getIt() : null);
        values.put(LINE_AMT, item.getLineAmt() != null ? item.getLineAmt() : null);
        values.put(GST_PER, item.getGstPer() != null ? item.getGstPer() : null);
        values.put(GST_RS, item.getGstRs() != null ? item.getGstRs() : null);
        values.put(HSN_CODE, item.getHsnCode() != null ? item.getHsnCode() : null);
        values.put(AR, item.getAR() != null ? item.getAR() : null);
        values.put(EFFGRT_ONONE, item.getEffGRtOnOne() != null ? item.getEffGRtOnOne() : null);
        values.put(EFFGRS_ONONE, item.getEffGRsOnOne() != null ? item.getEffGRsOnOne() : null);
        values.put(ONRT, item.getOnRt() != null ? item.getOnRt() : null);
        values.put(TOT_GRS, item.getTotGrs() != null ? item.getTotGrs() : null);
        values.put(UT, item.getUt() != null ? item.getUt() : null);

        // The map is new on every call, so a caller may add or remove entries without affecting
        // later calls, for example dropping the null ones before an update.
        return values;
    }

    /**
     * Static counterpart of values, with the same 46 keys and the same null handling. It touches
     * no instance state, so it can be called without a Context or database. It repeats the mapping
     * line for line, so a column added or renamed in values has to be changed here too, or rows
     * written through the two paths will differ.
     */
    public static ContentValues valuesGet(TriNvDtDbModel item) {
            ContentValues values = new ContentValues();

        // As in values, entries follow the column order of CREATE_TABLE. ContentValues is keyed by
        // name, so that order only helps when reading this alongside the schema.
        values.put(DOC_TYPE, item.getDocType() != null ? item.getDocType() : null);
        values.put(DOC_SR, item.getDocSr() != null ? item.getDocSr() : null);
        values.put(DOC_NO, item.getDocNo() != null ? item.getDocNo() : null);
        values.put(TR_DT, item.getTrDt() != null ? item.getTrDt() : null);
        values.put(COL_ONE, item.getColOne() != null ? item.getColOne() : null);
        values.put(COL_TWO, item.getColTwo() != null ? item.getColTwo() : null);
        values.put(COL_THREE, item.getColThree() != null ? item.getColThree() : null);
        values.put(MRP_RATE, item.getMrpRate() != null ? item.getMrpRate() : null);
        values.put(SALE_RATE, item.getSaleRate() != null ? item.getSaleRate() : null);
        values.put(DPER, item.getdPer() != null ? item.getdPer() : null);
        values.put(DIS, item.getDis() != null ? item.getDis() : null);
        values.put(EXPEXTRA_BILLED, item.getExpExtraBilled() != null ? item.getExpExtraBilled() : null);
        values.put(EXPEXTRA_NB, item.getExpExtraNB() != null ? item.getExpExtraNB() : null);
        values.put(RD, item.getRd() != null ? item.getRd() : null);
        values.put(SLMN, item.getsLmn() != null ? item.getsLmn() : null);
        values.put(HELP_PERSON, item.getHelpPerson() != null ? item.getHelpPerson() : null);
        values.put(NARR, item.getnArr() != null ? item.getnArr() : null);
        values.put(LINEID, item.getLineId() != null ? item.getLineId() : null);
        values.put(IID, item.getIid() != null ? item.getIid() : null);
        values.put(FCD, item.getFcd() != null ? item.getFcd() : null);
        values.put(FBNOSR, item.getfBnoSr() != null ? item.getfBnoSr() : null);
        values.put(FBNO, item.getfBno() != null ? item.getfBno() : null);
        values.put(TEMPIDE, item.getTempIde() != null ? item.getTempIde() : null);
        values.put(TEMPIDE_ONE, item.getTempIdeOne() != null ? item.getTempIdeOne() : null);
        values.put(CANDO, item.getCando() != null ? item.getCando() : null);
        values.put(ALTER_ID, item.getAlterId() != null ? item.getAlterId() : null);
        values.put(GD, item.getGd() != null ? item.getGd() : null);
        values.put(CA, item.getCa() != null ? item.getCa() : null);
        values.put(CRA, item.getCra() != null ? item.getCra() : null);
        values.put(CHA, item.getCha() != null ? item.getCha() : null);
        values.put(BA, item.getBa() != null ? item.getBa() : null);
        values.put(GRP, item.getGrp() != null ? item.getGrp() : null);
        values.put(SCH, item.getSch() != null ? item.getSch() : null);
        values.put(CUST_CODE, item.getCustCode() != null ? item.getCustCode() : null);
        values.put(EXT, item.getExt() != null ? item.getExt() : null);
        values.put(IT, item.getIt() != null ? item.getIt() : null);
        values.put(LINE_AMT, item.getLineAmt() != null ? item.getLineAmt() : null);
        values.put(GST_PER, item.getGstPer() != null ? item.getGstPer() : null);
        values.put(GST_RS, item.getGstRs() != null ? item.getGstRs() : null);
        values.put(HSN_CODE, item.getHsnCode() != null ? item.getHsnCode() : null);
        values.put(AR, item.getAR() != null ? item.getAR() : null);
        values.put(EFFGRT_ONONE, item.getEffGRtOnOne() != null ? item.getEffGRtOnOne() : null);
        values.put(EFFGRS_ONONE, item.getEffGRsOnOne() != null ? item.getEffGRsOnOne() : null);
        values.put(ONRT, item.getOnRt() != null ? item.getOnRt() : null);
        values.put(TOT_GRS, item.getTotGrs() != null ? item.getTotGrs() : null);
        values.put(UT, item.getUt() != null ? item.getUt() : null);

        return values;
    }
}
