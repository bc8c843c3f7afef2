package briralor.model.view;

import java.sql.ResultSet;

import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;

/**
 * Each override below only calls the framework version and returns its result, so query execution,
 * row creation and hit counting behave exactly as in ViewObjectImpl.
 */
public class TransAddItemVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public TransAddItemVOImpl() {
    }

    @Override
    protected void executeQueryForCollection(Object rsi, Object[] params,
                                             int noUserParams) {
        super.executeQueryForCollection(rsi, params, noUserParams);
      }

    @Override
    protected boolean hasNextForCollection(Object rsi) {
        boolean bRet = super.hasNextForCollection(rsi);
        return bRet;
    }

    @Override
    protected ViewRowImpl createRowFromResultSet(Object rsi,
                                                 ResultSet resultSet) {
        ViewRowImpl value = super.createRowFromResultSet(rsi, resultSet);
        return value;
    }

    /**
     * Returns the total number of rows meeting the query criteria.
     * @param viewRowSet 
     * @return number of hits
     */
    @Override
    public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
        // The count comes straight from the framework for the given row set, with no adjustment
        // here.
        long value = super.getQueryHitCount(viewRowSet);
        return value;
    }
}
