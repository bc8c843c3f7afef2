// Stand-in for the ADF Business Components runtime: walks the rows of a row set.
package oracle.jbo;

public interface RowIterator {
    boolean hasNext();

    Row next();

    Row first();

    int getRowCount();

    Row getCurrentRow();
}
