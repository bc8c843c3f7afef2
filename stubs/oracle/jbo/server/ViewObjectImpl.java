// Stand-in for the ADF Business Components runtime: a view object instance that queries the database stand-in.
package oracle.jbo.server;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;

import standin.db.Database;

public class ViewObjectImpl extends ViewRowSetImpl {
    String name;
    Definitions.View def;
    ApplicationModuleImpl module;
    private final Map<String, Object> variables = new HashMap<String, Object>();
    private String criteria;
    private boolean fetched;
    /** The link that makes this a detail: its definition, and its master view object or fixed master row. */
    private Definitions.Link link;
    private ViewRowSetImpl master;
    private Row fixedMaster;
    private Row fetchedMaster;

    void init(String name, Definitions.View def, ApplicationModuleImpl module) {
        this.name = name;
        this.def = def;
        this.module = module;
    }

    void setMaster(Definitions.Link link, ViewRowSetImpl master, Row fixedMaster) {
        this.link = link;
        this.master = master;
        this.fixedMaster = fixedMaster;
    }

    public String getName() {
        return name;
    }

    private Row masterRow() {
        return fixedMaster != null ? fixedMaster : master.getCurrentRow();
    }

    /** Fetches on first use, and again for a detail once its master's current row has changed. */
    @Override
    void ensureFetched() {
        if (!fetched || (link != null && masterRow() != fetchedMaster)) {
            executeQuery();
        }
    }

    /** The cursor of one fetch: the table rows that pass, and how many were read. */
    private static final class Cursor {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        int read;
    }

    public void executeQuery() {
        fetched = true;
        fetchedMaster = link == null ? null : masterRow();
        Cursor qc = new Cursor();
        executeQueryForCollection(qc, null, 0);
        rows.clear();
        while (hasNextForCollection(qc)) {
            rows.add(createRowFromResultSet(qc, null));
        }
        current = rows.isEmpty() ? null : rows.get(0);
        position = -1;
    }

    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
        List<Map<String, Object>> found = ((Cursor)qc).rows;
        if (def.table == null) {
            found.add(new LinkedHashMap<String, Object>());
            return;
        }
        for (Map<String, Object> row : new ArrayList<Map<String, Object>>(Database.table(def.table))) {
            if (finds(row)) {
                found.add(row);
            }
        }
    }

    /** Whether this view object's query finds that table row. */
    private boolean finds(Map<String, Object> row) {
        return passes(row, def.where) && (criteria == null || passes(row, def.criteria.get(criteria))) && linked(row);
    }

    protected boolean hasNextForCollection(Object qc) {
        return ((Cursor)qc).read < ((Cursor)qc).rows.size();
    }

    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {
        Cursor cursor = (Cursor)qc;
        ViewRowImpl row = newRow(cursor.rows.get(cursor.read++));
        return def.table == null ? withDefaults(row) : row;
    }

    /**
     * Returns the number of rows already fetched, whereas ADF runs a separate count query against
     * the database.
     */
    public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
        return viewRowSet.getRowCount();
    }

    /** Each item is {attribute, operator, bind}; an item whose bind value is null is left out. */
    private boolean passes(Map<String, Object> row, List<String[]> items) {
        for (String[] item : items) {
            Object bind = variables.get(item[2]);
            if (bind == null) {
                continue;
            }
            Class<?> type = def.attribute(item[0]).type;
            Object value = Values.convert(row.get(item[0]), type);
            if (value == null) {
                return false;
            }
            int c = Values.compare(value, Values.convert(bind, type));
            if (item[1].equals(">=") ? c < 0 : item[1].equals("<=") ? c > 0 : c != 0) {
                return false;
            }
        }
        return true;
    }

    private boolean linked(Map<String, Object> row) {
        if (link == null) {
            return true;
        }
        if (fetchedMaster == null) {
            return false;
        }
        for (int i = 0; i < link.sourceAttributes.size(); i++) {
            String attribute = link.destinationAttributes.get(i);
            if (!Values.matches(row.get(attribute), fetchedMaster.getAttribute(link.sourceAttributes.get(i)),
                                def.attribute(attribute).type)) {
                return false;
            }
        }
        return true;
    }

    private ViewRowImpl newRow(Map<String, Object> storage) {
        ViewRowImpl row = (ViewRowImpl)Definitions.newInstance(def.rowClass);
        EntityImpl entity = null;
        if (def.entityClass != null) {
            entity = (EntityImpl)Definitions.newInstance(def.entityClass);
            entity.data = storage;
        }
        row.init(this, storage, entity);
        return row;
    }

    /** Makes a row and its entity object, at its XML defaults; insertRow adds it to the table. */
    public Row createRow() {
        return withDefaults(newRow(new LinkedHashMap<String, Object>()));
    }

    /** Gives a new row its attributes' XML defaults, an EL expression resolved through the current request. */
    private ViewRowImpl withDefaults(ViewRowImpl row) {
        for (AttributeDefImpl attrDef : def.attributes) {
            if (attrDef.defaultValue != null) {
                // Every XML default is taken as an EL expression through the current FacesContext,
                // so this needs a faces request; ADF evaluates defaults without one.
                FacesContext fc = FacesContext.getCurrentInstance();
                Object value = fc.getApplication().getExpressionFactory()
                    .createValueExpression(fc.getELContext(), attrDef.defaultValue, Object.class)
                    .getValue(fc.getELContext());
                row.setAttributeInternal(attrDef.index, Values.convert(value, attrDef.type));
            }
        }
        return row;
    }

    public void insertRow(Row row) {
        ensureFetched();
        ViewRowImpl viewRow = (ViewRowImpl)row;
        if (def.table != null) {
            // The row goes straight into the table storage, where every later query sees it,
            // whereas ADF posts a new row to the database only when the transaction posts or
            // commits.
            Database.table(def.table).add(viewRow.storage);
            for (ViewObjectImpl other : module.viewObjects.values()) {
                if (other != this) {
                    other.takeNewRow(def.table, viewRow.storage);
                }
            }
        }
        rows.add(viewRow);
        current = viewRow;
    }

    /** New-row consistency: having fetched from that table, takes a new row its query finds. */
    void takeNewRow(String table, Map<String, Object> storage) {
        if (!fetched || !table.equals(def.table) || !finds(storage)) {
            return;
        }
        for (ViewRowImpl row : rows) {
            if (row.storage == storage) {
                return;
            }
        }
        rows.add(newRow(storage));
    }

    public void setCurrentRow(Row row) {
        ensureFetched();
        current = (ViewRowImpl)row;
    }

    public Row[] getFilteredRows(String attrName, Object attrValue) {
        ensureFetched();
        Class<?> type = def.attribute(attrName).type;
        List<Row> found = new ArrayList<Row>();
        for (ViewRowImpl row : rows) {
            if (Values.matches(row.getAttribute(attrName), attrValue, type)) {
                found.add(row);
            }
        }
        return found.toArray(new Row[found.size()]);
    }

    public Row[] getFilteredRows(RowQualifier qualifier) {
        ensureFetched();
        List<Row> found = new ArrayList<Row>();
        for (ViewRowImpl row : rows) {
            if (qualifier.matches(row)) {
                found.add(row);
            }
        }
        return found.toArray(new Row[found.size()]);
    }

    /** Walks a copy of the rows, so removing rows on the way is safe. */
    public RowSetIterator createRowSetIterator(String name) {
        ensureFetched();
        final Iterator<ViewRowImpl> it = new ArrayList<ViewRowImpl>(rows).iterator();
        return new RowSetIterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Row next() {
                return it.next();
            }

            // Empty here; in ADF closing takes the iterator off its row set.
            public void closeRowSetIterator() {
            }
        };
    }

    public ViewCriteria getViewCriteria(String name) {
        return def.criteria.containsKey(name) ? new ViewCriteria(name) : null;
    }

    /** Applies that criteria in place of any other. */
    public void applyViewCriteria(ViewCriteria viewCriteria) {
        setApplyViewCriteriaName(viewCriteria == null ? null : viewCriteria.getName());
    }

    public void setApplyViewCriteriaName(String name) {
        if (name != null && !def.criteria.containsKey(name)) {
            throw new JboException("No view criteria " + name + " in " + def.name);
        }
        criteria = name;
    }

    private String variable(String name) {
        if (!def.variables.containsKey(name)) {
            throw new JboException("No bind variable " + name + " in " + def.name);
        }
        return name;
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        variables.put(variable(name), Values.convert(value, def.variables.get(name)));
    }

    public Object getNamedWhereClauseParam(String name) {
        return variables.get(variable(name));
    }

    public VariableValueManager ensureVariableManager() {
        return new VariableValueManager() {
            public Object getVariableValue(String name) {
                return getNamedWhereClauseParam(name);
            }

            public void setVariableValue(String name, Object value) {
                setNamedWhereClauseParam(name, value);
            }
        };
    }
}
