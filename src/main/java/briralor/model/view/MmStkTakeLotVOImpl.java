package briralor.model.view;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object of the stock-take lot lines. No custom behaviour.
 * All query handling comes from ViewObjectImpl.
 */
public class MmStkTakeLotVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public MmStkTakeLotVOImpl() {
    }
}
