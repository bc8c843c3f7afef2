// Stand-in for the ADF Business Components runtime: the client side of an application module.
package oracle.jbo;

public interface ApplicationModule {
}
