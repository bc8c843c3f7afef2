package briralor.model.view;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import briralor.model.services.MMStkTakeAMImpl;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row class in which CldId, SlocId, OrgId and DocId fall back to outside values when their
 * attribute is null. Fallbacks are recomputed on each read and never stored.
 */
public class TransSearchItmVORowImpl extends ViewRowImpl {

    /**
     * Maps each attribute index to its getter and setter.
     */
    public enum AttributesEnum {
        /**
         * Declaration order fixes each attribute index (firstIndex plus ordinal). Reordering or
         * inserting constants shifts every index constant and the dispatch below.
         */
        Dummy {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getDummy();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setDummy((String) value);
            }
        },
        WhId {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getWhId();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setWhId((String) value);
            }
        },
        ItmId {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getItmId();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setItmId((String) value);
            }
        },
        LotId {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getLotId();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setLotId((String) value);
            }
        },
        BinId {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getBinId();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setBinId((String) value);
            }
        },
        SrNo {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getSrNo();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setSrNo((String) value);
            }
        },
        CldId {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getCldId();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setCldId((String) value);
            }
        },
        SlocId {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getSlocId();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                // The cast requires an Integer. Any other type raises ClassCastException.
                obj.setSlocId((Integer) value);
            }
        },
        OrgId {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getOrgId();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setOrgId((String) value);
            }
        },
        DocId {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getDocId();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setDocId((String) value);
            }
        },
        MmStkTakeVO1 {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getMmStkTakeVO1();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                // The row set accessors have no typed setter, so the value is written raw at this
                // constant's index.
                obj.setAttributeInternal(index(), value);
            }
        },
        MmStkTakeItmVO1 {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getMmStkTakeItmVO1();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        MmStkTakeLotVO1 {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getMmStkTakeLotVO1();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        MmStkTakeBinVO1 {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getMmStkTakeBinVO1();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        MmStkTakeSrVO1 {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getMmStkTakeSrVO1();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        DistinctWhVO1 {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getDistinctWhVO1();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        LovWarehouseForSearchVO1 {
            @Override
            public Object get(TransSearchItmVORowImpl obj) {
                return obj.getLovWarehouseForSearchVO1();
            }

            @Override
            public void put(TransSearchItmVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };

        /**
         * This caches values(), which otherwise builds a new array each call.
         */
        private static AttributesEnum[] vals = null;
        /**
         * At 0, index equals ordinal. For example, DocId is ordinal 9, so its index is 9.
         */
        private static int firstIndex = 0;

        public abstract Object get(TransSearchItmVORowImpl object);

        public abstract void put(TransSearchItmVORowImpl object, Object value);

        public int index() {
            return firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Seventeen constants from firstIndex 0 give 17, so dispatch covers indexes 0 to 16.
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

    public static final int DUMMY = AttributesEnum.Dummy.index();
    public static final int WHID = AttributesEnum.WhId.index();
    public static final int ITMID = AttributesEnum.ItmId.index();
    public static final int LOTID = AttributesEnum.LotId.index();
    public static final int BINID = AttributesEnum.BinId.index();
    public static final int SRNO = AttributesEnum.SrNo.index();
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int MMSTKTAKEVO1 = AttributesEnum.MmStkTakeVO1.index();
    public static final int MMSTKTAKEITMVO1 = AttributesEnum.MmStkTakeItmVO1.index();
    public static final int MMSTKTAKELOTVO1 = AttributesEnum.MmStkTakeLotVO1.index();
    public static final int MMSTKTAKEBINVO1 = AttributesEnum.MmStkTakeBinVO1.index();
    public static final int MMSTKTAKESRVO1 = AttributesEnum.MmStkTakeSrVO1.index();
    public static final int DISTINCTWHVO1 = AttributesEnum.DistinctWhVO1.index();
    public static final int LOVWAREHOUSEFORSEARCHVO1 = AttributesEnum.LovWarehouseForSearchVO1.index();
    
    /**
     * This is the default constructor (do not remove).
     */
    public TransSearchItmVORowImpl() {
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
     * Gets the attribute value for WhId, using the alias name WhId.
     * @return the WhId
     */
    public String getWhId() {
        return (String) getAttributeInternal(WHID);
    }

    /**
     * Sets <code>value</code> as the attribute value for WhId.
     * @param value value to set the WhId
     */
    public void setWhId(String value) {
        setAttributeInternal(WHID, value);
    }

    /**
     * Gets the attribute value for ItmId, using the alias name ItmId.
     * @return the ItmId
     */
    public String getItmId() {
        return (String) getAttributeInternal(ITMID);
    }

    /**
     * Sets <code>value</code> as the attribute value for ItmId.
     * @param value value to set the ItmId
     */
    public void setItmId(String value) {
        setAttributeInternal(ITMID, value);
    }

    /**
     * Gets the attribute value for LotId, using the alias name LotId.
     * @return the LotId
     */
    public String getLotId() {
        return (String) getAttributeInternal(LOTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for LotId.
     * @param value value to set the LotId
     */
    public void setLotId(String value) {
        setAttributeInternal(LOTID, value);
    }

    /**
     * Gets the attribute value for BinId, using the alias name BinId.
     * @return the BinId
     */
    public String getBinId() {
        return (String) getAttributeInternal(BINID);
    }

    /**
     * Sets <code>value</code> as the attribute value for BinId.
     * @param value value to set the BinId
     */
    public void setBinId(String value) {
        setAttributeInternal(BINID, value);
    }

    /**
     * Gets the attribute value for SrNo, using the alias name SrNo.
     * @return the SrNo
     */
    public String getSrNo() {
        return (String) getAttributeInternal(SRNO);
    }

    /**
     * Sets <code>value</code> as the attribute value for SrNo.
     * @param value value to set the SrNo
     */
    public void setSrNo(String value) {
        setAttributeInternal(SRNO, value);
    }

    /**
     * Gets the attribute value for CldId, using the alias name CldId.
     * @return the CldId
     */
    public String getCldId() {
        // When null, the value comes from page-flow scope through resolvEl. This needs an active
        // JSF request, because the lookup uses the current FacesContext.
        if (getAttributeInternal(CLDID) != null) {
            return (String) getAttributeInternal(CLDID);
        } else {
              return this.resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
          }
    }
    
    /**
     * Evaluates the EL expression against the current FacesContext. It returns the result's
     * toString, or null when the expression yields null.
     */
    public String resolvEl(String data) {
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
            elFactory.createValueExpression(elContext, data, Object.class);
        String msg = null;
        // The expression is evaluated here and again on the next line, so both reads must see the
        // same scope value.
        if (valueExp.getValue(elContext) != null) {
            msg = valueExp.getValue(elContext).toString();

        } else {
            msg = null;
        }
        return msg;
    }
    /**
     * Sets <code>value</code> as the attribute value for CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for SlocId, using the alias name SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        if (getAttributeInternal(SLOCID) != null) {
            return (Integer) getAttributeInternal(SLOCID);
        } else {
              // The page-flow value must be decimal integer text. For example, "12" gives 12,
              // while text that is not an integer makes parseInt throw NumberFormatException. An
              // unset value gives null.
              String sloc = this.resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}");
              return sloc == null ? null : Integer.parseInt(sloc);
          }
    }

    /**
     * Sets <code>value</code> as the attribute value for SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for OrgId, using the alias name OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        // Both branches print to standard output on every read, including reads made through
        // getAttrInvokeAccessor.
        if (getAttributeInternal(ORGID) != null) {
            System.out.println(" if Org Id in  impl "+getAttributeInternal(ORGID));
            return (String) getAttributeInternal(ORGID);
        } else {
           // The fallback reads GLBL_APP_USR_ORG from page-flow scope and needs an active JSF
           // request.
           String OrgId = this.resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
           System.out.println(" else org id in impl  "+OrgId);
           return OrgId; 
           }
    }

    
    /**
     * Sets <code>value</code> as the attribute value for OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for DocId, using the alias name DocId.
     * @return the DocId
     */
    public String getDocId() {
        // When null, DocId is taken from the current row of MmStkTake1. The application module is
        // reached through the binding data control rather than getApplicationModule.
        if (getAttributeInternal(DOCID) != null) {
            return (String) getAttributeInternal(DOCID);
        } else {
        // The data provider must be an MMStkTakeAMImpl for this cast to succeed.
        MMStkTakeAMImpl am = (MMStkTakeAMImpl) this.resolvElDC("MMStkTakeAMDataControl");
        Row slip = am.getMmStkTake1().getCurrentRow();
        return slip == null ? null : (String) slip.getAttribute("DocId");
        }
    }

    /**
     * Sets <code>value</code> as the attribute value for DocId.
     * @param value value to set the DocId
     */
    public void setDocId(String value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getMmStkTakeVO1() {
        return (RowSet) getAttributeInternal(MMSTKTAKEVO1);
    }
    
    /**
     * Builds "#{data.<name>.dataProvider}". For example, "MMStkTakeAMDataControl" gives
     * "#{data.MMStkTakeAMDataControl.dataProvider}". The raw result, which may be null, is
     * returned without conversion.
     */
    public Object resolvElDC(String data) {
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
            elFactory.createValueExpression(elContext, "#{data." + data +
                                            ".dataProvider}", Object.class);
        return valueExp.getValue(elContext);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getMmStkTakeItmVO1() {
        return (RowSet) getAttributeInternal(MMSTKTAKEITMVO1);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getMmStkTakeLotVO1() {
        return (RowSet) getAttributeInternal(MMSTKTAKELOTVO1);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getMmStkTakeBinVO1() {
        return (RowSet) getAttributeInternal(MMSTKTAKEBINVO1);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getMmStkTakeSrVO1() {
        return (RowSet) getAttributeInternal(MMSTKTAKESRVO1);
    }

    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getDistinctWhVO1() {
        return (RowSet) getAttributeInternal(DISTINCTWHVO1);
    }
    
    /**
     * @return the associated entity oracle.jbo.RowSet.
     */
    @SuppressWarnings("oracle-jdev-comment:auto-binding-accessor-generation")
    public RowSet getLovWarehouseForSearchVO1() {
        return (RowSet) getAttributeInternal(LOVWAREHOUSEFORSEARCHVO1);
    }
    
    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) use the enum getters, so the fallbacks above apply. Any
        // other index goes to the framework.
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
        // Indexes in the same range go through the enum setter. The return keeps the framework
        // setter from running as well.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
