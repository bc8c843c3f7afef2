// Stand-in for the ADF Business Components runtime: a view link instance between two view objects.
package oracle.jbo.server;

public class ViewLinkImpl {
    final String name;
    final ViewObjectImpl source;
    final ViewObjectImpl destination;

    ViewLinkImpl(String name, ViewObjectImpl source, ViewObjectImpl destination) {
        this.name = name;
        this.source = source;
        this.destination = destination;
    }
}
