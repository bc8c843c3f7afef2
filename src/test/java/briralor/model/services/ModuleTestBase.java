package briralor.model.services;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Before;

import standin.db.Database;
import standin.faces.Request;

/**
 * Starts the module as the host does: stock data in the database stand-in, the page-flow values
 * in the request stand-in, the module from Configuration as data control MMStkTakeAMDataControl,
 * and one new slip D1 of year 5, warehouse W1, current in MmStkTake1.
 * Stock: item I1 (not serialized) in W1 (10) and W2 (4) with lots L1 (6: bins B1 4, B2 2) and
 * L2 (4: bin B1 4) in W1 and L3 (4) in W2; item I2 (serialized) in W1 with lot L9 holding serials
 * S1, S2 in bin "0" and S3 in bin B1.
 */
public abstract class ModuleTestBase {
    protected Request request;
    protected MMStkTakeAMImpl am;
    protected Row slip;

    @Before
    public void startModule() {
        Database.clear();
        Database.insert("APP$ORG$FY", "CldId", "C1", "OrgId", "O1", "FyId", 5,
                        "FyStartDt", Timestamp.valueOf("2026-04-01 00:00:00"),
                        "FyEndDt", Timestamp.valueOf("2027-03-31 23:59:59"));
        summItm("W1", "I1", "10");
        summItm("W2", "I1", "4");
        summItm("W1", "I2", "3");
        summLot("W1", "I1", "L1", "6");
        summLot("W1", "I1", "L2", "4");
        summLot("W2", "I1", "L3", "4");
        summLot("W1", "I2", "L9", "3");
        summBin("I1", "L1", "B1", "4");
        summBin("I1", "L1", "B2", "2");
        summBin("I1", "L2", "B1", "4");
        summBin("I2", "L9", "B1", "1");
        summSr("L9", "0", "S1");
        summSr("L9", "0", "S2");
        summSr("L9", "B1", "S3");
        Database.insert("APP$ITM$PRF", "CldId", "C1", "SlocId", 1, "HoOrgId", "O1", "ItmId", "I1", "SerializedFlg", "N");
        Database.insert("APP$ITM$PRF", "CldId", "C1", "SlocId", 1, "HoOrgId", "O1", "ItmId", "I2", "SerializedFlg", "Y");

        request = Request.start();
        request.getPageFlowScope().put("GLBL_APP_CLD_ID", "C1");
        request.getPageFlowScope().put("GLBL_APP_SERV_LOC", "1");
        request.getPageFlowScope().put("GLBL_APP_USR_ORG", "O1");
        request.getPageFlowScope().put("GLBL_HO_ORG_ID", "O1");
        request.getPageFlowScope().put("GLBL_ORG_BIN_CHK", "Y");
        request.getPageFlowScope().put("GLBL_APP_USR", "7");
        am = (MMStkTakeAMImpl)Configuration.createRootApplicationModule("briralor.model.services.MMStkTakeAM",
                                                                        "MMStkTakeAMLocal");
        request.addDataControl("MMStkTakeAMDataControl", am);
        slip = newSlip("D1");
    }

    /** Creates a slip of C1, 1, O1 dated 2026-12-01 in year 5 and warehouse W1, current in MmStkTake1. */
    protected Row newSlip(String docId) {
        Row row = am.getMmStkTake1().createRow();
        row.setAttribute("CldId", "C1");
        row.setAttribute("SlocId", 1);
        row.setAttribute("OrgId", "O1");
        row.setAttribute("DocId", docId);
        row.setAttribute("StkTakeDt", Timestamp.valueOf("2026-12-01 10:00:00"));
        row.setAttribute("FyId", 5);
        row.setAttribute("WhId", "W1");
        row.setAttribute("UsrIdCreate", 7);
        am.getMmStkTake1().insertRow(row);
        return row;
    }

    /** The rows of a view object whose attributes equal the given name, value pairs. */
    protected static Row[] rows(ViewObjectImpl vo, Object... namesAndValues) {
        vo.executeQuery();
        StringBuilder where = new StringBuilder("CldId='C1'");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            where.append(" and ").append(namesAndValues[i]).append("='").append(namesAndValues[i + 1]).append("'");
        }
        oracle.jbo.server.RowQualifier rq = new oracle.jbo.server.RowQualifier(vo);
        rq.setWhereClause(where.toString());
        return vo.getFilteredRows(rq);
    }

    /** I1 in W1 with its lots and bins, I2 in W1 with serials S1 and S2 (bin "0"), all counted as booked. */
    protected void addLines() {
        am.setitemforonewarehouse("I1", "W1");
        am.setlotforonewarehouse("I1", "W1");
        am.setbinforonewarehouse("I1", "W1");
        am.setitemforonewarehouse("I2", "W1");
        am.setSrAcctoLot("W1");
    }

    /** The sorted values, joined by "/", of the given attributes of the slip's lines in vo. */
    protected static List<String> lines(ViewObjectImpl vo, String... names) {
        List<String> lines = new ArrayList<String>();
        for (Row row : rows(vo, "DocId", "D1")) {
            StringBuilder line = new StringBuilder();
            for (String name : names) {
                line.append(line.length() == 0 ? "" : "/").append(row.getAttribute(name));
            }
            lines.add(line.toString());
        }
        Collections.sort(lines);
        return lines;
    }

    protected static List<Object> values(Row row, String... names) {
        List<Object> values = new ArrayList<Object>();
        for (String name : names) {
            values.add(row.getAttribute(name));
        }
        return values;
    }

    protected static BigDecimal dec(String value) {
        return new BigDecimal(value);
    }

    private static void summItm(String wh, String itm, String tot) {
        Database.insert("MM$STK$SUMM$ITM", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "WhId", wh, "ItmId", itm,
                        "FyId", 5, "ItmUomBs", "EA", "TotStk", dec(tot), "OrdStk", dec("2"), "ReqStk", dec("1"));
    }

    private static void summLot(String wh, String itm, String lot, String tot) {
        Database.insert("MM$STK$SUMM$LOT", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "WhId", wh, "ItmId", itm,
                        "LotId", lot, "ItmUomBs", "EA", "TotStk", dec(tot));
    }

    private static void summBin(String itm, String lot, String bin, String tot) {
        Database.insert("MM$STK$SUMM$BIN", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "WhId", "W1", "ItmId", itm,
                        "LotId", lot, "BinId", bin, "ItmUomBs", "EA", "TotStk", dec(tot));
    }

    private static void summSr(String lot, String bin, String srNo) {
        Database.insert("MM$STK$SUMM$SR", "CldId", "C1", "SlocId", 1, "OrgId", "O1", "WhId", "W1", "ItmId", "I2",
                        "LotId", lot, "BinId", bin, "SrNo", srNo, "TotStk", 1);
    }
}
