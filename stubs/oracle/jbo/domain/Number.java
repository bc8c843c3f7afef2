// Stand-in for the ADF Business Components runtime: its number domain type.
package oracle.jbo.domain;

import java.math.BigDecimal;

public class Number extends BigDecimal {
    public Number(String value) {
        super(value);
    }

    public Number(int value) {
        super(value);
    }
}
