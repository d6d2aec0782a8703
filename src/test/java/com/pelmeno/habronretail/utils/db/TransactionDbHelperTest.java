package com.pelmeno.habronretail.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionDbHelperTest {

    @After
    public void tearDown() {
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).closeHelper();
    }

    private MstAccDbTranModel account(String code, String name) {
        MstAccDbTranModel model = new MstAccDbTranModel();
        model.setAccountAmCode(code);
        model.setAccountAmName(name);
        return model;
    }

    @Test
    public void downloadedRowsAreUpsertedByTheirCodeAndReadThroughTheDao() throws DAOException {
        Context context = RuntimeEnvironment.getApplication();
        List<DbModel> models = new ArrayList<>();
        models.add(new MstAccDbTranModel());
        DbConfiguration config = new DbConfiguration.Builder().setDatabaseName("TranRet_test_DB.db").setModels(models).build();
        TransactionDbHelper helper = TransactionDbHelper.getInstance(context, config);

        helper.createOrUpdateMstAccBulkInsert(Arrays.asList(account("12", "Cash"), account("3", "Bank")), MstAcc.MST_ACCOUNT_AM_CODE);
        helper.createOrUpdateMstAccBulkInsert(Arrays.asList(account("12", "Cash in hand")), MstAcc.MST_ACCOUNT_AM_CODE);

        MstAcc mstAcc = new MstAcc(context, TransactionDbHelper.getInstance(context).getSQLiteDatabase());
        assertEquals(2, mstAcc.selectAll().size());
        assertTrue(mstAcc.isNotEmptyByField(MstAcc.MST_ACCOUNT_AM_CODE));
        assertEquals(12, mstAcc.selectMaxField(MstAcc.MST_ACCOUNT_AM_CODE, MstAcc.TABLE_NAME));
        assertTrue(mstAcc.isExistField(MstAcc.MST_ACCOUNT_AM_NAME, "Cash in hand"));
    }

    @Test(expected = DAOException.class)
    public void aBulkInsertIntoAMissingTableGivesADAOException() throws DAOException {
        Context context = RuntimeEnvironment.getApplication();
        DbConfiguration config = new DbConfiguration.Builder().setDatabaseName("TranRet_empty_DB.db").setModels(new ArrayList<DbModel>()).build();
        // no MstAcc table in this database
        TransactionDbHelper.getInstance(context, config).createOrUpdateMstAccBulkInsert(Arrays.asList(account("1", "Cash")), MstAcc.MST_ACCOUNT_AM_CODE);
    }
}
