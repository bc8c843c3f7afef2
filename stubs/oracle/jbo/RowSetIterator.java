// Stand-in for the ADF Business Components runtime: a second iterator over a copy of a row set.
package oracle.jbo;

public interface RowSetIterator {
    boolean hasNext();

    Row next();

    void closeRowSetIterator();
}
