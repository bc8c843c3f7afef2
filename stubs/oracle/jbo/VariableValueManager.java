// Stand-in for the ADF Business Components runtime: the bind variables of a view object.
package oracle.jbo;

public interface VariableValueManager {
    Object getVariableValue(String name);

    void setVariableValue(String name, Object value);
}
