package briralor.model.services;

import java.math.BigDecimal;

import java.sql.Types;

import briralor.model.services.common.MMStkTakeAM;
import oracle.jbo.Row;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;

public class MMStkTakeAMImpl extends ApplicationModuleImpl implements MMStkTakeAM {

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
                        new BigDecimal((String)rbin[ibin].getAttribute("TotStk").toString());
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

            RowQualifier rqbin = new RowQualifier(getMmStkSummSr1());
            rqbin.setWhereClause("CldId='" + CldIdlot + "' and SlocId=" + SlocIdlot + " and " + "OrgId='" + OrgIdlot +
                                 "' and " + "WhId='" + WhIdlot + "' and ItmId='" +
                                 ItmIdlot + "' and LotId='" + LotIdlot + "' and BinId='0'");
            Row[] rbin = getMmStkSummSr1().getFilteredRows(rqbin);
            Integer ibin = -1;
            if (rbin.length > 0) {
                ibin = rbin.length - 1;
            }
            Row newrow = null;
            while (ibin >= 0) {
                String CldIdbin = (String) rbin[ibin].getAttribute("CldId");
                Integer SlocIdbin = (Integer) rbin[ibin].getAttribute("SlocId");
                String OrgIdbin = (String) rbin[ibin].getAttribute("OrgId");
                String DocIdbin = (String) getMmStkTake1().getCurrentRow().getAttribute("DocId");
                String WhIdbin = (String) rbin[ibin].getAttribute("WhId");
                String ItmIdbin = (String) rbin[ibin].getAttribute("ItmId");
                String LotIdbin = (String) rbin[ibin].getAttribute("LotId");
                String Binidbin = (String) rbin[ibin].getAttribute("BinId");
                String SrIdbin = (String) rbin[ibin].getAttribute("SrNo");
                Integer TotQty = (Integer) rbin[ibin].getAttribute("TotStk");

                RowQualifier rqd = new RowQualifier(getMmStkTakeSr2());
                rqd.setWhereClause("CldId='" + CldIdbin + "' and SlocId=" + SlocIdbin + " and " + "OrgId='" +
                                   OrgIdbin + "' and " + "WhId='" + WhIdbin +
                                   "' and ItmId='" + ItmIdbin + "' and LotId='" + LotIdbin +
                                   "' and BinId='" + Binidbin + "' and DocId='" + DocIdbin +
                                   "' and SrNo='" + SrIdbin + "'");
                Row[] rd = getMmStkTakeSr2().getFilteredRows(rqd);
                if (rd.length == 0) {

                    newrow = getMmStkTakeSr5().createRow();
                    newrow.setAttribute("CldId", CldIdbin);
                    newrow.setAttribute("SlocId", SlocIdbin);
                    newrow.setAttribute("OrgId", OrgIdbin);
                    newrow.setAttribute("DocId", DocIdbin);
                    newrow.setAttribute("WhId", WhIdbin);
                    newrow.setAttribute("ItmId", ItmIdbin);
                    newrow.setAttribute("LotId", LotIdbin);
                    newrow.setAttribute("BinId", Binidbin);
                    newrow.setAttribute("SrNo", SrIdbin);
                    newrow.setAttribute("TotQty", TotQty);
                    newrow.setAttribute("PhyQty", TotQty);
                    newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                    newrow.setAttribute("ItmUom", ItmUom);
                    newrow.setAttribute("DiffType", "A");
                    getMmStkTakeSr5().insertRow(newrow);
                }
                ibin--;
            }
            i--;
        }
        getMmStkTakeSr5().executeQuery();
        getMmStkTakeSr2().executeQuery();
    }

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

    public Integer generateFyId() {
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        String StockDate = getMmStkTake1().getCurrentRow().getAttribute("StkTakeDt").toString();
        Timestamp dt = new Timestamp(StockDate);
        Integer fyid =
            (Integer) callStoredFunction(Types.INTEGER, "APP.GET_ORG_FY_ID (?,?,?)", new Object[] { CldId, OrgId, dt});
        if (fyid > 0) {
            getMmStkTake1().getCurrentRow().setAttribute("FyId", fyid);
        }
        return fyid;
    }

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
}
