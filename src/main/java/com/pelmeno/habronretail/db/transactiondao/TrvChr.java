/*
 * Maps rows of the SQLite table trvchr to and from TrvChrDbModel objects for the BaseDAO layer.
 * One set of column-name constants feeds three things that must stay in step: the CREATE TABLE
 * statement, fromCursor, and the two ContentValues builders. fromCursor reads a cursor's current
 * row by column name into a new model. values and its static twin valuesGet turn a model back into
 * one ContentValues key per column. Adding a column means adding a constant, naming it in
 * CREATE_TABLE, reading it in fromCursor and putting it in both builders, since nothing here
 * derives one list from another.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.TrvChrDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

/**
 * Holds no instance fields of its own. An instance carries only what the BaseDAO constructor
 * keeps, and everything else is static.
 */
public class TrvChr extends BaseDAO<TrvChrDbModel> {


    /**
     * Final with a literal initializer, unlike the column names below, so it is a compile-time
     * constant. It names the table in CREATE_TABLE and is what getTableName returns.
     */
    public static final String TABLE_NAME = "trvchr";



    /**
     * Each column constant is used as written as the key in CREATE_TABLE, fromCursor, values and
     * valuesGet, so changing a value here renames the column everywhere in this class. A table
     * already on disk keeps its old column name, because CREATE_TABLE only runs under IF NOT
     * EXISTS and so never alters an existing table.
     */
    public static String DOC_TYPE="doctype";
    public static String DOC_SR="docsr";
    /**
     * Declared INTEGER, so under SQLite's INTEGER affinity a text value that is a well-formed
     * number is stored as a number, while any other text is kept as text.
     */
    public static String DOC_NO="docno";
    /**
     * Declared DATETIME, which SQLite gives NUMERIC affinity. A value that is not a well-formed
     * number is stored as the text it was given, with no date parsing.
     */
    public static String TR_DT="trdt";
    public static String AC_CD="accd";
    public static String SUB_AC_CD="subaccd";
    /**
     * Declared DOUBLE, which SQLite maps to REAL affinity. fromCursor still reads it through the
     * same extractStringOrNull call it uses for the TEXT columns.
     */
    public static String AMT="amt";
    public static String DES_CR="descr";
    public static String PRINTED="printed";
    public static String MACHINE="machine";
    public static String COUNTER="counter";
    public static String OPE="ope";
    public static String EDT="edt";
    public static String EXP="exp";
    public static String PBNO="pbno";
    public static String PBDT="pbdt";
    public static String HASTE="haste";
    public static String DUSER="duser";
    public static String DDT="ddt";
    public static String REC="rec";
    public static String RET="ret";
    /**
     * CREATE_TABLE marks no column as PRIMARY KEY or UNIQUE, this one included. SQLite therefore
     * keys rows by its implicit rowid and accepts duplicate values in this and every other column.
     */
    public static String RECORD_ID="recordid";
    public static String CARD_NO="cardno";
    public static String DUE_DT="duedt";
    public static String MOBILE="mobile";
    public static String NAME="name";
    public static String DELVDT="delvdt";
    /**
     * First of the twelve add and addper columns, all declared DOUBLE. They appear in the same
     * order, addper1, add1 to add3, addper4, add4 to add6, addper7, add7 to add9, in CREATE_TABLE,
     * fromCursor and both builders.
     */
    public static String ADDPER_ONE="addper1";
    public static String ADD_ONE="add1";
    public static String ADD_TWO="add2";
    public static String ADD_THREE="add3";
    public static String ADDPER_FOUR="addper4";
    public static String ADD_FOUR="add4";
    public static String ADD_FIVE="add5";
    public static String ADD_SIX="add6";
    public static String ADDPER_SEVEN="addper7";
    public static String ADD_SEVEN="add7";
    public static String ADD_EIGHT="add8";
    public static String ADD_NINE="add9";
    public static String EF="ef";
    public static String GDN="gdn";
    public static String CONVTO_TYPE="convtotype";
    public static String CONVTO_SR="convtosr";
    public static String CONVTO_NO="convtono";
    public static String TEMP_PIDE="tempide";
    public static String TEMP_INT_ONE="tempint1";
    public static String CANDO="cando";
    /**
     * First of ten ealper, ealadd and ealless columns, all DOUBLE. They sit between cando and
     * refno in every list in this class.
     */
    public static String EALPER_ONE="ealper1";
    public static String EALADD_ONE="ealadd1";
    public static String EALADD_TWO="ealadd2";
    public static String EALADD_THREE="ealadd3";
    public static String EALADD_FOUR="ealadd4";
    public static String EALADD_FIVE="ealadd5";
    public static String EALPER_TWO="ealper2";
    public static String EALLESS_ONE="ealless1";
    public static String EALLESS_TWO="ealless2";
    public static String EALLESS_THREE="ealless3";
    public static String REF_NO="refno";
    /**
     * First of five uuid columns, all TEXT. CREATE_TABLE lists them straight after refno, followed
     * by cno, it, ut and custCode.
     */
    public static String UUID_ONE="uuid1";
    public static String UUID_TWO="uuid2";
    public static String UUID_THREE="uuid3";
    public static String UUID_FOUR="uuid4";
    public static String UUID_FIVE="uuid5";
    public static String IT="it";
    public static String UT="ut";
    public static String CNO="cno";
    /**
     * The only column name in camel case. SQLite matches identifiers without regard to case, so
     * custcode in hand-written SQL names this same column.
     */
    public static String CUST_CODE="custCode";

    // Declared after the column names so they are set when the statement is built
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ("+DOC_TYPE+" TEXT,"+DOC_SR+" TEXT,"+DOC_NO+" INTEGER,"+
            TR_DT+" DATETIME,"+AC_CD+" INTEGER,"+SUB_AC_CD+" INTEGER,"+AMT+" DOUBLE,"+
            DES_CR+" TEXT,"+PRINTED+" INTEGER,"+MACHINE+" INTEGER,"+COUNTER+" INTEGER,"+
            OPE+" INTEGER,"+EDT+" DATETIME,"+EXP+" INTEGER,"+PBNO+" TEXT,"+
            PBDT+" DATETIME,"+HASTE+" TEXT,"+DUSER+" INTEGER,"+DDT+" DATETIME,"+
            REC+" DOUBLE,"+RET+" DOUBLE,"+RECORD_ID+" TEXT,"+CARD_NO+" TEXT,"+
            DUE_DT+" DATETIME,"+MOBILE+" TEXT,"+NAME+" TEXT,"+DELVDT+" DATETIME,"+
            ADDPER_ONE+" DOUBLE,"+ADD_ONE+" DOUBLE,"+ADD_TWO+" DOUBLE,"+ADD_THREE+" DOUBLE,"+
            ADDPER_FOUR+" DOUBLE,"+ADD_FOUR+" DOUBLE,"+ADD_FIVE+" DOUBLE,"+ADD_SIX+" DOUBLE,"+
            ADDPER_SEVEN+" DOUBLE,"+ADD_SEVEN+" DOUBLE,"+ADD_EIGHT+" DOUBLE,"+
            ADD_NINE+" DOUBLE,"+EF+" TEXT,"+GDN+" INTEGER,"+CONVTO_TYPE+" TEXT,"+
            CONVTO_SR+" TEXT,"+CONVTO_NO+" INTEGER,"+TEMP_PIDE+" INTEGER,"+
            TEMP_INT_ONE+" INTEGER,"+CANDO+" TEXT,"+
            EALPER_ONE+" DOUBLE,"+
            EALADD_ONE+" DOUBLE,"+
            EALADD_TWO+" DOUBLE,"+
            EALADD_THREE+" DOUBLE,"+
            EALADD_FOUR+" DOUBLE,"+
            EALADD_FIVE+" DOUBLE,"+
            EALPER_TWO+" DOUBLE,"+
            EALLESS_ONE+" DOUBLE,"+
            EALLESS_TWO+" DOUBLE,"+
            EALLESS_THREE+" DOUBLE,"+
            REF_NO+" TEXT,"+
            UUID_ONE+" TEXT,"+
            UUID_TWO+" TEXT,"+
            UUID_THREE+" TEXT,"+
            UUID_FOUR+" TEXT,"+
            UUID_FIVE+" TEXT,"+
            CNO+" TEXT,"+
            IT+" TEXT,"+
            UT+" TEXT,"+
            CUST_CODE+" TEXT);";


    /**
     * Both arguments go only to BaseDAO, and this class opens, closes and caches nothing itself.
     */
    public TrvChr(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    /**
     * Reads the row the cursor currently points at and makes no move call, so the caller must have
     * positioned the cursor on a row first. Lookups go by the column-name constants, so a query
     * that renames a column with an alias or leaves it out does not supply it under the name used
     * here.
     */
    @Override
    public TrvChrDbModel fromCursor(Cursor cursor) {
        // A fresh model on each call, so models built from earlier rows are not overwritten when
        // the caller advances the cursor.
        TrvChrDbModel trvChr =new TrvChrDbModel();
        // Every column, whatever its declared SQL type, goes through the same
        // CursorUtils.extractStringOrNull call, keyed by its constant.
        trvChr.setDocType(CursorUtils.extractStringOrNull(cursor, DOC_TYPE));
        trvChr.setDocSr(CursorUtils.extractStringOrNull(cursor, DOC_SR));
        trvChr.setDocNo(CursorUtils.extractStringOrNull(cursor, DOC_NO));
        trvChr.setTrDt(CursorUtils.extractStringOrNull(cursor, TR_DT));
        trvChr.setAcCd(CursorUtils.extractStringOrNull(cursor, AC_CD));
        trvChr.setSubAccD(CursorUtils.extractStringOrNull(cursor, SUB_AC_CD));
        trvChr.setAmt(CursorUtils.extractStringOrNull(cursor, AMT));
        trvChr.setDesCr(CursorUtils.extractStringOrNull(cursor, DES_CR));
        trvChr.setPrinted(CursorUtils.extractStringOrNull(cursor, PRINTED));
        trvChr.setMachine(CursorUtils.extractStringOrNull(cursor, MACHINE));
        trvChr.setCounter(CursorUtils.extractStringOrNull(cursor, COUNTER));
        trvChr.setOpe(CursorUtils.extractStringOrNull(cursor, OPE));
        trvChr.setEdt(CursorUtils.extractStringOrNull(cursor, EDT));
        trvChr.setExp(CursorUtils.extractStringOrNull(cursor, EXP));
        trvChr.setPbNo(CursorUtils.extractStringOrNull(cursor, PBNO));
        trvChr.setPbDt(CursorUtils.extractStringOrNull(cursor, PBDT));
        trvChr.setHasTe(CursorUtils.extractStringOrNull(cursor, HASTE));
        trvChr.setDusEr(CursorUtils.extractStringOrNull(cursor, DUSER));
        trvChr.setDdt(CursorUtils.extractStringOrNull(cursor, DDT));
        trvChr.setRec(CursorUtils.extractStringOrNull(cursor, REC));
        trvChr.setRet(CursorUtils.extractStringOrNull(cursor, RET));
        trvChr.setRecordId(CursorUtils.extractStringOrNull(cursor, RECORD_ID));
        trvChr.setCardNo(CursorUtils.extractStringOrNull(cursor, CARD_NO));
        trvChr.setDueDt(CursorUtils.extractStringOrNull(cursor, DUE_DT));
        trvChr.setMobile(CursorUtils.extractStringOrNull(cursor, MOBILE));
        trvChr.setName(CursorUtils.extractStringOrNull(cursor, NAME));
        trvChr.setDelVdt(CursorUtils.extractStringOrNull(cursor, DELVDT));
        trvChr.setAddPerOne(CursorUtils.extractStringOrNull(cursor, ADDPER_ONE));
        trvChr.setAddOne(CursorUtils.extractStringOrNull(cursor, ADD_ONE));
        trvChr.setAddTwo(CursorUtils.extractStringOrNull(cursor, ADD_TWO));
        trvChr.setAddThree(CursorUtils.extractStringOrNull(cursor, ADD_THREE));
        trvChr.setAddPerFour(CursorUtils.extractStringOrNull(cursor, ADDPER_FOUR));
        trvChr.setAddFour(CursorUtils.extractStringOrNull(cursor, ADD_FOUR));
        trvChr.setAddFive(CursorUtils.extractStringOrNull(cursor, ADD_FIVE));
        trvChr.setAddSix(CursorUtils.extractStringOrNull(cursor, ADD_SIX));
        trvChr.setAddPerSeven(CursorUtils.extractStringOrNull(cursor, ADDPER_SEVEN));
        trvChr.setAddSeven(CursorUtils.extractStringOrNull(cursor, ADD_SEVEN));
        trvChr.setAddEight(CursorUtils.extractStringOrNull(cursor, ADD_EIGHT));
        trvChr.setAddNine(CursorUtils.extractStringOrNull(cursor, ADD_NINE));
        trvChr.setEf(CursorUtils.extractStringOrNull(cursor, EF));
        trvChr.setGdn(CursorUtils.extractStringOrNull(cursor, GDN));
        trvChr.setConVtoType(CursorUtils.extractStringOrNull(cursor, CONVTO_TYPE));
        trvChr.setConVtoSr(CursorUtils.extractStringOrNull(cursor, CONVTO_SR));
        trvChr.setConVtOno(CursorUtils.extractStringOrNull(cursor, CONVTO_NO));
        trvChr.setTempPiDe(CursorUtils.extractStringOrNull(cursor, TEMP_PIDE));
        trvChr.setTempIntOne(CursorUtils.extractStringOrNull(cursor, TEMP_INT_ONE));
        trvChr.setCanDo(CursorUtils.extractStringOrNull(cursor, CANDO));
        trvChr.setEalPerOne(CursorUtils.extractStringOrNull(cursor, EALPER_ONE));
        trvChr.setEalAddOne(CursorUtils.extractStringOrNull(cursor, EALADD_ONE));
        trvChr.setEalAddTwo(CursorUtils.extractStringOrNull(cursor, EALADD_TWO));
        trvChr.setEalAddThree(CursorUtils.extractStringOrNull(cursor, EALADD_THREE));
        trvChr.setEalAddFour(CursorUtils.extractStringOrNull(cursor, EALADD_FOUR));
        trvChr.setEalAddFive(CursorUtils.extractStringOrNull(cursor, EALADD_FIVE));
        trvChr.setEalPerTwo(CursorUtils.extractStringOrNull(cursor, EALPER_TWO));
        trvChr.setEalLessOne(CursorUtils.extractStringOrNull(cursor, EALLESS_ONE));
        trvChr.setEalLessTwo(CursorUtils.extractStringOrNull(cursor, EALLESS_TWO));
        trvChr.setEalLessThree(CursorUtils.extractStringOrNull(cursor, EALLESS_THREE));
        trvChr.setRefNo(CursorUtils.extractStringOrNull(cursor, REF_NO));
        trvChr.setUuidOne(CursorUtils.extractStringOrNull(cursor, UUID_ONE));
        trvChr.setUuidTwo(CursorUtils.extractStringOrNull(cursor, UUID_TWO));
        trvChr.setUuidThree(CursorUtils.extractStringOrNull(cursor, UUID_THREE));
        trvChr.setUuidFour(CursorUtils.extractStringOrNull(cursor, UUID_FOUR));
        trvChr.setUuidFive(CursorUtils.extractStringOrNull(cursor, UUID_FIVE));
        trvChr.setCno(CursorUtils.extractStringOrNull(cursor, CNO));
        trvChr.setIt(CursorUtils.extractStringOrNull(cursor, IT));
        trvChr.setUt(CursorUtils.extractStringOrNull(cursor, UT));
        // custCode is the sixty-seventh and last column read, so all 67 constants are covered. A
        // new constant would also need a line here, or the model keeps the default TrvChrDbModel
        // gives that property.
        trvChr.setCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));

        // The caller gets a model that is not tied to the cursor, so closing the cursor afterwards
        // does not affect it.
        return trvChr;




    }

    /**
     * Part of the BaseDAO contract, and it returns the same constant that CREATE_TABLE uses to
     * name the table.
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }


    /**
     * Turns one model into a map with one key per column, ready for an insert or update. The model
     * must not be null, because the first getter call would throw a NullPointerException before
     * any key is put.
     */
    @Override
    public ContentValues values(TrvChrDbModel model) {
        // A new map on each call, owned by the caller, who may add or remove keys before handing
        // it to SQLite.
        final ContentValues values = new ContentValues();
        // A null property takes the null branch and is still put, so the key is present with a
        // null value. For example, if getAmt() returns null, the amt line puts ("amt", null),
        // containsKey("amt") is true, and an update writes SQL NULL into amt instead of leaving
        // the stored value untouched.
        values.put(DOC_TYPE, model.getDocType()!=null ? model.getDocType() : null);
        values.put(DOC_SR, model.getDocSr()!=null ? model.getDocSr() : null);
        values.put(DOC_NO, model.getDocNo()!=null ? model.getDocNo() : null);
        values.put(TR_DT, model.getTrDt()!=null ? model.getTrDt() : null);
        // When one operand is the null literal, a Java conditional takes the other operand's type.
        // The getter's return type therefore picks which ContentValues.put overload runs.
        values.put(AC_CD, model.getAcCd()!=null ? model.getAcCd() : null);
        values.put(SUB_AC_CD, model.getSubAccD()!=null ? model.getSubAccD() : null);
        values.put(AMT, model.getAmt()!=null ? model.getAmt() : null);
        values.put(DES_CR, model.getDesCr()!=null ? model.getDesCr() : null);
        values.put(PRINTED, model.getPrinted()!=null ? model.getPrinted() : null);
        values.put(MACHINE, model.getMachine()!=null ? model.getMachine() : null);
        values.put(COUNTER, model.getCounter()!=null ? model.getCounter() : null);
        values.put(OPE, model.getOpe()!=null ? model.getOpe() : null);
        values.put(EDT, model.getEdt()!=null ? model.getEdt() : null);
        values.put(EXP, model.getExp()!=null ? model.getExp() : null);
        values.put(PBNO, model.getPbNo()!=null ? model.getPbNo() : null);
        values.put(PBDT, model.getPbDt()!=null ? model.getPbDt() : null);
        values.put(HASTE, model.getHasTe()!=null ? model.getHasTe() : null);
        values.put(DUSER, model.getDusEr()!=null ? model.getDusEr() : null);
        values.put(DDT, model.getDdt()!=null ? model.getDdt() : null);
        // rec and ret are DOUBLE columns, and whatever type their getters return is stored under
        // REAL affinity, so a numeric string becomes a real number in SQLite.
        values.put(REC, model.getRec()!=null ? model.getRec() : null);
        values.put(RET, model.getRet()!=null ? model.getRet() : null);
        values.put(RECORD_ID, model.getRecordId()!=null ? model.getRecordId() : null);
        values.put(CARD_NO, model.getCardNo()!=null ? model.getCardNo() : null);
        values.put(DUE_DT, model.getDueDt()!=null ? model.getDueDt() : null);
        values.put(MOBILE, model.getMobile()!=null ? model.getMobile() : null);
        values.put(NAME, model.getName()!=null ? model.getName() : null);
        values.put(DELVDT, model.getDelVdt()!=null ? model.getDelVdt() : null);
        values.put(ADDPER_ONE, model.getAddPerOne()!=null ? model.getAddPerOne() : null);
        values.put(ADD_ONE, model.getAddOne()!=null ? model.getAddOne() : null);
        values.put(ADD_TWO, model.getAddTwo()!=null ? model.getAddTwo() : null);
        values.put(ADD_THREE, model.getAddThree()!=null ? model.getAddThree() : null);
        values.put(ADDPER_FOUR, model.getAddPerFour()!=null ? model.getAddPerFour() : null);
        values.put(ADD_FOUR, model.getAddFour()!=null ? model.getAddFour() : null);
        values.put(ADD_FIVE, model.getAddFive()!=null ? model.getAddFive() : null);
        values.put(ADD_SIX, model.getAddSix()!=null ? model.getAddSix() : null);
        values.put(ADDPER_SEVEN, model.getAddPerSeven()!=null ? model.getAddPerSeven() : null);
        values.put(ADD_SEVEN, model.getAddSeven()!=null ? model.getAddSeven() : null);
        values.put(ADD_EIGHT, model.getAddEight()!=null ? model.getAddEight() : null);
        values.put(ADD_NINE, model.getAddNine()!=null ? model.getAddNine() : null);
        values.put(EF, model.getEf()!=null ? model.getEf() : null);
        values.put(GDN, model.getGdn()!=null ? model.getGdn() : null);
        values.put(CONVTO_TYPE, model.getConVtoType()!=null ? model.getConVtoType() : null);
        values.put(CONVTO_SR, model.getConVtoSr()!=null ? model.getConVtoSr() : null);
        values.put(CONVTO_NO, model.getConVtOno()!=null ? model.getConVtOno() : null);
        values.put(TEMP_PIDE, model.getTempPiDe()!=null ? model.getTempPiDe() : null);
        values.put(TEMP_INT_ONE, model.getTempIntOne()!=null ? model.getTempIntOne() : null);
        values.put(CANDO, model.getCanDo()!=null ? model.getCanDo() : null);

        // The ealper, ealadd and ealless block follows the same pattern: each key is always put,
        // null or not, and it writes to a DOUBLE column.
        values.put(EALPER_ONE, model.getEalPerOne()!=null ? model.getEalPerOne() : null);
        values.put(EALADD_ONE, model.getEalAddOne()!=null ? model.getEalAddOne() : null);
        values.put(EALADD_TWO, model.getEalAddTwo()!=null ? model.getEalAddTwo() : null);
        values.put(EALADD_THREE, model.getEalAddThree()!=null ? model.getEalAddThree() : null);
        values.put(EALADD_FOUR, model.getEalAddFour()!=null ? model.getEalAddFour() : null);
        values.put(EALADD_FIVE, model.getEalAddFive()!=null ? model.getEalAddFive() : null);
        values.put(EALPER_TWO, model.getEalPerTwo()!=null ? model.getEalPerTwo() : null);
        values.put(EALLESS_ONE, model.getEalLessOne()!=null ? model.getEalLessOne() : null);
        values.put(EALLESS_TWO, model.getEalLessTwo()!=null ? model.getEalLessTwo() : null);
        values.put(EALLESS_THREE, model.getEalLessThree()!=null ? model.getEalLessThree() : null);


        // The order of put calls does not matter to ContentValues. What matters is that every key
        // names a column in CREATE_TABLE, because SQLite rejects an insert or update that names a
        // column the table lacks.
        values.put(REF_NO, model.getRefNo()!=null ? model.getRefNo() : null);
        values.put(UUID_ONE, model.getUuidOne()!=null ? model.getUuidOne() : null);
        values.put(UUID_TWO, model.getUuidTwo()!=null ? model.getUuidTwo() : null);
        values.put(UUID_THREE, model.getUuidThree()!=null ? model.getUuidThree() : null);
        values.put(UUID_FOUR, model.getUuidFour()!=null ? model.getUuidFour() : null);
        values.put(UUID_FIVE, model.getUuidFive()!=null ? model.getUuidFive() : null);
        values.put(CNO, model.getCno()!=null ? model.getCno() : null);
        values.put(IT, model.getIt()!=null ? model.getIt() : null);
        values.put(UT, model.getUt()!=null ? model.getUt() : null);
        // custCode is the sixty-seventh key, matching the last column of CREATE_TABLE.
        values.put(CUST_CODE, model.getCustCode()!=null ? model.getCustCode() : null);
        // The returned map holds exactly 67 keys, one per column constant, since each put uses a
        // different key.
        return values;
    }

    /**
     * Static twin of values: it puts the same keys in the same order with the same null handling,
     * and needs no TrvChr instance or database. Since values does not call it, a column added to
     * one builder has to be added to the other by hand.
     */
    public static ContentValues valuesGet(TrvChrDbModel model) {
        // Builds its own map, so separate calls share no state and the result can be changed
        // freely by the caller.
        final ContentValues values = new ContentValues();
        // A null model throws a NullPointerException here, on the first getter, before anything is
        // put.
        values.put(DOC_TYPE, model.getDocType()!=null ? model.getDocType() : null);
        values.put(DOC_SR, model.getDocSr()!=null ? model.getDocSr() : null);
        values.put(DOC_NO, model.getDocNo()!=null ? model.getDocNo() : null);
        values.put(TR_DT, model.getTrDt()!=null ? model.getTrDt() : null);
        values.put(AC_CD, model.getAcCd()!=null ? model.getAcCd() : null);
        values.put(SUB_AC_CD, model.getSubAccD()!=null ? model.getSubAccD() : null);
        values.put(AMT, model.getAmt()!=null ? model.getAmt() : null);
        values.put(DES_CR, model.getDesCr()!=null ? model.getDesCr() : null);
        values.put(PRINTED, model.getPrinted()!=null ? model.getPrinted() : null);
        values.put(MACHINE, model.getMachine()!=null ? model.getMachine() : null);
        values.put(COUNTER, model.getCounter()!=null ? model.getCounter() : null);
        values.put(OPE, model.getOpe()!=null ? model.getOpe() : null);
        values.put(EDT, model.getEdt()!=null ? model.getEdt() : null);
        values.put(EXP, model.getExp()!=null ? model.getExp() : null);
        values.put(PBNO, model.getPbNo()!=null ? model.getPbNo() : null);
        values.put(PBDT, model.getPbDt()!=null ? model.getPbDt() : null);
        values.put(HASTE, model.getHasTe()!=null ? model.getHasTe() : null);
        values.put(DUSER, model.getDusEr()!=null ? model.getDusEr() : null);
        values.put(DDT, model.getDdt()!=null ? model.getDdt() : null);
        values.put(REC, model.getRec()!=null ? model.getRec() : null);
        values.put(RET, model.getRet()!=null ? model.getRet() : null);
        values.put(RECORD_ID, model.getRecordId()!=null ? model.getRecordId() : null);
        values.put(CARD_NO, model.getCardNo()!=null ? model.getCardNo() : null);
        values.put(DUE_DT, model.getDueDt()!=null ? model.getDueDt() : null);
        values.put(MOBILE, model.getMobile()!=null ? model.getMobile() : null);
        // name and mobile are TEXT columns, so their values are stored as given with no
        // conversion.
        values.put(NAME, model.getName()!=null ? model.getName() : null);
        values.put(DELVDT, model.getDelVdt()!=null ? model.getDelVdt() : null);
        values.put(ADDPER_ONE, model.getAddPerOne()!=null ? model.getAddPerOne() : null);
        values.put(ADD_ONE, model.getAddOne()!=null ? model.getAddOne() : null);
        values.put(ADD_TWO, model.getAddTwo()!=null ? model.getAddTwo() : null);
        values.put(ADD_THREE, model.getAddThree()!=null ? model.getAddThree() : null);
        values.put(ADDPER_FOUR, model.getAddPerFour()!=null ? model.getAddPerFour() : null);
        values.put(ADD_FOUR, model.getAddFour()!=null ? model.getAddFour() : null);
        values.put(ADD_FIVE, model.getAddFive()!=null ? model.getAddFive() : null);
        values.put(ADD_SIX, model.getAddSix()!=null ? model.getAddSix() : null);
        values.put(ADDPER_SEVEN, model.getAddPerSeven()!=null ? model.getAddPerSeven() : null);
        values.put(ADD_SEVEN, model.getAddSeven()!=null ? model.getAddSeven() : null);
        values.put(ADD_EIGHT, model.getAddEight()!=null ? model.getAddEight() : null);
        values.put(ADD_NINE, model.getAddNine()!=null ? model.getAddNine() : null);
        values.put(EF, model.getEf()!=null ? model.getEf() : null);
        values.put(GDN, model.getGdn()!=null ? model.getGdn() : null);
        values.put(CONVTO_TYPE, model.getConVtoType()!=null ? model.getConVtoType() : null);
        values.put(CONVTO_SR, model.getConVtoSr()!=null ? model.getConVtoSr() : null);
        values.put(CONVTO_NO, model.getConVtOno()!=null ? model.getConVtOno() : null);
        values.put(TEMP_PIDE, model.getTempPiDe()!=null ? model.getTempPiDe() : null);
        values.put(TEMP_INT_ONE, model.getTempIntOne()!=null ? model.getTempIntOne() : null);
        values.put(CANDO, model.getCanDo()!=null ? model.getCanDo() : null);

        // The ealper to ealless keys run on straight from cando here, with no gap, but they are
        // the same ten keys in the same order as in values.
        values.put(EALPER_ONE, model.getEalPerOne()!=null ? model.getEalPerOne() : null);
        values.put(EALADD_ONE, model.getEalAddOne()!=null ? model.getEalAddOne() : null);
        values.put(EALADD_TWO, model.getEalAddTwo()!=null ? model.getEalAddTwo() : null);
        values.put(EALADD_THREE, model.getEalAddThree()!=null ? model.getEalAddThree() : null);
        values.put(EALADD_FOUR, model.getEalAddFour()!=null ? model.getEalAddFour() : null);
        values.put(EALADD_FIVE, model.getEalAddFive()!=null ? model.getEalAddFive() : null);
        values.put(EALPER_TWO, model.getEalPerTwo()!=null ? model.getEalPerTwo() : null);
        values.put(EALLESS_ONE, model.getEalLessOne()!=null ? model.getEalLessOne() : null);
        values.put(EALLESS_TWO, model.getEalLessTwo()!=null ? model.getEalLessTwo() : null);
        values.put(EALLESS_THREE, model.getEalLessThree()!=null ? model.getEalLessThree() : null);
        values.put(REF_NO, model.getRefNo()!=null ? model.getRefNo() : null);
        values.put(UUID_ONE, model.getUuidOne()!=null ? model.getUuidOne() : null);
        values.put(UUID_TWO, model.getUuidTwo()!=null ? model.getUuidTwo() : null);
        values.put(UUID_THREE, model.getUuidThree()!=null ? model.getUuidThree() : null);
        values.put(UUID_FOUR, model.getUuidFour()!=null ? model.getUuidFour() : null);
        values.put(UUID_FIVE, model.getUuidFive()!=null ? model.getUuidFive() : null);
        values.put(CNO, model.getCno()!=null ? model.getCno() : null);
        values.put(IT, model.getIt()!=null ? model.getIt() : null);
        values.put(UT, model.getUt()!=null ? model.getUt() : null);
        values.put(CUST_CODE, model.getCustCode()!=null ? model.getCustCode() : null);
        // Same 67 keys as values returns, so either map can be passed wherever the other is
        // expected.
        return values;
    }


    @Override
    public void delete(Long primaryKey) throws DAOException {

    }

    @Override
    public TrvChrDbModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }
}
