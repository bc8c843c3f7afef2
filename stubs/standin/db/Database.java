// Stand-in for the stock-taking database: its tables in memory and the calls of its stored functions.
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tables are lists of rows, a row a map of column name to value. Rows are told apart by
 * identity, never by equals: two rows may hold the same values.
 */
public final class Database {
    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();
    private static final Map<List<String>, Integer> COUNTERS = new HashMap<>();
    /** begin ? := NAME(?,..);end; with spaces allowed around every token. */
    private static final Pattern CALL = Pattern.compile(
            "\\s*begin\\s*\\?\\s*:=\\s*([\\w$#]+(?:\\s*\\.\\s*[\\w$#]+)?)\\s*\\(((?:\\s*\\?\\s*(?:,\\s*\\?\\s*)*)?)\\)\\s*;\\s*end\\s*;\\s*",
            Pattern.CASE_INSENSITIVE);

    private Database() {
    }

    /** The live rows of a table, created empty on first use. */
    public static List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = TABLES.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(name, rows);
        }
        return rows;
    }

    /** Adds a row given as name, value, name, value, ... and returns it. */
    public static Map<String, Object> insert(String table, Object... namesAndValues) {
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("names and values must come in pairs");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        table(table).add(row);
        return row;
    }

    /** Empties every table (the lists handed out stay live) and every counter. */
    public static void clear() {
        for (List<Map<String, Object>> rows : TABLES.values()) {
            rows.clear();
        }
        COUNTERS.clear();
    }

    /** A statement for begin ? := NAME(?,..);end; where placeholder 1 receives the result. */
    public static CallableStatement prepareCall(String sql) throws SQLException {
        Matcher m = sql == null ? null : CALL.matcher(sql);
        if (m == null || !m.matches()) {
            throw new SQLException("not a function call: " + sql);
        }
        String name = m.group(1).replaceAll("\\s", "").toUpperCase();
        if (name.indexOf('.') < 0) {
            name = "MM." + name;
        }
        Functions.Function f = Functions.find(name);
        if (f == null) {
            throw new SQLException("no function " + name);
        }
        String args = m.group(2).trim();
        int count = args.isEmpty() ? 0 : args.split(",").length;
        if (count != f.arity) {
            throw new SQLException(name + " takes " + f.arity + " arguments, not " + count);
        }
        return (CallableStatement) Proxy.newProxyInstance(Database.class.getClassLoader(),
                new Class<?>[] { CallableStatement.class }, new Call(name, f));
    }

    /** The rows of a table whose columns equal the values given as name, value, ... */
    static List<Map<String, Object>> rows(String table, Object... namesAndValues) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean match = true;
            for (int i = 0; i < namesAndValues.length && match; i += 2) {
                match = same(row.get(namesAndValues[i]), namesAndValues[i + 1]);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Compares two values by numeric value when both are numbers, else by text, so Integer 1,
     * "1" and BigDecimal 1.0 are equal. A null matches nothing.
     */
    static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    /** The text of a value; a number's is its plain value without trailing zeros. */
    static String text(Object v) {
        if (v == null) {
            return null;
        }
        String s = v.toString().trim();
        try {
            return new BigDecimal(s).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return v.toString();
        }
    }

    /** The value as a number; null counts as 0. */
    static BigDecimal number(Object v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        return v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString().trim());
    }

    /** The next number, from 1, of the counter for those values. */
    static int next(Object... key) {
        List<String> k = new ArrayList<>();
        for (Object v : key) {
            k.add(text(v));
        }
        Integer n = COUNTERS.get(k);
        n = n == null ? 1 : n + 1;
        COUNTERS.put(k, n);
        return n;
    }

    /** The function's result in the type registered for it. */
    private static Object out(Object v, int type) throws SQLException {
        if (v == null) {
            return null;
        }
        try {
            switch (type) {
            case Types.INTEGER:
                return number(v).intValueExact();
            case Types.NUMERIC:
                return number(v).setScale(0, RoundingMode.UNNECESSARY);
            default:
                return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
            }
        } catch (ArithmeticException | NumberFormatException e) {
            throw new SQLException("result " + v + " is not a whole number", e);
        }
    }

    /** The statement: its parameters, the call and its result. */
    private static final class Call implements InvocationHandler {
        private final String name;
        private final Functions.Function function;
        private final Object[] args;
        private int type;
        private Object result;

        Call(String name, Functions.Function function) {
            this.name = name;
            this.function = function;
            this.args = new Object[function.arity];
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] a) throws Throwable {
            String m = method.getName() + Arrays.toString(method.getParameterTypes());
            switch (m) {
            case "registerOutParameter[int, int]":
                type = (Integer) a[1];
                return null;
            case "setObject[int, class java.lang.Object]":
                args[(Integer) a[0] - 2] = a[1];
                return null;
            case "executeUpdate[]":
                try {
                    result = out(function.body.call(args.clone()), type);
                } catch (RuntimeException e) {
                    throw new SQLException(name + " failed: " + e, e);
                }
                return 0;
            case "getObject[int]":
                return result;
            case "close[]":
                return null;
            default:
                throw new UnsupportedOperationException(method.toString());
            }
        }
    }
}
