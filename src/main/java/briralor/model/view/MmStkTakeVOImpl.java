package briralor.model.view;

import java.sql.ResultSet;
import java.sql.Timestamp;

import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;

/**
 * View object for stock take headers, filtered by named bind variables. Each accessor reads or
 * writes its variable by name, so every string must match a variable defined on this view object.
 */
public class MmStkTakeVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public MmStkTakeVOImpl() {
    }

    /**
     * The four query overrides only delegate to ViewObjectImpl, so execution, row creation and hit
     * counts behave as in the superclass.
     */
    @Override
    protected void executeQueryForCollection(Object qc, Object[] params,
                                             int noUserParams) {
        super.executeQueryForCollection(qc, params, noUserParams);
    }

    @Override
    protected boolean hasNextForCollection(Object qc) {
        boolean bRet = super.hasNextForCollection(qc);

        return bRet;
    }

    @Override
    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {
        ViewRowImpl value = super.createRowFromResultSet(qc, resultSet);

        return value;
    }

    @Override
    public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
        long value = super.getQueryHitCount(viewRowSet);

        return value;
    }

    /**
     * Returns the variable value for StkTakeNoBind.
     * @return variable value for StkTakeNoBind
     */
    public String getStkTakeNoBind() {
        // The stored value is cast to String, so a value of another type in this variable throws
        // ClassCastException here.
        return (String)ensureVariableManager().getVariableValue("StkTakeNoBind");
    }

    /**
     * Sets <code>value</code> for variable StkTakeNoBind.
     * @param value value to bind as StkTakeNoBind
     */
    public void setStkTakeNoBind(String value) {
        // A new bind value affects results only when the query is executed again.
        ensureVariableManager().setVariableValue("StkTakeNoBind", value);
    }

    /**
     * Returns the variable value for StkTakePrfIdBind.
     * @return variable value for StkTakePrfIdBind
     */
    public String getStkTakePrfIdBind() {
        return (String)ensureVariableManager().getVariableValue("StkTakePrfIdBind");
    }

    /**
     * Sets <code>value</code> for variable StkTakePrfIdBind.
     * @param value value to bind as StkTakePrfIdBind
     */
    public void setStkTakePrfIdBind(String value) {
        ensureVariableManager().setVariableValue("StkTakePrfIdBind", value);
    }

    /**
     * Returns the variable value for StkTakeFromDate.
     * @return variable value for StkTakeFromDate
     */
    public Timestamp getStkTakeFromDate() {
        // These casts require the date variables to hold java.sql.Timestamp values, not other date
        // types.
        return (Timestamp)ensureVariableManager().getVariableValue("StkTakeFromDate");
    }

    /**
     * Sets <code>value</code> for variable StkTakeFromDate.
     * @param value value to bind as StkTakeFromDate
     */
    public void setStkTakeFromDate(Timestamp value) {
        ensureVariableManager().setVariableValue("StkTakeFromDate", value);
    }

    /**
     * Returns the variable value for StkTakeToDateBind.
     * @return variable value for StkTakeToDateBind
     */
    public Timestamp getStkTakeToDateBind() {
        return (Timestamp)ensureVariableManager().getVariableValue("StkTakeToDateBind");
    }

    /**
     * Sets <code>value</code> for variable StkTakeToDateBind.
     * @param value value to bind as StkTakeToDateBind
     */
    public void setStkTakeToDateBind(Timestamp value) {
        ensureVariableManager().setVariableValue("StkTakeToDateBind", value);
    }

    /**
     * Returns the variable value for StkTakeStatBind.
     * @return variable value for StkTakeStatBind
     */
    public String getStkTakeStatBind() {
        return (String)ensureVariableManager().getVariableValue("StkTakeStatBind");
    }

    /**
     * Sets <code>value</code> for variable StkTakeStatBind.
     * @param value value to bind as StkTakeStatBind
     */
    public void setStkTakeStatBind(String value) {
        ensureVariableManager().setVariableValue("StkTakeStatBind", value);
    }

    /**
     * Returns the variable value for StkTakeCldBind.
     * @return variable value for StkTakeCldBind
     */
    public String getStkTakeCldBind() {
        return (String)ensureVariableManager().getVariableValue("StkTakeCldBind");
    }

    /**
     * Sets <code>value</code> for variable StkTakeCldBind.
     * @param value value to bind as StkTakeCldBind
     */
    public void setStkTakeCldBind(String value) {
        ensureVariableManager().setVariableValue("StkTakeCldBind", value);
    }

    /**
     * Returns the variable value for StkTakeSlocBind.
     * @return variable value for StkTakeSlocBind
     */
    public Integer getStkTakeSlocBind() {
        // The sloc bind is an Integer, matching the Integer SlocId on the serial rows, not a
        // String like the other ids.
        return (Integer)ensureVariableManager().getVariableValue("StkTakeSlocBind");
    }

    /**
     * Sets <code>value</code> for variable StkTakeSlocBind.
     * @param value value to bind as StkTakeSlocBind
     */
    public void setStkTakeSlocBind(Integer value) {
        ensureVariableManager().setVariableValue("StkTakeSlocBind", value);
    }

    /**
     * Returns the variable value for StkTakeOrgBind.
     * @return variable value for StkTakeOrgBind
     */
    public String getStkTakeOrgBind() {
        return (String)ensureVariableManager().getVariableValue("StkTakeOrgBind");
    }

    /**
     * Sets <code>value</code> for variable StkTakeOrgBind.
     * @param value value to bind as StkTakeOrgBind
     */
    public void setStkTakeOrgBind(String value) {
        ensureVariableManager().setVariableValue("StkTakeOrgBind", value);
    }
}
