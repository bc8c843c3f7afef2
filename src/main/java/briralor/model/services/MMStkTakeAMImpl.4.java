package briralor.model.services;

import java.math.BigDecimal;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import briralor.model.services.common.MMStkTakeAM;
import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;

public class MMStkTakeAMImpl extends ApplicationModuleImpl implements MMStkTakeAM {

    // Adds the stock lots of every warehouse line of this item on the slip that are not on it yet.
    @Override
    public void setLotForAllWh(String itm) 
    {  
    String CldId = (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
    Integer SlocId = (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
    String OrgId = (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
    String DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
    String ItmId = itm;
    RowQualifier rq = new RowQualifier(getMmStkTakeItm1());
    rq.setWhereClause("CldId='"+CldId+"' and SlocId="+SlocId+" and OrgId='"+OrgId+"' and ItmId='"+ItmId+"' and DocId='"+DocId+"'");
    Row[] r = getMmStkTakeItm1().getFilteredRows(rq);
    Integer i = -1;
    if(r.length>0){i = r.length-1;
    }
    while (i >= 0) 
    {
        String CldItm = (String)r[i].getAttribute("CldId");
        Integer SlocItm = (Integer)r[i].getAttribute("SlocId");
        String OrgItm = (String)r[i].getAttribute("OrgId");
        String WhItm = (String)r[i].getAttribute("WhId");
        String ItmItm = itm;
        RowQualifier rqlot = new RowQualifier(getMmStkSummLot1());
        rqlot.setWhereClause("CldId='"+CldItm+"' and SlocId="+SlocItm+" and OrgId='"+OrgItm+"' and ItmId='"+ItmItm+"' and WhId='"+WhItm+"'");
        Row[] rlot = getMmStkSummLot1().getFilteredRows(rqlot);
        Integer ilot = -1;
        if(rlot.length>0)
        {
            ilot = rlot.length-1;
        }
        Row newrow=null;
        while(ilot >= 0) 
        { 
            RowQualifier rqd = new RowQualifier(getMmStkTakeLot2());
            rqd.setWhereClause("CldId='"+rlot[ilot].getAttribute("CldId")+"' and SlocId="+rlot[ilot].getAttribute("SlocId")+" and OrgId='"+rlot[ilot].getAttribute("OrgId")+"' and ItmId='"+rlot[ilot].getAttribute("ItmId")+"' and WhId='"+rlot[ilot].getAttribute("WhId")+"' and LotId='"+rlot[ilot].getAttribute("LotId")+"' and DocId='"+DocId+"'");
            Row[] rd = getMmStkTakeLot2().getFilteredRows(rqd);
            if(rd.length==0)
            {
            newrow=getMmStkTakeLot1().createRow();
            newrow.setAttribute("CldId",rlot[ilot].getAttribute("CldId"));
            newrow.setAttribute("SlocId",rlot[ilot].getAttribute("SlocId"));
            newrow.setAttribute("OrgId",rlot[ilot].getAttribute("OrgId"));
            newrow.setAttribute("WhId",rlot[ilot].getAttribute("WhId"));
            newrow.setAttribute("DocId",DocId);
            newrow.setAttribute("ItmId",rlot[ilot].getAttribute("ItmId"));
            newrow.setAttribute("LotId",rlot[ilot].getAttribute("LotId"));
            newrow.setAttribute("ItmUom",rlot[ilot].getAttribute("ItmUomBs"));
            newrow.setAttribute("TotQty",rlot[ilot].getAttribute("TotStk"));
            newrow.setAttribute("PhyQty",rlot[ilot].getAttribute("TotStk"));
            newrow.setAttribute("DiffQty",BigDecimal.ZERO);
            newrow.setAttribute("DiffType","A");
            getMmStkTakeLot1().insertRow(newrow);
            }
        ilot--;
        }
        i--;
    }
    getMmStkTakeLot1().executeQuery();
    getMmStkTakeLot2().executeQuery();
    }
    
    // Adds the serial numbers of bin '0' for each lot of the item in one warehouse that are not on the slip yet.
    @Override
    public void setsrfromlotforonewh(String itm,String wh)
    { 
    String CldId = (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
    String OrgId = (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
    Integer SlocId = (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
    String WhId = wh;
    String ItmId = itm;
    RowQualifier rq = new RowQualifier(getMmStkSummLot1());
    rq.setWhereClause("CldId='"+CldId+"' and SlocId="+SlocId+" and OrgId='"+OrgId+"' and WhId='"+WhId+"' and ItmId='"+ItmId+"'");
    Row[] r = getMmStkSummLot1().getFilteredRows(rq);
    Integer i = -1;
    if(r.length>0){i=r.length-1;}
    while(i >= 0) 
    {
    String CldIdlot = (String)r[i].getAttribute("CldId");
    Integer SlocIdlot = (Integer)r[i].getAttribute("SlocId");
    String OrgIdlot = (String)r[i].getAttribute("OrgId");
    String WhIdlot = (String)r[i].getAttribute("WhId");
    String ItmIdlot = (String)r[i].getAttribute("ItmId");
    String LotIdlot = (String)r[i].getAttribute("LotId");
    String ItmUom = (String)r[i].getAttribute("ItmUomBs");
    RowQualifier rqbin = new RowQualifier(getMmStkSummSr1());
    rqbin.setWhereClause("CldId='"+CldIdlot+"' and SlocId="+SlocIdlot+" and OrgId='"+OrgIdlot+"' and WhId='"+WhIdlot+"' and ItmId='"+ItmIdlot+"' and LotId='"+LotIdlot+"' and BinId='0'");
    Row[] rbin = getMmStkSummSr1().getFilteredRows(rqbin);
    Integer ibin = -1;
    if(rbin.length>0){ibin=rbin.length-1;}
    while(ibin >= 0) 
    {
    String CldIdbin = (String)rbin[ibin].getAttribute("CldId");
    Integer SlocIdbin = (Integer)rbin[ibin].getAttribute("SlocId");
    String OrgIdbin = (String)rbin[ibin].getAttribute("OrgId");
    String DocIdbin = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
    String WhIdbin = (String)rbin[ibin].getAttribute("WhId");
    String ItmIdbin = (String)rbin[ibin].getAttribute("ItmId");
    String LotIdbin = (String)rbin[ibin].getAttribute("LotId");
    String Binidbin = (String)rbin[ibin].getAttribute("BinId");
    String SrIdbin = (String)rbin[ibin].getAttribute("SrNo");
    Integer TotQty = (Integer)rbin[ibin].getAttribute("TotStk");
    RowQualifier rqd = new RowQualifier(getMmStkTakeSr2());
    rqd.setWhereClause("CldId='"+CldIdbin+"' and SlocId="+SlocIdbin+" and OrgId='"+OrgIdbin+"' and WhId='"+WhIdbin+"' and ItmId='"+ItmIdbin+"' and LotId='"+LotIdbin+"' and BinId='"+Binidbin+"' and DocId='"+DocIdbin+"' and SrNo='"+SrIdbin+"'");
    Row[] rd = getMmStkTakeSr2().getFilteredRows(rqd);
    if(rd.length==0)
    {
    Row newrow = null;
    newrow = getMmStkTakeSr5().createRow();
    newrow.setAttribute("CldId",CldIdbin);
    newrow.setAttribute("SlocId",SlocIdbin);
    newrow.setAttribute("OrgId",OrgIdbin);
    newrow.setAttribute("DocId",DocIdbin);
    newrow.setAttribute("WhId",WhIdbin);
    newrow.setAttribute("ItmId",ItmIdbin);
    newrow.setAttribute("LotId",LotIdbin);
    newrow.setAttribute("BinId",Binidbin);
    newrow.setAttribute("SrNo",SrIdbin); 
    newrow.setAttribute("TotQty",TotQty);
    newrow.setAttribute("PhyQty",TotQty);
    newrow.setAttribute("DiffQty",BigDecimal.ZERO);
    newrow.setAttribute("ItmUom",ItmUom);
    newrow.setAttribute("DiffType","A");
    getMmStkTakeSr5().insertRow(newrow);
    } 
    ibin--;}
    i--;}
    getMmStkTakeSr5().executeQuery();
    getMmStkTakeSr2().executeQuery();
    }
    
    // Adds the serial numbers of every bin of every lot of the item in one warehouse that are not on the slip yet.
    @Override
    public void setsrfrombinforonewh(String itm,String wh)
    {
    String Cld = (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
    Integer Sloc = (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
    String Org = (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
    String Doc = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
    String Wh = wh;
    String Itm = itm;
    RowQualifier rqlot = new RowQualifier(getMmStkSummLot1());
    rqlot.setWhereClause("CldId='"+Cld+"' and SlocId="+Sloc+" and OrgId='"+Org+"' and WhId='"+Wh+"' and ItmId='"+Itm+"'");
    Row[] rlot = getMmStkSummLot1().getFilteredRows(rqlot);
    Integer ilot = -1;
    if(rlot.length>0){ilot=rlot.length-1;}
    while(ilot >= 0)
    {
    String Cldlot = (String)rlot[ilot].getAttribute("CldId");
    Integer Sloclot = (Integer)rlot[ilot].getAttribute("SlocId");
    String Orglot = (String)rlot[ilot].getAttribute("OrgId");
    String Whlot = (String)rlot[ilot].getAttribute("WhId");
    String Lotlot = (String)rlot[ilot].getAttribute("LotId");
    String Itmlot = (String)rlot[ilot].getAttribute("ItmId");
    RowQualifier rqbin = new RowQualifier(getMmStkSummBin1());
    rqbin.setWhereClause("CldId='"+Cldlot+"' and SlocId="+Sloclot+" and OrgId='"+Orglot+"' and WhId='"+Whlot+"' and ItmId='"+Itmlot+"' and LotId='"+Lotlot+"'");
    Row[] rbin = getMmStkSummBin1().getFilteredRows(rqbin);
    Integer ibin = -1;
    if(rbin.length>0){ibin=rbin.length-1;}
    while(ibin >= 0)
    {
    String Cldbin = (String)rbin[ibin].getAttribute("CldId");
    Integer Slocbin = (Integer)rbin[ibin].getAttribute("SlocId");
    String Orgbin = (String)rbin[ibin].getAttribute("OrgId");
    String Whbin = (String)rbin[ibin].getAttribute("WhId");
    String Lotbin = (String)rbin[ibin].getAttribute("LotId");
    String Itmbin = (String)rbin[ibin].getAttribute("ItmId");
    String Binbin = (String)rbin[ibin].getAttribute("BinId");
    String ItmUom = (String)rbin[ibin].getAttribute("ItmUomBs"); 
    RowQualifier rqsr = new RowQualifier(getMmStkSummSr1());
    rqsr.setWhereClause("CldId='"+Cldbin+"' and SlocId="+Slocbin+" and OrgId='"+Orgbin+"' and WhId='"+Whbin+"' and ItmId='"+Itmbin+"' and LotId='"+Lotbin+"' and BinId='"+Binbin+"'");
    Row[] rsr = getMmStkSummSr1().getFilteredRows(rqsr);
    Integer isr = -1;
    if(rsr.length>0){isr=rsr.length-1;}
    Row newrow=null;
    while(isr >= 0)
    {
    RowQualifier rqd = new RowQualifier(getMmStkTakeSr2());
    rqd.setWhereClause("CldId='"+rsr[isr].getAttribute("CldId")+"' and SlocId="+rsr[isr].getAttribute("SlocId")+" and OrgId='"+rsr[isr].getAttribute("OrgId")+"' and WhId='"+rsr[isr].getAttribute("WhId")+"' and ItmId='"+rsr[isr].getAttribute("ItmId")+"' and LotId='"+rsr[isr].getAttribute("LotId")+"' and BinId='"+rsr[isr].getAttribute("BinId")+"' and DocId='"+Doc+"' and SrNo='"+rsr[isr].getAttribute("SrNo")+"'");
    Row[] rd = getMmStkTakeSr2().getFilteredRows(rqd);
    if(rd.length==0)
    {
    newrow=getMmStkTakeSr1().createRow();
    newrow.setAttribute("CldId",rsr[isr].getAttribute("CldId"));
    newrow.setAttribute("SlocId",rsr[isr].getAttribute("SlocId"));
    newrow.setAttribute("OrgId",rsr[isr].getAttribute("OrgId"));
    newrow.setAttribute("WhId",rsr[isr].getAttribute("WhId"));
    newrow.setAttribute("DocId",Doc);
    newrow.setAttribute("ItmId",rsr[isr].getAttribute("ItmId"));
    newrow.setAttribute("BinId",rsr[isr].getAttribute("BinId"));
    newrow.setAttribute("LotId",rsr[isr].getAttribute("LotId"));
    newrow.setAttribute("TotQty",rsr[isr].getAttribute("TotStk"));
    newrow.setAttribute("PhyQty",rsr[isr].getAttribute("TotStk"));
    newrow.setAttribute("DiffQty",BigDecimal.ZERO);
    newrow.setAttribute("ItmUom",ItmUom);
    newrow.setAttribute("SrNo",rsr[isr].getAttribute("SrNo"));
    newrow.setAttribute("DiffType","A");
    getMmStkTakeSr1().insertRow(newrow);}
    isr--;}
    ibin--;}
    ilot--;}
    getMmStkTakeSr1().executeQuery();
    getMmStkTakeSr2().executeQuery();
    }
    
    // Adds a slip line for the item in every warehouse of the current financial year that is not on the slip yet.
    @Override
    public void setItemForAllWh(String itm)
    {
    String CldId = (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
    Integer SlocId = (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
    String OrgId = (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
    String DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
    Integer fyId = (Integer)getMmStkTake1().getCurrentRow().getAttribute("FyId");
    String ItmId = itm;
    RowQualifier rq = new RowQualifier(getStkItmSumm1());
    rq.setWhereClause("CldId='"+CldId+"' and SlocId="+SlocId+" and OrgId='"+OrgId+"' and ItmId='"+ItmId+"' and FyId="+fyId);
    Row[] r = getStkItmSumm1().getFilteredRows(rq);
    Integer i = -1;
    if(r.length>0)
    {
        i = r.length-1;
        Row newrow = null;
        Integer count = 0;
        while (i >= 0)
        {
            RowQualifier drq = new RowQualifier(getMmStkTakeItm2());
            drq.setWhereClause("CldId='"+r[i].getAttribute("CldId")+"' and SlocId="+r[i].getAttribute("SlocId")+" and OrgId='"+r[i].getAttribute("OrgId")+"' and WhId='"+r[i].getAttribute("WhId")+"' and ItmId='"+r[i].getAttribute("ItmId")+"' and DocId='"+DocId+"'");
            Row[] dr = getMmStkTakeItm2().getFilteredRows(drq);
            if(dr.length==0)
            {
            count = count+1;
            newrow=getMmStkTakeItm1().createRow();
            newrow.setAttribute("CldId",r[i].getAttribute("CldId"));
            newrow.setAttribute("SlocId",r[i].getAttribute("SlocId"));
            newrow.setAttribute("OrgId",r[i].getAttribute("OrgId"));
            newrow.setAttribute("DocId",DocId);
            newrow.setAttribute("WhId",r[i].getAttribute("WhId"));
            newrow.setAttribute("ItmId",r[i].getAttribute("ItmId"));
            newrow.setAttribute("ReqQty",r[i].getAttribute("ReqStk"));
            newrow.setAttribute("OrdQty",r[i].getAttribute("OrdStk"));
            newrow.setAttribute("TotQty",r[i].getAttribute("TotStk"));
            newrow.setAttribute("PhyQty",r[i].getAttribute("TotStk"));
            newrow.setAttribute("DiffQty",BigDecimal.ZERO);
            newrow.setAttribute("DiffType","A");
            newrow.setAttribute("ItmUom",r[i].getAttribute("ItmUomBs"));
            getMmStkTakeItm1().insertRow(newrow);}
        i--;}
        getMmStkTakeItm1().executeQuery();
        if(count==0)
        { 
            FacesMessage msg = new FacesMessage(resolvElDCMsg("This Item for all warehouse already added to slip.").toString());
             msg.setSeverity(FacesMessage.SEVERITY_ERROR);
             FacesContext ctx = FacesContext.getCurrentInstance();
             ctx.addMessage(null, msg);
        }
    }
    else
    {
        FacesMessage msg = new FacesMessage(resolvElDCMsg("This Item is not in any Warehouse.").toString());
         msg.setSeverity(FacesMessage.SEVERITY_ERROR);
         FacesContext ctx = FacesContext.getCurrentInstance();
         ctx.addMessage(null, msg);
    }
    }
}
