/*
 * Wipes the app's locally stored data in one call: shared preferences, the rows behind every DAO
 * held here, and then whatever MethodSingleton.clearApplicationData removes. The constructor
 * builds one DAO per table up front. Each DAO is bound to the SQLiteDatabase returned by one of
 * three helper singletons: DbHelper for most tables, UserInfoDbHelper for UserInfo, AllowedDbs and
 * DbDataDownloadDate, and TransactionDbHelper for DetItems and the transactiondao tables.
 * deleteAllTable then walks those DAOs in a fixed order inside a single try block, so a
 * DAOException from any of them stops every step after it.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;

import com.pelmeno.habronretail.db.dao.Account;
import com.pelmeno.habronretail.db.dao.AllowedDbs;
import com.pelmeno.habronretail.db.dao.BillImage;
import com.pelmeno.habronretail.db.dao.Brand;
import com.pelmeno.habronretail.db.dao.Colors;
import com.pelmeno.habronretail.db.dao.DbDataDownloadDate;
import com.pelmeno.habronretail.db.dao.DeleteExpenses;
import com.pelmeno.habronretail.db.dao.DeleteProducts;
import com.pelmeno.habronretail.db.dao.DetItems;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.HRBNBillDetails;
import com.pelmeno.habronretail.db.dao.HRBNPurchaseReturn;
import com.pelmeno.habronretail.db.dao.MajorGroup;
import com.pelmeno.habronretail.db.dao.MajorItem;
import com.pelmeno.habronretail.db.dao.MajorStyle;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.dao.MstAccGroup;
import com.pelmeno.habronretail.db.dao.MstSize;
import com.pelmeno.habronretail.db.dao.Payment;
import com.pelmeno.habronretail.db.dao.PurchaseItemDetails;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.dao.Receipt;
import com.pelmeno.habronretail.db.dao.SalebillCardBarcode;
import com.pelmeno.habronretail.db.dao.SubAccount;
import com.pelmeno.habronretail.db.dao.SubGroup;
import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.db.dao.Type;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.Vatrt;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.db.transactiondao.BrnData;
import com.pelmeno.habronretail.db.transactiondao.MStvend;
import com.pelmeno.habronretail.db.transactiondao.MaProd;
import com.pelmeno.habronretail.db.transactiondao.MajorGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactiondao.MstAccGrp;
import com.pelmeno.habronretail.db.transactiondao.MstBrandTran;
import com.pelmeno.habronretail.db.transactiondao.MstGodown;
import com.pelmeno.habronretail.db.transactiondao.MstItemTran;
import com.pelmeno.habronretail.db.transactiondao.MstKarigar;
import com.pelmeno.habronretail.db.transactiondao.MstMembership;
import com.pelmeno.habronretail.db.transactiondao.MstScheme;
import com.pelmeno.habronretail.db.transactiondao.MstShop;
import com.pelmeno.habronretail.db.transactiondao.MstSizeGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstSizeTran;
import com.pelmeno.habronretail.db.transactiondao.MstSlabMaster;
import com.pelmeno.habronretail.db.transactiondao.MstStyle;
import com.pelmeno.habronretail.db.transactiondao.MstSubAcc;
import com.pelmeno.habronretail.db.transactiondao.MstSubGroup;
import com.pelmeno.habronretail.db.transactiondao.MstType;
import com.pelmeno.habronretail.db.transactiondao.MstVatrt;
import com.pelmeno.habronretail.db.transactiondao.TrbILDt;
import com.pelmeno.habronretail.db.transactiondao.TriNvDt;
import com.pelmeno.habronretail.db.transactiondao.TrvChr;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

/**
 * Nothing here is static; the DAO fields are filled in the constructor and afterwards only read by
 * deleteAllTable, so a caller constructs an instance with a Context and then calls deleteAllTable,
 * possibly more than once on the same instance.
 */
public class DeleteTableDataUtils {
    /**
     * Passed unchanged to every DAO constructor, to each helper's getInstance and to
     * SharedPreference.getInstance, so every database and preference lookup in this class works
     * from the same Context.
     */
    private Context mContext;
    /**
     * DAOs from the db.dao package; most are bound to DbHelper's database, but userInfo,
     * allowedDbs and dbDataDownloadDate use UserInfoDbHelper's and detItems uses
     * TransactionDbHelper's, as set in the constructor.
     */
    MajorItem majorItem;
    Brand brand;
    Type type;
    MajorStyle majorStyle;
    MajorGroup majorGroup;
    SubGroup subGroup;
    GroupSize groupSize;
    Vendor vendor;
    Account account;
    SubAccount subAccount;
    MstSize mstSize;
    Vatrt vatrt;
    MenuList menuList;
    UserInfo userInfo;
    MstAccGroup mstAccGroup;
    AllowedDbs allowedDbs;
    BillImage billImage;
    Colors colors;
    DeleteExpenses deleteExpenses;
    DeleteProducts deleteProducts;
    Expenses expenses;
    HRBNBillDetails hrbnBillDetails;
    HRBNPurchaseReturn hrbnPurchaseReturn;
    Payment payment;
    PurchaseItemDetails purchaseItemDetails;
    PurchaseOrder purchaseOrder;
    PurchaseOrderDetails purchaseOrderDetails;
    Receipt receipt;
    SalebillCardBarcode salebillCardBarcode;
    Tour tour;
    WishList wishList;
    DbDataDownloadDate dbDataDownloadDate;
    DetItems detItems;
    /**
     * From here on the DAOs come from the transactiondao package, and the constructor binds each
     * of them to TransactionDbHelper's database.
     */
    MStvend mStvend;
    MaProd maProd;
    MstMembership mstMembership;
    MstAcc mstAcc;
    MstAccGrp mstAccGrp;
    MstBrandTran mstBrandTran;
    MstGodown mstGodown;
    MstItemTran mstItemTran;
    MstKarigar mstKarigar;
    MajorGroupTran majorGroupTran;
    MstScheme mstScheme;
    MstShop mstShop;
    MstSizeTran mstSizeTran;
    MstSizeGroupTran mstSizeGroupTran;
    MstSlabMaster mstSlabMaster;
    MstSubAcc mstSubAcc;
    MstSubGroup mstSubGroup;
    MstType mstType;
    MstVatrt mstVatrt;
    MstStyle mstStyle;
    BrnData brnData;
    TrbILDt trbILDt;
    TriNvDt triNvDt;
    TrvChr trvChr;



    /**
     * Calls the matching helper's getInstance and getSQLiteDatabase again for every DAO instead of
     * holding one database reference per helper, so each DAO receives whatever database its helper
     * returns at the moment it is built; an exception from any helper or DAO constructor
     * propagates and no instance is produced.
     */
    public DeleteTableDataUtils(Context mContext) {
        this.mContext = mContext;
        majorItem = new MajorItem(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        brand = new Brand(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        type = new Type(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        majorStyle = new MajorStyle(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        majorGroup = new MajorGroup(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        subGroup = new SubGroup(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        groupSize = new GroupSize(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        vendor = new Vendor(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        account = new Account(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        subAccount = new SubAccount(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstSize = new MstSize(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        vatrt = new Vatrt(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        menuList = new MenuList(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        // UserInfo takes UserInfoDbHelper's database rather than DbHelper's, so its rows sit in a
        // different SQLite database from the DAOs on the neighbouring lines; allowedDbs and
        // dbDataDownloadDate are bound the same way.
        userInfo = new UserInfo(this.mContext, UserInfoDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstAccGroup = new MstAccGroup(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        allowedDbs = new AllowedDbs(this.mContext, UserInfoDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        billImage = new BillImage(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        colors = new Colors(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        deleteExpenses = new DeleteExpenses(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        deleteProducts = new DeleteProducts(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        expenses = new Expenses(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        hrbnBillDetails = new HRBNBillDetails(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        hrbnPurchaseReturn = new HRBNPurchaseReturn(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        payment = new Payment(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        purchaseItemDetails = new PurchaseItemDetails(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        purchaseOrder = new PurchaseOrder(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        purchaseOrderDetails = new PurchaseOrderDetails(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        receipt = new Receipt(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        salebillCardBarcode = new SalebillCardBarcode(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        tour = new Tour(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        // The vendor field is assigned a second time with the same arguments, so this DAO replaces
        // the one built earlier in the constructor and is the one deleteAllTable calls.
        vendor = new Vendor(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        wishList = new WishList(this.mContext, DbHelper.getInstance(this.mContext).getSQLiteDatabase());
        dbDataDownloadDate = new DbDataDownloadDate(this.mContext, UserInfoDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        // DetItems is imported from the db.dao package like the main tables, yet it is handed
        // TransactionDbHelper's database, so which database it clears is decided by this line and
        // not by its package.
        detItems = new DetItems(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mStvend = new MStvend(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        maProd = new MaProd(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstMembership = new MstMembership(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstAcc = new MstAcc(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstAccGrp = new MstAccGrp(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstBrandTran = new MstBrandTran(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstGodown = new MstGodown(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstItemTran = new MstItemTran(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstKarigar = new MstKarigar(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        majorGroupTran = new MajorGroupTran(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstScheme = new MstScheme(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstShop = new MstShop(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstSizeTran = new MstSizeTran(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstSizeGroupTran = new MstSizeGroupTran(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstSlabMaster = new MstSlabMaster(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstSubAcc = new MstSubAcc(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstSubGroup = new MstSubGroup(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstType = new MstType(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstVatrt = new MstVatrt(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        mstStyle = new MstStyle(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        brnData = new BrnData(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        trbILDt = new TrbILDt(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        triNvDt = new TriNvDt(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
        trvChr = new TrvChr(this.mContext, TransactionDbHelper.getInstance(this.mContext).getSQLiteDatabase());
    }

    /**
     * Runs three stages in order: clear shared preferences, call deleteAll on every DAO field,
     * then clearApplicationData. Nothing here wraps the calls in a transaction, so a DAOException
     * part way through skips every later step while the preferences and the tables already
     * processed stay as those calls left them.
     */
    public void deleteAllTable(){
        try {
            // Runs before any table call, so the preferences are cleared even when a later
            // deleteAll throws and the rest of the wipe is skipped.
            SharedPreference.getInstance(mContext).clearPreference();
            // Tables from DbHelper's database go first, in the same order as the fields, with
            // detItems from the transaction database placed among them.
            majorItem.deleteAll();
            brand.deleteAll();
            type.deleteAll();
            majorStyle.deleteAll();
            majorGroup.deleteAll();
            subGroup.deleteAll();
            groupSize.deleteAll();
            vendor.deleteAll();
            account.deleteAll();
            subAccount.deleteAll();
            mstSize.deleteAll();
            vatrt.deleteAll();
            menuList.deleteAll();
            mstAccGroup.deleteAll();
            billImage.deleteAll();
            colors.deleteAll();
            deleteExpenses.deleteAll();
            deleteProducts.deleteAll();
            // Although it sits among DbHelper tables, this call reaches TransactionDbHelper's
            // database because of how detItems was built.
            detItems.deleteAll();
            expenses.deleteAll();
            hrbnBillDetails.deleteAll();
            hrbnPurchaseReturn.deleteAll();
            payment.deleteAll();
            purchaseItemDetails.deleteAll();
            purchaseOrder.deleteAll();
            purchaseOrderDetails.deleteAll();
            receipt.deleteAll();
            salebillCardBarcode.deleteAll();
            tour.deleteAll();
            wishList.deleteAll();
            // These three calls target UserInfoDbHelper's database; they run after all DbHelper
            // tables and before the transaction tables, so a failure in any earlier call leaves
            // them untouched.
            userInfo.deleteAll();
            allowedDbs.deleteAll();
            dbDataDownloadDate.deleteAll();
            // From here down to trvChr every call targets TransactionDbHelper's database, running
            // in an order that differs slightly from the field declarations; mstAcc is processed
            // before mstMembership here.
            mStvend.deleteAll();
            maProd.deleteAll();
            mstAcc.deleteAll();
            mstMembership.deleteAll();
            mstAccGrp.deleteAll();
            mstBrandTran.deleteAll();
            mstGodown.deleteAll();
            mstItemTran.deleteAll();
            mstKarigar.deleteAll();
            majorGroupTran.deleteAll();
            mstScheme.deleteAll();
            mstShop.deleteAll();
            mstSizeTran.deleteAll();
            mstSizeGroupTran.deleteAll();
            mstSlabMaster.deleteAll();
            mstSubAcc.deleteAll();
            mstSubGroup.deleteAll();
            mstType.deleteAll();
            mstVatrt.deleteAll();
            mstStyle.deleteAll();
            brnData.deleteAll();
            trbILDt.deleteAll();
            triNvDt.deleteAll();
            trvChr.deleteAll();
            // Reached only after every deleteAll above has returned without a DAOException; a
            // failure in any table skips this final step.
            MethodSingleton.getInstance().clearApplicationData();
        } catch (DAOException e) {
            // The trace is printed and the method then returns normally with no result, so the
            // outcome of a partial wipe shows only in the printed output.
            e.printStackTrace();
        }
    }
}
