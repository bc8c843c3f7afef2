// Stand-in for the ADF Business Components runtime: one attribute of a view object definition.
package oracle.jbo.server;

public class AttributeDefImpl {
    static final int PLAIN = 0;
    static final int VIEW_LINK = 1;
    static final int VIEW_ACCESSOR = 2;

    final String name;
    final int index;
    final Class<?> type;
    final boolean persistent;
    final boolean key;
    final int kind;
    /** The view link or view object definition an accessor reads. */
    final String target;
    /** The XML default a new row starts with, an EL expression or plain text; null for none. */
    String defaultValue;

    AttributeDefImpl(String name, int index, Class<?> type, boolean persistent, boolean key, int kind,
                     String target) {
        this.name = name;
        this.index = index;
        this.type = type;
        this.persistent = persistent;
        this.key = key;
        this.kind = kind;
        this.target = target;
    }
}
