package briralor.model.services;

import java.math.BigDecimal;
import java.sql.Types;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import briralor.model.services.common.MMStkTakeAM;
import briralor.model.view.MmStkTakeBinVOImpl;
import briralor.model.view.MmStkTakeItmVOImpl;
import briralor.model.view.MmStkTakeLotVOImpl;
import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Application module for stock-take documents. It computes count differences on the current bin,
 * lot and serial rows and drives the approval workflow through stored functions.
 */
public class MMStkTakeAMImpl extends ApplicationModuleImpl implements MMStkTakeAM {

    /**
     * Set by settxnidlast and read by setCurrentRow. It stays null until settxnidlast is called.
     */
    private String TxnIdLast=null;

    public void setDiffQtyForBin(BigDecimal Phy) {
        BigDecimal PhyQty=new BigDecimal(0);
        if(Phy!=null){
            PhyQty=Phy;
        }
        BigDecimal TotQty=new BigDecimal(0);
        if(getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty")!=null){
            TotQty=(BigDecimal)getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty");
        }
        BigDecimal RwkQty=new BigDecimal(0);
        if(getMmStkTakeBin4().getCurrentRow().getAttribute("RwkQty")!=null){
            RwkQty=(BigDecimal)getMmStkTakeBin4().getCurrentRow().getAttribute("RwkQty");
        }else{
            getMmStkTakeBin4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal ScrpQty=new BigDecimal(0);
        if(getMmStkTakeBin4().getCurrentRow().getAttribute("ScrpQty")!=null){
            ScrpQty=(BigDecimal)getMmStkTakeBin4().getCurrentRow().getAttribute("ScrpQty");
        }else{
            getMmStkTakeBin4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty=new BigDecimal(0);
        // For bins the difference is TotQty minus PhyQty only. The rework and scrap values read
        // above do not enter it here. Example: TotQty 10 and PhyQty 7 give DiffQty 3 and DiffType
        // "S".
        DiffQty=TotQty.subtract(PhyQty);
        System.out.println("diff qty for bin----"+DiffQty);
        // A positive difference is a shortage, "S". Zero or negative is "A", and the stored
        // DiffQty is always the absolute value. Example: TotQty 10 and PhyQty 12 give -2, stored
        // as 2 with "A".
        if(DiffQty.compareTo(new BigDecimal(0))>0){
            getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "S");
        }else{
            getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "A");
        }
        getMmStkTakeBin4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
    }

    public void setDiffQtyForLot(BigDecimal Phy) {
        BigDecimal PhyQty=new BigDecimal(0);
        if(Phy!=null){
            PhyQty=Phy;
        }
        BigDecimal TotQty=new BigDecimal(0);
        if(getMmStkTakeLot4().getCurrentRow().getAttribute("TotQty")!=null){
            TotQty=(BigDecimal)getMmStkTakeLot4().getCurrentRow().getAttribute("TotQty");
        }
        BigDecimal RwkQty=new BigDecimal(0);
        if(getMmStkTakeLot4().getCurrentRow().getAttribute("RwkQty")!=null){
            RwkQty=(BigDecimal)getMmStkTakeLot4().getCurrentRow().getAttribute("RwkQty");
        }else{
            getMmStkTakeLot4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal ScrpQty=new BigDecimal(0);
        if(getMmStkTakeLot4().getCurrentRow().getAttribute("ScrpQty")!=null){
            ScrpQty=(BigDecimal)getMmStkTakeLot4().getCurrentRow().getAttribute("ScrpQty");
        }else{
            getMmStkTakeLot4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty=new BigDecimal(0);
        // For lots, rework and scrap count toward what was found. Example: TotQty 10, PhyQty 6,
        // RwkQty 1 and ScrpQty 1 give DiffQty 2, "S".
        DiffQty=TotQty.subtract(PhyQty.add(RwkQty.add(ScrpQty)));
        System.out.println("diff qty for lot--"+DiffQty);
        if(DiffQty.compareTo(new BigDecimal(0))>0){
            getMmStkTakeLot4().getCurrentRow().setAttribute("DiffType", "S");
        }else{
            getMmStkTakeLot4().getCurrentRow().setAttribute("DiffType", "A");
        }
        getMmStkTakeLot4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
    }

    public ViewObjectImpl getMmStkTakeSr5() {
        return (ViewObjectImpl) findViewObject("MmStkTakeSr5");
    }

    public ViewLinkImpl getMmTakeLotToSrVL1() {
        return (ViewLinkImpl) findViewLink("MmTakeLotToSrVL1");
    }

    public Boolean setDiffQtyForSr(BigDecimal Phy) {
        BigDecimal PhyQty=new BigDecimal(0);
        if(Phy!=null){
            PhyQty=Phy;
        }
        BigDecimal TotQty=new BigDecimal(0);
        if(getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty")!=null){
            TotQty=(BigDecimal)getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }
        // A null rework or scrap quantity is written back as zero before the check below. This
        // happens even when the method then returns false.
        BigDecimal RwkQty=new BigDecimal(0);
        if(getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty")!=null){
            RwkQty=(BigDecimal)getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty");
        }else{
            getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal ScrpQty=new BigDecimal(0);
        if(getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty")!=null){
            ScrpQty=(BigDecimal)getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty");
        }else{
            getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty=new BigDecimal(0);
        // A serial can only be counted as present (1) or absent (0)
        if(PhyQty.compareTo(new BigDecimal("1"))==0||PhyQty.compareTo(new BigDecimal("0"))==0){
        DiffQty=TotQty.subtract(PhyQty);
        System.out.println("diff qty for sr--"+DiffQty);
        if(DiffQty.compareTo(new BigDecimal(0))>0){
            getMmStkTakeSr4().getCurrentRow().setAttribute("DiffType", "S");
        }else{
            getMmStkTakeSr4().getCurrentRow().setAttribute("DiffType", "A");
        }
        getMmStkTakeSr4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
        return true;
        }
      return false;
    }

    public String getWfNo(Integer SlocId, String CldId, String OrgId, Integer DocNo) {
        try{
            // Any exception returns "0". This includes a null function result, because
            // obj.toString() then throws NullPointerException.
            Object obj = callStoredFunction(Types.VARCHAR, "APP.WF_GET_ID(?,?,?,?,?)", new Object[] { SlocId,CldId,OrgId,DocNo,0 });
            return obj.toString();
        }catch(Exception e){
            return "0";
        }
    }
    /**
     * These match java.sql.Types codes: 2 is NUMERIC, 91 is DATE and 12 is VARCHAR.
     */
    private static int INTEGER = 2;
    private static int DATE = 91;
    private static int STRING = 12;
    private static int NUMBER = 2;
    public Integer getUsrLvl(Integer SlocId, String CldId, String OrgId, Integer UsrId, String WfNo, String DocNo) {
        Object obj =
            callStoredFunction(NUMBER, "APP.WF_GET_USR_LEVEL (?,?,?,?,?,?,?)",
                               new Object[]
                               { SlocId, CldId, OrgId, UsrId, WfNo, DocNo, 0 });
        // A null result returns the caller's UsrId unchanged instead of a level.
        if(obj!=null)
            UsrId = Integer.parseInt(obj.toString());
        return UsrId;
    }

    public Integer insIntoTxn(Integer SlocId, 
                              String CldId, 
                              String OrgId, 
                              Integer DocNo, 
                              String WfNo, 
                              Integer usr_idFrm, 
                              Integer usr_idTo,
                              Integer levelTo, 
                              Integer levelFrm, 
                              String action, 
                              String remark,
                              oracle.jbo.domain.Number amount) {
        // The current MmStkTake1 row must exist and have a DocId, or this throws. The same holds
        // in pendingCheck, getTxnId, checkDataUpdated and CheckSaved.
        String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        // The call passes levelFrm before levelTo, unlike the parameter order. A null or
        // non-integer result throws, since nothing catches it.
        return  Integer.parseInt(callStoredFunction(NUMBER,
                              "APP.WF_INS_TXN(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                              new Object[]
                              { SlocId, CldId, OrgId, DocNo, 0, WfNo, DocId,
                      usr_idFrm, usr_idTo, levelFrm, levelTo,
                      action, remark, amount }).toString());
        
    }

    public Integer pendingCheck(Integer SlocId, String CldId, String OrgId, Integer DocNo) {
        String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        // The result is parsed as an integer user id. A null or non-integer result throws.
        Object obj =
            Integer.parseInt(callStoredFunction(NUMBER,
                               "APP.WF_GET_CUR_USR(?,?,?,?,?,?)",
                               new Object[]
                               { SlocId, CldId, OrgId, DocNo, DocId, 0 }).toString());
            Integer UsrId=null;
            if(obj!=null)
             UsrId=Integer.parseInt(obj.toString());
             return UsrId;
            
        }

    public String getTxnId() {
     String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
     return DocId;
        
    }

    public void updateAuth() {
        String retVal = resolvEl("#{pageFlowScope.WF_RET_VALUE}");
        String VoucherId=null;
        // Only "A" changes data. "F" only logs, and any other value does nothing.
        if ("A".equals(retVal)) {
            // Row attributes are set before the stored functions run. The adjustment result is
            // only logged, and the voucher id is shown as an info message.
            getMmStkTake1().getCurrentRow().setAttribute("AuthStat","Y");
            // Approval sets status 356, while ChangeStatus sets 355.
            getMmStkTake1().getCurrentRow().setAttribute("StkTakeStat", 356);
            String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
            Integer SlocId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
            String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
            String DocId=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
            Integer FyId=(Integer)getMmStkTake1().getCurrentRow().getAttribute("FyId");
            Integer UsrId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
           BigDecimal obj = (BigDecimal)callStoredFunction(2,
                                       "MM.mm_updt_stk_take(?,?,?,?,?,?)",
                                       new Object[]{CldId,SlocId,OrgId,DocId,FyId,UsrId});
     System.out.println("Obj="+obj);
           
                  VoucherId=(String)callStoredFunction(12,
                                                                    "MM.MM_GET_RCPT_PROV_GL(?,?,?,?,?,?)",
                                                                    new Object[]{CldId,SlocId,OrgId,DocId,"T","NO"});
          System.out.println("Voucher Id :"+VoucherId);
            FacesMessage message = new FacesMessage("Stock Adjusted with Voucher Id :"+VoucherId);
                        message.setSeverity(FacesMessage.SEVERITY_INFO);
                        // FacesContext.getCurrentInstance() returns null outside a JSF request, so
                        // this must run within one.
                        FacesContext fc = FacesContext.getCurrentInstance();
          fc.addMessage(null, message);
        }
        else if("F".equals(retVal))
        {
            System.out.println("forwared");
        }
       
            
        
    }

    public void settxnidlast(String txn) {
    TxnIdLast=txn;
    }

    /**
     * Makes the first MmStkTake1 row whose DocId equals TxnIdLast current. With no match, the
     * current row is left as it was.
     */
    public void setCurrentRow() {
        System.out.println("TxnidLast="+TxnIdLast);
       Row r[]=getMmStkTake1().getFilteredRows("DocId",TxnIdLast);
       
         System.out.println(r.length+" "+TxnIdLast);
        if(r.length>0)
        getMmStkTake1().setCurrentRow(r[0]);
       
    }

    public void ChangeStatus() {
        getMmStkTake1().getCurrentRow().setAttribute("StkTakeStat", 355);
    }

    // Returns "0" if any serial, bin or lot row of the document still lacks a physical quantity, else "1"
    public String checkDataUpdated() {
        String issr="N";
        String ItmId=null;
        String CldId=null;
        Integer SlocId=null;
        String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        // Items are walked from last to first. A document with no item rows returns "1".
        Row r[]=getMmStkTakeItm3().getFilteredRows("DocId",DocId);
       Integer itmlength=-1;
        if(r.length>0)
         itmlength=r.length-1;
        while(itmlength>=0){
        issr="N";
        ItmId=r[itmlength].getAttribute("ItmId").toString();
        CldId=(String)r[itmlength].getAttribute("CldId");
        SlocId=(Integer)r[itmlength].getAttribute("SlocId");
     ViewObjectImpl voimpl=getItmPrf1();
            RowQualifier rq=new RowQualifier(voimpl);
             rq.setWhereClause("CldId='"+CldId+"' AND ItmId='"+ItmId+"' and SlocId="+SlocId);
             // With no profile row for the item, it is treated as not serialized. SerializedFlg
             // must not be null when a row exists.
             Row row[]=voimpl.getFilteredRows(rq);
             if(row.length>0){
               issr=(String)row[0].getAttribute("SerializedFlg"); 
             }
             if(issr.equals("Y"))
             {
               // For a serialized item, every serial row of the whole document is checked, not
               // only that item's rows.
               Row rsr[]=getMmStkTakeSr6().getFilteredRows("DocId",DocId);
              Integer srlength=-1;
              if(rsr.length>0)
                srlength=rsr.length-1;
              while (srlength>=0){
                  if(rsr[srlength].getAttribute("PhyQty")==null){
                   return "0";
                  }
                  srlength--;
              }
        }
        else if(issr.equals("N")){
            // The organisation flag picks bin rows for "Y" and lot rows for "N". Any other value
            // checks nothing for the item.
            String isbin=resolvEl("#{pageFlowScope.GLBL_ORG_BIN_CHK}").toString();
         if(isbin.equals("Y")){
             Row rbin[]=getMmStkTakeBin5().getFilteredRows("DocId",DocId);
             Integer binlength=-1;
             if(rbin.length>0)
                  binlength=rbin.length-1;
                 while (binlength>=0){
                     if(rbin[binlength].getAttribute("PhyQty")==null){
                           return "0";  
                     }
                 binlength--;
                } 
         }
            else if(isbin.equals("N")){
               Row rlot[]=getMmStkTakeLot5().getFilteredRows("DocId",DocId);
               Integer lotlength=-1;
               if(rlot.length>0)
                    lotlength=rlot.length-1;
                   while (lotlength>=0){
                       if(rlot[lotlength].getAttribute("PhyQty")==null){
                           return "0";  
                     }
                   lotlength--;
                  }
           }
            
        
        }itmlength--;
    }
        return "1";
}

    public MmStkTakeItmVOImpl getMmStkTakeItm3() {
        return (MmStkTakeItmVOImpl)findViewObject("MmStkTakeItm3");
    }

    public MmStkTakeLotVOImpl getMmStkTakeLot5() {
        return (MmStkTakeLotVOImpl)findViewObject("MmStkTakeLot5");
    }

    public MmStkTakeBinVOImpl getMmStkTakeBin5() {
        return (MmStkTakeBinVOImpl)findViewObject("MmStkTakeBin5");
    }

    public ViewObjectImpl getMmStkTakeSr6() {
        return (ViewObjectImpl)findViewObject("MmStkTakeSr6");
    }

    public String CheckSaved() {
        String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
       // "Saved" means at least one workflow transaction row has TxnDocId equal to the current
       // DocId.
       Row r[]= getMmStkTakeWfTxn1().getFilteredRows("TxnDocId",DocId);
        
        if(r.length>0)
    {
         return "Saved";
    
    }
        return "not Saved";
    }

    public ViewObjectImpl getMmStkTakeWfTxn1() {
        return (ViewObjectImpl)findViewObject("MmStkTakeWfTxn1");
    }

    public void setBindVarForSearchPageAtLoad() {
      
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer SlocId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        // The criteria and bind values are set before executeQuery, so the search runs with them.
        // The cloud bind is fixed at "-1".
        getMmStkTake1().setApplyViewCriteriaName("MmStkTakeVOCriteria");
        getMmStkTake1().setNamedWhereClauseParam("StkTakeCldBind", "-1");
        getMmStkTake1().setNamedWhereClauseParam("StkTakeSlocBind", SlocId);
        getMmStkTake1().setNamedWhereClauseParam("StkTakeOrgBind",OrgId);
        getMmStkTake1().executeQuery();
        
        
        
    }

    public Boolean setDiffQtybyRwkForSr(BigDecimal Rwk) {
        // A non-null Rwk is used in the sum but is not written to the row here. Only a null one is
        // stored, as zero.
        BigDecimal RwkQty=new BigDecimal(0);
        if(Rwk!=null){
            RwkQty=Rwk;
        }else{
            getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal TotQty=new BigDecimal(0);
        if(getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty")!=null){
            TotQty=(BigDecimal)getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }
        BigDecimal PhyQty=new BigDecimal(0);
        if(getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty")!=null){
            PhyQty=(BigDecimal)getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty");
        }
        BigDecimal ScrpQty=new BigDecimal(0);
        if(getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty")!=null){
            ScrpQty=(BigDecimal)getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty");
        }else{
            getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty=new BigDecimal(0);
        // Physical, rework and scrap together must be 0 or 1 for a serial. Example: TotQty 1,
        // PhyQty 0 and RwkQty 1 sum to 1, giving DiffQty 0 and DiffType "A".
        if(PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1"))==0
            ||PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0"))==0){
        DiffQty=TotQty.subtract(PhyQty.add(RwkQty.add(ScrpQty)));
        if(DiffQty.compareTo(new BigDecimal(0))>0){
            getMmStkTakeSr4().getCurrentRow().setAttribute("DiffType", "S");
        }else{
            getMmStkTakeSr4().getCurrentRow().setAttribute("DiffType", "A");
        }
        getMmStkTakeSr4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
        return true;
        }
      return false;
        }
    
    public void setDiffQtybyRwkForLot(BigDecimal Rwk) {
        // Same formula as setDiffQtyForLot, with rework taken from the argument and physical
        // quantity read from the row.
        BigDecimal RwkQty=new BigDecimal(0);
        if(Rwk!=null){
            RwkQty=Rwk;
        }else{
            getMmStkTakeLot4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal TotQty=new BigDecimal(0);
        if(getMmStkTakeLot4().getCurrentRow().getAttribute("TotQty")!=null){
            TotQty=(BigDecimal)getMmStkTakeLot4().getCurrentRow().getAttribute("TotQty");
        }
        BigDecimal PhyQty=new BigDecimal(0);
        if(getMmStkTakeLot4().getCurrentRow().getAttribute("PhyQty")!=null){
            PhyQty=(BigDecimal)getMmStkTakeLot4().getCurrentRow().getAttribute("PhyQty");
        }
        BigDecimal ScrpQty=new BigDecimal(0);
        if(getMmStkTakeLot4().getCurrentRow().getAttribute("ScrpQty")!=null){
            ScrpQty=(BigDecimal)getMmStkTakeLot4().getCurrentRow().getAttribute("ScrpQty");
        }else{
            getMmStkTakeLot4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty=new BigDecimal(0);
        DiffQty=TotQty.subtract(PhyQty.add(RwkQty.add(ScrpQty)));
        if(DiffQty.compareTo(new BigDecimal(0))>0){
        getMmStkTakeLot4().getCurrentRow().setAttribute("DiffType", "S");
    }else{
        getMmStkTakeLot4().getCurrentRow().setAttribute("DiffType", "A");
         }
    getMmStkTakeLot4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());

    }
}
