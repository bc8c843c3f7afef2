/*
 * Checks the methods that add item lines to a slip from the stock summary, and the one that
 * deletes an item. Each adding method is called twice, or with an item that has no stock, to show
 * three rules. A line is added only once per warehouse and item. A new line copies book stock into
 * both TotQty and PhyQty with DiffQty 0 and DiffType A. A refused call leaves an error message on
 * the request instead of a row.
 */
package briralor.model.services;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

import standin.db.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ItemLinesTest extends ModuleTestBase {

    @Test
    public void itmAcctoWhouseFillsTheWarehouseItemsOnce() {
        // The second call adds nothing, so W1 keeps one line each for I1 and I2.
        am.setItmAcctoWhouse("W1");
        am.setItmAcctoWhouse("W1");
        assertEquals(Arrays.asList("W1/I1", "W1/I2"), lines(am.getMmStkTakeItm1(), "WhId", "ItmId"));
        // The I1 line copies the W1 summary: book 10 as both TotQty and PhyQty, ordered 2,
        // required 1, unit EA, and no difference yet.
        assertEquals(1, rows(am.getMmStkTakeItm2(), "DocId", "D1", "ItmId", "I1", "TotQty", "10", "PhyQty", "10",
                             "OrdQty", "2", "ReqQty", "1", "DiffQty", "0", "DiffType", "A", "ItmUom", "EA").length);
    }

    @Test
    public void itemAcctoWhFillsOnlyThatWarehouse() {
        am.setItemAcctoWh("W2");
        assertEquals(Arrays.asList("W2/I1"), lines(am.getMmStkTakeItm1(), "WhId", "ItmId"));
        assertEquals(1, am.getMmStkTakeItm2().getRowCount());
    }

    @Test
    public void itmFronewarehouseAddsOneItemLine() {
        assertEquals(0, am.getMmStkTakeItm1().getRowCount());
        am.setItmfronewarehouse("I1", "W2");
        assertEquals(1, am.getMmStkTakeItm1().getRowCount());
        assertEquals(Arrays.asList("W2/I1"), lines(am.getMmStkTakeItm2(), "WhId", "ItmId"));
    }

    @Test
    public void itmForAllWareHouseAddsTheItemInEveryWarehouse() {
        assertEquals(0, am.getMmStkTakeItm2().getRowCount());
        // The warehouse argument does not limit the result: I1 gets a line in both W1 and W2.
        am.setItmForAllWareHouse("I1", "W1");
        assertEquals(2, am.getMmStkTakeItm2().getRowCount());
        assertEquals(Arrays.asList("W1/I1", "W2/I1"), lines(am.getMmStkTakeItm2(), "WhId", "ItmId"));
    }

    @Test
    public void itemForOneWarehouseAddsTheSummaryLineOnce() {
        am.setitemforonewarehouse("I1", "W1");
        Row line = am.getMmStkTakeItm1().getCurrentRow();
        assertEquals(Arrays.<Object>asList("D1", "W1", "I1", dec("10"), dec("10"), dec("2"), dec("1"), dec("0"), "A",
                                           "EA"),
                     values(line, "DocId", "WhId", "ItmId", "TotQty", "PhyQty", "OrdQty", "ReqQty", "DiffQty",
                            "DiffType", "ItmUom"));
        assertTrue(request.getMessageList().isEmpty());

        // Repeating the same item and warehouse adds no row and leaves one error message.
        am.setitemforonewarehouse("I1", "W1");
        assertEquals(1, am.getMmStkTakeItm1().getRowCount());
        assertMessages("Item for selected Warehouse is already added to this Slip");
    }

    @Test
    public void itemForOneWarehouseRejectsAnItemNotInTheWarehouseOrYear() {
        // I3 has stock in W1 only under fiscal year 4, and I2 has none in W2. Both calls are
        // refused, nothing reaches the MM$STK$TAKE$ITM table, and each leaves the same message.
        Database.insert("MM$STK$SUMM$ITM", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "WhId", "W1", "ItmId", "I3",
                        "FyId", 4, "ItmUomBs", "EA", "TotStk", dec("5"), "OrdStk", dec("0"), "ReqStk", dec("0"));
        am.setitemforonewarehouse("I2", "W2");
        am.setitemforonewarehouse("I3", "W1");
        assertTrue(Database.table("MM$STK$TAKE$ITM").isEmpty());
        assertMessages("This Item is not in Selected Warehouse.", "This Item is not in Selected Warehouse.");
    }

    @Test
    public void itemForAllWhAddsEveryWarehouseOnce() {
        am.setItemForAllWh("I1");
        assertEquals(2, am.getMmStkTakeItm1().getRowCount());
        assertTrue(request.getMessageList().isEmpty());

        // Repeating I1 gives the "already added" message, and I9, stocked nowhere, gives the "not
        // in any Warehouse" one, in that order. The W2 line holds book 4 with no difference.
        am.setItemForAllWh("I1");
        am.setItemForAllWh("I9");
        assertEquals(Arrays.asList("W1/I1", "W2/I1"), lines(am.getMmStkTakeItm1(), "WhId", "ItmId"));
        assertEquals(1, rows(am.getMmStkTakeItm2(), "WhId", "W2", "TotQty", "4", "PhyQty", "4", "DiffQty", "0",
                             "DiffType", "A").length);
        assertMessages("This Item for all warehouse already added to slip.", "This Item is not in any Warehouse.");
    }

    @Test
    public void deleteItemRemovesTheItemWithItsLotsBinsAndSerials() {
        am.setitemforonewarehouse("I1", "W1");
        am.setitemforonewarehouse("I2", "W1");
        // Lots, bins and serials are added for both W1 items, which gives I2 three serial lines,
        // before I2 is made current.
        am.setLotAcctoItem("W1");
        am.setBinAcctoLot("W1");
        am.setSrAcctoLot("W1");
        am.setSrAcctoBin("W1");
        assertEquals(3, rows(am.getMmStkTakeSr2(), "ItmId", "I2").length);
        ViewObjectImpl items = am.getMmStkTakeItm1();
        items.setCurrentRow(items.getFilteredRows("ItmId", "I2")[0]);

        // deleteItem acts on the current item line and removes the item's lot, bin and serial rows
        // as well, from the views and from all four tables. I1's lots L1 and L2 and its bins
        // L1/B1, L1/B2 and L2/B1 stay.
        am.deleteItem();
        assertEquals(0, items.getFilteredRows("ItmId", "I2").length);
        assertEquals(0, am.getMmStkTakeLot2().getFilteredRows("ItmId", "I2").length);
        assertEquals(0, am.getMmStkTakeSr2().getFilteredRows("ItmId", "I2").length);
        for (String table : new String[] {"ITM", "LOT", "BIN", "SR"}) {
            for (Map<String, Object> row : Database.table("MM$STK$TAKE$" + table)) {
                assertEquals("I1", row.get("ItmId"));
            }
        }
        assertEquals(Arrays.asList("W1/I1"), lines(am.getMmStkTakeItm2(), "WhId", "ItmId"));
        assertEquals(Arrays.asList("L1", "L2"), lines(am.getMmStkTakeLot2(), "LotId"));
        assertEquals(Arrays.asList("L1/B1", "L1/B2", "L2/B1"), lines(am.getMmStkTakeBin2(), "LotId", "BinId"));
    }

    /**
     * Every message must be an error, and the summaries must come in the given order with none
     * extra.
     */
    private void assertMessages(String... summaries) {
        List<String> found = new ArrayList<String>();
        for (FacesMessage message : request.getMessageList()) {
            assertEquals(FacesMessage.SEVERITY_ERROR, message.getSeverity());
            found.add(message.getSummary());
        }
        assertEquals(Arrays.asList(summaries), found);
    }
}
