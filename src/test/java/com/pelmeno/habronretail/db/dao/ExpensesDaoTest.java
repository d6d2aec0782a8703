package com.pelmeno.habronretail.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpensesDaoTest {

    private SQLiteDatabase db;
    private Expenses expenses;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = SQLiteDatabase.create(null);
        db.execSQL(Expenses.CREATE_TABLE);
        expenses = new Expenses(context, db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private ExpensesDbModel expense(String tourId, String amount) {
        ExpensesDbModel model = new ExpensesDbModel();
        model.setTourId(tourId);
        model.setAmount(amount);
        model.setPaidTo("O'Neil");
        model.setStatus("1");
        return model;
    }

    @Test
    public void rowsWrittenAreReadBackAndUpdatedByTheirId() throws DAOException {
        assertFalse(expenses.isNotEmpty());
        expenses.create(expense("7", "250.00"));
        expenses.create(expense("8", "10"));

        List<ExpensesDbModel> tour7 = expenses.findAllByField(Expenses.TOUR_ID, "7", null);
        assertEquals(1, tour7.size());
        assertEquals("O'Neil", tour7.get(0).getPaidTo());
        assertTrue(expenses.isExistField(Expenses.PAID_TO, "O'Neil"));

        // the sync service marks a sent row by rewriting it with status 2
        ExpensesDbModel sent = tour7.get(0);
        sent.setStatus("2");
        expenses.update(sent);
        assertEquals("2", expenses.findAllByField(Expenses.TOUR_ID, "7", null).get(0).getStatus());
        assertEquals("1", expenses.findAllByField(Expenses.TOUR_ID, "8", null).get(0).getStatus());

        expenses.delete(sent.getId());
        assertEquals(1, expenses.selectAllWhereCondition(" where " + Expenses.STATUS + " = 1").size());
        assertEquals(0, expenses.findAllByField(Expenses.TOUR_ID, "7", null).size());
    }

    @Test
    public void createOrUpdateUpdatesAKnownRowAndInsertsANewOne() throws DAOException {
        expenses.create(expense("7", "1"));
        ExpensesDbModel stored = expenses.selectAll().get(0);
        stored.setNarration("changed");
        ExpensesDbModel fresh = expense("9", "3");
        expenses.createOrUpdate(java.util.Arrays.asList(stored, fresh));

        assertEquals(2, expenses.selectAll().size());
        assertEquals("changed", expenses.findAllByField(Expenses.TOUR_ID, "7", null).get(0).getNarration());
        assertEquals(9, expenses.selectMaxField(Expenses.TOUR_ID, Expenses.TABLE_NAME));
    }

    @Test(expected = DAOException.class)
    public void aFailingQueryGivesTheCallerADAOException() throws DAOException {
        expenses.findAllByField("no_such_column", "1", null);
    }
}
