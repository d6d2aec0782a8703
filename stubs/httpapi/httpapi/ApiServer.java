package httpapi;

// Stand-in for the two web APIs the app reads JSON from (the hosts ConstantString.COLOR_CODES_API_HOST and
// ConstantString.SUB_GROUP_API_HOST name), as a small HTTP server on a loopback port (the JDK's own
// com.sun.net.httpserver):
//   GET /api/retail?id=ColorCodes                          -> [{"TOOLBAR":"#..", ...}]  one object with the colour
//        settings of <data folder>/ColorCodes.properties (LoginActivity.GetJsonData)
//   GET /api/values?id=CallSubGroupOfMajorGroup=<code>     -> [{"SGCODE":"1","SGNAME":"TOPS"}, ...]  the sub-groups
//        that the items of major group <code> fall in (DetItems joined with MstSubGroup) in the demo shop database S1001:
//        the SQL stand-in's (TdsServer) when one runs in this JVM, else <sql data folder>/S1001.sql loaded into an
//        in-memory H2 database (SubGroupOfMajorGroupActivity)
//   POST /api/CustomerOrders                               -> the customer-orders web API (CustomerOrders)
//   GET /PROFILEIMG/<name>, /COMPIMG/<name>, /PRODIMG/<name> ... -> the pictures uploaded to the FTP server (FtpImages), when
//        started with the FTP server's home folder
//   POST /api/values  {"DoWhat":..}                         -> the company web service (cms.WebServiceAt): see CompanyWebService
// Any other path or id answers 404.
//
// Standalone:   java -cp <class path with h2 and gson> httpapi.ApiServer <port|0> stubs/httpapi/data stubs/sqlserver/data
//               [<FTP home folder>]  (prints "ApiServer listening on port N")
// In-process:   ApiServer api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"));
//               ConstantString.COLOR_CODES_API_HOST = ConstantString.SUB_GROUP_API_HOST = "127.0.0.1:" + api.getPort();
//               ... api.stop();

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import sqlserver.TdsServer;

public class ApiServer {

    private static final String SUB_GROUP_ID = "CallSubGroupOfMajorGroup=";
    private static final String SHOP_DATABASE = "S1001.sql";
    private static final AtomicInteger INSTANCES = new AtomicInteger();

    private final File dataDir;
    private final File sqlDataDir;
    private final HttpServer server;
    private Connection shop;

    private ApiServer(HttpServer server, File dataDir, File sqlDataDir) {
        this.server = server;
        this.dataDir = dataDir;
        this.sqlDataDir = sqlDataDir;
    }

    /** Starts the server on {@code port} of the loopback address (0 = a free port). */
    public static ApiServer start(int port, File dataDir, File sqlDataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(http, dataDir, sqlDataDir);
        http.createContext("/api/retail", api::colorCodes);
        http.createContext("/api/values", api::subGroups);
        http.createContext("/api/CustomerOrders", new CustomerOrders(api)::handle);
        http.start();
        return api;
    }

    /** As above, and serves the pictures uploaded to the FTP server whose home folder is ftpHome. */
    public static ApiServer start(int port, File dataDir, File sqlDataDir, File ftpHome) throws IOException {
        ApiServer api = start(port, dataDir, sqlDataDir);
        FtpImages.serve(api.server, ftpHome);
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
        if (shop != null) {
            try {
                shop.close();
            } catch (SQLException ignored) {
            }
            shop = null;
        }
    }

    private void colorCodes(HttpExchange exchange) throws IOException {
        if (!"ColorCodes".equals(id(exchange))) {
            send(exchange, 404, "[]");
            return;
        }
        Properties colors = new Properties();
        try (InputStream in = new FileInputStream(new File(dataDir, "ColorCodes.properties"))) {
            colors.load(in);
        }
        StringBuilder json = new StringBuilder("[{");
        for (String name : colors.stringPropertyNames()) {
            if (json.length() > 2) json.append(',');
            json.append(quote(name)).append(':').append(quote(colors.getProperty(name)));
        }
        send(exchange, 200, json.append("}]").toString());
    }

    private void subGroups(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            new CompanyWebService(this).handle(exchange);
            return;
        }
        String id = id(exchange);
        if (id == null || !id.startsWith(SUB_GROUP_ID)) {
            send(exchange, 404, "[]");
            return;
        }
        StringBuilder json = new StringBuilder("[");
        try {
            PreparedStatement query = shop().prepareStatement("SELECT DISTINCT s.SGrpCode, s.SGrpName FROM DetItems d"
                    + " JOIN MstSubGroup s ON s.SGrpCode = d.SubGroup WHERE CAST(d.MajorGroup AS VARCHAR(20)) = ? ORDER BY s.SGrpCode");
            query.setString(1, id.substring(SUB_GROUP_ID.length()).trim());
            try (ResultSet rows = query.executeQuery()) {
                while (rows.next()) {
                    if (json.length() > 1) json.append(',');
                    json.append("{\"SGCODE\":").append(quote(rows.getString(1)))
                            .append(",\"SGNAME\":").append(quote(rows.getString(2))).append('}');
                }
            }
            query.close();
        } catch (SQLException e) {
            send(exchange, 500, quote(e.getMessage()));
            return;
        }
        send(exchange, 200, json.append(']').toString());
    }

    /** The demo shop database: the SQL stand-in's when one runs in this JVM, else loaded from its script on first use. */
    public synchronized Connection shop() throws SQLException {
        if (shop == null && TdsServer.inProcess() != null) {
            shop = TdsServer.inProcess().connect(SHOP_DATABASE.replace(".sql", ""));
        } else if (shop == null) {
            shop = DriverManager.getConnection("jdbc:h2:mem:httpapi" + INSTANCES.incrementAndGet()
                    + ";MODE=MSSQLServer;NON_KEYWORDS=DAY,MONTH,YEAR,HOUR,MINUTE,SECOND,VALUE,KEY,ROW,ROWNUM,INTERVAL,"
                    + "QUALIFY,MINUS,LIMIT,SYSDATE,SYSTIME,SYSTIMESTAMP,TODAY;DB_CLOSE_DELAY=-1");
            PreparedStatement load = shop.prepareStatement("RUNSCRIPT FROM ?");
            load.setString(1, new File(sqlDataDir, SHOP_DATABASE).getAbsolutePath());
            load.execute();
            load.close();
        }
        return shop;
    }

    /** The value of the query's id parameter (everything after "id=", so it may hold a further '='). */
    private static String id(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String part : query.split("&")) {
            if (part.startsWith("id=")) return URLDecoder.decode(part.substring(3), StandardCharsets.UTF_8);
        }
        return null;
    }

    static String quote(String value) {
        if (value == null) return "null";
        StringBuilder s = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') s.append('\\').append(c);
            else if (c < 0x20) s.append(String.format("\\u%04x", (int) c));
            else s.append(c);
        }
        return s.append('"').toString();
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        ApiServer api = args.length > 3 ? start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]), new File(args[3]))
                : start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("ApiServer listening on port " + api.getPort());
        Thread.currentThread().join();
    }
}
