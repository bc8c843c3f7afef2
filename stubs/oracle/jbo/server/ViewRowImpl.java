// Stand-in for the ADF Business Components runtime: a view row over its table row, with its transient values.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;

import standin.db.Database;

public class ViewRowImpl implements Row {
    ViewObjectImpl viewObject;
    Map<String, Object> storage;
    private EntityImpl entity;
    private Object[] transients;

    void init(ViewObjectImpl viewObject, Map<String, Object> storage, EntityImpl entity) {
        this.viewObject = viewObject;
        this.storage = storage;
        this.entity = entity;
        this.transients = new Object[viewObject.def.attributes.size()];
    }

    public ApplicationModule getApplicationModule() {
        return viewObject.module;
    }

    public EntityImpl getEntity(int index) {
        return entity;
    }

    /** Reads through getAttrInvokeAccessor, so the row class's typed getter runs. */
    public Object getAttribute(String name) {
        AttributeDefImpl attrDef = viewObject.def.attribute(name);
        try {
            return getAttrInvokeAccessor(attrDef.index, attrDef);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    /** Converts the value to the attribute's type, then writes through setAttrInvokeAccessor. */
    public void setAttribute(String name, Object value) {
        AttributeDefImpl attrDef = viewObject.def.attribute(name);
        try {
            setAttrInvokeAccessor(attrDef.index, Values.convert(value, attrDef.type), attrDef);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    /** Persistent attributes live in the table row, transient ones in this row; accessors give row sets. */
    protected Object getAttributeInternal(int index) {
        AttributeDefImpl attrDef = viewObject.def.attributes.get(index);
        if (attrDef.kind != AttributeDefImpl.PLAIN) {
            return accessorRows(attrDef);
        }
        if (!attrDef.persistent || viewObject.def.table == null) {
            return transients[index];
        }
        return Values.convert(storage.get(attrDef.name), attrDef.type);
    }

    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl attrDef = viewObject.def.attributes.get(index);
        if (attrDef.kind != AttributeDefImpl.PLAIN) {
            return;
        }
        if (!attrDef.persistent || viewObject.def.table == null) {
            transients[index] = value;
        } else {
            storage.put(attrDef.name, value);
        }
    }

    /** The detail rows of a view link accessor, or all rows of a view accessor's definition. */
    private ViewObjectImpl accessorRows(AttributeDefImpl attrDef) {
        ViewObjectImpl rowSet;
        if (attrDef.kind == AttributeDefImpl.VIEW_LINK) {
            Definitions.Link link = Definitions.link(attrDef.target);
            rowSet = Definitions.view(link.destination).create(attrDef.name, viewObject.module);
            rowSet.setMaster(link, null, this);
        } else {
            rowSet = Definitions.view(attrDef.target).create(attrDef.name, viewObject.module);
        }
        return rowSet;
    }

    public Key getKey() {
        List<Object> values = new ArrayList<Object>();
        for (AttributeDefImpl attrDef : viewObject.def.attributes) {
            if (attrDef.key) {
                values.add(getAttributeInternal(attrDef.index));
            }
        }
        return new Key(values.toArray());
    }

    /** Takes the row out of its table and out of every view object of the module. */
    public void remove() {
        if (viewObject.def.table != null) {
            List<Map<String, Object>> table = Database.table(viewObject.def.table);
            for (int i = table.size() - 1; i >= 0; i--) {
                if (table.get(i) == storage) {
                    table.remove(i);
                }
            }
        }
        viewObject.removeRowsOf(storage);
        for (ViewObjectImpl other : viewObject.module.viewObjects.values()) {
            other.removeRowsOf(storage);
        }
    }
}
