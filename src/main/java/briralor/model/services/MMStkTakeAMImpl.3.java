package briralor.model.services;

import java.math.BigDecimal;
import java.sql.Types;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import briralor.model.services.common.MMStkTakeAM;
import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Application module for the stock take slip. Each add method reads its keys (CldId, SlocId,
 * OrgId, DocId) from the current row of MmStkTake1, so a slip row must be current before any of
 * them is called.
 */
public class MMStkTakeAMImpl extends ApplicationModuleImpl implements MMStkTakeAM {

    /**
     * Adds serial rows of the given warehouse (bin "0") for every lot of every item of the current slip.
     * @param whsr warehouse id
     */
    @Override
    public void setSrAcctoLot(String whsr) {
        String CldId=null,OrgId=null,DocId=null,WhId=null;
        Integer SlocId=0;
        Integer i= -1;
        Row newrow=null;
        //Checking From Item 
        CldId=(String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
        // This cast requires SlocId to be held as an Integer, otherwise ClassCastException. The
        // same applies to FyId and SlocId in the other add methods.
        SlocId=(Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        OrgId=(String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        DocId=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
        WhId=whsr;
        
        RowQualifier rq=new RowQualifier(getMmStkTakeItm1());
        // Only item lines of this slip in the chosen warehouse are expanded. Items of the slip in
        // other warehouses get no serial rows.
        rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                          " and OrgId='" + OrgId + "' and WhId='" + WhId +
                          "' and DocId='" + DocId + "'");
        
        Row[] r=getMmStkTakeItm1().getFilteredRows(rq);
        // With no matching rows, i stays -1 and the loop is skipped. Nothing is inserted, but both
        // serial instances are still re-queried.
        if (r.length>0)
            i=r.length-1;
        
        // The arrays are walked from the last element down to index 0, so rows are inserted in
        // reverse filter order.
        while(i>=0){
            Integer ilot=-1;
            String Cld=(String)r[i].getAttribute("CldId");
            Integer Sloc=(Integer)r[i].getAttribute("SlocId");
            String Org=(String)r[i].getAttribute("OrgId");
            String Wh=(String)r[i].getAttribute("WhId");
            String Doc=(String)r[i].getAttribute("DocId");
            String Itm=(String)r[i].getAttribute("ItmId");
            
            RowQualifier rqlot=new RowQualifier(getMmStkSummLot1());
            // The lot lookup uses the item row's own keys, not the slip header values. The two
            // only differ if the item row does.
            rqlot.setWhereClause("CldId='" + Cld + "' and SlocId=" + Sloc +
                                 " and OrgId='" + Org + "' and WhId='" + Wh +
                                 "' and ItmId='" + Itm + "'");
                         
            Row[] rlot=getMmStkSummLot1().getFilteredRows(rqlot);
        if (rlot.length>0)
            ilot=rlot.length-1;
            
            while(ilot>=0){
                String Cldlot=(String)rlot[ilot].getAttribute("CldId");
                Integer Sloclot=(Integer)rlot[ilot].getAttribute("SlocId");
                String Orglot=(String)rlot[ilot].getAttribute("OrgId");
                String Whlot=(String)rlot[ilot].getAttribute("WhId");
                String Lotlot=(String)rlot[ilot].getAttribute("LotId");
                String Itmlot=(String)rlot[ilot].getAttribute("ItmId");
                String ItmUom=(String)rlot[ilot].getAttribute("ItmUomBs");

                // Only serial summary rows in bin "0" are picked up. Serials held under any other
                // BinId are never added by this method.
                String Binbin="0";
                
                
                Integer isr=-1;
                RowQualifier rqsr=new RowQualifier(getMmStkSummSr1());
                rqsr.setWhereClause("CldId='" + Cldlot + "' and SlocId=" +
                                    Sloclot + " and OrgId='" + Orglot +
                                    "' and WhId='" + Whlot + "' and ItmId='" +
                                    Itmlot + "' and LotId='" + Lotlot +
                                    "' and BinId='" + Binbin + "'");
                       
                Row[] rsr=getMmStkSummSr1().getFilteredRows(rqsr);
        if (rsr.length>0)
            isr=rsr.length-1;
                            
        while(isr>=0)
        {
                RowQualifier rqd=new RowQualifier(getMmStkTakeSr2());
                rqd.setWhereClause("WhId = '" + rsr[isr].getAttribute("WhId") +
                       "' And CldId='" + rsr[isr].getAttribute("CldId") +
                            "' and SlocId=" + rsr[isr].getAttribute("SlocId") +
                            " and OrgId='" + rsr[isr].getAttribute("OrgId") +
                                   "' and DocId='" + DocId + "' and ItmId='" +
                            rsr[isr].getAttribute("ItmId") + "' and LotId='" +
                            rsr[isr].getAttribute("LotId") + "' and BinId='" +
                            rsr[isr].getAttribute("BinId") + "' and SrNo='" +
                            rsr[isr].getAttribute("SrNo") + "'");
                    
                Row[] rd=getMmStkTakeSr2().getFilteredRows(rqd);
                // The duplicate check reads MmStkTakeSr2 while new rows go into MmStkTakeSr1. A
                // serial already on this slip with the same warehouse, lot, bin and SrNo is
                // skipped, so calling this again adds only serials that are still missing.
                if (rd.length==0){
                newrow=getMmStkTakeSr1().createRow();
                newrow.setAttribute("CldId", rsr[isr].getAttribute("CldId"));
                newrow.setAttribute("SlocId", rsr[isr].getAttribute("SlocId"));
                newrow.setAttribute("OrgId", rsr[isr].getAttribute("OrgId"));
                newrow.setAttribute("WhId", rsr[isr].getAttribute("WhId"));
                // DocId comes from the slip header because summary rows carry no document id.
                newrow.setAttribute("DocId", DocId);
                newrow.setAttribute("ItmId", rsr[isr].getAttribute("ItmId"));
                newrow.setAttribute("BinId", rsr[isr].getAttribute("BinId"));
                newrow.setAttribute("LotId", rsr[isr].getAttribute("LotId"));
                
                newrow.setAttribute("TotQty", rsr[isr].getAttribute("TotStk"));
                // Physical quantity starts equal to book stock, so DiffQty starts at zero and
                // DiffType at "A". For example, TotStk 12 gives PhyQty 12 and DiffQty 0 until the
                // count is edited.
                newrow.setAttribute("PhyQty", rsr[isr].getAttribute("TotStk"));
                newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                newrow.setAttribute("DiffType", "A");
                // The unit comes from the lot summary row, not from the serial row.
                newrow.setAttribute("ItmUom", ItmUom);
                newrow.setAttribute("SrNo", rsr[isr].getAttribute("SrNo"));
                
                getMmStkTakeSr1().insertRow(newrow);
                }//If end
                isr--;
            }//While End Loop of Sr1
            ilot--;
            }//While End Loop of Lot
            i--;
            }//While End Loop of Item
        // Both serial instances are re-queried only after every loop has finished. The duplicate
        // check reads Sr2, so Sr2 must be refreshed before the next call relies on it.
        getMmStkTakeSr1().executeQuery();
        getMmStkTakeSr2().executeQuery();
    }

    public ViewObjectImpl getMmStkSummBin1() {
        return (ViewObjectImpl) findViewObject("MmStkSummBin1");
    }

    public ViewObjectImpl getMmStkSummSr1() {
        return (ViewObjectImpl) findViewObject("MmStkSummSr1");
    }

    public ViewObjectImpl getTransAddItem1() {
        return (ViewObjectImpl) findViewObject("TransAddItem1");
    }

    /**
     * Initialises the stock take for one item in one warehouse through MM_STK_TAKE_INIT.
     * @param itm item id
     * @param wh warehouse id
     */
    @Override
    public void setItmfronewarehouse (String itm, String wh){
        String CldId="",OrgId="",DocId="",HoOrg="",WhId="",ItmId="";
        Integer SlocId=0;

        // toString() on a null attribute throws NullPointerException. CldId, OrgId, DocId and
        // SlocId must all be set on the slip.
        CldId=getMmStkTake1().getCurrentRow().getAttribute("CldId").toString();
        OrgId=getMmStkTake1().getCurrentRow().getAttribute("OrgId").toString();
        DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        // SlocId goes through its string form, so any numeric attribute type is accepted. A
        // non-integer text throws NumberFormatException.
        SlocId=Integer.parseInt(getMmStkTake1().getCurrentRow().getAttribute("SlocId").toString());
        HoOrg=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        
        WhId=wh;ItmId=itm;
        System.out.println(CldId+" "+SlocId+" "+HoOrg+" "+OrgId+" "+WhId+" "+ItmId+" "+DocId);
        // The seventh argument "N" limits MM_STK_TAKE_INIT to the given warehouse.
        // setItmForAllWareHouse passes "Y" in the same position. The argument order must match the
        // function's parameters. The returned count is only printed.
        Integer stknum= (Integer)callStoredFunction(Types.INTEGER, "MM_STK_TAKE_INIT(?,?,?,?,?,?,?,?)",new Object[] {CldId, SlocId,HoOrg, OrgId,WhId,ItmId,"N",DocId}); 
        System.out.println("Returned value:"+stknum);
    }
    
    /**
     * Initialises the stock take for one item in all warehouses through MM_STK_TAKE_INIT.
     * @param itm item id
     * @param wh warehouse id
     */
    @Override
    public void setItmForAllWareHouse(String itm, String wh) {
        String CldId="",OrgId="",DocId="",HoOrg="",WhId="",ItmId="";
        Integer SlocId=0;

        CldId=getMmStkTake1().getCurrentRow().getAttribute("CldId").toString();
        OrgId=getMmStkTake1().getCurrentRow().getAttribute("OrgId").toString();
        DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        SlocId=Integer.parseInt(getMmStkTake1().getCurrentRow().getAttribute("SlocId").toString());
        HoOrg=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();

        WhId=wh;ItmId=itm;
        System.out.println(CldId+" "+SlocId+" "+HoOrg+" "+OrgId+" "+WhId+" "+ItmId+" "+DocId);
        // "Y" in the seventh position is the only difference from setItmfronewarehouse. The wh
        // argument is still passed as WhId.
        Integer stknum= (Integer)callStoredFunction(Types.INTEGER, "MM_STK_TAKE_INIT(?,?,?,?,?,?,?,?)",new Object[] {CldId, SlocId,HoOrg, OrgId,WhId,ItmId,"Y",DocId}); 
        System.out.println("Returned value:"+stknum);
    }
    
    /**
     * Adds item rows for one warehouse from the item stock summary of the current financial year.
     * @param itm item id
     * @param wh warehouse id
     */
    @Override
    public void setitemforonewarehouse(String itm, String wh) {
        String CldId=null,OrgId=null,DocId=null,WhId=null,ItmId=null;
        Integer SlocId=0,FyId=0;
        Integer i= -1;
            CldId=(String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
            OrgId=(String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
            DocId=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
            SlocId=(Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
            FyId=(Integer)getMmStkTake1().getCurrentRow().getAttribute("FyId");
            WhId=wh;ItmId=itm;
            RowQualifier rq=new RowQualifier(getStkItmSumm1());
            // FyId comes from the slip header, so only the summary of the slip's financial year is
            // used. Without a summary row for that year, the "not in Selected Warehouse" message
            // is shown even if stock exists in other years.
            rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                              " and OrgId='" + OrgId + "' and WhId='" + WhId +
                              "' and ItmId='" + ItmId + "' and FyId=" + FyId);
                              
            Row[] r=getStkItmSumm1().getFilteredRows(rq);
        if (r.length>0){
                i=r.length-1;
            Row newrow=null;
            Integer count=0;
            while(i>=0){
            RowQualifier drq=new RowQualifier(getMmStkTakeItm2());
            // The filter uses only the method arguments and the slip keys, not r[i]. Every
            // iteration therefore checks the same rows of MmStkTakeItm2.
            drq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                               " and OrgId='" + OrgId + "' and WhId='" + WhId +
                               "' and ItmId='" + ItmId + "' and DocId='" +
                               DocId + "'");
                               
                Row[] dr=getMmStkTakeItm2().getFilteredRows(drq);
                if (dr.length==0){
                // Counts rows actually inserted in this call, so an empty result can be told apart
                // from an already-added item.
                count++;
                newrow=getMmStkTakeItm1().createRow();
                newrow.setAttribute("DocId",DocId);
                newrow.setAttribute("CldId",CldId);
                newrow.setAttribute("SlocId",SlocId);
                newrow.setAttribute("OrgId",OrgId);
                newrow.setAttribute("WhId",WhId);
                newrow.setAttribute("ItmId",ItmId);
                // Requested, ordered and total stock are copied from the summary. Physical
                // quantity again starts at total stock.
                newrow.setAttribute("ReqQty", r[i].getAttribute("ReqStk"));
                newrow.setAttribute("OrdQty", r[i].getAttribute("OrdStk"));
                newrow.setAttribute("TotQty", r[i].getAttribute("TotStk"));
                newrow.setAttribute("PhyQty", r[i].getAttribute("TotStk"));
                newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                newrow.setAttribute("DiffType", "A");
                newrow.setAttribute("ItmUom", r[i].getAttribute("ItmUomBs"));
                
                getMmStkTakeItm1().insertRow(newrow);
                }
                i--;
                }
            // Both item instances are re-queried before the message is added, whether or not rows
            // were inserted.
            getMmStkTakeItm1().executeQuery();
            getMmStkTakeItm2().executeQuery();
            // Summary rows exist but none were inserted, so the item is already on this slip for
            // the warehouse. This is reported as an error message rather than thrown.
            if (count==0){
            FacesMessage msg=new FacesMessage(resolvElDCMsg("Item for selected Warehouse is already added to this Slip").toString());
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            FacesContext ctx=FacesContext.getCurrentInstance();            
            ctx.addMessage(null, msg); 
            }
        }else{
            // No summary row matched in the slip's financial year, so nothing was inserted and
            // nothing was re-queried.
            FacesMessage msg=new FacesMessage(resolvElDCMsg("This Item is not in Selected Warehouse.").toString());
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            FacesContext ctx=FacesContext.getCurrentInstance();            
            ctx.addMessage(null, msg); 
        }
    }

    public ViewObjectImpl getTransDistinctItem1() {
        return (ViewObjectImpl) findViewObject("TransDistinctItem1");
    }

    public ViewObjectImpl getDistinctWh1() {
        return (ViewObjectImpl) findViewObject("DistinctWh1");
    }
    
    /**
     * Adds lot rows for one item in one warehouse from the lot stock summary.
     * @param itm item id
     * @param wh warehouse id
     */
    @Override
    public void setlotforonewarehouse(String itm, String wh) {
        String CldId=null,OrgId=null,DocId=null,WhId=null,ItmId=null;
        Integer SlocId=0;
        Integer i= -1;
            CldId=(String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
            OrgId=(String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
            DocId=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
            SlocId=(Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
            WhId=wh;
            ItmId=itm;
            
            RowQualifier rq=new RowQualifier(getMmStkSummLot1());
            rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                              " and OrgId='" + OrgId + "' and WhId='" + WhId +
                              "' and ItmId='" + ItmId + "'");
                             
            Row[] r=getMmStkSummLot1().getFilteredRows(rq);
            if (r.length>0)
            i=r.length-1;
            Row newrow=null;
            while(i>=0){
            String CldIdlot=(String)r[i].getAttribute("CldId");
            Integer SlocIdlot=(Integer)r[i].getAttribute("SlocId");
            String OrgIdlot=(String)r[i].getAttribute("OrgId");
            String ItmIdlot=(String)r[i].getAttribute("ItmId");
            String WhIditmlot=(String)r[i].getAttribute("WhId");
            String DocIdlot=DocId;
            String LotIdlot=(String)r[i].getAttribute("LotId");
            // TotStk is converted through its string form, so any numeric attribute type is
            // accepted. A null TotStk throws NullPointerException, and a non-numeric value throws
            // NumberFormatException.
            BigDecimal Totlot=new BigDecimal(r[i].getAttribute("TotStk").toString());
            
            String ItmUomBs=(String)r[i].getAttribute("ItmUomBs");
            
            RowQualifier drq=new RowQualifier(getMmStkTakeLot2());
            // The match includes LotId and DocId, so the same lot can appear once per slip. A lot
            // already on the slip keeps its existing quantities.
            drq.setWhereClause("CldId='" + CldIdlot + "' and SlocId=" +
                               SlocIdlot + " and OrgId='" + OrgIdlot +
                               "' and WhId='" + WhIditmlot + "' and ItmId='" +
                               ItmIdlot + "' and DocId='" + DocIdlot +
                               "' and LotId='" + LotIdlot + "'");
                
              Row[] dr=getMmStkTakeLot2().getFilteredRows(drq);
            if (dr.length==0){
            newrow=getMmStkTakeLot1().createRow();
            newrow.setAttribute("CldId",CldIdlot);
            newrow.setAttribute("DocId",DocIdlot);
            newrow.setAttribute("SlocId",SlocIdlot);
            newrow.setAttribute("OrgId",OrgIdlot);
            newrow.setAttribute("WhId",WhIditmlot);
            newrow.setAttribute("ItmId",ItmIdlot);
            newrow.setAttribute("LotId",LotIdlot);
            newrow.setAttribute("TotQty", Totlot);
            newrow.setAttribute("ItmUom", ItmUomBs);
            newrow.setAttribute("PhyQty", Totlot);
            newrow.setAttribute("DiffQty", BigDecimal.ZERO);
            newrow.setAttribute("DiffType", "A");
            getMmStkTakeLot1().insertRow(newrow);
            }
            i--;
            }
            // Both lot instances are re-queried after all inserts, even when nothing was added.
            getMmStkTakeLot1().executeQuery();
            getMmStkTakeLot2().executeQuery();
    }
    
    /**
     * Adds bin rows for every lot of one item in one warehouse from the bin stock summary.
     * @param itm item id
     * @param wh warehouse id
     */
    @Override
    public void setbinforonewarehouse(String itm, String wh) {
        String CldId=null,OrgId=null,DocId=null,WhId=null,ItmId=null;
        Integer SlocId=0;
        Integer i= -1;
            CldId=(String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
            OrgId=(String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
            DocId=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
            SlocId=(Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
            WhId=wh;
            ItmId=itm;
            
            RowQualifier rq=new RowQualifier(getMmStkSummLot1());
            rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                              " and OrgId='" + OrgId + "' and WhId='" + WhId +
                              "' and ItmId='" + ItmId + "'");
            Row[] r=getMmStkSummLot1().getFilteredRows(rq);
            // Bins are looked up per lot from the lot summary. An item with no lot summary rows
            // gets no bin rows even if bin summary rows exist.
            if (r.length>0)
                i=r.length-1;
            while(i>=0){
            String CldIdlot=(String)r[i].getAttribute("CldId");
            Integer SlocIdlot=(Integer)r[i].getAttribute("SlocId");
            String OrgIdlot=(String)r[i].getAttribute("OrgId");
            String WhIdlot=(String)r[i].getAttribute("WhId");
            String ItmIdlot=(String)r[i].getAttribute("ItmId");
            String LotIdlot=(String)r[i].getAttribute("LotId");
            
            RowQualifier rqbin=new RowQualifier(getMmStkSummBin1());
            rqbin.setWhereClause("CldId='" + CldIdlot + "' and SlocId=" +
                                 SlocIdlot + " and OrgId='" + OrgIdlot +
                                 "' and WhId='" + WhIdlot + "' and ItmId='" +
                                 ItmIdlot + "' and LotId='" + LotIdlot + "'");
                                 
                Row[] rbin=getMmStkSummBin1().getFilteredRows(rqbin);
                Integer ibin=-1;
                // With no bins for a lot, ibin stays -1 and the next lot is processed.
                if (rbin.length>0)
                    ibin=rbin.length-1;
                    Row newrow=null;
                    while(ibin>=0)
                    {
                        String CldIdbin=(String)rbin[ibin].getAttribute("CldId");
                        Integer SlocIdbin=(Integer)rbin[ibin].getAttribute("SlocId");
                        String OrgIdbin=(String)rbin[ibin].getAttribute("OrgId");
                        // DocId is read from the slip's current row on every bin. The current row
                        // must not change while the loops run.
                        String DocIdbin=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
                        String WhIdbin=(String)rbin[ibin].getAttribute("WhId");
                        String ItmIdbin=(String)rbin[ibin].getAttribute("ItmId");
                        String LotIdbin=(String)rbin[ibin].getAttribute("LotId");
                        String Binidbin=(String)rbin[ibin].getAttribute("BinId");
                        
                        String ItmUom=(String)rbin[ibin].getAttribute("ItmUomBs");
                        // Unlike the lot method, TotStk is cast directly here. The attribute must
                        // already be a BigDecimal, otherwise ClassCastException.
                        BigDecimal TotQty=(BigDecimal)rbin[ibin].getAttribute("TotStk");
                        
                        RowQualifier rqd=new RowQualifier(getMmStkTakeBin2());
                        // A bin row is unique per slip, warehouse, item, lot and BinId. Existing
                        // bin rows are left untouched.
                        rqd.setWhereClause("CldId='" + CldIdbin + "' and SlocId=" +
                                           SlocIdbin + " and OrgId='" +
                                           OrgIdbin + "' and WhId='" +
                                           WhIdbin + "' and ItmId='" +
                                           ItmIdbin + "' and LotId='" +
                                           LotIdbin + "' and DocId='" +
                                           DocIdbin + "' and BinId='" +
                                           Binidbin + "'");
                                           
                        Row[] rd=getMmStkTakeBin2().getFilteredRows(rqd);
                        if (rd.length==0)
                        {
                        newrow=getMmStkTakeBin1().createRow();
                        newrow.setAttribute("CldId", CldIdbin);
                        newrow.setAttribute("SlocId", SlocIdbin);
                        newrow.setAttribute("OrgId", OrgIdbin);
                        newrow.setAttribute("DocId", DocIdbin);
                        newrow.setAttribute("WhId", WhIdbin);
                        newrow.setAttribute("ItmId", ItmIdbin);
                        newrow.setAttribute("LotId", LotIdbin);
                        newrow.setAttribute("BinId", Binidbin);
                        newrow.setAttribute("ItmUom",ItmUom);
                        newrow.setAttribute("TotQty",TotQty);
                        newrow.setAttribute("PhyQty",TotQty);
                        newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                        newrow.setAttribute("DiffType", "A");
                        getMmStkTakeBin1().insertRow(newrow);
                        }
                        ibin--;
                    }
                i--;
            }
            // Re-queried once after all lots and bins are processed.
            getMmStkTakeBin1().executeQuery();
            getMmStkTakeBin2().executeQuery();
    }
}
