// Stand-in for the ADF Business Components runtime: the fetched rows of a view object and their currency.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.RowSet;

public class ViewRowSetImpl implements RowSet {
    final List<ViewRowImpl> rows = new ArrayList<ViewRowImpl>();
    ViewRowImpl current;
    /** Position of the last row that next() gave; -1 before the first. */
    int position = -1;

    /** Fetches the rows when they are not there yet; a view object overrides it. */
    void ensureFetched() {
    }

    public boolean hasNext() {
        ensureFetched();
        return position + 1 < rows.size();
    }

    public Row next() {
        ensureFetched();
        position++;
        current = position < rows.size() ? rows.get(position) : null;
        return current;
    }

    public Row first() {
        position = -1;
        return next();
    }

    public int getRowCount() {
        ensureFetched();
        return rows.size();
    }

    public Row getCurrentRow() {
        ensureFetched();
        return current;
    }

    /** Takes out the rows over that table row, keeping a current row where one is left. */
    void removeRowsOf(Object storage) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).storage == storage) {
                boolean wasCurrent = rows.get(i) == current;
                rows.remove(i);
                if (wasCurrent) {
                    current = rows.isEmpty() ? null : rows.get(Math.min(i, rows.size() - 1));
                }
                if (i <= position) {
                    position--;
                }
            }
        }
    }
}
