/*
 * Provides a view object that leaves query execution and row handling to the base class, and adds
 * typed accessors for two named bind variables held in its variable manager.
 */
package briralor.model.view;

import java.sql.ResultSet;

import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;

public class StkTakePrfVOImpl extends ViewObjectImpl {
   
    /**
     * This is the default constructor.
     */
    public StkTakePrfVOImpl() {
    }

    @Override
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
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

    public String getStockProfileName()
    {
        // Casts the stored value to String; null stays null, and a value of another type throws
        // ClassCastException.
        return (String)ensureVariableManager().getVariableValue("StockProfileName");
        }


    public void setStockProfileName(String value)
    {
        // Stores the value under the variable name that getStockProfileName reads back.
        ensureVariableManager().setVariableValue("StockProfileName", value);
        }

    public String getOrgIdBindVar()
    {
        // The same cast rule as getStockProfileName applies to this variable's value.
        return (String)ensureVariableManager().getVariableValue("OrgIdBindVar");
        }
    
    public void setOrgIdBindVar(String value)
    {
        ensureVariableManager().setVariableValue("OrgIdBindVar", value);
        }
    }
