package sqlserver;

// Stand-in for Microsoft SQL Server, as reached by the jTDS driver (net.sourceforge.jtds 1.3.1): a TDS 7.1
// server on a loopback port that runs every statement on H2 (MSSQLServer mode), one in-memory H2 database per
// SQL Server database name. A database named <Name> is created from <data folder>/<Name>.sql when that file
// exists (statements end with ';', "GO" lines also end a batch; a ":r <file>" line, sqlcmd's include, runs that
// script of the same folder first); other names start empty.
//
// Standalone:   java -cp <class path with h2> sqlserver.TdsServer <port|0> <data folder>
//               (prints "TdsServer listening on port N"; users: -Dtds.users=name:password,name2:password2)
// In-process:   TdsServer server = TdsServer.start(0, dataDir); ... server.getPort(); ... server.stop();
// Robolectric:  start() works inside a Robolectric test too (H2 and this package then load in Robolectric's
//               class loader). Should that ever misbehave, TdsServer.startProcess(dataDir) runs the same server
//               in a separate JVM from the test class path and returns a handle with the same getPort()/stop()
//               (that process also ends when the JVM that started it ends).
// Logins: the users the app's ConstantString names (and any given by -Dtds.users or addUser) with their
// passwords; any other name or password is refused with SQL Server's login error 18456.

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TdsServer {

    private static final String[][] DEFAULT_USERS = {
            {"ClientUser", "DB_PASSWORD_PLACEHOLDER"}, {"dbuser", "GD_DB_PASSWORD_PLACEHOLDER"}, {"squser", "sqpass"},
    };
    private static final AtomicInteger INSTANCES = new AtomicInteger();
    /** The server last started in this JVM and not stopped since (the web API stand-in shares its databases). */
    private static volatile TdsServer inProcess;
    /** Words H2 reserves that T-SQL lets name columns and aliases. */
    private static final String NON_KEYWORDS = "DAY,MONTH,YEAR,HOUR,MINUTE,SECOND,VALUE,KEY,ROW,ROWNUM,INTERVAL,"
            + "QUALIFY,MINUS,LIMIT,SYSDATE,SYSTIME,SYSTIMESTAMP,TODAY";

    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, Connection> databases = new HashMap<>();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final String prefix = "tds" + INSTANCES.incrementAndGet() + "_";
    private final File dataDir;
    private ServerSocket serverSocket;
    private Process process;
    private int port;

    private TdsServer(File dataDir) {
        this.dataDir = dataDir;
        for (String[] u : DEFAULT_USERS) users.put(u[0].toLowerCase(Locale.ROOT), u[1]);
        String more = System.getProperty("tds.users", "");
        for (String u : more.split(",")) {
            int colon = u.indexOf(':');
            if (colon > 0) addUser(u.substring(0, colon), u.substring(colon + 1));
        }
    }

    /** Starts the server in this JVM on {@code port} (0 = a free port), loading databases from {@code dataDir}. */
    public static TdsServer start(int port, File dataDir) throws IOException {
        TdsServer server = new TdsServer(dataDir);
        server.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server.port = server.serverSocket.getLocalPort();
        Thread accept = new Thread(server::acceptLoop, "TdsServer-" + server.port);
        accept.setDaemon(true);
        accept.start();
        inProcess = server;
        return server;
    }

    /** Starts the server in a separate JVM (same class path) on a free port; stop() ends that process. */
    public static TdsServer startProcess(File dataDir) throws IOException {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder pb = new ProcessBuilder(java, "-Dtds.users=" + System.getProperty("tds.users", ""),
                "-cp", System.getProperty("java.class.path"), TdsServer.class.getName(), "0", dataDir.getAbsolutePath(),
                "--exit-with-parent");
        pb.redirectErrorStream(true);
        TdsServer server = new TdsServer(dataDir);
        server.process = pb.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("TdsServer listening on port ")) {
            System.out.println(line);
        }
        if (line == null) throw new IOException("TdsServer process ended before listening");
        server.port = Integer.parseInt(line.split(" ")[4]);
        Thread drain = new Thread(() -> {
            try {
                String l;
                while ((l = out.readLine()) != null) System.out.println(l);
            } catch (IOException ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        return server;
    }

    public int getPort() {
        return port;
    }

    /** The server running in this JVM (started by start()), or null. */
    public static TdsServer inProcess() {
        return inProcess;
    }

    /** Accepts one more login (in-process servers only). */
    public void addUser(String name, String password) {
        users.put(name.toLowerCase(Locale.ROOT), password);
    }

    public synchronized void stop() {
        if (process != null) {
            process.destroy();
            return;
        }
        if (inProcess == this) inProcess = null;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        for (Connection c : databases.values()) {
            try {
                c.close();
            } catch (SQLException ignored) {
            }
        }
        databases.clear();
    }

    boolean checkLogin(String user, String password) {
        return password != null && password.equals(users.get(user.toLowerCase(Locale.ROOT)));
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                clients.add(s);
                Thread t = new Thread(() -> {
                    try {
                        new TdsSession(this, s).run();
                    } finally {
                        clients.remove(s);
                    }
                }, "TdsSession-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A new H2 session on database {@code name}, creating (and loading) the database on first use. */
    public synchronized Connection connect(String name) throws SQLException {
        String key = name.toLowerCase(Locale.ROOT);
        if (!databases.containsKey(key)) {
            Connection keep = open(key);
            try (Statement s = keep.createStatement()) {
                TSql.setUp(s);
            }
            databases.put(key, keep);
            File script = script(name);
            if (script != null) {
                try (Connection c = connect(name)) {
                    runScript(c, script);
                } catch (SQLException | IOException | RuntimeException e) {
                    databases.remove(key).close();
                    throw new SQLException("Loading " + script + " failed: " + e.getMessage(), e);
                }
            }
        }
        return open(key);
    }

    private Connection open(String key) throws SQLException {
        Properties p = new Properties();
        p.setProperty("user", "sa");
        p.setProperty("password", "");
        Connection c = new org.h2.Driver().connect("jdbc:h2:mem:" + prefix + key + ";MODE=MSSQLServer;"
                + "DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE;NON_KEYWORDS=" + NON_KEYWORDS, p);
        try (Statement s = c.createStatement()) {
            s.execute("CREATE SCHEMA IF NOT EXISTS dbo");
            s.execute("SET SCHEMA dbo");
        }
        return c;
    }

    private File script(String name) {
        File[] files = dataDir == null ? null : dataDir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.getName().equalsIgnoreCase(name + ".sql")) return f;
        }
        return null;
    }

    private static void runScript(Connection c, File script) throws IOException, SQLException {
        String text = new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8);
        Matcher include = Pattern.compile("(?m)^:r\\s+(\\S+)\\s*$").matcher(text);
        while (include.find()) runScript(c, new File(script.getParentFile(), include.group(1)));
        text = include.replaceAll("").replaceAll("(?im)^\\s*GO\\s*$", ";");
        try (Statement s = c.createStatement()) {
            for (TSql.Stmt st : TSql.split(text, Collections.emptySet())) {
                if (st.sql == null) continue; // session statements (SET ..., USE ...) mean nothing in a script
                try {
                    s.execute(st.sql);
                } catch (SQLException e) {
                    throw new SQLException(e.getMessage() + "\n in: " + st.sql, e.getSQLState(), e.getErrorCode(), e);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1433;
        File data = new File(args.length > 1 ? args[1] : "stubs/sqlserver/data");
        TdsServer server = start(port, data);
        System.out.println("TdsServer listening on port " + server.getPort() + " (databases from " + data.getAbsolutePath() + ")");
        System.out.flush();
        if (args.length > 2 && args[2].equals("--exit-with-parent")) {
            // started by startProcess: the parent holds this process's input open until it ends
            while (System.in.read() >= 0) {
                // nothing is sent
            }
            System.exit(0);
        }
        Thread.currentThread().join();
    }
}
