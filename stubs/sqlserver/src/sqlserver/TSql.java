package sqlserver;

// Stand-in for Microsoft SQL Server's T-SQL dialect (part of the TdsServer stand-in): splits a T-SQL batch
// into statements, picks out the session statements H2 cannot run (SET options, transactions, USE) and
// holds the T-SQL functions H2 lacks, registered in every database as H2 aliases.
//
// The only changes made to statement text are these generic, token-level ones, applied to every statement
// alike (H2 cannot parse these forms at all):
//  - @@NAME (a T-SQL global) becomes GLOBAL_NAME(), an alias below;
//  - @name, where it is a parameter of the RPC call, becomes a JDBC "?";
//  - CONVERT(type, value, style) with a style becomes TSQL_CONVERT_TEXT/TSQL_CONVERT_DATE (H2 knows only
//    the two-argument CONVERT);
//  - the unit word of DATEPART(unit, d) / DATENAME(unit, d) is passed as a string;
//  - a column alias written as a string (AS 'name') becomes a quoted name (AS "name").
//  - ISNULL(text literal, b) becomes COALESCE(text, CAST(b AS VARCHAR)), and CAST(text literal AS date) reads the
//    text through TSQL_CONVERT_DATE, as SQL Server does (H2 would make the text a number, or refuse a time in it).
// Statements end at ';', or at a line break followed by a session statement (jTDS sends its own session
// set-up that way).

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TSql {

    /** One statement of a batch: a session statement (words set) or H2 SQL with its parameter names in order. */
    static final class Stmt {
        String[] words;
        String sql;
        final List<String> params = new ArrayList<>();
    }

    /** Types and aliases every database gets, so scripts and queries may use SQL Server's names. */
    static final String[] SETUP = {
            "CREATE DOMAIN IF NOT EXISTS MONEY AS DECIMAL(19,4)",
            "CREATE DOMAIN IF NOT EXISTS SMALLMONEY AS DECIMAL(10,4)",
            "CREATE DOMAIN IF NOT EXISTS SMALLDATETIME AS TIMESTAMP(0)",
            "CREATE DOMAIN IF NOT EXISTS DATETIME2 AS TIMESTAMP(7)",
            "CREATE DOMAIN IF NOT EXISTS SYSNAME AS VARCHAR(128)",
    };
    static final String[][] ALIASES = {
            {"GLOBAL_IDENTITY", "globalIdentity"}, {"GLOBAL_MAX_PRECISION", "globalMaxPrecision"},
            {"GLOBAL_VERSION", "globalVersion"}, {"GLOBAL_SERVERNAME", "globalServerName"},
            {"GLOBAL_SPID", "globalSpid"}, {"GLOBAL_TRANCOUNT", "globalTranCount"}, {"GLOBAL_ERROR", "globalError"},
            {"GLOBAL_LANGUAGE", "globalLanguage"},
            {"TSQL_CONVERT_TEXT", "convertText"}, {"TSQL_CONVERT_DATE", "convertDate"},
            {"DATEPART", "datePart"}, {"DATENAME", "dateName"}, {"FORMAT", "format"}, {"REPLICATE", "replicate"},
            {"STR", "str"}, {"SYSDATETIME", "sysDateTime"}, {"GETUTCDATE", "getUtcDate"}, {"EOMONTH", "eoMonth"},
            {"ISNUMERIC", "isNumeric"},
    };

    static void setUp(Statement s) throws SQLException {
        for (String sql : SETUP) s.execute(sql);
        for (String[] a : ALIASES) {
            s.execute("CREATE ALIAS IF NOT EXISTS " + a[0] + " FOR 'sqlserver.TSql." + a[1] + "'");
        }
    }

    // ---------------------------------------------------------------- tokens

    private static final class Tok {
        final char k; // ' ' space, c comment, s string, q quoted name, w word, v @var, g @@global, n number, p other
        final String s;

        Tok(char k, String s) {
            this.k = k;
            this.s = s;
        }

        boolean is(String word) {
            return k == 'w' && s.equalsIgnoreCase(word);
        }
    }

    private static List<Tok> tokens(String sql) {
        List<Tok> out = new ArrayList<>();
        int n = sql.length(), i = 0;
        while (i < n) {
            char c = sql.charAt(i);
            int j = i + 1;
            char k;
            if (Character.isWhitespace(c)) {
                while (j < n && Character.isWhitespace(sql.charAt(j))) j++;
                k = ' ';
            } else if (c == '-' && j < n && sql.charAt(j) == '-') {
                while (j < n && sql.charAt(j) != '\n') j++;
                k = 'c';
            } else if (c == '/' && j < n && sql.charAt(j) == '*') {
                j = sql.indexOf("*/", j + 1);
                j = j < 0 ? n : j + 2;
                k = 'c';
            } else if (c == '\'' || ((c == 'N' || c == 'n') && j < n && sql.charAt(j) == '\'')) {
                j = quoted(sql, c == '\'' ? i : i + 1, '\'');
                k = 's';
            } else if (c == '"' || c == '[') {
                j = quoted(sql, i, c == '"' ? '"' : ']');
                k = 'q';
            } else if (c == '@') {
                k = j < n && sql.charAt(j) == '@' ? 'g' : 'v';
                if (k == 'g') j++;
                while (j < n && isWordChar(sql.charAt(j))) j++;
                if (j == i + 1) k = 'p';
            } else if (Character.isLetter(c) || c == '_' || c == '#') {
                while (j < n && isWordChar(sql.charAt(j))) j++;
                k = 'w';
            } else if (Character.isDigit(c) || (c == '.' && j < n && Character.isDigit(sql.charAt(j)))) {
                while (j < n && (Character.isDigit(sql.charAt(j)) || sql.charAt(j) == '.')) j++;
                k = 'n';
            } else {
                k = 'p';
            }
            out.add(new Tok(k, sql.substring(i, j)));
            i = j;
        }
        return out;
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '#' || c == '$';
    }

    /** End (exclusive) of the quoted text starting at {@code from}; a doubled closing quote is part of it. */
    private static int quoted(String sql, int from, char close) {
        int j = from + 1;
        while (j < sql.length()) {
            if (sql.charAt(j) == close) {
                if (j + 1 < sql.length() && sql.charAt(j + 1) == close) {
                    j += 2;
                    continue;
                }
                return j + 1;
            }
            j++;
        }
        return j;
    }

    private static int next(List<Tok> t, int i) {
        while (i < t.size() && (t.get(i).k == ' ' || t.get(i).k == 'c')) i++;
        return i;
    }

    private static boolean is(List<Tok> t, int i, String word) {
        return i < t.size() && t.get(i).is(word);
    }

    /** Whether a session statement (run by the server itself, not by H2) starts at token i. */
    private static boolean sessionStart(List<Tok> t, int i) {
        if (i >= t.size()) return false;
        Tok a = t.get(i);
        int j = next(t, i + 1);
        if (a.is("SET")) {
            int k = next(t, j + 1);
            return j < t.size() && t.get(j).k == 'w' && !(k < t.size() && t.get(k).s.equals("="));
        }
        if (a.is("IF")) return j < t.size() && t.get(j).k == 'g' && t.get(j).s.equalsIgnoreCase("@@TRANCOUNT");
        if (a.is("BEGIN") || a.is("SAVE")) return is(t, j, "TRAN") || is(t, j, "TRANSACTION");
        if (a.is("USE")) return j < t.size() && (t.get(j).k == 'w' || t.get(j).k == 'q');
        return a.is("COMMIT") || a.is("ROLLBACK");
    }

    // ---------------------------------------------------------------- split and rewrite

    /** Splits a batch; {@code params} holds the lower-case names of the call's parameters (may be empty). */
    static List<Stmt> split(String sql, Set<String> params) {
        List<Tok> t = tokens(sql);
        List<Stmt> out = new ArrayList<>();
        int i = next(t, 0);
        while (i < t.size()) {
            if (t.get(i).s.equals(";")) {
                i = next(t, i + 1);
                continue;
            }
            Stmt st = new Stmt();
            int e = i;
            if (sessionStart(t, i)) {
                List<String> words = new ArrayList<>();
                while (e < t.size() && !t.get(e).s.equals(";") && !(t.get(e).k == ' ' && t.get(e).s.indexOf('\n') >= 0)) {
                    Tok x = t.get(e++);
                    if (x.k != ' ' && x.k != 'c') words.add(x.k == 'q' ? x.s.substring(1, x.s.length() - 1) : x.s);
                }
                st.words = words.toArray(new String[0]);
            } else {
                while (e < t.size() && !t.get(e).s.equals(";")
                        && !(t.get(e).k == ' ' && t.get(e).s.indexOf('\n') >= 0 && sessionStart(t, next(t, e)))) e++;
                st.sql = rewrite(t, i, e, params, st.params).trim();
            }
            if (st.words != null || !st.sql.isEmpty()) out.add(st);
            i = next(t, e);
        }
        return out;
    }

    private static String rewrite(List<Tok> t, int from, int to, Set<String> params, List<String> order) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            Tok x = t.get(i);
            int open = next(t, i + 1);
            boolean call = open < to && t.get(open).s.equals("(");
            if (x.k == 'g') {
                sb.append("GLOBAL_").append(x.s.substring(2).toUpperCase(Locale.ROOT)).append("()");
            } else if (x.k == 'v' && params.contains(x.s.toLowerCase(Locale.ROOT))) {
                sb.append('?');
                order.add(x.s.toLowerCase(Locale.ROOT));
            } else if (call && x.is("CONVERT")) {
                List<Integer> commas = new ArrayList<>();
                int close = close(t, open, to, commas);
                if (commas.size() != 2) {
                    sb.append(x.s);
                    continue;
                }
                String type = join(t, open + 1, commas.get(0)).trim();
                String base = type.replaceAll("[\\s(].*", "").toLowerCase(Locale.ROOT);
                String value = rewrite(t, commas.get(0) + 1, commas.get(1), params, order);
                String style = rewrite(t, commas.get(1) + 1, close, params, order);
                if (base.matches("n?(var)?char")) {
                    sb.append("TSQL_CONVERT_TEXT('").append(type).append("', ").append(value).append(", ").append(style).append(')');
                } else if (base.contains("date") || base.contains("time")) {
                    sb.append("CAST(TSQL_CONVERT_DATE(").append(value).append(", ").append(style).append(") AS ").append(type).append(')');
                } else {
                    sb.append("CONVERT(").append(type).append(", ").append(value).append(')');
                }
                i = close;
            } else if (call && (x.is("DATEPART") || x.is("DATENAME")) && next(t, open + 1) < to
                    && t.get(next(t, open + 1)).k == 'w') {
                int unit = next(t, open + 1);
                sb.append(x.s).append("('").append(t.get(unit).s).append('\'');
                i = unit;
            } else if (call && (x.is("ISNULL") || x.is("CAST")) && textFirst(t, open, to, x.is("ISNULL"))) {
                List<Integer> commas = new ArrayList<>();
                int close = close(t, open, to, commas), text = next(t, open + 1), rest = next(t, text + 1);
                String value = t.get(text).s;
                if (x.is("ISNULL")) {
                    // T-SQL's ISNULL takes the type of its first argument (H2's, that of both): text stays text
                    sb.append("COALESCE(").append(value).append(", CAST(").append(rewrite(t, rest + 1, close, params, order))
                            .append(" AS VARCHAR))");
                } else {
                    // SQL Server reads a date and time as text cast to date (H2 only a bare date)
                    sb.append("CAST(TSQL_CONVERT_DATE(").append(value).append(", 0) AS DATE)");
                }
                i = close;
            } else if (x.k == 's' && x.s.startsWith("'") && afterAs(t, from, i)) {
                sb.append('"').append(x.s, 1, x.s.length() - 1).append('"');
            } else if (x.k == 's' && x.s.matches("[Nn]?''")) {
                // an empty text typed, as H2 (ignoring case) cannot read back its own cast of '' in a derived table
                sb.append("CAST('' AS VARCHAR)");
            } else {
                sb.append(x.s);
            }
        }
        return sb.toString();
    }

    /** Whether ISNULL(text, b) or CAST(text AS date), with a text literal as the whole first argument, opens at {@code open}. */
    private static boolean textFirst(List<Tok> t, int open, int to, boolean isNull) {
        int text = next(t, open + 1), rest = next(t, text + 1), type = next(t, rest + 1);
        if (rest >= to || t.get(text).k != 's') return false;
        if (isNull) return t.get(rest).s.equals(",");
        return t.get(rest).is("AS") && is(t, type, "date") && next(t, type + 1) < to && t.get(next(t, type + 1)).s.equals(")");
    }

    /** Whether the token before i (spaces and comments aside) is the word AS. */
    private static boolean afterAs(List<Tok> t, int from, int i) {
        int j = i - 1;
        while (j >= from && (t.get(j).k == ' ' || t.get(j).k == 'c')) j--;
        return j >= from && t.get(j).is("AS");
    }

    /** Index of the parenthesis closing the one at {@code open}; collects the top-level commas between. */
    private static int close(List<Tok> t, int open, int to, List<Integer> commas) {
        int depth = 0;
        for (int i = open; i < to; i++) {
            String s = t.get(i).k == 'p' ? t.get(i).s : "";
            if (s.equals("(")) depth++;
            else if (s.equals(")") && --depth == 0) return i;
            else if (s.equals(",") && depth == 1) commas.add(i);
        }
        return to - 1;
    }

    private static String join(List<Tok> t, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) sb.append(t.get(i).s);
        return sb.toString();
    }

    // ---------------------------------------------------------------- functions (H2 aliases)

    public static Long globalIdentity(Connection c) throws SQLException {
        try (ResultSet rs = c.createStatement().executeQuery("SELECT SCOPE_IDENTITY()")) {
            return rs.next() && rs.getObject(1) != null ? rs.getLong(1) : null;
        }
    }

    public static int globalMaxPrecision() {
        return 38;
    }

    public static String globalVersion() {
        return "Microsoft SQL Server 2000 - 8.00.2039 (TDS stand-in over H2)";
    }

    public static String globalServerName() {
        return "TDSSTANDIN";
    }

    public static int globalSpid(Connection c) throws SQLException {
        try (ResultSet rs = c.createStatement().executeQuery("SELECT SESSION_ID()")) {
            return rs.next() ? rs.getInt(1) : 0;
        }
    }

    public static int globalTranCount(Connection c) throws SQLException {
        return c.getAutoCommit() ? 0 : 1;
    }

    public static int globalError() {
        return 0;
    }

    public static String globalLanguage() {
        return "us_english";
    }

    private static final String[] STYLES = {
            // style -> pattern; styles below 100 are the same with a two-digit year
            "100", "MMM d yyyy h:mma", "101", "MM/dd/yyyy", "102", "yyyy.MM.dd", "103", "dd/MM/yyyy",
            "104", "dd.MM.yyyy", "105", "dd-MM-yyyy", "106", "dd MMM yyyy", "107", "MMM dd, yyyy", "108", "HH:mm:ss",
            "110", "MM-dd-yyyy", "111", "yyyy/MM/dd", "112", "yyyyMMdd", "113", "dd MMM yyyy HH:mm:ss:SSS",
            "114", "HH:mm:ss:SSS", "120", "yyyy-MM-dd HH:mm:ss", "121", "yyyy-MM-dd HH:mm:ss.SSS", "23", "yyyy-MM-dd",
            "126", "yyyy-MM-dd'T'HH:mm:ss.SSS", "20", "yyyy-MM-dd HH:mm:ss", "21", "yyyy-MM-dd HH:mm:ss.SSS",
    };

    private static DateTimeFormatter style(int style) {
        String key = String.valueOf(style == 0 ? 100 : style);
        boolean shortYear = style > 0 && style < 100 && !key.startsWith("2");
        if (shortYear) key = String.valueOf(style + 100);
        for (int i = 0; i < STYLES.length; i += 2) {
            if (STYLES[i].equals(key)) {
                return DateTimeFormatter.ofPattern(shortYear ? STYLES[i + 1].replace("yyyy", "yy") : STYLES[i + 1], Locale.US);
            }
        }
        return DateTimeFormatter.ofPattern("MMM d yyyy h:mma", Locale.US);
    }

    /** A value H2 passed as text, read back as a date and time when it is one (H2 writes them in ISO form). */
    private static LocalDateTime dateTime(String v) {
        if (v == null || !v.matches("\\d{4}-\\d{2}-\\d{2}([ T]\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?)?([+-]\\d{2}(:\\d{2})?|Z)?")) return null;
        String s = v.length() == 10 ? v : v.replace('T', ' ').replaceAll("([+-]\\d{2}(:\\d{2})?|Z)$", ""); // a bare date has no zone
        if (s.length() == 10) s += " 00:00:00";
        if (s.length() == 16) s += ":00";
        return Timestamp.valueOf(s).toLocalDateTime();
    }

    /** CONVERT(char type, value, style): dates formatted in the style, then cut to the type's length. */
    public static String convertText(String type, String value, Integer style) {
        if (value == null) return null;
        LocalDateTime d = dateTime(value);
        String s = d == null ? value : style(style == null ? 0 : style).format(d);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\((\\d+)\\)").matcher(type);
        int len = m.find() ? Integer.parseInt(m.group(1)) : 30;
        return s.length() > len ? s.substring(0, len) : s;
    }

    /** CONVERT(date type, value, style): a string read in the style's format. */
    public static Timestamp convertDate(String value, Integer style) {
        if (value == null) return null;
        LocalDateTime d = dateTime(value);
        if (d != null) return Timestamp.valueOf(d);
        // SQL Server also reads a one-digit day or month ("5-3-2024" in style 105), as the app's date pickers write them
        String s = value.trim().replaceAll("(?<![\\d.])(\\d)(?![\\d.])", "0$1");
        DateTimeFormatter f = style(style == null ? 0 : style);
        try {
            java.time.temporal.TemporalAccessor a = f.parse(s);
            LocalDate date = a.isSupported(ChronoField.EPOCH_DAY) ? LocalDate.from(a) : LocalDate.of(1900, 1, 1);
            return Timestamp.valueOf(a.isSupported(ChronoField.NANO_OF_DAY)
                    ? date.atTime(java.time.LocalTime.from(a)) : date.atStartOfDay());
        } catch (RuntimeException e) {
            return Timestamp.valueOf(s.length() == 10 ? s + " 00:00:00" : s);
        }
    }

    private static ChronoField field(String unit) {
        switch (unit.toLowerCase(Locale.ROOT)) {
            case "year": case "yy": case "yyyy": return ChronoField.YEAR;
            case "month": case "mm": case "m": return ChronoField.MONTH_OF_YEAR;
            case "day": case "dd": case "d": return ChronoField.DAY_OF_MONTH;
            case "dayofyear": case "dy": case "y": return ChronoField.DAY_OF_YEAR;
            case "weekday": case "dw": case "w": return ChronoField.DAY_OF_WEEK;
            case "hour": case "hh": return ChronoField.HOUR_OF_DAY;
            case "minute": case "mi": case "n": return ChronoField.MINUTE_OF_HOUR;
            case "second": case "ss": case "s": return ChronoField.SECOND_OF_MINUTE;
            case "millisecond": case "ms": return ChronoField.MILLI_OF_SECOND;
            default: return null;
        }
    }

    public static Integer datePart(String unit, Timestamp t) {
        if (t == null) return null;
        LocalDateTime d = t.toLocalDateTime();
        String u = unit.toLowerCase(Locale.ROOT);
        if (u.equals("quarter") || u.equals("qq") || u.equals("q")) return (d.getMonthValue() + 2) / 3;
        if (u.equals("week") || u.equals("wk") || u.equals("ww")) {
            return d.get(java.time.temporal.WeekFields.SUNDAY_START.weekOfYear());
        }
        ChronoField f = field(unit);
        if (f == null) throw new IllegalArgumentException("Invalid DATEPART unit " + unit);
        int v = d.get(f);
        return f == ChronoField.DAY_OF_WEEK ? v % 7 + 1 : v; // Sunday is 1, as with SQL Server's default DATEFIRST
    }

    public static String dateName(String unit, Timestamp t) {
        if (t == null) return null;
        String u = unit.toLowerCase(Locale.ROOT);
        LocalDateTime d = t.toLocalDateTime();
        if (u.equals("month") || u.equals("mm") || u.equals("m")) return d.format(DateTimeFormatter.ofPattern("MMMM", Locale.US));
        if (u.equals("weekday") || u.equals("dw") || u.equals("w")) return d.format(DateTimeFormatter.ofPattern("EEEE", Locale.US));
        return String.valueOf(datePart(unit, t));
    }

    /** FORMAT(value, .NET format): dates with date patterns, numbers with N2 / C2 / 0.00 / #,##0 patterns. */
    public static String format(String value, String pattern) {
        if (value == null || pattern == null) return null;
        LocalDateTime d = dateTime(value);
        if (d != null) return d.format(DateTimeFormatter.ofPattern(pattern.replace("tt", "a"), Locale.US));
        BigDecimal n = new BigDecimal(value.trim());
        String p = pattern;
        if (p.matches("(?i)[NFC]\\d*")) {
            int digits = p.length() > 1 ? Integer.parseInt(p.substring(1)) : 2;
            p = (Character.toUpperCase(p.charAt(0)) == 'F' ? "0" : "#,##0") + (digits > 0 ? "." + "0".repeat(digits) : "");
        } else if (p.matches("(?i)D\\d*")) {
            p = "0".repeat(Math.max(1, p.length() > 1 ? Integer.parseInt(p.substring(1)) : 1));
        }
        return new DecimalFormat(p, DecimalFormatSymbols.getInstance(Locale.US)).format(n);
    }

    public static String replicate(String s, Integer n) {
        return s == null || n == null || n < 0 ? null : s.repeat(n);
    }

    public static String str(Double v) {
        return str(v, 10, 0);
    }

    public static String str(Double v, Integer length) {
        return str(v, length, 0);
    }

    public static String str(Double v, Integer length, Integer decimals) {
        if (v == null) return null;
        String s = new BigDecimal(v).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
        return s.length() > length ? "*".repeat(length) : " ".repeat(length - s.length()) + s;
    }

    public static Timestamp sysDateTime() {
        return Timestamp.valueOf(LocalDateTime.now());
    }

    public static Timestamp getUtcDate() {
        return Timestamp.valueOf(LocalDateTime.now(ZoneOffset.UTC));
    }

    public static java.sql.Date eoMonth(Timestamp t) {
        return eoMonth(t, 0);
    }

    public static java.sql.Date eoMonth(Timestamp t, Integer add) {
        if (t == null) return null;
        LocalDate d = t.toLocalDateTime().toLocalDate().plusMonths(add).withDayOfMonth(1);
        return java.sql.Date.valueOf(d.plusMonths(1).minusDays(1));
    }

    public static int isNumeric(String s) {
        try {
            new BigDecimal(s.trim());
            return 1;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private TSql() {
    }
}
