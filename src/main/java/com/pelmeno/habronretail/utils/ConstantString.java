/*
 * Holds the app's shared keys, folder paths, request and result codes, report titles, SQL
 * fragments and connection settings as public static fields of one class with no methods, read
 * directly by name from elsewhere. The final fields are fixed values. The many non-final fields
 * are reassignable state shared across the whole process. CUSTOMER_CODE, DOC_TYPE,
 * MY_SHOP_MAIN_PIC_NAME, MY_PROFILE_FILE_NAME and MY_SHARE_FILE_NAME have no initializer, so they
 * stay null until some code assigns them. The int tone fields take their values from the generated
 * R class when this class is first initialised.
 */
package com.pelmeno.habronretail.utils;

import com.pelmeno.habronretail.R;

/**
 * A static final String or int with a literal initializer is a compile-time constant, so its value
 * is copied into every class that reads it, and changing it means recompiling those classes. The
 * non-final fields are read at run time instead.
 */
public class ConstantString {

    public static final String FOOTER_TOKEN_PRINT = "FooterTokenPrint";
    public static final String FOOTER_FONT_SIZE = "FooterFontSize";
    public static final String SALEFOOTER_TOKEN_PRINT = "SaleFooterTokenPrint";
    public static final String SALEFOOTER_FONT_SIZE = "SaleFooterFontSize";
    public static final String IP = "ip";
    public static final String TOAST = "toast";
    /**
     * Equals FILE_PATH followed by FILE_PATH_VIDEOS plus a closing slash, so a file name can be
     * appended directly. The same trailing-slash rule holds for the other _FULL paths.
     */
    public static final String VIDEO_FILE_PATH_FULL = "/HrbnRetail/Videos/";
    public static final String IMAGE_FILE_SHARE_PATH_FULL = "/HrbnRetail/Share/";
    public static final String SHARE_PREF_CUSTOMER = "customerSharePref";
    public static final String SHARE_PREF_FTP = "sharePrefFtp";
    /**
     * Starts as null, and because it is public and non-final, whatever code assigns it decides the
     * value every later reader sees.
     */
    public static String CUSTOMER_CODE;
    /**
     * Unlike the bare hosts further down, this value already carries a port after the colon, the
     * same 8080 that PORT_IMG holds, so it must not be given a second port.
     */
    public static final String FTP_IP_IMAGE = "203.0.113.20:8080";
    /**
     * Holds the same text as PREF_COLOR, so a lookup by either key reaches the same entry.
     */
    public static String COLOR = "color";
    public static String BRAND_NAME = "BrandName";
    public static String MAJOR_GROUP = "MajorGroup";
    /**
     * These FTP folders start with a slash and have no closing slash. FTP_FILE_PATH and
     * IMAGE_FOLDER_PATH both hold "/COMPIMG" and name the same folder.
     */
    public static final String FTP_REC_PATH = "/COMPRECORDING";
    public static final String FTP_FILE_PATH = "/COMPIMG";
    /**
     * A fixed marker text. The field is not final, so comparisons use whatever value it holds at
     * that moment, and they must use equals rather than ==.
     */
    public static String TRVCHR_ENTRY_DELETED_TAG = "***HASTE***ALL IS WELL***DELETED***";
    public static final String PROD_IMG_FTP_PATH = "/PRODIMG";
    public static final String DOC_IMG_FTP_PATH = "/DOCIMG";
    public static final String HB_MBKP_FTP_PATH = "/HBMBKP";
    public static final String HB_PROFILE_IMG = "/PROFILEIMG";
    public static final String IMAGE_FOLDER_PATH = "/COMPIMG";
    /**
     * An empty file called .nomedia inside a folder tells Android's media scanner to skip that
     * folder. This value starts with a slash so it can be appended to a folder path that has none.
     */
    public static final String NO_MEDIA = "/.nomedia";

    /**
     * A request code, kept apart from REQUEST_LOCATION (1235) so a result callback can tell the
     * two requests apart.
     */
    public static final int PERM_REQUEST_CODE_DRAW_OVERLAYS = 1234;
    /**
     * The _TAG_NAME fields hold fixed file names. The matching MY_SHOP_MAIN_PIC_NAME and
     * MY_PROFILE_FILE_NAME stay null until assigned.
     */
    public static String MY_SHOP_MAIN_PIC_TAG_NAME = "MyshopMainImage.jpg";
    public static String MY_SHOP_MAIN_PIC_NAME;
    public static String MY_PROFILE_TAG_NAME = "profileImage.jpg";
    public static String MY_PROFILE_FILE_NAME;



    public static String MRP_FROM = "MrpFrom";
    public static String MRP_TO = "MrpTo";
    /**
     * Four sheet titles, first to fourth in order. Each is used exactly as written, so a lookup by
     * title must match the spelling shown here.
     */
    public static String FIRST_SHEET = "First Sheet";
    public static String SECOND_SHEET = "Second Sheet";
    public static String THIRD_SHEET = "Third Sheet";
    public static String FORTH_SHEET = "Forth Sheet";
    /**
     * Three key strings told apart only by their text, which must stay distinct for each to find
     * its own entry.
     */
    public static String AUTHUSER_PROFILE_SHOWCASE = "authusreprofileshowcase";
    public static String FACEBOOK_PROFILE_SHOWCASE = "facebookprofileshowcase";
    public static String USER_PROFILE_SHOWCASE = "usreprofileshowcase";



    /**
     * Null until assigned. DOC_TYPE_PR and the other document codes further down (CHR, PCR, GRC,
     * GPM) are all three-letter upper-case strings.
     */
    public static String DOC_TYPE;
    public static String DOC_TYPE_PR = "PRT";
    public static String BILL_ID = "billid";
    public static String TODAY_ARRAY = "todayarray";



    public static String PROFILE_BACKUP_FTP_USER_NAME = "admin";
    public static String PROFILE_BACKUP_FTP_IP = "203.0.113.10";
    public static String PROFILE_BACKUP_FTP_PASS = "FTP_PASSWORD_PLACEHOLDER";
    public static String BACKUP_FTP_USER_NAME = "admin";
    public static String BACKUP_FTP_IP = "ftp://203.0.113.10";
    public static String BACKUP_FTP_PASS = "FTP_PASSWORD_PLACEHOLDER";

    /**
     * DB_PORT is text, not an int, and holds 1433, the default SQL Server port. It is meant to be
     * placed into a connection string as written.
     */
    public static String DB_USER_NAME = "ClientUser";
    public static String DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";
    public static String DB_PORT = "1433";
    public static String FTP_USER_NAME = "administrator";

    /**
     * These are preference keys, not the values themselves. The matching defaults are DB_PASSWORD,
     * DB_PORT and DB_USER_NAME.
     */
    public static String SQL_PASSWORD_PREF = "sqlPassword";
    public static String SQL_PORT_PREF = "sqlPort";
    public static String SQL_USERNAME_PREF = "sqlUserName";
    public static String PROFILE_HTTP_URL = "http://203.0.113.10:8080/PROFILEIMG/";
    /**
     * Starts with an underscore, so appending it after a key X gives a file name like
     * X_profileImage.jpg under PROFILE_HTTP_URL.
     */
    public static String PROFILE_HTTP_URL_UNIT = "_profileImage.jpg";
    /** Where the complaint pictures uploaded to the FTP folder /COMPIMG are shown (ComplaintAdapter). */
    public static String COMPLAINT_HTTP_URL = "http://203.0.113.10:8080/COMPIMG/";
    /**
     * Ends with a slash, so a file name can be appended directly to form a full URL.
     */
    public static String GIF_IMAGES_URL = "http://media.example/gifimages/";
    /**
     * Host and port of the web API that gives the app's colour codes (LoginActivity) and of the one that
     * gives the sub-groups of a major group (SubGroupOfMajorGroupActivity).
     */
    public static String COLOR_CODES_API_HOST = "203.0.113.64:2610";
    public static String SUB_GROUP_API_HOST = "203.0.113.10:3939";
    /**
     * Host and port of the web API that lists the customer orders (CustomerOrderReportActivity).
     */
    public static String CUSTOMER_ORDER_API_HOST = "203.0.113.10:1980";
    /**
     * Host and port of the web API that sends the registration OTP by SMS (VerifyOtpActivity).
     */
    public static String OTP_SMS_API_HOST = "203.0.113.20:2610";

    /**
     * var: Company DB IP No
     */
    public static String GD_DB_IP = "203.0.113.10:1604";
    /**
     * GD_DB_IP already holds host and port together, so this name is the only other part needed to
     * address that database.
     */
    public static String GD_DB_NAME = "ClientsMaster";
    public static String GD_DB_USER_NAME = "dbuser";
    public static String GD_DB_PASSWORD = "GD_DB_PASSWORD_PLACEHOLDER";


    /**
     * FILE_PATH followed by DB_BACKUP gives "/HrbnRetail/BackUp/", which is exactly
     * DB_BACKUP_FOLDER_PATH.
     */
    public static final String DB_BACKUP = "/BackUp/";
    public static final String DB_BACKUP_FOLDER_PATH = "/HrbnRetail/BackUp/";
    /**
     * Two int codes, 1001 and 1024, kept distinct from each other and from the other request codes
     * in the hundreds and thousands.
     */
    public static final int GRANT_PERMISSION = 1001;
    public static final int REMOVE_APP = 1024;

    /**
     * Four names, each different, so each one keeps its own separate store.
     */
    public static String PREFERENCES = "habPref";

    public static String TRACK_APP_MENU = "trackAppMenu";
    public static String UPDATE_APP_NOTIFY_TAG = "UpdateApp";
    public static String HAB_PREF = "habDbPref";
    public static String TRAN_PREF = "tranDbPref";

    public static String PERIOD_WISE = "periodWiseSale";
    public static String CHECK_PERIOD_WISE_SALE = "checkperiodwise";


    /**
     * Define sound TONE
     */
    public static int DELETE_TONE = R.raw.delete_tone;
    /**
     * Like DELETE_TONE, each tone holds an int resource id from R.raw, not audio data. The build
     * assigns these ids, so they can change between builds and should not be saved.
     */
    public static int REFRESH_TONE = R.raw.refresh;
    public static int CANCEL_TONE = R.raw.cancel;
    public static int ADD_TONE = R.raw.add;
    public static int SAVE_TONE = R.raw.save;



    /**
     * Sale Report Semion
     */

    public static String VENDOR_WISE_BILL_WISE_SALES_AND_STOCK = "Vendor Wise Bill Wise Sales And Stock Report";
    /**
     * Each offline title here is its online title with "Offline " placed in front, for example
     * "Firm Wise Sale Report" becoming "Offline Firm Wise Sale Report".
     */
    public static String VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE = "Offline Vendor Wise Bill Wise Sales And Stock Report";

    public static String FIRM_WISE_SALE_REPORT = "Firm Wise Sale Report";
    public static String FIRM_WISE_SALE_REPORT_OFFLINE = "Offline Firm Wise Sale Report";

    public static  String MEMBERSHIP_WISE_SALE_REPORT = "Membership Wise Sale Report";
    public static String MEMBERSHIP_WISE_SALE_REPORT_OFFLINE = "Offline Membership Wise Sale Report";

    public static  String CASH_FLOW_CHART = "Cash Flow Chart";
    public static String CASH_FLOW_CHART_OFFLINE = "Offline Cash Flow Chart";

    public static String REAL_ASSET_FLOW = "Real Asset Flow";
    public static String REAL_ASSET_FLOW_OFFLINE = "Offline Real Asset Flow";

    public static String PURCHASE_REGISTER_REPORT = "Purchase Register Report";
    /**
     * Unlike the pairs above, this offline title adds "Offline" at the end, so an offline title
     * cannot be built by adding a prefix to every online title.
     */
    public static String PURCHASE_REGISTER_REPORT_OFFLINE = "Purchase Register Report Offline";

    /**
     * Short key strings used as stored, each unique among the supplier keys.
     */
    public static String SUPPLIER_CSL = "csl";
    public static String SUPPLIER_FU = "fu";
    public static String SUPPLIER_FPWD = "fpwd";
    public static String SUPPLIER_SQUSER = "squser";
    public static String SUPPLIER_SQPASS = "sqpass";
    public static String SUPPLIER_CSI = "csi";
    /**
     * The key's value is "wholesalerId" whatever the field name suggests, and SUPPLIER_CLC further
     * down is a different key.
     */
    public static String CLC = "wholesalerId";
    public static String SUPPLIER_SQPORT = "sqport";
    public static String SUPPLIER_NAME = "suppliername";



    /**
     * Intent extra keys. A value put under one must be read back under the same one, and
     * BARCODE_DETAILS_PURCHASE_RETURN is a separate key from BARCODE_DETAILS.
     */
    public static final String BARCODE_INTENT = "barcodeintent";
    public static String FROM_EMAIL_ID = "noreply@mail.example";
    public static String FROM_EMAIL_ID_PASS = "EMAIL_PASSWORD_PLACEHOLDER";
    public static final String DATA_PARCELABLE_KEY = "datashowreport";
    /**
     * Together with ITEM, BRAND, TYPE and STYLE (1 to 4) and SUB_GROUP, Size_GROUP and VENDOR (6
     * to 8), the result codes run from 1 to 8 without repeats.
     */
    public static final int GROUP_RESULT_CODE = 5;
    public static final String BARCODE_DETAILS = "barcodedetails";
    /**
     * Has no closing slash, so a separator is needed before a file name is added.
     */
    public static final String BARCODE_IMAGE_FILE_PATH = "/HrbnRetail/BarcodeImages";
    public static final String BARCODE_DETAILS_PURCHASE_RETURN = "barcodedetails_purchase_return";

    /**
     * PelmenoFTP_DB_IP is a bare host with no port, unlike GD_DB_IP.
     */
    public static String PelmenoFTP_DB_USER_NAME = "ClientUser";
    public static String PelmenoFTP_DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";
    public static String PelmenoFTP_DB_IP = "203.0.113.10";
    public static String PelmenoFTP_USER_NAME = "admin";
    public static String PelmenoFTP_PASSWORD = "FTP_PASSWORD_PLACEHOLDER";
    public static String IS_PURCHASE_RETURN_SETTING_ON= "isPurchase_ReturnSettingOn";
    /**
     * A SQL Server scalar subquery. TOP 1 returns at most one row, and the parentheses let the
     * text be pasted in where a single value is expected. Its text is the same as PAYTM_ACCOUNT's.
     */
    public static String BALANCE_TO_CUSTOMER = "(Select Top 1 DacfChqis From tkt)";
    /**
     * Preference keys. PREF_COLOR holds the same text as COLOR.
     */
    public static String PREF_COLOR = "color";
    public static String PREF_BRAND = "brand";
    public static String PREF_STYLE = "style";
    public static String PREF_TYPE = "type";
    public static String PREF_SUBGROUP = "subgroup";
    public static String PREF_GROUP = "group";
    public static String PREF_ARTICAL = "artical";
    public static String PREF_DISCOUNT = "discount";
    public static String PREF_MRP_CALC = "mrpcal";
    public static String PREF_DSRTS_TKT = "dsrtstkt";
    public static String PREF_MRP_VALUE = "mrpvalue";
    public static String PREF_RATE_DIFF = "ratediff";
    public static String PREF_FROM_VALUE = "fromvalue";
    public static String PREF_TO_VALUE = "tovalue";
    public static String PREF_DOC_TYPE = "docTypePref";
    public static String PREF_FIRST_TIME = "firsttime";
    public static String PREF_VIA_INTERNET_IP = "viainternetip";
    public static String PREF_VIA_LOCAL_IP = "vialocal";
    public static String PREF_FROM_DATE = "fromdatedownload";
    public static String PREF_TO_DATE = "todatedownload";
    /**
     * Continues the result codes after GROUP_RESULT_CODE (5): sub-group 6, size 7, vendor 8.
     */
    public static final int SUB_GROUP_RESULT_CODE = 6;
    public static final int Size_GROUP_RESULT_CODE = 7;
    public static final int VENDOR_RESULT_CODE = 8;
    /**
     * Holds 3, the same value as TYPE_RESULT_CODE, so a callback that handles both must also check
     * which request it is answering.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    public static String URI_IMAGE_INTENT = "URI_CROP_IMAGE";
    public static String URI_MAIN_IMAGE_INTENT = "URI_CROP_MAIN_IMAGE";
    public static String CROP_ACTIVITYNAME = "CROP_ACTIVITYNAME";
    public static String CROP_FOLDERPATH = "CROP_FOLDERPATH";
    /**
     * A short name part used when naming photo files. It is not a full file name.
     */
    public static String TEMP_PHOTO_FILE_NAME = "IMG";

    /**
     * DAY_BOOK_REPORT_OFFLINE puts "Offline" at the end, while the ledger titles put it in front.
     */
    public static String OPERATOR_WISE_DAY_BOOK_REPORT = "Operator Wise Day Book Report";
    public static String DAY_BOOK_REPORT = "Day Book Report";
    public static String DAY_BOOK_REPORT_OFFLINE = "Day Book Report Offline";
    public static String ACCOUNT_LEDGER_REPORT = "Online Account Ledger Report";
    public static String ACCOUNT_LEDGER_REPORT_OFFLINE = "Offline Account Ledger Report";
    public static String ACCOUNT_LEDGER_REPORT_OPENING_BALANCE = "Opening Balance In Account Ledger Report";
    public static String ACCOUNT_LEDGER_REPORT_OPENING_BALANCE_OFFLINE = "Offline Opening Balance In Account Ledger Report";
    public static String SUPPLIER_ACCOUNT_LEDGER_REPORT = "Supplier Account Ledger Report";
    /**
     * Both outstanding titles end with a space that is part of the value, so comparing against a
     * trimmed string will not match.
     */
    public static String CUSTOMER_OUTSTANDING_REPORT = "Customer Outstanding Report ";
    public static String VENDOR_OUTSTANDING_REPORT = "Vendor Outstanding Report ";

    public static String SHARE_FILE_TITLE = "Share Report File";




    /**
     * A request code, 9000, far from the small codes so it does not clash with them.
     */
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Attendance
     */
    public static String TODAYS_ATTENDANCE_REPORT = "Todays Attendance Report";
    public static String TODAYS_ATTENDANCE_REPORT_OFFLINE = "Offline Todays Attendance Report";


    /**
     * Real Time Barcode
     */
    public static final String AUTO_ALLOW_BARCODE = "autoAllowbarCode";
    /**
     * Separate keys for sale and purchase return, so the two settings are stored independently.
     */
    public static final String PURCHASE_RETURN_AUTO_ALLOW_BARCODE = "purchase_return_autoAllowbarCode";


    public static String USER_NAME = "userName";
    public static String IMEI_NO = "userImeiNo";
    public static String INTENT_SLMN_NAME = "slmnName";
    /**
     * Two application types, in-house and customer, held as plain text and compared by value.
     */
    public static String APPLICATION_TYP = "InHouseApp";
    public static String APPLICATION_TYP_CUSTOMER = "CustomerApp";
    public static String APP_TYP = "Retail";
    public static String ARTICLE = "articlle";
    /**
     * An int code, 114, used as is.
     */
    public static final int INTENT_ACTION_TIME_ZONE = 114;
    public static final String INTENT_COMPLAINT_ID = "complaintId";
    public static final String INTENT_CUST_IMEI = "imeino";
    public static final int REQUEST_LOCATION = 1235;
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";


    /**
     * Real Time Token
     */
    public static final String CUSTNAME_PRINT_TOKEN_BLUETOOTH_PRINTER = "custNameprintTokenBtPrinter";
    /**
     * Token-print settings keys. The SALE versions are separate keys, so sale and non-sale
     * printing keep independent values.
     */
    public static final String NUMBER_OF_TOKEN_PRINT = "NumberOfTokenPrint";
    public static final String PRINT_TOKEN_BLUETOOTH_PRINTER = "printTokenBtPrinter";
    public static final String SALE_PRINT_TOKEN_BLUETOOTH_PRINTER = "saleprintTokenBtPrinter";
    public static final String SALECUSTNAME_PRINT_TOKEN_BLUETOOTH_PRINTER = "saleCustNameprintTokenBtPrinter";
    public static final String CUSTMOBILENO_PRINT_TOKEN_BLUETOOTH_PRINTER = "custMobileNoprintTokenBtPrinter";
    public static final String SALECUSTMOBILENO_PRINT_TOKEN_BLUETOOTH_PRINTER = "salecustMobileNoprintTokenBtPrinter";
    public static final String NUMBER_OF_SALE_TOKEN_PRINT = "NumberOfSaleTokenPrint";
    public static final String SALEBILL_PRINT_MRPSALE_RT = "SaleBillPrintMrpSaleRt";
    /**
     * The field name is in mixed case but the field is an ordinary final String key.
     */
    public static final String ViewTab = "viewTab";
    /**
     * Location
     */
    public static String CURRENT_LATITUDE = "currentLatitude";
    public static String CURRENT_LONGITUDE = "currentLongitude";
    /**
     * Action strings built as a base word plus ".intent.MAIN". A sender and a receiver must use
     * the same string for the broadcast to arrive.
     */
    public static String CURRENT_LOCATION_RECEIVE_INTENT = "currentLocation.intent.MAIN";
    public static String MENU = "sendMenu";
    public static String MENU_RECEIVE_INTENT = "sendMenu.intent.MAIN";
    public static String SUPPLIER_SUBAC = "subac";
    public static String SUPPLIER_AC = "ac";
    public static String SUPPLIER_SUBAC_NAME = "supplier subName";
    public static String SUPPLIER_AM_NAME = "supplier amName";
    public static String INTENT_NOTIFY_MESSAGE_KEY = "notifyOnScreenMessage";
    public static String INTENT_NOTIFY_KEY = "notifyOnScreen";


    /**
     * Local And Internet Ip Pref
     */
    public static String LOCAL_IP_PREF = "localipPref";
    /**
     * Paired with LOCAL_IP_PREF. These keys differ from PREF_VIA_INTERNET_IP and
     * PREF_VIA_LOCAL_IP, so they name different stored entries.
     */
    public static String INTERNET_IP_PREF = "internetipPref";
    /**
     * Bluetooth Pinter
     */
    public static final String DEVICE_NAME = "device_name";
    public static final String SOUND_NOTIFICATION = "sound_notification";
    /**
     * A folder on the FTP server. The local counterpart is VIDEO_FILE_PATH_FULL.
     */
    public static final String FTP_VIDEO_FILE_PATH = "/TRAININGVIDEOS";
    public static final String MY_SUPPLIER_FILE_PATH = "/HrbnRetail/MySupplier/";
    public static final String MY_PRODUCT_ENTRY_FILE_PATH = "/HrbnRetail/MyProductEntry";
    public static String ONLINE_PROFIT_REPORT = "Online Profit Report";
    public static String OFFLINE_PROFIT_REPORT = "Offline Profit Report";
    /**
     * Seven message codes, 1 to 7, all distinct among themselves, though 1 and 2 also appear as
     * values of unrelated codes in this class.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_CONNECTION_LOST = 6;
    public static final int MESSAGE_UNABLE_CONNECT = 7;
    public static String SMS_RECEIVE_INTENT = "SmsMessage.intent.MAIN";
    /**
     * Shares the value 1 with REQUEST_CODE_GALLERY, ITEM_RESULT_CODE, MESSAGE_STATE_CHANGE and
     * REPORT_DIALOG_DATE_ONE, so only the context in which it is checked tells them apart.
     */
    public static final int BARCODE_RESULT = 1;
    /**
     * The value -1 lies outside every positive code here, so it can stand for no choice having
     * been made.
     */
    public static final int DEFAULT = -1;
    /**
     * PICS starts with a space and DESIGN does not, so DESIGN + "A1" + PICS + 3 gives "Design = A1
     * Ps = 3" with exactly one space between the parts.
     */
    public static final String PICS = " Ps = ";
    public static final String DESIGN = "Design = ";
    /**
     * A request code, 34, distinct from the other codes in this class.
     */
    public static final int REQUEST_SETTING = 34;
    /**
     * Dialog ids: 1 and 2 for the two date pickers, 101 for save-and-print, so all three can be
     * told apart.
     */
    public static final int REPORT_DIALOG_DATE_ONE = 1;
    public static final int REPORT_DIALOG_DATE_TWO = 2;
    public static final int REPORT_DIALOG_SAVE_PRINT = 101;

    /**
     * Share Pref Bar
     */
    public static final String SHARE_PREF_DB_IP = "sharPrefDbIp";
    /**
     * Preference keys for the database address. SHARE_PREF_GET_CURRENT_DATE is not final and can
     * be reassigned.
     */
    public static final String SHARE_PREF_DB_PORT = "sharPrefDbPort";
    public static final String SHARE_PREF_DB_NAME = "dbName";
    public static String SHARE_PREF_GET_CURRENT_DATE = "getCurrentDatePref";
    /**
     * Picture request codes. 1 and 2 are reused elsewhere, and 7 is the same value as
     * Size_GROUP_RESULT_CODE.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_TAKE_PICTURE_SHOP = 7;
    public static final int REQUEST_CODE_TAKE_PICTURE_MY_PRODUCT_ENTRY = 104;


    /**
     * SalesMen Commission Report
     */
    public static String SALES_MAN_COMMISSION_REPORT = "SalesMan Commission Report";
    /**
     * Each offline title is its online title with "Offline " placed in front.
     */
    public static String SALES_MAN_COMMISSION_REPORT_OFFLINE = "Offline SalesMan Commission Report";
    public static String SALES_MAN_COMMISSION_REPORT_BARCODE = "SalesMan Commission Report For Barcode";
    public static String SALES_MAN_COMMISSION_REPORT_BARCODE_Offline = "Offline SalesMan Commission Report For Barcode";
    public static String SALES_MAN_COMMISSION_REPORT_NON_BARCODE = "SalesMan Commission Report For Non Barcode";
    public static String SALES_MAN_COMMISSION_REPORT_NON_BARCODE_Offline = "Offline SalesMan Commission Report For Non Barcode";


    /**
     * Export Stock To Other Branch Report
     */
    public static String EXPORT_STOCK_TO_OTHER_BRANCH_REPORT = "Export Staock To Other Branch Report";
    /**
     * Titles used exactly as spelled, so any comparison must match this spelling.
     */
    public static String EXPORT_STOCK_TO_OTHER_BRANCH_REPORT_OFFLINE = "Offline Export Staock To Other Branch Report";

    /**
     * ISSUE TO KARIGER REPORT
     */
    public static String ISSUE_TO_KARIGER_REPORT = "Issue To Kariger Report";
    public static String ISSUE_TO_KARIGER_REPORT_OFFLINE = "Offline Issue To Kariger Report";

    /**
     * ISSUE TO TAILOR REPORT
     */
    public static String ISSUE_TO_TAILOR_REPORT = "Issue To Tailor Report";
    public static String ISSUE_TO_TAILOR_REPORT_OFFLINE = "Offline Issue To Tailor Report";

    /**
     * Direct Stock Report
     */
    public static String ONLINE_DIRECT_STOCK_REPORT = "Online Direct Stock Report";
    public static String OFFLINEDIRECT_STOCK_REPORT = "Offline Direct Stock Report";

    /**
     * This title has no offline partner in this class.
     */
    public static String ONLINE_DYNAMIC_STOCK_REPORT = "Online Dynamic Stock Report";

    public static final String CURRENT_STOCK_OF_ARTICLE_OR_BARCODE = "CurrentStockOfArticleOrBarcode";
    /**
     * A key string. How its value is used is decided by the code that reads it.
     */
    public static String STOCK_OLDER_THAN = "StockOlderThan";

    /**
     * Online Sales Report
     */

    public static String SALES_REPORT = "Online Sale Report";
    public static String SALES_REPORT_OFFLINE = "Offline Sale Report";
    /**
     * Three labels used to pick how a sales report is grouped: by bill, by month or by date.
     */
    public static String SALES_REPORT_BILL_WISE = "Bill Wise";
    public static String SALES_REPORT_MONTH_WISE = "Month Wise";
    public static String SALES_REPORT_DATE_WISE = "Date Wise";

    /**
     * SQL text fragments. IS_NOT_NULL starts with a space and IS_NULL does not, so "col" + IS_NULL
     * gives "colis null" unless the caller adds the space.
     */
    public static String NULL = "NULL";
    public static String IS_NULL = "is null";
    public static String IS_NOT_NULL = " is not null";

    /**
     * The three dates use different layouts: day-month-year with dashes, the same with a 12-hour
     * time, and year-month-day with a 24-hour time. Each needs its own parse pattern.
     */
    public static String OLD_DATE = "01-01-1900";
    public static String DATE = "01-01-1900 0:00 PM";
    public static String CONSTANT_DATE = "1900-09-20 13:58:45";
    /**
     * Scalar SQL Server subqueries on table tkt. Each returns one column from the first row, or
     * NULL if the table is empty.
     */
    public static String CASH_AND_BANK = "(Select Top 1 Dacfcash From tkt)";
    public static String CREDIT_CARD = "(Select Top 1 Dacfcis From tkt)";
    public static String PAYTM_ACCOUNT = "(Select Top 1 DacfChqis From tkt)";
    public static String SUNDRY_CREDITORS = "(Select Top 1 Dacfscws From tkt)";
    public static String PURCHASE_ACCOUNT = "(Select Top 1 Dacfpaws From tkt)";
    public static String SALES_ACCOUNT = "(Select Top 1 dacfsaws From tkt)";
    /**
     * VENDOR and PURCHASE_ACCOUNT_VENDOR_NAME are display text, while the VENDOR_NAME/CODE/ADDRESS
     * values are lower-case keys.
     */
    public static String VENDOR = "Vendor";
    public static String PURCHASE_ACCOUNT_VENDOR_NAME = "Purchase Account";
    public static String VENDOR_NAME = "vendorname";
    public static String VENDOR_CODE = "vendorcode";
    public static String VENDOR_ADDRESS = "vendoraddress";
    /**
     * Three-letter document codes, compared as text.
     */
    public static String REAL_TIME_BARCODE_DOC_TYPE = "CHR";
    public static String REAL_TIME_PURCHASE_DOC_TYPE = "PCR";
    public static String RECEIPT_DOC_TYPE_LINE = "GRC";
    public static String RECEIPT_DOC_TYPE_PAYMENT = "GPM";
    /**
     * Digits held as Strings, so they compare with equals and need parsing to be used as numbers.
     */
    public static String ZERO = "0";
    public static String ONE = "1";
    public static String TWO = "2";
    public static String THREE = "3";
    public static String FOUR = "4";
    public static String SEVEN = "7";
    /**
     * The share request code is 4096, well above the small codes.
     */
    public static final int REQUEST_CODE_SHARE = 4096;

    public static String IMAGE_URI = "imageuri";
    /**
     * Local folders under FILE_PATH. None of these has a closing slash, so a separator must come
     * before any file name.
     */
    public static final String MY_BILL_IMAGE_FILE_PATH = "/HrbnRetail/BillImages";
    public static final String MY_RECEIPT_FILE_PATH = "/HrbnRetail/Receipt";
    public static final String MY_PAYMENT_FILE_PATH = "/HrbnRetail/Payment";

    public static final String MY_PURCHASE_ITEM_FILE_PATH = "/HrbnRetail/PurchaseItem";


    public static final String MY_NON_TOUR_EXPENSES_FILE_PATH = "/HrbnRetail/NonTourExpenses";
    public static final String MY_PURCHASE_ORDER_FILE_PATH = "/HrbnRetail/PurchaseOrder";
    public static final String MY_REPORTS_EXCEL = "/HrbnRetail/ReportsExcel";
    public static final String MY_REPORTS_PDF = "/HrbnRetail/ReportsPdf";
    public static final String MY_EXPENSES_FILE_PATH = "/HrbnRetail/Expenses";

    public static final String MY_MEASUREMENT_FILE_PATH = "/HrbnRetail/Measurement";

    public static final String MY_PROFILE_IMAGE_FILE_PATH = "/HrbnRetail/ProfileImages";
    public static final String MY_SHOP_FILE_PATH = "/HrbnRetail/MyShop";
    public static final String MY_SHOP_FILE_PATH_FULL = "/HrbnRetail/MyShop/";
    public static final String MY_TEXTREADER_FILE_PATH = "/HrbnRetail/TextReader";
    /**
     * Six distinct keys, one for each kind of last-sync time.
     */
    public static final String LAST_SYNC_MASTER = "syncmaster";
    public static final String LAST_SYNC_DELETE = "syncdelete";
    public static final String LAST_SYNC_UPDATE_DATA = "syncupdatedata";
    public static final String LAST_SYNC_EDIT = "syncedit";
    public static final String LAST_SYNC_TRANSACTION_DATA = "synctransactiondata";
    public static final String LAST_SYNC_CHECK_STATUS = "synccheckstatus";
    /**
     * Sync status values
     */
    public static final String SYNC = "1";
    /**
     * Status values are text ("0", "1", "2"), so a stored status is compared with equals, not
     * parsed into an int.
     */
    public static final String NOT_SYNC = "0";
    public static final String UPDATE_BUT_NOT_SYNC = "2";
    /**
     * A preference key, separate from the LAST_SYNC_ keys.
     */
    public static final String AUTO_SYNC_PURCHASE_ORDER_DATA ="AutoSyncPurchaseOrderData";

    /**
     * INTENT KEY
     */
    public static final String INTENT_STATUS = "status";
    public static final String INTENT_VIDEO_URL = "playVideo";
    /**
     * Held as text. Float.parseFloat accepts the trailing f, so "3.0f" parses to 3.0.
     */
    public static final String RANGEBAR_POINT = "3.0f";
    /**
     * An int code, 55, distinct from the other codes.
     */
    public static final int RECORDING = 55;
    /**
     * Result codes 1 to 4, continued by GROUP_RESULT_CODE (5) and the codes that follow it.
     */
    public static final int ITEM_RESULT_CODE = 1;
    public static final int BRAND_RESULT_CODE = 2;
    public static final int TYPE_RESULT_CODE = 3;
    public static final int STYLE_RESULT_CODE = 4;
    /**
     * An int code, 1000, one below GRANT_PERMISSION's 1001, so the two stay separate.
     */
    public static final int EXIT = 1000;

    public static final String ERROR_PLAY_SERVICES = "errorPlayService";

    /**
     * FTP_PASSWORD_PREF and FTP_USER_NAME_PREF are keys, FTP_PASSWORD is a value, and
     * FTP_USER_NAME near the top is the matching user-name value.
     */
    public static String FTP_PASSWORD_PREF = "ftpPasswordPref";
    public static String FTP_USER_NAME_PREF = "ftpUserNamePref";
    public static String FTP_PASSWORD = "IMAGE_FTP_PASSWORD_PLACEHOLDER";
    /**
     * The int 21 is the standard FTP control port.
     */
    public static int PORT = 21;
    /**
     * Text, not an int, and the same port that appears in the HTTP image URLs above.
     */
    public static String PORT_IMG = "8080";
    /**
     * FILE_PATH followed by FILE_PATH_IMAGE gives "/HrbnRetail/Images", which is
     * MY_COMPLAINT_FILE_PATH.
     */
    public static final String FILE_PATH_IMAGE = "/Images";
    public static final String FILE_PATH = "/HrbnRetail";
    /**
     * Has a slash at both ends, so it fits between a folder path without a closing slash and a
     * file name.
     */
    public static final String FILE_PATH_RECORDING = "/Recording/";
    public static final String FILE_PATH_VIDEOS = "/Videos";
    public static final String MY_COMPLAINT_FILE_PATH = "/HrbnRetail/Images";
    /**
     * Null until assigned.
     */
    public static String MY_SHARE_FILE_NAME;

    /**
     * The jTDS JDBC driver class for SQL Server, given by name so it can be loaded at run time,
     * for example with Class.forName.
     */
    public static String DB_CLASS = "net.sourceforge.jtds.jdbc.Driver";
    /**
     * FTP Path for Images
     */
    public static final String PROD_IMG_SATYAN_FASHION_APP_FTP_PATH = "/Trials/Product/MobileUpload";
    /**
     * Host of the fashion app's FTP server (HttpUrlConnection.UploadImageOnFtpSatyamFsahionApp).
     */
    public static String FASHION_APP_FTP_IP = "203.0.113.10";

    /**
     * A FileProvider hands out content URIs only for an authority that matches the provider's
     * declared android:authorities, so this value must match that declaration exactly.
     */
    public static String IMAGE_FILE_AUTHORITIES = "com.pelmeno.habronretail.fileprovider";
    /**
     * A permission request code, 512, distinct from REQUEST_CODE_TAKE_PICTURE (2).
     */
    public static final int PERMISSION_CODE_TAKE_PICTURE = 512;
    /**
     * Intent or preference keys. FROM_DATE and TO_DATE are different keys from PREF_FROM_DATE and
     * PREF_TO_DATE.
     */
    public static String BARCODE_NUMBER = "barcodenum";
    public static  String BILL_NUMBER = "billnumber";
    public static  String BILL_DATE = "billdate";
    public static  String FROM_DATE = "fromdate";
    public static  String TO_DATE = "todate";
    public static  String STYLE = "Style";

    /**
     * Paired with END_VALUE. Counting both ends, 300001 through 400000 spans 100000 values.
     */
    public static int START_VALUE = 300001;
    public static String ITEM_NAME = "ItemName";
    public static String SUB_GROUP = "SubGroup";
    public static String SIZE_NAME = "SizeName";
    public static String TYPE = "Type";
    public static String SUPPLIER_CLC = "supplierclc";

    public static String OPEN_NON_TOUR_FRAGMENT = "openfragment";

    public static String SETTING_CALL_BACK = "settingCallBack";


    /**
     * The upper bound matching START_VALUE. It is not final, so changing one bound alone changes
     * the span.
     */
    public static int END_VALUE = 400000;

    /**
     * Intent extra keys. The sender and receiver must use the same field, and the spelling inside
     * the value is part of the key.
     */
    public static String INTENT_WISH_LIST = "intentwishlist";
    public static String INTENT_PRODUCT_IMAGE = "prodcutImage";
    public static String INTENT_PRODUCT_BRAND = "ProductBrand";
    public static String INTENT_PRODUCT_COLOR = "ProductColor";
    public static String INTENT_PRODUCT_MRP = "Productmrp";
    public static String INTENT_PRODUCT_ARTICLE_NO = "ProductArticleNo";
    public static String INTENT_PRODUCT_ITEM_NAME = "ProductItemName";
    public static String INTENT_PRODUCT_ITEM_SIZE = "ProdcutItemSize";
    public static String INTENT_SALE_REPORT = "intentSaleReport";


    /**
     * A key separate from INTENT_WISH_LIST, so supplier and customer wish lists are passed apart.
     */
    public static String INTENT_SupplierWISH_LIST = "intentsupplierwishlist";

    /**
     * An int code, 222, distinct from the other codes in this class.
     */
    public static final int ADD_TO_CART = 222;

}
