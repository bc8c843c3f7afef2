// Stand-in for the ADF Business Components runtime: a row of a view object.
package oracle.jbo;

public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    /** Takes the row out of its table and out of every view object of its module. */
    void remove();

    Key getKey();
}
