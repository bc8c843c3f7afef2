/*
 * Reads and writes stock-take slip data held in ADF view object instances, taking keys either from
 * the current row of the slip view MmStkTake1 or from page-flow scope values resolved through EL.
 * The methods that add lines share one pattern. They filter a stock summary view in memory with a
 * RowQualifier and walk the matches from last to first. Any key already present in the second
 * instance of the same line view is skipped, new rows are created in the first instance, and both
 * instances are re-executed at the end. Difference methods work on the current row of the 4 search
 * instances, and every stored database function goes through callStoredFunction on the module's
 * own transaction. The field TxnIdLast carries a DocId from settxnidlast to a later setCurrentRow
 * on the same module instance.
 */
package briralor.model.services;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import briralor.model.services.common.MMStkTakeAM;
import briralor.model.view.ItemTransVOImpl;
import briralor.model.view.MmStkSummLotVOImpl;
import briralor.model.view.MmStkTakeBinVOImpl;
import briralor.model.view.MmStkTakeItmVOImpl;
import briralor.model.view.MmStkTakeLotVOImpl;
import briralor.model.view.MmStkTakeSrVOImpl;
import briralor.model.view.MmStkTakeVOImpl;
import briralor.model.view.StkItmSummVOImpl;
import briralor.model.view.StkTakePrfCriteriaVOImpl;
import briralor.model.view.StkTakePrfVOImpl;
import briralor.model.view.TransSearchItmVOImpl;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Application module behind the stock take screens. Its custom methods read and write the current
 * row of the view object instances they name, and a null quantity on a row counts as zero.
 * <p>
 * Each add method reads its keys (CldId, SlocId, OrgId, DocId) from the current row of
 * MmStkTake1, so a slip row must be current before any of them is called. It fills the
 * stock-take lot, bin and serial rows of the current stock-take document from the stock summary,
 * for the items of a given warehouse. Rows already present in the stock-take views are not added
 * again.
 * <p>
 * The module deletes an item together with its serial, bin and lot rows, and runs the item search
 * form against the serial, bin and lot views; these work on the current row of TransSearchItm1,
 * MmStkTakeItm1 or MmStkTake1, and that row must exist. It computes count differences on the
 * current bin, lot and serial rows and drives the approval workflow through stored functions.
 */
public class MMStkTakeAMImpl extends ApplicationModuleImpl implements MMStkTakeAM 
{
    /**
     * Holds the DocId passed to settxnidlast until setCurrentRow uses it to reposition MmStkTake1.
     * It lives only on this module instance and starts as null.
     */
    private String TxnIdLast = null;

    /**
     * Typed accessors find view object instances by their data model name. The numbered instances
     * of the take, item, lot, bin and Sr views are separate row sets over the same kind of rows,
     * which is why the add methods can create rows in one and look for duplicates in another.
     */
    public MmStkTakeVOImpl getMmStkTake1()
    {
        // findViewObject returns null when no instance of that name exists, and the cast lets that
        // null through to the caller.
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

    /**
     * View link accessors look up by name the links that join the take, item, lot, bin and Sr
     * instances in master-detail pairs.
     */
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

    /**
     * Evaluates an EL expression such as #{pageFlowScope.GLBL_APP_CLD_ID} against the current
     * FacesContext and returns the value's toString, or null when it resolves to null. It needs a
     * JSF request in progress, because FacesContext.getCurrentInstance() has no context outside
     * one. Most callers chain toString() or parseInt onto the result, so an absent page-flow value
     * fails at the call site rather than here.
     */
    @Override
    public String resolvEl(String data) 
    {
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
        // Wraps stmt in the anonymous PL/SQL block "begin ? := stmt;end;", so placeholder 1
        // receives the function's return value and bindVars fill placeholders 2 onward in order.
        // For example, MM.fn_mm_gen_id(?,?,?,?,?,?) with six values binds them to positions 2 to
        // 7. The statement is created on this module's DB transaction, so the function runs on the
        // same connection as the module's own posted changes.
        CallableStatement st = null;
        try {
            st = this.getDBTransaction().createCallableStatement("begin ? := " + stmt + ";end;", 0);
            // The out parameter type must be registered before execution; sqlReturnType decides
            // how the driver converts the function result that getObject(1) returns.
            st.registerOutParameter(1, sqlReturnType);

            // A null array binds nothing, for functions that take no arguments; otherwise element
            // z goes to placeholder z + 2.
            if (bindVars != null) {
                for (int z = 0; z < bindVars.length; z++) {
                    st.setObject(z + 2, bindVars[z]);
                }
            }
            // executeUpdate runs the block, and only then can the out value be read from position
            // 1.
            st.executeUpdate();
            return st.getObject(1);
        } catch (SQLException e) {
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

    /**
     * Returns the slip's StkTakeNo and generates it at most once: an existing number is returned
     * unchanged. Otherwise MM.fn_mm_gen_id is called with the session SlocId, CldId and OrgId, the
     * table name MM$STK$TAKE, a null fifth argument and the slip's FyId. The result is stored on
     * the current MmStkTake1 row before it is returned, so a second call takes the early return.
     */
    @Override
    public String genStkTkNo() 
    {
        if(getMmStkTake1().getCurrentRow().getAttribute("StkTakeNo")!=null)
        {
            return (String)getMmStkTake1().getCurrentRow().getAttribute("StkTakeNo");
        }
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        // parseInt throws NumberFormatException when the page-flow service location is not numeric
        // text.
        Integer SlocId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString())  ;  
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        // FyId is read as stored on the row; if generateFyId or anything else has not set it yet,
        // null is bound as the last argument.
        Integer fyid = (Integer)getMmStkTake1().getCurrentRow().getAttribute("FyId");
        String tableName = "MM$STK$TAKE";
        String stkno = (String)callStoredFunction(Types.VARCHAR,"MM.fn_mm_gen_id(?,?,?,?,?,?)", new Object[]  {SlocId, CldId, OrgId, tableName, null, fyid});
        getMmStkTake1().getCurrentRow().setAttribute("StkTakeNo", stkno);

        return stkno;
    }

    /**
     * Copies the slip's WhId onto the current item line, then takes that line's stock figures from
     * StkItmSumm1. The match is by ItmId, OrgId, SlocId, CldId, WhId and the slip's FyId, and
     * TotStk, OrdStk and ReqStk are written to TotQty, OrdQty and ReqQty. With no matching summary
     * row, all three are set to 0. Both MmStkTake1 and MmStkTakeItm1 need a current row.
     */
    @Override
    public void setQtyforItem() 
    {
        String WhId = (String)getMmStkTake1().getCurrentRow().getAttribute("WhId");
        // The slip's WhId is written to the item line first, and that same value is then used as
        // the warehouse key of the lookup.
        getMmStkTakeItm1().getCurrentRow().setAttribute("WhId", WhId);
        String OrgId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("OrgId");
        // SlocId and FyId go through toString and parseInt, so any numeric attribute type is
        // accepted, but a null value throws NullPointerException.
        Integer SlocId = Integer.parseInt(getMmStkTakeItm1().getCurrentRow().getAttribute("SlocId").toString());
        String CldId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("CldId");
        String DocId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("DocId");
        Integer FyId=Integer.parseInt(getMmStkTake1().getCurrentRow().getAttribute("FyId").toString());
        String ItmId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("ItmId");       
        // ItmId is the filter attribute; the other keys are compared as text by findFirstMatch, so
        // the Integer SlocId and FyId here match summary values of another numeric type that print
        // the same.
        Row match = findFirstMatch(getStkItmSumm1(),
                new String[] {"ItmId", "OrgId", "SlocId", "CldId", "WhId", "FyId"},
                new Object[] {ItmId, OrgId, SlocId, CldId, WhId, FyId});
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
            getMmStkTakeItm1().getCurrentRow().setAttribute("TotQty", 0);
            getMmStkTakeItm1().getCurrentRow().setAttribute("OrdQty", 0);
            getMmStkTakeItm1().getCurrentRow().setAttribute("ReqQty", 0);
        }
    }

    @Override
    public void setQtyforLot()
    {
        // As setQtyforItem, for the current lot line: its book stock comes from the lot summary
        // row with the same keys, or is zero when there is none.
        Row lot = getMmStkTakeLot1().getCurrentRow();
        // LotId is the first key, so it is the attribute that getFilteredRows filters on. A null
        // in any of the other five keys on the lot line makes every comparison fail, which leads
        // to the zero TotQty branch.
        Row match = findFirstMatch(getMmStkSummLot1(),
                new String[] {"LotId", "ItmId", "WhId", "OrgId", "SlocId", "CldId"},
                new Object[] {lot.getAttribute("LotId"), lot.getAttribute("ItmId"),
                              lot.getAttribute("WhId"), lot.getAttribute("OrgId"),
                              lot.getAttribute("SlocId"), lot.getAttribute("CldId")});
        if(match!=null)
        {
            lot.setAttribute("TotQty", match.getAttribute("TotStk"));
        }
        else
        {
            lot.setAttribute("TotQty", BigDecimal.ZERO);
        }
    }

    /**
     * Returns the first row of vo whose attributes equal the given values, or null. The first name
     * and value pair goes to getFilteredRows, and each candidate is then compared on the remaining
     * pairs through toString. For example, an Integer 5 matches a BigDecimal 5 but not a
     * BigDecimal 5.0, and a null on either side never matches. Both arrays must be non-empty and
     * of equal length.
     */
    private Row findFirstMatch(ViewObjectImpl vo, String[] names, Object[] values)
    {
        for (Row row : vo.getFilteredRows(names[0], values[0])) {
            boolean match = true;
            // The loop stops at the first key that differs, because match turns false and the loop
            // condition checks it.
            for (int i = 1; i < names.length && match; i++) {
                Object v = row.getAttribute(names[i]);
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

    /**
     * Finds profiles by their PrfNm in StkTakePrf1 and uses the first one when names repeat. It
     * returns that profile's MtlSelCrt as text, or null when no profile has the name or its
     * MtlSelCrt is null.
     */
    @Override
    public String profileCriteriaChange(String profile) 
    {
        String PrfId=null;
        Integer MtlSelCrt=null;
        StkTakePrfVOImpl impl=getStkTakePrf1();
        Row[] r=impl.getFilteredRows("PrfNm",profile);
        if(r.length>0)
        {
            PrfId=(String)r[0].getAttribute("PrfId");
            MtlSelCrt=(Integer)r[0].getAttribute("MtlSelCrt");
        }
        if(MtlSelCrt!=null)
        {
        return MtlSelCrt.toString();    
        }
        return null;
    }

    /**
     * Like resolvEl, but returns the raw value, which may be null, without calling toString.
     * Callers here pass plain message text with no #{...}. For such text the expression factory
     * builds a literal expression that evaluates to the text itself, so the message shown is the
     * string as written.
     */
    public Object resolvElDCMsg(String data) {
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
                elFactory.createValueExpression(elContext, data, Object.class);

        return valueExp.getValue(elContext);
    }

    /**
     * Initialises the slip for a whole warehouse by calling MM_STK_TAKE_INIT with CldId, SlocId,
     * the page-flow HoOrg, OrgId, WhId, a null item, flag N and the slip's DocId. The integer
     * result is only printed. Item instances 2 and 1 are then re-executed so both reflect the
     * database after the call.
     */
    @Override
    public void setItmAcctoWhouse(String WhId) 
    {
        System.out.println(" in the setItmAcctoWhouse");
        System.out.println("Warehouse Id:"+WhId);
        // Each key is read through toString, so a null CldId, OrgId, DocId or SlocId on the slip
        // throws NullPointerException before anything is called.
        String CldId = getMmStkTake1().getCurrentRow().getAttribute("CldId").toString();
        String OrgId = getMmStkTake1().getCurrentRow().getAttribute("OrgId").toString();
        String DocId = getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        Integer SlocId = Integer.parseInt(getMmStkTake1().getCurrentRow().getAttribute("SlocId").toString());
        String HoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        System.out.println(CldId+" "+SlocId+" "+HoOrg+" "+OrgId+" "+WhId+" "+" "+DocId);
        Integer stknum = (Integer)callStoredFunction(Types.INTEGER,"MM_STK_TAKE_INIT(?,?,?,?,?,?,?,?)", new Object[]  {CldId, SlocId, HoOrg, OrgId, WhId, null, "N", DocId});
        System.out.println("Returned value:"+stknum);
        // Instance 2 is re-queried before instance 1; the add methods use instance 2 for their
        // duplicate checks.
        getMmStkTakeItm2().executeQuery();
        getMmStkTakeItm1().executeQuery();
        System.out.println("Total number of Rows in Vos:"+getMmStkTakeItm1().getRowCount());
        
    }

    /**
     * Makes the same MM_STK_TAKE_INIT call with flag N as setItmAcctoWhouse. Here the slip keys
     * are cast rather than converted through text, so SlocId must already be an Integer on the
     * row, and a null CldId or OrgId is bound as null instead of failing.
     */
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
        // The fifth argument is the warehouse passed in and the sixth, the item, is null, which
        // selects the whole warehouse in the same way as setItmAcctoWhouse.
        Integer stknum = (Integer)callStoredFunction(Types.INTEGER,"MM_STK_TAKE_INIT(?,?,?,?,?,?,?,?)", new Object[]  {CldId, SlocId, HoOrg, OrgId, WhId, null, "N", DocId});
        System.out.println("Value :"+stknum);
        getMmStkTakeItm2().executeQuery();
        getMmStkTakeItm1().executeQuery();
       
    }

    /**
     * Applies the named criteria MmStkTakeItmVOCriteria to MmStkTakeItm1 and binds CldBind,
     * SlocBind, OrgBind and DocBind from the slip, and WhBind from the current item line. It does
     * not execute the query, so the new filter takes effect only at the caller's next
     * executeQuery.
     */
    @Override
    public void setBindVarforTransItem() 
    {
        MmStkTakeVOImpl implstktake = getMmStkTake1();
        String CldId = (String)implstktake.getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer)implstktake.getCurrentRow().getAttribute("SlocId");
        String OrgId = (String)implstktake.getCurrentRow().getAttribute("OrgId");
        // WhId is read from MmStkTakeItm1 before the criteria is applied, so that view must have a
        // current row when this method is entered.
        String WhId = (String)getMmStkTakeItm1().getCurrentRow().getAttribute("WhId");
        String DocId = (String)implstktake.getCurrentRow().getAttribute("DocId");
        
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
    public void addSummLotToTakeLot() {
        // Adds the current lot summary row to the current slip, valued as setlotforonewarehouse
        // values its lines, unless the slip already holds that lot.
        Row lot = getMmStkSummLot1().getCurrentRow();
        String DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
        // The duplicate check runs against the second lot instance, using all seven keys with
        // DocId from the slip and the rest from the summary row. String keys are quoted in the
        // clause and SlocId is written bare, so its text must read as a number.
        RowQualifier drq = new RowQualifier(getMmStkTakeLot2());
        drq.setWhereClause("CldId='" + lot.getAttribute("CldId") + "' and SlocId=" +
                           lot.getAttribute("SlocId") + " and OrgId='" + lot.getAttribute("OrgId") +
                           "' and WhId='" + lot.getAttribute("WhId") + "' and ItmId='" +
                           lot.getAttribute("ItmId") + "' and DocId='" + DocId +
                           "' and LotId='" + lot.getAttribute("LotId") + "'");
        if (getMmStkTakeLot2().getFilteredRows(drq).length == 0) {
            // TotStk passes through toString into a new BigDecimal, so any numeric type is
            // accepted but a null throws. PhyQty starts equal to TotQty, so DiffQty is zero and
            // DiffType A until a count is entered.
            BigDecimal Totlot = new BigDecimal(lot.getAttribute("TotStk").toString());
            Row newrow = getMmStkTakeLot1().createRow();
            newrow.setAttribute("CldId", lot.getAttribute("CldId"));
            newrow.setAttribute("DocId", DocId);
            newrow.setAttribute("SlocId", lot.getAttribute("SlocId"));
            newrow.setAttribute("OrgId", lot.getAttribute("OrgId"));
            newrow.setAttribute("WhId", lot.getAttribute("WhId"));
            newrow.setAttribute("ItmId", lot.getAttribute("ItmId"));
            newrow.setAttribute("LotId", lot.getAttribute("LotId"));
            newrow.setAttribute("TotQty", Totlot);
            newrow.setAttribute("ItmUom", lot.getAttribute("ItmUomBs"));
            newrow.setAttribute("PhyQty", Totlot);
            newrow.setAttribute("DiffQty", BigDecimal.ZERO);
            newrow.setAttribute("DiffType", "A");
            getMmStkTakeLot1().insertRow(newrow);
        }
        // Both lot instances are re-executed whether or not a row was inserted, so the next
        // duplicate check filters a refreshed instance 2.
        getMmStkTakeLot1().executeQuery();
        getMmStkTakeLot2().executeQuery();
    }

    /**
     * Returns the SerializedFlg of ItmId for the CldId and SlocId of the current ItemTrans1 row.
     * It returns null when ItemTrans1 has no current row, when no profile row matches, or when the
     * flag is null. setKeyforTransItm is the method here that copies the slip keys onto
     * ItemTrans1.
     */
    @Override
    public String checkItmSerialize(String ItmId) 
    {
         String sr=null;
         if(getItemTrans1().getCurrentRow()!=null)
         {
        String CldId =(String)getItemTrans1().getCurrentRow().getAttribute("CldId");
        String OrgId = (String)getItemTrans1().getCurrentRow().getAttribute("OrgId");
        Integer SlocId=(Integer) getItemTrans1().getCurrentRow().getAttribute("SlocId");  
        ViewObjectImpl voimpl = getItmPrf1();
        // ItmPrf1 is re-queried with bindItmId first, so the in-memory match below only considers
        // that item's profile rows.
        voimpl.setNamedWhereClauseParam("bindItmId", ItmId);
        voimpl.executeQuery();
    // findFirstMatch filters on ItmId and then compares CldId and SlocId as text; the first
    // profile that agrees on all three wins.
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

    /**
     * Runs the slip search on MmStkTake1 under MmStkTakeVOCriteria. StkTakeNoBind and
     * StkTakePrfIdBind come from the TransSearchStkTake1 form row, or null when blank, and the
     * date range comes from the arguments as given. CldId, SlocId and OrgId are bound only when
     * the form has them; otherwise those binds keep their earlier values. For example, the CldBind
     * of "-1" set by setBindVarForSearchPageAtLoad stays in force unless the form supplies a
     * CldId.
     */
    @Override
    public void searchStkTake (oracle.jbo.domain.Timestamp fromdate, oracle.jbo.domain.Timestamp todate) {
        String stkno = null;
        String prfid = null;
        String cld= resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        String org=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer sloc=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        
        // The criteria is selected first, then every bind is set, and a single executeQuery at the
        // end applies them all together.
        getMmStkTake1().setApplyViewCriteriaName("MmStkTakeVOCriteria");
        if(getTransSearchStkTake1().getCurrentRow().getAttribute("StkTakeNo")!=null){
            stkno = (String)getTransSearchStkTake1().getCurrentRow().getAttribute("StkTakeNo");
            getMmStkTake1().setNamedWhereClauseParam("StkTakeNoBind",stkno);
        }
        else{
            // An empty form number is bound explicitly as null so that a number from a previous
            // search does not linger.
            getMmStkTake1().setNamedWhereClauseParam("StkTakeNoBind",null);
        }
        if(getTransSearchStkTake1().getCurrentRow().getAttribute("PrfId")!=null){
            prfid=(String)getTransSearchStkTake1().getCurrentRow().getAttribute("PrfId");
            getMmStkTake1().setNamedWhereClauseParam("StkTakePrfIdBind",prfid);
        }
        else{
            getMmStkTake1().setNamedWhereClauseParam("StkTakePrfIdBind",null);
        }
        getMmStkTake1().setNamedWhereClauseParam("StkTakeFromDate",fromdate);
        getMmStkTake1().setNamedWhereClauseParam("StkTakeToDateBind", todate);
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
        getMmStkTake1().executeQuery();
    }

    /**
     * Clears the number, profile and date binds together with the matching form fields, then
     * re-queries. The CldId, SlocId and OrgId binds are left untouched, so the list stays limited
     * by whatever values they last held. TransSearchStkTake1 must have a current row.
     */
    @Override
    public void resetStkTake() {
        getMmStkTake1().setApplyViewCriteriaName("MmStkTakeVOCriteria");
        getMmStkTake1().setNamedWhereClauseParam("StkTakeNoBind",null);
        getMmStkTake1().setNamedWhereClauseParam("StkTakePrfIdBind",null);
        getMmStkTake1().setNamedWhereClauseParam("StkTakeFromDate",null);
        getMmStkTake1().setNamedWhereClauseParam("StkTakeToDateBind",null);
        
        getTransSearchStkTake1().getCurrentRow().setAttribute("FromDate",null);
        getTransSearchStkTake1().getCurrentRow().setAttribute("ToDate",null);
        getTransSearchStkTake1().getCurrentRow().setAttribute("PrfId",null);
        getTransSearchStkTake1().getCurrentRow().setAttribute("StkTakeNo",null);
        getMmStkTake1().executeQuery();
       
    }

    /**
     * Copies the slip's CldId, SlocId, OrgId and DocId onto the current ItemTrans1 row, where
     * checkItmSerialize later reads CldId and SlocId from. Both views need a current row, and
     * SlocId must already be an Integer.
     */
    @Override
    public void setKeyforTransItm() 
    {
        String CldId = (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String OrgId = (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
        getItemTrans1().getCurrentRow().setAttribute("CldId", CldId);
        getItemTrans1().getCurrentRow().setAttribute("SlocId", SlocId);
        getItemTrans1().getCurrentRow().setAttribute("OrgId", OrgId);
        getItemTrans1().getCurrentRow().setAttribute("DocId", DocId);
    }

    /**
     * Keeps, in their original order, only the rows whose WhId equals wh. A null wh yields an
     * empty array, and rows with a null WhId are always dropped. Several add methods narrow by
     * warehouse with this helper after the RowQualifier, instead of putting WhId into the where
     * clause.
     */
    private static Row[] rowsOfWh(Row[] rows, String wh) {
        List<Row> list = new ArrayList<Row>();
        for (Row row : rows) {
            if (wh != null && wh.equals(row.getAttribute("WhId")))
                list.add(row);
        }
        return list.toArray(new Row[list.size()]);
    }

    /**
     * Adds lot lines for warehouse Wh. The slip's item lines are selected by slip keys and
     * narrowed to Wh. Each item's lots come from MmStkSummLot1 by CldId, SlocId, OrgId, WhId and
     * ItmId. Every lot not yet in MmStkTakeLot2 for this DocId becomes a MmStkTakeLot1 row with
     * PhyQty equal to TotStk, DiffQty zero and DiffType A.
     */
    public void setLotAcctoItem(String Wh) {

        Integer i = -1;
        String CldId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer SlocId =
            (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String OrgId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String DocId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
        String WhId = Wh;

        RowQualifier rq = new RowQualifier(getMmStkTakeItm1());
        // The RowQualifier clause uses attribute names and is evaluated against the view's rows;
        // string keys are quoted and SlocId is not.
        rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                          " and OrgId='" + OrgId +
                          "' and DocId='" + DocId + "'");
        Row[] r = rowsOfWh(getMmStkTakeItm1().getFilteredRows(rq), WhId);
        // Indexes run from length - 1 down to 0. For example, three item lines give i = 2, 1, 0,
        // and an empty result leaves i at -1 so the loop never runs.
        if (r.length > 0)
            i = r.length - 1;
        Row newrow;
        newrow = null;
        while (i >= 0) {
            Integer ilot = -1;
            String CldIditm = (String)r[i].getAttribute("CldId");
            Integer SlocIditm = (Integer)r[i].getAttribute("SlocId");
            String OrgIditm = (String)r[i].getAttribute("OrgId");
            String ItmIditm = (String)r[i].getAttribute("ItmId");
            String WhIditm = (String)r[i].getAttribute("WhId");

            RowQualifier rqlot = new RowQualifier(getMmStkSummLot1());
            rqlot.setWhereClause("CldId='" + CldIditm + "' and SlocId=" +
                                 SlocIditm + " and OrgId='" + OrgIditm +
                                 "' and WhId='" + WhIditm + "' and ItmId='" +
                                 ItmIditm + "'");
            Row[] rlot = getMmStkSummLot1().getFilteredRows(rqlot);

            // Each item gets its own ilot counter starting at -1, so an item with no summary lots
            // is passed over.
            if (rlot.length > 0)
                ilot = rlot.length - 1;
            while (ilot >= 0) {

                String CldIdlot = (String)rlot[ilot].getAttribute("CldId");
                Integer SlocIdlot =
                    (Integer)rlot[ilot].getAttribute("SlocId");
                String OrgIdlot = (String)rlot[ilot].getAttribute("OrgId");
                String ItmIdlot = (String)rlot[ilot].getAttribute("ItmId");
                String WhIditmlot = (String)rlot[ilot].getAttribute("WhId");
                // DocId is taken from the slip row on every pass, so the slip's current row must
                // not move during the call.
                String DocIdlot =
                    (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
                String LotIdlot = (String)rlot[ilot].getAttribute("LotId");
                BigDecimal Totlot =
                    new BigDecimal(rlot[ilot].getAttribute("TotStk").toString());
                String ItmUomBs = (String)rlot[ilot].getAttribute("ItmUomBs");

                RowQualifier drq = new RowQualifier(getMmStkTakeLot2());
                drq.setWhereClause("CldId='" + CldIdlot + "' and SlocId=" +
                                   SlocIdlot + " and OrgId='" + OrgIdlot +
                                   "' and WhId='" + WhIditmlot +
                                   "' and ItmId='" + ItmIdlot +
                                   "' and DocId='" + DocIdlot + "' And LotId='" +
                                   LotIdlot + "'");
                // A lot already found in instance 2 under all seven keys is skipped; only instance
                // 1 receives new rows.
                Row[] dr = getMmStkTakeLot2().getFilteredRows(drq);
                if (dr.length == 0) {


                    newrow = getMmStkTakeLot1().createRow();
                    newrow.setAttribute("CldId", CldIdlot);
                    newrow.setAttribute("DocId", DocIdlot);
                    newrow.setAttribute("SlocId", SlocIdlot);
                    newrow.setAttribute("OrgId", OrgIdlot);
                    newrow.setAttribute("WhId", WhIditmlot);
                    newrow.setAttribute("ItmId", ItmIdlot);
                    newrow.setAttribute("LotId", LotIdlot);
                    newrow.setAttribute("TotQty", Totlot);
                    newrow.setAttribute("PhyQty", Totlot);
                    newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                    newrow.setAttribute("ItmUom", ItmUomBs);
                    newrow.setAttribute("DiffType", "A");

                    getMmStkTakeLot1().insertRow(newrow);
                }
                ilot = ilot - 1;
            }
            i = i - 1;
        }
        // Both lot instances are re-executed once, after all loops, not after each insert.
        getMmStkTakeLot1().executeQuery();
        getMmStkTakeLot2().executeQuery();
    }

    /**
     * Adds bin lines for warehouse whbin. For each slip item line in whbin, each summary lot of
     * that item in whbin, and each summary bin of that lot in whbin, it creates a MmStkTakeBin1
     * row unless MmStkTakeBin2 already holds one with the same keys, DocId and BinId. WhId on new
     * rows is the argument; after rowsOfWh it equals the summary row's WhId.
     */
    public void setBinAcctoLot(String whbin) {

        Integer i = -1;
        Row newrow;
        newrow = null;

        String CldId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer SlocId =
            (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String OrgId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String DocId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
        String WhId = whbin;

        RowQualifier rq = new RowQualifier(getMmStkTakeItm1());
        rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                          " and OrgId='" + OrgId +
                          "' and DocId='" + DocId + "'");
        Row[] r = rowsOfWh(getMmStkTakeItm1().getFilteredRows(rq), WhId);
        if (r.length > 0)
            i = r.length - 1;
        while (i >= 0) {
            Integer ilot = -1;
            String Cld = (String)r[i].getAttribute("CldId");
            Integer Sloc = (Integer)r[i].getAttribute("SlocId");
            String Org = (String)r[i].getAttribute("OrgId");
            String Wh = whbin;
            String Itm = (String)r[i].getAttribute("ItmId");

            RowQualifier rqlot = new RowQualifier(getMmStkSummLot1());
            rqlot.setWhereClause("CldId='" + Cld + "' and SlocId=" + Sloc +
                                 " and OrgId='" + Org +
                                 "' and ItmId='" + Itm + "'");
            // The summary lot clause leaves out WhId and rowsOfWh applies it afterwards; the same
            // is done for bins and for the duplicate check below.
            Row[] rlot = rowsOfWh(getMmStkSummLot1().getFilteredRows(rqlot), Wh);
            if (rlot.length > 0)
                ilot = rlot.length - 1;
            while (ilot >= 0) {
                Integer ibin = -1;
                String Cldlot = (String)rlot[ilot].getAttribute("CldId");
                Integer Sloclot =
                    (Integer)rlot[ilot].getAttribute("SlocId");
                String Orglot = (String)rlot[ilot].getAttribute("OrgId");
                String Whlot = whbin;
                String Lotlot = (String)rlot[ilot].getAttribute("LotId");
                String Itmlot = (String)rlot[ilot].getAttribute("ItmId");

                RowQualifier rqbin = new RowQualifier(getMmStkSummBin1());
                rqbin.setWhereClause("CldId='" + Cldlot + "' and SlocId=" +
                                     Sloclot + " and OrgId='" + Orglot +
                                     "' and ItmId='" +
                                     Itmlot + "' and LotId='" + Lotlot + "'");
                Row[] rbin = rowsOfWh(getMmStkSummBin1().getFilteredRows(rqbin), Whlot);
                if (rbin.length > 0)
                    ibin = rbin.length - 1;
                newrow = null;
                while (ibin >= 0) {
                    String Cldbin = (String)rbin[ibin].getAttribute("CldId");
                    Integer Slocbin =
                        (Integer)rbin[ibin].getAttribute("SlocId");
                    String Orgbin = (String)rbin[ibin].getAttribute("OrgId");
                    String Whbin = whbin;
                    String Docbin = DocId;
                    String Lotbin = (String)rbin[ibin].getAttribute("LotId");
                    String Itmbin = (String)rbin[ibin].getAttribute("ItmId");
                    String Binbin = (String)rbin[ibin].getAttribute("BinId");
                    // TotStk is converted through its text into BigDecimal, and both TotQty and
                    // PhyQty start from it, so DiffQty begins at zero.
                    BigDecimal TotQtybin =
                        new BigDecimal(rbin[ibin].getAttribute("TotStk").toString());
                    String ItmUombin =
                        (String)rbin[ibin].getAttribute("ItmUomBs");
                    RowQualifier rqd = new RowQualifier(getMmStkTakeBin2());
                    rqd.setWhereClause("CldId='" +
                                       Cldbin + "' and SlocId=" + Slocbin +
                                       " and OrgId='" + Orgbin +
                                       "' and DocId='" + Docbin +
                                       "' and ItmId='" + Itmbin +
                                       "' and LotId='" + Lotbin +
                                       "' and BinId='" + Binbin + "'");
                    // Because WhId is applied by rowsOfWh after the clause, a bin with the same
                    // keys in another warehouse does not block the insert here.
                    Row[] rd = rowsOfWh(getMmStkTakeBin2().getFilteredRows(rqd), Whbin);
                    if (rd.length == 0) {


                        newrow = getMmStkTakeBin1().createRow();
                        newrow.setAttribute("CldId", Cldbin);
                        newrow.setAttribute("SlocId", Slocbin);
                        newrow.setAttribute("OrgId", Orgbin);
                        newrow.setAttribute("WhId", Whbin);
                        newrow.setAttribute("DocId", Docbin);
                        newrow.setAttribute("LotId", Lotbin);

                        newrow.setAttribute("TotQty", TotQtybin);
                        newrow.setAttribute("PhyQty", TotQtybin);
                        newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                        newrow.setAttribute("DiffType", "A");
                        newrow.setAttribute("ItmUom", ItmUombin);
                        newrow.setAttribute("ItmId", Itmbin);
                        newrow.setAttribute("BinId", Binbin);
                        getMmStkTakeBin1().insertRow(newrow);

                    }
                    ibin = ibin - 1;
                }
                ilot = ilot - 1;
            }
            i = i - 1;
        }
        getMmStkTakeBin1().executeQuery();
        getMmStkTakeBin2().executeQuery();


    }

    /**
     * Follows the same path as setBinAcctoLot down to the summary bins of warehouse whsr, then
     * goes one level further into MmStkSummSr1 with all of the bin's keys. It adds a MmStkTakeSr1
     * row for each SrNo not already in MmStkTakeSr2 for this DocId. TotQty and PhyQty are copied
     * straight from TotStk, and ItmUom comes from the bin row.
     */
    public void setSrAcctoBin(String whsr) {
        Integer i = -1;
        Row newrow;
        newrow = null;

        String CldId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer SlocId =
            (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String OrgId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String DocId =
            (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
        String WhId = whsr;

        RowQualifier rq = new RowQualifier(getMmStkTakeItm1());
        rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                          " and OrgId='" + OrgId +
                          "' and DocId='" + DocId + "'");
        Row[] r = rowsOfWh(getMmStkTakeItm1().getFilteredRows(rq), WhId);
        if (r.length > 0)
            i = r.length - 1;
        while (i >= 0) {
            Integer ilot = -1;
            String Cld = (String)r[i].getAttribute("CldId");
            Integer Sloc = (Integer)r[i].getAttribute("SlocId");
            String Org = (String)r[i].getAttribute("OrgId");
            String Wh = whsr;
            String Itm = (String)r[i].getAttribute("ItmId");

            RowQualifier rqlot = new RowQualifier(getMmStkSummLot1());
            rqlot.setWhereClause("CldId='" + Cld + "' and SlocId=" + Sloc +
                                 " and OrgId='" + Org +
                                 "' and ItmId='" + Itm + "'");
            Row[] rlot = rowsOfWh(getMmStkSummLot1().getFilteredRows(rqlot), Wh);
            if (rlot.length > 0)
                ilot = rlot.length - 1;
            while (ilot >= 0) {
                Integer ibin = -1;
                String Cldlot = (String)rlot[ilot].getAttribute("CldId");
                Integer Sloclot =
                    (Integer)rlot[ilot].getAttribute("SlocId");
                String Orglot = (String)rlot[ilot].getAttribute("OrgId");
                String Whlot = whsr;
                String Lotlot = (String)rlot[ilot].getAttribute("LotId");
                String Itmlot = (String)rlot[ilot].getAttribute("ItmId");

                RowQualifier rqbin = new RowQualifier(getMmStkSummBin1());
                rqbin.setWhereClause("CldId='" + Cldlot + "' and SlocId=" +
                                     Sloclot + " and OrgId='" + Orglot +
                                     "' and ItmId='" +
                                     Itmlot + "' and LotId='" + Lotlot + "'");
                Row[] rbin = rowsOfWh(getMmStkSummBin1().getFilteredRows(rqbin), Whlot);
                if (rbin.length > 0)
                    ibin = rbin.length - 1;
                // isr is declared once per lot, outside the bin loop. Each Sr loop runs it down to
                // -1, so a bin whose Sr lookup finds nothing starts at -1 and adds nothing.
                Integer isr = -1;
                while (ibin >= 0) {
                    String Cldbin = (String)rbin[ibin].getAttribute("CldId");
                    Integer Slocbin =
                        (Integer)rbin[ibin].getAttribute("SlocId");
                    String Orgbin = (String)rbin[ibin].getAttribute("OrgId");
                    // From here WhId is read from the bin row itself; rowsOfWh has already made it
                    // equal to whsr.
                    String Whbin = (String)rbin[ibin].getAttribute("WhId");
                    String Lotbin = (String)rbin[ibin].getAttribute("LotId");
                    String Itmbin = (String)rbin[ibin].getAttribute("ItmId");
                    String Binbin = (String)rbin[ibin].getAttribute("BinId");
                    String ItmUom =
                        (String)rbin[ibin].getAttribute("ItmUomBs");
                    RowQualifier rqsr = new RowQualifier(getMmStkSummSr1());
                    rqsr.setWhereClause("CldId='" + Cldbin + "' and SlocId=" +
                                        Slocbin + " and OrgId='" + Orgbin +
                                        "' and WhId='" + Whbin +
                                        "' and ItmId='" + Itmbin +
                                        "' and LotId='" + Lotbin +
                                        "' and BinId='" + Binbin + "'");
                    Row[] rsr = getMmStkSummSr1().getFilteredRows(rqsr);
                    if (rsr.length > 0)
                        isr = rsr.length - 1;

                    while (isr >= 0) {


                        RowQualifier rqd =
                            new RowQualifier(getMmStkTakeSr2());

                        // The duplicate check includes SrNo, so two SrNo values under the same bin
                        // become two separate lines.
                        rqd.setWhereClause("WhId = '" + rsr[isr].getAttribute("WhId") +
                                           "' And CldId='" + rsr[isr].getAttribute("CldId") +
                                           "' and SlocId=" + rsr[isr].getAttribute("SlocId") +
                                           " and OrgId='" + rsr[isr].getAttribute("OrgId") +
                                           "' and DocId='" + DocId +
                                           "' and ItmId='" + rsr[isr].getAttribute("ItmId") +
                                           "' and LotId='" + rsr[isr].getAttribute("LotId") +
                                           "' and BinId='" + rsr[isr].getAttribute("BinId") +
                                           "' and SrNo='" + rsr[isr].getAttribute("SrNo") + "'");
                        Row[] rd = getMmStkTakeSr2().getFilteredRows(rqd);
                        if (rd.length == 0) {


                            newrow = getMmStkTakeSr1().createRow();

                            newrow.setAttribute("CldId",
                                                rsr[isr].getAttribute("CldId"));
                            newrow.setAttribute("SlocId",
                                                rsr[isr].getAttribute("SlocId"));
                            newrow.setAttribute("OrgId",
                                                rsr[isr].getAttribute("OrgId"));
                            newrow.setAttribute("WhId",
                                                rsr[isr].getAttribute("WhId"));
                            newrow.setAttribute("DocId", DocId);
                            newrow.setAttribute("ItmId",
                                                rsr[isr].getAttribute("ItmId"));

                            newrow.setAttribute("BinId",
                                                rsr[isr].getAttribute("BinId"));
                            newrow.setAttribute("LotId",
                                                rsr[isr].getAttribute("LotId"));

                            newrow.setAttribute("TotQty",
                                                rsr[isr].getAttribute("TotStk"));
                            newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                            newrow.setAttribute("PhyQty",
                                                rsr[isr].getAttribute("TotStk"));
                            newrow.setAttribute("SrNo",
                                                rsr[isr].getAttribute("SrNo"));
                            newrow.setAttribute("ItmUom", ItmUom);
                            newrow.setAttribute("DiffType", "A");
                            getMmStkTakeSr1().insertRow(newrow);


                        }
                        isr = isr - 1;
                    }


                    ibin = ibin - 1;
                }
                ilot = ilot - 1;
            }
            i = i - 1;
        }
        // The Sr instances are re-executed only after every item, lot and bin has been walked.
        getMmStkTakeSr1().executeQuery();
        getMmStkTakeSr2().executeQuery();


    }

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
        SlocId=(Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        OrgId=(String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        DocId=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
        WhId=whsr;
        
        RowQualifier rq=new RowQualifier(getMmStkTakeItm1());
        // Unlike the rowsOfWh variants, WhId goes straight into the item clause, together with the
        // slip's DocId.
        rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                          " and OrgId='" + OrgId + "' and WhId='" + WhId +
                          "' and DocId='" + DocId + "'");
        
        Row[] r=getMmStkTakeItm1().getFilteredRows(rq);
        if (r.length>0)
            i=r.length-1;
        
        while(i>=0){
            Integer ilot=-1;
            String Cld=(String)r[i].getAttribute("CldId");
            Integer Sloc=(Integer)r[i].getAttribute("SlocId");
            String Org=(String)r[i].getAttribute("OrgId");
            String Wh=(String)r[i].getAttribute("WhId");
            String Doc=(String)r[i].getAttribute("DocId");
            String Itm=(String)r[i].getAttribute("ItmId");
            
            RowQualifier rqlot=new RowQualifier(getMmStkSummLot1());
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

                // The bin key is fixed to "0", so only MmStkSummSr1 rows under BinId 0 are taken
                // here. Rows in other bins are reached through setSrAcctoBin.
                String Binbin="0";
                
                
                // isr is declared inside the lot loop, so each lot starts from -1 before its Sr
                // lookup.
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
                if (rd.length==0){
                // New rows take DocId from the slip and ItmUom from the summary lot row; every
                // other key and the quantity come from the Sr summary row.
                newrow=getMmStkTakeSr1().createRow();
                newrow.setAttribute("CldId", rsr[isr].getAttribute("CldId"));
                newrow.setAttribute("SlocId", rsr[isr].getAttribute("SlocId"));
                newrow.setAttribute("OrgId", rsr[isr].getAttribute("OrgId"));
                newrow.setAttribute("WhId", rsr[isr].getAttribute("WhId"));
                newrow.setAttribute("DocId", DocId);
                newrow.setAttribute("ItmId", rsr[isr].getAttribute("ItmId"));
                newrow.setAttribute("BinId", rsr[isr].getAttribute("BinId"));
                newrow.setAttribute("LotId", rsr[isr].getAttribute("LotId"));
                
                newrow.setAttribute("TotQty", rsr[isr].getAttribute("TotStk"));
                newrow.setAttribute("PhyQty", rsr[isr].getAttribute("TotStk"));
                newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                newrow.setAttribute("DiffType", "A");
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
        // Calls MM_STK_TAKE_INIT for a single item in a single warehouse with flag N, then
        // re-queries item instances 2 and 1. setItmForAllWareHouse makes the same call with Y as
        // the seventh argument; it is the only method here that passes Y.
        String CldId="",OrgId="",DocId="",HoOrg="",WhId="",ItmId="";
        Integer SlocId=0;

        CldId=getMmStkTake1().getCurrentRow().getAttribute("CldId").toString();
        OrgId=getMmStkTake1().getCurrentRow().getAttribute("OrgId").toString();
        DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        // SlocId is converted through text, so any numeric type on the slip row works, but a null
        // throws NullPointerException.
        SlocId=Integer.parseInt(getMmStkTake1().getCurrentRow().getAttribute("SlocId").toString());
        HoOrg=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        
        WhId=wh;ItmId=itm;
        System.out.println(CldId+" "+SlocId+" "+HoOrg+" "+OrgId+" "+WhId+" "+ItmId+" "+DocId);
        Integer stknum= (Integer)callStoredFunction(Types.INTEGER, "MM_STK_TAKE_INIT(?,?,?,?,?,?,?,?)",new Object[] {CldId, SlocId,HoOrg, OrgId,WhId,ItmId,"N",DocId}); 
        System.out.println("Returned value:"+stknum);
        getMmStkTakeItm2().executeQuery();
        getMmStkTakeItm1().executeQuery();
    }
    
    /**
     * Initialises the stock take for one item in all warehouses through MM_STK_TAKE_INIT.
     * @param itm item id
     * @param wh warehouse id
     */
    @Override
    public void setItmForAllWareHouse(String itm, String wh) {
        // The warehouse argument is still bound fifth under flag Y; how the function uses it under
        // that flag is decided in the database.
        String CldId="",OrgId="",DocId="",HoOrg="",WhId="",ItmId="";
        Integer SlocId=0;

        CldId=getMmStkTake1().getCurrentRow().getAttribute("CldId").toString();
        OrgId=getMmStkTake1().getCurrentRow().getAttribute("OrgId").toString();
        DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        SlocId=Integer.parseInt(getMmStkTake1().getCurrentRow().getAttribute("SlocId").toString());
        HoOrg=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();

        WhId=wh;ItmId=itm;
        System.out.println(CldId+" "+SlocId+" "+HoOrg+" "+OrgId+" "+WhId+" "+ItmId+" "+DocId);
        Integer stknum= (Integer)callStoredFunction(Types.INTEGER, "MM_STK_TAKE_INIT(?,?,?,?,?,?,?,?)",new Object[] {CldId, SlocId,HoOrg, OrgId,WhId,ItmId,"Y",DocId}); 
        System.out.println("Returned value:"+stknum);
        getMmStkTakeItm2().executeQuery();
        getMmStkTakeItm1().executeQuery();
    }
    
    /**
     * Adds item rows for one warehouse from the item stock summary of the current financial year.
     * @param itm item id
     * @param wh warehouse id
     */
    @Override
    public void setitemforonewarehouse(String itm, String wh) {
        // Reads the StkItmSumm1 rows for the item in warehouse wh under the slip keys and FyId. If
        // any exist, it adds a MmStkTakeItm1 line unless MmStkTakeItm2 already has one for that
        // item, warehouse and DocId. It shows a JSF error message when nothing was added or when
        // no summary row exists.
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
            rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                              " and OrgId='" + OrgId + "' and WhId='" + WhId +
                              "' and ItmId='" + ItmId + "' and FyId=" + FyId);
                              
            Row[] r=getStkItmSumm1().getFilteredRows(rq);
        // The duplicate clause is built only from the slip keys and the arguments, not from r[i],
        // so it is the same on every pass of the loop.
        if (r.length>0){
                i=r.length-1;
            Row newrow=null;
            Integer count=0;
            while(i>=0){
            RowQualifier drq=new RowQualifier(getMmStkTakeItm2());
            drq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                               " and OrgId='" + OrgId + "' and WhId='" + WhId +
                               "' and ItmId='" + ItmId + "' and DocId='" +
                               DocId + "'");
                               
                Row[] dr=getMmStkTakeItm2().getFilteredRows(drq);
                if (dr.length==0){
                // count holds the number of lines added in this call; zero after the loop means
                // the item was already on the slip for this warehouse.
                count++;
                newrow=getMmStkTakeItm1().createRow();
                newrow.setAttribute("DocId",DocId);
                newrow.setAttribute("CldId",CldId);
                newrow.setAttribute("SlocId",SlocId);
                newrow.setAttribute("OrgId",OrgId);
                newrow.setAttribute("WhId",WhId);
                newrow.setAttribute("ItmId",ItmId);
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
            // Item instance 1 is re-queried before instance 2 here, the reverse of the order used
            // by the MM_STK_TAKE_INIT callers.
            getMmStkTakeItm1().executeQuery();
            getMmStkTakeItm2().executeQuery();
            if (count==0){
            // The message is attached to no component, because the client id is null, and has
            // error severity; it is shown with the page's global messages.
            FacesMessage msg=new FacesMessage(resolvElDCMsg("Item for selected Warehouse is already added to this Slip").toString());
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            FacesContext ctx=FacesContext.getCurrentInstance();            
            ctx.addMessage(null, msg); 
            }
        }else{
            // This branch runs when the summary has no row for the item, warehouse and FyId, and
            // no line is added.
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
        // Adds to MmStkTakeLot1 each summary lot of itm in wh under the slip's CldId, SlocId and
        // OrgId that is not already in MmStkTakeLot2 for this DocId. Unlike
        // setitemforonewarehouse, it adds no message, so an empty summary or an already complete
        // slip passes silently.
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
            // TotStk is converted through its text, so any numeric type works, but a lot with a
            // null TotStk throws NullPointerException.
            BigDecimal Totlot=new BigDecimal(r[i].getAttribute("TotStk").toString());
            
            String ItmUomBs=(String)r[i].getAttribute("ItmUomBs");
            
            RowQualifier drq=new RowQualifier(getMmStkTakeLot2());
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
        // Walks the summary lots of itm in wh and then each lot's summary bins, adding to
        // MmStkTakeBin1 every bin absent from MmStkTakeBin2 for this DocId. Here TotStk is cast
        // directly, so the bin summary must deliver a BigDecimal.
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
                if (rbin.length>0)
                    ibin=rbin.length-1;
                    Row newrow=null;
                    while(ibin>=0)
                    {
                        String CldIdbin=(String)rbin[ibin].getAttribute("CldId");
                        Integer SlocIdbin=(Integer)rbin[ibin].getAttribute("SlocId");
                        String OrgIdbin=(String)rbin[ibin].getAttribute("OrgId");
                        // DocId is re-read from the slip row for each bin, so the slip's current
                        // row must stay put for the whole call.
                        String DocIdbin=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
                        String WhIdbin=(String)rbin[ibin].getAttribute("WhId");
                        String ItmIdbin=(String)rbin[ibin].getAttribute("ItmId");
                        String LotIdbin=(String)rbin[ibin].getAttribute("LotId");
                        String Binidbin=(String)rbin[ibin].getAttribute("BinId");
                        
                        String ItmUom=(String)rbin[ibin].getAttribute("ItmUomBs");
                        BigDecimal TotQty=(BigDecimal)rbin[ibin].getAttribute("TotStk");
                        
                        RowQualifier rqd=new RowQualifier(getMmStkTakeBin2());
                        rqd.setWhereClause("CldId='" + CldIdbin + "' and SlocId=" +
                                           SlocIdbin + " and OrgId='" +
                                           OrgIdbin + "' and WhId='" +
                                           WhIdbin + "' and ItmId='" +
                                           ItmIdbin + "' and LotId='" +
                                           LotIdbin + "' and DocId='" +
                                           DocIdbin + "' and BinId='" +
                                           Binidbin + "'");
                                           
                        // The duplicate clause repeats every key of the bin, including WhId, LotId
                        // and BinId, so one bin can appear once per lot.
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
            getMmStkTakeBin1().executeQuery();
            getMmStkTakeBin2().executeQuery();
    }

    // Adds the stock lots of every warehouse line of this item on the slip that are not on it yet.
    @Override
    public void setLotForAllWh(String itm) 
    {  
    // For example, with item lines for warehouses W1 and W2, a summary lot L1 in W1 and lots L2
    // and L3 in W2, three lot lines are considered, and any already in MmStkTakeLot2 for this
    // DocId is skipped.
    String CldId = (String)getMmStkTake1().getCurrentRow().getAttribute("CldId");
    Integer SlocId = (Integer)getMmStkTake1().getCurrentRow().getAttribute("SlocId");
    String OrgId = (String)getMmStkTake1().getCurrentRow().getAttribute("OrgId");
    String DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
    String ItmId = itm;
    RowQualifier rq = new RowQualifier(getMmStkTakeItm1());
    // The item clause has no WhId, so every warehouse line of the item on this slip is visited,
    // and that line's WhId then selects the lots.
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
    RowQualifier rqsr = new RowQualifier(getMmStkSummSr1());
    rqsr.setWhereClause("CldId='"+CldIdlot+"' and SlocId="+SlocIdlot+" and OrgId='"+OrgIdlot+"' and WhId='"+WhIdlot+"' and ItmId='"+ItmIdlot+"' and LotId='"+LotIdlot+"' and BinId='0'");
    Row[] rsr = getMmStkSummSr1().getFilteredRows(rqsr);
    Integer isr = -1;
    if(rsr.length>0){isr=rsr.length-1;}
    while(isr >= 0) 
    {
    String CldIdsr = (String)rsr[isr].getAttribute("CldId");
    Integer SlocIdsr = (Integer)rsr[isr].getAttribute("SlocId");
    String OrgIdsr = (String)rsr[isr].getAttribute("OrgId");
    // DocId comes from the slip row on each pass rather than from the summary.
    String DocIdsr = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
    String WhIdsr = (String)rsr[isr].getAttribute("WhId");
    String ItmIdsr = (String)rsr[isr].getAttribute("ItmId");
    String LotIdsr = (String)rsr[isr].getAttribute("LotId");
    String BinIdsr = (String)rsr[isr].getAttribute("BinId");
    String SrIdsr = (String)rsr[isr].getAttribute("SrNo");
    Integer TotQty = (Integer)rsr[isr].getAttribute("TotStk");
    RowQualifier rqd = new RowQualifier(getMmStkTakeSr2());
    rqd.setWhereClause("CldId='"+CldIdsr+"' and SlocId="+SlocIdsr+" and OrgId='"+OrgIdsr+"' and WhId='"+WhIdsr+"' and ItmId='"+ItmIdsr+"' and LotId='"+LotIdsr+"' and BinId='"+BinIdsr+"' and DocId='"+DocIdsr+"' and SrNo='"+SrIdsr+"'");
    Row[] rd = getMmStkTakeSr2().getFilteredRows(rqd);
    if(rd.length==0)
    {
    Row newrow = null;
    // New rows go into MmStkTakeSr5 while duplicates are looked up in MmStkTakeSr2; those two
    // instances are the ones re-executed at the end.
    newrow = getMmStkTakeSr5().createRow();
    newrow.setAttribute("CldId",CldIdsr);
    newrow.setAttribute("SlocId",SlocIdsr);
    newrow.setAttribute("OrgId",OrgIdsr);
    newrow.setAttribute("DocId",DocIdsr);
    newrow.setAttribute("WhId",WhIdsr);
    newrow.setAttribute("ItmId",ItmIdsr);
    newrow.setAttribute("LotId",LotIdsr);
    newrow.setAttribute("BinId",BinIdsr);
    newrow.setAttribute("SrNo",SrIdsr); 
    newrow.setAttribute("TotQty",TotQty);
    newrow.setAttribute("PhyQty",TotQty);
    newrow.setAttribute("DiffQty",BigDecimal.ZERO);
    newrow.setAttribute("ItmUom",ItmUom);
    newrow.setAttribute("DiffType","A");
    getMmStkTakeSr5().insertRow(newrow);
    } 
    isr--;}
    i--;}
    getMmStkTakeSr5().executeQuery();
    getMmStkTakeSr2().executeQuery();
    }
    
    // Adds the serial numbers of every bin of every lot of the item in one warehouse that are not on the slip yet.
    @Override
    public void setsrfrombinforonewh(String itm,String wh)
    {
    // The chain runs from summary lot to summary bin to summary Sr, each filtered by its parent's
    // keys including WhId, so only rows of warehouse wh are visited. New rows go to MmStkTakeSr1,
    // and duplicates are checked in MmStkTakeSr2 by all keys plus DocId and SrNo.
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
    // isr is declared inside the bin loop, so every bin starts from -1.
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
    // The clause has no WhId, so each warehouse's summary row for the item and FyId is a
    // candidate. Unlike setitemforonewarehouse, the duplicate check is built from each summary
    // row's own keys.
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
        // count stays 0 only when every warehouse line of the item was already on the slip.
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
        // Reached when the summary has no row at all for the item and FyId.
        FacesMessage msg = new FacesMessage(resolvElDCMsg("This Item is not in any Warehouse.").toString());
         msg.setSeverity(FacesMessage.SEVERITY_ERROR);
         FacesContext ctx = FacesContext.getCurrentInstance();
         ctx.addMessage(null, msg);
    }
    }

    /**
     * For each item line of itm on the slip, in any warehouse, walks that warehouse's summary lots
     * and their summary bins. It adds MmStkTakeBin1 rows for bins absent from MmStkTakeBin2 under
     * all keys and DocId. TotStk is converted through its text into BigDecimal, so a null TotStk
     * throws NullPointerException.
     */
    @SuppressWarnings("oracle.jdeveloper.java.number-cannot-be-resolved-to-variable")
    public void setBinforAllWh(String itm) {
        Integer i = -1;
        Row newrow = null;

        String CldId = (String) getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer) getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String OrgId = (String) getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String DocId = (String) getMmStkTake1().getCurrentRow().getAttribute("DocId");
        String ItmId = itm;

        RowQualifier rq = new RowQualifier(getMmStkTakeItm1());
        // The item clause has no WhId, so lines of the item in all warehouses are visited.
        rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId + " and " + "OrgId='" + OrgId + "' and " +
                          "ItmId='" + ItmId + "' and DocId='" + DocId +
                          "'");
        Row[] r = getMmStkTakeItm1().getFilteredRows(rq);

        if (r.length > 0) {
            i = r.length - 1;
        }
        while (i >= 0) {
            Integer ilot = -1;

            String Cld = (String) r[i].getAttribute("CldId");
            Integer Sloc = (Integer) r[i].getAttribute("SlocId");
            String Org = (String) r[i].getAttribute("OrgId");
            String Wh = (String) r[i].getAttribute("WhId");
            String Doc = (String) r[i].getAttribute("DocId");
            String Itm = (String) r[i].getAttribute("ItmId");

            RowQualifier rqlot = new RowQualifier(getMmStkSummLot1());
            rqlot.setWhereClause("CldId='" + Cld + "' and SlocId=" + Sloc + " and " + "OrgId='" + Org + "' and " +
                                 "WhId='" + Wh + "' and ItmId='" + Itm +
                                 "'");
            Row[] rlot = getMmStkSummLot1().getFilteredRows(rqlot);

            if (rlot.length > 0) {
                ilot = rlot.length - 1;
            }
            while (ilot >= 0) {
                Integer ibin = -1;

                String Cldlot = (String) rlot[ilot].getAttribute("CldId");
                Integer Sloclot = (Integer) rlot[ilot].getAttribute("SlocId");
                String Orglot = (String) rlot[ilot].getAttribute("OrgId");
                String Whlot = (String) rlot[ilot].getAttribute("WhId");
                String Lotlot = (String) rlot[ilot].getAttribute("LotId");
                String Itmlot = (String) rlot[ilot].getAttribute("ItmId");

                RowQualifier rqbin = new RowQualifier(getMmStkSummBin1());
                rqbin.setWhereClause("CldId='" + Cldlot + "' and SlocId=" + Sloclot + " and " + "OrgId='" + Orglot +
                                     "' and " + "WhId='" + Whlot + "' and ItmId='" +
                                     Itmlot + "' and LotId='" + Lotlot + "'");
                Row[] rbin = getMmStkSummBin1().getFilteredRows(rqbin);

                if (rbin.length > 0) {
                    ibin = rbin.length - 1;
                }
                while (ibin >= 0) {
                    String Cldbin = (String) rbin[ibin].getAttribute("CldId");
                    Integer Slocbin = (Integer) rbin[ibin].getAttribute("SlocId");
                    String Orgbin = (String) rbin[ibin].getAttribute("OrgId");
                    String Whbin = (String) rbin[ibin].getAttribute("WhId");
                    String Docbin = DocId;
                    String Lotbin = (String) rbin[ibin].getAttribute("LotId");
                    String Itmbin = (String) rbin[ibin].getAttribute("ItmId");
                    String Binbin = (String) rbin[ibin].getAttribute("BinId");
                    BigDecimal TotQtybin =
                        new BigDecimal(rbin[ibin].getAttribute("TotStk").toString());
                    String ItmUombin = (String) rbin[ibin].getAttribute("ItmUomBs");

                    RowQualifier rqd = new RowQualifier(getMmStkTakeBin2());
                    rqd.setWhereClause("CldId='" + Cldbin + "' and " + "SlocId=" + Slocbin + " and " + "OrgId='" +
                                       Orgbin + "' and" + " WhId='" + Whbin +
                                       "' and ItmId='" + Itmbin + "' and LotId='" + Lotbin +
                                       "' and DocId='" + Docbin + "' and BinId='" + Binbin + "'");
                    Row[] rd = getMmStkTakeBin2().getFilteredRows(rqd);
                    if (rd.length == 0) {
                        newrow = getMmStkTakeBin1().createRow();
                        newrow.setAttribute("CldId", Cldbin);
                        newrow.setAttribute("SlocId", Slocbin);
                        newrow.setAttribute("OrgId", Orgbin);
                        newrow.setAttribute("WhId", Whbin);
                        newrow.setAttribute("DocId", Docbin);
                        newrow.setAttribute("LotId", Lotbin);
                        newrow.setAttribute("TotQty", TotQtybin);
                        newrow.setAttribute("PhyQty", TotQtybin);
                        newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                        newrow.setAttribute("DiffType", "A");
                        newrow.setAttribute("ItmUom", ItmUombin);
                        newrow.setAttribute("ItmId", Itmbin);
                        newrow.setAttribute("BinId", Binbin);
                        getMmStkTakeBin1().insertRow(newrow);
                    }

                    ibin--;
                }
                ilot--;
            }
            i--;
        }
        getMmStkTakeBin1().executeQuery();
        getMmStkTakeBin2().executeQuery();
    }

    /**
     * Starts from every summary lot of the item under the slip's CldId, SlocId and OrgId, in any
     * warehouse, without checking whether the slip has an item line for it. It descends through
     * summary bins to summary Sr rows and adds to MmStkTakeSr1 each SrNo absent from MmStkTakeSr2
     * for this DocId.
     */
    public void setSrfromBinForallWh(String itm) {
        Integer i = -1;
        Row newrow = null;
        String Cld = (String) getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer Sloc = (Integer) getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String Org = (String) getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String Doc = (String) getMmStkTake1().getCurrentRow().getAttribute("DocId");
        String Itm = itm;

        RowQualifier rqlot = new RowQualifier(getMmStkSummLot1());
        rqlot.setWhereClause("CldId='" + Cld + "' and SlocId=" + Sloc + " and " + "OrgId='" + Org + "' and " +
                             "ItmId='" + Itm + "'");
        Row[] rlot = getMmStkSummLot1().getFilteredRows(rqlot);
        Integer ilot = -1;
        if (rlot.length > 0) {
            ilot = rlot.length - 1;
        }
        while (ilot >= 0) {
            Integer ibin = -1;
            String Cldlot = (String) rlot[ilot].getAttribute("CldId");
            Integer Sloclot = (Integer) rlot[ilot].getAttribute("SlocId");
            String Orglot = (String) rlot[ilot].getAttribute("OrgId");
            String Whlot = (String) rlot[ilot].getAttribute("WhId");
            String Lotlot = (String) rlot[ilot].getAttribute("LotId");
            String Itmlot = (String) rlot[ilot].getAttribute("ItmId");

            RowQualifier rqbin = new RowQualifier(getMmStkSummBin1());
            rqbin.setWhereClause("CldId='" + Cldlot + "' and SlocId=" + Sloclot + " and " + "OrgId='" + Orglot +
                                 "' and " + "WhId='" + Whlot + "' and ItmId='" +
                                 Itmlot + "' and LotId='" + Lotlot + "'");
            Row[] rbin = getMmStkSummBin1().getFilteredRows(rqbin);

            if (rbin.length > 0) {
                ibin = rbin.length - 1;
            }
            // isr is declared per lot, outside the bin loop, and each Sr loop ends it at -1, so a
            // bin with no Sr rows adds nothing.
            Integer isr = -1;
            while (ibin >= 0) {
                String Cldbin = (String) rbin[ibin].getAttribute("CldId");
                Integer Slocbin = (Integer) rbin[ibin].getAttribute("SlocId");
                String Orgbin = (String) rbin[ibin].getAttribute("OrgId");
                String Whbin = (String) rbin[ibin].getAttribute("WhId");
                String Lotbin = (String) rbin[ibin].getAttribute("LotId");
                String Itmbin = (String) rbin[ibin].getAttribute("ItmId");
                String Binbin = (String) rbin[ibin].getAttribute("BinId");
                String ItmUom = (String) rbin[ibin].getAttribute("ItmUomBs");

                RowQualifier rqsr = new RowQualifier(getMmStkSummSr1());
                rqsr.setWhereClause("CldId='" + Cldbin + "' and SlocId=" + Slocbin + " and " + "OrgId='" + Orgbin +
                                    "' and " + "WhId='" + Whbin + "' and ItmId='" +
                                    Itmbin + "' and LotId='" + Lotbin + "' and BinId='" + Binbin +
                                    "'");
                Row[] rsr = getMmStkSummSr1().getFilteredRows(rqsr);

                if (rsr.length > 0) {
                    isr = rsr.length - 1;
                }
                while (isr >= 0) {

                    RowQualifier rqd = new RowQualifier(getMmStkTakeSr2());
                    rqd.setWhereClause("CldId='" + rsr[isr].getAttribute("CldId") + "' and SlocId=" +
                                       rsr[isr].getAttribute("SlocId") + " and OrgId='" + rsr[isr].getAttribute("OrgId") +
                                       "' and WhId='" + rsr[isr].getAttribute("WhId") +
                                       "' and ItmId='" + rsr[isr].getAttribute("ItmId") + "' and LotId='" +
                                       rsr[isr].getAttribute("LotId") + "' and BinId='" +
                                       rsr[isr].getAttribute("BinId") + "' and DocId='" + Doc +
                                       "' and SrNo='" + rsr[isr].getAttribute("SrNo") + "'");
                    Row[] rd = getMmStkTakeSr2().getFilteredRows(rqd);
                    if (rd.length == 0) {
                        newrow = getMmStkTakeSr1().createRow();
                        newrow.setAttribute("CldId", rsr[isr].getAttribute("CldId"));
                        newrow.setAttribute("SlocId", rsr[isr].getAttribute("SlocId"));
                        newrow.setAttribute("OrgId", rsr[isr].getAttribute("OrgId"));
                        newrow.setAttribute("WhId", rsr[isr].getAttribute("WhId"));
                        newrow.setAttribute("DocId", Doc);
                        newrow.setAttribute("ItmId", rsr[isr].getAttribute("ItmId"));
                        newrow.setAttribute("BinId", rsr[isr].getAttribute("BinId"));
                        newrow.setAttribute("LotId", rsr[isr].getAttribute("LotId"));
                        newrow.setAttribute("TotQty", rsr[isr].getAttribute("TotStk"));
                        newrow.setAttribute("PhyQty", rsr[isr].getAttribute("TotStk"));
                        newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                        newrow.setAttribute("ItmUom", ItmUom);
                        newrow.setAttribute("SrNo", rsr[isr].getAttribute("SrNo"));
                        newrow.setAttribute("DiffType", "A");
                        getMmStkTakeSr1().insertRow(newrow);
                    }
                    isr--;
                }
                ibin--;
            }
            ilot--;
        }
        getMmStkTakeSr1().executeQuery();
        getMmStkTakeSr2().executeQuery();
    }

    /**
     * Works like setsrfromlotforonewh without the warehouse filter. Every summary lot of itm under
     * the slip keys is searched for Sr rows in BinId 0. New rows go to MmStkTakeSr5, and
     * duplicates are checked in MmStkTakeSr2.
     */
    @SuppressWarnings("oracle.jdeveloper.java.number-cannot-be-resolved-to-variable")
    public void setSrFromLotforallWh(String itm) {
        String CldId = (String) getMmStkTake1().getCurrentRow().getAttribute("CldId");
        String OrgId = (String) getMmStkTake1().getCurrentRow().getAttribute("OrgId");
        String DocId = (String) getMmStkTake1().getCurrentRow().getAttribute("DocId");
        Integer SlocId = (Integer) getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String ItmId = itm;
        RowQualifier rq = new RowQualifier(getMmStkSummLot1());
        rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId + " and " + "OrgId='" + OrgId + "' and " +
                          "ItmId='" + ItmId + "'");
        Row[] r = getMmStkSummLot1().getFilteredRows(rq);
        Integer i = -1;
        if (r.length > 0) {
            i = r.length - 1;
        }
        while (i >= 0) {
            String CldIdlot = (String) r[i].getAttribute("CldId");
            Integer SlocIdlot = (Integer) r[i].getAttribute("SlocId");
            String OrgIdlot = (String) r[i].getAttribute("OrgId");
            String WhIdlot = (String) r[i].getAttribute("WhId");
            String ItmIdlot = (String) r[i].getAttribute("ItmId");
            String LotIdlot = (String) r[i].getAttribute("LotId");
            String ItmUom = (String) r[i].getAttribute("ItmUomBs");

            RowQualifier rqsr = new RowQualifier(getMmStkSummSr1());
            rqsr.setWhereClause("CldId='" + CldIdlot + "' and SlocId=" + SlocIdlot + " and " + "OrgId='" + OrgIdlot +
                                 "' and " + "WhId='" + WhIdlot + "' and ItmId='" +
                                 ItmIdlot + "' and LotId='" + LotIdlot + "' and BinId='0'");
            Row[] rsr = getMmStkSummSr1().getFilteredRows(rqsr);
            Integer isr = -1;
            if (rsr.length > 0) {
                isr = rsr.length - 1;
            }
            Row newrow = null;
            while (isr >= 0) {
                String CldIdsr = (String) rsr[isr].getAttribute("CldId");
                Integer SlocIdsr = (Integer) rsr[isr].getAttribute("SlocId");
                String OrgIdsr = (String) rsr[isr].getAttribute("OrgId");
                String DocIdsr = (String) getMmStkTake1().getCurrentRow().getAttribute("DocId");
                String WhIdsr = (String) rsr[isr].getAttribute("WhId");
                String ItmIdsr = (String) rsr[isr].getAttribute("ItmId");
                String LotIdsr = (String) rsr[isr].getAttribute("LotId");
                String BinIdsr = (String) rsr[isr].getAttribute("BinId");
                String SrIdsr = (String) rsr[isr].getAttribute("SrNo");
                Integer TotQty = (Integer) rsr[isr].getAttribute("TotStk");

                RowQualifier rqd = new RowQualifier(getMmStkTakeSr2());
                rqd.setWhereClause("CldId='" + CldIdsr + "' and SlocId=" + SlocIdsr + " and " + "OrgId='" +
                                   OrgIdsr + "' and " + "WhId='" + WhIdsr +
                                   "' and ItmId='" + ItmIdsr + "' and LotId='" + LotIdsr +
                                   "' and BinId='" + BinIdsr + "' and DocId='" + DocIdsr +
                                   "' and SrNo='" + SrIdsr + "'");
                Row[] rd = getMmStkTakeSr2().getFilteredRows(rqd);
                if (rd.length == 0) {

                    newrow = getMmStkTakeSr5().createRow();
                    newrow.setAttribute("CldId", CldIdsr);
                    newrow.setAttribute("SlocId", SlocIdsr);
                    newrow.setAttribute("OrgId", OrgIdsr);
                    newrow.setAttribute("DocId", DocIdsr);
                    newrow.setAttribute("WhId", WhIdsr);
                    newrow.setAttribute("ItmId", ItmIdsr);
                    newrow.setAttribute("LotId", LotIdsr);
                    newrow.setAttribute("BinId", BinIdsr);
                    newrow.setAttribute("SrNo", SrIdsr);
                    newrow.setAttribute("TotQty", TotQty);
                    newrow.setAttribute("PhyQty", TotQty);
                    newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                    newrow.setAttribute("ItmUom", ItmUom);
                    newrow.setAttribute("DiffType", "A");
                    getMmStkTakeSr5().insertRow(newrow);
                }
                isr--;
            }
            i--;
        }
        getMmStkTakeSr5().executeQuery();
        getMmStkTakeSr2().executeQuery();
    }

    /**
     * Returns the SerializedFlg of the first ItmPrf1 row matching the slip's CldId and SlocId and
     * the given ItmId, or null. When ItmId is given, ItmPrf1 is first re-queried with the session
     * CldId, SlocId, HoOrg and the item. The in-memory filter afterwards uses the slip's CldId and
     * SlocId, so session and slip must agree for a row to be found.
     */
    public String checkItmidSerialize(String ItmId) {
        System.out.println("In thr checkItmIdSerialize:" + ItmId);
        String sr = null;

        String CldId = (String) getMmStkTake1().getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer) getMmStkTake1().getCurrentRow().getAttribute("SlocId");
        String HoOrg = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString();
        System.out.println("CldId" + CldId + " " + "SlocId" + SlocId);


        if (ItmId != null) {
            System.out.println("in if loop condition");
            System.out.println(resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString());
            System.out.println(resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString());
            System.out.println(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString()));
            System.out.println(ItmId);

            getItmPrf1().setNamedWhereClauseParam("bindCldId",
                                                  resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString());
            getItmPrf1().setNamedWhereClauseParam("bindSlocId",
                                                  Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString()));
            getItmPrf1().setNamedWhereClauseParam("bindHoOrgId",
                                                  resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}").toString());
            getItmPrf1().setNamedWhereClauseParam("bindItmId", ItmId);
            getItmPrf1().executeQuery();
        }
        System.out.println("RowQualifier");
        RowQualifier rq = new RowQualifier(getItmPrf1());
        rq.setWhereClause("CldId='" + CldId + "' AND ItmId='" + ItmId + "' " + "and SlocId=" + SlocId);
        Row[] r = getItmPrf1().getFilteredRows(rq);
        System.out.println("AAAAAA");

        System.out.println("No. of Filtered Rows=" + r.length);

        if (r.length > 0) {
            sr = (String) r[0].getAttribute("SerializedFlg");
        }
        return sr;
    }

    /**
     * Passes the session CldId and OrgId and the slip's StkTakeDt to APP.GET_ORG_FY_ID. The result
     * is stored as the slip's FyId only when it is positive; zero or a negative value is returned
     * without touching the row. A null result throws NullPointerException when the comparison
     * unboxes it.
     */
    public Integer generateFyId() {
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        // StkTakeDt goes through its text form into an oracle.jbo.domain.Timestamp, so the
        // attribute's toString must be in a format that constructor parses; a null date throws
        // NullPointerException.
        String StockDate = getMmStkTake1().getCurrentRow().getAttribute("StkTakeDt").toString();
        Timestamp dt = new Timestamp(StockDate);
        Integer fyid =
            (Integer) callStoredFunction(Types.INTEGER, "APP.GET_ORG_FY_ID (?,?,?)", new Object[] { CldId, OrgId, dt});
        if (fyid > 0) {
            getMmStkTake1().getCurrentRow().setAttribute("FyId", fyid);
        }
        return fyid;
    }

    /**
     * Re-queries every slip line instance, the 2 instances before the 1 instances, and then
     * MmStkTakeSr5 and TransAddItem1. Afterwards the duplicate-check instances and the displayed
     * ones are all refreshed from the database.
     */
    public void executeVos() {
        getMmStkTakeItm2().executeQuery();
        getMmStkTakeLot2().executeQuery();
        getMmStkTakeBin2().executeQuery();
        getMmStkTakeSr2().executeQuery();
        getMmStkTakeItm1().executeQuery();
        getMmStkTakeLot1().executeQuery();
        getMmStkTakeBin1().executeQuery();
        getMmStkTakeSr1().executeQuery();
        getMmStkTakeSr5().executeQuery();
        getTransAddItem1().executeQuery();
    }

    /*
     -------------------------------------------------------------------------------------------------------------
                                                *  SERVICE METHOD DELETE ITEM
     ------------------------------------------------------------------------------------------------------------- 
    */

    public void deleteItem() {
        // Removes the current item line after first removing every row that MmStkTakeSr7,
        // MmStkTakeBin6 and MmStkTakeLot1 currently hold, in the order Sr, bin, lot, item. The
        // method applies no filter of its own, so whatever rows those instances hold at the time
        // are removed. Nothing is committed here.
        String CldId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("CldId");
        Integer SlocId = (Integer) getMmStkTakeItm1().getCurrentRow().getAttribute("SlocId");
        String OrgId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("OrgId");
        String WhId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("WhId");
        String DocId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("DocId");
        String ItmId = (String) getMmStkTakeItm1().getCurrentRow().getAttribute("ItmId");
        
            System.out.println("Delete for itm id="+ItmId);
            // A secondary RowSetIterator walks the rows, so removing them does not move the
            // default iterator; each iterator is closed once its loop ends.
            RowSetIterator rsr=getMmStkTakeSr7().createRowSetIterator(null);
            Integer count=0;
            while(rsr.hasNext()){
                Row r=rsr.next();
                r.remove();
                count++;
            }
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
            

            // The item row goes last, after the rows beneath it have been removed.
            getMmStkTakeItm1().getCurrentRow().remove();
            System.out.println("Itm removed");
    }

    public TransSearchItmVOImpl getTransSearchItm1() {
        return (TransSearchItmVOImpl)findViewObject("TransSearchItm1");
    }
    
    /**
     * Returns the item search to its empty state. Each line instance gets its named criteria with
     * every key bind null and is re-queried, and the TransSearchItm1 fields are cleared. The 4
     * instances used by searchItems are re-queried with their filter binds null. Their CldBind,
     * SlocBind, OrgBind and DocBind are not reset, so they keep the last search's values.
     */
    public void resetItemSearch() {
        getMmStkTakeItm1().setApplyViewCriteriaName("MmStkTakeItmVOCriteria");
        getMmStkTakeItm1().setNamedWhereClauseParam("CldBind", null);
        getMmStkTakeItm1().setNamedWhereClauseParam("SlocBind", null);
        getMmStkTakeItm1().setNamedWhereClauseParam("OrgBind", null);
        getMmStkTakeItm1().setNamedWhereClauseParam("DocBind", null);
               
        getMmStkTakeItm1().setNamedWhereClauseParam("WhBind", null);
        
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
        
        // TransSearchItm1 needs a current row; clearing its fields makes the next searchItems
        // treat every filter as empty.
        getTransSearchItm1().getCurrentRow().setAttribute("WhId",null);
        getTransSearchItm1().getCurrentRow().setAttribute("ItmId",null);
        getTransSearchItm1().getCurrentRow().setAttribute("LotId",null);
        getTransSearchItm1().getCurrentRow().setAttribute("BinId",null);
        getTransSearchItm1().getCurrentRow().setAttribute("SrNo",null);
        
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
         * These five methods each clear one search field and every field after it, in the order
         * WhId, ItmId, LotId, BinId, SrNo. For example, setwhenlotnull clears LotId, BinId and
         * SrNo but keeps WhId and ItmId.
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
    
        /**
         * Chooses which 4 instance to filter from the form. If an ItmId is entered, its
         * SerializedFlg from ItmPrf1, matched on the session CldId, SlocId and ItmId, decides,
         * with N when no profile matches; with no ItmId the Sr view is used. Flag Y filters
         * MmStkTakeSr4. Otherwise a GLBL_ORG_BIN_CHK of N filters MmStkTakeLot4, and any other
         * value filters MmStkTakeBin4. Empty fields bind null, and every branch binds the session
         * CldId, SlocId and OrgId plus the slip's DocId.
         */
        public void searchItems(){
            String sr=null,WhId=null,ItmId=null,LotId=null,BinId=null,SrNo=null,DocId=null,OrgId=null,CldId=null;
                    Integer SlocId=null;
            if(getTransSearchItm1().getCurrentRow().getAttribute("ItmId")!=null){
                ItmId = getTransSearchItm1().getCurrentRow().getAttribute("ItmId").toString();
                CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
                SlocId =  Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                Row match = null;
                // ItmPrf1 is re-queried for this item first, so the loop only walks that item's
                // profiles.
                getItmPrf1().setNamedWhereClauseParam("bindItmId", ItmId);
                getItmPrf1().executeQuery();
                RowSetIterator prf = getItmPrf1().createRowSetIterator(null);
                while(prf.hasNext()){
                    Row row = prf.next();
                    // Values are compared as text through String.valueOf, so a null attribute
                    // becomes "null" and never equals a real key.
                    if(CldId.equals(String.valueOf(row.getAttribute("CldId")))
                       && SlocId.toString().equals(String.valueOf(row.getAttribute("SlocId")))
                       && ItmId.equals(String.valueOf(row.getAttribute("ItmId")))){
                        match = row;
                        break;
                    }
                }
                prf.closeRowSetIterator();
                if(match != null){
                    sr = (String)match.getAttribute("SerializedFlg");
                } else {
                    sr="N";
                }
            } else {
                sr="Y";
            }
            // Any flag other than Y goes to the lot or bin branch.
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
                
                // When GLBL_ORG_BIN_CHK is N, BinBind is fixed to "0" whatever BinId the form
                // holds.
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
                CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
                getMmStkTakeSr4().setNamedWhereClauseParam("CldBind", CldId);
                SlocId =  Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                getMmStkTakeSr4().setNamedWhereClauseParam("SlocBind", SlocId);
                OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
                getMmStkTakeSr4().setNamedWhereClauseParam("OrgBind", OrgId);
                DocId = (String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
                getMmStkTakeSr4().setNamedWhereClauseParam("DocBind", DocId);
                getMmStkTakeSr4().executeQuery();
            } else {
                
                // Lot lines are searched when GLBL_ORG_BIN_CHK is N; any other value searches bin
                // lines.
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
     * Sets CldBind to "-1" on the Sr, bin and lot 4 instances under their criteria and re-queries
     * each one. The result has rows only if some row has CldId -1, and the other binds keep their
     * earlier values.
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

    /**
     * Sets DiffQty on the current MmStkTakeBin4 row to |TotQty - Phy|, treating nulls as zero.
     * DiffType is S when TotQty is larger and A otherwise. RwkQty and ScrpQty are zero-filled when
     * null but do not enter the bin difference. Example: TotQty 10 with Phy 7 gives 3 and S, Phy
     * 12 gives 2 and A, and equal values give 0 and A.
     */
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
        DiffQty=TotQty.subtract(PhyQty);
        System.out.println("diff qty for bin----"+DiffQty);
        if(DiffQty.compareTo(new BigDecimal(0))>0){
            getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "S");
        }else{
            getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "A");
        }
        getMmStkTakeBin4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
    }

    /**
     * For lots, RwkQty and ScrpQty count together with the physical quantity: DiffQty is |TotQty -
     * (Phy + RwkQty + ScrpQty)|. Example: TotQty 10, Phy 6, RwkQty 1 and ScrpQty 1 give 10 - 8 = 2
     * and S; Phy 9 with the same others gives |10 - 11| = 1 and A.
     */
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

    /**
     * Applies a new count to the current MmStkTakeSr4 row. Equality is tested with compareTo, so
     * 1.00 passes as well. When accepted, DiffQty is |TotQty - Phy| with S when TotQty is larger,
     * and the method returns true. Any other count leaves DiffQty and DiffType unchanged and
     * returns false. Example: TotQty 1 and Phy 0 give DiffQty 1 and S. RwkQty and ScrpQty are
     * zero-filled when null in either case.
     */
    public Boolean setDiffQtyForSr(BigDecimal Phy) {
        BigDecimal PhyQty=new BigDecimal(0);
        if(Phy!=null){
            PhyQty=Phy;
        }
        BigDecimal TotQty=new BigDecimal(0);
        if(getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty")!=null){
            TotQty=(BigDecimal)getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }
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

    /**
     * Returns the result of APP.WF_GET_ID as text, passing the four keys and a trailing 0. Any
     * exception, including one from calling toString on a null result, is turned into "0".
     */
    public String getWfNo(Integer SlocId, String CldId, String OrgId, Integer DocNo) {
        try{
            Object obj = callStoredFunction(Types.VARCHAR, "APP.WF_GET_ID(?,?,?,?,?)", new Object[] { SlocId,CldId,OrgId,DocNo,0 });
            return obj.toString();
        }catch(Exception e){
            return "0";
        }
    }
    /**
     * java.sql.Types codes for the results of the stored functions.
     */
    private static int INTEGER = Types.NUMERIC;
    private static int DATE = Types.DATE;
    private static int STRING = Types.VARCHAR;
    private static int NUMBER = Types.NUMERIC;
    /**
     * Returns the result of APP.WF_GET_USR_LEVEL parsed as an Integer. The UsrId parameter doubles
     * as the result holder, so when the function returns null the caller's own UsrId comes back
     * unchanged.
     */
    public Integer getUsrLvl(Integer SlocId, String CldId, String OrgId, Integer UsrId, String WfNo, String DocNo) {
        Object obj =
            callStoredFunction(NUMBER, "APP.WF_GET_USR_LEVEL (?,?,?,?,?,?,?)",
                               new Object[]
                               { SlocId, CldId, OrgId, UsrId, WfNo, DocNo, 0 });
        if(obj!=null)
            UsrId = Integer.parseInt(obj.toString());
        return UsrId;
    }

    /**
     * Records a workflow step through APP.WF_INS_TXN with 14 arguments in the function's order,
     * which differs from this method's parameter order. A literal 0 goes fifth and the slip's
     * DocId seventh, and levelFrm is bound before levelTo. The result is parsed from its text.
     */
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
        String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
        return  Integer.parseInt(callStoredFunction(NUMBER,
                              "APP.WF_INS_TXN(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                              new Object[]
                              { SlocId, CldId, OrgId, DocNo, 0, WfNo, DocId,
                      usr_idFrm, usr_idTo, levelFrm, levelTo,
                      action, remark, amount }).toString());
        
    }

    /**
     * Returns the user id from APP.WF_GET_CUR_USR for the given keys and the slip's DocId, with a
     * trailing 0. The result is parsed inside the call expression, so a null result throws
     * NullPointerException there.
     */
    public Integer pendingCheck(Integer SlocId, String CldId, String OrgId, Integer DocNo) {
        String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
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

    /**
     * Returns the current slip's DocId, the same value that insIntoTxn and pendingCheck pass to
     * the workflow functions.
     */
    public String getTxnId() {
     String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
     return DocId;
        
    }

    /**
     * Acts on WF_RET_VALUE from page-flow scope. On A, it sets AuthStat Y and StkTakeStat 356 on
     * the slip, calls MM.mm_updt_stk_take with the session keys, DocId, FyId and user, then calls
     * MM.MM_GET_RCPT_PROV_GL and shows the returned voucher id as an info message. On F it only
     * prints, and any other value does nothing. Nothing is committed here.
     */
    public void updateAuth() {
        String retVal = resolvEl("#{pageFlowScope.WF_RET_VALUE}");
        String VoucherId=null;
        if ("A".equals(retVal)) {
            getMmStkTake1().getCurrentRow().setAttribute("AuthStat","Y");
            getMmStkTake1().getCurrentRow().setAttribute("StkTakeStat", 356);
            String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
            Integer SlocId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
            String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
            String DocId=(String)getMmStkTake1().getCurrentRow().getAttribute("DocId");
            Integer FyId=(Integer)getMmStkTake1().getCurrentRow().getAttribute("FyId");
            Integer UsrId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
           // mm_updt_stk_take runs before MM_GET_RCPT_PROV_GL on the same transaction, so the
           // voucher call runs after the update's database work.
           BigDecimal obj = (BigDecimal)callStoredFunction(NUMBER,
                                       "MM.mm_updt_stk_take(?,?,?,?,?,?)",
                                       new Object[]{CldId,SlocId,OrgId,DocId,FyId,UsrId});
     System.out.println("Obj="+obj);
           
                  VoucherId=(String)callStoredFunction(STRING,
                                                                    "MM.MM_GET_RCPT_PROV_GL(?,?,?,?,?,?)",
                                                                    new Object[]{CldId,SlocId,OrgId,DocId,"T","NO"});
          System.out.println("Voucher Id :"+VoucherId);
            FacesMessage message = new FacesMessage("Stock Adjusted with Voucher Id :"+VoucherId);
                        message.setSeverity(FacesMessage.SEVERITY_INFO);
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
     * Makes the first MmStkTake1 row whose DocId equals TxnIdLast the current row. When no loaded
     * row matches, the current row is left as it was.
     */
    public void setCurrentRow() {
        System.out.println("TxnidLast="+TxnIdLast);
       Row r[]=getMmStkTake1().getFilteredRows("DocId",TxnIdLast);
       
         System.out.println(r.length+" "+TxnIdLast);
        if(r.length>0)
        getMmStkTake1().setCurrentRow(r[0]);
       
    }

    /**
     * Sets StkTakeStat to 355 on the slip row and changes nothing else; nothing is committed.
     */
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
        getMmStkTakeItm3().executeQuery();
        // Item lines come from MmStkTakeItm3 after a re-query. For each one, the item's
        // SerializedFlg decides where to look: Y scans MmStkTakeSr6. Otherwise a GLBL_ORG_BIN_CHK
        // of Y scans MmStkTakeBin5 and N scans MmStkTakeLot5, each filtered by DocId only. The
        // first null PhyQty found returns "0" at once.
        Row r[]=getMmStkTakeItm3().getFilteredRows("DocId",DocId);
       Integer itmlength=-1;
        if(r.length>0)
         itmlength=r.length-1;
        while(itmlength>=0){
        // issr is reset for each item, so a Y from one item does not carry over to the next item
        // when that item has no profile row.
        issr="N";
        ItmId=r[itmlength].getAttribute("ItmId").toString();
        CldId=(String)r[itmlength].getAttribute("CldId");
        SlocId=(Integer)r[itmlength].getAttribute("SlocId");
     ViewObjectImpl voimpl=getItmPrf1();
            voimpl.setNamedWhereClauseParam("bindItmId", ItmId);
            // ItmPrf1 is re-queried per item before the in-memory match on CldId, ItmId and
            // SlocId.
            voimpl.executeQuery();
            RowQualifier rq=new RowQualifier(voimpl);
             rq.setWhereClause("CldId='"+CldId+"' AND ItmId='"+ItmId+"' and SlocId="+SlocId);
             Row row[]=voimpl.getFilteredRows(rq);
             if(row.length>0){
               issr=(String)row[0].getAttribute("SerializedFlg"); 
             }
             if(issr.equals("Y"))
             {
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
            // A GLBL_ORG_BIN_CHK value other than Y or N checks nothing for the item.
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

    /**
     * Returns "Saved" when MmStkTakeWfTxn1, after a fresh query, holds a row whose TxnDocId equals
     * the slip's DocId, and "not Saved" otherwise.
     */
    public String CheckSaved() {
        String DocId=getMmStkTake1().getCurrentRow().getAttribute("DocId").toString();
       getMmStkTakeWfTxn1().executeQuery();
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

    /**
     * Prepares the slip list for the search page with CldBind set to "-1" and the session SlocId
     * and OrgId, then runs the query. searchStkTake replaces CldBind only when its form supplies a
     * CldId.
     */
    public void setBindVarForSearchPageAtLoad() {
      
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer SlocId = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        getMmStkTake1().setApplyViewCriteriaName("MmStkTakeVOCriteria");
        getMmStkTake1().setNamedWhereClauseParam("StkTakeCldBind", "-1");
        getMmStkTake1().setNamedWhereClauseParam("StkTakeSlocBind", SlocId);
        getMmStkTake1().setNamedWhereClauseParam("StkTakeOrgBind",OrgId);
        getMmStkTake1().executeQuery();
        
        
        
    }

    /**
     * Recomputes the current MmStkTakeSr4 row after RwkQty changes. The new Rwk plus the row's
     * PhyQty and ScrpQty must total exactly 0 or 1. Then DiffQty is |TotQty - total| with S when
     * TotQty is larger, and the method returns true; otherwise nothing is set and it returns
     * false. A null Rwk counts as zero and is written as zero. Example: TotQty 1, PhyQty 0, Rwk 1
     * and ScrpQty 0 total 1, giving 0 and A.
     */
    public Boolean setDiffQtybyRwkForSr(BigDecimal Rwk) {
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
    
    /**
     * The lot counterpart has no 0-or-1 limit: DiffQty is |TotQty - (PhyQty + Rwk + ScrpQty)|,
     * with the argument standing for RwkQty. Example: TotQty 20, PhyQty 15, Rwk 2 and ScrpQty 1
     * give 2 and S.
     */
    public void setDiffQtybyRwkForLot(BigDecimal Rwk) {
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

    /**
     * When MmStkTakeBin4 has a current row, writes zero into RwkQty and zero-fills a null ScrpQty.
     * It then sets DiffQty to |TotQty - PhyQty| and DiffType as setDiffQtyForBin does. With no
     * current row it does nothing.
     */
    @Override
    public void setDiffQtybyRwkForBin(BigDecimal Rwk) {

        BigDecimal RwkQty = new BigDecimal(0);

        if (Rwk != null) {
            RwkQty = Rwk;
        }
        if (this.getMmStkTakeBin4().getCurrentRow() != null) {
            this.getMmStkTakeBin4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
            BigDecimal TotQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty") != null) {
                TotQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty");
            }

            BigDecimal PhyQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("PhyQty") != null) {
                PhyQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("PhyQty");
            }

            BigDecimal ScrpQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("ScrpQty") != null) {
                ScrpQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("ScrpQty");
            } else {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            }
            BigDecimal DiffQty = new BigDecimal(0);
            DiffQty = TotQty.subtract(PhyQty);
            if ((DiffQty.compareTo(new BigDecimal(0))) > 0) {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "S");
            } else {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "A");
            }
            this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());

        }
    }

    /**
     * When MmStkTakeSr4 has a current row, writes zero into ScrpQty, then tests whether PhyQty +
     * RwkQty + Scrp totals 0 or 1. If it does, DiffQty becomes |TotQty - PhyQty| with S or A, and
     * the method returns true. Otherwise, or with no current row, it returns false.
     */
    @Override
    public Boolean setDiffQtybyScrpForSr(BigDecimal Scrp) {
        BigDecimal ScrpQty = new BigDecimal(0);
        if (Scrp != null) {
            ScrpQty = Scrp;
        }
        if (this.getMmStkTakeSr4().getCurrentRow() != null) {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            BigDecimal TotQty = new BigDecimal(0);
            if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty") != null) {
                TotQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
            }
            BigDecimal PhyQty = new BigDecimal(0);
            if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty") != null) {
                PhyQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty");
            }

            BigDecimal RwkQty = new BigDecimal(0);
            if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty") != null) {
                RwkQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty");
            } else {
                this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
            }
            BigDecimal DiffQty = new BigDecimal(0);
            if ((PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1")) == 0) ||
                (PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0")) == 0)) {
                DiffQty = TotQty.subtract(PhyQty);
                if ((DiffQty.compareTo(new BigDecimal(0))) > 0) {
                    this.getMmStkTakeSr4().getCurrentRow().setAttribute("DiffType", "S");
                } else {
                    this.getMmStkTakeSr4().getCurrentRow().setAttribute("DiffType", "A");
                }
                this.getMmStkTakeSr4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * With a current MmStkTakeBin4 row, writes zero into ScrpQty and zero-fills a null RwkQty.
     * DiffQty becomes |TotQty - PhyQty|, with DiffType S when TotQty is larger and A otherwise.
     * With no current row it does nothing.
     */
    @Override
    public void setDiffQtybyScrpForBin(BigDecimal Scrp) {
        if (this.getMmStkTakeBin4().getCurrentRow() != null) {
            this.getMmStkTakeBin4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            BigDecimal TotQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow() != null) {
                if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty") != null) {
                    TotQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty");
                }
            }
            BigDecimal PhyQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow() != null) {
                if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("PhyQty") != null) {
                    PhyQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("PhyQty");
                }
            }

            BigDecimal RwkQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow() != null) {
                if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("RwkQty") != null) {
                    RwkQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("RwkQty");
                } else {
                    this.getMmStkTakeBin4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
                }
            }
            BigDecimal DiffQty = new BigDecimal(0);
            DiffQty = TotQty.subtract(PhyQty);
            if ((DiffQty.compareTo(new BigDecimal(0))) > 0) {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "S");
            } else {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "A");
            }
            this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
        }
    }

    /**
     * Requires MmStkTakeLot4 to have a current row. ScrpQty is zero-filled only when the argument
     * is null, and RwkQty only when it is null on the row. The difference is TotQty less PhyQty,
     * RwkQty and the given scrap, as for setDiffQtyForLot.
     */
    @Override
    public void setDiffQtybyScrpForLot(BigDecimal Scrp) {

        BigDecimal ScrpQty = new BigDecimal(0);
        if (Scrp != null) {
            ScrpQty = Scrp;
        } else {
            this.getMmStkTakeLot4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal TotQty = new BigDecimal(0);
        if (this.getMmStkTakeLot4().getCurrentRow().getAttribute("TotQty") != null) {
            TotQty = (BigDecimal) this.getMmStkTakeLot4().getCurrentRow().getAttribute("TotQty");
        }

        BigDecimal PhyQty = new BigDecimal(0);
        if (this.getMmStkTakeLot4().getCurrentRow().getAttribute("PhyQty") != null) {
            PhyQty = (BigDecimal) this.getMmStkTakeLot4().getCurrentRow().getAttribute("PhyQty");
        }

        BigDecimal RwkQty = new BigDecimal(0);
        if (this.getMmStkTakeLot4().getCurrentRow().getAttribute("RwkQty") != null) {
            RwkQty = (BigDecimal) this.getMmStkTakeLot4().getCurrentRow().getAttribute("RwkQty");
        } else {
            this.getMmStkTakeLot4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }

        BigDecimal DiffQty = new BigDecimal(0);
        // Example: TotQty 10, PhyQty 7, RwkQty 0 and Scrp 3 give 10 - 10 = 0 and A.
        DiffQty = TotQty.subtract(PhyQty.add(RwkQty.add(ScrpQty)));
        if ((DiffQty.compareTo(new BigDecimal(0))) > 0) {
            this.getMmStkTakeLot4().getCurrentRow().setAttribute("DiffType", "S");
        } else {
            this.getMmStkTakeLot4().getCurrentRow().setAttribute("DiffType", "A");
        }
        this.getMmStkTakeLot4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
    }

    /**
     * Sets StkTakeStat to 418 and returns true only when MmStkTakeItm1 holds at least one row with
     * the slip's DocId. A slip without item lines keeps its status and returns false.
     */
    @Override
    public Boolean ChangeStatusFreeze() {
        String DocId = (String) this.getMmStkTake1().getCurrentRow().getAttribute("DocId");
        Row[] r = this.getMmStkTakeItm1().getFilteredRows("DocId", DocId);
        if (r.length > 0) {
            this.getMmStkTake1().getCurrentRow().setAttribute("StkTakeStat", 418);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Calls MM.mm_ins_stk_take with the session CldId, SlocId and OrgId and the slip's DocId. The
     * returned count is only printed, and no view is re-queried here.
     */
    @Override
    public void updateQuantity() {
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer SlocId =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        String DocId = (String) this.getMmStkTake1().getCurrentRow().getAttribute("DocId");
        BigDecimal cnt =
            (BigDecimal) callStoredFunction(Types.NUMERIC, "MM.mm_ins_stk_take(?,?,?,?)",
                                            new Object[] { CldId, SlocId, OrgId, DocId });
        System.out.println("Cnt=" + cnt);
    }

    /**
     * Container's getter for LOVUsrId1.
     * @return LOVUsrId1
     */
    public ViewObjectImpl getLOVUsrId1() {
        return (ViewObjectImpl) findViewObject("LOVUsrId1");
    }

    /**
     * Copies the PrfId and MtlSelCrt of the first StkTakePrf1 row with PrfDflt Y, for the session
     * CldId, SlocId and OrgId, into the slip's StkTakePrfId and StkTakeCriteria. With no default
     * profile the slip is left unchanged.
     */
    @Override
    public void setDfltPrf() {
        RowQualifier rq = new RowQualifier(getStkTakePrf1());
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer SlocId =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        rq.setWhereClause("CldId='" + CldId + "'" + " and SlocId=" + SlocId + " and OrgId='" +
                          OrgId + "'" + " and PrfDflt='Y'");
        Row[] r = getStkTakePrf1().getFilteredRows(rq);
        if (r.length > 0) {
            getMmStkTake1().getCurrentRow().setAttribute("StkTakePrfId",
                                                         r[0].getAttribute("PrfId"));
            getMmStkTake1().getCurrentRow().setAttribute("StkTakeCriteria",
                                                         r[0].getAttribute("MtlSelCrt"));
        }
    }

    /**
     * Container's getter for MmStkTakeBin6.
     * @return MmStkTakeBin6
     */
    public MmStkTakeBinVOImpl getMmStkTakeBin6() {
        return (MmStkTakeBinVOImpl) findViewObject("MmStkTakeBin6");
    }


    /**
     * Container's getter for StkItemtoBinVL1.
     * @return StkItemtoBinVL1
     */
    public ViewLinkImpl getStkItemtoBinVL1() {
        return (ViewLinkImpl) findViewLink("StkItemtoBinVL1");
    }

    /**
     * Container's getter for MmStkTakeSr7.
     * @return MmStkTakeSr7
     */
    public MmStkTakeSrVOImpl getMmStkTakeSr7() {
        return (MmStkTakeSrVOImpl) findViewObject("MmStkTakeSr7");
    }


    /**
     * Container's getter for StkItemtoSrVL1.
     * @return StkItemtoSrVL1
     */
    public ViewLinkImpl getStkItemtoSrVL1() {
        return (ViewLinkImpl) findViewLink("StkItemtoSrVL1");
    }

    /**
     * Returns the slip's StkTakeStat as stored, or null when it is unset; ChangeStatus, updateAuth
     * and ChangeStatusFreeze write 355, 356 and 418 into it.
     */
    @Override
    public Integer CheckStatus() {
        return (Integer) this.getMmStkTake1().getCurrentRow().getAttribute("StkTakeStat");
    }

    /**
     * Checks a new PhyQty on the current MmStkTakeSr4 row against the RwkQty and ScrpQty already
     * there. A total of 0 or 1 leaves the row alone; any other total zeroes RwkQty and ScrpQty. It
     * returns true in both cases. Example: Phy 1 with RwkQty 1 totals 2, so RwkQty and ScrpQty
     * become 0.
     */
    @Override
    public Boolean ChkSumForPhySr(BigDecimal Phy) {
        BigDecimal PhyQty = new BigDecimal(0);
        if (Phy != null) {
            PhyQty = Phy;
        }
        BigDecimal TotQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty") != null) {
            TotQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }

        BigDecimal RwkQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty") != null) {
            RwkQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal ScrpQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty") != null) {
            ScrpQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty = new BigDecimal(0);
        if ((PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1")) == 0) ||
            (PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0")) == 0)) {
            return true;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            return true;
        }
    }


    /**
     * Makes the same check for a new ScrpQty. A total other than 0 or 1 zeroes PhyQty and RwkQty
     * instead, and a null PhyQty or RwkQty is first written as zero. It always returns true.
     */
    @Override
    public Boolean ChkSumForScrpSr(BigDecimal Scrp) {
        BigDecimal ScrpQty = new BigDecimal(0);
        if (Scrp != null) {
            ScrpQty = Scrp;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal TotQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty") != null) {
            TotQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }

        BigDecimal PhyQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty") != null) {
            PhyQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("PhyQty", BigDecimal.ZERO);
        }

        BigDecimal RwkQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty") != null) {
            RwkQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty = new BigDecimal(0);
        if ((PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1")) == 0) ||
            (PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0")) == 0)) {
            return true;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("PhyQty", BigDecimal.ZERO);
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
            return true;
        }
    }


    /**
     * Makes the same check for a new RwkQty. Example: PhyQty 1, ScrpQty 0 and Rwk 1 total 2, so
     * PhyQty and ScrpQty are set to 0. It always returns true.
     */
    @Override
    public Boolean ChkSumForRwkSr(BigDecimal Rwk) {
        BigDecimal RwkQty = new BigDecimal(0);
        if (Rwk != null) {
            RwkQty = Rwk;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal TotQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty") != null) {
            TotQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }

        BigDecimal PhyQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty") != null) {
            PhyQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("PhyQty", BigDecimal.ZERO);
        }

        BigDecimal ScrpQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty") != null) {
            ScrpQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty = new BigDecimal(0);
        if ((PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1")) == 0) ||
            (PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0")) == 0)) {
            return true;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("PhyQty", BigDecimal.ZERO);
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            return true;
        }
    }

    /**
     * Container's getter for LovWarehouseForSearch1.
     * @return LovWarehouseForSearch1
     */
    public ViewObjectImpl getLovWarehouseForSearch1() {
        return (ViewObjectImpl) findViewObject("LovWarehouseForSearch1");
    }

    /**
     * Container's getter for AppBin1.
     * @return AppBin1
     */
    public ViewObjectImpl getAppBin1() {
        return (ViewObjectImpl) findViewObject("AppBin1");
    }

    /**
     * Returns Y only when the slip has a UsrIdCreate whose text equals the session GLBL_APP_USR. A
     * missing creator returns N, and an unset session user throws NullPointerException on
     * toString.
     */
    @Override
    public String chkValidUser() {
        if (this.getMmStkTake1().getCurrentRow().getAttribute("UsrIdCreate") != null) {
            String UsrId = resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString();
            if (UsrId.equals(this.getMmStkTake1().getCurrentRow().getAttribute("UsrIdCreate").toString())) {
                return "Y";
            } else {
                return "N";
            }
        } else {
            return "N";
        }

    }

    /**
     * Sets the current MmStkTakeSr4 row to RwkQty 0, ScrpQty 1 and PhyQty 0. That total of 1
     * passes the 0-or-1 check of the ChkSum methods. With no current row it does nothing.
     */
    @Override
    public void updateValue() {
        ViewObjectImpl impl = this.getMmStkTakeSr4();
        Row currentRow = impl.getCurrentRow();
        if (currentRow != null) {
            currentRow.setAttribute("RwkQty", 0);
            currentRow.setAttribute("ScrpQty", 1);
            currentRow.setAttribute("PhyQty", 0);
        }
    }
    /**
     * Container's getter for AppItmPrf1VO1.
     * @return AppItmPrf1VO1
     */
    public ViewObjectImpl getAppItmPrf1VO1() {
        return (ViewObjectImpl) findViewObject("AppItmPrf1VO1");
    }
}
