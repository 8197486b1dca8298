/*
 * JAXB binding for a types element holding one schema. XmlElementRef takes the child's element
 * name from the Schema class's own binding rather than from this field.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.gadl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

import xml.schema.Schema;

/**
 * The data types of a description, gathered in one schema.
 */
@XmlRootElement(name = "types")
@XmlAccessorType(XmlAccessType.FIELD)
public class TGATypes {
    @XmlElementRef
    protected Schema schema;

    public Schema getSchema() {
        return schema;
    }
}
