package briralor.model.view;

import oracle.jbo.server.ViewObjectImpl;

/**
 * No custom behaviour. All query handling comes from ViewObjectImpl.
 */
public class TransSearchStkTakeVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public TransSearchStkTakeVOImpl() {
    }
}
