/*
 * Wraps one unmarshalled description and supplies the JAXB context path (the package of
 * TDefinitions) that such descriptions are unmarshalled with, as Example.parse does.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TDefinitions;

/**
 * Holds one parsed description.
 */
public class CachedDefinition<T extends TDefinitions> {
    protected T definition;

    public CachedDefinition(T definition) {
        this.definition = definition;
    }

    public T getDefinition() {
        return definition;
    }

    public static String getContextPath() {
        return TDefinitions.class.getPackage().getName();
    }
}
