/*
 * JAXB binding for the types section that keeps every child element, whatever its name, as a raw
 * DOM Element.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.dl;

import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.w3c.dom.Element;

/**
 * The types section of a description; its schemas are kept as DOM.
 */
@XmlRootElement(name = "types")
public class TTypes {
    @XmlAnyElement
    public List<Element> any;
}
