package httpapi;

// Stand-in for the company web service: the address in the demo master's cms.WebServiceAt, which a login copies
// into the app's user row (UserInfo.WEBSERVICEAT). The app posts a JSON body {"DoWhat":"<request>","Details":...}
// to <that address>/api/values; ApiServer hands every POST to /api/values here. Each request is answered from,
// or written to, the demo shop database (ApiServer.shop(): the SQL stand-in's S1001 when it runs in this JVM, else
// stubs/sqlserver/data/S1001.sql loaded by ApiServer):
//   CustomerKundali                  customer card of a mobile number: visits, totals, and each sale bill (SAL, or TKN: the
//                                    sale screen's) with its lines (trvchr, trinvdt; [] for a number with no sale)
//                                                                                       CustomerKundaliByNfcCardActivity
//   GateExit                         a known customer's exit is written to GateExit; [{"RESULT":"SUCCESS"}], else
//                                    another RESULT                                      ExitFromShopCustomerNfcCardActivity
//   CustomerMemberDetails            the member (Membership) of a mobile number          CRMEntryScreenActivity
//   CustomerMemberDetailsUpdate      updates that member, or adds one; [{"STAT":..}]
//   CrmDefaultsData                  {"Cate1":[{"NAME":..}],"Cate2":..,"Cate3":..} from CrmCategory
//   GiveMeListOfAddressOfMembers     {"Add3":[{"Cols":..}],"Add4":..,"State":..}: the members' areas (cAdd2), cities (cAdd3),
//                                    states, as the screen saves them
//   ShowListOfGroup, ListOfManagers  major group names; the shop's devices (LCD) as DI, R   WishlistManagerListActivity
//   ShowMyWishlist                   a device's wishes (WishList: a purchase entry's article) in a major group, of one
//                                    STAT or all (TAG 99): the article's names, rate and size ranges, purchased and sold
//                                    qty, the wisher (LCD R, MobileNo)                  ImageReportWishListActivity
//   AddToWishList                    a device's wish (IMEI, ENTRYNO, ARTICLE) is written to WishList with its STATUS (1 liked,
//                                    6 disliked, 0 cleared), added or updated; [{"STAT":"Success"}]
//   UpdateStatus                     an existing wish of a device gets the STATUS sent (10, 11, 21, 1, 6); [{"STAT":"Success"}],
//                                    else another STAT          ImageReportWishListAdapter, RelatedProductImageListAdapter
//   ShowManagerDashBoard_StockSummaryOnly  stock left (trbildt lines - trinvdt lines) by age, valued at MRP
//   ShowManagerDashBoard_SalesVsPurchaseOnly, _SlmnWiseSalesAndProfit, _DepartmentWiseSalesAndStockAndProfit
//                                    tables of Col0..ColN, row 0 the heading               DepartmentWiseDashBoardActivity
//   ShowManagerDashBoard_DeadStockDetail  {"Data":[..]} as those: the stock left of an age (FrmDays-ToDays) by the details
//                                    ticked (ShowDetailsOf: MajorGroup, Brand, Party ...), its qty and MRP value
//                                    (a long press on the stock headline)               StockModelForManagersAdapter
//   GiveDetailsOfSizesInSizeGroup    the sizes of a size group (MstSizeGrp)                 PurchaseOrderFormFragment
//   PurchaseOrderDefaultOnOff        the form's field rules (PurchaseOrderFields)
//   PurchaseOrder                    writes PurchaseOrderForm and its PurchaseOrderFormSize rows;
//                                    [{"STAT":"Success","MESSAGE":"<order id>"}]            (and PurchaseOrderFormSyncService)
// Any other DoWhat answers 404.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CompanyWebService {

    /** Request/answer key and Membership column of each member field; those from FIRST_DATE on are dates. */
    private static final String[][] MEMBER = {{"CARDCODE", "CardCode"}, {"CNAME", "CName"}, {"PTS", "Pts"}, {"CADD1", "cAdd1"},
            {"CADD2", "cAdd2"}, {"CADD3", "cAdd3"}, {"CADD4", "cAdd4"}, {"EMAIL", "email"}, {"WEBSITE", "website"}, {"PHONE", "Phone"},
            {"MOBILE", "Mobile"}, {"DPER", "DPer"}, {"EXT", "ext"}, {"CUSTCODE", "custcode"}, {"GSTNO", "GstNo"}, {"STATE", "State"},
            {"PINCODE", "PinCode"}, {"CATE1", "Cate1"}, {"CATE2", "Cate2"}, {"CATE3", "Cate3"}, {"GENDER", "Gender"},
            {"SPOUSENAME", "SpouseName"}, {"SPOUSEMOB", "SpouseMob"}, {"CHILD1NAME", "Child1Name"}, {"CHILD1GENDER", "Child1Gender"},
            {"CHILD2NAME", "Child2Name"}, {"CHILD2GENDER", "Child2Gender"}, {"CHILD3NAME", "Child3Name"}, {"CHILD3GENDER", "Child3Gender"},
            {"REFMOBNO", "RefMobNo"}, {"ISSDT", "IssDt"}, {"EXPDT", "expDt"}, {"LVD", "Lvd"},
            {"BIRTHDT", "BirthDt"}, {"MARRIAGEDATE", "MarriageDate"}, {"ENGAGEDATE", "EngageDate"}, {"SPOUSEDOB", "SpouseDob"},
            {"CHILD1DOB", "Child1Dob"}, {"CHILD2DOB", "Child2Dob"}, {"CHILD3DOB", "Child3Dob"}};
    private static final int FIRST_DATE = 30;
    /** Stock left of each purchased barcode: its trbildt lines (a return's is negative) less its trinvdt lines, as S1001.sql says. */
    private static final String STOCK = "(SELECT b.barcode, b.iid, b.trdt, b.mrprate, b.vcd, (SELECT COALESCE(SUM(t.col1), 0) FROM trbildt t"
            + " WHERE t.col2 = b.barcode) - (SELECT COALESCE(SUM(s.col1), 0) FROM trinvdt s"
            + " WHERE s.col2 = b.barcode) AS qty FROM brndata b) st";
    private static final int[][] AGES = {{0, 90}, {91, 180}, {181, 365}, {366, 99999}};
    /** The details the dashboard's stock dialog may tick (its ShowDetailsOf names) and the column each groups the stock by. */
    private static final String[][] DETAILS = {{"MajorGroup", "g.MGrpName"}, {"SubGroup", "sg.SGrpName"}, {"ItemName", "i.IName"},
            {"Brand", "br.BrandName"}, {"Type", "t.TypeName"}, {"SizeGrp", "d.SizeGrp"}, {"Style", "s.StyleName"}, {"Party", "vd.VmName"}};

    private final ApiServer api;

    CompanyWebService(ApiServer api) {
        this.api = api;
    }

    void handle(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement details = body.get("Details");
        JsonObject d = details == null || details.isJsonNull() ? new JsonObject()
                : details.isJsonArray() ? details.getAsJsonArray().get(0).getAsJsonObject() : details.getAsJsonObject();
        JsonElement answer;
        try {
            answer = answer(body.get("DoWhat").getAsString(), d);
        } catch (SQLException e) {
            ApiServer.send(exchange, 500, e.getMessage());
            return;
        }
        if (answer == null) ApiServer.send(exchange, 404, "[]");
        else ApiServer.send(exchange, 200, answer.toString());
    }

    private JsonElement answer(String doWhat, JsonObject d) throws SQLException {
        switch (doWhat) {
            case "CustomerKundali": return kundali(text(d, "CustomerMobileNumber"));
            case "GateExit": return gateExit(text(d, "CustomerMobileNumber"), text(d, "imei"));
            case "CustomerMemberDetails": return member(text(d, "CustomerMobileNumber"));
            case "CustomerMemberDetailsUpdate": return saveMember(d);
            case "CrmDefaultsData":
                JsonObject categories = new JsonObject();
                for (int n = 1; n <= 3; n++) categories.add("Cate" + n, rows("SELECT Name \"NAME\" FROM CrmCategory WHERE CateNo = ? ORDER BY Name", n));
                return categories;
            case "GiveMeListOfAddressOfMembers":
                JsonObject addresses = new JsonObject();
                for (String[] column : new String[][]{{"Add3", "cAdd2"}, {"Add4", "cAdd3"}, {"State", "State"}}) {
                    String c = column[1];
                    addresses.add(column[0], rows("SELECT DISTINCT " + c + " \"Cols\" FROM Membership WHERE " + c + " <> '' ORDER BY 1"));
                }
                return addresses;
            case "ShowListOfGroup": return rows("SELECT MGrpName \"MGRPNAME\" FROM MstMajorGroup ORDER BY MGrpCode");
            case "ListOfManagers": return rows("SELECT UserImeino \"DI\", R \"R\" FROM LCD ORDER BY R");
            case "ShowMyWishlist":
                return rows("SELECT MAX(i.IName) \"INAME\", w.Article \"ARTICLE\", MAX(br.BrandName) \"BRAND\", MAX(t.TypeName) \"TYPENAME\","
                        + " MAX(s.StyleName) \"STYLENAME\", g.MGrpName \"MAJORGROUP\", MAX(sg.SGrpName) \"SUBGROUP\", MIN(b.mrprate) \"MRPFROM\","
                        + " MAX(b.mrprate) \"MRPTO\", MIN(d.ItemSize) \"FSIZE\", MAX(d.ItemSize) \"TSIZE\", MIN(b.purrate) \"PRATEFROM\", MAX(b.purrate) \"PRATETO\","
                        + " ? || MAX(d.uuid) \"IMGURL\", MAX(vd.VmName) \"VENDOR\", w.Stat \"STAT\", w.EntryNo \"ENTRYNO\","
                        + " FORMATDATETIME(v.pbdt, 'yyyy-MM-dd''T''HH:mm:ss') \"PDATE\", FORMATDATETIME(MIN(b.trdt), 'yyyy-MM-dd''T''HH:mm:ss') \"TRDT\","
                        + " SUM(COALESCE(p.q, 0)) \"PURQTY\", SUM(COALESCE(o.q, 0)) \"SOLDQTY\", l.R \"USERNAME\","
                        + " CAST(100 * SUM(COALESCE(o.q, 0)) / NULLIF(SUM(COALESCE(p.q, 0)), 0) AS DECIMAL(6,2)) \"SOLDPER\", v.pbno \"PBNO\","
                        + " l.MobileNo \"SENDTOMOBILENO\", DATEDIFF(DAY, MIN(b.trdt), CURRENT_DATE) \"AGE\" FROM WishList w"
                        + " JOIN brndata b ON b.doctype = 'PCR' AND b.docno = w.EntryNo JOIN DetItems d ON d.ItemSrNo = b.iid AND d.ArticleNo = w.Article"
                        + " JOIN MstMajorGroup g ON g.MGrpCode = d.MajorGroup LEFT JOIN MstSubGroup sg ON sg.SGrpCode = d.SubGroup"
                        + " LEFT JOIN MstItem i ON i.ICode = d.ItemId LEFT JOIN MstBrand br ON br.BrandCode = d.Brand LEFT JOIN MstType t ON t.TypeCode = d.Type"
                        + " LEFT JOIN MstStyle s ON s.StyleCode = d.Style LEFT JOIN MStvend vd ON vd.VmCode = b.vcd LEFT JOIN LCD l ON l.UserImeino = w.Imeino"
                        + " LEFT JOIN trvchr v ON v.doctype = 'PCR' AND v.docsr = b.docsr AND v.docno = b.docno"
                        + " LEFT JOIN (SELECT col2, SUM(col1) q FROM trbildt GROUP BY col2) p ON p.col2 = b.barcode"
                        + " LEFT JOIN (SELECT col2, SUM(col1) q FROM trinvdt GROUP BY col2) o ON o.col2 = b.barcode"
                        + " WHERE w.Imeino = ? AND g.MGrpName = ? AND ? IN ('99', CAST(w.Stat AS VARCHAR(5)))"
                        + " GROUP BY w.EntryNo, w.Article, w.Stat, g.MGrpName, l.R, l.MobileNo, v.pbno, v.pbdt ORDER BY w.EntryNo, w.Article",
                        "http://127.0.0.1:" + api.getPort() + "/PRODIMG/", text(d, "IMEI"), text(d, "MGRPNAME"), text(d, "TAG"));
            case "AddToWishList":
                update("MERGE INTO WishList (Imeino, EntryNo, Article, Stat) KEY (Imeino, EntryNo, Article) VALUES (?, ?, ?, ?)",
                        text(d, "IMEI"), text(d, "ENTRYNO"), text(d, "ARTICLE"), text(d, "STATUS"));
                return one("STAT", "Success", null, null);
            case "UpdateStatus":
                return one("STAT", update("UPDATE WishList SET Stat = ? WHERE Imeino = ? AND EntryNo = ? AND Article = ?", text(d, "STATUS"),
                        text(d, "IMEI"), text(d, "ENTRYNO"), text(d, "ARTICLE")) > 0 ? "Success" : "NO SUCH WISH", null, null);
            case "ShowManagerDashBoard_StockSummaryOnly": return stockByAge();
            case "ShowManagerDashBoard_DeadStockDetail": return stockDetail(d);
            case "ShowManagerDashBoard_SalesVsPurchaseOnly":
                return table("Sales Vs Purchase", new String[]{"Month", "Purchase", "Sale"}, "SELECT FORMATDATETIME(MIN(trdt), 'MMM-yyyy') \"Col0\","
                        + " SUM(CASE WHEN doctype = 'PCR' THEN amt ELSE 0 END) \"Col1\", SUM(CASE WHEN doctype = 'SAL' THEN amt ELSE 0 END) \"Col2\" FROM trvchr"
                        + " WHERE doctype IN ('PCR', 'SAL') GROUP BY FORMATDATETIME(trdt, 'yyyy-MM') ORDER BY FORMATDATETIME(trdt, 'yyyy-MM')");
            case "ShowManagerDashBoard_SlmnWiseSalesAndProfit":
                return table("Department Wise Salesman Wise Performance", new String[]{"Salesman", "Bills", "Qty", "Sale", "Profit"},
                        "SELECT s.SlmnName \"Col0\", COUNT(DISTINCT l.docno) \"Col1\", SUM(l.col1) \"Col2\", SUM(l.LineAmt) \"Col3\","
                        + " CAST(SUM(l.col1 * (l.salerate - COALESCE(b.purrate, l.salerate))) AS DECIMAL(18,2)) \"Col4\""
                        + " FROM trinvdt l JOIN MstSlmn s ON s.SlmnCode = l.slmn LEFT JOIN brndata b ON b.barcode = l.col2 WHERE l.doctype = 'SAL'"
                        + " GROUP BY s.SlmnName ORDER BY 1");
            case "ShowManagerDashBoard_DepartmentWiseSalesAndStockAndProfit":
                return table("Department Wise Sales, Stock And Profit", new String[]{"Department", "Sale Qty", "Sale", "Profit", "Stock Qty"},
                        "SELECT g.MGrpName \"Col0\", COALESCE(SUM(l.col1), 0) \"Col1\", COALESCE(SUM(l.LineAmt), 0) \"Col2\","
                        + " CAST(COALESCE(SUM(l.col1 * (l.salerate - b.purrate)), 0) AS DECIMAL(18,2)) \"Col3\", (SELECT COALESCE(SUM(st.qty), 0) FROM " + STOCK
                        + " JOIN DetItems i ON i.ItemSrNo = st.iid WHERE i.MajorGroup = g.MGrpCode) \"Col4\""
                        + " FROM MstMajorGroup g LEFT JOIN DetItems d ON d.MajorGroup = g.MGrpCode LEFT JOIN trinvdt l ON l.iid = d.ItemSrNo"
                        + " AND l.doctype = 'SAL' LEFT JOIN brndata b ON b.barcode = l.col2 GROUP BY g.MGrpCode, g.MGrpName ORDER BY g.MGrpCode");
            case "GiveDetailsOfSizesInSizeGroup":
                return rows("SELECT SrNo \"SRNO\", SizeGrpCd \"SIZEGRPCD\", SizeGrpName \"SIZEGRPNAME\", SizeCode \"SIZECODE\", SizeName \"SIZENAME\","
                        + " ext \"EXT\", custcode \"CUSTCODE\" FROM MstSizeGrp WHERE CAST(SizeGrpCd AS VARCHAR(20)) = ? ORDER BY SrNo", text(d, "SizeGrpCd"));
            case "PurchaseOrderDefaultOnOff":
                return rows("SELECT FieldName \"FIELDNAME\", Visible \"VISIBLE\", Mandatory \"MANDATORY\" FROM PurchaseOrderFields ORDER BY SrNo");
            case "PurchaseOrder": return purchaseOrder(d);
            default: return null;
        }
    }

    private JsonArray kundali(String mobile) throws SQLException {
        JsonArray customers = rows("SELECT COALESCE((SELECT MAX(m.CName) FROM Membership m WHERE m.Mobile = v.mobile), MAX(v.name)) \"CUSTOMERNAME\","
                + " v.mobile \"MOBILE\", COUNT(*) \"NOOFVISITS\", SUM(v.amt) \"TOTAL_BUY\", CAST(AVG(v.amt) AS DECIMAL(18,2)) \"POCKETSIZE\","
                + " MAX(v.amt) \"MAX_BUY\", MIN(v.amt) \"MIN_BUY\", FORMATDATETIME(MIN(v.trdt), 'dd-MM-yyyy') \"CLIENT_SINCE\","
                + " FORMATDATETIME(MAX(v.trdt), 'dd-MM-yyyy') \"RECENT_VISIT_ON\", DATEDIFF(DAY, MIN(v.trdt), MAX(v.trdt)) / GREATEST(COUNT(*) - 1, 1)"
                + " || ' Days' \"FREQUENCY\" FROM trvchr v WHERE v.doctype IN ('SAL', 'TKN') AND v.mobile = ? GROUP BY v.mobile", mobile);
        for (JsonElement customer : customers) {
            JsonArray cards = rows("SELECT v.docsr \"DOCSR\", v.docno \"DOCNO\", FORMATDATETIME(v.trdt, 'dd-MM-yyyy') \"DATE\", DATEDIFF(DAY, v.trdt, CURRENT_DATE) \"AGE\","
                    + " (SELECT MAX(s.SlmnName) FROM trinvdt l JOIN MstSlmn s ON s.SlmnCode = l.slmn WHERE l.doctype = v.doctype AND l.docsr = v.docsr"
                    + " AND l.docno = v.docno) \"SLMN\", v.amt \"BILLAMOUNT\" FROM trvchr v WHERE v.doctype IN ('SAL', 'TKN') AND v.mobile = ? ORDER BY v.trdt DESC", mobile);
            for (JsonElement card : cards) {
                JsonObject c = card.getAsJsonObject();
                c.add("DETAILS", rows("SELECT FORMATDATETIME(l.trdt, 'dd-MM-yyyy') \"TRDT\", l.col1 \"QTY\", l.mrprate \"MRPRATE\", l.dis \"DISCOUNT\","
                        + " l.dper \"DPER\", s.SlmnName \"SLMNNAME\", i.IName \"ITEMNAME\", b.BrandName \"BRANDNAME\", l.salerate \"NETRATE\" FROM trinvdt l"
                        + " LEFT JOIN DetItems d ON d.ItemSrNo = l.iid LEFT JOIN MstItem i ON i.ICode = d.ItemId LEFT JOIN MstBrand b ON b.BrandCode = d.Brand"
                        + " LEFT JOIN MstSlmn s ON s.SlmnCode = l.slmn WHERE l.doctype IN ('SAL', 'TKN') AND l.docsr = ? AND l.docno = ?",
                        text(c, "DOCSR"), text(c, "DOCNO")));
            }
            customer.getAsJsonObject().add("CARDS", cards);
        }
        return customers;
    }

    private JsonArray gateExit(String mobile, String imei) throws SQLException {
        JsonArray known = rows("SELECT Mobile FROM Membership WHERE Mobile = ? UNION SELECT mobile FROM trvchr WHERE mobile = ?", mobile, mobile);
        if (known.size() > 0) update("INSERT INTO GateExit (Mobile, Imeino, ExitDt) VALUES (?, ?, CURRENT_TIMESTAMP)", mobile, imei);
        return one("RESULT", known.size() > 0 ? "SUCCESS" : "NOT A CUSTOMER", null, null);
    }

    private JsonArray member(String mobile) throws SQLException {
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < MEMBER.length; i++) {
            String column = i < FIRST_DATE ? MEMBER[i][1] : "FORMATDATETIME(" + MEMBER[i][1] + ", 'yyyy-MM-dd''T''HH:mm:ss')";
            sql.append(i > 0 ? ", " : "").append(column).append(" \"").append(MEMBER[i][0]).append('"');
        }
        return rows(sql.append(" FROM Membership WHERE Mobile = ?").toString(), mobile);
    }

    /** Updates the fields sent of the member with the MOBILE sent, or adds that member with a new card code. */
    private JsonArray saveMember(JsonObject d) throws SQLException {
        String mobile = text(d, "MOBILE");
        if (rows("SELECT CardCode FROM Membership WHERE Mobile = ?", mobile).size() == 0) {
            update("INSERT INTO Membership (CardCode, Mobile, IssDt) SELECT 'M' || LPAD(CAST(COUNT(*) + 1 AS VARCHAR), 3, '0'), ?, CURRENT_DATE"
                    + " FROM Membership", mobile);
        }
        StringBuilder sql = new StringBuilder("UPDATE Membership SET Mobile = Mobile");
        List<Object> values = new ArrayList<>();
        for (String[] field : MEMBER) {
            if (d.has(field[0]) && !field[0].equals("MOBILE")) {
                sql.append(", ").append(field[1]).append(" = ?");
                values.add(text(d, field[0]));
            }
        }
        values.add(mobile);
        update(sql.append(" WHERE Mobile = ?").toString(), values.toArray());
        return rows("SELECT 'SAVED' \"STAT\", CardCode \"CARDCODE\" FROM Membership WHERE Mobile = ?", mobile);
    }

    private JsonObject stockByAge() throws SQLException {
        BigDecimal total = new BigDecimal(rows("SELECT COALESCE(SUM(qty * mrprate), 0) \"V\" FROM " + STOCK).get(0).getAsJsonObject().get("V").getAsString());
        JsonArray buckets = new JsonArray();
        for (int[] age : AGES) {
            JsonObject b = rows("SELECT COALESCE(SUM(qty), 0) \"Qty\", CAST(COALESCE(SUM(qty * mrprate), 0) AS DECIMAL(18,2)) \"Value\" FROM " + STOCK
                    + " WHERE DATEDIFF(DAY, trdt, CURRENT_DATE) BETWEEN ? AND ?", age[0], age[1]).get(0).getAsJsonObject();
            BigDecimal value = new BigDecimal(b.get("Value").getAsString());
            String label = age[1] == 99999 ? age[0] + "+ DAYS" : age[0] + "-" + age[1] + " DAYS";
            b.addProperty("FromDays", String.valueOf(age[0]));
            b.addProperty("ToDays", String.valueOf(age[1]));
            b.addProperty("ValueBasedOn", "MRP");
            b.addProperty("IncludesGroups", "ALL");
            b.addProperty("ValueShortName", "Rs " + value.toPlainString());
            b.addProperty("QtyShortName", new BigDecimal(b.get("Qty").getAsString()).stripTrailingZeros().toPlainString() + " PCS");
            b.addProperty("LabelToShow", label);
            b.addProperty("Per", (total.signum() == 0 ? BigDecimal.ZERO : value.multiply(BigDecimal.valueOf(100)).divide(total, 0, RoundingMode.HALF_UP)) + "%");
            buckets.add(b);
        }
        JsonObject answer = new JsonObject();
        answer.add("Stock", buckets);
        return answer;
    }

    /** {"Data":[heading, rows]}: the stock left aged FrmDays to ToDays days by the details ticked (ShowDetailsOf, in its order), its qty and MRP value. */
    private JsonObject stockDetail(JsonObject d) throws SQLException {
        List<String> heading = new ArrayList<>();
        StringBuilder columns = new StringBuilder();
        StringBuilder groups = new StringBuilder();
        for (String name : String.valueOf(text(d, "ShowDetailsOf")).split(",")) {
            for (String[] detail : DETAILS) {
                if (!detail[0].equals(name)) continue;
                columns.append(detail[1]).append(" \"Col").append(heading.size()).append("\", ");
                groups.append(groups.length() > 0 ? ", " : " GROUP BY ").append(detail[1]);
                heading.add(name);
            }
        }
        int n = heading.size();
        heading.add("Stock_Qty");
        heading.add("Stock_Value");
        return table("Data", heading.toArray(new String[0]), "SELECT " + columns + "COALESCE(SUM(st.qty), 0) \"Col" + n + "\","
                + " CAST(COALESCE(SUM(st.qty * st.mrprate), 0) AS DECIMAL(18,2)) \"Col" + (n + 1) + "\" FROM " + STOCK
                + " LEFT JOIN DetItems d ON d.ItemSrNo = st.iid LEFT JOIN MstMajorGroup g ON g.MGrpCode = d.MajorGroup"
                + " LEFT JOIN MstSubGroup sg ON sg.SGrpCode = d.SubGroup LEFT JOIN MstItem i ON i.ICode = d.ItemId LEFT JOIN MstBrand br ON br.BrandCode = d.Brand"
                + " LEFT JOIN MstType t ON t.TypeCode = d.Type LEFT JOIN MstStyle s ON s.StyleCode = d.Style LEFT JOIN MStvend vd ON vd.VmCode = st.vcd"
                + " WHERE st.qty <> 0 AND DATEDIFF(DAY, st.trdt, CURRENT_DATE) BETWEEN ? AND ?" + groups + " ORDER BY 1",
                Integer.valueOf(text(d, "FrmDays")), Integer.valueOf(text(d, "ToDays")));
    }

    /** {"<name>":[heading row, rows of the query]}; the query names its columns Col0, Col1, ... */
    private JsonObject table(String name, String[] heading, String sql, Object... params) throws SQLException {
        JsonArray table = new JsonArray();
        JsonObject head = new JsonObject();
        for (int i = 0; i < heading.length; i++) head.addProperty("Col" + i, heading[i]);
        table.add(head);
        table.addAll(rows(sql, params));
        JsonObject answer = new JsonObject();
        answer.add(name, table);
        return answer;
    }

    /** [{key1: value1, key2: value2}], the second pair left out when key2 is null. */
    private static JsonArray one(String key1, String value1, String key2, String value2) {
        JsonObject row = new JsonObject();
        row.addProperty(key1, value1);
        if (key2 != null) row.addProperty(key2, value2);
        JsonArray answer = new JsonArray();
        answer.add(row);
        return answer;
    }

    private JsonArray purchaseOrder(JsonObject d) throws SQLException {
        String[] fields = {"GroupCode", "SubGroupCode", "Vcd", "Trdt", "AttUrlLink", "ItemCode", "TypeCode", "StyleCode", "BrandCode", "Article",
                "SizeGroupCode", "PurchaseRate", "Margin", "MRP", "Color", "Discount", "SaleRate", "Narration", "Qty", "IMEINO", "LocalIde"};
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) values[i] = text(d, fields[i]);
        update("INSERT INTO PurchaseOrderForm (" + String.join(", ", fields) + ") VALUES (?" + ", ?".repeat(fields.length - 1) + ")", values);
        String id = rows("SELECT MAX(Id) \"ID\" FROM PurchaseOrderForm").get(0).getAsJsonObject().get("ID").getAsString();
        if (d.has("SizeDetail")) {
            for (Map.Entry<String, JsonElement> size : d.getAsJsonObject("SizeDetail").entrySet()) {
                update("INSERT INTO PurchaseOrderFormSize (OrderId, SizeName, Qty) VALUES (?, ?, ?)", id, size.getKey(), size.getValue().getAsString());
            }
        }
        return one("STAT", "Success", "MESSAGE", id);
    }

    private JsonArray rows(String sql, Object... params) throws SQLException {
        JsonArray rows = new JsonArray();
        try (PreparedStatement query = api.shop().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) query.setObject(i + 1, params[i]);
            try (ResultSet result = query.executeQuery()) {
                ResultSetMetaData columns = result.getMetaData();
                while (result.next()) {
                    JsonObject row = new JsonObject();
                    for (int c = 1; c <= columns.getColumnCount(); c++) row.addProperty(columns.getColumnLabel(c), result.getString(c));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private int update(String sql, Object... params) throws SQLException {
        try (PreparedStatement statement = api.shop().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) statement.setObject(i + 1, params[i]);
            return statement.executeUpdate();
        }
    }

    /** A value of the request as text (null for a missing key or JSON null), trimmed. */
    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }
}
