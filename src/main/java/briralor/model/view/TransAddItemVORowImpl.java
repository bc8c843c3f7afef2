package briralor.model.view;

import briralor.model.services.MMStkTakeAMImpl;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row class whose attribute indexes come from AttributesEnum. Only TransOrg adds behaviour beyond
 * plain storage.
 */
public class TransAddItemVORowImpl extends ViewRowImpl {

    /**
     * Maps each attribute index to its getter and setter.
     */
    public enum AttributesEnum {
        /**
         * The declaration order fixes each attribute's index (firstIndex plus ordinal). Inserting,
         * removing or reordering a constant shifts every index constant below and every dispatch
         * through the enum.
         */
        Dummy {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getDummy();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                obj.setDummy((String) value);
            }
        },
        TransItmId {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getTransItmId();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                obj.setTransItmId((String) value);
            }
        },
        TransItmDesc {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getTransItmDesc();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                obj.setTransItmDesc((String) value);
            }
        },
        TransWhId {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getTransWhId();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                obj.setTransWhId((String) value);
            }
        },
        TransFyId {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getTransFyId();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                // The cast requires an Integer. A value of any other type raises
                // ClassCastException before anything is stored.
                obj.setTransFyId((Integer) value);
            }
        },
        TransOrg {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getTransOrg();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                obj.setTransOrg((String) value);
            }
        },
        /**
         * The row set accessors have no typed setter, so put writes the raw value at this
         * constant's own index.
         */
        StkItmSummVO1 {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getStkItmSummVO1();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        TransDistinctItemVO1 {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getTransDistinctItemVO1();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        DistinctWhVO1 {
            @Override
            public Object get(TransAddItemVORowImpl obj) {
                return obj.getDistinctWhVO1();
            }

            @Override
            public void put(TransAddItemVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };

        /**
         * values() builds a new array on every call, so the first result is kept and reused by
         * count() and the accessor dispatch.
         */
        private static AttributesEnum[] vals = null;
        /**
         * With firstIndex at 0 an attribute's index equals its ordinal. For example, TransFyId is
         * ordinal 4, so its index is 4.
         */
        private static int firstIndex = 0;

        public abstract Object get(TransAddItemVORowImpl object);

        public abstract void put(TransAddItemVORowImpl object, Object value);

        public int index() {
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is the exclusive upper bound for dispatch. Nine constants from firstIndex 0 give 9,
         * so valid indexes run from 0 to 8.
         */
        public static int count() {
            return firstIndex() + staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = values();
            }
            return vals;
        }
    }

    /**
     * These constants are fixed when the class loads, so they always match the enum order at that
     * time.
     */
    public static final int DUMMY = AttributesEnum.Dummy.index();
    public static final int TRANSITMID = AttributesEnum.TransItmId.index();
    public static final int TRANSITMDESC = AttributesEnum.TransItmDesc.index();
    public static final int TRANSWHID = AttributesEnum.TransWhId.index();
    public static final int TRANSFYID = AttributesEnum.TransFyId.index();
    public static final int TRANSORG = AttributesEnum.TransOrg.index();
    public static final int STKITMSUMMVO1 = AttributesEnum.StkItmSummVO1.index();
    public static final int TRANSDISTINCTITEMVO1 = AttributesEnum.TransDistinctItemVO1.index();
    public static final int DISTINCTWHVO1 = AttributesEnum.DistinctWhVO1.index();

    /**
     * This is the default constructor (do not remove).
     */
    public TransAddItemVORowImpl() {
    }

    /**
     * Gets the attribute value for Dummy, using the alias name Dummy.
     * @return the Dummy
     */
    public String getDummy() {
        return (String) getAttributeInternal(DUMMY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Dummy.
     * @param value value to set the Dummy
     */
    public void setDummy(String value) {
        setAttributeInternal(DUMMY, value);
    }

    /**
     * Gets the attribute value for TransItmId, using the alias name TransItmId.
     * @return the TransItmId
     */
    public String getTransItmId() {
        return (String) getAttributeInternal(TRANSITMID);
    }

    /**
     * Sets <code>value</code> as the attribute value for TransItmId.
     * @param value value to set the TransItmId
     */
    public void setTransItmId(String value) {
        setAttributeInternal(TRANSITMID, value);
    }

    /**
     * Gets the attribute value for TransItmDesc, using the alias name TransItmDesc.
     * @return the TransItmDesc
     */
    public String getTransItmDesc() {
        return (String) getAttributeInternal(TRANSITMDESC);
    }

    /**
     * Sets <code>value</code> as the attribute value for TransItmDesc.
     * @param value value to set the TransItmDesc
     */
    public void setTransItmDesc(String value) {
        setAttributeInternal(TRANSITMDESC, value);
    }

    /**
     * Gets the attribute value for TransWhId, using the alias name TransWhId.
     * @return the TransWhId
     */
    public String getTransWhId() {
        return (String) getAttributeInternal(TRANSWHID);
    }

    /**
     * Sets <code>value</code> as the attribute value for TransWhId.
     * @param value value to set the TransWhId
     */
    public void setTransWhId(String value) {
        setAttributeInternal(TRANSWHID, value);
    }

    /**
     * Gets the attribute value for TransFyId, using the alias name TransFyId.
     * @return the TransFyId
     */
    public Integer getTransFyId() {
        return (Integer) getAttributeInternal(TRANSFYID);
    }

    /**
     * Sets <code>value</code> as the attribute value for TransFyId.
     * @param value value to set the TransFyId
     */
    public void setTransFyId(Integer value) {
        setAttributeInternal(TRANSFYID, value);
    }

    /**
     * Gets the attribute value for TransOrg, using the alias name TransOrg.
     * @return the TransOrg
     */
    public String getTransOrg() {
        // When the attribute holds null, the value comes from OrgId on the current row of
        // MmStkTake1 in the owning application module. That fallback is read again on every call
        // and is never stored in this row.
        if (getAttributeInternal(TRANSORG) != null) {
            return (String) getAttributeInternal(TRANSORG);
        } else {
           // This expects the owning application module to be an MMStkTakeAMImpl. Without a
           // current row in MmStkTake1 there is no fallback and the value is null.
           MMStkTakeAMImpl am = (MMStkTakeAMImpl) this.getApplicationModule();
          Row slip = am.getMmStkTake1().getCurrentRow();
          return slip == null ? null : (String) slip.getAttribute("OrgId");
        }
    }

    /**
     * Sets <code>value</code> as the attribute value for TransOrg.
     @param value value to set the TransOrg
   */
    public void setTransOrg(String value) {
        setAttributeInternal(TRANSORG, value);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getStkItmSummVO1() {
        return (RowSet) getAttributeInternal(STKITMSUMMVO1);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getTransDistinctItemVO1() {
        return (RowSet) getAttributeInternal(TRANSDISTINCTITEMVO1);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getDistinctWhVO1() {
        return (RowSet) getAttributeInternal(DISTINCTWHVO1);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) go through the matching enum getter, so logic such as the
        // TransOrg fallback applies. For example, index 8 reaches DistinctWhVO1. Any other index
        // is left to the framework.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Indexes in the same range go through the enum setter. The return stops the framework
        // setter from writing the value a second time.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
