/*
 * Checks how the module turns counted, rework and scrap quantities into DiffQty and DiffType on
 * bin, lot and serial lines, and how checkDataUpdated decides whether a slip has every count it
 * needs. Each test builds lines with addLines and makes one row current with the current helper,
 * because the setDiffQty methods book on the current row. It then reads results back as short
 * strings from diff, counts and text, so that the assertions compare "S 1" rather than BigDecimal
 * scales.
 */
package briralor.model.services;

import java.math.BigDecimal;

import briralor.model.view.MmStkTakeSrVORowImpl;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CountTest extends ModuleTestBase {

    @Test
    public void binDifferenceComesFromBookAndCountedQuantityOnly() {
        addLines();
        // Bin L1/B1 holds book 4, as the results show: counting 3 is a shortage "S 1", counting 6
        // is an excess "A 2", and the rework of 1 on the row changes neither.
        Row bin = current(am.getMmStkTakeBin4(), "LotId", "L1", "BinId", "B1");
        bin.setAttribute("RwkQty", dec("1"));
        am.setDiffQtyForBin(dec("3"));
        assertEquals("S 1", diff(bin));
        am.setDiffQtyForBin(dec("6"));
        assertEquals("A 2", diff(bin));

        bin.setAttribute("PhyQty", dec("1"));
        bin.setAttribute("ScrpQty", dec("2"));
        // With PhyQty 1, ScrpQty 2 and a rework of 2, the line is 4 minus 1, "S 3"; afterwards
        // RwkQty reads 0 and ScrpQty keeps 2.
        am.setDiffQtybyRwkForBin(dec("2"));
        assertEquals("S 3", diff(bin));
        assertEquals("0 2", text(bin.getAttribute("RwkQty")) + " " + text(bin.getAttribute("ScrpQty")));

        bin.setAttribute("PhyQty", dec("5"));
        bin.setAttribute("RwkQty", dec("1"));
        // The scrap case mirrors it: PhyQty 5 over book 4 gives "A 1", ScrpQty ends at 0 and
        // RwkQty stays 1.
        am.setDiffQtybyScrpForBin(dec("2"));
        assertEquals("A 1", diff(bin));
        assertEquals("1 0", text(bin.getAttribute("RwkQty")) + " " + text(bin.getAttribute("ScrpQty")));
    }

    @Test
    public void lotDifferenceCountsReworkAndScrapAsFound() {
        addLines();
        // Lot L1 holds book 6. With rework 1 and scrap 1 on the row, a count of 3 makes 5 found,
        // "S 1", and a count of 5 makes 7, "A 1".
        Row lot = current(am.getMmStkTakeLot4(), "LotId", "L1");
        lot.setAttribute("RwkQty", dec("1"));
        lot.setAttribute("ScrpQty", dec("1"));
        am.setDiffQtyForLot(dec("3"));
        assertEquals("S 1", diff(lot));
        am.setDiffQtyForLot(dec("5"));
        assertEquals("A 1", diff(lot));

        lot.setAttribute("PhyQty", dec("2"));
        // Found is PhyQty 2 plus rework 2 plus scrap 1, that is 5 against 6, so "S 1"; the scrap
        // call with rework 2 on the row reaches the same sum. A null scrap is stored as 0.
        am.setDiffQtybyRwkForLot(dec("2"));
        assertEquals("S 1", diff(lot));
        lot.setAttribute("RwkQty", dec("2"));
        am.setDiffQtybyScrpForLot(dec("1"));
        assertEquals("S 1", diff(lot));
        am.setDiffQtybyScrpForLot(null);
        assertEquals("0", text(lot.getAttribute("ScrpQty")));
    }

    @Test
    public void serialCountIsZeroOrOne() {
        addLines();
        Row sr = current(am.getMmStkTakeSr4(), "SrNo", "S1");
        // A serial line holds book 1: a count of 0 is "S 1" and a count of 1 is "A 0". A count of
        // 2 is refused with false and leaves the line as it was.
        assertTrue(am.setDiffQtyForSr(dec("0")));
        assertEquals("S 1", diff(sr));
        assertFalse(am.setDiffQtyForSr(dec("2")));
        assertEquals("S 1", diff(sr));
        assertTrue(am.setDiffQtyForSr(dec("1")));
        assertEquals("A 0", diff(sr));
    }

    @Test
    public void serialReworkAndScrapCountOnlyWhenTheSumIsZeroOrOne() {
        addLines();
        Row sr = current(am.getMmStkTakeSr4(), "SrNo", "S1");
        // Rework 1 is refused at first and accepted once PhyQty is 0, after which the line reads
        // "A 0".
        assertFalse(am.setDiffQtybyRwkForSr(dec("1")));
        sr.setAttribute("PhyQty", dec("0"));
        assertTrue(am.setDiffQtybyRwkForSr(dec("1")));
        assertEquals("A 0", diff(sr));

        // Scrap 1 is accepted and the line reads "S 1"; a refused scrap of 2 also resets ScrpQty
        // to 0.
        assertTrue(am.setDiffQtybyScrpForSr(dec("1")));
        assertEquals("S 1", diff(sr));
        sr.setAttribute("ScrpQty", dec("1"));
        assertFalse(am.setDiffQtybyScrpForSr(dec("2")));
        assertEquals("0", text(sr.getAttribute("ScrpQty")));

        // After setBindonTabDisc even a scrap of 0 is refused.
        am.setBindonTabDisc();
        assertFalse(am.setDiffQtybyScrpForSr(dec("0")));
    }

    @Test
    public void chkSumClearsTheOtherCountsWhenTheSumIsAboveOne() {
        addLines();
        Row sr = current(am.getMmStkTakeSr4(), "SrNo", "S1");
        // With scrap 1 on the row, a physical count of 0 keeps the sum at 1 and the scrap stays. A
        // count of 1 brings the sum to 2, and all three counts then read 0; the rework and scrap
        // checks clear the row the same way.
        sr.setAttribute("ScrpQty", dec("1"));
        assertTrue(am.ChkSumForPhySr(dec("0")));
        assertEquals("0 0 1", counts(sr));
        assertTrue(am.ChkSumForPhySr(dec("1")));
        assertEquals("0 0 0", counts(sr));

        sr.setAttribute("RwkQty", dec("1"));
        assertTrue(am.ChkSumForScrpSr(dec("1")));
        assertEquals("0 0 0", counts(sr));
        sr.setAttribute("ScrpQty", dec("1"));
        assertTrue(am.ChkSumForRwkSr(dec("1")));
        assertEquals("0 0 0", counts(sr));
        sr.setAttribute("PhyQty", dec("1"));
        assertTrue(am.ChkSumForRwkSr(dec("1")));
        assertEquals("0 0 0", counts(sr));
    }

    @Test
    public void serialRowKeepsOnlyOneCountAtOne() {
        addLines();
        // The row setters keep at most one count at 1: rework alone gives "0 1 null" and a
        // shortage, and scrap then clears rework. A count of 1 clears both with DiffQty 0, and a
        // count of 2 against book 1 is "A 1".
        MmStkTakeSrVORowImpl sr = (MmStkTakeSrVORowImpl)current(am.getMmStkTakeSr4(), "SrNo", "S1");
        sr.setRwkQty(dec("1"));
        assertEquals("0 1 null", counts(sr));
        assertEquals("S 1", diff(sr));
        sr.setScrpQty(dec("1"));
        assertEquals("0 0 1", counts(sr));
        sr.setPhyQty(dec("1"));
        assertEquals("1 0 0", counts(sr));
        assertEquals("0", text(sr.getDiffQty()));
        sr.setPhyQty(dec("2"));
        assertEquals("A 1", diff(sr));

        // updateValue then leaves "0 0 1" on the row.
        am.updateValue();
        assertEquals("0 0 1", counts(sr));
    }

    @Test
    public void checkDataUpdatedWantsEverySerialOfASerializedItem() {
        // "1" means every wanted count is present and "0" that one is missing; emptying the count
        // of serial S2 once the serial lines exist turns the result to "0".
        assertEquals("1", am.checkDataUpdated());
        am.setItmAcctoWhouse("W1");
        am.setSrAcctoLot("W1");
        assertEquals("1", am.checkDataUpdated());
        am.checkItmidSerialize("I1");
        rows(am.getMmStkTakeSr2(), "SrNo", "S2")[0].setAttribute("PhyQty", null);
        assertEquals("0", am.checkDataUpdated());
    }

    @Test
    public void checkDataUpdatedWantsBinsOrLotsByTheOrgFlag() {
        addLines();
        // Under the starting flag an empty bin count gives "0"; with GLBL_ORG_BIN_CHK "N" the same
        // gap is ignored, and lot counts are checked instead.
        rows(am.getMmStkTakeBin2(), "LotId", "L2", "BinId", "B1")[0].setAttribute("PhyQty", null);
        assertEquals("0", am.checkDataUpdated());
        request.getPageFlowScope().put("GLBL_ORG_BIN_CHK", "N");
        assertEquals("1", am.checkDataUpdated());
        rows(am.getMmStkTakeLot2(), "LotId", "L1")[0].setAttribute("PhyQty", null);
        assertEquals("0", am.checkDataUpdated());
    }

    @Test
    public void checkDataUpdatedSeesALineAddedAfterAnEarlierCheck() {
        // A lot line added after an earlier check that returned "1" is still seen, so the result
        // is worked out afresh on each call.
        addLines();
        request.getPageFlowScope().put("GLBL_ORG_BIN_CHK", "N");
        assertEquals("1", am.checkDataUpdated());
        am.setitemforonewarehouse("I1", "W2");
        am.setlotforonewarehouse("I1", "W2");
        rows(am.getMmStkTakeLot2(), "LotId", "L3")[0].setAttribute("PhyQty", null);
        assertEquals("0", am.checkDataUpdated());
    }

    /**
     * Makes the first matching row current; it throws if nothing matches.
     */
    private static Row current(ViewObjectImpl vo, Object... namesAndValues) {
        Row row = rows(vo, namesAndValues)[0];
        vo.setCurrentRow(row);
        return row;
    }

    /**
     * DiffType then DiffQty: a shortage of one reads "S 1" and an excess of two "A 2".
     */
    private static String diff(Row row) {
        return row.getAttribute("DiffType") + " " + text(row.getAttribute("DiffQty"));
    }

    private static String counts(Row row) {
        return text(row.getAttribute("PhyQty")) + " " + text(row.getAttribute("RwkQty")) + " " +
               text(row.getAttribute("ScrpQty"));
    }

    /**
     * stripTrailingZeros makes 1.00 read "1", and toPlainString keeps 10 from printing as "1E+1";
     * any value other than a BigDecimal or null fails the cast.
     */
    private static String text(Object value) {
        return value == null ? "null" : ((BigDecimal)value).stripTrailingZeros().toPlainString();
    }
}
