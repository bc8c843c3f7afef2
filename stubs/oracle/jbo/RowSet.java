// Stand-in for the ADF Business Components runtime: a set of rows, such as an accessor's rows.
package oracle.jbo;

public interface RowSet extends RowIterator {
}
