// Stand-in for the ADF Business Components runtime: an in-memory filter on fetched rows.
package oracle.jbo.server;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.Row;

public class RowQualifier {
    private static final Pattern TERM = Pattern.compile("(\\w+)\\s*=\\s*(?:'([^']*)'|(\\S+))");

    private final ViewObjectImpl viewObject;
    private String where = "";

    public RowQualifier(ViewObjectImpl viewObject) {
        this.viewObject = viewObject;
    }

    /** Takes Attr='text' and Attr=number terms joined by AND, in any case. */
    public void setWhereClause(String where) {
        this.where = where;
    }

    boolean matches(Row row) {
        for (String term : where.trim().split("(?i)\\s+and\\s+")) {
            Matcher m = TERM.matcher(term.trim());
            if (!m.matches()) {
                throw new JboException("Unsupported where clause term: " + term);
            }
            String value = m.group(2) != null ? m.group(2) : m.group(3);
            if (!Values.matches(row.getAttribute(m.group(1)), value, viewObject.def.attribute(m.group(1)).type)) {
                return false;
            }
        }
        return true;
    }
}
