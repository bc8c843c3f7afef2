package briralor.model.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import briralor.model.view.StkTakePrfVOImpl;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

import standin.db.Database;

public class SlipTest extends ModuleTestBase {

    @Test
    public void genStkTkNoNumbersEachSlipOnce() {
        // The number is stored on the slip, and a second call returns the same number. Once D2 is
        // current it gets a different number, and D1 keeps its own.
        String first = am.genStkTkNo();
        assertNotNull(first);
        assertEquals(first, slip.getAttribute("StkTakeNo"));
        assertEquals(first, am.genStkTkNo());
        newSlip("D2");
        assertNotEquals(first, am.genStkTkNo());
        assertEquals(first, slip.getAttribute("StkTakeNo"));
    }

    @Test
    public void generateFyIdSetsOnlyAYearHoldingTheDate() {
        // With FyId empty, year 5 is found because its range 2026-04-01 to 2027-03-31 23:59:59
        // holds 2026-12-01. Year 5 is returned and stored on the slip.
        slip.setAttribute("FyId", null);
        assertEquals(Integer.valueOf(5), am.generateFyId());
        assertEquals(5, slip.getAttribute("FyId"));

        slip.setAttribute("FyId", 3);
        // 2027-04-01 falls after year 5 ends, so no year matches: 0 is returned and the slip's
        // existing FyId 3 stays.
        slip.setAttribute("StkTakeDt", Timestamp.valueOf("2027-04-01 00:00:00"));
        assertEquals(Integer.valueOf(0), am.generateFyId());
        assertEquals(3, slip.getAttribute("FyId"));
    }

    @Test
    public void setDfltPrfCopiesTheDefaultProfileOfTheOrg() {
        profiles();
        // O1's default profile is P2 (Yearly, MtlSelCrt 3), so P2 and 3 land on the slip. P3 of O2
        // is also a default but is not picked.
        am.setDfltPrf();
        assertEquals("P2", slip.getAttribute("StkTakePrfId"));
        assertEquals(3, slip.getAttribute("StkTakeCriteria"));
    }

    @Test
    public void profileCriteriaChangeGivesTheCriteriaOfTheName() {
        profiles();
        // The criteria come back as a string, and a name with no profile, here Weekly, gives null.
        assertEquals("2", am.profileCriteriaChange("Monthly"));
        assertEquals("3", am.profileCriteriaChange("Yearly"));
        assertNull(am.profileCriteriaChange("Weekly"));
    }

    @Test
    public void profileBindsFilterTheProfiles() {
        profiles();
        StkTakePrfVOImpl prf = am.getStkTakePrf1();
        // The name and org binds both filter: Yearly with O1 gives P2, Yearly with O2 gives
        // nothing, and Other with O2 gives P3.
        prf.setStockProfileName("Yearly");
        prf.setOrgIdBindVar("O1");
        prf.executeQuery();
        assertEquals("[P2]", ids(prf, "PrfId").toString());
        prf.setOrgIdBindVar("O2");
        prf.executeQuery();
        assertEquals("[]", ids(prf, "PrfId").toString());
        prf.setStockProfileName("Other");
        prf.executeQuery();
        assertEquals("[P3]", ids(prf, "PrfId").toString());
    }

    @Test
    public void searchPageAtLoadShowsNoSlip() {
        // The load-time binds leave the slip view empty, D1 included.
        am.setBindVarForSearchPageAtLoad();
        assertEquals(0, am.getMmStkTake1().getRowCount());
    }

    @Test
    public void searchStkTakeFindsSlipsByNumberProfileAndDates() {
        slips();
        am.setBindVarForSearchPageAtLoad();
        Row search = am.getTransSearchStkTake1().getCurrentRow();
        // N2 matches both D2 and D4, but only D2 is found, because D4 belongs to O2.
        search.setAttribute("StkTakeNo", "N2");
        am.searchStkTake(null, null);
        assertEquals("[D2]", ids(am.getMmStkTake1(), "DocId").toString());

        search.setAttribute("StkTakeNo", null);
        // P1 gives D2 and D3. D1 has no profile, and D4 is of O2.
        search.setAttribute("PrfId", "P1");
        am.searchStkTake(null, null);
        assertEquals("[D2, D3]", ids(am.getMmStkTake1(), "DocId").toString());

        search.setAttribute("PrfId", null);
        // The date range 2026-06-01 to 2026-12-31 keeps only D1: D2 is in May and D3 in 2027.
        am.searchStkTake(new oracle.jbo.domain.Timestamp("2026-06-01"),
                         new oracle.jbo.domain.Timestamp("2026-12-31"));
        assertEquals("[D1]", ids(am.getMmStkTake1(), "DocId").toString());

        // Setting OrgId O2 on the search row switches the search to that org's slips, giving D4.
        search.setAttribute("OrgId", "O2");
        am.searchStkTake(new oracle.jbo.domain.Timestamp("2026-06-01"),
                         new oracle.jbo.domain.Timestamp("2026-12-31"));
        assertEquals("[D4]", ids(am.getMmStkTake1(), "DocId").toString());
    }

    @Test
    public void resetStkTakeClearsTheSearchAndShowsTheSlipsAgain() {
        slips();
        Row search = am.getTransSearchStkTake1().getCurrentRow();
        search.setAttribute("StkTakeNo", "N2");
        search.setAttribute("PrfId", "P1");
        // The dates are put on the search row and also passed as arguments, so the reset can be
        // seen to clear them.
        search.setAttribute("FromDate", Timestamp.valueOf("2026-01-01 00:00:00"));
        search.setAttribute("ToDate", Timestamp.valueOf("2026-12-31 00:00:00"));
        am.searchStkTake(new oracle.jbo.domain.Timestamp("2026-01-01"),
                         new oracle.jbo.domain.Timestamp("2026-12-31"));
        assertEquals("[D2]", ids(am.getMmStkTake1(), "DocId").toString());

        // resetStkTake blanks all four search fields and lists the O1 slips again, while D4 of O2
        // stays out.
        am.resetStkTake();
        assertNull(search.getAttribute("StkTakeNo"));
        assertNull(search.getAttribute("PrfId"));
        assertNull(search.getAttribute("FromDate"));
        assertNull(search.getAttribute("ToDate"));
        assertEquals("[D1, D2, D3]", ids(am.getMmStkTake1(), "DocId").toString());
    }

    @Test
    public void setCurrentRowReopensTheSlipOfTheTxnId() {
        Row d2 = newSlip("D2");
        // settxnidlast records D1, and setCurrentRow makes that same row object current again.
        am.settxnidlast("D1");
        am.setCurrentRow();
        assertSame(slip, am.getMmStkTake1().getCurrentRow());
        assertEquals("D1", am.getTxnId());

        am.getMmStkTake1().setCurrentRow(d2);
        // D9 matches no slip, so D2 stays current and getTxnId reports D2.
        am.settxnidlast("D9");
        am.setCurrentRow();
        assertEquals("D2", am.getTxnId());
    }

    @Test
    public void statusChangesAndFreezeNeedsItemLines() {
        Database.insert("MM$STK$TAKE$ITM", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "DocId", "D1", "WhId", "W1",
                        "ItmId", "I1");
        // The status starts empty. ChangeStatus sets one value, and ChangeStatusFreeze sets
        // another and returns true.
        assertNull(am.CheckStatus());
        am.ChangeStatus();
        assertEquals(Integer.valueOf(355), am.CheckStatus());
        assertTrue(am.ChangeStatusFreeze());
        assertEquals(Integer.valueOf(418), am.CheckStatus());

        Row d2 = newSlip("D2");
        // D2 has no item lines, so the freeze returns false and its status stays null.
        assertFalse(am.ChangeStatusFreeze());
        assertNull(d2.getAttribute("StkTakeStat"));
    }

    @Test
    public void chkValidUserOnlyForTheCreatingUser() {
        // Only a GLBL_APP_USR equal to the slip's UsrIdCreate 7 gives Y. User 8, or an empty
        // creator, gives N.
        assertEquals("Y", am.chkValidUser());
        request.getPageFlowScope().put("GLBL_APP_USR", "8");
        assertEquals("N", am.chkValidUser());
        slip.setAttribute("UsrIdCreate", null);
        assertEquals("N", am.chkValidUser());
    }

    /** Profiles of O1: P1 Monthly (2), P2 Yearly (3, default); of O2 first: P3 Other (4, default). */
    private static void profiles() {
        // P3 of O2 is inserted before the O1 profiles, so the tests show that the org is part of
        // every profile lookup.
        Database.insert("MM$STK$TAKE$PRF", "CldId", "C1", "SlocId", 1, "OrgId", "O2", "PrfId", "P3", "PrfNm", "Other",
                        "MtlSelCrt", 4, "PrfDflt", "Y");
        Database.insert("MM$STK$TAKE$PRF", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "PrfId", "P1", "PrfNm", "Monthly",
                        "MtlSelCrt", 2, "PrfDflt", "N");
        Database.insert("MM$STK$TAKE$PRF", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "PrfId", "P2", "PrfNm", "Yearly",
                        "MtlSelCrt", 3, "PrfDflt", "Y");
    }

    /** Beside D1 (2026-12-01): D2 N2 P1 2026-05-10, D3 N3 P1 2027-02-01, D4 of org O2 N2 P1 2026-12-01. */
    private void slips() {
        slip("D2", "O1", "N2", "2026-05-10 09:00:00");
        slip("D3", "O1", "N3", "2027-02-01 09:00:00");
        slip("D4", "O2", "N2", "2026-12-01 09:00:00");
        // slip() leaves each new slip current, so D1 is made current again for the searches that
        // follow.
        am.getMmStkTake1().setCurrentRow(slip);
    }

    private void slip(String docId, String org, String no, String date) {
        Row row = newSlip(docId);
        row.setAttribute("OrgId", org);
        row.setAttribute("StkTakeNo", no);
        row.setAttribute("StkTakePrfId", "P1");
        row.setAttribute("StkTakeDt", Timestamp.valueOf(date));
    }

    private static List<Object> ids(ViewObjectImpl vo, String name) {
        List<Object> ids = new ArrayList<Object>();
        // A separate iterator reads the values in the view's order without moving its current row.
        RowSetIterator it = vo.createRowSetIterator(null);
        while (it.hasNext()) {
            ids.add(it.next().getAttribute(name));
        }
        it.closeRowSetIterator();
        return ids;
    }
}
