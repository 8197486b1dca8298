/*
 * Subclasses turn a data value into readable text, and the stream overload writes that text
 * encoded with the platform's default charset.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import java.io.IOException;
import java.io.OutputStream;

public abstract class DataPrettyPrinter<T> {
    public abstract String prettyPrint(T data) throws IOException;
    
    public void prettyPrint(T data, OutputStream out) throws IOException {
        out.write(prettyPrint(data).getBytes());
    }
}
