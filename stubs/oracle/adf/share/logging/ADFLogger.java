// Stand-in for the ADF logging API, on java.util.logging.
package oracle.adf.share.logging;

import java.util.logging.Logger;

public class ADFLogger {
    private final Logger logger;

    private ADFLogger(Logger logger) {
        this.logger = logger;
    }

    public static ADFLogger createADFLogger(Class<?> owner) {
        return new ADFLogger(Logger.getLogger(owner.getName()));
    }

    /**
     * Only info is offered here, unlike ADFLogger, which also has the other java.util.logging
     * levels.
     */
    public void info(String message) {
        logger.info(message);
    }
}
