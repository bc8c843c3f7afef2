package briralor.model.services;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import briralor.model.view.ItmPrfVOImpl;
import briralor.model.view.MmStkTakeItmVOImpl;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

import standin.db.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchTest extends ModuleTestBase {

    @Test
    public void checkItmSerializeReadsTheProfileUnderTheSlipKeys() {
        // Even serialized I2 gives null here, so checkItmSerialize relies on state that
        // setKeyforTransItm and checkItmidSerialize set up first.
        assertNull(am.checkItmSerialize("I2"));
        // setKeyforTransItm copies the slip's CldId, SlocId, OrgId and DocId into the current
        // ItemTrans1 row.
        am.setKeyforTransItm();
        Row trans = am.getItemTrans1().getCurrentRow();
        assertEquals("C1 1 O1 D1", trans.getAttribute("CldId") + " " + trans.getAttribute("SlocId") + " " +
                                   trans.getAttribute("OrgId") + " " + trans.getAttribute("DocId"));
        // Binding the profile view through checkItmidSerialize is done for I1, yet
        // checkItmSerialize then answers for I2 as well; I9 has no profile row and gives null.
        am.checkItmidSerialize("I1");
        assertEquals("Y", am.checkItmSerialize("I2"));
        assertEquals("N", am.checkItmSerialize("I1"));
        assertNull(am.checkItmSerialize("I9"));
    }

    @Test
    public void checkItmidSerializeBindsTheProfilesToTheItem() {
        // checkItmidSerialize prints its fetch trace to standard output, so the stream is captured
        // here and put back in the finally block, even when the assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals("Y", am.checkItmidSerialize("I2"));
        } finally {
            System.setOut(out);
        }
        ItmPrfVOImpl prf = (ItmPrfVOImpl)am.getItmPrf1();
        assertEquals("C1 1 O1 I2", prf.getbindCldId() + " " + prf.getbindSlocId() + " " + prf.getbindHoOrgId() + " " +
                                   prf.getbindItmId());
        // The four bind values narrow the profile view to exactly the I2 profile row.
        assertEquals(1, prf.getRowCount());
        assertTrue(log.toString().contains("Row fetched with key"));
        assertEquals("N", am.checkItmidSerialize("I1"));
        assertNull(am.checkItmidSerialize("I9"));
    }

    @Test
    public void setBindVarforTransItemFiltersToTheCurrentLinesWarehouse() {
        am.setitemforonewarehouse("I1", "W1");
        am.setitemforonewarehouse("I1", "W2");
        am.setitemforonewarehouse("I2", "W1");
        MmStkTakeItmVOImpl itm = am.getMmStkTakeItm1();
        // The item line of W2 is made current because setBindVarforTransItem takes its warehouse
        // from the current line.
        itm.setCurrentRow(rows(itm, "WhId", "W2")[0]);
        am.setBindVarforTransItem();
        assertEquals("C1 1 O1 D1 W2", itm.getCldBind() + " " + itm.getSlocBind() + " " + itm.getOrgBind() + " " +
                                      itm.getDocBind() + " " + itm.getWhBind());
        // Setting the binds alone does not requery: all three lines are still held until
        // executeQuery leaves only W2/I1.
        assertEquals(3, itm.getRowCount());
        itm.executeQuery();
        assertEquals("[W2/I1]", heldLines(itm, "WhId", "ItmId"));
    }

    @Test
    public void searchItemsUsesTheSerialViewForASerializedItemOrNoItem() {
        addAllLines();
        am.checkItmidSerialize("I1");
        Row form = am.getTransSearchItm1().getCurrentRow();
        // I2 is serialized, so the search goes to the serial view and lists S1, S2 and S3; adding
        // SrNo S2 narrows it to that one serial.
        form.setAttribute("ItmId", "I2");
        am.searchItems();
        assertEquals("[S1, S2, S3]", heldLines(am.getMmStkTakeSr4(), "SrNo"));
        form.setAttribute("SrNo", "S2");
        am.searchItems();
        assertEquals("[S2]", heldLines(am.getMmStkTakeSr4(), "SrNo"));

        // With the bin check off and no item, the serial view holds only S1 and S2, the serials in
        // bin "0". The bin and lot views get no DocBind.
        request.getPageFlowScope().put("GLBL_ORG_BIN_CHK", "N");
        am.setwhenitmnull();
        am.searchItems();
        assertEquals("[S1, S2]", heldLines(am.getMmStkTakeSr4(), "SrNo"));
        assertNull(am.getMmStkTakeBin4().getNamedWhereClauseParam("DocBind"));
        assertNull(am.getMmStkTakeLot4().getNamedWhereClauseParam("DocBind"));
    }

    @Test
    public void searchItemsUsesBinsOrLotsForOtherItemsByTheOrgFlag() {
        addAllLines();
        Row form = am.getTransSearchItm1().getCurrentRow();
        form.setAttribute("ItmId", "I1");
        // For non-serialized I1 with the bin check on, only the bin view is filtered, here to the
        // two bins of lot L1. The lot and serial views get no ItmBind.
        form.setAttribute("LotId", "L1");
        am.searchItems();
        assertEquals("[L1/B1, L1/B2]", heldLines(am.getMmStkTakeBin4(), "LotId", "BinId"));
        assertNull(am.getMmStkTakeLot4().getNamedWhereClauseParam("ItmBind"));
        assertNull(am.getMmStkTakeSr4().getNamedWhereClauseParam("ItmBind"));

        // With the bin check off, the lot view shows I1's lots L1 and L2 of W1 but not L3 of W2,
        // while the bin view keeps the rows of the earlier search.
        request.getPageFlowScope().put("GLBL_ORG_BIN_CHK", "N");
        form.setAttribute("LotId", null);
        am.searchItems();
        assertEquals("[I1/L1, I1/L2]", heldLines(am.getMmStkTakeLot4(), "ItmId", "LotId"));
        assertEquals("[L1/B1, L1/B2]", heldLines(am.getMmStkTakeBin4(), "LotId", "BinId"));
    }

    @Test
    public void resetItemSearchClearsTheFormAndTheFilters() {
        addAllLines();
        Row form = am.getTransSearchItm1().getCurrentRow();
        fill(form);
        // fill sets W1, I1, L1, B1 and S1, so the bin view narrows to L1/B1.
        am.searchItems();
        assertEquals("[L1/B1]", heldLines(am.getMmStkTakeBin4(), "LotId", "BinId"));
        // A warehouse bind is set on the item view first, so the test can check that
        // resetItemSearch clears it.
        am.setBindVarforTransItem();
        am.resetItemSearch();
        assertEquals("null null null null null", fields(form));
        // After the reset, all three bins of I1 in W1 show again and the item view holds both W1
        // lines, I1 and I2, from addAllLines.
        assertEquals("[L1/B1, L1/B2, L2/B1]", heldLines(am.getMmStkTakeBin4(), "LotId", "BinId"));
        assertNull(am.getMmStkTakeItm1().getWhBind());
        assertEquals(2, am.getMmStkTakeItm1().getRowCount());
    }

    @Test
    public void clearingASearchFieldClearsTheFieldsBelowIt() {
        Row form = am.getTransSearchItm1().getCurrentRow();
        fill(form);
        // The fields run warehouse, item, lot, bin, serial. Each setwhen...null call clears its
        // own field and every field after it, and the form is refilled before each call.
        am.setwhensrnull();
        assertEquals("W1 I1 L1 B1 null", fields(form));
        fill(form);
        am.setwhenbinnull();
        assertEquals("W1 I1 L1 null null", fields(form));
        fill(form);
        am.setwhenlotnull();
        assertEquals("W1 I1 null null null", fields(form));
        fill(form);
        am.setwhenitmnull();
        assertEquals("W1 null null null null", fields(form));
        fill(form);
        am.setwhenwhnull();
        assertEquals("null null null null null", fields(form));
    }

    @Test
    public void setBindonTabDiscEmptiesTheSearchViewsUntilTheNextSearch() {
        addAllLines();
        // setBindonTabDisc leaves all three search views empty. The next search with the blank
        // form fills the serial view again with its three serials.
        am.setBindonTabDisc();
        assertEquals("0 0 0", am.getMmStkTakeSr4().getRowCount() + " " + am.getMmStkTakeBin4().getRowCount() + " " +
                              am.getMmStkTakeLot4().getRowCount());
        am.searchItems();
        assertEquals(3, am.getMmStkTakeSr4().getRowCount());
    }

    @Test
    public void executeVosShowsLinesAddedBehindTheModulesBack() {
        // Nine views over the four line tables start empty, since the fixture adds no lines.
        ViewObjectImpl[] views = { am.getMmStkTakeItm1(), am.getMmStkTakeItm2(), am.getMmStkTakeLot1(),
                                   am.getMmStkTakeLot2(), am.getMmStkTakeBin1(), am.getMmStkTakeBin2(),
                                   am.getMmStkTakeSr1(), am.getMmStkTakeSr2(), am.getMmStkTakeSr5() };
        for (ViewObjectImpl view : views) {
            assertEquals(view.getName(), 0, view.getRowCount());
        }
        // These rows bypass the module. The views show them only after executeVos requeries each
        // one.
        insertLine("MM$STK$TAKE$ITM");
        insertLine("MM$STK$TAKE$LOT", "LotId", "L9");
        insertLine("MM$STK$TAKE$BIN", "LotId", "L9", "BinId", "B1");
        insertLine("MM$STK$TAKE$SR", "LotId", "L9", "BinId", "B1", "SrNo", "S3");
        am.executeVos();
        for (ViewObjectImpl view : views) {
            assertEquals(view.getName(), 1, view.getRowCount());
        }
    }

    /** I1 in W1 with its lots and bins; I2 in W1 with serials S1, S2 (bin "0") and S3 (bin B1). */
    private void addAllLines() {
        addLines();
        // setsrfrombinforonewh adds serial S3 from bin B1, which addLines leaves out.
        am.setsrfrombinforonewh("I2", "W1");
    }

    private static void insertLine(String table, Object... more) {
        // Each line has these key columns, with ItmId I2 in W1 of slip D1. The extra name, value
        // pairs are appended after them as one flat list.
        Object[] keys = { "CldId", "C1", "SlocId", 1, "OrgId", "O1", "DocId", "D1", "WhId", "W1", "ItmId", "I2",
                          "TotQty", dec("1"), "PhyQty", dec("1") };
        List<Object> all = new ArrayList<Object>();
        Collections.addAll(all, keys);
        Collections.addAll(all, more);
        Database.insert(table, all.toArray());
    }

    private static void fill(Row form) {
        form.setAttribute("WhId", "W1");
        form.setAttribute("ItmId", "I1");
        form.setAttribute("LotId", "L1");
        form.setAttribute("BinId", "B1");
        form.setAttribute("SrNo", "S1");
    }

    private static String fields(Row form) {
        return form.getAttribute("WhId") + " " + form.getAttribute("ItmId") + " " + form.getAttribute("LotId") + " " +
               form.getAttribute("BinId") + " " + form.getAttribute("SrNo");
    }

    /** The rows the view holds now, each as its values joined by "/", sorted. */
    private static String heldLines(ViewObjectImpl vo, String... names) {
        List<String> lines = new ArrayList<String>();
        // A separate iterator reads the rows, so the view's own current row does not move; it is
        // closed afterwards.
        RowSetIterator it = vo.createRowSetIterator(null);
        while (it.hasNext()) {
            Row row = it.next();
            StringBuilder line = new StringBuilder();
            for (String name : names) {
                line.append(line.length() > 0 ? "/" : "").append(row.getAttribute(name));
            }
            lines.add(line.toString());
        }
        it.closeRowSetIterator();
        // Sorting makes the result independent of the view's row order, and List.toString gives
        // the "[a, b]" form the assertions use.
        Collections.sort(lines);
        return lines.toString();
    }
}
