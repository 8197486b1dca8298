/*
 * Signals that data could not be built or converted, carrying a message and optionally the
 * underlying cause up to ChoreosException.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

/**
 * Thrown when data cannot be built or converted.
 */
public class DataException extends ChoreosException {

    private static final long serialVersionUID = 1L;

    public DataException(String s) {
        super(s);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

}
