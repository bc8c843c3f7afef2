// Stand-in for the ADF Business Components runtime: converts and compares attribute values.
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import oracle.jbo.JboException;

final class Values {
    private Values() {
    }

    /** Converts a value to the attribute type, as the runtime does before it stores or compares. */
    static Object convert(Object value, Class<?> type) {
        if (value == null || type == null || type.isInstance(value)) {
            return value;
        }
        try {
            if (type == String.class) {
                return value.toString();
            }
            if (type == Integer.class) {
                return value instanceof Number ? ((Number)value).intValue() : new BigDecimal(value.toString().trim()).intValueExact();
            }
            if (type == BigDecimal.class) {
                return new BigDecimal(value.toString().trim());
            }
            if (type == Timestamp.class) {
                return value instanceof Date ? new Timestamp(((Date)value).getTime()) : new oracle.jbo.domain.Timestamp(value.toString());
            }
        } catch (RuntimeException e) {
            throw new JboException("Cannot convert " + value + " to " + type.getName());
        }
        throw new JboException("Unsupported attribute type " + type.getName());
    }

    /** Compares two values of one attribute type; BigDecimal scale does not count. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static int compare(Object a, Object b) {
        return ((Comparable)a).compareTo(b);
    }

    /** True when neither side is null and the value, converted to the type, equals the attribute value. */
    static boolean matches(Object attributeValue, Object value, Class<?> type) {
        if (attributeValue == null || value == null) {
            return false;
        }
        try {
            return compare(convert(attributeValue, type), convert(value, type)) == 0;
        } catch (JboException e) {
            return false;
        }
    }
}
