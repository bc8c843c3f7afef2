package briralor.model.services;

import java.math.BigDecimal;

import java.sql.Types;

import briralor.model.services.common.MMStkTakeAM;
import briralor.model.view.MmStkTakeBinVOImpl;
import briralor.model.view.MmStkTakeSrVOImpl;
import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Application module behind the stock take screens. Its custom methods read and write the current
 * row of the view object instances they name, and a null quantity on a row counts as zero.
 */
public class MMStkTakeAMImpl extends ApplicationModuleImpl implements MMStkTakeAM {

    /**
     * Recomputes DiffType and DiffQty on the current MmStkTakeBin4 row from TotQty and PhyQty
     * only. It does nothing when there is no current row.
     */
    @Override
    public void setDiffQtybyRwkForBin(BigDecimal Rwk) {

        BigDecimal RwkQty = new BigDecimal(0);

        if (Rwk != null) {
            RwkQty = Rwk;
        }
        // RwkQty on the row is reset to zero before the difference is computed. A null ScrpQty is
        // filled with zero so later sums need no null check.
        if (this.getMmStkTakeBin4().getCurrentRow() != null) {
            this.getMmStkTakeBin4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
            BigDecimal TotQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty") != null) {
                TotQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty");
            }

            BigDecimal PhyQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("PhyQty") != null) {
                PhyQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("PhyQty");
            }

            BigDecimal ScrpQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("ScrpQty") != null) {
                ScrpQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("ScrpQty");
            } else {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            }
            BigDecimal DiffQty = new BigDecimal(0);
            // DiffType is "S" only when TotQty exceeds PhyQty, otherwise "A", and DiffQty keeps
            // the magnitude. For example, TotQty 10 and PhyQty 7 give S and 3; TotQty 5 and PhyQty
            // 8 give A and 3; equal counts give A and 0.
            DiffQty = TotQty.subtract(PhyQty);
            if ((DiffQty.compareTo(new BigDecimal(0))) > 0) {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "S");
            } else {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "A");
            }
            this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());

        }
    }

    /**
     * Returns true and updates DiffType and DiffQty only when PhyQty + RwkQty + the passed scrap
     * quantity is 0 or 1. It returns false otherwise, or when MmStkTakeSr4 has no current row.
     */
    @Override
    public Boolean setDiffQtybyScrpForSr(BigDecimal Scrp) {
        BigDecimal ScrpQty = new BigDecimal(0);
        if (Scrp != null) {
            ScrpQty = Scrp;
        }
        if (this.getMmStkTakeSr4().getCurrentRow() != null) {
            // The row's ScrpQty is zeroed here whatever the outcome, so a false return still
            // leaves it at zero.
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            BigDecimal TotQty = new BigDecimal(0);
            if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty") != null) {
                TotQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
            }
            BigDecimal PhyQty = new BigDecimal(0);
            if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty") != null) {
                PhyQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty");
            }

            BigDecimal RwkQty = new BigDecimal(0);
            if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty") != null) {
                RwkQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty");
            } else {
                this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
            }
            BigDecimal DiffQty = new BigDecimal(0);
            // The sum uses the argument, not the row's ScrpQty. For example, PhyQty 1, RwkQty 0
            // and argument 0 sum to 1 and pass, while PhyQty 1 with argument 1 sums to 2 and
            // fails.
            if ((PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1")) == 0) ||
                (PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0")) == 0)) {
                DiffQty = TotQty.subtract(PhyQty);
                if ((DiffQty.compareTo(new BigDecimal(0))) > 0) {
                    this.getMmStkTakeSr4().getCurrentRow().setAttribute("DiffType", "S");
                } else {
                    this.getMmStkTakeSr4().getCurrentRow().setAttribute("DiffType", "A");
                }
                this.getMmStkTakeSr4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Same difference rule as setDiffQtybyRwkForBin, but this one resets ScrpQty to zero and fills
     * a null RwkQty with zero. The argument is not read.
     */
    @Override
    public void setDiffQtybyScrpForBin(BigDecimal Scrp) {
        if (this.getMmStkTakeBin4().getCurrentRow() != null) {
            this.getMmStkTakeBin4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            BigDecimal TotQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow() != null) {
                if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty") != null) {
                    TotQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("TotQty");
                }
            }
            BigDecimal PhyQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow() != null) {
                if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("PhyQty") != null) {
                    PhyQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("PhyQty");
                }
            }

            BigDecimal RwkQty = new BigDecimal(0);
            if (this.getMmStkTakeBin4().getCurrentRow() != null) {
                if (this.getMmStkTakeBin4().getCurrentRow().getAttribute("RwkQty") != null) {
                    RwkQty = (BigDecimal) this.getMmStkTakeBin4().getCurrentRow().getAttribute("RwkQty");
                } else {
                    this.getMmStkTakeBin4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
                }
            }
            BigDecimal DiffQty = new BigDecimal(0);
            DiffQty = TotQty.subtract(PhyQty);
            if ((DiffQty.compareTo(new BigDecimal(0))) > 0) {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "S");
            } else {
                this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffType", "A");
            }
            this.getMmStkTakeBin4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
        }
    }

    /**
     * Requires MmStkTakeLot4 to have a current row. ScrpQty is zero-filled only when the argument
     * is null, and RwkQty only when it is null on the row. The difference comes from TotQty and
     * PhyQty alone.
     */
    @Override
    public void setDiffQtybyScrpForLot(BigDecimal Scrp) {

        BigDecimal ScrpQty = new BigDecimal(0);
        if (Scrp != null) {
            ScrpQty = Scrp;
        } else {
            this.getMmStkTakeLot4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal TotQty = new BigDecimal(0);
        if (this.getMmStkTakeLot4().getCurrentRow().getAttribute("TotQty") != null) {
            TotQty = (BigDecimal) this.getMmStkTakeLot4().getCurrentRow().getAttribute("TotQty");
        }

        BigDecimal PhyQty = new BigDecimal(0);
        if (this.getMmStkTakeLot4().getCurrentRow().getAttribute("PhyQty") != null) {
            PhyQty = (BigDecimal) this.getMmStkTakeLot4().getCurrentRow().getAttribute("PhyQty");
        }

        BigDecimal RwkQty = new BigDecimal(0);
        if (this.getMmStkTakeLot4().getCurrentRow().getAttribute("RwkQty") != null) {
            RwkQty = (BigDecimal) this.getMmStkTakeLot4().getCurrentRow().getAttribute("RwkQty");
        } else {
            this.getMmStkTakeLot4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }

        BigDecimal DiffQty = new BigDecimal(0);
        DiffQty = TotQty.subtract(PhyQty);
        if ((DiffQty.compareTo(new BigDecimal(0))) > 0) {
            this.getMmStkTakeLot4().getCurrentRow().setAttribute("DiffType", "S");
        } else {
            this.getMmStkTakeLot4().getCurrentRow().setAttribute("DiffType", "A");
        }
        this.getMmStkTakeLot4().getCurrentRow().setAttribute("DiffQty", DiffQty.abs());
    }

    /**
     * Sets StkTakeStat to 418 and returns true only when MmStkTakeItm1 has at least one row with
     * the current header's DocId. With no such rows the status is left unchanged and false is
     * returned.
     */
    @Override
    public Boolean ChangeStatusFreeze() {
        String DocId = (String) this.getMmStkTake1().getCurrentRow().getAttribute("DocId");
        Row[] r = this.getMmStkTakeItm1().getFilteredRows("DocId", DocId);
        if (r.length > 0) {
            this.getMmStkTake1().getCurrentRow().setAttribute("StkTakeStat", 418);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void updateQuantity() {
        // All three page flow values must be set, and GLBL_APP_SERV_LOC must parse as an integer
        // or parseInt throws NumberFormatException.
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer SlocId =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        String DocId = (String) this.getMmStkTake1().getCurrentRow().getAttribute("DocId");
        // The argument order must match the stored function's parameters: CldId, SlocId, OrgId,
        // DocId. The returned count is only printed.
        BigDecimal cnt =
            (BigDecimal) (BigDecimal) callStoredFunction(Types.NUMERIC, "MM.mm_ins_stk_take(?,?,?,?)",
                                                         new Object[] { CldId, SlocId, OrgId, DocId });
        System.out.println("Cnt=" + cnt);
    }

    /**
     * Container's getter for LOVUsrId1.
     * @return LOVUsrId1
     */
    public ViewObjectImpl getLOVUsrId1() {
        return (ViewObjectImpl) findViewObject("LOVUsrId1");
    }

    @Override
    public void setDfltPrf() {
        // Looks for the StkTakePrf1 row flagged PrfDflt='Y' for the user's CldId, SlocId and
        // OrgId. CldId and OrgId are quoted as text, while SlocId is left unquoted as a number.
        RowQualifier rq = new RowQualifier(getStkTakePrf1());
        String OrgId = resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}").toString();
        Integer SlocId =
            Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        String CldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}").toString();
        rq.setWhereClause("CldId='" + CldId + "'" + " and SlocId=" + SlocId + " and OrgId='" +
                          OrgId + "'" + " and PrfDflt='Y'");
        Row[] r = getStkTakePrf1().getFilteredRows(rq);
        // Only the first match is used. With no match, the header keeps its current StkTakePrfId
        // and StkTakeCriteria.
        if (r.length > 0) {
            getMmStkTake1().getCurrentRow().setAttribute("StkTakePrfId",
                                                         r[0].getAttribute("PrfId"));
            getMmStkTake1().getCurrentRow().setAttribute("StkTakeCriteria",
                                                         r[0].getAttribute("MtlSelCrt"));
        }
    }

    /**
     * Container's getter for MmStkTakeBin6.
     * @return MmStkTakeBin6
     */
    public MmStkTakeBinVOImpl getMmStkTakeBin6() {
        return (MmStkTakeBinVOImpl) findViewObject("MmStkTakeBin6");
    }


    /**
     * Container's getter for StkItemtoBinVL1.
     * @return StkItemtoBinVL1
     */
    public ViewLinkImpl getStkItemtoBinVL1() {
        return (ViewLinkImpl) findViewLink("StkItemtoBinVL1");
    }

    /**
     * Container's getter for MmStkTakeSr7.
     * @return MmStkTakeSr7
     */
    public MmStkTakeSrVOImpl getMmStkTakeSr7() {
        return (MmStkTakeSrVOImpl) findViewObject("MmStkTakeSr7");
    }


    /**
     * Container's getter for StkItemtoSrVL1.
     * @return StkItemtoSrVL1
     */
    public ViewLinkImpl getStkItemtoSrVL1() {
        return (ViewLinkImpl) findViewLink("StkItemtoSrVL1");
    }

    /**
     * Returns null when the header has no status yet.
     */
    @Override
    public Integer CheckStatus() {
        return (Integer) this.getMmStkTake1().getCurrentRow().getAttribute("StkTakeStat");
    }

    /**
     * Always returns true. When PhyQty (the argument), RwkQty and ScrpQty do not sum to 0 or 1,
     * RwkQty and ScrpQty are cleared so the entered physical count is the only one left. For
     * example, PhyQty 1 entered while ScrpQty is 1 sums to 2 and clears ScrpQty.
     */
    @Override
    public Boolean ChkSumForPhySr(BigDecimal Phy) {
        BigDecimal PhyQty = new BigDecimal(0);
        if (Phy != null) {
            PhyQty = Phy;
        }
        BigDecimal TotQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty") != null) {
            TotQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }

        BigDecimal RwkQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty") != null) {
            RwkQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal ScrpQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty") != null) {
            ScrpQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty = new BigDecimal(0);
        if ((PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1")) == 0) ||
            (PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0")) == 0)) {
            return true;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            return true;
        }
    }


    /**
     * Same rule for an entered scrap quantity: on a sum other than 0 or 1, PhyQty and RwkQty are
     * cleared. Always returns true.
     */
    @Override
    public Boolean ChkSumForScrpSr(BigDecimal Scrp) {
        BigDecimal ScrpQty = new BigDecimal(0);
        if (Scrp != null) {
            ScrpQty = Scrp;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal TotQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty") != null) {
            TotQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }

        BigDecimal PhyQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty") != null) {
            PhyQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("PhyQty", BigDecimal.ZERO);
        }

        BigDecimal RwkQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty") != null) {
            RwkQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("RwkQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty = new BigDecimal(0);
        if ((PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1")) == 0) ||
            (PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0")) == 0)) {
            return true;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("PhyQty", BigDecimal.ZERO);
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
            return true;
        }
    }


    /**
     * Same rule for an entered rework quantity: on a sum other than 0 or 1, PhyQty and ScrpQty are
     * cleared. Always returns true.
     */
    @Override
    public Boolean ChkSumForRwkSr(BigDecimal Rwk) {
        BigDecimal RwkQty = new BigDecimal(0);
        if (Rwk != null) {
            RwkQty = Rwk;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("RwkQty", BigDecimal.ZERO);
        }
        BigDecimal TotQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty") != null) {
            TotQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("TotQty");
        }

        BigDecimal PhyQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty") != null) {
            PhyQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("PhyQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("PhyQty", BigDecimal.ZERO);
        }

        BigDecimal ScrpQty = new BigDecimal(0);
        if (this.getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty") != null) {
            ScrpQty = (BigDecimal) this.getMmStkTakeSr4().getCurrentRow().getAttribute("ScrpQty");
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
        }
        BigDecimal DiffQty = new BigDecimal(0);
        if ((PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("1")) == 0) ||
            (PhyQty.add(RwkQty.add(ScrpQty)).compareTo(new BigDecimal("0")) == 0)) {
            return true;
        } else {
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("PhyQty", BigDecimal.ZERO);
            this.getMmStkTakeSr4().getCurrentRow().setAttribute("ScrpQty", BigDecimal.ZERO);
            return true;
        }
    }

    /**
     * Container's getter for LovWarehouseForSearch1.
     * @return LovWarehouseForSearch1
     */
    public ViewObjectImpl getLovWarehouseForSearch1() {
        return (ViewObjectImpl) findViewObject("LovWarehouseForSearch1");
    }

    /**
     * Container's getter for AppBin1.
     * @return AppBin1
     */
    public ViewObjectImpl getAppBin1() {
        return (ViewObjectImpl) findViewObject("AppBin1");
    }

    /**
     * Returns "Y" only when the header's UsrIdCreate, compared as text, equals the current user
     * from page flow scope. A null UsrIdCreate gives "N".
     */
    @Override
    public String chkValidUser() {
        if (this.getMmStkTake1().getCurrentRow().getAttribute("UsrIdCreate") != null) {
            String UsrId = resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString();
            if (UsrId.equals(this.getMmStkTake1().getCurrentRow().getAttribute("UsrIdCreate").toString())) {
                return "Y";
            } else {
                return "N";
            }
        } else {
            return "N";
        }

    }

    /**
     * Sets the current MmStkTakeSr4 row to scrap only. The three quantities sum to 1, which passes
     * the 0-or-1 check in the ChkSum methods. Without a current row, nothing changes.
     */
    @Override
    public void updateValue() {
        ViewObjectImpl impl = this.getMmStkTakeSr4();
        Row currentRow = impl.getCurrentRow();
        if (currentRow != null) {
            currentRow.setAttribute("RwkQty", 0);
            currentRow.setAttribute("ScrpQty", 1);
            currentRow.setAttribute("PhyQty", 0);
        }
    }
    /**
     * Container's getter for AppItmPrf1VO1.
     * @return AppItmPrf1VO1
     */
    public ViewObjectImpl getAppItmPrf1VO1() {
        return (ViewObjectImpl) findViewObject("AppItmPrf1VO1");
    }
}
