/*
 * Holds nothing but public static final String fields, so the class keeps no state and runs no
 * logic. Each field is a compile-time constant that javac copies into every class that reads it,
 * so a changed value reaches only callers that are recompiled. The fields sit in blocks under
 * heading comments, and many blocks repeat the same text under different names; "DocType", for
 * example, appears in more than five blocks. Each field has its own literal, so editing one leaves
 * its same-valued siblings unchanged, and values that differ only in letter case are unequal under
 * String.equals.
 */
package com.pelmeno.habronretail.utils;

//This Class Specially Designed For All PermanentTables Column names
public class ConstantColumnNameSqlQuery {
    public static final String NAME = "name";
    /**
     * MOBILE is lower-case "mobile", while EXP_MOBILE and SALEREPORT_MOBILE are "Mobile"; a
     * case-sensitive comparison treats them as different text.
     */
    public static final String MOBILE = "mobile";
    public static final String CARD_NO = "cardno";
    public static final String BIOI_ID = "bioid";
    /**
     * ID holds "Id" with a lower-case d, so any hand-written text compared against it with equals
     * must use that exact casing.
     */
    public static final String ID = "Id";
    public static final String CASH = "Cash";
    public static final String MN = "MN";
    /**
     * CREDIT and DEBIT hold the same text as DAYBOOKCredit, DAYBOOKDebit, RAF_CREDIT, RAF_DEBIT,
     * CFC_CREDIT and CFC_DEBIT; changing one of these leaves the others as they were.
     */
    public static final String CREDIT = "Credit";
    public static final String DEBIT = "Debit";
    public static final String R = "R";
    public static final String CARD = "Card";
    public static final String E1 = "e1";
    public static final String R1 = "R1";

    //CUSTOMER Table
    public static final String CIN = "ClN";
    public static final String CAB = "cab";
    public static final String CLC = "CLC";

    /**
     * TRD_T holds "Trdt1", which differs from TRDT "TrDt" in the Kee fobs block both in case and
     * by the trailing digit.
     */
    public static final String TRD_T = "Trdt1";
    public static final String BILL_ADDLESS = "BillAddLess";
    public static final String NET_BILL_AMT = "NetBillAmt";
    public static final String BILL_DATE = "BillDate";
    public static final String STATUS = "Status";
    public static final String TOKEN_NO = "TokenNo";
    public static final String PURCHASE = "Purchase";
    public static final String PARTY = "Party";
    /**
     * SLMN_SHOT_NAME carries the same "SlmnShortName" text as SLMN_SHORT_NAME in the Sales Man
     * block, so both names resolve to one value.
     */
    public static final String SLMN_SHOT_NAME = "SlmnShortName";
    public static final String SLMN_GRP = "SlmnGrp";
    public static final String DAILY = "Daily";
    public static final String MONTHLY = "Monthly";
    public static final String MONTH = "Mon";
    public static final String YEARS = "Years";
    public static final String MOBILE_NO = "MobileNo";
    public static final String MEMBER_CODE = "MemberCode";
    public static final String U = "U";
    public static final String P = "P";
    public static final String DI = "DI";
    public static final String IA = "IA";
    public static final String AM_CODE = "AmCode";
    public static final String CA = "ComputerAuthorisedStatus";
    public static final String MARGIN = "Marg";
    public static final String DIS = "dis";
    /**
     * D_PER "DPer" and DPUR "Dper" differ only in the case of the p; String.equals keeps them
     * apart, while equalsIgnoreCase would treat them as one.
     */
    public static final String D_PER = "DPer";
    public static final String DPUR = "Dper";
    public static final String IT = "it";
    public static final String VCD="Vcd";
    public static final String PRINTED = "Printed";
    /**
     * UUID holds "Uuid" and BT_UUID holds "UUID"; they are not equal under String.equals.
     */
    public static final String UUID = "Uuid";
    //SQL MASTERS
    public static final String MajorGroup = "MajorGroup";
    /**
     * ItemName, ItemSize and Brand have upper-case twins further down (ITEM_NAME, ITEM_SIZE, BRAND
     * and their PROFIT_REPORT_ counterparts) that hold exactly the same text.
     */
    public static final String ItemName = "ItemName";
    public static final String SaleRatio = "SaleRatio";
    public static final String PurRatio = "PurRatio";
    public static final String ItemSize = "ItemSize";
    public static final String Brand = "Brand";

    //CUSTOMER Table ENDs

    // HARBON APP
    //MOBILE
    public static final String REF_NO = "refno";
    public static final String DEVICE_MOBILE_NO = "DeviceMobileNo";
    public static final String IMEI_NO = "imeino";
    public static final String DEVICE_EXP = "DeviceExpiry";
    //MEMBER AND CUSTOMER NAME
    public static final String MEMBER_NAME = "MemberName";
    public static final String MEMBER_MOBILE = "MemberMobile";
    public static final String CUSTOMER_NAME = "CustomerName";
    public static final String C_NAME = "CName";
    public static final String MA_NAME = "maName";
    public static final String VM_NAME = "VmName";
    public static final String EMPLOYEE_NAME = "EmployeeName";
    public static final String DATE_TIME = "DateTime";
    //CATEGORY
    public static final String CATEGORY = "CateGory";
    public static final String MAJOR_GROUP = "MajorGroup";
    public static final String SUB_GROUP = "SubGroup";
    // MEMBER TABEL COL
    public static final String DAYBOOKENTRYNO = "EntryNo";
    public static final String DAYBOOKENTRYTYPE = "EntryType";
    /**
     * ENTRY_DATE is "Entrydate" with a lower-case d, whereas PRR_ENTRY_DATE and TBR_ENTRY_DATE are
     * "EntryDate", so the two spellings never compare equal.
     */
    public static final String ENTRY_DATE = "Entrydate";
    public static final String MEMBER_TOTALQUANTITY = "TotalQuantity";
    public static final String MEMBER_TOTALAMOUNT = "TotalAmount";
    /**
     * These two repeat the text of NON_BAR_CODE_QTY and NON_BAR_CODE_AMT two lines below; each
     * pair holds one value under two names.
     */
    public static final String MEMBER_NON_BARCODE_QUANTITY = "NonBarcodeQuantity";
    public static final String MEMBER_NON_BARCODE_AMOUNT = "NonBarcodeAmount";
    public static final String NON_BAR_CODE_QTY = "NonBarcodeQuantity";
    public static final String NON_BAR_CODE_AMT = "NonBarcodeAmount";
    /**
     * EXTR_COMMISSION "ExtrCommission" and EXTRA_COMMISSION "ExtraCommission" are distinct strings
     * one letter apart, so choosing the wrong one of the pair yields a different name.
     */
    public static final String EXTR_COMMISSION = "ExtrCommission";
    public static final String EXTRA_COMMISSION = "ExtraCommission";
    public static final String TOTAL_COMMISSION = "TotalCommission";
    public static final String MEMBER_ADDRESS = "Address";

    // DAYBOOK TABLE COL
    public static final String BARCODE_NUMBER = "BarcodeNumber";
    /**
     * AMT "Amt" and DAYBOOKAMT "amt" differ only in case; EXP_AMT, ISS_AMT and RFT_AMT share AMT's
     * exact text.
     */
    public static final String AMT = "Amt";
    public static final String BALANCE = "Balance";
    public static final String DAYBOOKAMT = "amt";
    public static final String DAYBOOKDebit = "Debit";
    public static final String DAYBOOKCredit = "Credit";
    /**
     * DAYBOOKSUBNAME is "Subname", while SUB_NAME and TBR_SUB_NAME are "SubName"; the lower-case n
     * makes them unequal.
     */
    public static final String DAYBOOKSUBNAME = "Subname";
    public static final String DAYBOOKAMNAME = "AmName";
    //Temp master
    public static final String TEMPNM = "Tempnm";

    // Serial TABLE COL
    public static final String SERIAL = "Serial";

    //SERIES TABLE COL
    public static final String SRNO = "Srno";

    // Sales Man
    public static final String SLMN = "Slmn";
    public static final String SLMN_SHORT_NAME = "SlmnShortName";
    public static final String SALES_MAN_CODE = "SlmnCode";
    public static final String SALES_MAN_NAME = "SlmnName";
    // Purchase Date
    public static final String PURCHASE_DATE = "PurDate";
    // Style Table
    public static final String STYLE = "Style";

    //SETTINGS
    public static final String OPENING = "Opening";
    public static final String CLOSING = "Closing";
    /**
     * NARRATION holds the same "Narration" as BT_NARRATION.
     */
    public static final String NARRATION = "Narration";
    public static final String INWARD = "InWard";
    public static final String OUTWARD = "OutWard";
    public static final String COMMISSION = "Commission";


    //SUBCODE
    public static final String SUB_CODE = "SubCode";
    public static final String SUB_NAME = "SubName";
    public static final String SUB_DETAIL = "SubDetail";
    //CUSTOMER
    public static final String COM_PER = "ComPer";
    public static final String AGE = "Age";
    //EXP
    public static final String EXP_DOCTYPE = "DocType";
    public static final String EXP_DOCSR = "DocSr";
    public static final String EXP_DOCNO = "DocNo";
    public static final String EXP_BARCODE = "Barcode";
    public static final String EXP_AMT = "Amt";
    public static final String EXP_QTY = "Qty";
    public static final String EXP_EXTRA_BILLED = "ExpExtraBilled";
    public static final String EXP_EXPORT_DATE = "ExportDate";
    public static final String EXP_EXPORT_TO = "ExportTo";

    /**
     * EXP_MOBILE matches SALEREPORT_MOBILE exactly but differs in case from MOBILE "mobile".
     */
    public static final String EXP_MOBILE = "Mobile";

    public static final String ED = "ED";
    /**
     * DESCR holds the same "Descr" text as CFC_DESCR.
     */
    public static final String DESCR = "Descr";
    //ISSUE AND RECEIVE
    public static final String ISS_DOCTYPE = "DocType";
    public static final String ISS_DOCSR = "DocSr";
    public static final String ISS_DOCNO = "DocNo";
    /**
     * ISS_ISSUEDATE matches ITK_ISSUEDATE; the return block uses RFT_RECEIVE_DATE "ReceiveDate"
     * instead, and apart from that date field the two blocks hold identical values.
     */
    public static final String ISS_ISSUEDATE = "IssueDate";

    public static final String ISS_INAME = "IName";
    public static final String ISS_QTY = "Qty";
    public static final String ISS_BARCODE = "Barcode";
    public static final String ISS_AMT = "Amt";
    /**
     * ISS_REC and ISS_RET ("Rec", "Ret") differ in case from REC and RET ("rec", "ret") in the Kee
     * fobs block.
     */
    public static final String ISS_REC = "Rec";
    public static final String ISS_RET = "Ret";
    /**
     * ISS_ADD1 to ISS_ADD3 are capitalised "Add1" to "Add3", unlike ADD_ONE to ADD_THREE, which
     * are lower-case "add1" to "add3".
     */
    public static final String ISS_ADD1 = "Add1";
    public static final String ISS_ADD2 = "Add2";
    public static final String ISS_ADD3 = "Add3";
    // PURCHASE REPORT COL
    public static final String PRR_TYPE = "Type";
    public static final String PRR_SERIAL = "Serial";
    public static final String PRR_PARTY_CD = "PartyCd";
    public static final String PRR_PARTY = "Party";
    public static final String PRR_BILL_DATE = "BillDate";
    /**
     * PRR_BILL_NO and BT_BILL_NO are "BillNo", while PROFIT_REPORT_BILLNO is "Billno"; a
     * case-sensitive match tells them apart.
     */
    public static final String PRR_BILL_NO = "BillNo";
    public static final String PRR_BILL_AMT = "BillAmt";
    public static final String PRR_QTY = "Qty";
    public static final String PRR_MAIN_ACCOUNT = "MainAccount";
    public static final String PRR_MODE = "Mode";
    public static final String PRR_ENTRY_DATE = "EntryDate";
    /**
     * PRR_SrNo matches SR_NO "SrNo" but not SRNO "Srno".
     */
    public static final String PRR_SrNo = "SrNo";

    //RETURN FROM KARIGAR
    public static final String RFT_DOCTYPE = "DocType";
    public static final String RFT_DOCSR = "DocSr";
    public static final String RFT_AMT = "Amt";
    public static final String RFT_BARCODE = "Barcode";
    public static final String RFT_INAME = "IName";
    public static final String RFT_QTY = "Qty";
    public static final String RFT_REC = "Rec";
    public static final String RFT_RECEIVE_DATE = "ReceiveDate";
    public static final String RFT_RET = "Ret";
    public static final String RFT_DOCNO = "DocNo";
    public static final String RFT_ADD1 = "Add1";
    public static final String RFT_ADD2 = "Add2";
    public static final String RFT_ADD3 = "Add3";

    //DENOMINATION
    public static final String TYPE = "Type";
    public static final String CHEQ_AMT = "CheqAmt";
    //CONTROLES
    public static final String INHOUSEAPP = "InHouseApp";
    public static final String CUSTOMERAPP = "CustomerApp";

    //TODAYSMAIN
    public static final String APP_TYPE = "AppType";

    public static final String BRAND_NAME = "BrandName";
    public static final String BARCODE_NO = "BarcodeNo";
    public static final String PUR_DATE = "PurDate";
    public static final String SALE_DATE = "SaleDate";
    /**
     * PUR_RATE "PurRate" is unrelated in text to PUR_RATE_STOCK_VALUE "PurchaseRateStockValue",
     * which spells Purchase out in full.
     */
    public static final String PUR_RATE = "PurRate";
    public static final String SALE_RATE = "SaleRate";
    public static final String ENTRY_TYPE = "EntryType";
    //Masters
    public static final String GROSS_SALE = "GrossSale";
    public static final String NET_SALES = "NetSales";
    public static final String SALE_VALUE = "SaleValue";
    public static final String SALES_QTY = "SalesQty";
    public static final String PURCHASE_CORST_OF_SOLD_ITEMS = "PurchaseCostOfSoldItems";
    public static final String SALE_RETURN_AMT = "SalesReturnAmt";

    public static final String PURCHASE_RETURN = "PurchaseReturn";
    public static final String PURCHASE_VALUE = "PurchaseValue";
    public static final String PURCHASE_RETURN_VALUE = "PurchaseReturnValue";
    /**
     * LANDING_COST_STOCK_VALUE holds the same text as RAF_LANDING_COST_STOCK_VALUE.
     */
    public static final String LANDING_COST_STOCK_VALUE = "LandingCostStockValue";
    public static final String LANDING_RATE = "LandingRate";
    //STOCK
    public static final String PUR_RATE_STOCK_VALUE = "PurchaseRateStockValue";
    public static final String SALE_RATE_STOCK_VALUE = "SaleRateStockValue";
    public static final String MRPRATE = "MrpRate";
    public static final String MRP_STOCK_VALUE = "MrpStockValue";
    /**
     * CLOSING_STOCK_VALUE "ClosingStockValue" and CLOSING_STOCK "ClosingStock" are distinct
     * values.
     */
    public static final String CLOSING_STOCK_VALUE = "ClosingStockValue";
    /**
     * M_GROUP_NAME "MGrpName" differs from PROFIT_REPORT_MGRP "MGrp", which lacks the Name suffix.
     */
    public static final String M_GROUP_NAME = "MGrpName";
    public static final String S_GROUP_NAME = "SGrpName";
    public static final String IS_COMPANY_ACTIVE = "IsCompanyActive";
    public static final String COMPANY_NAME = "CompanyName";
    public static final String COMPANY_MOBILE = "CompanyMasterMobileNo";
    /**
     * COMPANY_BARCODE matches PROFIT_REPORT_COMPANY_BARCODE exactly.
     */
    public static final String COMPANY_BARCODE = "CompanyBarcode";

    // Login
    public static final String FTP_USER_NAME = "fu";
    public static final String FTP_PASSWORD = "fpwd";

    /**
     * QTY "Qty" is shared by EXP_QTY, ISS_QTY, RFT_QTY, PRR_QTY and FRM_QUANTITY, but SALES_QTY
     * "SalesQty" and PROFIT_REPORT_SALEQTY "SaleQty" differ by one letter.
     */
    public static final String QTY = "Qty";

    public static final String DOC_TYPE = "DocType";
    public static final String DOC_SR = "DocSr";
    public static final String DOC_NO = "DocNo";
    public static final String SR_NO = "SrNo";
    public static final String ITEM_NAME = "ItemName";
    /**
     * I_NAME "IName" and ITEM_NAME "ItemName" are different values; ISS_INAME, RFT_INAME and
     * ITK_IName share I_NAME's text.
     */
    public static final String I_NAME = "IName";
    public static final String ITEM_SIZE = "ItemSize";
    /**
     * ITEM_SR_NO is all lower-case "itemsrno", unlike the mixed-case SR_NO.
     */
    public static final String ITEM_SR_NO = "itemsrno";
    public static final String BRAND = "Brand";
    public static final String ARTICLE_NO = "ArticleNo";
    public static final String ITEM_DISCOUNT = "ItemDiscount";
    public static final String COLOR = "Color";
    public static final String BAR_CODE = "Barcode";


    // PROFIT REPORT
    public static final String PROFIT_REPORT_BILLDATE = "BillDate";
    public static final String PROFIT_REPORT_BILLNO = "Billno";
    public static final String PROFIT_REPORT_BARCODE = "Barcode";
    public static final String PROFIT_REPORT_MRP = "Mrp";
    public static final String PROFIT_REPORT_SLMN = "Slmn";
    public static final String PROFIT_REPORT_INTREST = "intrest";
    public static final String PROFIT_REPORT_DISCOUNT = "Discount";
    /**
     * PROFIT_REPORT_EXTRACOMMISSION matches EXTRA_COMMISSION, not EXTR_COMMISSION.
     */
    public static final String PROFIT_REPORT_EXTRACOMMISSION = "ExtraCommission";
    public static final String PROFIT_REPORT_BRAND = "Brand";
    public static final String PROFIT_REPORT_COLOR = "Color";
    public static final String PROFIT_REPORT_ARTICLENO = "ArticleNo";
    public static final String PROFIT_REPORT_STYLENAME = "StyleName";
    public static final String PROFIT_REPORT_ITEMNAME = "ItemName";
    public static final String PROFIT_REPORT_COMPANY_BARCODE = "CompanyBarcode";
    public static final String PROFIT_REPORT_ITEMSIZE = "ItemSize";
    public static final String PROFIT_REPORT_SALESAMT = "SalesAmt";
    public static final String PROFIT_REPORT_SALEQTY = "SaleQty";
    public static final String PROFIT_REPORT_LANDINGCOST = "LandingCost";
    public static final String PROFIT_REPORT_PROFIT = "Profit";
    public static final String PROFIT_REPORT_DOCTYPE = "DocType";
    public static final String PROFIT_REPORT_DOCSR = "DocSr";
    public static final String PROFIT_REPORT_ITEMTYPE = "ItemType";
    public static final String PROFIT_REPORT_PURCHASER = "Purchaser";
    public static final String PROFIT_REPORT_SOLD_AFTER_DATS = "SoldAfterDays";
    public static final String PROFIT_REPORT_MGRP = "MGrp";

    //Bardoc Transaction
    public static final String BT_DOC_TYPE = "DocType";
    public static final String BT_DOC_NO = "DocNo";
    public static final String BT_DOC_SR = "DocSr";
    /**
     * BT_DOC_DATE "DocDate" differs from CFC_DATE, which is just "Date".
     */
    public static final String BT_DOC_DATE = "DocDate";
    public static final String BT_PARTY_CD = "PartyCd";
    public static final String BT_PARTY = "Party";
    public static final String BT_BILL_NO = "BillNo";
    public static final String BT_FREIGHT_AMOUNT = "FreightAmount";
    public static final String BT_NARRATION = "Narration";
    public static final String BT_UUID = "UUID";
    public static final String BT_ENTRY_DT = "EntryDt";
    /**
     * The BT_PDOC_ fields carry a leading P on each DocType, DocNo, DocSr and DocDate text, so
     * they never equal the plain BT_DOC_ values.
     */
    public static final String BT_PDOC_TYPE = "PDocType";
    public static final String BT_PDOC_NO = "PDocNo";
    public static final String BT_PDOC_SR = "PDocSr";
    public static final String BT_PDOC_DATE = "PDocDate";
    public static final String BT_BILTY_NO = "BiltyNo";
    public static final String BT_BILTY_DT = "BiltyDt";
    public static final String BT_TRANSPORT_NM = "TransportNm";
    public static final String BT_NO_OF_PARCEL = "NoOfParcel";
    public static final String BT_STATE = "State";
    public static final String BT_CITY = "City";
    public static final String BT_PRODUCT_DESCRIPTION = "ProductDescription";
    public static final String BT_PAYMENT_DESCRIPTION = "PaymentDescription";
    public static final String BT_OPEN_STATUS = "OpenStatus";
    public static final String BT_BILTY_UID = "BiltyUid";
    public static final String BT_PAID_NOTPAID = "PaidNotPaid";

    //saleReport
    public static final String SALEREPORT_MOBILE = "Mobile";

    //Kee fobs
    public static final String FBNO = "FBNO";
    public static final String GPS = "GPS";
    public static final String REC = "rec";
    public static final String RET = "ret";
    public static final String DELVDT = "delvdt";
    public static final String TBNO = "TBNO";
    public static final String FBNOSR = "FBNOSR";
    public static final String CSI = "csi";
    public static final String ADD_PER_ONE = "addper1";
    /**
     * ADD_ONE to ADD_NINE run "add1" to "add9" in lower case; only the first three have
     * capitalised counterparts in the ISS_ and RFT_ groups.
     */
    public static final String ADD_ONE = "add1";
    public static final String ADD_TWO = "add2";
    public static final String ADD_THREE = "add3";
    public static final String ADD_FOUR = "add4";
    public static final String ADD_FIVE = "add5";
    public static final String ADD_SIX = "add6";
    public static final String ADD_SEVEN = "add7";
    public static final String ADD_EIGHT = "add8";
    public static final String ADD_NINE = "add9";
    public static final String CSL = "csl";
    public static final String ITEM_ID = "itemId";
    /**
     * ITEM_SIZE_CD "itemSizeCd" and ITEM_SIZECD "ItemSizeCd" differ only in the first letter's
     * case.
     */
    public static final String ITEM_SIZE_CD = "itemSizeCd";
    /**
     * CA_ holds "ca", which shares no text with the value of the constant spelled without the
     * underscore.
     */
    public static final String CA_ = "ca";
    /**
     * TRDT "TrDt" is a separate value from TRD_T "Trdt1".
     */
    public static final String TRDT = "TrDt";
    public static final String SCH = "sch";
    public static final String GRP = "grp";
    public static final String APT = "apt";
    public static final String SUBACCD = "subaccd";
    public static final String ACCD = "accd";
    /**
     * STYLE_NAME starts lower-case, unlike PROFIT_REPORT_STYLENAME.
     */
    public static final String STYLE_NAME = "styleName";
    public static final String RD = "rd";
    public static final String IN_TIME = "in_time";
    public static final String GSTPER = "gstper";
    public static final String GSTRs = "gstRs";
    public static final String ALTER_ID = "alterId";
    public static final String ITEM_SIZECD = "ItemSizeCd";
    public static final String COMPANY_CODE = "CompanyCode";
    public static final String ADMIN = "Admin";

    public static final String TYPE_NAME ="TypeName";

    //TRIAL BALANCE TABLE
    public static final String TBWSB_AM_CODE = "AmCode";
    /**
     * TBWSB_ and TBWSB__ hold one and two underscore characters respectively; they are the only
     * values here with no letters and differ only in length.
     */
    public static final String TBWSB_ = "_";
    public static final String TBWSB__ = "__";
    public static final String TBWSB_EFFECT_GOTO = "EffectGoTo";
    public static final String TBWSB_SUB_CODE = "subCode";
    public static final String TBWSB_OPENING = "Opening";
    public static final String TBWSB_ACCOUNT_NAME = "AccountName";
    /**
     * TBWSB_DEBITS and TBWSB_CREDITS are the plural "Debits" and "Credits", so they do not equal
     * DEBIT or CREDIT.
     */
    public static final String TBWSB_DEBITS = "Debits";
    public static final String TBWSB_CREDITS = "Credits";
    /**
     * Despite its plural name, TBWSB_CLOSINGS holds singular "Closing", the same as CLOSING and
     * RAF_CLOSING.
     */
    public static final String TBWSB_CLOSINGS = "Closing";
    /**
     * ArticleNo matches ARTICLE_NO and PROFIT_REPORT_ARTICLENO exactly.
     */
    public static final String ArticleNo = "ArticleNo";
    // PRENDING ORDER REPORT
    public static final String ITK_IName = "IName";
    public static final String ITK_Amount = "Amount";
    public static final String ITK_Barcode = "Barcode";
    public static final String ITK_DocNo = "DocNo";
    public static final String ITK_DocSr = "DocSr";
    public static final String ITK_DocType = "DocType";
    public static final String ITK_IDOCSR = "IDocSr";
    public static final String ITK_IDOCTYPE = "IDocType";
    public static final String ITK_ISSUEDATE = "IssueDate";
    public static final String ITK_RDate = "RDate";
    public static final String ITK_RDocSr = "RDocSr";
    public static final String ITK_RDocType = "RDocType";
    public static final String ITK_AlterName = "AlterName";
    public static final String ITK_ExpDeliveryDt = "ExpDeliveryDt";
    public static final String ITK_IDOCNO = "IDocNo";
    public static final String ITK_ExpRecDtFrmKarigar = "ExpRecDtFrmKarigar";
    public static final String ITK_Rate = "Rate";

    //BarcodeTransfer
    public static final String COMPANY_EXP_DATE = "CompanyExpiryDate";
    public static final String CLOSING_STOCK = "ClosingStock";

    //RatailFollowUpCheckList
    public static final String RAF_OPENING = "Opening";
    public static final String RAF_CLOSING = "Closing";
    public static final String RAF_DEBIT = "Debit";
    public static final String RAF_CREDIT = "Credit";
    public static final String RAF_LANDING_COST_STOCK_VALUE = "LandingCostStockValue";
    /**
     * RAF_ACCOUNT_CODE "AccountCode" is a different value from AM_CODE, TBR_AM_CODE and
     * TBWSB_AM_CODE, which all hold "AmCode".
     */
    public static final String RAF_ACCOUNT_CODE = "AccountCode";
    public static final String RAF_ACCOUNT_NAME = "AccountName";
    public static final String RAF_PER_DAYFLOW = "PerDayFlow";
    public static final String RAF_INDAYS = "InDays";

    //TRIAL BALANCE REPORT
    public static final String TBR_SUB_NAME = "SubName";
    public static final String TBR_AM_CODE = "AmCode";
    /**
     * TBR_CREDIT_ACCOUNT and TBR_DEBIT_ACCOUNT lack the Name suffix carried by CFC_CREDIT_ACCOUNT
     * and CFC_DEBIT_ACCOUNT.
     */
    public static final String TBR_CREDIT_ACCOUNT = "CreditAccount";
    public static final String TBR_DEBIT_ACCOUNT = "DebitAccount";
    public static final String TBR_ENTRY_DATE = "EntryDate";
    public static final String TBR_DAYS = "Days";
    public static final String TBR_EXPENSES = "Expenses";
    public static final String TBR_NET_EFFECT = "NetEffect";
    public static final String TBR_DOC_TYPE = "DocType";
    public static final String TBR_DOC_SR = "DocSr";
    public static final String TBR_DOC_NO = "DocNo";
    public static final String TBR_CREDIT_OPENING = "CreditOpening";
    public static final String TBR_DEBIT_OPENING = "DebitOpening";
    public static final String TBR_DEBIT_CLOSING = "DebitClosing";
    public static final String TBR_CREDIT_CLOSING = "CreditClosing";
    public static final String TBR_ERROR_TYPE = "ErrorType";

    //party Master
    public static final String DESIGNATION = "Designation";
    public static final String PURCHASE_MANAGER = "PurchaseManager";

    // Form report
    public static final String FRM_BILLDATE = "BillDate";
    public static final String FRM_QUANTITY = "Qty";
    public static final String FRM_AMOUNT = "Amount";
    /**
     * FRM_TOTALQUANTITY "TotalQty" differs from MEMBER_TOTALQUANTITY "TotalQuantity", while
     * FRM_TOTALAMOUNT equals MEMBER_TOTALAMOUNT.
     */
    public static final String FRM_TOTALQUANTITY = "TotalQty";
    public static final String FRM_TOTALAMOUNT = "TotalAmount";

    // CFC
    public static final String CFC_DOCTYPE = "DocType";
    public static final String CFC_DATE = "Date";
    public static final String CFC_DOCSR = "DocSr";
    public static final String CFC_DOCNO = "DocNo";
    public static final String CFC_DESCR = "Descr";
    public static final String CFC_AMOUNT = "Amount";
    /**
     * CFC_DEBIT_ACCD and CFC_CREDIT_ACCD end in "Accd" with a capital prefix, whereas ACCD alone
     * is lower-case "accd".
     */
    public static final String CFC_DEBIT_ACCD = "DebitAccd";
    public static final String CFC_CREDIT_ACCD = "CreditAccd";
    public static final String CFC_DEBIT_ACCOUNT = "DebitAccountName";
    public static final String CFC_CREDIT_ACCOUNT = "CreditAccountName";
    public static final String CFC_CREDIT = "Credit";
    /**
     * CFC_ACCOUNT_NAME holds the same "AccountName" as TBWSB_ACCOUNT_NAME and RAF_ACCOUNT_NAME.
     */
    public static final String CFC_ACCOUNT_NAME = "AccountName";
    public static final String CFC_DEBIT = "Debit";
}
