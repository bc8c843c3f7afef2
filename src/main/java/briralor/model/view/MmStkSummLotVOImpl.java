package briralor.model.view;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object of the lot stock summary. No custom behaviour.
 * All query handling comes from ViewObjectImpl.
 */
public class MmStkSummLotVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public MmStkSummLotVOImpl() {
    }
}
