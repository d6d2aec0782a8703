package httpapi;

// Stand-in for the customer-orders web API, served by ApiServer as POST /api/CustomerOrders (the user's
// CustomerOrdersUrl from the master's cms row, and "http://" + ConstantString.CUSTOMER_ORDER_API_HOST + "/api/CustomerOrders").
// The body is the callers' flat JSON object; its DoWhat names the job:
//   SaveOrder {ImeiNo,Accd,SubAcc,ArticleNo,Color,Size,Qty}  adds the line to CustomerOrders -> [{"RESULT":"SUCCESS"}]
//        (CustomerOrderActivity)
//   MainScreenByOrderDate {ImeiNo,Trdt d-MM-yyyy}  one row per customer with orders that day: ACCD, SUBACC, QTY, NO_OF_DESIGNS,
//        LASTORDER, SUBNAME, ADD1-3, CITY, STATE, MOBILENO, TOTALORDERS (all the customer's orders) (CustomerOrderListActivity)
//   OrderReport {ImeiNo}  one row per customer: SubName, City, Order_ide, LastOrderOn, Accd, SubAcc (CustomerOrderReportActivity)
//   ShowTodaysOrder / ShowAllOrder {ImeiNo,Accd,SubAcc}  the customer's lines of today / of all days by article: ArticleNo,
//        TotalQty, OrderDate, Order_ide and Details [{Color,Size,Qty}] (CustomerOrderReportDetailsActivity)
// A given ImeiNo keeps the orders that device took. Orders are the table CustomerOrders of the demo shop database
// (stubs/sqlserver/data/S1001.sql), customers its MstSubAcc. Any other DoWhat answers 404.

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CustomerOrders {

    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:null|\"((?:[^\"\\\\]|\\\\.)*)\")");
    private static final String OF_CUSTOMERS = " FROM CustomerOrders o JOIN MstSubAcc s ON s.AmCode = o.Accd AND s.SubCode = o.SubAcc WHERE 1 = 1";

    private final ApiServer api;

    CustomerOrders(ApiServer api) {
        this.api = api;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<>();
        Matcher field = FIELD.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        while (field.find()) in.put(field.group(1), field.group(2) == null ? null : field.group(2).replaceAll("\\\\(.)", "$1"));
        List<String> params = new ArrayList<>();
        String json;
        try {
            switch (String.valueOf(in.get("DoWhat"))) {
                case "SaveOrder":
                    try (PreparedStatement insert = statement("INSERT INTO CustomerOrders (OrderDate, ImeiNo, Accd, SubAcc, ArticleNo, Color, Size, Qty)"
                            + " VALUES (LOCALTIMESTAMP, ?, ?, ?, ?, ?, ?, ?)", Arrays.asList(in.get("ImeiNo"), in.get("Accd"), in.get("SubAcc"),
                            in.get("ArticleNo"), in.get("Color"), in.get("Size"), in.get("Qty")))) {
                        insert.executeUpdate();
                    }
                    json = "[{\"RESULT\":\"SUCCESS\"}]";
                    break;
                case "MainScreenByOrderDate":
                    params.add(LocalDate.parse(in.get("Trdt"), DateTimeFormatter.ofPattern("d-M-yyyy")).toString());
                    json = rows("SELECT o.Accd, o.SubAcc, SUM(o.Qty), COUNT(DISTINCT o.ArticleNo), FORMATDATETIME(MAX(o.OrderDate), 'dd-MM-yyyy HH:mm'),"
                            + " s.SubName, s.Add1, s.Add2, s.Add3, s.City, s.State, s.MobileNo,"
                            + " (SELECT COUNT(*) FROM CustomerOrders t WHERE t.Accd = o.Accd AND t.SubAcc = o.SubAcc)" + OF_CUSTOMERS
                            + " AND CAST(o.OrderDate AS DATE) = ?" + ofDevice(in, params) + " GROUP BY o.Accd, o.SubAcc, s.SubName, s.Add1, s.Add2,"
                            + " s.Add3, s.City, s.State, s.MobileNo ORDER BY MAX(o.Order_ide) DESC", params, "ACCD", "SUBACC", "QTY",
                            "NO_OF_DESIGNS", "LASTORDER", "SUBNAME", "ADD1", "ADD2", "ADD3", "CITY", "STATE", "MOBILENO", "TOTALORDERS");
                    break;
                case "OrderReport":
                    json = rows("SELECT s.SubName, s.City, MAX(o.Order_ide), FORMATDATETIME(MAX(o.OrderDate), 'dd-MM-yyyy'), o.Accd, o.SubAcc"
                            + OF_CUSTOMERS + ofDevice(in, params) + " GROUP BY o.Accd, o.SubAcc, s.SubName, s.City ORDER BY MAX(o.Order_ide) DESC",
                            params, "SubName", "City", "Order_ide", "LastOrderOn", "Accd", "SubAcc");
                    break;
                case "ShowTodaysOrder":
                case "ShowAllOrder":
                    params.addAll(Arrays.asList(in.get("Accd"), in.get("SubAcc")));
                    String lines = " FROM CustomerOrders o WHERE o.Accd = ? AND o.SubAcc = ?" + ofDevice(in, params)
                            + ("ShowTodaysOrder".equals(in.get("DoWhat")) ? " AND CAST(o.OrderDate AS DATE) = CURRENT_DATE" : "");
                    StringBuilder articles = new StringBuilder("[");
                    try (PreparedStatement query = statement("SELECT o.ArticleNo, SUM(o.Qty), FORMATDATETIME(MAX(o.OrderDate), 'dd-MM-yyyy'),"
                            + " MAX(o.Order_ide)" + lines + " GROUP BY o.ArticleNo ORDER BY o.ArticleNo", params);
                         ResultSet article = query.executeQuery()) {
                        while (article.next()) {
                            List<String> ofArticle = new ArrayList<>(params);
                            ofArticle.add(article.getString(1));
                            articles.append(articles.length() > 1 ? ",{" : "{").append(fields(article, "ArticleNo", "TotalQty", "OrderDate", "Order_ide"))
                                    .append(",\"Details\":").append(rows("SELECT o.Color, o.Size, SUM(o.Qty)" + lines + " AND o.ArticleNo = ?"
                                            + " GROUP BY o.Color, o.Size ORDER BY o.Color, o.Size", ofArticle, "Color", "Size", "Qty")).append('}');
                        }
                    }
                    json = articles.append(']').toString();
                    break;
                default:
                    ApiServer.send(exchange, 404, "[]");
                    return;
            }
        } catch (SQLException | RuntimeException e) {
            ApiServer.send(exchange, 500, ApiServer.quote(e.getMessage()));
            return;
        }
        ApiServer.send(exchange, 200, json);
    }

    /** " AND o.ImeiNo = ?" with its value when the request names a device, else nothing. */
    private static String ofDevice(Map<String, String> in, List<String> params) {
        if (in.get("ImeiNo") == null) return "";
        params.add(in.get("ImeiNo"));
        return " AND o.ImeiNo = ?";
    }

    private PreparedStatement statement(String sql, List<String> params) throws SQLException {
        PreparedStatement statement = api.shop().prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) statement.setString(i + 1, params.get(i));
        return statement;
    }

    /** The rows of the query as a JSON array of objects, the columns named by keys in order. */
    private String rows(String sql, List<String> params, String... keys) throws SQLException {
        StringBuilder json = new StringBuilder("[");
        try (PreparedStatement query = statement(sql, params); ResultSet rows = query.executeQuery()) {
            while (rows.next()) json.append(json.length() > 1 ? ",{" : "{").append(fields(rows, keys)).append('}');
        }
        return json.append(']').toString();
    }

    private static String fields(ResultSet row, String... keys) throws SQLException {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            json.append(i > 0 ? "," : "").append(ApiServer.quote(keys[i])).append(':').append(ApiServer.quote(row.getString(i + 1)));
        }
        return json.toString();
    }
}
