package briralor.model.view;

import java.math.BigDecimal;

import briralor.model.entity.MmStkTakeBinEOImpl;
import briralor.model.services.MMStkTakeAMImpl;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row class for the bin-level stock-take view. Most attributes read straight through, but rework
 * and scrap quantities never come back null, and the transaction bin name is looked up when it is
 * not stored.
 */
public class MmStkTakeBinVORowImpl extends ViewRowImpl {

    /**
     * Index of the entity usage passed to getEntity; this row is built on this one entity.
     */
    public static final int ENTITY_MMSTKTAKEBINEO = 0;

    /**
     * One constant per view attribute. The declaration order is the attribute index, so reordering
     * or inserting constants shifts every index constant below.
     */
    public enum AttributesEnum {
        BinId {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getBinId();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setBinId((String) value);
            }
        }
        ,
        CldId {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getCldId();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setCldId((String) value);
            }
        }
        ,
        DiffQty {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getDiffQty();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setDiffQty((BigDecimal) value);
            }
        }
        ,
        DiffType {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getDiffType();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setDiffType((String) value);
            }
        }
        ,
        DocId {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getDocId();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setDocId((String) value);
            }
        }
        ,
        ItmId {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getItmId();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setItmId((String) value);
            }
        }
        ,
        ItmUom {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getItmUom();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setItmUom((String) value);
            }
        }
        ,
        LotId {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getLotId();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setLotId((String) value);
            }
        }
        ,
        OrgId {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getOrgId();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setOrgId((String) value);
            }
        }
        ,
        PhyQty {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getPhyQty();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setPhyQty((BigDecimal) value);
            }
        }
        ,
        SlocId {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getSlocId();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setSlocId((Integer) value);
            }
        }
        ,
        TotQty {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getTotQty();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setTotQty((BigDecimal) value);
            }
        }
        ,
        RwkQty {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getRwkQty();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setRwkQty((BigDecimal) value);
            }
        }
        ,
        ScrpQty {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getScrpQty();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setScrpQty((BigDecimal) value);
            }
        }
        ,
        WhId {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getWhId();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setWhId((String) value);
            }
        }
        ,
        TransBinNm {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getTransBinNm();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setTransBinNm((String) value);
            }
        }
        ,
        MmStkTakeSr {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getMmStkTakeSr();
            }

            // Link accessors have no typed setter, so the value is written directly by index.
            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        MmStkTakeSr1 {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getMmStkTakeSr1();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        MmStkSummBinVO1 {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getMmStkSummBinVO1();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        ItmPrfVO1 {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getItmPrfVO1();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        WarehouseVO1 {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getWarehouseVO1();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        MmStkTakeBinVO1 {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getMmStkTakeBinVO1();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        AppBinVO1 {
            public Object get(MmStkTakeBinVORowImpl obj) {
                return obj.getAppBinVO1();
            }

            public void put(MmStkTakeBinVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        /**
         * Cached because values() returns a new array copy on every call.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(MmStkTakeBinVORowImpl object);

        public abstract void put(MmStkTakeBinVORowImpl object, Object value);

        /**
         * The index is firstIndex plus the ordinal. With firstIndex 0, BinId is 0, TransBinNm is
         * 15 and AppBinVO1 is 22.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * With 23 constants and firstIndex 0 this is 23, the exclusive upper bound used by the
         * accessor dispatch.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are computed from enum order, so they follow any reordering of
     * AttributesEnum.
     */
    public static final int BINID = AttributesEnum.BinId.index();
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
    public static final int TRANSBINNM = AttributesEnum.TransBinNm.index();
    public static final int MMSTKTAKESR = AttributesEnum.MmStkTakeSr.index();
    public static final int MMSTKTAKESR1 = AttributesEnum.MmStkTakeSr1.index();
    public static final int MMSTKSUMMBINVO1 = AttributesEnum.MmStkSummBinVO1.index();
    public static final int ITMPRFVO1 = AttributesEnum.ItmPrfVO1.index();
    public static final int WAREHOUSEVO1 = AttributesEnum.WarehouseVO1.index();
    public static final int MMSTKTAKEBINVO1 = AttributesEnum.MmStkTakeBinVO1.index();
    public static final int APPBINVO1 = AttributesEnum.AppBinVO1.index();

    /**
     * This is the default constructor (do not remove).
     */
    public MmStkTakeBinVORowImpl() {
    }

    /**
     * Gets the associated entity MmStkTakeBinEO.
     */
    public MmStkTakeBinEOImpl getMmStkTakeBinEO() {
        return (MmStkTakeBinEOImpl) getEntity(ENTITY_MMSTKTAKEBINEO);
    }


    /**
     * Gets the attribute value for BinId using the alias name BinId.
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
     * Gets the attribute value for CldId using the alias name CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }


    /**
     * @return the DiffQty
     */
    public BigDecimal getDiffQty() {
        return (BigDecimal) getAttributeInternal(DIFFQTY);
    }

    /**
     * @param value value to set the DiffQty
     */
    public void setDiffQty(BigDecimal value) {
        setAttributeInternal(DIFFQTY, value);
    }


    /**
     * Gets the attribute value for DiffType using the alias name DiffType.
     * @return the DiffType
     */
    public String getDiffType() {
        return (String) getAttributeInternal(DIFFTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for DiffType.
     * @param value value to set the DiffType
     */
    public void setDiffType(String value) {
        setAttributeInternal(DIFFTYPE, value);
    }


    /**
     * @return the DocId
     */
    public String getDocId() {
        return (String) getAttributeInternal(DOCID);
    }

    /**
     * @param value value to set the DocId
     */
    public void setDocId(String value) {
        setAttributeInternal(DOCID, value);
    }


    /**
     * Gets the attribute value for ItmId using the alias name ItmId.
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
     * @return the ItmUom
     */
    public String getItmUom() {
        return (String) getAttributeInternal(ITMUOM);
    }

    /**
     * @param value value to set the ItmUom
     */
    public void setItmUom(String value) {
        setAttributeInternal(ITMUOM, value);
    }


    /**
     * @return the LotId
     */
    public String getLotId() {
        return (String) getAttributeInternal(LOTID);
    }

    /**
     * @param value value to set the LotId
     */
    public void setLotId(String value) {
        setAttributeInternal(LOTID, value);
    }


    /**
     * @return the OrgId
     */
    public String getOrgId() {
        return (String) getAttributeInternal(ORGID);
    }

    /**
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }


    /**
     * Gets the attribute value for PhyQty using the alias name PhyQty.
     * @return the PhyQty
     */
    public BigDecimal getPhyQty() {
        return (BigDecimal) getAttributeInternal(PHYQTY);
    }

    /**
     * Sets <code>value</code> as the attribute value for PhyQty.
     * @param value value to set the PhyQty
     */
    public void setPhyQty(BigDecimal value) {
        setAttributeInternal(PHYQTY, value);
    }


    /**
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer) getAttributeInternal(SLOCID);
    }

    /**
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }


    /**
     * Gets the attribute value for TotQty using the alias name TotQty.
     * @return the TotQty
     */
    public BigDecimal getTotQty() {
        return (BigDecimal) getAttributeInternal(TOTQTY);
    }

    /**
     * Sets <code>value</code> as the attribute value for TotQty.
     * @param value value to set the TotQty
     */
    public void setTotQty(BigDecimal value) {
        setAttributeInternal(TOTQTY, value);
    }


    /**
     * Gets the attribute value for RwkQty using the alias name RwkQty.
     * @return the RwkQty
     */
    public BigDecimal getRwkQty() {
        // A null rework quantity reads as zero, so callers can add or subtract without a null
        // check. The stored value stays null.
        if (getAttributeInternal(RWKQTY) != null)
            return (BigDecimal) getAttributeInternal(RWKQTY);
        else
            return BigDecimal.ZERO;
    }

    /**
     * Sets <code>value</code> as the attribute value for RwkQty.
     * @param value value to set the RwkQty
     */
    public void setRwkQty(BigDecimal value) {
        setAttributeInternal(RWKQTY, value);
    }


    /**
     * Gets the attribute value for ScrpQty using the alias name ScrpQty.
     * @return the ScrpQty
     */
    public BigDecimal getScrpQty() {
        // A null scrap quantity reads as zero, like the rework quantity. DiffQty, PhyQty and
        // TotQty have no such default and may return null.
        if (getAttributeInternal(SCRPQTY) != null)
            return (BigDecimal) getAttributeInternal(SCRPQTY);
        else
            return BigDecimal.ZERO;
    }

    /**
     * Sets <code>value</code> as the attribute value for ScrpQty.
     * @param value value to set the ScrpQty
     */
    public void setScrpQty(BigDecimal value) {
        setAttributeInternal(SCRPQTY, value);
    }


    /**
     * Gets the attribute value for WhId using the alias name WhId.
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
     * @return the TransBinNm
     */
    public String getTransBinNm() {
        // A stored name wins. Otherwise the name is looked up on every call, because the result is
        // never written back to the attribute.
        if (getAttributeInternal(TRANSBINNM) != null)
            return (String) getAttributeInternal(TRANSBINNM);
        else {

            // Candidate bins are the AppBin1 rows with the same BinId. Each candidate must also
            // match this row's CldId, SlocId and OrgId. When the current TransSearchItm1 row has a
            // WhId, the candidate must match that warehouse as well.
            MMStkTakeAMImpl am=(MMStkTakeAMImpl)getApplicationModule();
            ViewObjectImpl vo=am.getAppBin1();
            ViewObjectImpl vosearch=am.getTransSearchItm1();
            String wh=null;
            if(vosearch.getCurrentRow().getAttribute("WhId")!=null)
            {
                wh=(String)vosearch.getCurrentRow().getAttribute("WhId");
            }
            Row[]r=vo.getFilteredRows("BinId", getBinId());
            // The first matching row's BinNm is returned. Any later matches are ignored.
            for(Row row : r)
            {
                if(attrEquals(row, "CldId", getCldId()) && attrEquals(row, "SlocId", getSlocId()) &&
                   attrEquals(row, "OrgId", getOrgId()) && (wh==null || attrEquals(row, "WhId", wh)))
                {
                    return (String)row.getAttribute("BinNm");
                }
            }
           // Reached when no bin matches. This returns the attribute value, which was null when
           // checked above.
           return (String) getAttributeInternal(TRANSBINNM);
        }
    }

    /**
     * Null on either side never matches, so a key attribute left null in this row matches no bin
     * at all.
     */
    private static boolean attrEquals(Row row, String name, Object value) {
        Object current = row.getAttribute(name);
        if (value == null || current == null)
            return false;
        if (value.equals(current))
            return true;
        // Numbers are compared by value when equals fails. For example, Integer 5 against a
        // BigDecimal 5.0 gives compareTo 0 and counts as equal, while equals alone would not. Only
        // the value from this row has to be a Number; the other side is parsed from its text.
        if (value instanceof Number) {
            try {
                return new BigDecimal(value.toString()).compareTo(new BigDecimal(current.toString())) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        // Non-numeric values match only through equals.
        return false;
    }

    /**
     * @param value value to set the TransBinNm
     */
    public void setTransBinNm(String value) {
        setAttributeInternal(TRANSBINNM, value);
    }


    /**
     * Gets the associated <code>RowIterator</code> using master-detail link MmStkTakeSr.
     */
    public RowIterator getMmStkTakeSr() {
        return (RowIterator) getAttributeInternal(MMSTKTAKESR);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link MmStkTakeSr1.
     */
    public RowIterator getMmStkTakeSr1() {
        return (RowIterator) getAttributeInternal(MMSTKTAKESR1);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link MmStkSummBinVO1.
     */
    public RowSet getMmStkSummBinVO1() {
        return (RowSet) getAttributeInternal(MMSTKSUMMBINVO1);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link ItmPrfVO1.
     */
    public RowSet getItmPrfVO1() {
        return (RowSet) getAttributeInternal(ITMPRFVO1);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link WarehouseVO1.
     */
    public RowSet getWarehouseVO1() {
        return (RowSet) getAttributeInternal(WAREHOUSEVO1);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link MmStkTakeBinVO1.
     */
    public RowSet getMmStkTakeBinVO1() {
        return (RowSet) getAttributeInternal(MMSTKTAKEBINVO1);
    }

    /**
     * Gets the associated <code>RowSet</code> using master-detail link AppBinVO1.
     */
    public RowSet getAppBinVO1() {
        return (RowSet) getAttributeInternal(APPBINVO1);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indices 0 through 22 go to the enum constant at that position. For example, index 12
        // reaches getRwkQty, so generic reads that come through here also get zero instead of
        // null. Other indices go to the framework.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // The same range sends writes to the enum put methods: typed setters for the plain
        // attributes, direct writes for the links.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);

            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
