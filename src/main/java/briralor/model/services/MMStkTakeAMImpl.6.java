package briralor.model.services;

import briralor.model.services.common.MMStkTakeAM;
import briralor.model.view.MmStkTakeBinVOImpl;
import briralor.model.view.MmStkTakeLotVOImpl;
import briralor.model.view.TransSearchItmVOImpl;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.server.ApplicationModuleImpl;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Application module for a stock take. It deletes an item together with its serial, bin and lot
 * rows, and runs the item search form against the serial, bin and lot views. Every method works on
 * the current row of TransSearchItm1, MmStkTakeItm1 or MmStkTake1, and that row must exist.
 */
public class MMStkTakeAMImpl extends ApplicationModuleImpl implements MMStkTakeAM {

    /*
     -------------------------------------------------------------------------------------------------------------
                                                *  SERVICE METHOD DELETE ITEM
     ------------------------------------------------------------------------------------------------------------- 
    */

    public void deleteItem() {
        // Needs a current row in MmStkTakeItm1; the three detail row sets below are emptied on the
        // assumption that they belong to that item.
        String CldId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer) getMmStkTakeItm1().getCurrentRow().getAttribute("SlocId");
        String OrgId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("OrgId");
        String WhId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("WhId");
        String DocId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("DocId");
        String ItmId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("ItmId");
        
            // Rows go serial first, then bin, then lot, and the item row last. This is the reverse
            // of the nesting in the search binds, where serial filters on bin and bin filters on
            // lot.
            System.out.println("Delete for itm id="+ItmId);
            // A secondary iterator walks the rows so the view's own current row is not moved.
            // Every row the set holds when the loop starts is removed, whatever filter the set has
            // at that time.
            RowSetIterator rsr=getMmStkTakeSr7().createRowSetIterator(null);
            Integer count=0;
            while(rsr.hasNext()){
                Row r=rsr.next();
                r.remove();
                count++;
            }
            // Each iterator is closed once its loop ends so it does not stay attached to the
            // view's row set.
            rsr.closeRowSetIterator();
            System.out.println(count+" rows removed from Serial");
            
            RowSetIterator rbin=getMmStkTakeBin6().createRowSetIterator(null);
                        count=0;
                        while(rbin.hasNext()){
                            Row r=rbin.next();
                            r.remove();
                            count++;
                        }
                        rbin.closeRowSetIterator();
                        System.out.println(count+" rows removed from Bin");
            
            RowSetIterator rlot=getMmStkTakeLot1().createRowSetIterator(null);
            count=0;
            while(rlot.hasNext()){
                Row r=rlot.next();
                r.remove();
                count++;
            }
            rlot.closeRowSetIterator();
            System.out.println(count+" rows removed from Lot");
            

            // Removing only marks rows for deletion in the current transaction; nothing reaches
            // the database until that transaction is committed.
            getMmStkTakeItm1().getCurrentRow().remove();
            System.out.println("Itm removed");
    }

    public TransSearchItmVOImpl getTransSearchItm1() {
        return (TransSearchItmVOImpl)findViewObject("TransSearchItm1");
    }
    
    /**
     * Clears the filters on the item, lot, bin and serial views and on the search form, requerying
     * each view so its rows match the cleared binds.
     */
    public void resetItemSearch() {
        getMmStkTakeItm1().setApplyViewCriteriaName("MmStkTakeItmVOCriteria");
        getMmStkTakeItm1().setNamedWhereClauseParam("CldBind", null);
        getMmStkTakeItm1().setNamedWhereClauseParam("SlocBind", null);
        getMmStkTakeItm1().setNamedWhereClauseParam("OrgBind", null);
        getMmStkTakeItm1().setNamedWhereClauseParam("DocBind", null);
               
        getMmStkTakeItm1().setNamedWhereClauseParam("WhBind", null);
        
        // Each view is requeried right after its own binds are cleared; changing a bind alone does
        // not refresh the rows already fetched.
        getMmStkTakeItm1().executeQuery();
        
        getMmStkTakeLot1().setApplyViewCriteriaName("MmStkTakeLotVOCriteria");
        getMmStkTakeLot1().setNamedWhereClauseParam("CldBind", null);
        getMmStkTakeLot1().setNamedWhereClauseParam("SlocBind", null);
        getMmStkTakeLot1().setNamedWhereClauseParam("OrgBind", null);
        getMmStkTakeLot1().setNamedWhereClauseParam("DocBind", null);
               
        getMmStkTakeLot1().setNamedWhereClauseParam("WhBind", null);
        getMmStkTakeLot1().setNamedWhereClauseParam("ItmBind", null);
        
        
        getMmStkTakeLot1().executeQuery();
        
        getMmStkTakeBin1().setApplyViewCriteriaName("MmStkTakeBinVOCriteria");
        getMmStkTakeBin1().setNamedWhereClauseParam("CldBind", null);
        getMmStkTakeBin1().setNamedWhereClauseParam("SlocBind", null);
        getMmStkTakeBin1().setNamedWhereClauseParam("OrgBind", null);
        getMmStkTakeBin1().setNamedWhereClauseParam("DocBind", null);
               
        getMmStkTakeBin1().setNamedWhereClauseParam("WhBind", null);
        getMmStkTakeBin1().setNamedWhereClauseParam("ItmBind", null);
        getMmStkTakeBin1().setNamedWhereClauseParam("LotBind", null);
        
        getMmStkTakeBin1().executeQuery();
        
        getMmStkTakeSr1().setApplyViewCriteriaName("MmStkTakeSrVOCriteria");
        getMmStkTakeSr1().setNamedWhereClauseParam("CldBind", null);
        getMmStkTakeSr1().setNamedWhereClauseParam("SlocBind", null);
        getMmStkTakeSr1().setNamedWhereClauseParam("OrgBind", null);
        getMmStkTakeSr1().setNamedWhereClauseParam("DocBind", null);
               
        getMmStkTakeSr1().setNamedWhereClauseParam("WhBind", null);
        getMmStkTakeSr1().setNamedWhereClauseParam("ItmBind", null);
        getMmStkTakeSr1().setNamedWhereClauseParam("LotBind", null);
        getMmStkTakeSr1().setNamedWhereClauseParam("BinBind", null);
        
        getMmStkTakeSr1().executeQuery();
        
        // Clears every search form field, the same as setwhenwhnull.
        getTransSearchItm1().getCurrentRow().setAttribute("WhId",null);
        getTransSearchItm1().getCurrentRow().setAttribute("ItmId",null);
        getTransSearchItm1().getCurrentRow().setAttribute("LotId",null);
        getTransSearchItm1().getCurrentRow().setAttribute("BinId",null);
        getTransSearchItm1().getCurrentRow().setAttribute("SrNo",null);
        
        // For Sr4, Bin4 and Lot4 only the form-driven binds are cleared. CldBind, SlocBind,
        // OrgBind and DocBind keep the values from the last search or from setBindonTabDisc.
        getMmStkTakeSr4().setApplyViewCriteriaName("MmStkTakeSrVOCriteria");
        getMmStkTakeSr4().setNamedWhereClauseParam("WhBind", null);
        getMmStkTakeSr4().setNamedWhereClauseParam("ItmBind", null);
        getMmStkTakeSr4().setNamedWhereClauseParam("LotBind", null);
        getMmStkTakeSr4().setNamedWhereClauseParam("BinBind", null);
        getMmStkTakeSr4().setNamedWhereClauseParam("SrBind", null);
        
        getMmStkTakeSr4().executeQuery();
        
        getMmStkTakeBin4().setApplyViewCriteriaName("MmStkTakeBinVOCriteria");
        getMmStkTakeBin4().setNamedWhereClauseParam("WhBind", null);
        getMmStkTakeBin4().setNamedWhereClauseParam("ItmBind", null);
        getMmStkTakeBin4().setNamedWhereClauseParam("LotBind", null);
        getMmStkTakeBin4().setNamedWhereClauseParam("BinBind", null);
        
        
        getMmStkTakeBin4().executeQuery();
        
        getMmStkTakeLot4().setApplyViewCriteriaName("MmStkTakeLotVOCriteria");
        getMmStkTakeLot4().setNamedWhereClauseParam("WhBind", null);
        getMmStkTakeLot4().setNamedWhereClauseParam("ItmBind", null);
        getMmStkTakeLot4().setNamedWhereClauseParam("LotBind", null);
        
        
        getMmStkTakeLot4().executeQuery();
        
    }
    
    
        /**
         * Clearing a search field also clears every field below it in the order warehouse, item,
         * lot, bin, serial number. No narrower choice stays set after the broader one it was
         * picked under is gone. The setwhen…null methods below follow the same cascade, each
         * starting one level lower.
         */
        public void setwhenwhnull() {
            getTransSearchItm1().getCurrentRow().setAttribute("WhId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("ItmId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("LotId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("BinId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("SrNo",null);
          
        }
        public void setwhenitmnull() {
            
            getTransSearchItm1().getCurrentRow().setAttribute("ItmId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("LotId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("BinId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("SrNo",null);
            
          
        }
        public void setwhenlotnull() {
           
            getTransSearchItm1().getCurrentRow().setAttribute("LotId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("BinId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("SrNo",null);
            
        }
        
        public void setwhenbinnull() {
            getTransSearchItm1().getCurrentRow().setAttribute("BinId",null);
            getTransSearchItm1().getCurrentRow().setAttribute("SrNo",null);
        }
        
        public void setwhensrnull() {
        getTransSearchItm1().getCurrentRow().setAttribute("SrNo",null);
        }
        
        public ViewObjectImpl getMmStkTakeSr4(){
            return (ViewObjectImpl)findViewObject("MmStkTakeSr4");
        }
    
        public void searchItems(){
            String sr=null,WhId=null,ItmId=null,LotId=null,BinId=null,SrNo=null,DocId=null,OrgId=null,CldId=null;
                    Integer SlocId=null;
            if(getTransSearchItm1().getCurrentRow().getAttribute("ItmId")!=null){
                ItmId = getTransSearchItm1().getCurrentRow().getAttribute("ItmId").toString();
                CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
                // GLBL_APP_SERV_LOC must resolve to integer text, otherwise parseInt throws before
                // any bind is set.
                SlocId =  Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                Row match = null;
                RowSetIterator prf = getItmPrf1().createRowSetIterator(null);
                while(prf.hasNext()){
                    Row row = prf.next();
                    // Values are compared as strings so a SlocId held as a number in the row still
                    // matches the Integer from page flow scope. A null attribute becomes the text
                    // "null" and never matches.
                    if(CldId.equals(String.valueOf(row.getAttribute("CldId")))
                       && SlocId.toString().equals(String.valueOf(row.getAttribute("SlocId")))
                       && ItmId.equals(String.valueOf(row.getAttribute("ItmId")))){
                        match = row;
                        break;
                    }
                }
                prf.closeRowSetIterator();
                if(match != null){
                    // Only the exact text "Y" selects the serial view; any other non-null flag is
                    // handled as not serialized.
                    sr = (String)match.getAttribute("SerializedFlg");
                } else {
                    // An item with no ItmPrf1 row for this cloud and service location is treated
                    // as not serialized.
                    sr="N";
                }
            } else {
                // With no item there is no serialized flag to look up, so the search goes to the
                // serial view.
                sr="Y";
            }
            // Only one search view is requeried: Sr4 when the item is serialized or no item was
            // chosen, otherwise Lot4 or Bin4. The views not chosen keep the binds and rows from
            // their last query.
            if(sr.equals("Y")){
                getMmStkTakeSr4().setApplyViewCriteriaName("MmStkTakeSrVOCriteria");
                if(getTransSearchItm1().getCurrentRow().getAttribute("WhId")!=null){
                    WhId = (String)getTransSearchItm1().getCurrentRow().getAttribute("WhId");
                    getMmStkTakeSr4().setNamedWhereClauseParam("WhBind", WhId);
                }else{
                    getMmStkTakeSr4().setNamedWhereClauseParam("WhBind", null);
                }
                
                if(getTransSearchItm1().getCurrentRow().getAttribute("ItmId")!=null){
                    ItmId = (String)getTransSearchItm1().getCurrentRow().getAttribute("ItmId");
                    getMmStkTakeSr4().setNamedWhereClauseParam("ItmBind", ItmId);
                }else{
                    getMmStkTakeSr4().setNamedWhereClauseParam("ItmBind", null);
                }
                
                if(getTransSearchItm1().getCurrentRow().getAttribute("LotId")!=null){
                    LotId = (String)getTransSearchItm1().getCurrentRow().getAttribute("LotId");
                    getMmStkTakeSr4().setNamedWhereClauseParam("LotBind", LotId);
                }else{
                    getMmStkTakeSr4().setNamedWhereClauseParam("LotBind", null);
                }
                
                // When the org flag GLBL_ORG_BIN_CHK is "N", BinBind gets the fixed value "0"
                // instead of the bin picked on the form.
                if(resolvEl("#{pageFlowScope.GLBL_ORG_BIN_CHK}").toString().equals("N")){
                    getMmStkTakeSr4().setNamedWhereClauseParam("BinBind", "0");
                } else {
                    if(getTransSearchItm1().getCurrentRow().getAttribute("BinId")!=null){
                        BinId = (String)getTransSearchItm1().getCurrentRow().getAttribute("BinId");
                        getMmStkTakeSr4().setNamedWhereClauseParam("BinBind", BinId);
                    }else{
                        getMmStkTakeSr4().setNamedWhereClauseParam("BinBind", null);
                    }
                }
                
                if(getTransSearchItm1().getCurrentRow().getAttribute("SrNo")!=null){
                    SrNo = (String)getTransSearchItm1().getCurrentRow().getAttribute("SrNo");
                    getMmStkTakeSr4().setNamedWhereClauseParam("SrBind", SrNo);
                }else{
                    getMmStkTakeSr4().setNamedWhereClauseParam("SrBind", null);
                }
                // Cloud, service location, org and document binds are set again on every search,
                // so results stay inside the current stock take document even after
                // setBindonTabDisc changed CldBind.
                CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
                getMmStkTakeSr4().setNamedWhereClauseParam("CldBind", CldId);
                SlocId =  Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                getMmStkTakeSr4().setNamedWhereClauseParam("SlocBind", SlocId);
                OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                getMmStkTakeSr4().setNamedWhereClauseParam("OrgBind", OrgId);
                // The document id comes from the current MmStkTake1 row, so a header row must be
                // current before searching.
                DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
                getMmStkTakeSr4().setNamedWhereClauseParam("DocBind", DocId);
                getMmStkTakeSr4().executeQuery();
            } else {
                
                // For a search that is not serialized, bin flag "N" sends the search to the lot
                // view and any other value sends it to the bin view.
                if(resolvEl("#{pageFlowScope.GLBL_ORG_BIN_CHK}").toString().equals("N")){
                    //The check in above line is to find if Bin check is needed in the Org or not. 
                    getMmStkTakeLot4().setApplyViewCriteriaName("MmStkTakeLotVOCriteria");
                    
                    if(getTransSearchItm1().getCurrentRow().getAttribute("WhId")!=null){
                        WhId = (String)getTransSearchItm1().getCurrentRow().getAttribute("WhId");
                        getMmStkTakeLot4().setNamedWhereClauseParam("WhBind", WhId);
                    }else{
                        getMmStkTakeLot4().setNamedWhereClauseParam("WhBind", null);
                    }
                    
                    if(getTransSearchItm1().getCurrentRow().getAttribute("ItmId")!=null){
                        ItmId = (String)getTransSearchItm1().getCurrentRow().getAttribute("ItmId");
                        getMmStkTakeLot4().setNamedWhereClauseParam("ItmBind", ItmId);
                    }else{
                        getMmStkTakeLot4().setNamedWhereClauseParam("ItmBind", null);
                    }
                    
                    if(getTransSearchItm1().getCurrentRow().getAttribute("LotId")!=null){
                        LotId = (String)getTransSearchItm1().getCurrentRow().getAttribute("LotId");
                        getMmStkTakeLot4().setNamedWhereClauseParam("LotBind", LotId);
                    }else{
                        getMmStkTakeLot4().setNamedWhereClauseParam("LotBind", null);
                    }
                    
                    CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
                    getMmStkTakeLot4().setNamedWhereClauseParam("CldBind", CldId);
                    SlocId =  Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                    getMmStkTakeLot4().setNamedWhereClauseParam("SlocBind", SlocId);
                    OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                    getMmStkTakeLot4().setNamedWhereClauseParam("OrgBind", OrgId);
                    DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
                    getMmStkTakeLot4().setNamedWhereClauseParam("DocBind", DocId);
                    getMmStkTakeLot4().executeQuery();
                    
                } else {
                    getMmStkTakeBin4().setApplyViewCriteriaName("MmStkTakeBinVOCriteria");
                    if(getTransSearchItm1().getCurrentRow().getAttribute("WhId")!=null){
                        WhId = (String)getTransSearchItm1().getCurrentRow().getAttribute("WhId");
                        getMmStkTakeBin4().setNamedWhereClauseParam("WhBind", WhId);
                    }else{
                        getMmStkTakeBin4().setNamedWhereClauseParam("WhBind", null);
                    }
                    
                    if(getTransSearchItm1().getCurrentRow().getAttribute("ItmId")!=null){
                        ItmId = (String)getTransSearchItm1().getCurrentRow().getAttribute("ItmId");
                        getMmStkTakeBin4().setNamedWhereClauseParam("ItmBind", ItmId);
                    }else{
                        getMmStkTakeBin4().setNamedWhereClauseParam("ItmBind", null);
                    }
                    
                    if(getTransSearchItm1().getCurrentRow().getAttribute("LotId")!=null){
                        LotId = (String)getTransSearchItm1().getCurrentRow().getAttribute("LotId");
                        getMmStkTakeBin4().setNamedWhereClauseParam("LotBind", LotId);
                    }else{
                        getMmStkTakeBin4().setNamedWhereClauseParam("LotBind", null);
                    }
                    
                    if(resolvEl("#{pageFlowScope.GLBL_ORG_BIN_CHK}").toString().equals("N")){
                        getMmStkTakeBin4().setNamedWhereClauseParam("BinBind", "0");
                    } else {
                        if(getTransSearchItm1().getCurrentRow().getAttribute("BinId")!=null){
                            BinId = (String)getTransSearchItm1().getCurrentRow().getAttribute("BinId");
                            getMmStkTakeBin4().setNamedWhereClauseParam("BinBind", BinId);
                        }else{
                            getMmStkTakeBin4().setNamedWhereClauseParam("BinBind", null);
                        }
                    }
                    
                    CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
                    getMmStkTakeBin4().setNamedWhereClauseParam("CldBind", CldId);
                    SlocId =  Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                    getMmStkTakeBin4().setNamedWhereClauseParam("SlocBind", SlocId);
                    OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                    getMmStkTakeBin4().setNamedWhereClauseParam("OrgBind", OrgId);
                    DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
                    getMmStkTakeBin4().setNamedWhereClauseParam("DocBind", DocId);
                    getMmStkTakeBin4().executeQuery();
    
                }
                
            }
        }
    
    /**
     * Only CldBind is changed, to "-1", on Sr4, Bin4 and Lot4 before they are requeried. Other
     * binds keep their last values, and resetItemSearch does not restore CldBind; the next
     * searchItems call sets it again.
     */
    public void setBindonTabDisc(){
        getMmStkTakeSr4().setApplyViewCriteriaName("MmStkTakeSrVOCriteria");
        getMmStkTakeSr4().setNamedWhereClauseParam("CldBind", "-1");
        getMmStkTakeSr4().executeQuery();
        getMmStkTakeBin4().setApplyViewCriteriaName("MmStkTakeBinVOCriteria");
        getMmStkTakeBin4().setNamedWhereClauseParam("CldBind", "-1");
        getMmStkTakeBin4().executeQuery();
        getMmStkTakeLot4().setApplyViewCriteriaName("MmStkTakeLotVOCriteria");
        getMmStkTakeLot4().setNamedWhereClauseParam("CldBind", "-1");
        getMmStkTakeLot4().executeQuery();
    }
    
    public MmStkTakeBinVOImpl getMmStkTakeBin4() {
        return (MmStkTakeBinVOImpl)findViewObject("MmStkTakeBin4");
    }
    
    public MmStkTakeLotVOImpl getMmStkTakeLot4() {
        return (MmStkTakeLotVOImpl)findViewObject("MmStkTakeLot4");
    }
}
