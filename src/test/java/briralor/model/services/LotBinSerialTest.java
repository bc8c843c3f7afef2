/*
 * Checks the methods that add lot, bin and serial lines, and the two that fill book quantities on
 * a new line. Each adding method is called twice to show that it adds a given row once. The test
 * then lists the rows and checks with assertValued that a line carries book stock in TotQty and
 * PhyQty, with DiffQty 0 and DiffType A. Some methods only follow item lines already on the slip,
 * so addItems creates those first through setitemforonewarehouse.
 */
package briralor.model.services;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

import standin.db.Database;

import static org.junit.Assert.assertEquals;

public class LotBinSerialTest extends ModuleTestBase {

    @Test
    public void lotForOneWarehouseAddsItsLotsOnce() {
        // I1 in W1 has lots L1 and L2; L1 carries book 6 and L2 the item's unit EA.
        am.setlotforonewarehouse("I1", "W1");
        am.setlotforonewarehouse("I1", "W1");
        assertEquals(Arrays.asList("W1/L1", "W1/L2"), lines(am.getMmStkTakeLot2(), "WhId", "LotId"));
        assertValued(am.getMmStkTakeLot2(), "LotId", "L1", "6");
        assertEquals(1, rows(am.getMmStkTakeLot2(), "LotId", "L2", "ItmId", "I1", "ItmUom", "EA").length);
    }

    @Test
    public void lotForAllWhAddsTheLotsOfEveryWarehouseLineOnce() {
        addItems("I1/W1", "I1/W2", "I2/W1");
        // Only I1's lots are added, from each warehouse where I1 has a line; I2 in W1 is left out,
        // and W2 gives lot L3 with 4.
        am.setLotForAllWh("I1");
        am.setLotForAllWh("I1");
        assertEquals(Arrays.asList("W1/L1", "W1/L2", "W2/L3"), lines(am.getMmStkTakeLot2(), "WhId", "LotId"));
        assertValued(am.getMmStkTakeLot2(), "LotId", "L3", "4");
    }

    @Test
    public void lotAcctoItemAddsTheLotsOfTheWarehouseItemsOnce() {
        addItems("I1/W1", "I1/W2", "I2/W1");
        // Lots come from every item line in W1, for I1 and I2, but not from the W2 line of I1, so
        // L3 is absent.
        am.setLotAcctoItem("W1");
        am.setLotAcctoItem("W1");
        assertEquals(Arrays.asList("I1/L1", "I1/L2", "I2/L9"), lines(am.getMmStkTakeLot2(), "ItmId", "LotId"));
        assertValued(am.getMmStkTakeLot2(), "LotId", "L9", "3");
    }

    @Test
    public void summLotToTakeLotAddsTheCurrentSummaryLotOnce() {
        ViewObjectImpl summ = am.getMmStkSummLot1();
        // The method takes the current summary lot, so L3 is made current first; no item line is
        // needed for it.
        summ.setCurrentRow(summ.getFilteredRows("LotId", "L3")[0]);
        am.addSummLotToTakeLot();
        am.addSummLotToTakeLot();
        assertEquals(Arrays.asList("W2/L3"), lines(am.getMmStkTakeLot2(), "WhId", "LotId"));
        assertValued(am.getMmStkTakeLot2(), "LotId", "L3", "4");
    }

    @Test
    public void binForOneWarehouseAddsTheBinsOfItsLotsOnce() {
        // Bins come under each lot of I1 in W1; bin B1 appears under both L1 and L2 as separate
        // lines.
        am.setbinforonewarehouse("I1", "W1");
        am.setbinforonewarehouse("I1", "W1");
        assertEquals(Arrays.asList("L1/B1", "L1/B2", "L2/B1"), lines(am.getMmStkTakeBin2(), "LotId", "BinId"));
        assertValued(am.getMmStkTakeBin2(), "LotId", "L1", "BinId", "B2", "2");
    }

    @Test
    public void binForAllWhAddsTheBinsOfTheItemLinesOnce() {
        addItems("I1/W1", "I1/W2", "I2/W1");
        // Only the bins of I1 appear, all of them in W1; I2's L9/B1 is left out.
        am.setBinforAllWh("I1");
        am.setBinforAllWh("I1");
        assertEquals(Arrays.asList("I1/L1/B1", "I1/L1/B2", "I1/L2/B1"),
                     lines(am.getMmStkTakeBin2(), "ItmId", "LotId", "BinId"));
        assertValued(am.getMmStkTakeBin2(), "LotId", "L2", "BinId", "B1", "4");
    }

    @Test
    public void binAcctoLotAddsTheBinsOfTheWarehouseItemsOnce() {
        addItems("I1/W1", "I2/W1");
        // Bins of both W1 items appear, including I2's L9/B1 with 1.
        am.setBinAcctoLot("W1");
        am.setBinAcctoLot("W1");
        assertEquals(Arrays.asList("I1/L1/B1", "I1/L1/B2", "I1/L2/B1", "I2/L9/B1"),
                     lines(am.getMmStkTakeBin2(), "ItmId", "LotId", "BinId"));
        assertValued(am.getMmStkTakeBin2(), "LotId", "L9", "BinId", "B1", "1");
    }

    @Test
    public void serialsWithoutBinAreAddedOnceByEachLotMethod() {
        addItems("I2/W1");
        // Serials outside a bin carry BinId "0". Each of the three lot-based methods adds S1 and
        // S2 once, and clearSerials empties the view so the next method starts from none.
        am.setSrAcctoLot("W1");
        am.setSrAcctoLot("W1");
        assertSerials("0/S1", "0/S2");

        clearSerials();
        am.setsrfromlotforonewh("I2", "W1");
        am.setsrfromlotforonewh("I2", "W1");
        assertSerials("0/S1", "0/S2");

        clearSerials();
        am.setSrFromLotforallWh("I2");
        am.setSrFromLotforallWh("I2");
        assertSerials("0/S1", "0/S2");
    }

    @Test
    public void serialsInBinsAreAddedOnceByEachBinMethod() {
        addItems("I2/W1");
        // Serial S3 sits in bin B1, so the bin-based methods add it, and not S1 or S2.
        am.setSrAcctoBin("W1");
        am.setSrAcctoBin("W1");
        assertSerials("B1/S3");

        clearSerials();
        am.setsrfrombinforonewh("I2", "W1");
        am.setsrfrombinforonewh("I2", "W1");
        assertSerials("B1/S3");

        clearSerials();
        am.setSrfromBinForallWh("I2");
        am.setSrfromBinForallWh("I2");
        assertSerials("B1/S3");
    }

    @Test
    public void qtyForItemCopiesTheBookStockOfTheSlipWarehouse() {
        // The only summary row of I3 is under fiscal year 4, so I3 gets no book stock in this
        // test.
        Database.insert("MM$STK$SUMM$ITM", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "WhId", "W1", "ItmId", "I3",
                        "FyId", 4, "ItmUomBs", "EA", "TotStk", dec("5"), "OrdStk", dec("0"), "ReqStk", dec("0"));
        Row line = newLine(am.getMmStkTakeItm1(), "ItmId", "I1");
        // setQtyforItem fills the current line: for I1, warehouse W1 and book 10, ordered 2,
        // required 1; for I3, the preset 7s are replaced by 0.
        am.setQtyforItem();
        assertEquals(Arrays.<Object>asList("W1", dec("10"), dec("2"), dec("1")),
                     values(line, "WhId", "TotQty", "OrdQty", "ReqQty"));

        line = newLine(am.getMmStkTakeItm1(), "ItmId", "I3", "TotQty", "7", "OrdQty", "7", "ReqQty", "7");
        am.setQtyforItem();
        assertEquals(Arrays.<Object>asList(dec("0"), dec("0"), dec("0")), values(line, "TotQty", "OrdQty", "ReqQty"));
    }

    @Test
    public void qtyForLotGivesTheCurrentLotItsBookStock() {
        addItems("I1/W1");
        Row lot = newLine(am.getMmStkTakeLot1(), "WhId", "W1", "ItmId", "I1", "LotId", "L2");
        // L2 in W1 has book 4. L7 has none, so its preset 5 becomes zero, which is compared by
        // value because the scale of that zero is not fixed.
        am.setQtyforLot();
        assertEquals(dec("4"), lot.getAttribute("TotQty"));

        lot = newLine(am.getMmStkTakeLot1(), "WhId", "W1", "ItmId", "I1", "LotId", "L7", "TotQty", "5");
        am.setQtyforLot();
        assertEquals(0, dec("0").compareTo((BigDecimal)lot.getAttribute("TotQty")));
    }

    /** Adds item lines "item/warehouse" through setitemforonewarehouse. */
    private void addItems(String... lines) {
        for (String line : lines) {
            // Splits "I1/W1" into item I1 and warehouse W1.
            String[] parts = line.split("/");
            am.setitemforonewarehouse(parts[0], parts[1]);
        }
    }

    /** A new line of slip D1 in vo, current, with the given attributes. */
    private Row newLine(ViewObjectImpl vo, Object... namesAndValues) {
        Row row = vo.createRow();
        row.setAttribute("CldId", "C1");
        row.setAttribute("SlocId", 1);
        row.setAttribute("OrgId", "O1");
        row.setAttribute("DocId", "D1");
        // namesAndValues alternate name and value; an odd length throws.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.setAttribute((String)namesAndValues[i], namesAndValues[i + 1]);
        }
        vo.insertRow(row);
        return row;
    }

    /** Exactly one line of the slip matches and is valued TotQty = PhyQty = stock, DiffQty 0, DiffType A. */
    private static void assertValued(ViewObjectImpl vo, String... namesAndValues) {
        // The copy into an ArrayList is needed because Arrays.asList is fixed-size and remove
        // would throw. For example, ("LotId", "L1", "6") matches LotId L1, DocId D1, TotQty 6,
        // PhyQty 6, DiffQty 0 and DiffType A.
        List<Object> match = new ArrayList<Object>(Arrays.asList((Object[])namesAndValues));
        String stock = (String)match.remove(match.size() - 1);
        match.addAll(Arrays.<Object>asList("DocId", "D1", "TotQty", stock, "PhyQty", stock, "DiffQty", "0",
                                           "DiffType", "A"));
        assertEquals(1, rows(vo, match.toArray()).length);
    }

    private void assertSerials(String... binAndSerials) {
        // "0/S1" means BinId 0 and SrNo S1; each serial must also sit in lot L9 with unit EA and
        // book 1.
        assertEquals(Arrays.asList(binAndSerials), lines(am.getMmStkTakeSr2(), "BinId", "SrNo"));
        for (String binAndSerial : binAndSerials) {
            assertValued(am.getMmStkTakeSr2(), "SrNo", binAndSerial.split("/")[1], "LotId", "L9", "ItmUom", "EA",
                         "1");
        }
    }

    private void clearSerials() {
        // Removes every serial row, so the next method's additions are counted from nothing.
        for (Row row : rows(am.getMmStkTakeSr2())) {
            row.remove();
        }
    }

}
