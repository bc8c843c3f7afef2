// The start: does the host's part (stock data, page-flow values, the module as a data control) and runs a few jobs.
package example;

import briralor.model.services.MMStkTakeAMImpl;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Map;

import javax.faces.application.FacesMessage;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ViewObjectImpl;

import standin.db.Database;
import standin.faces.Request;

/**
 * Runs the stock-take module without a page: it seeds stock rows, fills the page-flow scope,
 * registers the module as a data control, then creates a slip, fills its lines and books one
 * count, printing each result.
 */
public final class Start {
    /**
     * The same cloud, location and org keys go into every seeded row and into the page-flow scope,
     * so the two agree.
     */
    private static final String CLD = "0000";
    private static final Integer SLOC = 1;
    private static final String ORG = "01";

    public static void main(String[] args) {
        // A little stock: item ITM1 in warehouses WH1 and WH2 in year 1; in WH1 lot LOT1 on two bins.
        Database.insert("APP$ORG$FY", "CldId", CLD, "OrgId", ORG, "FyId", 1,
                        "FyStartDt", Timestamp.valueOf("2024-04-01 00:00:00"),
                        "FyEndDt", Timestamp.valueOf("2025-03-31 23:59:59"));
        // ITM1 has 10 in WH1 and 5 in WH2 in fiscal year 1; the WH1 lot row of 10 equals its two
        // bins, 6 in BIN1 plus 4 in BIN2.
        summItm("WH1", "10");
        summItm("WH2", "5");
        Database.insert("MM$STK$SUMM$LOT", "CldId", CLD, "SlocId", SLOC, "OrgId", ORG, "WhId", "WH1",
                        "ItmId", "ITM1", "LotId", "LOT1", "ItmUomBs", "NOS", "TotStk", new BigDecimal("10"));
        summBin("BIN1", "6");
        summBin("BIN2", "4");

        // The page-flow values the larger application sets.
        Request request = Request.start();
        Map<String, Object> scope = request.getPageFlowScope();
        scope.put("GLBL_APP_CLD_ID", CLD);
        scope.put("GLBL_APP_SERV_LOC", SLOC);
        scope.put("GLBL_APP_USR_ORG", ORG);
        scope.put("GLBL_HO_ORG_ID", ORG);
        // With "Y" the completeness check wants bin counts; CountTest shows that "N" makes it
        // check lot counts instead.
        scope.put("GLBL_ORG_BIN_CHK", "Y");
        scope.put("GLBL_APP_USR", 1);

        // The cast to MMStkTakeAMImpl reaches methods the client interface does not declare, such
        // as generateFyId and setDiffQtyForBin.
        MMStkTakeAMImpl am = (MMStkTakeAMImpl)
            Configuration.createRootApplicationModule("briralor.model.services.MMStkTakeAM", "MMStkTakeAMLocal");
        // Registered under the name that #{data.MMStkTakeAMDataControl.dataProvider} resolves back
        // to this module.
        request.addDataControl("MMStkTakeAMDataControl", am);

        // A new slip, as the page creates it.
        Row slip = am.getMmStkTake1().createRow();
        slip.setAttribute("CldId", CLD);
        slip.setAttribute("SlocId", SLOC);
        slip.setAttribute("OrgId", ORG);
        slip.setAttribute("DocId", "STK0001");
        slip.setAttribute("StkTakeDt", Timestamp.valueOf("2024-06-15 00:00:00"));
        slip.setAttribute("UsrIdCreate", 1);
        // insertRow makes the slip the current row of MmStkTake1, and item lines follow the
        // current slip, so the calls below work on STK0001.
        am.getMmStkTake1().insertRow(slip);

        // The slip date falls inside the single fiscal-year row seeded above, the one with FyId 1.
        Integer fy = am.generateFyId();
        String no = am.genStkTkNo();
        System.out.println("Slip " + slip.getAttribute("DocId") + ": number " + no + ", year " + fy);

        // Item, then lot, then bin lines for ITM1 in WH1, in that order; each call adds a given
        // line only once.
        am.setitemforonewarehouse("ITM1", "WH1");
        am.setlotforonewarehouse("ITM1", "WH1");
        am.setbinforonewarehouse("ITM1", "WH1");
        print("Item lines", am.getMmStkTakeItm1(), "WhId", "ItmId", "ItmUom", "TotQty", "PhyQty", "DiffQty", "DiffType");
        print("Lot lines", am.getMmStkTakeLot2(), "WhId", "ItmId", "LotId", "TotQty", "PhyQty", "DiffQty", "DiffType");
        print("Bin lines", am.getMmStkTakeBin2(), "WhId", "ItmId", "LotId", "BinId", "TotQty", "PhyQty", "DiffQty",
              "DiffType");

        // A count: 5 found in BIN1, as the page books it on the current bin line.
        ViewObjectImpl bins = am.getMmStkTakeBin4();
        bins.executeQuery();
        Row bin = bins.getFilteredRows("BinId", "BIN1")[0];
        bins.setCurrentRow(bin);
        bin.setAttribute("PhyQty", new BigDecimal("5"));
        // The count is set on the row and also passed in. By the rule CountTest checks, 6 in stock
        // and 5 counted is a shortage of 1, so this should print DiffQty 1 and DiffType S.
        am.setDiffQtyForBin(new BigDecimal("5"));
        System.out.println("Counted 5 in BIN1 (stock " + bin.getAttribute("TotQty") + "): DiffQty "
                           + bin.getAttribute("DiffQty") + ", DiffType " + bin.getAttribute("DiffType"));

        // An item without stock in the chosen warehouse: the module adds a message.
        am.setitemforonewarehouse("ITM2", "WH1");
        for (FacesMessage message : request.getMessageList()) {
            System.out.println("Message: " + message.getSummary());
        }
    }

    /**
     * One item summary row for ITM1 in fiscal year 1, unit NOS, with zero ordered and required
     * stock.
     */
    private static void summItm(String wh, String stock) {
        Database.insert("MM$STK$SUMM$ITM", "CldId", CLD, "SlocId", SLOC, "OrgId", ORG, "WhId", wh, "ItmId", "ITM1",
                        "FyId", 1, "ItmUomBs", "NOS", "TotStk", new BigDecimal(stock),
                        "OrdStk", BigDecimal.ZERO, "ReqStk", BigDecimal.ZERO);
    }

    private static void summBin(String binId, String stock) {
        Database.insert("MM$STK$SUMM$BIN", "CldId", CLD, "SlocId", SLOC, "OrgId", ORG, "WhId", "WH1", "ItmId", "ITM1",
                        "LotId", "LOT1", "BinId", binId, "ItmUomBs", "NOS", "TotStk", new BigDecimal(stock));
    }

    /**
     * Walks the view with a secondary iterator so the view's current row is not moved, and closes
     * it afterwards; a null attribute prints as "null".
     */
    private static void print(String title, ViewObjectImpl vo, String... names) {
        System.out.println(title + ":");
        RowSetIterator it = vo.createRowSetIterator(null);
        while (it.hasNext()) {
            Row row = it.next();
            StringBuilder line = new StringBuilder(" ");
            for (String name : names) {
                line.append(' ').append(name).append('=').append(row.getAttribute(name));
            }
            System.out.println(line);
        }
        it.closeRowSetIterator();
    }
}
