/*
 * Declares what a client of the stock-take application module can call through the
 * ApplicationModule interface: filling a slip with item, lot, bin and serial lines from warehouse
 * stock, the scrap and rework counts of lines, and the sum checks on serial lines. Callers that
 * hold MMStkTakeAMImpl also use methods not listed here, such as generateFyId and
 * setDiffQtyForBin, so anything bound only to this interface cannot reach them.
 */
package briralor.model.services.common;

import java.math.BigDecimal;

import oracle.jbo.ApplicationModule;

/**
 * Client interface of the stock take application module: the methods a page calls on it.
 */
public interface MMStkTakeAM extends ApplicationModule {
    String resolvEl(String data);

    String genStkTkNo();

    void setQtyforItem();

    void setQtyforLot();

    String profileCriteriaChange(String profile);

    void setItmAcctoWhouse(String WhId);

    void setItemAcctoWh(String WhId);

    void setBindVarforTransItem();

    void addSummLotToTakeLot();

    String checkItmSerialize(String ItmId);

    void searchStkTake(oracle.jbo.domain.Timestamp fromdate, oracle.jbo.domain.Timestamp todate);

    void resetStkTake();

    void setKeyforTransItm();

    void setSrAcctoLot(String whsr);

    void setItmfronewarehouse(String itm, String wh);

    void setItmForAllWareHouse(String itm, String wh);

    void setitemforonewarehouse(String itm, String wh);

    void setlotforonewarehouse(String itm, String wh);

    void setbinforonewarehouse(String itm, String wh);

    void setLotForAllWh(String itm);

    void setsrfromlotforonewh(String itm, String wh);

    void setsrfrombinforonewh(String itm, String wh);

    void setItemForAllWh(String itm);

    void setDiffQtybyRwkForBin(BigDecimal Rwk);

    /**
     * The Boolean reports whether the scrap was accepted; CountTest shows a scrap of 2 on a serial
     * line returning false and leaving ScrpQty at 0.
     */
    Boolean setDiffQtybyScrpForSr(BigDecimal Scrp);

    void setDiffQtybyScrpForBin(BigDecimal Scrp);

    void setDiffQtybyScrpForLot(BigDecimal Scrp);

    Boolean ChangeStatusFreeze();

    void updateQuantity();

    void setDfltPrf();

    Integer CheckStatus();

    /**
     * In every case CountTest checks, these return true; with scrap 1 on the row, a physical count
     * of 1 brings the sum to 2, and all three counts read 0 afterwards.
     */
    Boolean ChkSumForPhySr(BigDecimal Phy);

    Boolean ChkSumForScrpSr(BigDecimal Scrp);

    Boolean ChkSumForRwkSr(BigDecimal Rwk);

    String chkValidUser();

    void updateValue();
}
