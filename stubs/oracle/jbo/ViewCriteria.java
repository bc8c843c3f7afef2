// Stand-in for the ADF Business Components runtime: a named criteria of a view object definition.
package oracle.jbo;

public class ViewCriteria {
    private final String name;

    public ViewCriteria(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
