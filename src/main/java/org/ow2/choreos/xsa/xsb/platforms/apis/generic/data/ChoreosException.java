/*
 * Abstract checked exception base: each of its four constructors passes its message and cause
 * arguments straight to Exception, and subclasses supply the concrete error kinds.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

public abstract class ChoreosException extends Exception {
    
    private static final long serialVersionUID = -4946335034972964571L;

    public ChoreosException() {
        super();
    }

    public ChoreosException(String s) {
        super(s);
    }

    public ChoreosException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChoreosException(Throwable cause) {
        super(cause);
    }

}
