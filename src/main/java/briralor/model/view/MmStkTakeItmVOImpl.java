/*
 * Exposes a view object whose query, row fetch, row creation and hit count all go straight to the
 * framework superclass unchanged, plus typed getters and setters for five named bind variables
 * held in its variable manager.
 */
package briralor.model.view;

import java.sql.ResultSet;

import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;

public class MmStkTakeItmVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public MmStkTakeItmVOImpl() {
    }

    /**
     * Passes the query context and parameters through untouched, so bind values already in the
     * variable manager are used as they stand.
     */
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {

        super.executeQueryForCollection(qc,
                                        params, noUserParams);

    }

    protected boolean hasNextForCollection(Object qc) {

        boolean bRet = super.hasNextForCollection(qc);

        return bRet;

    }

    /**
     * Rows come from the superclass as they are; any per-row adjustment would go here.
     */
    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {

        ViewRowImpl value = super.createRowFromResultSet(qc, resultSet);


        return value;

    }

    public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
        long value = super.getQueryHitCount(viewRowSet);


        return value;

    }

    public String getCldBind() {
        // The stored value is cast to String, so a value of another type under this name throws
        // ClassCastException.
        return (String)ensureVariableManager().getVariableValue("CldBind");
    }

    public void setCldBind(String value) {
        ensureVariableManager().setVariableValue("CldBind", value);
    }

    /**
     * SlocBind alone is typed as Integer, not String, and setters must store it that way for this
     * cast to succeed.
     */
    public Integer getSlocBind() {
        return (Integer)ensureVariableManager().getVariableValue("SlocBind");
    }

    public void setSlocBind(Integer value) {
        ensureVariableManager().setVariableValue("SlocBind", value);
    }

    public String getOrgBind() {
        return (String)ensureVariableManager().getVariableValue("OrgBind");
    }

    public void setOrgBind(String value) {
        ensureVariableManager().setVariableValue("OrgBind", value);
    }

    public String getDocBind() {
        return (String)ensureVariableManager().getVariableValue("DocBind");
    }

    public void setDocBind(String value) {
        ensureVariableManager().setVariableValue("DocBind", value);
    }

    public String getWhBind() {
        return (String)ensureVariableManager().getVariableValue("WhBind");
    }

    public void setWhBind(String value) {
        ensureVariableManager().setVariableValue("WhBind", value);
    }
}
