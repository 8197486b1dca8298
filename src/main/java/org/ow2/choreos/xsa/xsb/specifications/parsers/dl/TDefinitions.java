/*
 * JAXB binding for a description's root definitions element. Field access maps the targetNamespace
 * attribute and a types child, and both are only read back through getters after unmarshalling.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.dl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A description: its target namespace and its types section.
 */
@XmlRootElement(name = "definitions")
@XmlAccessorType(XmlAccessType.FIELD)
public class TDefinitions {
    @XmlAttribute
    protected String targetNamespace;
    /**
     * Field access with no annotation makes JAXB bind this as a child element named after the
     * field, types.
     */
    protected TTypes types;

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public TTypes getTypes() {
        return types;
    }
}
