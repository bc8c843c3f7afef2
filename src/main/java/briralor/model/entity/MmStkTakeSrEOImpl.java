package briralor.model.entity;

import oracle.jbo.server.EntityImpl;

/**
 * Entity object of a stock-take serial line. No custom behaviour.
 * All entity handling comes from EntityImpl.
 */
public class MmStkTakeSrEOImpl extends EntityImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public MmStkTakeSrEOImpl() {
    }
}
