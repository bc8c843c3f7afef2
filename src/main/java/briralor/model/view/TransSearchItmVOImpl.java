package briralor.model.view;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds typed access to the ItmIdBindVar bind variable on top of the plain framework view object.
 */
public class TransSearchItmVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public TransSearchItmVOImpl() {
    }

    /**
     * Gets the bind value for bind variable ItmIdBindVar .
     * @return the bind value for bind variable ItmIdBindVar.
     */
    public String getItmIdBindVar() {
        // The variable is looked up by name, so this string must match the bind variable's
        // declared name.
        return (String) ensureVariableManager().getVariableValue("ItmIdBindVar");
    }

    /**
     * Sets <code>value</code> for bind variable ItmIdBindVar.
     * @param value value to bind as ItmIdBindVar
     */
    public void setItmIdBindVar(String value) {
        ensureVariableManager().setVariableValue("ItmIdBindVar", value);
    }
}
