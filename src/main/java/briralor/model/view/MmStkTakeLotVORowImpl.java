package briralor.model.view;

import java.math.BigDecimal;

import briralor.model.entity.MmStkTakeLotEOImpl;

import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * View row for MmStkTakeLotVO. Its attributes are read and written by index, and those indexes
 * come from the order of the AttributesEnum constants below.
 */
public class MmStkTakeLotVORowImpl extends ViewRowImpl {


    /**
     * Each constant's position is its attribute index, offset by firstIndex. The order must match
     * the attribute order of the view definition. Inserting, removing or reordering a constant
     * shifts every later index, so reads and writes would reach the wrong attribute.
     */
    public enum AttributesEnum {
        CldId {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getCldId();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                // The casts in put throw ClassCastException when a value of another type is
                // passed. Here that means anything but a String. SlocId expects an Integer, and
                // the quantity attributes expect a BigDecimal.
                obj.setCldId((String)value);
            }
        },
        DiffQty {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getDiffQty();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setDiffQty((BigDecimal)value);
            }
        },
        DiffType {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getDiffType();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setDiffType((String)value);
            }
        },
        DocId {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getDocId();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setDocId((String)value);
            }
        },
        ItmId {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getItmId();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setItmId((String)value);
            }
        },
        ItmUom {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getItmUom();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setItmUom((String)value);
            }
        },
        LotId {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getLotId();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setLotId((String)value);
            }
        },
        OrgId {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getOrgId();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setOrgId((String)value);
            }
        },
        PhyQty {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getPhyQty();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setPhyQty((BigDecimal)value);
            }
        },
        SlocId {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getSlocId();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setSlocId((Integer)value);
            }
        },
        TotQty {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getTotQty();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setTotQty((BigDecimal)value);
            }
        },
        /**
         * RwkQty's get goes through getRwkQty, so reads by index also see zero instead of null.
         */
        RwkQty {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getRwkQty();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setRwkQty((BigDecimal)value);
            }
        },
        ScrpQty {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getScrpQty();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setScrpQty((BigDecimal)value);
            }
        },
        WhId {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getWhId();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setWhId((String)value);
            }
        },
        /**
         * The constants from here on are view accessors, not columns. Their getters return a
         * RowIterator or a RowSet. There is no typed setter, so put writes the raw value at the
         * constant's index.
         */
        MmStkTakeBin {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getMmStkTakeBin();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        MmStkTakeSr {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getMmStkTakeSr();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        MmStkSummLotVO1 {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getMmStkSummLotVO1();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        ItmPrfVO1 {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getItmPrfVO1();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        MmStkTakeLotVO1 {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getMmStkTakeLotVO1();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        WarehouseVO1 {
            @Override
            public Object get(MmStkTakeLotVORowImpl obj) {
                return obj.getWarehouseVO1();
            }

            @Override
            public void put(MmStkTakeLotVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * Cache of values(). Java returns a fresh copy of the array on each values() call, and
         * this cache avoids that copy on every indexed lookup. Callers must not modify the
         * returned array, because it is shared.
         */
        private static AttributesEnum[] vals = null;
        /**
         * Offset added to every ordinal. At 0, an attribute's index equals its ordinal.
         */
        private static int firstIndex = 0;

        public abstract Object get(MmStkTakeLotVORowImpl object);

        public abstract void put(MmStkTakeLotVORowImpl object, Object value);

        /**
         * Example: CldId has ordinal 0 and index 0, WhId has index 13, and WarehouseVO1 has index
         * 19.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * One past the highest index. With 20 constants and firstIndex 0 this is 20, so the valid
         * indexes are 0 to 19.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }


    /**
     * These constants are computed once, when the class is initialized, from the enum order. The
     * getters and setters below use them, so they follow any reordering of the enum automatically.
     */
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int DIFFQTY = AttributesEnum.DiffQty.index();
    public static final int DIFFTYPE = AttributesEnum.DiffType.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int ITMID = AttributesEnum.ItmId.index();
    public static final int ITMUOM = AttributesEnum.ItmUom.index();
    public static final int LOTID = AttributesEnum.LotId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int PHYQTY = AttributesEnum.PhyQty.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int TOTQTY = AttributesEnum.TotQty.index();
    public static final int RWKQTY = AttributesEnum.RwkQty.index();
    public static final int SCRPQTY = AttributesEnum.ScrpQty.index();
    public static final int WHID = AttributesEnum.WhId.index();
    public static final int MMSTKTAKEBIN = AttributesEnum.MmStkTakeBin.index();
    public static final int MMSTKTAKESR = AttributesEnum.MmStkTakeSr.index();
    public static final int MMSTKSUMMLOTVO1 = AttributesEnum.MmStkSummLotVO1.index();
    public static final int ITMPRFVO1 = AttributesEnum.ItmPrfVO1.index();
    public static final int MMSTKTAKELOTVO1 = AttributesEnum.MmStkTakeLotVO1.index();
    public static final int WAREHOUSEVO1 = AttributesEnum.WarehouseVO1.index();

    /**
     * This is the default constructor (do not remove).
     */
    public MmStkTakeLotVORowImpl() {
    }

    /**
     * Position of the MmStkTakeLotEO entity usage in this row. It is passed to getEntity.
     */
    public static final int ENTITY_MMSTKTAKELOTEO = 0;


    /**
     * Gets the associated entity MmStkTakeLotEOImpl.
     */
    public MmStkTakeLotEOImpl getMmStkTakeLotEO() {
        // The cast throws ClassCastException if the entity at this position is of another class.
        return (MmStkTakeLotEOImpl)getEntity(ENTITY_MMSTKTAKELOTEO);
    }

    /**
     * Gets the attribute value for the attribute CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String)getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for the attribute DiffQty.
     * @return the DiffQty
     */
    public BigDecimal getDiffQty() {
        return (BigDecimal)getAttributeInternal(DIFFQTY);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute DiffQty.
     * @param value value to set the DiffQty
     */
    public void setDiffQty(BigDecimal value) {
        setAttributeInternal(DIFFQTY, value);
    }

    /**
     * Gets the attribute value for the attribute DiffType.
     * @return the DiffType
     */
    public String getDiffType() {
        return (String)getAttributeInternal(DIFFTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute DiffType.
     * @param value value to set the DiffType
     */
    public void setDiffType(String value) {
        setAttributeInternal(DIFFTYPE, value);
    }

    /**
     * Gets the attribute value for the attribute DocId.
     * @return the DocId
     */
    public String getDocId() {
        return (String)getAttributeInternal(DOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute DocId.
     * @param value value to set the DocId
     */
    public void setDocId(String value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * Gets the attribute value for the attribute ItmId.
     * @return the ItmId
     */
    public String getItmId() {
        return (String)getAttributeInternal(ITMID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute ItmId.
     * @param value value to set the ItmId
     */
    public void setItmId(String value) {
        setAttributeInternal(ITMID, value);
    }

    /**
     * Gets the attribute value for the attribute ItmUom.
     * @return the ItmUom
     */
    public String getItmUom() {
        return (String)getAttributeInternal(ITMUOM);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute ItmUom.
     * @param value value to set the ItmUom
     */
    public void setItmUom(String value) {
        setAttributeInternal(ITMUOM, value);
    }

    /**
     * Gets the attribute value for the attribute LotId.
     * @return the LotId
     */
    public String getLotId() {
        return (String)getAttributeInternal(LOTID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute LotId.
     * @param value value to set the LotId
     */
    public void setLotId(String value) {
        setAttributeInternal(LOTID, value);
    }

    /**
     * Gets the attribute value for the attribute OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        return (String)getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for the attribute PhyQty.
     * @return the PhyQty
     */
    public BigDecimal getPhyQty() {
        return (BigDecimal)getAttributeInternal(PHYQTY);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute PhyQty.
     * @param value value to set the PhyQty
     */
    public void setPhyQty(BigDecimal value) {
        setAttributeInternal(PHYQTY, value);
    }

    /**
     * Gets the attribute value for the attribute SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer)getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for the attribute TotQty.
     * @return the TotQty
     */
    public BigDecimal getTotQty() {
        return (BigDecimal)getAttributeInternal(TOTQTY);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute TotQty.
     * @param value value to set the TotQty
     */
    public void setTotQty(BigDecimal value) {
        setAttributeInternal(TOTQTY, value);
    }

    /**
     * Gets the attribute value for the attribute RwkQty.
     * @return the RwkQty, or zero when it is not set
     */
    public BigDecimal getRwkQty() {
       // A null stored value is reported as zero, so callers can do arithmetic without checking
       // for null. Storing null through setRwkQty is still allowed, and getRwkQty then returns
       // zero rather than null.
       if( getAttributeInternal(RWKQTY) != null )
           return (BigDecimal)getAttributeInternal(RWKQTY);
        else
          return BigDecimal.ZERO;
    }

    /**
     * Sets <code>value</code> as attribute value for attribute RwkQty.
     * @param value value to set the RwkQty
     */
    public void setRwkQty(BigDecimal value) {
        setAttributeInternal(RWKQTY, value);
    }

    /**
     * Gets the attribute value for the attribute ScrpQty.
     * @return the ScrpQty, or zero when it is not set
     */
    public BigDecimal getScrpQty() {
        // Same rule as getRwkQty: an unset value reads as zero, but the stored value stays null.
        if(getAttributeInternal(SCRPQTY) != null )
           return (BigDecimal)getAttributeInternal(SCRPQTY);
        else
          return BigDecimal.ZERO;
    }

    /**
     * Sets <code>value</code> as attribute value for attribute ScrpQty.
     * @param value value to set the ScrpQty
     */
    public void setScrpQty(BigDecimal value) {
        setAttributeInternal(SCRPQTY, value);
    }

    /**
     * Gets the attribute value for the attribute WhId.
     * @return the WhId
     */
    public String getWhId() {
        return (String)getAttributeInternal(WHID);
    }

    /**
     * Sets <code>value</code> as attribute value for attribute WhId.
     * @param value value to set the WhId
     */
    public void setWhId(String value) {
        setAttributeInternal(WHID, value);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> MmStkTakeBin.
     */
    public RowIterator getMmStkTakeBin() {
        // The cast here is RowIterator, while the other accessors cast to RowSet. A caller must
        // not assume that this value supports the RowSet operations.
        return (RowIterator)getAttributeInternal(MMSTKTAKEBIN);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> MmStkTakeSr.
     */
    public RowIterator getMmStkTakeSr() {
        return (RowIterator)getAttributeInternal(MMSTKTAKESR);
    }

    /**
     * Gets the view accessor <code>RowSet</code> MmStkSummLotVO1.
     */
    public RowSet getMmStkSummLotVO1() {
        return (RowSet)getAttributeInternal(MMSTKSUMMLOTVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> ItmPrfVO1.
     */
    public RowSet getItmPrfVO1() {
        return (RowSet)getAttributeInternal(ITMPRFVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> MmStkTakeLotVO1.
     */
    public RowSet getMmStkTakeLotVO1() {
        return (RowSet)getAttributeInternal(MMSTKTAKELOTVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> WarehouseVO1.
     */
    public RowSet getWarehouseVO1() {
        return (RowSet)getAttributeInternal(WAREHOUSEVO1);
    }

    /**
     * Reads known attributes through their AttributesEnum accessors.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, 
                                           AttributeDefImpl attrDef) throws Exception {
        // Only indexes in the range firstIndex up to count, exclusive, belong to AttributesEnum.
        // Any other index falls through to the superclass. Subtracting firstIndex turns the index
        // back into the enum ordinal.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Writes known attributes through their AttributesEnum accessors.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Same range check as in getAttrInvokeAccessor. Known indexes are written through the
        // enum's put, which performs the type cast.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returning here keeps the superclass from writing the same value a second time.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

}
