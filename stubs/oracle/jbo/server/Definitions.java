// Stand-in for the ADF Business Components runtime: reads the data model's XML definitions from the classpath.
package oracle.jbo.server;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class Definitions {
    /**
     * Only items of the form column, operator, colon and bind variable are read from the Where
     * attribute, with =, >= or <=, and all other text is skipped; ADF sends the whole where clause
     * to the database as SQL.
     */
    private static final Pattern WHERE_ITEM = Pattern.compile("(\\w+)\\s*(>=|<=|=)\\s*:(\\w+)");
    private static final Map<String, View> VIEWS = new HashMap<String, View>();
    private static final Map<String, Link> LINKS = new HashMap<String, Link>();

    private Definitions() {
    }

    /** A view object definition. */
    static final class View {
        String name;
        String componentClass;
        String rowClass;
        String entityClass;
        /** The table its rows live in; null for a dual row of transient attributes. */
        String table;
        final Map<String, Class<?>> variables = new HashMap<String, Class<?>>();
        final List<AttributeDefImpl> attributes = new ArrayList<AttributeDefImpl>();
        final Map<String, List<String[]>> criteria = new HashMap<String, List<String[]>>();
        final List<String[]> where = new ArrayList<String[]>();

        AttributeDefImpl attribute(String name) {
            for (AttributeDefImpl attrDef : attributes) {
                if (attrDef.name.equals(name)) {
                    return attrDef;
                }
            }
            throw new JboException("No attribute " + name + " in " + this.name);
        }

        ViewObjectImpl create(String instanceName, ApplicationModuleImpl module) {
            ViewObjectImpl viewObject = (ViewObjectImpl)newInstance(componentClass);
            viewObject.init(instanceName, this, module);
            return viewObject;
        }
    }

    /** A view link definition: the destination definition and the attributes that must be equal. */
    static final class Link {
        String destination;
        final List<String> sourceAttributes = new ArrayList<String>();
        final List<String> destinationAttributes = new ArrayList<String>();
    }

    /** Makes the module of that definition, one view object per ViewUsage, and wires its links. */
    public static ApplicationModuleImpl createApplicationModule(String amDefName) {
        Element root = read(amDefName);
        ApplicationModuleImpl module = (ApplicationModuleImpl)newInstance(root.getAttribute("ComponentClass"));
        for (Element usage : children(root, "ViewUsage")) {
            String name = usage.getAttribute("Name");
            module.viewObjects.put(name, view(usage.getAttribute("ViewObjectName")).create(name, module));
        }
        for (Element usage : children(root, "ViewLinkUsage")) {
            ViewObjectImpl source = module.viewObjects.get(lastPart(usage.getAttribute("SrcViewUsageName")));
            ViewObjectImpl destination = module.viewObjects.get(lastPart(usage.getAttribute("DstViewUsageName")));
            destination.setMaster(link(usage.getAttribute("ViewLinkObjectName")), source, null);
            String name = usage.getAttribute("Name");
            module.viewLinks.put(name, new ViewLinkImpl(name, source, destination));
        }
        return module;
    }

    static synchronized View view(String fullName) {
        View view = VIEWS.get(fullName);
        if (view != null) {
            return view;
        }
        Element root = read(fullName);
        view = new View();
        view.name = root.getAttribute("Name");
        view.componentClass = orDefault(root.getAttribute("ComponentClass"), ViewObjectImpl.class.getName());
        view.rowClass = orDefault(root.getAttribute("RowClass"), ViewRowImpl.class.getName());
        List<String> keys = new ArrayList<String>();
        for (Element usage : children(root, "EntityUsage")) {
            Element entity = read(usage.getAttribute("Entity"));
            view.table = entity.getAttribute("DBObjectName");
            view.entityClass = orDefault(entity.getAttribute("RowClass"), EntityImpl.class.getName());
            for (Element attribute : children(entity, "Attribute")) {
                if ("true".equals(attribute.getAttribute("PrimaryKey"))) {
                    keys.add(attribute.getAttribute("Name"));
                }
            }
        }
        if (root.hasAttribute("FromList")) {
            view.table = root.getAttribute("FromList");
        }
        for (Element variable : children(root, "Variable")) {
            view.variables.put(variable.getAttribute("Name"), type(variable.getAttribute("Type")));
        }
        for (Element element : children(root, null)) {
            String tag = element.getTagName();
            String name = element.getAttribute("Name");
            int index = view.attributes.size();
            if (tag.equals("ViewAttribute")) {
                boolean key = keys.contains(name) || "true".equals(element.getAttribute("PrimaryKey"));
                view.attributes.add(new AttributeDefImpl(name, index, type(element.getAttribute("Type")),
                                                         !"false".equals(element.getAttribute("IsPersistent")), key,
                                                         AttributeDefImpl.PLAIN, null));
                if (element.hasAttribute("DefaultValue")) {
                    view.attributes.get(index).defaultValue = element.getAttribute("DefaultValue");
                }
            } else if (tag.equals("ViewLinkAccessor")) {
                view.attributes.add(new AttributeDefImpl(name, index, null, false, false, AttributeDefImpl.VIEW_LINK,
                                                         element.getAttribute("ViewLink")));
            } else if (tag.equals("ViewAccessor")) {
                view.attributes.add(new AttributeDefImpl(name, index, null, false, false,
                                                         AttributeDefImpl.VIEW_ACCESSOR,
                                                         element.getAttribute("ViewObjectName")));
            } else if (tag.equals("ViewCriteria")) {
                List<String[]> items = new ArrayList<String[]>();
                for (Element item : children(element, "ViewCriteriaItem")) {
                    // Each criteria item keeps only a bind variable name, made by dropping the
                    // first character of Value; ADF criteria items can also hold literal values.
                    items.add(new String[] { item.getAttribute("ViewAttribute"), item.getAttribute("Operator"),
                                             item.getAttribute("Value").substring(1) });
                }
                view.criteria.put(name, items);
            }
        }
        Matcher m = WHERE_ITEM.matcher(root.getAttribute("Where"));
        while (m.find()) {
            view.where.add(new String[] { m.group(1), m.group(2), m.group(3) });
        }
        VIEWS.put(fullName, view);
        return view;
    }

    static synchronized Link link(String fullName) {
        Link link = LINKS.get(fullName);
        if (link != null) {
            return link;
        }
        link = new Link();
        for (Element end : children(read(fullName), "ViewLinkDefEnd")) {
            boolean source = "true".equals(end.getAttribute("Source"));
            if (!source) {
                link.destination = end.getAttribute("Owner");
            }
            for (Element array : children(end, "AttrArray")) {
                for (Element item : children(array, "Item")) {
                    (source ? link.sourceAttributes : link.destinationAttributes).add(lastPart(item.getAttribute("Value")));
                }
            }
        }
        LINKS.put(fullName, link);
        return link;
    }

    static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    private static Class<?> type(String name) {
        // Only these four types are known, and any other type name throws, so an attribute typed
        // as oracle.jbo.domain.Number fails here, though ADF accepts its domain types.
        for (Class<?> type : new Class<?>[] { String.class, Integer.class, BigDecimal.class, Timestamp.class }) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        throw new JboException("Unsupported attribute type " + name);
    }

    private static Element read(String fullName) {
        String path = fullName.replace('.', '/') + ".xml";
        try (InputStream in = Definitions.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new JboException("No definition " + path + " on the classpath");
            }
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    /** The child elements of that tag, or all of them for a null tag, in document order. */
    private static List<Element> children(Element parent, String tag) {
        List<Element> found = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (tag == null || ((Element)node).getTagName().equals(tag))) {
                found.add((Element)node);
            }
        }
        return found;
    }

    private static String lastPart(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static String orDefault(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }
}
