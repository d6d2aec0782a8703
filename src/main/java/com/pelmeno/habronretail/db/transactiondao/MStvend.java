/*
 * Maps rows of the MStvend SQLite table to MstVenDbTranModel objects and back. CREATE_TABLE builds
 * the schema from the static column-name fields. fromCursor copies each named column of the
 * current row into a model, and values and its static twin valuesGet turn a model back into
 * ContentValues keyed by the same names. The schema mixes INTEGER and DOUBLE columns with TEXT
 * ones, yet every read goes through the same string extractor. Changing a column therefore means
 * editing its name field, CREATE_TABLE, fromCursor, values and valuesGet together.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstVenDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MStvend extends BaseDAO<MstVenDbTranModel>
    {

        /**
         * getTableName returns this, and CREATE_TABLE uses it, so both always refer to the same
         * table.
         */
        public static final String TABLE_NAME = "MStvend";
        /**
         * The column names are non-final statics, read once into CREATE_TABLE when the class is
         * initialised. Reassigning one afterwards changes the keys used by fromCursor, values and
         * valuesGet, but not the schema string that was already built.
         */
        public static String VENDOR_CODE = "VmCode";
        public static String VENDOR_NAME = "VmName";
        public static String VENDOR_ADD_ONE = "VmAdd1";
        public static String VENDOR_ADD_TWO = "VmAdd2";
        public static String VENDOR_ADD_THREE = "VmAdd3";
        public static String VENDOR_SOS = "SOs";
        public static String VENDOR_COC = "COc";
        public static String VENDOR_EMAIL = "email";
        public static String VENDOR_WEB_SITE = "website";
        public static String VENDOR_PERSON = "Person";
        public static String VENDOR_PHONE = "Phone";
        /**
         * Declared INTEGER in CREATE_TABLE. SQLite's integer affinity stores numeric-looking text
         * such as "30" as the integer 30 rather than as a string.
         */
        public static String VENDOR_DUE_DAYS = "DueDays";
        /**
         * DPer and Marg are declared DOUBLE, which gives them SQLite REAL affinity; a value such
         * as "12.5" written as text is stored as the real number 12.5.
         */
        public static String VENDOR_D_PER = "DPer";
        public static String VENDOR_MARG = "Marg";
        public static String VENDOR_VATTIN = "vattin";
        public static String VENDOR_CSTTIN = "csttin";
        public static String VENDOR_MOBILE = "Mobile";
        public static String VENDOR_OTHER_ONE = "other1";
        public static String VENDOR_OTHER_TWO = "other2";
        /**
         * Maps to the column State.
         */
        public static String VENDOR_OTHER_STATE = "State";
        /**
         * The names ext and custcode also appear in the other tables of this package, so SQL that
         * joins these tables must qualify them with the table name.
         */
        public static String VENDOR_EXT = "ext";
        public static String CUST_CODE = "custcode";

        /**
         * Column order here differs from the order of the name fields: Mobile comes before
         * DueDays. Since fromCursor and values work by name, the order matters only to code that
         * reads by column index or inserts without naming columns. No key or constraint is
         * declared, so repeated VmCode values and NULLs are accepted. IF NOT EXISTS means edits
         * here never alter a table that already exists.
         */
        public static final String CREATE_TABLE =

                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + VENDOR_CODE + " INTEGER,"
                        + VENDOR_NAME + " TEXT,"
                        + VENDOR_ADD_ONE + " TEXT,"
                        + VENDOR_ADD_TWO + " TEXT,"
                        + VENDOR_ADD_THREE + " TEXT,"
                        + VENDOR_SOS + " TEXT,"
                        + VENDOR_COC + " TEXT,"
                        + VENDOR_EMAIL + " TEXT,"
                        + VENDOR_WEB_SITE + " TEXT,"
                        + VENDOR_PERSON + " TEXT,"
                        + VENDOR_PHONE + " TEXT,"
                        + VENDOR_MOBILE + " TEXT,"
                        + VENDOR_DUE_DAYS + " INTEGER,"
                        + VENDOR_D_PER + " DOUBLE,"
                        + VENDOR_MARG + " DOUBLE,"
                        + VENDOR_VATTIN + " TEXT,"
                        + VENDOR_CSTTIN + " TEXT,"
                        + VENDOR_OTHER_ONE + " TEXT,"
                        + VENDOR_OTHER_TWO + " TEXT,"
                        + VENDOR_OTHER_STATE + " TEXT,"
                        + VENDOR_EXT + " TEXT,"
                        + CUST_CODE + " TEXT"
                        + ");";

        /**
         * Both arguments go straight to the BaseDAO constructor; this class keeps no instance
         * fields of its own.
         */
        public MStvend(Context mContext, SQLiteDatabase mDataBase)
        {
            super(mContext, mDataBase);
        }

        @Override
        public String getTableName()
        {
            // Same constant used in CREATE_TABLE, so whatever BaseDAO builds from this name
            // targets the table defined above.
            return TABLE_NAME;
        }

        @Override
        public MstVenDbTranModel findByPrimaryKey(Long id) throws DAOException
        {
            return null;
        }

        @Override
        public boolean exists(Long primaryKey) throws DAOException
        {
            return false;
        }

        @Override
        public MstVenDbTranModel fromCursor(Cursor c)
        {
            // Reads the row the cursor is already on and never moves it, so the caller must
            // position the cursor first. Every column is fetched by name with extractStringOrNull,
            // including the INTEGER columns VmCode and DueDays and the DOUBLE columns DPer and
            // Marg. The model therefore receives those numeric columns through the same string
            // helper as the text ones.
            MstVenDbTranModel item = new MstVenDbTranModel();

            item.setVendorCode(CursorUtils.extractStringOrNull(c, VENDOR_CODE));
            item.setVendorName(CursorUtils.extractStringOrNull(c, VENDOR_NAME));
            item.setVendorAddOne(CursorUtils.extractStringOrNull(c, VENDOR_ADD_ONE));
            item.setVendorAddTwo(CursorUtils.extractStringOrNull(c, VENDOR_ADD_TWO));
            item.setVendorAddThree(CursorUtils.extractStringOrNull(c, VENDOR_ADD_THREE));
            item.setVendorSos(CursorUtils.extractStringOrNull(c, VENDOR_SOS));
            item.setVendorCoc(CursorUtils.extractStringOrNull(c, VENDOR_COC));
            item.setVendorEmail(CursorUtils.extractStringOrNull(c, VENDOR_EMAIL));
            item.setVendorWebSite(CursorUtils.extractStringOrNull(c, VENDOR_WEB_SITE));
            item.setVendorPerson(CursorUtils.extractStringOrNull(c, VENDOR_PERSON));
            item.setVendorPhone(CursorUtils.extractStringOrNull(c, VENDOR_PHONE));
            item.setVendorMobile(CursorUtils.extractStringOrNull(c, VENDOR_MOBILE));
            // DueDays is an INTEGER column but is read here with the string extractor, just like
            // the TEXT columns around it.
            item.setVendorDueDays(CursorUtils.extractStringOrNull(c, VENDOR_DUE_DAYS));
            item.setVendorDPer(CursorUtils.extractStringOrNull(c, VENDOR_D_PER));
            item.setVendorMarg(CursorUtils.extractStringOrNull(c, VENDOR_MARG));
            item.setVendorVattin(CursorUtils.extractStringOrNull(c, VENDOR_VATTIN));
            item.setVendorCsttin(CursorUtils.extractStringOrNull(c, VENDOR_CSTTIN));
            item.setVendorOtherOne(CursorUtils.extractStringOrNull(c, VENDOR_OTHER_ONE));
            item.setVendorOtherTwo(CursorUtils.extractStringOrNull(c, VENDOR_OTHER_TWO));
            item.setVendorOtherState(CursorUtils.extractStringOrNull(c, VENDOR_OTHER_STATE));
            item.setVendorExt(CursorUtils.extractStringOrNull(c, VENDOR_EXT));
            item.setVendorCustCode(CursorUtils.extractStringOrNull(c, CUST_CODE));
            return item;
        }

        @Override
        public ContentValues values(MstVenDbTranModel tObject)
        {
            // Puts every column by name. A null getter result becomes a null entry, so an insert
            // or update built from this map writes NULL to that column instead of skipping it.
            // Numeric columns take whatever type the getter returns, and SQLite's column affinity
            // then decides the storage class; for example, text "30" put under DueDays is stored
            // as the integer 30.
            ContentValues values = new ContentValues();
            // VmCode is declared INTEGER, so SQLite integer affinity applies to whatever value is
            // put here.
            values.put(VENDOR_CODE, tObject.getVendorCode() != null ? tObject.getVendorCode() : null);
            values.put(VENDOR_NAME, tObject.getVendorName() != null ? tObject.getVendorName() : null);
            values.put(VENDOR_ADD_ONE, tObject.getVendorAddOne() != null ? tObject.getVendorAddOne() : null);
            values.put(VENDOR_ADD_TWO, tObject.getVendorAddTwo() != null ? tObject.getVendorAddTwo() : null);
            values.put(VENDOR_ADD_THREE, tObject.getVendorAddThree() != null ? tObject.getVendorAddThree() : null);
            values.put(VENDOR_SOS, tObject.getVendorSos() != null ? tObject.getVendorSos() : null);
            values.put(VENDOR_COC, tObject.getVendorCoc() != null ? tObject.getVendorCoc() : null);
            values.put(VENDOR_EMAIL, tObject.getVendorEmail() != null ? tObject.getVendorEmail() : null);
            values.put(VENDOR_WEB_SITE, tObject.getVendorWebSite() != null ? tObject.getVendorWebSite() : null);
            values.put(VENDOR_PERSON, tObject.getVendorPerson() != null ? tObject.getVendorPerson() : null);
            values.put(VENDOR_PHONE, tObject.getVendorPhone() != null ? tObject.getVendorPhone() : null);
            values.put(VENDOR_MOBILE, tObject.getVendorMobile() != null ? tObject.getVendorMobile() : null);
            // DueDays, DPer and Marg are the numeric columns; their stored form follows the
            // INTEGER and DOUBLE declarations in CREATE_TABLE, not the Java type of the getter.
            values.put(VENDOR_DUE_DAYS, tObject.getVendorDueDays() != null ? tObject.getVendorDueDays() : null);
            values.put(VENDOR_D_PER, tObject.getVendorDPer() != null ? tObject.getVendorDPer() : null);
            values.put(VENDOR_MARG, tObject.getVendorMarg() != null ? tObject.getVendorMarg() : null);
            values.put(VENDOR_VATTIN, tObject.getVendorVattin() != null ? tObject.getVendorVattin() : null);
            values.put(VENDOR_CSTTIN, tObject.getVendorCsttin() != null ? tObject.getVendorCsttin() : null);
            values.put(VENDOR_OTHER_ONE, tObject.getVendorOtherOne() != null ? tObject.getVendorOtherOne() : null);
            values.put(VENDOR_OTHER_TWO, tObject.getVendorOtherTwo() != null ? tObject.getVendorOtherTwo() : null);
            values.put(VENDOR_OTHER_STATE, tObject.getVendorOtherState() != null ? tObject.getVendorOtherState() : null);
            values.put(VENDOR_EXT, tObject.getVendorExt() != null ? tObject.getVendorExt() : null);
            values.put(VENDOR_EXT, tObject.getVendorExt() != null ? tObject.getVendorExt() : null);
            values.put(CUST_CODE, tObject.getVendorCustCode() != null ? tObject.getVendorCustCode() : null);

            return values;
        }

        /**
         * Static copy of the values mapping, for callers that have no DAO instance or open
         * database. Any change to the column set must be mirrored here, in values, in fromCursor
         * and in CREATE_TABLE, or the keys will no longer match the table.
         */
        public static ContentValues valuesGet(MstVenDbTranModel tObject)
        {
            ContentValues values = new ContentValues();
            // Entries follow the same order and null handling as values, so a map from either
            // method is interchangeable for insert or update.
            values.put(VENDOR_CODE, tObject.getVendorCode() != null ? tObject.getVendorCode() : null);
            values.put(VENDOR_NAME, tObject.getVendorName() != null ? tObject.getVendorName() : null);
            values.put(VENDOR_ADD_ONE, tObject.getVendorAddOne() != null ? tObject.getVendorAddOne() : null);
            values.put(VENDOR_ADD_TWO, tObject.getVendorAddTwo() != null ? tObject.getVendorAddTwo() : null);
            values.put(VENDOR_ADD_THREE, tObject.getVendorAddThree() != null ? tObject.getVendorAddThree() : null);
            values.put(VENDOR_SOS, tObject.getVendorSos() != null ? tObject.getVendorSos() : null);
            values.put(VENDOR_COC, tObject.getVendorCoc() != null ? tObject.getVendorCoc() : null);
            values.put(VENDOR_EMAIL, tObject.getVendorEmail() != null ? tObject.getVendorEmail() : null);
            values.put(VENDOR_WEB_SITE, tObject.getVendorWebSite() != null ? tObject.getVendorWebSite() : null);
            values.put(VENDOR_PERSON, tObject.getVendorPerson() != null ? tObject.getVendorPerson() : null);
            values.put(VENDOR_PHONE, tObject.getVendorPhone() != null ? tObject.getVendorPhone() : null);
            values.put(VENDOR_MOBILE, tObject.getVendorMobile() != null ? tObject.getVendorMobile() : null);
            values.put(VENDOR_DUE_DAYS, tObject.getVendorDueDays() != null ? tObject.getVendorDueDays() : null);
            values.put(VENDOR_D_PER, tObject.getVendorDPer() != null ? tObject.getVendorDPer() : null);
            values.put(VENDOR_MARG, tObject.getVendorMarg() != null ? tObject.getVendorMarg() : null);
            values.put(VENDOR_VATTIN, tObject.getVendorVattin() != null ? tObject.getVendorVattin() : null);
            values.put(VENDOR_CSTTIN, tObject.getVendorCsttin() != null ? tObject.getVendorCsttin() : null);
            values.put(VENDOR_OTHER_ONE, tObject.getVendorOtherOne() != null ? tObject.getVendorOtherOne() : null);
            values.put(VENDOR_OTHER_TWO, tObject.getVendorOtherTwo() != null ? tObject.getVendorOtherTwo() : null);
            values.put(VENDOR_OTHER_STATE, tObject.getVendorOtherState() != null ? tObject.getVendorOtherState() : null);
            values.put(VENDOR_EXT, tObject.getVendorExt() != null ? tObject.getVendorExt() : null);
            values.put(VENDOR_EXT, tObject.getVendorExt() != null ? tObject.getVendorExt() : null);
            values.put(CUST_CODE, tObject.getVendorCustCode() != null ? tObject.getVendorCustCode() : null);

            return values;
        }

        @Override
        public void delete(Long primaryKey) throws DAOException
        {
        }
    }
