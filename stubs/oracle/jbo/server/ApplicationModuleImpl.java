// Stand-in for the ADF Business Components runtime: an application module with its view objects and links.
package oracle.jbo.server;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;

public class ApplicationModuleImpl implements ApplicationModule {
    final Map<String, ViewObjectImpl> viewObjects = new LinkedHashMap<String, ViewObjectImpl>();
    final Map<String, ViewLinkImpl> viewLinks = new LinkedHashMap<String, ViewLinkImpl>();
    private final DBTransaction transaction = new DBTransaction();

    /** Returns the view object instance of that name, or null. */
    public ViewObjectImpl findViewObject(String name) {
        return viewObjects.get(name);
    }

    /** Returns the view link instance of that name, or null. */
    public ViewLinkImpl findViewLink(String name) {
        return viewLinks.get(name);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }
}
