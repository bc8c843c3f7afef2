// Stand-in for the ADF Business Components runtime: the module's database transaction.
package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.jbo.JboException;

import standin.db.Database;

public class DBTransaction {
    /** Hands the statement to the database stand-in. */
    public CallableStatement createCallableStatement(String sql, int noRowsPrefetch) {
        try {
            return Database.prepareCall(sql);
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }
}
