/*
 * Builds lookup tables over one parsed schema. Named complex types and attribute groups are keyed
 * by qualified name first, and then every element declaration is keyed, walking recursively into
 * complex content. Types must be collected before elements because indexing an element resolves
 * its type through those tables. Callers then use an element's generated key to ask for its
 * declaration, for its complex type or simple type name, and for which compositor its complex type
 * uses. All keys use the schema's target namespace.
 */
package xml.schema.utils;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import xml.schema.ComplexType;
import xml.schema.Element;
import xml.schema.ExplicitGroup;
import xml.schema.NamedAttributeGroup;
import xml.schema.OpenAttrs;
import xml.schema.Schema;
import xml.schema.TopLevelComplexType;

/**
 * Indexes the element declarations of one schema, nested ones too (see generateName).
 */
public class CachedSchema {
    public enum ContentType { SEQUENCE, ALL, CHOICE, EMPTY }

    protected Map<QName, Element> elements = new HashMap<>();
    protected Map<QName, ComplexType> complexTypes = new HashMap<>();
    protected Map<QName, NamedAttributeGroup> attributeGroups = new HashMap<>();

    public CachedSchema(Schema schema) {
        String namespaceURI = schema.getTargetNamespace();
        // Only top-level complex types and named attribute groups are kept here; other
        // declarations are skipped.
        for (OpenAttrs declaration : schema.getSimpleTypeOrComplexTypeOrGroup()) {
            if (declaration instanceof TopLevelComplexType) {
                complexTypes.put(new QName(namespaceURI, ((ComplexType) declaration).getName()), (ComplexType) declaration);
            } else if (declaration instanceof NamedAttributeGroup) {
                attributeGroups.put(new QName(namespaceURI, ((NamedAttributeGroup) declaration).getName()), (NamedAttributeGroup) declaration);
            }
        }
        // This second pass must follow the first because index looks up each element's named type
        // in complexTypes; otherwise a type declared later in the schema would not be walked into.
        for (OpenAttrs declaration : schema.getSimpleTypeOrComplexTypeOrGroup()) {
            if (declaration instanceof Element) {
                index((Element) declaration, null, namespaceURI);
            }
        }
    }

    /**
     * Stores the element under its generated key and, if its type is complex, recurses into the
     * element particles of the type with this key as parent. Example: order with child address
     * gives order/address, and address's child street gives order/address/street.
     */
    protected void index(Element element, QName parentName, String namespaceURI) {
        QName name = generateName(element, parentName, namespaceURI);
        elements.put(name, element);
        // The lookup runs after the put because getTypeContent finds the element by this key.
        Object content = getTypeContent(name);
        if (content instanceof ComplexType) {
            ComplexType type = (ComplexType) content;
            for (ExplicitGroup group : new ExplicitGroup[] { type.getSequence(), type.getAll(), type.getChoice() }) {
                // A compositor the type lacks is null and contributes no particles.
                for (Object particle : group == null ? new Object[0] : group.getParticle().toArray()) {
                    // Only particles wrapping an element declaration are followed; anything else,
                    // such as a nested group, is skipped.
                    if (particle instanceof JAXBElement && ((JAXBElement<?>) particle).getValue() instanceof Element) {
                        index((Element) ((JAXBElement<?>) particle).getValue(), name, namespaceURI);
                    }
                }
            }
        }
    }

    /**
     * A top-level element is keyed by its own name, a nested one by "parent/name", so that the
     * same child name under two parents stays apart.
     */
    public static QName generateName(Element element, QName parentName, String namespaceURI) {
        return new QName(namespaceURI, parentName == null ? element.getName() : parentName.getLocalPart() + "/" + element.getName());
    }

    /**
     * Returns the Element declaration stored under the key, or null if none.
     */
    public Object getType(QName name) {
        return elements.get(name);
    }

    public NamedAttributeGroup getAttributeGroup(QName name) {
        return attributeGroups.get(name);
    }

    /**
     * The element's complex type, inline or named; else the QName of its simple type.
     */
    public Object getTypeContent(QName elementName) {
        // The key must already be indexed: an unknown key leaves element null and the next line
        // throws NullPointerException.
        Element element = elements.get(elementName);
        if (element.getComplexType() != null) {
            return element.getComplexType();
        }
        // A type name that is not a top-level complex type, such as a built-in simple type, falls
        // through and its QName is returned.
        ComplexType named = complexTypes.get(element.getType());
        return named != null ? named : element.getType();
    }

    public ContentType getContentType(QName elementName) {
        // Precondition: the element's type must be complex, since the result is cast to
        // ComplexType.
        ComplexType type = (ComplexType) getTypeContent(elementName);
        // The first compositor present wins, checked in the order sequence, all, choice; a type
        // with none is EMPTY.
        if (type.getSequence() != null) {
            return ContentType.SEQUENCE;
        } else if (type.getAll() != null) {
            return ContentType.ALL;
        } else if (type.getChoice() != null) {
            return ContentType.CHOICE;
        }
        return ContentType.EMPTY;
    }
}
