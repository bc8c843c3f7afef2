package briralor.model.view;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object whose query parameters are held as named bind variables. Each getter and setter
 * reaches its variable by the literal name in quotes. That name must match the variable name
 * defined for this view object exactly, or no matching variable is found.
 */
public class MmStkTakeSrVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public MmStkTakeSrVOImpl() {
    }

    /**
     * Gets the value of the variable CldBind.
     * @return Value of the variable
     */
    public String getCldBind() {
        // ensureVariableManager is called on every access, so these methods work even before any
        // other variable has been set. The cast throws ClassCastException if the stored value is
        // not a String.
        return (String)ensureVariableManager().getVariableValue("CldBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable CldBind.
     * @param value value to set
     */
    public void setCldBind(String value) {
        // Setting a bind value does not run the query again by itself. Rows fetched earlier keep
        // reflecting the old value until the query is executed.
        ensureVariableManager().setVariableValue("CldBind", value);
    }

    /**
     * Gets the value of the variable SlocBind.
     * @return Value of the variable
     */
    public Integer getSlocBind() {
        // SlocBind holds an Integer, like SlocId on the lot row, while the other bind variables
        // hold Strings.
        return (Integer)ensureVariableManager().getVariableValue("SlocBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable SlocBind.
     * @param value value to set
     */
    public void setSlocBind(Integer value) {
        ensureVariableManager().setVariableValue("SlocBind", value);
    }

    /**
     * Gets the value of the variable OrgBind.
     * @return Value of the variable
     */
    public String getOrgBind() {
        return (String)ensureVariableManager().getVariableValue("OrgBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable OrgBind.
     * @param value value to set
     */
    public void setOrgBind(String value) {
        ensureVariableManager().setVariableValue("OrgBind", value);
    }

    /**
     * Gets the value of the variable WhBind.
     * @return Value of the variable
     */
    public String getWhBind() {
        return (String)ensureVariableManager().getVariableValue("WhBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable WhBind.
     * @param value value to set
     */
    public void setWhBind(String value) {
        ensureVariableManager().setVariableValue("WhBind", value);
    }

    /**
     * Gets the value of the variable DocBind.
     * @return Value of the variable
     */
    public String getDocBind() {
        return (String)ensureVariableManager().getVariableValue("DocBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable DocBind.
     * @param value value to set
     */
    public void setDocBind(String value) {
        ensureVariableManager().setVariableValue("DocBind", value);
    }

    /**
     * Gets the value of the variable ItmBind.
     * @return Value of the variable
     */
    public String getItmBind() {
        return (String)ensureVariableManager().getVariableValue("ItmBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable ItmBind.
     * @param value value to set
     */
    public void setItmBind(String value) {
        ensureVariableManager().setVariableValue("ItmBind", value);
    }

    /**
     * Gets the value of the variable LotBind.
     * @return Value of the variable
     */
    public String getLotBind() {
        return (String)ensureVariableManager().getVariableValue("LotBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable LotBind.
     * @param value value to set
     */
    public void setLotBind(String value) {
        ensureVariableManager().setVariableValue("LotBind", value);
    }

    /**
     * Gets the value of the variable BinBind.
     * @return Value of the variable
     */
    public String getBinBind() {
        return (String)ensureVariableManager().getVariableValue("BinBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable BinBind.
     * @param value value to set
     */
    public void setBinBind(String value) {
        ensureVariableManager().setVariableValue("BinBind", value);
    }

    /**
     * Gets the value of the variable SrBind.
     * @return Value of the variable
     */
    public String getSrBind() {
        return (String)ensureVariableManager().getVariableValue("SrBind");
    }

    /**
     * Sets <code>value</code> as the value of the variable SrBind.
     * @param value value to set
     */
    public void setSrBind(String value) {
        ensureVariableManager().setVariableValue("SrBind", value);
    }

}
