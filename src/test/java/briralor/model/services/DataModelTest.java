/*
 * Checks the module's data-model wiring rather than its counting rules. Each public getter must
 * give a view object or view link of the expected class, and line rows must reach their detail
 * rows, lookups and entity objects through their accessors. Transient attributes such as
 * TransBinNm, TransOrg and the search-row keys must compute a fallback value until one is set.
 * Rows are seeded straight into tables with Database.insert, and the views see them when they
 * query.
 */
package briralor.model.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import briralor.model.entity.MmStkTakeBinEOImpl;
import briralor.model.entity.MmStkTakeLotEOImpl;
import briralor.model.entity.MmStkTakeSrEOImpl;
import briralor.model.view.ItemTransVOImpl;
import briralor.model.view.ItmPrfVOImpl;
import briralor.model.view.MmStkSummLotVOImpl;
import briralor.model.view.MmStkTakeBinVOImpl;
import briralor.model.view.MmStkTakeBinVORowImpl;
import briralor.model.view.MmStkTakeItmVOImpl;
import briralor.model.view.MmStkTakeLotVOImpl;
import briralor.model.view.MmStkTakeLotVORowImpl;
import briralor.model.view.MmStkTakeSrVOImpl;
import briralor.model.view.MmStkTakeSrVORowImpl;
import briralor.model.view.MmStkTakeVOImpl;
import briralor.model.view.StkItmSummVOImpl;
import briralor.model.view.StkTakePrfCriteriaVOImpl;
import briralor.model.view.StkTakePrfVOImpl;
import briralor.model.view.TransAddItemVOImpl;
import briralor.model.view.TransSearchItmVOImpl;
import briralor.model.view.TransSearchStkTakeVOImpl;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

import standin.db.Database;

public class DataModelTest extends ModuleTestBase {
    /**
     * Maps the base name of a view instance, its name minus any trailing digits, to the
     * implementation class it must have; a base name not listed here must be a plain
     * ViewObjectImpl.
     */
    private static final Map<String, Class<?>> CLASSES = new HashMap<String, Class<?>>();

    static {
        CLASSES.put("MmStkTake", MmStkTakeVOImpl.class);
        CLASSES.put("MmStkTakeItm", MmStkTakeItmVOImpl.class);
        CLASSES.put("MmStkTakeLot", MmStkTakeLotVOImpl.class);
        CLASSES.put("MmStkTakeBin", MmStkTakeBinVOImpl.class);
        CLASSES.put("MmStkTakeSr", MmStkTakeSrVOImpl.class);
        CLASSES.put("StkItmSumm", StkItmSummVOImpl.class);
        CLASSES.put("MmStkSummLot", MmStkSummLotVOImpl.class);
        CLASSES.put("ItmPrf", ItmPrfVOImpl.class);
        CLASSES.put("StkTakePrf", StkTakePrfVOImpl.class);
        CLASSES.put("StkTakePrfCriteria", StkTakePrfCriteriaVOImpl.class);
        CLASSES.put("ItemTrans", ItemTransVOImpl.class);
        CLASSES.put("TransSearchStkTake", TransSearchStkTakeVOImpl.class);
        CLASSES.put("TransSearchItm", TransSearchItmVOImpl.class);
        CLASSES.put("TransAddItem", TransAddItemVOImpl.class);
    }

    @Test
    public void everyGetterGivesItsViewObjectOrLink() throws Exception {
        int views = 0;
        int links = 0;
        // getDeclaredMethods has no fixed order, so the test only counts. Only public no-argument
        // getters take part, and a getter returning neither a view object nor a view link is
        // skipped.
        for (Method m : MMStkTakeAMImpl.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(m.getModifiers()) || m.getParameterTypes().length > 0 ||
                !m.getName().startsWith("get")) {
                continue;
            }
            String name = m.getName().substring(3);
            if (ViewObjectImpl.class.isAssignableFrom(m.getReturnType())) {
                ViewObjectImpl vo = (ViewObjectImpl)m.invoke(am);
                assertNotNull(name, vo);
                // The instance name must match the getter: getMmStkTakeBin4 gives a view named
                // MmStkTakeBin4, whose base name MmStkTakeBin maps to MmStkTakeBinVOImpl.
                assertEquals(name, vo.getName());
                Class<?> expected = CLASSES.get(name.replaceAll("[0-9]+$", ""));
                assertEquals(name, expected == null ? ViewObjectImpl.class : expected, vo.getClass());
                views++;
            } else if (ViewLinkImpl.class.isAssignableFrom(m.getReturnType())) {
                assertNotNull(name, m.invoke(am));
                links++;
            }
        }
        // Adding or removing a getter for a view instance or link changes these totals of 45 views
        // and 10 links.
        assertEquals(45, views);
        assertEquals(10, links);
    }

    @Test
    public void lineRowsGiveTheirDetailsListsAndEntities() {
        // Two lots and three bins of slip D1 for item I1 in W1 are seeded, plus one serial with
        // BinId "0" for item I2. Only W1/B1 has a bin master row.
        lot("L1");
        lot("L2");
        bin("L1", "B1");
        bin("L1", "B2");
        bin("L2", "B1");
        Database.insert("MM$STK$TAKE$SR", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "DocId", "D1", "WhId", "W1",
                        "ItmId", "I2", "LotId", "L9", "BinId", "0", "SrNo", "S1");
        Database.insert("APP$WH", "WhId", "W1", "WhNm", "Main");
        Database.insert("APP$WH", "WhId", "W2", "WhNm", "Yard");
        Database.insert("APP$BIN", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "WhId", "W1", "BinId", "B1",
                        "BinNm", "Rack");

        MmStkTakeLotVORowImpl lot = (MmStkTakeLotVORowImpl)rows(am.getMmStkTakeLot2(), "LotId", "L1")[0];
        List<String> bins = new ArrayList<String>();
        // The lot's bin accessor gives only the bins of that lot, L1/B1 and L1/B2, and not L2/B1;
        // the string comparison also fixes their order.
        for (RowIterator it = lot.getMmStkTakeBin(); it.hasNext(); ) {
            Row bin = it.next();
            assertEquals("L1", bin.getAttribute("LotId"));
            bins.add((String)bin.getAttribute("BinId"));
        }
        assertEquals("[B1, B2]", bins.toString());
        assertTrue(lot.getMmStkTakeLotEO() instanceof MmStkTakeLotEOImpl);

        MmStkTakeBinVORowImpl bin = (MmStkTakeBinVORowImpl)rows(am.getMmStkTakeBin2(), "LotId", "L2")[0];
        // The bin row sees both warehouse rows through getWarehouseVO1, and its bin master lookup
        // finds the name of W1/B1.
        assertEquals(2, bin.getWarehouseVO1().getRowCount());
        assertEquals("Rack", bin.getAppBinVO1().first().getAttribute("BinNm"));
        assertTrue(bin.getMmStkTakeBinEO() instanceof MmStkTakeBinEOImpl);

        Row sr = rows(am.getMmStkTakeSr2(), "SrNo", "S1")[0];
        assertTrue(((MmStkTakeSrVORowImpl)sr).getMmStkTakeSrEO() instanceof MmStkTakeSrEOImpl);
    }

    @Test
    public void itemLinesFollowTheCurrentSlip() {
        // No item lines exist at the start, so the line inserted below is the only one.
        assertEquals(0, am.getMmStkTakeItm2().getRowCount());
        Row line = am.getMmStkTakeItm1().createRow();
        line.setAttribute("CldId", "C1");
        line.setAttribute("SlocId", 1);
        line.setAttribute("OrgId", "O1");
        line.setAttribute("DocId", "D1");
        line.setAttribute("ItmId", "I1");
        am.getMmStkTakeItm1().insertRow(line);
        assertEquals(1, am.getMmStkTakeItm2().getFilteredRows("DocId", "D1").length);
        Row d2 = newSlip("D2");
        // Switching the current slip re-filters MmStkTakeItm1: back on the first slip its I1 line
        // shows, and on D2 nothing shows. MmStkTakeItm2 still finds the D1 line by filter.
        am.getMmStkTake1().setCurrentRow(slip);
        assertEquals("I1", am.getMmStkTakeItm1().first().getAttribute("ItmId"));
        am.getMmStkTake1().setCurrentRow(d2);
        assertEquals(0, am.getMmStkTakeItm1().getRowCount());
    }

    @Test
    public void transBinNmLooksUpAppBinOfTheSearchWarehouse() {
        appBin("O2", "W1", "B1", "Other org");
        appBin("O1", "W2", "B1", "Yard rack");
        appBin("O1", "W1", "B1", "Main rack");
        lot("L1");
        bin("L1", "B1");
        bin("L1", "B9");
        // All three APP$BIN rows use BinId B1 but differ in org or warehouse, so a match has to
        // use both.
        Row b1 = rows(am.getMmStkTakeBin2(), "BinId", "B1")[0];
        Row b9 = rows(am.getMmStkTakeBin2(), "BinId", "B9")[0];

        // B1 first reads the W2 name although the bin line is in W1, so the lookup takes the
        // warehouse of the current TransSearchItm1 row. Once that row moves to W1 it reads "Main
        // rack", and the O2 row is never picked. B9 has no master row and gives null, and a value
        // set directly is kept.
        assertEquals("Yard rack", b1.getAttribute("TransBinNm"));
        assertNull(b9.getAttribute("TransBinNm"));
        am.getTransSearchItm1().getCurrentRow().setAttribute("WhId", "W1");
        assertEquals("Main rack", b1.getAttribute("TransBinNm"));
        b1.setAttribute("TransBinNm", "Kept");
        assertEquals("Kept", b1.getAttribute("TransBinNm"));
    }

    @Test
    public void transOrgFallsBackToTheSlipOrg() {
        slip.setAttribute("OrgId", "O4");
        Row add = am.getTransAddItem1().getCurrentRow();
        // With TransOrg unset, the add-item row reads the current slip's OrgId, O4; once set, its
        // own value wins.
        assertEquals("O4", add.getAttribute("TransOrg"));
        add.setAttribute("TransOrg", "O5");
        assertEquals("O5", add.getAttribute("TransOrg"));
    }

    @Test
    public void searchRowKeysFallBackToPageFlowAndCurrentSlip() {
        request.getPageFlowScope().put("GLBL_APP_CLD_ID", "C9");
        request.getPageFlowScope().put("GLBL_APP_SERV_LOC", "4");
        request.getPageFlowScope().put("GLBL_APP_USR_ORG", "O9");
        newSlip("D2");
        // Unset keys come from the page-flow scope and the current slip: CldId C9, OrgId O9, DocId
        // D2 of the new slip. SlocId is the Integer 4, although the scope held the string "4".
        Row search = am.getTransSearchItm1().getCurrentRow();
        assertEquals("C9", search.getAttribute("CldId"));
        assertEquals(4, search.getAttribute("SlocId"));
        assertEquals("O9", search.getAttribute("OrgId"));
        assertEquals("D2", search.getAttribute("DocId"));

        // Values set on the row replace every fallback.
        search.setAttribute("CldId", "C1");
        search.setAttribute("SlocId", 1);
        search.setAttribute("OrgId", "O1");
        search.setAttribute("DocId", "D1");
        assertEquals("C1", search.getAttribute("CldId"));
        assertEquals(1, search.getAttribute("SlocId"));
        assertEquals("O1", search.getAttribute("OrgId"));
        assertEquals("D1", search.getAttribute("DocId"));
    }

    @Test
    public void moduleResolvesPageFlowValuesAndDataControls() {
        request.getPageFlowScope().put("COUNT", 5);
        // resolvEl gives the value as a String and resolvElDCMsg gives the object itself; both
        // give null for an unset key. The data-control expression yields the same object the test
        // calls.
        assertEquals("5", am.resolvEl("#{pageFlowScope.COUNT}"));
        assertEquals(5, am.resolvElDCMsg("#{pageFlowScope.COUNT}"));
        assertNull(am.resolvEl("#{pageFlowScope.UNSET}"));
        assertNull(am.resolvElDCMsg("#{pageFlowScope.UNSET}"));
        assertSame(am, am.resolvElDCMsg("#{data.MMStkTakeAMDataControl.dataProvider}"));
    }

    /**
     * These helpers insert rows keyed C1, location 1, org O1, slip D1, warehouse W1 and item I1;
     * appBin takes org and warehouse as arguments so that its rows can differ in them.
     */
    private static void lot(String lot) {
        Database.insert("MM$STK$TAKE$LOT", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "DocId", "D1", "WhId", "W1",
                        "ItmId", "I1", "LotId", lot);
    }

    private static void bin(String lot, String bin) {
        Database.insert("MM$STK$TAKE$BIN", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "DocId", "D1", "WhId", "W1",
                        "ItmId", "I1", "LotId", lot, "BinId", bin);
    }

    private static void appBin(String org, String wh, String bin, String name) {
        Database.insert("APP$BIN", "CldId", "C1", "SlocId", 1, "OrgId", org, "WhId", wh, "BinId", bin,
                        "BinNm", name);
    }
}
