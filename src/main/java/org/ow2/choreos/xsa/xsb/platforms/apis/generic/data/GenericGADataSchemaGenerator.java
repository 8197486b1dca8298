/*
 * Builds an XML schema for a cached definition's data types by running an XSL stylesheet over
 * them. The constructor creates JAXB contexts for the source and result models and compiles the
 * stylesheet once. Each generate call marshals the definition's types through that transformer and
 * unmarshals the output into a types object, whose schema is then wrapped for lookups. The shared
 * transformer gets a new parameter on every call, so calls on one instance must be made one at a
 * time.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.util.JAXBResult;
import javax.xml.bind.util.JAXBSource;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;
import org.ow2.choreos.xsa.xsb.specifications.parsers.gadl.TGATypes;
import org.ow2.choreos.xsa.xsb.specifications.parsers.gadl.utils.CachedGADLDefinition;

import xml.schema.utils.CachedSchema;

public class GenericGADataSchemaGenerator<D extends CachedDefinition> {
    protected Transformer transformer;
    protected JAXBContext sourceContext;
    protected JAXBContext destinationContext;

    public GenericGADataSchemaGenerator(String xslFilename) throws JAXBException, TransformerConfigurationException {
        this.sourceContext = JAXBContext.newInstance(CachedDefinition.getContextPath());
        this.destinationContext = JAXBContext.newInstance(CachedGADLDefinition.getContextPath());
        TransformerFactory tFactory = TransformerFactory.newInstance();
        // Imports and includes inside the stylesheet are resolved through JarURIResolver, so they
        // can be found on the class path.
        tFactory.setURIResolver(new JarURIResolver());

        // The stylesheet is read as a class-path resource, so xslFilename is a resource path.
        InputStream transformationSource = getClass().getClassLoader().getResourceAsStream(xslFilename);
        transformer = tFactory.newTransformer(new StreamSource(transformationSource));
    }

    public CachedSchema generate(D definition) throws JAXBException, TransformerException {
        JAXBSource source = new JAXBSource(sourceContext, definition.getDefinition().getTypes());
        JAXBResult result = new JAXBResult(destinationContext);
        // The stylesheet's dataNamespace parameter is set to the definition's target namespace
        // before each transform.
        transformer.setParameter("dataNamespace", definition.getDefinition().getTargetNamespace());

        transformer.transform(source, result);
        TGATypes types = (TGATypes) result.getResult();
        return new CachedSchema(types.getSchema());
    }
}
