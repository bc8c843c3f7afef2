/*
 * Tests the roll-up of counts and the approval workflow. updateQuantity sums lot counts into item
 * lines and bin and serial counts into lot lines, with the difference to book stock and its type.
 * The workflow number and user-level lookups and the pending-transaction insert are checked next.
 * updateAuth, when the return value is "A", lowers the stock summaries, posts one voucher and
 * shows an info message. Counts are entered by setting PhyQty on rows found with the base class's
 * rows helper, and quantities are compared as plain strings.
 */
package briralor.model.services;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;

import oracle.jbo.Row;
import oracle.jbo.domain.Number;

import org.junit.Test;

import standin.db.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorkflowTest extends ModuleTestBase {

    @Test
    public void updateQuantitySumsTheLotCountsIntoTheItemLine() {
        am.setitemforonewarehouse("I1", "W1");
        am.setlotforonewarehouse("I1", "W1");
        // L1 counted 5 plus L2 counted 3 gives 8 against book 10, a difference of 2 with type S.
        rows(am.getMmStkTakeLot2(), "LotId", "L1")[0].setAttribute("PhyQty", dec("5"));
        rows(am.getMmStkTakeLot2(), "LotId", "L2")[0].setAttribute("PhyQty", dec("3"));
        am.updateQuantity();
        assertEquals("8 2 S", count(rows(am.getMmStkTakeItm1(), "ItmId", "I1")[0]));
        // Raising L2 to 6 gives 11, one above book, so the difference is 1 with type A.
        rows(am.getMmStkTakeLot2(), "LotId", "L2")[0].setAttribute("PhyQty", dec("6"));
        am.updateQuantity();
        assertEquals("11 1 A", count(rows(am.getMmStkTakeItm1(), "ItmId", "I1")[0]));
    }

    @Test
    public void updateQuantityCarriesBinAndSerialCountsUpToTheLotAndItemLines() {
        addLines();
        // Lot line L9 of I2 is added so that the serial counts have a lot line to roll into.
        am.setlotforonewarehouse("I2", "W1");
        // B1 of L1 counted 3 instead of 4 makes L1 5 (3 + 2), a difference of 1. L2, untouched at
        // 4, shows a difference of 0 with type A.
        rows(am.getMmStkTakeBin2(), "LotId", "L1", "BinId", "B1")[0].setAttribute("PhyQty", dec("3"));
        // S1 counted 0 leaves only S2, so L9 is 1 against book 3, a difference of 2 with type S.
        rows(am.getMmStkTakeSr2(), "SrNo", "S1")[0].setAttribute("PhyQty", dec("0"));
        am.updateQuantity();
        assertEquals(Arrays.asList("I1/L1/5/1/S", "I1/L2/4/0/A", "I2/L9/1/2/S"),
                     lines(am.getMmStkTakeLot2(), "ItmId", "LotId", "PhyQty", "DiffQty", "DiffType"));
        // The item lines are summed from the lots: I1 is 5 + 4 = 9 against 10, and I2 is 1 against
        // 3.
        assertEquals(Arrays.asList("I1/9/1/S", "I2/1/2/S"),
                     lines(am.getMmStkTakeItm2(), "ItmId", "PhyQty", "DiffQty", "DiffType"));
    }

    @Test
    public void workflowGivesTheDocumentsWorkflowAndTheUsersLevel() {
        addWorkflow();
        // Document type 12 maps to WF7, and an unknown type gives "0". User 8 has level 2, and
        // user 9, who has no workflow row, gets 9.
        assertEquals("WF7", am.getWfNo(1, "C1", "O1", 12));
        assertEquals("0", am.getWfNo(1, "C1", "O1", 99));
        assertEquals(Integer.valueOf(2), am.getUsrLvl(1, "C1", "O1", 8, "WF7", "12"));
        assertEquals(Integer.valueOf(9), am.getUsrLvl(1, "C1", "O1", 9, "WF7", "12"));
    }

    @Test
    public void insIntoTxnSavesTheSlipAndSendsItOn() {
        addWorkflow();
        // Before insIntoTxn the slip reads "not Saved" and pendingCheck gives 0. Afterwards it
        // reads "Saved", and pendingCheck gives 8, the value passed after 7.
        assertEquals("not Saved", am.CheckSaved());
        assertEquals(Integer.valueOf(0), am.pendingCheck(1, "C1", "O1", 12));
        assertEquals(Integer.valueOf(1), am.insIntoTxn(1, "C1", "O1", 12, "WF7", 7, 8, 2, 1, "F", "counted",
                                                       new Number(0)));
        assertEquals("Saved", am.CheckSaved());
        assertEquals(Integer.valueOf(8), am.pendingCheck(1, "C1", "O1", 12));
    }

    @Test
    public void approvalAdjustsTheStockAndPostsAVoucher() {
        addCountedLines();
        // "A" sets AuthStat Y and a new status. Each summary drops by its counted difference: item
        // 10 to 9, lot 6 to 5 and bin 4 to 3.
        request.getPageFlowScope().put("WF_RET_VALUE", "A");
        am.updateAuth();
        assertEquals("Y 356", slip.getAttribute("AuthStat") + " " + slip.getAttribute("StkTakeStat"));
        assertEquals("9 5 3", stock());
        List<Map<String, Object>> vouchers = Database.table("GL$VOU");
        assertEquals(1, vouchers.size());
        assertEquals("D1", vouchers.get(0).get("DocId"));
        List<FacesMessage> messages = request.getMessageList();
        assertEquals(1, messages.size());
        // The single info message quotes the id of the voucher posted for D1.
        assertEquals("Stock Adjusted with Voucher Id :" + vouchers.get(0).get("VouId"), messages.get(0).getSummary());
        assertEquals(FacesMessage.SEVERITY_INFO, messages.get(0).getSeverity());
    }

    @Test
    public void approvalChangesNothingUnlessAccepted() {
        addCountedLines();
        // "F", "R" and null each leave the slip, the stock, the vouchers and the messages
        // untouched.
        for (String value : new String[] { "F", "R", null }) {
            request.getPageFlowScope().put("WF_RET_VALUE", value);
            am.updateAuth();
        }
        assertEquals("null null", slip.getAttribute("AuthStat") + " " + slip.getAttribute("StkTakeStat"));
        assertEquals("10 6 4", stock());
        assertTrue(Database.table("GL$VOU").isEmpty());
        assertTrue(request.getMessageList().isEmpty());
    }

    private static void addWorkflow() {
        Database.insert("APP$WF", "SlocId", 1, "CldId", "C1", "OrgId", "O1", "DocTypeId", 12, "WfId", "WF7");
        Database.insert("APP$WF$USR", "SlocId", 1, "CldId", "C1", "OrgId", "O1", "WfId", "WF7", "UsrId", 7,
                        "UsrLevel", 1);
        Database.insert("APP$WF$USR", "SlocId", 1, "CldId", "C1", "OrgId", "O1", "WfId", "WF7", "UsrId", 8,
                        "UsrLevel", 2);
    }

    /** I1 in W1 counted 9, its lot L1 counted 5 and bin L1/B1 counted 3; the other lines as booked. */
    private void addCountedLines() {
        // Book stock is I1 10, L1 6 and B1 4, so each count below is one short.
        am.setitemforonewarehouse("I1", "W1");
        am.setlotforonewarehouse("I1", "W1");
        am.setbinforonewarehouse("I1", "W1");
        rows(am.getMmStkTakeItm1(), "ItmId", "I1")[0].setAttribute("PhyQty", dec("9"));
        rows(am.getMmStkTakeLot2(), "LotId", "L1")[0].setAttribute("PhyQty", dec("5"));
        rows(am.getMmStkTakeBin2(), "LotId", "L1", "BinId", "B1")[0].setAttribute("PhyQty", dec("3"));
    }

    /** Book stock of I1 in W1 (year 5), of its lot L1 and of bin L1/B1. */
    private String stock() {
        // FyId is matched as the string "5", because rows quotes every value in its where clause.
        return text(rows(am.getStkItmSumm1(), "WhId", "W1", "ItmId", "I1", "FyId", "5")[0]) + " " +
               text(rows(am.getMmStkSummLot1(), "WhId", "W1", "LotId", "L1")[0]) + " " +
               text(rows(am.getMmStkSummBin1(), "LotId", "L1", "BinId", "B1")[0]);
    }

    private static String text(Row summary) {
        return plain(summary.getAttribute("TotStk"));
    }

    private static String count(Row line) {
        return plain(line.getAttribute("PhyQty")) + " " + plain(line.getAttribute("DiffQty")) + " " +
               line.getAttribute("DiffType");
    }

    private static String plain(Object quantity) {
        // stripTrailingZeros turns 9.000 into 9. toPlainString keeps 10, which strips to 1E+1,
        // printed as "10".
        return ((BigDecimal)quantity).stripTrailingZeros().toPlainString();
    }
}
