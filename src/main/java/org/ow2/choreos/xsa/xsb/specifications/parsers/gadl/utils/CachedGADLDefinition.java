/*
 * Builds a JAXB context path that joins two packages with a colon: the types binding and the
 * schema binding classes.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.gadl.utils;

import org.ow2.choreos.xsa.xsb.specifications.parsers.gadl.TGATypes;

import xml.schema.Schema;

public class CachedGADLDefinition {

    public static String getContextPath() {
        return TGATypes.class.getPackage().getName() + ":" + Schema.class.getPackage().getName();
    }
}
