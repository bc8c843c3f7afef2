package briralor.model.view;

import java.math.BigDecimal;

import briralor.model.entity.MmStkTakeSrEOImpl;

import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row of the stock take serial view. The three quantity setters keep PhyQty, RwkQty and ScrpQty
 * from holding 1 at the same time. They also refresh DiffQty and DiffType from TotQty and PhyQty.
 */
public class MmStkTakeSrVORowImpl extends ViewRowImpl {
    /**
     * Entity usage index passed to getEntity. This row reads its entity from position 0.
     */
    public static final int ENTITY_MMSTKTAKESREO = 0;
    private static ADFLogger adfLog = ADFLogger.createADFLogger(MmStkTakeSrVORowImpl.class);
    /**
     * This is the default constructor.
     */
    public MmStkTakeSrVORowImpl() {
    }

    /**
     * Gets MmStkTakeSrEO entity object.
     * @return the MmStkTakeSrEO
     */
    public MmStkTakeSrEOImpl getMmStkTakeSrEO() {
        return (MmStkTakeSrEOImpl)getEntity(ENTITY_MMSTKTAKESREO);
    }

    /**
     * Gets the attribute value for the calculated attribute BinId.
     * @return the BinId
     */
    public String getBinId() {
        return (String)getAttributeInternal(BINID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute BinId.
     * @param value value to set the BinId
     */
    public void setBinId(String value) {
        setAttributeInternal(BINID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String)getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DiffQty.
     * @return the DiffQty
     */
    public BigDecimal getDiffQty() {
        return (BigDecimal)getAttributeInternal(DIFFQTY);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute DiffQty.
     * @param value value to set the DiffQty
     */
    public void setDiffQty(BigDecimal value) {
        setAttributeInternal(DIFFQTY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DiffType.
     * @return the DiffType
     */
    public String getDiffType() {
        return (String)getAttributeInternal(DIFFTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute DiffType.
     * @param value value to set the DiffType
     */
    public void setDiffType(String value) {
        setAttributeInternal(DIFFTYPE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute DocId.
     * @return the DocId
     */
    public String getDocId() {
        return (String)getAttributeInternal(DOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute DocId.
     * @param value value to set the DocId
     */
    public void setDocId(String value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ItmId.
     * @return the ItmId
     */
    public String getItmId() {
        return (String)getAttributeInternal(ITMID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ItmId.
     * @param value value to set the ItmId
     */
    public void setItmId(String value) {
        setAttributeInternal(ITMID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ItmUom.
     * @return the ItmUom
     */
    public String getItmUom() {
        return (String)getAttributeInternal(ITMUOM);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ItmUom.
     * @param value value to set the ItmUom
     */
    public void setItmUom(String value) {
        setAttributeInternal(ITMUOM, value);
    }

    /**
     * Gets the attribute value for the calculated attribute LotId.
     * @return the LotId
     */
    public String getLotId() {
        return (String)getAttributeInternal(LOTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute LotId.
     * @param value value to set the LotId
     */
    public void setLotId(String value) {
        setAttributeInternal(LOTID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        return (String)getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PhyQty.
     * @return the PhyQty
     */
    public BigDecimal getPhyQty() {
        return (BigDecimal)getAttributeInternal(PHYQTY);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute PhyQty.
     * @param value value to set the PhyQty
     */
    public void setPhyQty(BigDecimal value) {
        // A value of 1 is exclusive across the three quantities. Setting PhyQty to 1 resets RwkQty
        // and ScrpQty to 0 where they hold 1. compareTo ignores scale, so 1.00 counts as 1 as
        // well.
        BigDecimal one = new BigDecimal(1);
        BigDecimal zero = new BigDecimal(0);
        if(value!= null && value.compareTo(one)==0){   
            // The reset calls pass 0, not 1, so the nested setter skips its own reset branch and
            // the mutual calls stop after one level. getRwkQty never returns null, so this null
            // check always passes.
            if(getRwkQty()!= null&&getRwkQty().compareTo(one)==0){
                setRwkQty(zero);
                }
            if(getScrpQty()!= null&&getScrpQty().compareTo(one)==0){
                setScrpQty(zero);
                }
           
            }
        // The comparison uses the incoming value because PHYQTY is written only at the end. The
        // nested setters above computed DiffQty from the old PhyQty, and this block overwrites
        // that result with one based on the new value.
        if(value!= null){
            if(getTotQty()!= null){
                // DiffQty is a flag, not the difference. TotQty 5 with PhyQty 3 gives DiffQty 1
                // and DiffType S. TotQty 3 with PhyQty 5 gives DiffQty 1 and DiffType A. A null
                // value or a null TotQty leaves both unchanged.
                if(getTotQty().compareTo(value)==1){
                    adfLog.info("setPhyQty  1total quantity===============");
                    setDiffQty(one);
                    setDiffType("S");
                    }
                else if(getTotQty().compareTo(value)==-1){
                    adfLog.info("setPhyQty  2physical quantity ===============");
                    setDiffQty(one);
                    setDiffType("A");
                    
                    }
                else if(getTotQty().compareTo(value)==0){
                    setDiffQty(zero);
                    setDiffType("A");
                    adfLog.info("setPhyQty  3 both Quantity same===============");
                    }
                }
            }
        // Stored last, so getPhyQty inside the nested setters above still returns the previous
        // value.
        setAttributeInternal(PHYQTY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer)getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute SrNo.
     * @return the SrNo
     */
    public String getSrNo() {
        return (String)getAttributeInternal(SRNO);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute SrNo.
     * @param value value to set the SrNo
     */
    public void setSrNo(String value) {
        setAttributeInternal(SRNO, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TotQty.
     * @return the TotQty
     */
    public BigDecimal getTotQty() {
        return (BigDecimal)getAttributeInternal(TOTQTY);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute TotQty.
     * @param value value to set the TotQty
     */
    public void setTotQty(BigDecimal value) {
        setAttributeInternal(TOTQTY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute RwkQty.
     * @return the RwkQty
     */
    public BigDecimal getRwkQty() {
        
        // A missing RwkQty reads as zero, never as null, so null checks on getRwkQty are always
        // true.
        if(getAttributeInternal(RWKQTY)!= null){
    return (BigDecimal)getAttributeInternal(RWKQTY);
            }
        return BigDecimal.ZERO;
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute RwkQty.
     * @param value value to set the RwkQty
     */
    public void setRwkQty(BigDecimal value) {
        // Same exclusivity rule as setPhyQty: a value of 1 resets PhyQty and ScrpQty where they
        // hold 1.
        BigDecimal one = new BigDecimal(1);
        BigDecimal zero = new BigDecimal(0);
        if(value!= null && value.compareTo(one)==0){   
            if(getPhyQty()!= null&&getPhyQty().compareTo(one)==0){
                // setPhyQty(0) stores 0 and runs its own diff update. The block below then
                // recomputes from PhyQty 0; for example, TotQty 4 gives DiffQty 1 and DiffType S.
                setPhyQty(zero);
        }
            if(getScrpQty()!= null&&getScrpQty().compareTo(one)==0){
                setScrpQty(zero);
                }
        }
        // Only TotQty and PhyQty decide DiffQty and DiffType; the RwkQty value never enters the
        // comparison. This block only refreshes them after any PhyQty reset above.
        if(getPhyQty()!= null && getTotQty()!= null){
            if(getTotQty().compareTo(getPhyQty())==1){
                adfLog.info("setRwkQty  4total quantity===============");
                setDiffQty(one);
                setDiffType("S");
                }
            else if(getTotQty().compareTo(getPhyQty())==-1){
                adfLog.info("setRwkQty  5physical quantity ===============");
                setDiffQty(one);
                setDiffType("A");
                }
            else if(getTotQty().compareTo(getPhyQty())==0){
                setDiffQty(zero);
                setDiffType("A");
                adfLog.info("setRwkQty   6both Quantity same===============");
                }
            }
        setAttributeInternal(RWKQTY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute ScrpQty.
     * @return the ScrpQty
     */
    public BigDecimal getScrpQty() {
        return (BigDecimal)getAttributeInternal(SCRPQTY);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute ScrpQty.
     * @param value value to set the ScrpQty
     */
    public void setScrpQty(BigDecimal value) {
        // Same rule again: a ScrpQty of 1 resets RwkQty and PhyQty where they hold 1.
        BigDecimal one = new BigDecimal(1);
        BigDecimal zero = new BigDecimal(0);
        if(value!= null && value.compareTo(one)==0){   
            // getRwkQty never returns null, so the compareTo in this message cannot throw.
            System.out.println("value comparison is :  "+getRwkQty()+getPhyQty()+" and comparison is"+getRwkQty().compareTo(one));
            
            if(getRwkQty()!= null&&getRwkQty().compareTo(one)==0){
                setRwkQty(zero);
                System.out.println("set rowqty quantity "+getRwkQty());
            }
                if(getPhyQty() != null&&getPhyQty().compareTo(one)==0){
                setPhyQty(zero);
                System.out.println("set physical quantity "+getPhyQty());
            }
            System.out.println("both of them not working" +getRwkQty()+getPhyQty());
            
                }
        // As in setRwkQty, only TotQty and PhyQty decide DiffQty and DiffType. The ScrpQty value
        // is not compared.
        if(getPhyQty() != null && getTotQty()!= null){
            if(getTotQty().compareTo(getPhyQty())==1){
                adfLog.info("setScrpQty  7total quantity===============");
                setDiffQty(one);
                setDiffType("S");
                }
            else if(getTotQty().compareTo(getPhyQty())==-1){
                adfLog.info("setScrpQty  8physical quantity ===============");
                setDiffQty(one);
                setDiffType("A");
                }
            else if(getTotQty().compareTo(getPhyQty())==0){
                setDiffQty(zero);
                setDiffType("A");
                adfLog.info("setScrpQty   9both Quantity same===============");
                }
            }
        setAttributeInternal(SCRPQTY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute WhId.
     * @return the WhId
     */
    public String getWhId() {
        return (String)getAttributeInternal(WHID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the calculated attribute WhId.
     * @param value value to set the WhId
     */
    public void setWhId(String value) {
        setAttributeInternal(WHID, value);
    }

    /**
     * Gets the associated <code>RowSet</code> MmStkSummSrVO1.
     * @return the associated <code>RowSet</code> MmStkSummSrVO1
     */
    public RowSet getMmStkSummSrVO1() {
        // Accessor attributes return the linked row set and have no typed setter.
        return (RowSet)getAttributeInternal(MMSTKSUMMSRVO1);
    }    

    /**
     * Gets the associated <code>RowSet</code> ItmPrfVO1.
     * @return the associated <code>RowSet</code> ItmPrfVO1
     */
    public RowSet getItmPrfVO1() {
        return (RowSet)getAttributeInternal(ITMPRFVO1);
    }    

    /**
     * Gets the associated <code>RowSet</code> WarehouseVO1.
     * @return the associated <code>RowSet</code> WarehouseVO1
     */
    public RowSet getWarehouseVO1() {
        return (RowSet)getAttributeInternal(WAREHOUSEVO1);
    }    

    /**
     * Gets the associated <code>RowSet</code> MmStkTakeSrVO1.
     * @return the associated <code>RowSet</code> MmStkTakeSrVO1
     */
    public RowSet getMmStkTakeSrVO1() {
        return (RowSet)getAttributeInternal(MMSTKTAKESRVO1);
    }    

    /**
     * Gets the associated <code>RowSet</code> AppBinVO1.
     * @return the associated <code>RowSet</code> AppBinVO1
     */
    public RowSet getAppBinVO1() {
        return (RowSet)getAttributeInternal(APPBINVO1);
    }    

    /**
     * getAttrInvokeAccessor: dispatches to the attribute's enum accessor.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, 
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes in the range firstIndex up to but not including count belong to this row's enum.
        // With firstIndex 0 and 21 constants, index 20 maps to AppBinVO1 and index 21 falls
        // through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches to the attribute's enum accessor.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, 
                                         AttributeDefImpl attrDef) throws Exception {
        // Writes routed here go through put and so through the typed setters. The quantity resets
        // and diff updates therefore run for these writes too, not only for direct setter calls.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index -
                AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Declaration order fixes every attribute index, because index() is firstIndex plus ordinal
     * and the constants below are derived from it. Reordering or inserting a constant shifts the
     * index of every later one.
     */
    public enum AttributesEnum {
        BinId {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getBinId(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setBinId((String)value); }
        }
        ,
        CldId {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getCldId(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setCldId((String)value); }
        }
        ,
        DiffQty {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getDiffQty(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setDiffQty((BigDecimal)value); }
        }
        ,
        DiffType {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getDiffType(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setDiffType((String)value); }
        }
        ,
        DocId {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getDocId(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setDocId((String)value); }
        }
        ,
        ItmId {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getItmId(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setItmId((String)value); }
        }
        ,
        ItmUom {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getItmUom(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setItmUom((String)value); }
        }
        ,
        LotId {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getLotId(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setLotId((String)value); }
        }
        ,
        OrgId {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getOrgId(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setOrgId((String)value); }
        }
        ,
        PhyQty {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getPhyQty(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setPhyQty((BigDecimal)value); }
        }
        ,
        SlocId {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getSlocId(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setSlocId((Integer)value); }
        }
        ,
        SrNo {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getSrNo(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setSrNo((String)value); }
        }
        ,
        TotQty {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getTotQty(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setTotQty((BigDecimal)value); }
        }
        ,
        RwkQty {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getRwkQty(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setRwkQty((BigDecimal)value); }
        }
        ,
        ScrpQty {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getScrpQty(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setScrpQty((BigDecimal)value); }
        }
        ,
        WhId {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getWhId(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setWhId((String)value); }
        }
        ,
        MmStkSummSrVO1 {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getMmStkSummSrVO1(); }
            // Row set accessors bypass typed setters and write the raw value at their own index.
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setAttributeInternal(index(), value); }
        }
        ,
        ItmPrfVO1 {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getItmPrfVO1(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setAttributeInternal(index(), value); }
        }
        ,
        WarehouseVO1 {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getWarehouseVO1(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setAttributeInternal(index(), value); }
        }
        ,
        MmStkTakeSrVO1 {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getMmStkTakeSrVO1(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setAttributeInternal(index(), value); }
        }
        ,
        AppBinVO1 {
            @Override public Object get(MmStkTakeSrVORowImpl object) { return object.getAppBinVO1(); }
            @Override public void put(MmStkTakeSrVORowImpl object, Object value) { object.setAttributeInternal(index(), value); }
        }
        ;
        /**
         * Cached result of values(), which builds a new array on every call. Unsynchronized lazy
         * setup can at worst assign equal arrays twice.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
        
        public abstract Object get(MmStkTakeSrVORowImpl object);
        public abstract void put(MmStkTakeSrVORowImpl object, Object value);
        
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex() {
            return firstIndex;
        }
        
        /**
         * One past the last index handled here; with firstIndex 0 and 21 constants this is 21.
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
     * Derived from enum order, so these constants move with it. Any code that relies on their
     * numeric values breaks if the enum is reordered.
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
    public static final int SRNO = AttributesEnum.SrNo.index();
    public static final int TOTQTY = AttributesEnum.TotQty.index();
    public static final int RWKQTY = AttributesEnum.RwkQty.index();
    public static final int SCRPQTY = AttributesEnum.ScrpQty.index();
    public static final int WHID = AttributesEnum.WhId.index();
    public static final int MMSTKSUMMSRVO1 = AttributesEnum.MmStkSummSrVO1.index();
    public static final int ITMPRFVO1 = AttributesEnum.ItmPrfVO1.index();
    public static final int WAREHOUSEVO1 = AttributesEnum.WarehouseVO1.index();
    public static final int MMSTKTAKESRVO1 = AttributesEnum.MmStkTakeSrVO1.index();
    public static final int APPBINVO1 = AttributesEnum.AppBinVO1.index();
    
}
