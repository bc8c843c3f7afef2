// Stand-in for the stock-taking database: the stored functions the module calls, written from its calls.
package standin.db;

import static standin.db.Database.insert;
import static standin.db.Database.number;
import static standin.db.Database.rows;
import static standin.db.Database.same;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The functions by SCHEMA.NAME in upper case, each given its arguments in order. */
final class Functions {
    interface Body {
        Object call(Object[] a);
    }

    static final class Function {
        final int arity;
        final Body body;

        Function(int arity, Body body) {
            this.arity = arity;
            this.body = body;
        }
    }

    private static final Map<String, Function> ALL = new HashMap<>();

    static {
        ALL.put("MM.FN_MM_GEN_ID", new Function(6, Functions::genId));
        ALL.put("MM.MM_STK_TAKE_INIT", new Function(8, Functions::stkTakeInit));
        ALL.put("APP.GET_ORG_FY_ID", new Function(3, Functions::orgFyId));
        ALL.put("APP.WF_GET_ID", new Function(5, Functions::wfId));
        ALL.put("APP.WF_GET_USR_LEVEL", new Function(7, Functions::wfUsrLevel));
        ALL.put("APP.WF_INS_TXN", new Function(14, Functions::wfInsTxn));
        ALL.put("APP.WF_GET_CUR_USR", new Function(6, Functions::wfCurUsr));
        ALL.put("MM.MM_INS_STK_TAKE", new Function(4, Functions::insStkTake));
        ALL.put("MM.MM_UPDT_STK_TAKE", new Function(6, Functions::updtStkTake));
        ALL.put("MM.MM_GET_RCPT_PROV_GL", new Function(6, Functions::rcptProvGl));
    }

    private Functions() {
    }

    /** The function of that SCHEMA.NAME (upper case), or null. */
    static Function find(String name) {
        return ALL.get(name);
    }

    /** fn_mm_gen_id(sloc, cld, org, table, null, fy): the next number, as text, of those values. */
    private static Object genId(Object[] a) {
        return String.valueOf(Database.next("MM.FN_MM_GEN_ID", a[0], a[1], a[2], a[3], a[5]));
    }

    /**
     * MM_STK_TAKE_INIT(cld, sloc, hoOrg, org, wh, itm, allWh, docId): adds the slip's item lines
     * from the item stock summary of the slip's year, of warehouse wh (all when allWh is "Y") and
     * item itm (all when null), leaving out lines already there. Returns how many it added.
     */
    private static Object stkTakeInit(Object[] a) {
        Object cld = a[0], sloc = a[1], org = a[3], wh = a[4], itm = a[5], doc = a[7];
        boolean allWh = "Y".equals(a[6]);
        List<Map<String, Object>> slips = rows("MM$STK$TAKE", "CldId", cld, "SlocId", sloc, "OrgId", org, "DocId", doc);
        if (slips.isEmpty()) {
            throw new IllegalStateException("no slip " + doc);
        }
        Object fy = slips.get(0).get("FyId");
        int count = 0;
        for (Map<String, Object> s : rows("MM$STK$SUMM$ITM", "CldId", cld, "SlocId", sloc, "OrgId", org, "FyId", fy)) {
            if ((!allWh && !same(s.get("WhId"), wh)) || (itm != null && !same(s.get("ItmId"), itm))) {
                continue;
            }
            if (!rows("MM$STK$TAKE$ITM", "CldId", cld, "SlocId", sloc, "OrgId", org, "DocId", doc,
                      "WhId", s.get("WhId"), "ItmId", s.get("ItmId")).isEmpty()) {
                continue;
            }
            insert("MM$STK$TAKE$ITM", "CldId", cld, "SlocId", sloc, "OrgId", org, "DocId", doc,
                   "WhId", s.get("WhId"), "ItmId", s.get("ItmId"),
                   "ReqQty", s.get("ReqStk"), "OrdQty", s.get("OrdStk"), "TotQty", s.get("TotStk"),
                   "PhyQty", s.get("TotStk"), "DiffQty", BigDecimal.ZERO, "DiffType", "A",
                   "ItmUom", s.get("ItmUomBs"));
            count++;
        }
        return count;
    }

    /** GET_ORG_FY_ID(cld, org, date): the org's financial year holding the date, else 0. */
    private static Object orgFyId(Object[] a) {
        Long t = time(a[2]);
        for (Map<String, Object> fy : rows("APP$ORG$FY", "CldId", a[0], "OrgId", a[1])) {
            Long start = time(fy.get("FyStartDt")), end = time(fy.get("FyEndDt"));
            if (t != null && start != null && end != null && start <= t && t <= end) {
                return fy.get("FyId");
            }
        }
        return 0;
    }

    /** A date, or its text yyyy-mm-dd[ hh:mm:ss[.f]], as milliseconds; null stays null. */
    private static Long time(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        String s = v.toString().trim();
        return java.sql.Timestamp.valueOf(s.length() == 10 ? s + " 00:00:00" : s).getTime();
    }

    /** WF_GET_ID(sloc, cld, org, docTypeId, 0): the workflow of the document type, else null. */
    private static Object wfId(Object[] a) {
        List<Map<String, Object>> r = rows("APP$WF", "SlocId", a[0], "CldId", a[1], "OrgId", a[2], "DocTypeId", a[3]);
        return r.isEmpty() ? null : r.get(0).get("WfId");
    }

    /** WF_GET_USR_LEVEL(sloc, cld, org, usr, wfId, docTypeId, 0): the user's level, else null. */
    private static Object wfUsrLevel(Object[] a) {
        List<Map<String, Object>> r = rows("APP$WF$USR", "SlocId", a[0], "CldId", a[1], "OrgId", a[2],
                                           "WfId", a[4], "UsrId", a[3]);
        return r.isEmpty() ? null : r.get(0).get("UsrLevel");
    }

    /**
     * WF_INS_TXN(sloc, cld, org, docTypeId, 0, wfId, docId, usrFrm, usrTo, levelFrm, levelTo,
     * action, remark, amount): adds a workflow transaction and returns 1.
     */
    private static Object wfInsTxn(Object[] a) {
        insert("APP$WF$TXN", "SlocId", a[0], "CldId", a[1], "OrgId", a[2], "TxnDocTypeId", a[3],
               "TxnWfId", a[5], "TxnDocId", a[6], "TxnUsrIdFrm", a[7], "TxnUsrIdTo", a[8],
               "TxnLevelFrm", a[9], "TxnLevelTo", a[10], "TxnAction", a[11], "TxnRemarks", a[12],
               "TxnAmt", a[13]);
        return 1;
    }

    /** WF_GET_CUR_USR(sloc, cld, org, docTypeId, docId, 0): who the slip's last transaction went to, else 0. */
    private static Object wfCurUsr(Object[] a) {
        List<Map<String, Object>> r = rows("APP$WF$TXN", "SlocId", a[0], "CldId", a[1], "OrgId", a[2], "TxnDocId", a[4]);
        return r.isEmpty() ? 0 : r.get(r.size() - 1).get("TxnUsrIdTo");
    }

    /**
     * mm_ins_stk_take(cld, sloc, org, doc): carries the slip's counts up. Each bin line with serial
     * lines, then each lot line with serial lines (else bin lines) gets their summed PhyQty, RwkQty
     * and ScrpQty and its difference; then each item line with lot lines gets the sum of their
     * counted quantities, and its difference. Returns how many item lines it set.
     */
    private static Object insStkTake(Object[] a) {
        for (Map<String, Object> bin : lines(a, "MM$STK$TAKE$BIN", null)) {
            carry(bin, lines(a, "MM$STK$TAKE$SR", bin, "WhId", "ItmId", "LotId", "BinId"));
        }
        for (Map<String, Object> lot : lines(a, "MM$STK$TAKE$LOT", null)) {
            List<Map<String, Object>> srs = lines(a, "MM$STK$TAKE$SR", lot, "WhId", "ItmId", "LotId");
            carry(lot, srs.isEmpty() ? lines(a, "MM$STK$TAKE$BIN", lot, "WhId", "ItmId", "LotId") : srs);
        }
        int count = 0;
        for (Map<String, Object> itm : lines(a, "MM$STK$TAKE$ITM", null)) {
            List<Map<String, Object>> lots = lines(a, "MM$STK$TAKE$LOT", itm, "WhId", "ItmId");
            if (lots.isEmpty()) {
                continue;
            }
            BigDecimal phy = BigDecimal.ZERO;
            for (Map<String, Object> lot : lots) {
                phy = phy.add(number(lot.get("PhyQty")));
            }
            BigDecimal tot = number(itm.get("TotQty"));
            itm.put("PhyQty", phy);
            itm.put("DiffQty", tot.subtract(phy).abs());
            itm.put("DiffType", tot.compareTo(phy) > 0 ? "S" : "A");
            count++;
        }
        return count;
    }

    /** The lines of that table on the slip (cld, sloc, org, doc) that equal line on the keys. */
    private static List<Map<String, Object>> lines(Object[] a, String table, Map<String, Object> line, String... keys) {
        List<Object> match = match(a, line, keys);
        match.addAll(Arrays.asList("DocId", a[3]));
        return rows(table, match.toArray());
    }

    /** The name, value pairs a row must have: cld, sloc and org of a, then each key as it is in line. */
    private static List<Object> match(Object[] a, Map<String, Object> line, String... keys) {
        List<Object> match = new ArrayList<>(Arrays.asList("CldId", a[0], "SlocId", a[1], "OrgId", a[2]));
        for (String key : keys) {
            match.add(key);
            match.add(line.get(key));
        }
        return match;
    }

    /**
     * A line with lines below it gets their summed PhyQty, RwkQty and ScrpQty, and its difference
     * TotQty - (PhyQty + RwkQty + ScrpQty): "S" when positive, else "A", kept as its absolute value.
     */
    private static void carry(Map<String, Object> line, List<Map<String, Object>> below) {
        if (below.isEmpty()) {
            return;
        }
        BigDecimal found = BigDecimal.ZERO;
        for (String qty : new String[] { "PhyQty", "RwkQty", "ScrpQty" }) {
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> b : below) {
                sum = sum.add(number(b.get(qty)));
            }
            line.put(qty, sum);
            found = found.add(sum);
        }
        BigDecimal diff = number(line.get("TotQty")).subtract(found);
        line.put("DiffQty", diff.abs());
        line.put("DiffType", diff.signum() > 0 ? "S" : "A");
    }

    /**
     * mm_updt_stk_take(cld, sloc, org, doc, fy, usr): sets the stock summaries (items of year fy,
     * lots, bins, serials) to the slip's counted quantities. Returns how many summary rows changed.
     */
    private static Object updtStkTake(Object[] a) {
        Set<Map<String, Object>> changed = Collections.newSetFromMap(new IdentityHashMap<Map<String, Object>, Boolean>());
        updt(a, "MM$STK$TAKE$ITM", "MM$STK$SUMM$ITM", false, changed, "WhId", "ItmId");
        updt(a, "MM$STK$TAKE$LOT", "MM$STK$SUMM$LOT", false, changed, "WhId", "ItmId", "LotId");
        updt(a, "MM$STK$TAKE$BIN", "MM$STK$SUMM$BIN", false, changed, "WhId", "ItmId", "LotId", "BinId");
        updt(a, "MM$STK$TAKE$SR", "MM$STK$SUMM$SR", true, changed, "WhId", "ItmId", "LotId", "BinId", "SrNo");
        return changed.size();
    }

    /** Sets TotStk of the summary rows of each line of the slip to the line's PhyQty (null as 0). */
    private static void updt(Object[] a, String lines, String summ, boolean integer,
                             Set<Map<String, Object>> changed, String... keys) {
        boolean byYear = "MM$STK$SUMM$ITM".equals(summ);
        for (Map<String, Object> line : lines(a, lines, null)) {
            List<Object> match = match(a, line, keys);
            if (byYear) {
                match.add("FyId");
                match.add(a[4]);
            }
            BigDecimal phy = number(line.get("PhyQty"));
            Object value = integer ? (Object) phy.intValue() : phy;
            for (Map<String, Object> s : rows(summ, match.toArray())) {
                if (!same(s.get("TotStk"), value)) {
                    changed.add(s);
                }
                s.put("TotStk", value);
            }
        }
    }

    /** MM_GET_RCPT_PROV_GL(cld, sloc, org, doc, 'T', 'NO'): records a voucher for the slip, returns its id. */
    private static Object rcptProvGl(Object[] a) {
        String vouId = String.valueOf(Database.next("GL$VOU"));
        insert("GL$VOU", "VouId", vouId, "CldId", a[0], "SlocId", a[1], "OrgId", a[2], "DocId", a[3]);
        return vouId;
    }
}
