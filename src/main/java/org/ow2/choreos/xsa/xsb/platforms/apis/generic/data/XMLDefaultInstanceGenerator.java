/*
 * Produces a sample XML document for a schema element by walking its complex type recursively.
 * createData looks up the named element and starts createElement with a single tns0 namespace.
 * createElement adds one child for each sequence or all particle, only the first choice particle,
 * one attribute for each declared or group-referenced attribute, and a text node for simple-typed
 * content. createValue supplies each text and attribute value, either as a fixed default or as a
 * bracketed type name.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Namespace;
import org.dom4j.Text;
import org.dom4j.dom.DOMDocumentFactory;

import xml.schema.Annotated;
import xml.schema.Attribute;
import xml.schema.AttributeGroupRef;
import xml.schema.ComplexType;
import xml.schema.Element;
import xml.schema.utils.CachedSchema;

public final class XMLDefaultInstanceGenerator {
    protected static DocumentFactory factory = new DOMDocumentFactory();
    
    protected XMLDefaultInstanceGenerator() { }
    
    public static Document createData(CachedSchema schema, QName typeName, boolean defaultValues) 
            throws DataException {
        Element element = (Element)schema.getType(typeName);
        // Every generated element, nested ones included, is placed in this one namespace taken
        // from the requested type name.
        Namespace ns = Namespace.get("tns0", typeName.getNamespaceURI());
        org.dom4j.Element root = createElement(schema, element, null, ns, defaultValues);
        return factory.createDocument(root);
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected static org.dom4j.Element createElement(CachedSchema schema, Element element, QName parentName, 
            Namespace ns, boolean defaultValues) {
        // The schema lookup key is derived from the element, its parent's name and the namespace,
        // and it is passed down as parentName when the children are built.
        QName elementName = CachedSchema.generateName(element, parentName, ns.getURI());
        org.dom4j.Element result = 
                factory.createElement(new org.dom4j.QName(element.getName(), ns));
        Object type = schema.getTypeContent(elementName);
        if (type instanceof ComplexType) {
            switch (schema.getContentType(elementName)) {
            case SEQUENCE:
            case ALL:
                // The all group is used when present, otherwise the sequence, and each particle
                // must wrap an Element for the cast to succeed.
                for (Object current : (((ComplexType)type).getAll() != null ? ((ComplexType)type).getAll()
                        : ((ComplexType)type).getSequence()).getParticle()) {
                    Element elt = (Element)((JAXBElement)current).getValue();
                    org.dom4j.Element child = createElement(schema, elt, elementName, ns, defaultValues);
                    result.add(child);
                }
                break;
            case CHOICE:
                // Only the first alternative of a choice is generated.
                Element elt = (Element)((JAXBElement)((ComplexType)type).getChoice().getParticle().get(0)).getValue();
                org.dom4j.Element child = createElement(schema, elt, elementName, ns, defaultValues);
                result.add(child);
                break;
            default:
                // TODO manage exception
                break;
            }
            // Every declared attribute is emitted with a generated value, whether or not it is
            // optional; an attribute group reference is replaced by the group's attributes.
            List<Annotated> atts = new ArrayList<>(((ComplexType)type).getAttributeOrAttributeGroup());
            // The size is read again on every pass, so attributes spliced in at i + 1 are visited
            // next, and nested group references are expanded in place the same way.
            for (int i = 0; i < atts.size(); i++) {
                Annotated ann = atts.get(i);
                if (ann instanceof AttributeGroupRef) {
                    atts.addAll(i + 1, schema.getAttributeGroup(((AttributeGroupRef)ann).getRef()).getAttributeOrAttributeGroup());
                    continue;
                }
                Attribute att = (Attribute)ann;
                org.dom4j.Attribute newAtt = factory.createAttribute(result, att.getName(), 
                        createValue(att.getType().getLocalPart(), defaultValues));
                result.add(newAtt);
            }
        } else if (type instanceof QName) {
            // Simple content gets one text node whose value is derived from the type's local name.
            Text text = factory.createText(createValue(((QName)type).getLocalPart(), defaultValues));
            result.add(text);
        }
        return result;
    }
    
    protected static String createValue(String typeLocalPart, boolean defaultValues) {
        // For example, "int" gives "0" and "double" gives "0.0" when defaults are on.
        if (defaultValues) {
            if ("string".equals(typeLocalPart)) {
                return "blabla";
            } else if ("int".equals(typeLocalPart) || "short".equals(typeLocalPart)
                    || "long".equals(typeLocalPart)) {
                return "0";
            } else if ("float".equals(typeLocalPart) || "double".equals(typeLocalPart)) {
                return "0.0";
            } else if ("boolean".equals(typeLocalPart)) {
                return "true"; 
            } else {
                return null; // not managed yet
            }
        } else {
            // Without defaults the value is a placeholder, for example "[int]" for an int
            // attribute or text.
            return "[" + typeLocalPart + "]";
        }
    }
}
