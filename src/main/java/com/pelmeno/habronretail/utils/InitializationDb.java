/*
 * Sets up the app's two databases for the customer whose id is stored under the
 * "customerSharePref" preference. initiateDB fills one list of DbModel instances for the main
 * database and a second list for the transaction database. It derives a file name for each from
 * the customer id and saves both names in SharedPreference. It then builds a DbConfiguration per
 * list and hands each to its helper, DbHelper or TransactionDbHelper. Nothing is configured until
 * a customer id has been stored, so callers must save that id before calling initiateDB.
 */
package com.pelmeno.habronretail.utils;

import android.text.TextUtils;

import com.pelmeno.habronretail.db.models.AccountDbModel;
import com.pelmeno.habronretail.db.models.BillImageDBModel;
import com.pelmeno.habronretail.db.models.BrandDbModel;
import com.pelmeno.habronretail.db.models.ColorDBModel;
import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.db.models.ComplaintRecordingModel;
import com.pelmeno.habronretail.db.models.DeleteExpensesModule;
import com.pelmeno.habronretail.db.models.DeleteProductsModel;
import com.pelmeno.habronretail.db.models.DetItemsDbModel;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.HRBNBillDetailsDBModel;
import com.pelmeno.habronretail.db.models.MajorGroupDbModel;
import com.pelmeno.habronretail.db.models.MajorItemDbModel;
import com.pelmeno.habronretail.db.models.MajorStyleDbModel;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.db.models.MstAccGroupDbModel;
import com.pelmeno.habronretail.db.models.MstSizeDBModel;
import com.pelmeno.habronretail.db.models.MyShopModel;
import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;
import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;
import com.pelmeno.habronretail.db.models.PurchaseItemDetailsDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDetailsDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
import com.pelmeno.habronretail.db.models.ReceiptDbModel;
import com.pelmeno.habronretail.db.models.SaleBillPurachasseReturnItemModel;
import com.pelmeno.habronretail.db.models.SubAccountDbModel;
import com.pelmeno.habronretail.db.models.SubGroupDbModel;
import com.pelmeno.habronretail.db.models.SupplierProductModel;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.db.models.TypeDbModel;
import com.pelmeno.habronretail.db.models.VatrtDbModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.db.models.WishListSupplierDbModel;
import com.pelmeno.habronretail.db.transactionmodels.Attendance_DataDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.BrnDataDbModel;
import com.pelmeno.habronretail.db.transactionmodels.CategoryDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.Emp_InfoDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.FirmDataDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MaAlterationDbModel;
import com.pelmeno.habronretail.db.transactionmodels.MaProdDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MajorGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstAccGrpDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstBrandDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstGoDownDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstItemDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstKarigarDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstMembershipDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSchemeDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstShopDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSizeDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSlabMasterDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSlmnDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstStyleDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSubAccDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSubGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstTypeDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstVatrtDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstVenDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.SizeAndQtyOfSizeGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.SizeGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.TktDBModel;
import com.pelmeno.habronretail.db.transactionmodels.TrbIlDtDbModel;
import com.pelmeno.habronretail.db.transactionmodels.TriNvDtDbModel;
import com.pelmeno.habronretail.db.transactionmodels.TrvChrDbModel;
import com.pelmeno.habronretail.db.transactionmodels.TrvkarigarDbModel;
import com.pelmeno.habronretail.utils.db.DbConfiguration;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.DbModel;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the static initiateDB entry point and no state of its own; the values it shares with
 * other code live in SharedPreference.
 */
public class InitializationDb {
    /**
     * Calling it again rewrites both stored names and passes fresh configurations to the helpers;
     * what a repeat call does depends on the helpers' getInstance.
     */
    public static void initiateDB() {
        // Reads the customer id with a null default, so a missing key and a stored empty string
        // lead to the same branch below.
        String str = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).
                getString("customerSharePref", null);
        // TextUtils.isEmpty is true for null and for "", so with no customer id the method returns
        // without touching preferences or helpers.
        if (!TextUtils.isEmpty(str)) {
            // Models for the main database, whose file name is stored under HAB_PREF; each entry
            // is a fresh instance, and this list order is the order handed to the configuration.
            List<DbModel> model = new ArrayList<DbModel>();
            model.add(new BrandDbModel());
            model.add(new PurchaseOrderDbModel());
            model.add(new MajorGroupDbModel());
            model.add(new MajorItemDbModel());
            model.add(new MajorStyleDbModel());
            model.add(new SubGroupDbModel());
            model.add(new TypeDbModel());
            model.add(new PurchaseOrderDetailsDbModel());
            model.add(new GroupSizeDbModel());
            model.add(new VendorModel());
            model.add(new DeleteProductsModel());
            model.add(new AccountDbModel());
            model.add(new SubAccountDbModel());
            model.add(new ExpensesDbModel());
            model.add(new TourDbModel());
            model.add(new DeleteExpensesModule());
            model.add(new ColorDBModel());
            model.add(new MstSizeDBModel());
            model.add(new HRBNBillDetailsDBModel());
            model.add(new PurchaseItemDetailsDbModel());
            model.add(new BillImageDBModel());
            model.add(new PurchaseItemDBModel());
            model.add(new VatrtDbModel());
            model.add(new PurachasseReturnItemModel());
            model.add(new SaleBillPurachasseReturnItemModel());
            model.add(new PaymentDbModel());
            model.add(new WishListDbModel());
            model.add(new WishListSupplierDbModel());
            model.add(new MenuListDbModel());
            model.add(new ReceiptDbModel());
            model.add(new MstAccGroupDbModel());
            model.add(new MyShopModel());
            model.add(new SupplierProductModel());
            model.add(new ComplaintDbModel());
            model.add(new ComplaintRecordingModel());
            // Models for the transaction database, kept apart from the list above because they go
            // to TransactionDbHelper under the TRAN_PREF file name.
            List<DbModel> dbModelList = new ArrayList<DbModel>();
            dbModelList.add(new TrvChrDbModel());
            dbModelList.add(new TrbIlDtDbModel());
            dbModelList.add(new TriNvDtDbModel());
            dbModelList.add(new BrnDataDbModel());
            dbModelList.add(new DetItemsDbModel());
            dbModelList.add(new MstBrandDbTranModel());
            dbModelList.add(new SizeGroupDbTranModel());
            dbModelList.add(new MstItemDbTranModel());
            dbModelList.add(new MajorGroupDbTranModel());
            dbModelList.add(new MstSubGroupDbTranModel());
            dbModelList.add(new MstStyleDbTranModel());
            dbModelList.add(new MstSubAccDbTranModel());
            dbModelList.add(new MstTypeDbTranModel());
            dbModelList.add(new MstVenDbTranModel());
            dbModelList.add(new MstSizeDbTranModel());
            dbModelList.add(new MstMembershipDbTranModel());
            dbModelList.add(new MaProdDbTranModel());
            dbModelList.add(new MstAccDbTranModel());
            dbModelList.add(new MstAccGrpDbTranModel());
            dbModelList.add(new MstGoDownDbTranModel());
            dbModelList.add(new MstKarigarDbTranModel());
            dbModelList.add(new MstSchemeDbTranModel());
            dbModelList.add(new MstShopDbTranModel());
            dbModelList.add(new MstSlabMasterDbTranModel());
            dbModelList.add(new MstSlmnDbTranModel());
            dbModelList.add(new MstVatrtDbTranModel());
            dbModelList.add(new TktDBModel());
            dbModelList.add(new FirmDataDbTranModel());
            dbModelList.add(new TrvkarigarDbModel());
            dbModelList.add(new MaAlterationDbModel());
            dbModelList.add(new CategoryDbTranModel());
            dbModelList.add(new Attendance_DataDbTranModel());
            dbModelList.add(new Emp_InfoDbTranModel());
            dbModelList.add(new PurchaseOrderFormDetailsDBModel());
            dbModelList.add(new SizeAndQtyOfSizeGroupDbTranModel());

            // One builder serves both configurations: its name and model list are set again before
            // the second build.
            DbConfiguration.Builder builder = new DbConfiguration.Builder();

            // Stores the main database file name as "HabRet_" + id + "_DB.db"; for a customer id
            // of A12 the value becomes HabRet_A12_DB.db. The id is read again from the preference
            // rather than taken from str, and both give the same value.
            SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext())
                    .putString(ConstantString.HAB_PREF, "HabRet_"
                            + SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext())
                            .getString("customerSharePref", null) + "_DB.db");
            // Same pattern for the transaction database: id A12 gives TranRet_A12_DB.db, so each
            // customer id maps to its own pair of files.
            SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext())
                    .putString(ConstantString.TRAN_PREF, "TranRet_"
                            + SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext())
                            .getString("customerSharePref", null) + "_DB.db");
            // Takes the database name back from HAB_PREF rather than rebuilding it, so the name
            // given to the builder is the one just saved.
            builder.setDatabaseName(SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.HAB_PREF, null));
            builder.setModels(model);
            // Built before the builder is reset below, while it still carries the HAB_PREF name
            // and the main model list.
            DbConfiguration config = builder.build();
            // The helper's return value is discarded; the call is made only to hand the helper
            // this configuration together with the application context.
            DbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext(), config);

            // Repoints the builder at the transaction database file stored under TRAN_PREF.
            builder.setDatabaseName(SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.TRAN_PREF, null));
            builder.setModels(dbModelList);
            DbConfiguration configDB = builder.build();
            // Hands the transaction configuration to TransactionDbHelper the same way; its
            // returned instance is also discarded.
            TransactionDbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext(), configDB);
        }
    }
}
