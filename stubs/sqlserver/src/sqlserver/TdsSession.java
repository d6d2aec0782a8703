package sqlserver;

// Stand-in for one client connection to Microsoft SQL Server (part of the TdsServer stand-in): the TDS 7.1
// messages jTDS 1.3.1 sends - pre-login, login7, SQL batches, RPC calls (sp_prepare, sp_execute, sp_prepexec,
// sp_executesql, sp_unprepare) and attention - answered with SQL Server's tokens: LOGINACK, ENVCHANGE,
// COLMETADATA, ROW, DONE/DONEINPROC/DONEPROC, RETURNSTATUS, RETURNVALUE and ERROR (carrying H2's message).

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TdsSession {

    private static final String[] PROCS = {null, "sp_cursor", "sp_cursoropen", "sp_cursorprepare",
            "sp_cursorexecute", "sp_cursorprepexec", "sp_cursorunprepare", "sp_cursorfetch", "sp_cursoroption",
            "sp_cursorclose", "sp_executesql", "sp_prepare", "sp_execute", "sp_prepexec", "sp_prepexecrpc", "sp_unprepare"};
    private static final byte[] COLLATION = {0x09, 0x04, (byte) 0xD0, 0x00, 0x34}; // SQL_Latin1_General_CP1_CI_AS
    private static final Charset CP1252 = Charset.forName("windows-1252");
    private static final LocalDate BASE = LocalDate.of(1900, 1, 1);
    private static final int DONE_MORE = 1, DONE_ERROR = 2, DONE_COUNT = 0x10, DONE_ATTN = 0x20;
    private static final int DONE = 0xFD, DONEPROC = 0xFE, DONEINPROC = 0xFF;

    // column kinds sent back
    private static final int K_INT = 1, K_BIT = 2, K_FLT = 3, K_DEC = 4, K_DATE = 5, K_NVARCHAR = 6, K_NTEXT = 7,
            K_VARBIN = 8, K_IMAGE = 9;

    private final TdsServer server;
    private final Socket socket;
    private DataInputStream in;
    private OutputStream out;
    private final Out buf = new Out();
    private byte[] msg;
    private int pos;
    private int packetSize = 4096;
    private byte[] version = {0x71, 0, 0, 1};

    private final Map<String, Connection> connections = new HashMap<>();
    private String database;
    private Connection conn;
    private final Map<Integer, String[]> prepared = new HashMap<>();
    private int nextHandle = 1;
    private boolean nocount;
    private boolean implicitTransactions;
    private int rowLimit;
    private int isolation = Connection.TRANSACTION_READ_COMMITTED;
    /** DONE of the last statement of a batch, held back until it is known whether more follow. */
    private int[] pendingDone;

    TdsSession(TdsServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    void run() {
        try {
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            int type;
            while ((type = readMessage()) >= 0) {
                if (type == 0x12) preLogin();
                else if (type == 0x10) {
                    if (!login()) break;
                } else if (type == 0x01) batch();
                else if (type == 0x03) rpc();
                else if (type == 0x06) done(DONE, DONE_ATTN, 0, 0);
                else break;
                send();
            }
        } catch (IOException ignored) {
            // client went away
        } catch (RuntimeException e) {
            e.printStackTrace(); // a message this stand-in cannot read: the client sees the connection closed
        } finally {
            for (Connection c : connections.values()) {
                try {
                    c.rollback();
                    c.close();
                } catch (SQLException ignored) {
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---------------------------------------------------------------- packets

    private int readMessage() throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        int type;
        byte[] head = new byte[8];
        while (true) {
            try {
                in.readFully(head);
            } catch (EOFException e) {
                return -1;
            }
            type = head[0] & 0xFF;
            int len = ((head[2] & 0xFF) << 8 | (head[3] & 0xFF)) - 8;
            byte[] body = new byte[len];
            in.readFully(body);
            all.write(body);
            if ((head[1] & 1) != 0) break;
        }
        msg = all.toByteArray();
        pos = 0;
        return type;
    }

    private void send() throws IOException {
        byte[] data = buf.toByteArray();
        buf.reset();
        int max = packetSize - 8, off = 0, id = 1;
        do {
            int n = Math.min(max, data.length - off);
            byte[] head = {4, (byte) (off + n >= data.length ? 1 : 0), (byte) ((n + 8) >> 8), (byte) (n + 8), 0, 0, (byte) id++, 0};
            out.write(head);
            out.write(data, off, n);
            off += n;
        } while (off < data.length);
        out.flush();
    }

    private int u8() {
        return msg[pos++] & 0xFF;
    }

    private int u16() {
        return u8() | u8() << 8;
    }

    private int i32() {
        return u16() | u16() << 16;
    }

    private long i64() {
        return (i32() & 0xFFFFFFFFL) | (long) i32() << 32;
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        System.arraycopy(msg, pos, b, 0, n);
        pos += n;
        return b;
    }

    private String ucs2(int chars) {
        return new String(bytes(chars * 2), StandardCharsets.UTF_16LE);
    }

    // ---------------------------------------------------------------- pre-login and login

    private void preLogin() {
        // VERSION, ENCRYPTION = not supported, INSTOPT, THREADID; then the terminator
        int[][] opts = {{0, 6}, {1, 1}, {2, 1}, {3, 4}};
        int off = opts.length * 5 + 1;
        for (int[] o : opts) {
            buf.u8(o[0]);
            buf.be16(off);
            buf.be16(o[1]);
            off += o[1];
        }
        buf.u8(0xFF);
        buf.write(new byte[]{8, 0, 7, (byte) 0xF7, 0, 0}, 0, 6);
        buf.u8(2);
        buf.u8(0);
        buf.i32(0);
    }

    private boolean login() throws IOException {
        int v = msg[4] & 0xFF | (msg[5] & 0xFF) << 8 | (msg[6] & 0xFF) << 16 | (msg[7] & 0xFF) << 24;
        if (v == 0x70000000) version = new byte[]{7, 0, 0, 0};
        int size = msg[8] & 0xFF | (msg[9] & 0xFF) << 8 | (msg[10] & 0xFF) << 16;
        if (size >= 512 && size <= 32767) packetSize = size;
        String user = loginString(40), db = loginString(68);
        pos = (msg[44] & 0xFF) | (msg[45] & 0xFF) << 8;
        byte[] pw = bytes(((msg[46] & 0xFF) | (msg[47] & 0xFF) << 8) * 2);
        for (int i = 0; i < pw.length; i++) {
            int b = (pw[i] & 0xFF) ^ 0xA5;
            pw[i] = (byte) ((b & 0x0F) << 4 | (b & 0xF0) >> 4);
        }
        if (!server.checkLogin(user, new String(pw, StandardCharsets.UTF_16LE))) {
            error(18456, 14, "Login failed for user '" + user + "'.");
            done(DONE, DONE_ERROR, 0, 0);
            send();
            return false;
        }
        try {
            use(db.isEmpty() ? "master" : db, "master");
        } catch (SQLException e) {
            error(4060, 11, "Cannot open database \"" + db + "\" requested by the login. " + e.getMessage());
            done(DONE, DONE_ERROR, 0, 0);
            send();
            return false;
        }
        envChange(2, "us_english", "");
        if (version[0] != 7) {
            buf.u8(0xE3);
            buf.u16(8);
            buf.u8(7);
            buf.u8(5);
            buf.write(COLLATION, 0, 5);
            buf.u8(0);
        }
        envChange(4, String.valueOf(packetSize), "4096");
        String prog = "Microsoft SQL Server";
        buf.u8(0xAD);
        buf.u16(1 + 4 + 1 + prog.length() * 2 + 4);
        buf.u8(1);
        buf.write(version, 0, 4);
        buf.bVarChar(prog);
        buf.write(new byte[]{8, 0, 7, (byte) 0xF7}, 0, 4);
        done(DONE, 0, 0, 0);
        return true;
    }

    private String loginString(int at) {
        int off = (msg[at] & 0xFF) | (msg[at + 1] & 0xFF) << 8, len = (msg[at + 2] & 0xFF) | (msg[at + 3] & 0xFF) << 8;
        return new String(msg, off, len * 2, StandardCharsets.UTF_16LE);
    }

    private void use(String db, String old) throws SQLException {
        Connection c = connections.get(db.toLowerCase(Locale.ROOT));
        if (c == null) {
            c = server.connect(db);
            c.setAutoCommit(!implicitTransactions);
            c.setTransactionIsolation(isolation);
            connections.put(db.toLowerCase(Locale.ROOT), c);
        }
        conn = c;
        database = db;
        envChange(1, db, old);
    }

    private void envChange(int type, String value, String old) {
        buf.u8(0xE3);
        buf.u16(3 + 2 * (value.length() + old.length()));
        buf.u8(type);
        buf.bVarChar(value);
        buf.bVarChar(old);
    }

    // ---------------------------------------------------------------- requests

    private void batch() throws IOException {
        String sql = new String(msg, StandardCharsets.UTF_16LE);
        pendingDone = null;
        boolean ok = execute(sql, new LinkedHashMap<>(), false);
        if (pendingDone != null) done(DONE, pendingDone[0] & ~DONE_MORE, pendingDone[1], pendingDone[2]);
        else done(DONE, ok ? 0 : DONE_ERROR, 0, 0);
    }

    private void rpc() throws IOException {
        while (pos < msg.length) {
            int nameLen = u16(), id;
            String name = null;
            if (nameLen == 0xFFFF) {
                id = u16();
            } else {
                name = ucs2(nameLen);
                id = java.util.Arrays.asList(PROCS).indexOf(name.toLowerCase(Locale.ROOT));
            }
            u16(); // option flags
            List<String> names = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            while (pos < msg.length && (msg[pos] & 0xFF) != 0x80 && (msg[pos] & 0xFF) != 0xFF) {
                names.add(ucs2(u8()).toLowerCase(Locale.ROOT));
                u8(); // status (output parameter)
                values.add(readValue());
            }
            if (pos < msg.length) pos++;
            call(id, name != null ? name : id > 0 && id < PROCS.length ? PROCS[id] : "#" + id, names, values);
        }
    }

    private void call(int id, String proc, List<String> names, List<Object> values) {
        boolean ok = true;
        Integer handle = null;
        if (id == 10) { // sp_executesql @stmt, @params, values...
            ok = execute(str(values, 0), params(str(values, 1), values.subList(Math.min(2, values.size()), values.size()), names.subList(Math.min(2, names.size()), names.size())), true);
        } else if (id == 11 || id == 13) { // sp_prepare / sp_prepexec @handle OUT, @params, @stmt [, values...]
            handle = nextHandle++;
            prepared.put(handle, new String[]{str(values, 1), str(values, 2)});
            if (id == 13) {
                ok = execute(str(values, 2), params(str(values, 1), values.subList(3, values.size()), names.subList(3, names.size())), true);
            }
        } else if (id == 12) { // sp_execute @handle, values...
            String[] p = prepared.get(((Number) values.get(0)).intValue());
            if (p == null) {
                error(8179, 16, "Could not find prepared statement with handle " + values.get(0) + ".");
                ok = false;
            } else {
                ok = execute(p[1], params(p[0], values.subList(1, values.size()), names.subList(1, names.size())), true);
            }
        } else if (id == 15) { // sp_unprepare @handle
            prepared.remove(((Number) values.get(0)).intValue());
        } else {
            error(2812, 16, "Could not find stored procedure '" + proc + "'.");
            ok = false;
        }
        buf.u8(0x79);
        buf.i32(ok ? 0 : -6);
        if (handle != null) {
            buf.u8(0xAC);
            buf.u16(0);
            buf.bVarChar(names.isEmpty() ? "" : names.get(0));
            buf.u8(1);
            buf.u16(0);
            buf.u16(1);
            buf.u8(0x26);
            buf.u8(4);
            buf.u8(4);
            buf.i32(handle);
        }
        done(DONEPROC, ok ? 0 : DONE_ERROR, 0, 0);
    }

    private static String str(List<Object> values, int i) {
        return i < values.size() && values.get(i) != null ? values.get(i).toString() : "";
    }

    /** Parameter values by lower-case name, in the order of the declaration "@P0 int, @P1 nvarchar(4000)". */
    private static Map<String, Object> params(String decl, List<Object> values, List<String> names) {
        Map<String, Object> map = new LinkedHashMap<>();
        int i = 0;
        for (String d : decl.split(",(?![^(]*\\))")) {
            String n = d.trim().split("\\s+")[0].toLowerCase(Locale.ROOT);
            if (!n.startsWith("@")) continue;
            int at = names.indexOf(n);
            map.put(n, at >= 0 ? values.get(at) : i < values.size() ? values.get(i) : null);
            i++;
        }
        return map;
    }

    private Object readValue() {
        int t = u8();
        switch (t) {
            case 0x26: case 0x68: case 0x6D: case 0x6F: case 0x6E: case 0x24: { // nullable fixed-size types
                u8();
                int len = u8();
                return len == 0 ? null : fixed(t, len);
            }
            case 0x30: return fixed(0x26, 1);
            case 0x34: return fixed(0x26, 2);
            case 0x38: return fixed(0x26, 4);
            case 0x7F: return fixed(0x26, 8);
            case 0x32: return fixed(0x68, 1);
            case 0x3B: return fixed(0x6D, 4);
            case 0x3E: return fixed(0x6D, 8);
            case 0x3D: return fixed(0x6F, 8);
            case 0x3A: return fixed(0x6F, 4);
            case 0x6A: case 0x6C: { // decimal / numeric
                u8();
                u8();
                int scale = u8(), len = u8();
                if (len == 0) return null;
                boolean positive = u8() == 1;
                byte[] mag = bytes(len - 1);
                for (int i = 0; i < mag.length / 2; i++) {
                    byte b = mag[i];
                    mag[i] = mag[mag.length - 1 - i];
                    mag[mag.length - 1 - i] = b;
                }
                BigInteger v = new BigInteger(1, mag);
                return new BigDecimal(positive ? v : v.negate(), scale);
            }
            case 0xE7: case 0xEF: case 0xA7: case 0xAF: { // (n)varchar / (n)char
                u16();
                pos += 5;
                int len = u16();
                return len == 0xFFFF ? null : new String(bytes(len), t == 0xE7 || t == 0xEF ? StandardCharsets.UTF_16LE : CP1252);
            }
            case 0xA5: case 0xAD: { // varbinary / binary
                u16();
                int len = u16();
                return len == 0xFFFF ? null : bytes(len);
            }
            case 0x63: case 0x23: case 0x22: { // ntext / text / image
                i32();
                if (t != 0x22) pos += 5;
                int len = i32();
                if (len == -1) return null;
                byte[] b = bytes(len);
                return t == 0x22 ? b : new String(b, t == 0x63 ? StandardCharsets.UTF_16LE : CP1252);
            }
            default:
                throw new IllegalStateException("parameter type 0x" + Integer.toHexString(t) + " not supported");
        }
    }

    private Object fixed(int t, int len) {
        switch (t) {
            case 0x26: return len == 1 ? (Object) u8() : len == 2 ? (Object) (int) (short) u16() : len == 4 ? (Object) i32() : (Object) i64();
            case 0x68: return u8() != 0;
            case 0x6D: return len == 4 ? (Object) Float.intBitsToFloat(i32()) : (Object) Double.longBitsToDouble(i64());
            case 0x6E: return len == 4 ? BigDecimal.valueOf(i32(), 4) : BigDecimal.valueOf((long) i32() << 32 | (i32() & 0xFFFFFFFFL), 4);
            case 0x24: return bytes(16);
            default: { // datetime: days since 1900 and 1/300 s; smalldatetime: days and minutes
                LocalDateTime d = len == 8 ? BASE.plusDays(i32()).atStartOfDay().plusNanos(Math.round(i32() * (1e9 / 300)))
                        : BASE.plusDays(u16()).atStartOfDay().plusMinutes(u16());
                return Timestamp.valueOf(d);
            }
        }
    }

    // ---------------------------------------------------------------- statements

    /** Runs a batch; false (with an ERROR token sent) if a statement failed, which ends the batch. */
    private boolean execute(String sql, Map<String, Object> params, boolean inProc) {
        for (TSql.Stmt st : TSql.split(sql, params.keySet())) {
            try {
                if (st.words != null) {
                    session(st.words);
                    continue;
                }
                try (PreparedStatement ps = conn.prepareStatement(st.sql)) {
                    for (int i = 0; i < st.params.size(); i++) ps.setObject(i + 1, params.get(st.params.get(i)));
                    if (rowLimit > 0) ps.setMaxRows(rowLimit);
                    if (ps.execute()) {
                        try (ResultSet rs = ps.getResultSet()) {
                            statementDone(inProc, DONE_COUNT, 0xC1, rows(rs));
                        }
                    } else {
                        statementDone(inProc, nocount ? 0 : DONE_COUNT, 0xC3, ps.getUpdateCount());
                    }
                }
            } catch (SQLException | RuntimeException e) {
                flushPending();
                error(e instanceof SQLException ? ((SQLException) e).getErrorCode() : 50000, 16, String.valueOf(e.getMessage()));
                return false;
            }
        }
        return true;
    }

    private void statementDone(boolean inProc, int status, int cmd, int count) {
        if (inProc) {
            done(DONEINPROC, status | DONE_MORE, cmd, count);
        } else {
            flushPending();
            pendingDone = new int[]{status, cmd, count};
        }
    }

    private void flushPending() {
        if (pendingDone != null) done(DONE, pendingDone[0] | DONE_MORE, pendingDone[1], pendingDone[2]);
        pendingDone = null;
    }

    /** The session statements: SET options, transactions and USE. */
    private void session(String[] w) throws SQLException {
        String first = w[0].toUpperCase(Locale.ROOT), second = w.length > 1 ? w[1].toUpperCase(Locale.ROOT) : "";
        String last = w[w.length - 1].toUpperCase(Locale.ROOT);
        if (first.equals("USE")) {
            flushPending();
            use(w[1], database);
        } else if (first.equals("SET") && second.equals("IMPLICIT_TRANSACTIONS")) {
            implicitTransactions = last.equals("ON");
            conn.setAutoCommit(!implicitTransactions);
        } else if (first.equals("SET") && second.equals("NOCOUNT")) {
            nocount = last.equals("ON");
        } else if (first.equals("SET") && second.equals("ROWCOUNT")) {
            rowLimit = Integer.parseInt(last);
        } else if (first.equals("SET") && second.equals("TRANSACTION")) {
            String level = String.join(" ", w).toUpperCase(Locale.ROOT);
            isolation = level.contains("UNCOMMITTED") ? Connection.TRANSACTION_READ_UNCOMMITTED
                    : level.contains("REPEATABLE") ? Connection.TRANSACTION_REPEATABLE_READ
                    : level.contains("SERIALIZABLE") || level.contains("SNAPSHOT") ? Connection.TRANSACTION_SERIALIZABLE
                    : Connection.TRANSACTION_READ_COMMITTED;
            conn.setTransactionIsolation(isolation);
        } else if (first.equals("BEGIN")) {
            conn.setAutoCommit(false);
        } else if (first.equals("COMMIT") || first.equals("ROLLBACK") || (first.equals("IF") && w.length > 4)) {
            String what = first.equals("IF") ? w[4].toUpperCase(Locale.ROOT) : first;
            if (!conn.getAutoCommit()) {
                if (what.equals("COMMIT")) conn.commit();
                else if (what.equals("ROLLBACK")) conn.rollback();
                if (!implicitTransactions) conn.setAutoCommit(true);
            }
        }
        // other SET options (QUOTED_IDENTIFIER, TEXTSIZE, ANSI_..., DATEFORMAT ...) and SAVE TRAN change nothing here
    }

    // ---------------------------------------------------------------- results

    private int rows(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        int[] kind = new int[n + 1], sql = new int[n + 1], scale = new int[n + 1];
        flushPending();
        buf.u8(0x81);
        buf.u16(n);
        for (int i = 1; i <= n; i++) {
            int type = md.getColumnType(i);
            long prec = md.getPrecision(i);
            sql[i] = type;
            buf.u16(0);
            buf.u16(md.isNullable(i) == ResultSetMetaData.columnNoNulls ? 0x08 : 0x09);
            switch (type) {
                case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
                    kind[i] = K_INT;
                    scale[i] = type == Types.BIGINT ? 8 : type == Types.INTEGER ? 4 : 2;
                    buf.u8(0x26);
                    buf.u8(scale[i]);
                    break;
                case Types.BOOLEAN: case Types.BIT:
                    kind[i] = K_BIT;
                    buf.u8(0x68);
                    buf.u8(1);
                    break;
                case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
                    kind[i] = K_FLT;
                    buf.u8(0x6D);
                    buf.u8(8);
                    break;
                case Types.DECIMAL: case Types.NUMERIC: {
                    kind[i] = K_DEC;
                    scale[i] = Math.max(0, Math.min(md.getScale(i), 18));
                    int p = (int) Math.max(scale[i] + 1, Math.min(prec, 38));
                    buf.u8(0x6A);
                    buf.u8(17);
                    buf.u8(p);
                    buf.u8(scale[i]);
                    break;
                }
                case Types.DATE: case Types.TIME: case Types.TIMESTAMP: case Types.TIME_WITH_TIMEZONE:
                case Types.TIMESTAMP_WITH_TIMEZONE:
                    kind[i] = K_DATE;
                    buf.u8(0x6F);
                    buf.u8(8);
                    break;
                case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB:
                    if (!"UUID".equals(md.getColumnTypeName(i))) {
                        kind[i] = prec <= 8000 && type != Types.BLOB ? K_VARBIN : K_IMAGE;
                        if (kind[i] == K_VARBIN) {
                            buf.u8(0xA5);
                            buf.u16((int) Math.max(prec, 1));
                        } else {
                            buf.u8(0x22);
                            buf.i32(Integer.MAX_VALUE);
                            buf.usVarChar(md.getTableName(i));
                        }
                        break;
                    }
                    // a UUID goes as text
                default:
                    kind[i] = prec > 0 && prec <= 4000 || "UUID".equals(md.getColumnTypeName(i)) ? K_NVARCHAR : K_NTEXT;
                    if (kind[i] == K_NVARCHAR) {
                        buf.u8(0xE7);
                        buf.u16("UUID".equals(md.getColumnTypeName(i)) ? 72 : (int) prec * 2);
                        buf.write(COLLATION, 0, 5);
                    } else {
                        buf.u8(0x63);
                        buf.i32(Integer.MAX_VALUE - 1);
                        buf.write(COLLATION, 0, 5);
                        buf.usVarChar(md.getTableName(i));
                    }
            }
            String label = md.getColumnLabel(i);
            buf.bVarChar(label.length() > 128 ? label.substring(0, 128) : label);
        }
        int count = 0;
        while (rs.next()) {
            buf.u8(0xD1);
            for (int i = 1; i <= n; i++) value(rs, i, kind[i], sql[i], scale[i]);
            count++;
        }
        return count;
    }

    private void value(ResultSet rs, int i, int kind, int type, int size) throws SQLException {
        switch (kind) {
            case K_INT: {
                long v = rs.getLong(i);
                if (rs.wasNull()) {
                    buf.u8(0);
                    return;
                }
                buf.u8(size);
                for (int b = 0; b < size; b++) buf.u8((int) (v >> (8 * b)));
                return;
            }
            case K_BIT: {
                boolean v = rs.getBoolean(i);
                buf.u8(rs.wasNull() ? 0 : 1);
                if (!rs.wasNull()) buf.u8(v ? 1 : 0);
                return;
            }
            case K_FLT: {
                double v = rs.getDouble(i);
                if (rs.wasNull()) {
                    buf.u8(0);
                    return;
                }
                buf.u8(8);
                long bits = Double.doubleToLongBits(v);
                buf.i32((int) bits);
                buf.i32((int) (bits >> 32));
                return;
            }
            case K_DEC: {
                BigDecimal v = rs.getBigDecimal(i);
                if (v == null) {
                    buf.u8(0);
                    return;
                }
                BigInteger u = v.setScale(size, RoundingMode.HALF_UP).unscaledValue();
                buf.u8(17);
                buf.u8(u.signum() < 0 ? 0 : 1);
                byte[] mag = u.abs().toByteArray();
                for (int b = 0; b < 16; b++) buf.u8(b < mag.length ? mag[mag.length - 1 - b] : 0);
                return;
            }
            case K_DATE: {
                LocalDateTime d;
                if (type == Types.DATE) {
                    LocalDate x = rs.getObject(i, LocalDate.class);
                    d = x == null ? null : x.atStartOfDay();
                } else if (type == Types.TIME) {
                    LocalTime x = rs.getObject(i, LocalTime.class);
                    d = x == null ? null : x.atDate(BASE);
                } else if (type == Types.TIMESTAMP) {
                    d = rs.getObject(i, LocalDateTime.class);
                } else {
                    OffsetDateTime x = rs.getObject(i, OffsetDateTime.class);
                    d = x == null ? null : x.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
                }
                if (d == null) {
                    buf.u8(0);
                    return;
                }
                long days = ChronoUnit.DAYS.between(BASE, d.toLocalDate());
                long ticks = Math.round(d.toLocalTime().toNanoOfDay() * 3 / 1e7);
                if (ticks >= 300L * 86400) {
                    days++;
                    ticks = 0;
                }
                buf.u8(8);
                buf.i32((int) days);
                buf.i32((int) ticks);
                return;
            }
            case K_NVARCHAR: {
                String v = rs.getString(i);
                if (v == null) {
                    buf.u16(0xFFFF);
                    return;
                }
                byte[] b = v.getBytes(StandardCharsets.UTF_16LE);
                buf.u16(Math.min(b.length, 8000));
                buf.write(b, 0, Math.min(b.length, 8000));
                return;
            }
            default: { // ntext, image, varbinary
                byte[] b = kind == K_NTEXT ? bytesOf(rs.getString(i)) : rs.getBytes(i);
                if (kind == K_VARBIN) {
                    buf.u16(b == null ? 0xFFFF : b.length);
                } else if (b == null) {
                    buf.u8(0);
                    return;
                } else {
                    buf.u8(16);
                    buf.write(new byte[24], 0, 24); // text pointer and timestamp
                    buf.i32(b.length);
                }
                if (b != null) buf.write(b, 0, b.length);
            }
        }
    }

    private static byte[] bytesOf(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_16LE);
    }

    private void done(int token, int status, int cmd, int count) {
        buf.u8(token);
        buf.u16(status);
        buf.u16(cmd);
        buf.i32(count);
    }

    private void error(int number, int severity, String text) {
        String srv = "TDSSTANDIN";
        if (text.length() > 4000) text = text.substring(0, 4000);
        buf.u8(0xAA);
        buf.u16(4 + 1 + 1 + 2 + text.length() * 2 + 1 + srv.length() * 2 + 1 + 2);
        buf.i32(number);
        buf.u8(1);
        buf.u8(severity);
        buf.usVarChar(text);
        buf.bVarChar(srv);
        buf.bVarChar("");
        buf.u16(1);
    }

    /** Little-endian writer for tokens. */
    private static final class Out extends ByteArrayOutputStream {
        void u8(int v) {
            write(v);
        }

        void u16(int v) {
            write(v);
            write(v >> 8);
        }

        void be16(int v) {
            write(v >> 8);
            write(v);
        }

        void i32(int v) {
            u16(v);
            u16(v >> 16);
        }

        void bVarChar(String s) {
            u8(s.length());
            byte[] b = s.getBytes(StandardCharsets.UTF_16LE);
            write(b, 0, b.length);
        }

        void usVarChar(String s) {
            if (s == null) s = "";
            u16(s.length());
            byte[] b = s.getBytes(StandardCharsets.UTF_16LE);
            write(b, 0, b.length);
        }
    }
}
