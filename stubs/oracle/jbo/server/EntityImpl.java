// Stand-in for the ADF Business Components runtime: an entity object over one row of its table.
package oracle.jbo.server;

import java.util.Map;

public class EntityImpl {
    Map<String, Object> data;
}
