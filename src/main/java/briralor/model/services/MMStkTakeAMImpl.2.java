package briralor.model.services;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.List;

import briralor.model.services.common.MMStkTakeAM;
import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;

/**
 * Fills the stock-take lot, bin and serial rows of the current stock-take
 * document from the stock summary, for the items of a given warehouse.
 * Rows already present in the stock-take views are not added again.
 */
public class MMStkTakeAMImpl extends ApplicationModuleImpl implements
        MMStkTakeAM {

    /**
     * Keeps only the rows whose WhId equals wh exactly, in their original order. A null wh matches
     * nothing, so the caller then adds no rows.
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
     * Adds one MmStkTakeLot1 row for every lot in the stock summary of each stock-take item in
     * warehouse Wh. MmStkTake1 must have a current row, or the reads below fail on null.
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
        // Narrows to the items of the current document. The warehouse is matched afterwards in
        // rowsOfWh, not in this clause.
        rq.setWhereClause("CldId='" + CldId + "' and SlocId=" + SlocId +
                          " and OrgId='" + OrgId +
                          "' and DocId='" + DocId + "'");
        Row[] r = rowsOfWh(getMmStkTakeItm1().getFilteredRows(rq), WhId);
        // The loops walk from the last index down to 0. An empty result leaves i at -1, so the
        // loop body never runs.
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
            // Here the warehouse is part of the clause, taken from the item row. The bin and
            // serial methods filter the warehouse with rowsOfWh instead.
            rqlot.setWhereClause("CldId='" + CldIditm + "' and SlocId=" +
                                 SlocIditm + " and OrgId='" + OrgIditm +
                                 "' and WhId='" + WhIditm + "' and ItmId='" +
                                 ItmIditm + "'");
            Row[] rlot = getMmStkSummLot1().getFilteredRows(rqlot);

            if (rlot.length > 0)
                ilot = rlot.length - 1;
            while (ilot >= 0) {

                String CldIdlot = (String)rlot[ilot].getAttribute("CldId");
                Integer SlocIdlot =
                    (Integer)rlot[ilot].getAttribute("SlocId");
                String OrgIdlot = (String)rlot[ilot].getAttribute("OrgId");
                String ItmIdlot = (String)rlot[ilot].getAttribute("ItmId");
                String WhIditmlot = (String)rlot[ilot].getAttribute("WhId");
                // Read again from the current document row for each lot, so that row must stay
                // current for the whole loop.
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
                // The existence check looks in MmStkTakeLot2, but the new row is inserted into
                // MmStkTakeLot1. Rows added earlier in this same run are therefore not part of the
                // check.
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
                    // Physical quantity starts equal to book stock, so the difference starts at
                    // zero.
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
        // Both lot views are queried again once every insert has been made.
        getMmStkTakeLot1().executeQuery();
        getMmStkTakeLot2().executeQuery();
    }

    /**
     * Adds one MmStkTakeBin1 row for every bin of every lot of each stock-take item in warehouse
     * whbin. Like the lot method, it reads keys from the current MmStkTake1 row.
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
            // The lot clause has no warehouse condition, so lots are filtered in memory to whbin.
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
                // Bins are matched on the lot's keys plus LotId, then kept only if they belong to
                // whbin.
                Row[] rbin = rowsOfWh(getMmStkSummBin1().getFilteredRows(rqbin), Whlot);
                if (rbin.length > 0)
                    ibin = rbin.length - 1;
                // Reset for each lot. The value is not read after the bin loop.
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
                    // The duplicate key covers warehouse, document, item, lot and bin. The check
                    // looks at MmStkTakeBin2, while inserts go to MmStkTakeBin1.
                    Row[] rd = rowsOfWh(getMmStkTakeBin2().getFilteredRows(rqd), Whbin);
                    if (rd.length == 0) {


                        newrow = getMmStkTakeBin1().createRow();
                        newrow.setAttribute("CldId", Cldbin);
                        newrow.setAttribute("SlocId", Slocbin);
                        newrow.setAttribute("OrgId", Orgbin);
                        // The warehouse comes from the parameter rather than the bin row. rowsOfWh
                        // has already made them equal.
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
        // Both bin views are queried again after all inserts.
        getMmStkTakeBin1().executeQuery();
        getMmStkTakeBin2().executeQuery();


    }

    /**
     * Adds one MmStkTakeSr1 row for every serial number under each bin, lot and stock-take item of
     * warehouse whsr. It walks item, lot, bin, then serial.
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
                // Set once per lot, not per bin. When a bin has no serials it is not reset, but
                // the previous serial loop has already left it at -1, so nothing runs.
                Integer isr = -1;
                while (ibin >= 0) {
                    String Cldbin = (String)rbin[ibin].getAttribute("CldId");
                    Integer Slocbin =
                        (Integer)rbin[ibin].getAttribute("SlocId");
                    String Orgbin = (String)rbin[ibin].getAttribute("OrgId");
                    // Taken from the bin row, which rowsOfWh guarantees equals whsr.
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

                        // The duplicate key adds SrNo to the bin key. All key values come from the
                        // summary serial row, and only DocId comes from the current document.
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

                            // TotStk is copied as stored, with no BigDecimal conversion as in the
                            // lot and bin methods. PhyQty gets the same value, so DiffQty starts
                            // at zero.
                            newrow.setAttribute("TotQty",
                                                rsr[isr].getAttribute("TotStk"));
                            newrow.setAttribute("DiffQty", BigDecimal.ZERO);
                            newrow.setAttribute("PhyQty",
                                                rsr[isr].getAttribute("TotStk"));
                            newrow.setAttribute("SrNo",
                                                rsr[isr].getAttribute("SrNo"));
                            // The unit comes from the bin summary row, not from the serial row.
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
        // Both serial views are queried again after all inserts.
        getMmStkTakeSr1().executeQuery();
        getMmStkTakeSr2().executeQuery();


    }

}
