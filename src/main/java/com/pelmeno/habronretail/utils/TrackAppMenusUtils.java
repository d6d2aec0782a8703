package com.pelmeno.habronretail.utils;

import java.util.HashMap;

/**
 * Names the menu a screen belongs to, for TrackAppMenuService. Screens pass their class's simple
 * name in the TRACK_APP_MENU extra; the menu name stored on the server is the report title the
 * menus show for that screen.
 */
public class TrackAppMenusUtils {

    private static final HashMap<String, String> TRACKER_MENU_NAMES = new HashMap<>();

    static {
        TRACKER_MENU_NAMES.put("AccountLedgerReportActivity", ConstantString.ACCOUNT_LEDGER_REPORT);
        TRACKER_MENU_NAMES.put("AccountLedgerReportOfflineActivity", ConstantString.ACCOUNT_LEDGER_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("CashFlowChartAcyivity", ConstantString.CASH_FLOW_CHART);
        TRACKER_MENU_NAMES.put("DayBookOfflineReportActivity", ConstantString.DAY_BOOK_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("ExportStockToOtherBranchOfflineReportActivity", ConstantString.EXPORT_STOCK_TO_OTHER_BRANCH_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("FirmWiseSaleOfflineReportActivity", ConstantString.FIRM_WISE_SALE_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("IssueToTailorOfflineReportActivity", ConstantString.ISSUE_TO_TAILOR_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("OperatorWiseDayBookActivity", ConstantString.OPERATOR_WISE_DAY_BOOK_REPORT);
        TRACKER_MENU_NAMES.put("PurchaseRegisterOfflineReportActivity", ConstantString.PURCHASE_REGISTER_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("PurchaseRegisterReportActivity", ConstantString.PURCHASE_REGISTER_REPORT);
        TRACKER_MENU_NAMES.put("PurchaseVatReportActivity", "Purchase Vat Report");
        TRACKER_MENU_NAMES.put("RealAssetFlowReportActivity", ConstantString.REAL_ASSET_FLOW);
        TRACKER_MENU_NAMES.put("ReceivedFromTailorOfflineReportActivity", "Offline Received From Tailor Report");
        TRACKER_MENU_NAMES.put("SaleOfflineReportActivity", ConstantString.SALES_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("SalesmanCommissionOfflineReportActivity", ConstantString.SALES_MAN_COMMISSION_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("SalesmanCommissionReportActivity", ConstantString.SALES_MAN_COMMISSION_REPORT);
        TRACKER_MENU_NAMES.put("ShowOrderReportActivity", "Order Report");
        TRACKER_MENU_NAMES.put("TodaysAttendanceOfflineReportActivity", ConstantString.TODAYS_ATTENDANCE_REPORT_OFFLINE);
        TRACKER_MENU_NAMES.put("VendorWiseBillWiseSalesAndStockOfflineActivity", ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE);
        // main menu screens keep their menu item names
        TRACKER_MENU_NAMES.put("ChangeInfActivity", "Change Inf");
        TRACKER_MENU_NAMES.put("MyShopProductListDisplayActivity", "My Shop");
        TRACKER_MENU_NAMES.put("UpdateBarcodeRatesActivity", "Update Barcode Rates");
    }

    private TrackAppMenusUtils() {
    }

    /**
     * Returns the menu name for a screen's simple class name, or null for a screen that is not
     * tracked (and for a null name), so the service stores nothing for it.
     */
    public static String getTrackerMenuName(String pageIdentifier) {
        if (pageIdentifier == null) {
            return null;
        }
        return TRACKER_MENU_NAMES.get(pageIdentifier);
    }
}
