// Stand-in for the ADF Business Components runtime: its date and time domain type.
package oracle.jbo.domain;

public class Timestamp extends java.sql.Timestamp {
    /** Takes yyyy-mm-dd, optionally followed by hh:mm:ss and a fraction. */
    public Timestamp(String value) {
        super(java.sql.Timestamp.valueOf(value.trim().length() == 10 ? value.trim() + " 00:00:00" : value.trim()).getTime());
    }
}
