/*
 * Provides a view object that hooks into query execution, row fetching, row creation and hit
 * counting, and hands each step to the base class without changing its arguments or results.
 */
package briralor.model.view;

import java.sql.ResultSet;

import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;

public class StkTakePrfCriteriaVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public StkTakePrfCriteriaVOImpl() {
    }

    @Override
    protected void executeQueryForCollection(Object qc, Object[] params,
                                             int noUserParams) {
        super.executeQueryForCollection(qc, params, noUserParams);
    }

    @Override
    protected boolean hasNextForCollection(Object qc) {
        // Passes on the base class's answer about whether more rows remain.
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
        // Returns the row count the base class computes for the given row set, unchanged.
        long value = super.getQueryHitCount(viewRowSet);

        return value;
    }
}
