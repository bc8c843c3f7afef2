// Stand-in for the ADF Business Components runtime: the key attribute values of a row.
package oracle.jbo;

import java.util.Arrays;

public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "Key" + Arrays.toString(values);
    }
}
