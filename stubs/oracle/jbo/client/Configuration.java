// Stand-in for the ADF Business Components runtime: makes an application module from its XML definition.
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.Definitions;

public class Configuration {
    /** The configuration name is not read: the stand-in has one configuration. */
    public static ApplicationModule createRootApplicationModule(String amDefName, String configName) {
        return Definitions.createApplicationModule(amDefName);
    }
}
