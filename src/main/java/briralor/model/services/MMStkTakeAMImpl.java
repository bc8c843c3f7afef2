package briralor.model.services;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import briralor.model.services.common.MMStkTakeAM;
import briralor.model.view.ItemTransVOImpl;
import briralor.model.view.MmStkSummLotVOImpl;
import briralor.model.view.MmStkTakeBinVOImpl;
import briralor.model.view.MmStkTakeItmVOImpl;
import briralor.model.view.MmStkTakeLotVOImpl;
import briralor.model.view.MmStkTakeVOImpl;
import briralor.model.view.StkItmSummVOImpl;
import briralor.model.view.StkTakePrfCriteriaVOImpl;
import briralor.model.view.StkTakePrfVOImpl;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

public class MMStkTakeAMImpl extends ApplicationModuleImpl implements MMStkTakeAM 
{
    private String TxnIdLast = null;

    public MmStkTakeVOImpl getMmStkTake1()
    {
        return (MmStkTakeVOImpl)findViewObject("MmStkTake1");
    }

    public MmStkTakeItmVOImpl getMmStkTakeItm1()
    {
        return (MmStkTakeItmVOImpl)findViewObject("MmStkTakeItm1");
    }

    public MmStkTakeLotVOImpl getMmStkTakeLot1()
    {
        return (MmStkTakeLotVOImpl)findViewObject("MmStkTakeLot1");
    }

    public MmStkTakeBinVOImpl getMmStkTakeBin1()
    {
        return (MmStkTakeBinVOImpl)findViewObject("MmStkTakeBin1");
    }

    public ViewObjectImpl getMmStkTakeSr1()
    {
        return (ViewObjectImpl)findViewObject("MmStkTakeSr1");
    }

    public MmStkTakeVOImpl getMmStkTake2()
    {
        return (MmStkTakeVOImpl)findViewObject("MmStkTake2");
    }

    public MmStkTakeItmVOImpl getMmStkTakeItm2()
    {
        return (MmStkTakeItmVOImpl)findViewObject("MmStkTakeItm2");
    }

    public MmStkTakeLotVOImpl getMmStkTakeLot2()
    {
        return (MmStkTakeLotVOImpl)findViewObject("MmStkTakeLot2");
    }

    public MmStkTakeBinVOImpl getMmStkTakeBin2()
    {
        return (MmStkTakeBinVOImpl)findViewObject("MmStkTakeBin2");
    }

    public ViewObjectImpl getMmStkTakeSr2()
    {
        return (ViewObjectImpl)findViewObject("MmStkTakeSr2");
    }

    public StkTakePrfVOImpl getStkTakePrf1()
    {
        return (StkTakePrfVOImpl)findViewObject("StkTakePrf1");
    }

    public ViewObjectImpl getAppDsAtt1()
    {
        return (ViewObjectImpl)findViewObject("AppDsAtt1");
    }

    public ViewObjectImpl getWarehouse1()
    {
        return (ViewObjectImpl)findViewObject("Warehouse1");
    }

    public ViewObjectImpl getOrganisation1()
    {
        return (ViewObjectImpl)findViewObject("Organisation1");
    }

    public ViewObjectImpl getStkTakeStatus1()
    {
        return (ViewObjectImpl)findViewObject("StkTakeStatus1");
    }

    public StkTakePrfCriteriaVOImpl getStkTakePrfCriteria1()
    {
        return (StkTakePrfCriteriaVOImpl)findViewObject("StkTakePrfCriteria1");
    }

    public StkItmSummVOImpl getStkItmSumm1()
    {
        return (StkItmSummVOImpl)findViewObject("StkItmSumm1");
    }

    public ViewLinkImpl getStkTaketoItemVL1()
    {
        return (ViewLinkImpl)findViewLink("StkTaketoItemVL1");
    }

    public ViewLinkImpl getStkItemtoLotVL1()
    {
        return (ViewLinkImpl)findViewLink("StkItemtoLotVL1");
    }

    public ViewLinkImpl getStkLottoBinVL1()
    {
        return (ViewLinkImpl)findViewLink("StkLottoBinVL1");
    }

    public ViewLinkImpl getStkBintoSrVL1()
    {
        return (ViewLinkImpl)findViewLink("StkBintoSrVL1");
    }

    @Override
    public String resolvEl(String data) 
    {
        // This needs an active FacesContext and returns null when the expression evaluates to
        // null.
        FacesContext fc = FacesContext.getCurrentInstance();
            Application app = fc.getApplication();
            ExpressionFactory elFactory = app.getExpressionFactory();
            ELContext elContext = fc.getELContext();
            ValueExpression valueExp =
                    elFactory.createValueExpression(elContext, data, Object.class);
          String msg = null;
        if(valueExp.getValue(elContext)!=null){
        msg =  valueExp.getValue(elContext).toString();
           }else{
                    msg = null;
            }
        return msg;
    }
    
    /**
     * Calls a stored database function and returns its result.
     */
    protected Object callStoredFunction(int sqlReturnType, String stmt, Object[] bindVars) {
        CallableStatement st = null;
        try {
            // The statement is wrapped in an anonymous PL/SQL block so that placeholder 1 receives
            // the function's return value. Every bind value is therefore shifted by one position.
            st = this.getDBTransaction().createCallableStatement("begin ? := " + stmt + ";end;", 0);
            st.registerOutParameter(1, sqlReturnType);

            if (bindVars != null) {
                for (int z = 0; z < bindVars.length; z++) {
                    // JDBC parameters are 1-based and index 1 is the out parameter. So bindVars[0]
                    // goes to position 2; for example, three bind values fill positions 2, 3 and
                    // 4.
                    st.setObject(z + 2, bindVars[z]);
                }
            }
            st.executeUpdate();
            return st.getObject(1);
        } catch (SQLException e) {
            // SQL errors are rethrown unchecked as JboException, so callers do not declare
            // SQLException.
            throw new JboException(e);
        } finally {
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                    throw new JboException(e);
                }
            }
        }
    }

    @Override
    public String genStkTkNo() 
    {
        // An existing number is returned as is, so repeated calls do not invoke the generator
        // again for the same row.
        if(getMmStkTake1().getCurrentRow().getAttribute("StkTakeNo")!=null)
        {
            return (String)getMmStkTake1().getCurrentRow().getAttribute("StkTakeNo");
        }
        // resolvEl returns null for an unset scope value, so calling toString on it throws
        // NullPointerException.
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        // This throws NumberFormatException if the scope value is not an integer.
        Integer SlocId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString())  ;  
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        Integer fyid = (Integer)getMmStkTake1().getCurrentRow().getAttribute("FyId");
        String tableName = "MM$STK$TAKE";
        // The arguments are positional and must follow the function's parameter order: location,
        // Cld, org, table name, null, financial year.
        String stkno = (String)(String)callStoredFunction(Types.VARCHAR,"MM.fn_mm_gen_id(?,?,?,?,?,?)", new Object[]  {SlocId, CldId, OrgId, tableName, null, fyid});
        getMmStkTake1().getCurrentRow().setAttribute("StkTakeNo", stkno);

        return stkno;
    }

    @Override
    public void setQtyforItem() 
    {
        String WhId = (String)getMmStkTake1().getCurrentRow().getAttribute("WhId");
        // The header's warehouse is copied onto the item row first, because the stock lookup below
        // matches on it.
        getMmStkTakeItm1().getCurrentRow().setAttribute("WhId", WhId);
        String OrgId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("OrgId");
        // The value is converted through toString, so SlocId is accepted whether it is stored as a
        // number or as text.
        Integer SlocId = Integer.parseInt(getMmStkTakeItm1().getCurrentRow().getAttribute("SlocId").toString());
        String CldId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("CldId");
        String DocId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("DocId");
        Integer FyId=Integer.parseInt(getMmStkTake1().getCurrentRow().getAttribute("FyId").toString());
        String ItmId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("ItmId");       
        Row match = findFirstMatch(getStkItmSumm1(),
                new String[] {"ItmId", "OrgId", "SlocId", "CldId", "WhId"},
                new Object[] {ItmId, OrgId, SlocId, CldId, WhId});
        if(match!=null)
        {
        BigDecimal TotQty = (BigDecimal)match.getAttribute("TotStk");
        BigDecimal OrdQty = (BigDecimal)match.getAttribute("OrdStk");
        BigDecimal ReqQty = (BigDecimal)match.getAttribute("ReqStk");    
        getMmStkTakeItm1().getCurrentRow().setAttribute("TotQty", TotQty);
        getMmStkTakeItm1().getCurrentRow().setAttribute("OrdQty", OrdQty);
        getMmStkTakeItm1().getCurrentRow().setAttribute("ReqQty", ReqQty);
        }
        else
        {
            // When no stock summary row matches, all three quantities are set to zero rather than
            // left as they were.
            getMmStkTakeItm1().getCurrentRow().setAttribute("TotQty", 0);
            getMmStkTakeItm1().getCurrentRow().setAttribute("OrdQty", 0);
            getMmStkTakeItm1().getCurrentRow().setAttribute("ReqQty", 0);
        }
    }

    @Override
    public void setQtyforLot()
    {
    }

    /**
     * Returns the first row whose attributes all equal the given values, or null when none does.
     * names and values must be parallel arrays with at least one entry.
     */
    private Row findFirstMatch(ViewObjectImpl vo, String[] names, Object[] values)
    {
        // The first pair narrows the rows through getFilteredRows. Only the remaining pairs are
        // checked in the loop below.
        for (Row row : vo.getFilteredRows(names[0], values[0])) {
            boolean match = true;
            for (int i = 1; i < names.length && match; i++) {
                Object v = row.getAttribute(names[i]);
                // Values are compared as strings, so an Integer 5 matches the String "5". A null
                // on either side never matches.
                match = v != null && values[i] != null && v.toString().equals(values[i].toString());
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    public ViewObjectImpl getItmPrf1()
    {
        return (ViewObjectImpl)findViewObject("ItmPrf1");
    }

    public ItemTransVOImpl getItemTrans1()
    {
        return (ItemTransVOImpl)findViewObject("ItemTrans1");
    }

    public MmStkTakeLotVOImpl getMmStkTakeLot3()
    {
        return (MmStkTakeLotVOImpl)findViewObject("MmStkTakeLot3");
    }

    public ViewLinkImpl getTransItmToLotVL1()
    {
        return (ViewLinkImpl)findViewLink("TransItmToLotVL1");
    }

    public MmStkTakeBinVOImpl getMmStkTakeBin3()
    {
        return (MmStkTakeBinVOImpl)findViewObject("MmStkTakeBin3");
    }

    public ViewLinkImpl getStkLottoBinVL2()
    {
        return (ViewLinkImpl)findViewLink("StkLottoBinVL2");
    }

    public ViewObjectImpl getMmStkTakeSr3()
    {
        return (ViewObjectImpl)findViewObject("MmStkTakeSr3");
    }

    public ViewLinkImpl getBinToSrVL1()
    {
        return (ViewLinkImpl)findViewLink("BinToSrVL1");
    }

    @Override
    public String profileCriteriaChange(String profile) 
    {
        String PrfId=null;
        Integer MtlSelCrt=null;
        StkTakePrfVOImpl impl=getStkTakePrf1();
        // If several profiles share the name, only the first row is used.
        Row[] r=impl.getFilteredRows("PrfNm",profile);
        if(r.length>0)
        {
            PrfId=(String)r[0].getAttribute("PrfId");
            MtlSelCrt=(Integer)r[0].getAttribute("MtlSelCrt");
        }
        // Returns null when no profile has the name or its MtlSelCrt is null.
        if(MtlSelCrt!=null)
        {
        return MtlSelCrt.toString();    
        }
        return null;
    }

    public Object resolvElDCMsg(String data) {
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
                elFactory.createValueExpression(elContext, data, Object.class);

        // Unlike resolvEl, this returns the raw value without converting it to a string.
        return valueExp.getValue(elContext);
    }

    @Override
    public void setItmAcctoWhouse(String WhId) 
    {
        System.out.println(" in the setItmAcctoWhouse");
        System.out.println("Warehouse Id:"+WhId);
        String CldId = getMmStkTake1().getCurrentRow().getAttribute("CldId").toString();
        String OrgId = getMmStkTake1().getCurrentRow().getAttribute("OrgId").toString();
        String DocId = getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        Integer SlocId = Integer.parseInt(getMmStkTake1().getCurrentRow().getAttribute("SlocId").toString());
        String HoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        String Wh="";
        Wh=WhId;
        System.out.println(CldId+" "+SlocId+" "+HoOrg+" "+OrgId+" "+WhId+" "+" "+DocId);
        // The argument order is fixed by the database function. The null and "N" fill its sixth
        // and seventh positions.
        Integer stknum = (Integer)callStoredFunction(Types.INTEGER,"MM_STK_TAKE_INIT(?,?,?,?,?,?,?,?)", new Object[]  {CldId, SlocId, HoOrg, OrgId, Wh, null, "N", DocId});
        System.out.println("Returned value:"+stknum);
        // Both item view objects are re-queried so they show the rows as they stand after the
        // database call.
        getMmStkTakeItm2().executeQuery();
        getMmStkTakeItm1().executeQuery();
        System.out.println("Total number of Rows in Vos:"+getMmStkTakeItm1().getRowCount());
        
    }

    @Override
    public void setItemAcctoWh(String WhId) 
    {
        StkItmSummVOImpl impl = getStkItmSumm1();
        MmStkTakeItmVOImpl implitm = getMmStkTakeItm1();
        MmStkTakeVOImpl implstktake = getMmStkTake1();
        
        String CldId = (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String OrgId = (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String HoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        String DocId = getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        // This uses the same call and argument order as setItmAcctoWhouse. The SlocId is cast
        // directly here, so the attribute must already be an Integer.
        Integer stknum = (Integer)callStoredFunction(Types.INTEGER,"MM_STK_TAKE_INIT(?,?,?,?,?,?,?,?)", new Object[]  {CldId, SlocId, HoOrg, OrgId, WhId, null, "N", DocId});
        System.out.println("Value :"+stknum);
        getMmStkTakeItm2().executeQuery();
        getMmStkTakeItm1().executeQuery();
       
    }

    @Override
    public void setBindVarforTransItem() 
    {
        MmStkTakeVOImpl implstktake = getMmStkTake1();
        String CldId = (String)implstktake.getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer)implstktake.getCurrentRow().getAttribute("SlocId");
        String OrgId = (String)implstktake.getCurrentRow().getAttribute("OrgId");
        String WhId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("WhId");
        String DocId = (String)implstktake.getCurrentRow().getAttribute("DocId");
        
        // This only applies the criteria and binds its parameters. It does not execute the query.
        ViewCriteria vc1 = getMmStkTakeItm1().getViewCriteria("MmStkTakeItmVOCriteria");
        getMmStkTakeItm1().applyViewCriteria(vc1);
        
        getMmStkTakeItm1().setNamedWhereClauseParam("CldBind", CldId);
        getMmStkTakeItm1().setNamedWhereClauseParam("SlocBind", SlocId);
        getMmStkTakeItm1().setNamedWhereClauseParam("OrgBind", OrgId);
        getMmStkTakeItm1().setNamedWhereClauseParam("DocBind", DocId);
        getMmStkTakeItm1().setNamedWhereClauseParam("WhBind", WhId);
    }

    /**
     * Container's getter for MmStkSummLot1.
     * @return MmStkSummLot1
     */
    public MmStkSummLotVOImpl getMmStkSummLot1() {
        return (MmStkSummLotVOImpl)findViewObject("MmStkSummLot1");
    }

    @Override
    public void addSummLotToTakeLot() {}

    @Override
    public String checkItmSerialize(String ItmId) 
    {
         String sr=null;
         // Returns null when ItemTrans1 has no current row or no ItmPrf row matches the item, Cld
         // and Sloc.
         if(getItemTrans1().getCurrentRow()!=null)
         {
        String CldId =(String)getItemTrans1().getCurrentRow().getAttribute("CldId");
        String OrgId = (String)getItemTrans1().getCurrentRow().getAttribute("OrgId");
        Integer SlocId=(Integer) getItemTrans1().getCurrentRow().getAttribute("SlocId");  
        ViewObjectImpl voimpl = getItmPrf1();
    Row match = findFirstMatch(voimpl,
            new String[] {"ItmId", "CldId", "SlocId"},
            new Object[] {ItmId, CldId, SlocId});
    
    if(match!=null)
    {
        sr=(String)match.getAttribute("SerializedFlg");
    }
    
         } 
        return sr;
    }

    public ViewObjectImpl getTransSearchStkTake1() {
        return (ViewObjectImpl)findViewObject("TransSearchStkTake1");
    }

    @Override
    public void searchStkTake (oracle.jbo.domain.Timestamp fromdate, oracle.jbo.domain.Timestamp todate) {
        String stkno = null;
        String prfid = null;
        String cld= resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        String org=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer sloc=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        
        getMmStkTake1().setApplyViewCriteriaName("MmStkTakeVOCriteria");
        // An empty StkTakeNo resets the bind to null, so a value from an earlier search does not
        // stay in effect.
        if(getTransSearchStkTake1().getCurrentRow().getAttribute("StkTakeNo")!=null){
            stkno = (String)getTransSearchStkTake1().getCurrentRow().getAttribute("StkTakeNo");
            getMmStkTake1().setNamedWhereClauseParam("StkTakeNoBind",stkno);
        }
        else{
            getMmStkTake1().setNamedWhereClauseParam("StkTakeNoBind",null);
        }
        if(getTransSearchStkTake1().getCurrentRow().getAttribute("PrfId")!=null){
            prfid=(String)getTransSearchStkTake1().getCurrentRow().getAttribute("PrfId");
            getMmStkTake1().setNamedWhereClauseParam("StkTakePrfIdBind",prfid);
        }
        else{
            getMmStkTake1().setNamedWhereClauseParam("StkTakePrfIdBind",null);
        }
        // Both dates are bound on every call; either may be null.
        getMmStkTake1().setNamedWhereClauseParam("StkTakeFromDate",fromdate);
        getMmStkTake1().setNamedWhereClauseParam("StkTakeToDateBind", todate);
        // The Cld, Sloc and Org binds are set only when the search row holds a value. Otherwise
        // they are not touched here.
        if(getTransSearchStkTake1().getCurrentRow().getAttribute("CldId")!=null){
            cld=(String)getTransSearchStkTake1().getCurrentRow().getAttribute("CldId");
            getMmStkTake1().setNamedWhereClauseParam("StkTakeCldBind",cld);    
        }
        if(getTransSearchStkTake1().getCurrentRow().getAttribute("SlocId")!=null){
            sloc=(Integer)getTransSearchStkTake1().getCurrentRow().getAttribute("SlocId");
            getMmStkTake1().setNamedWhereClauseParam("StkTakeSlocBind",sloc);
        }
        if(getTransSearchStkTake1().getCurrentRow().getAttribute("OrgId")!=null){
            org=(String)getTransSearchStkTake1().getCurrentRow().getAttribute("OrgId");
            getMmStkTake1().setNamedWhereClauseParam("StkTakeOrgBind",org);
        }
        // This runs with the criteria and binds set above on the current search row. getCurrentRow
        // must not be null.
        getMmStkTake1().executeQuery();
    }

    @Override
    public void resetStkTake() {
        // Only the number, profile and date binds are cleared. The Cld, Sloc and Org binds are
        // left as they are.
        getMmStkTake1().setApplyViewCriteriaName("MmStkTakeVOCriteria");
        getMmStkTake1().setNamedWhereClauseParam("StkTakeNoBind",null);
        getMmStkTake1().setNamedWhereClauseParam("StkTakePrfIdBind",null);
        getMmStkTake1().setNamedWhereClauseParam("StkTakeFromDate",null);
        getMmStkTake1().setNamedWhereClauseParam("StkTakeToDateBind",null);
        
        // The search form fields are cleared as well, so a later searchStkTake does not pick up
        // the old values.
        getTransSearchStkTake1().getCurrentRow().setAttribute("FromDate",null);
        getTransSearchStkTake1().getCurrentRow().setAttribute("ToDate",null);
        getTransSearchStkTake1().getCurrentRow().setAttribute("PrfId",null);
        getTransSearchStkTake1().getCurrentRow().setAttribute("StkTakeNo",null);
        getMmStkTake1().executeQuery();
       
    }

    @Override
    public void setKeyforTransItm() 
    {
        // The header keys are copied onto the current transfer item row. checkItmSerialize reads
        // these same attributes from that row.
        String CldId = (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String OrgId = (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
        getItemTrans1().getCurrentRow().setAttribute("CldId", CldId);
        getItemTrans1().getCurrentRow().setAttribute("SlocId", SlocId);
        getItemTrans1().getCurrentRow().setAttribute("OrgId", OrgId);
        getItemTrans1().getCurrentRow().setAttribute("DocId", DocId);
    }
}
