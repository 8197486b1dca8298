/*
 * Command-line demo. It unmarshals a description file with JAXB and turns it into an indexed
 * schema through GenericGADataSchemaGenerator and the dl2gadl.xsl stylesheet. It then prints two
 * sample instances of the named element, first with default values and then with type
 * placeholders. The element is looked up in the description's target namespace.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.namespace.QName;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TDefinitions;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

import xml.schema.utils.CachedSchema;

/**
 * Prints the sample instances of one element of a description.
 * Arguments: the description's file, the element's local name.
 */
public class Example {

    /** The caller's pretty-printer: indented XML. */
    static class XmlPrinter extends DataPrettyPrinter<Document> {
        @Override
        public String prettyPrint(Document data) throws IOException {
            StringWriter out = new StringWriter();
            new XMLWriter(out, OutputFormat.createPrettyPrint()).write(data);
            return out.toString();
        }
    }

    /**
     * Unmarshals the file as the root definitions element; the cast fails if the root binds to
     * another class. GenericDataTest reuses this.
     */
    static CachedDefinition<TDefinitions> parse(String file) throws Exception {
        JAXBContext context = JAXBContext.newInstance(CachedDefinition.getContextPath());
        return new CachedDefinition<>((TDefinitions) context.createUnmarshaller().unmarshal(new File(file)));
    }

    public static void main(String[] args) throws Exception {
        CachedDefinition<TDefinitions> definition = parse(args[0]);
        CachedSchema schema = new GenericGADataSchemaGenerator<>("dl2gadl.xsl").generate(definition);
        // The local name is qualified with the description's target namespace, matching the keys
        // CachedSchema gives top-level elements.
        QName name = new QName(definition.getDefinition().getTargetNamespace(), args[1]);
        XmlPrinter printer = new XmlPrinter();
        // true fills in default values and false fills in bracketed type placeholders, as
        // GenericDataTest checks.
        for (boolean defaultValues : new boolean[] { true, false }) {
            printer.prettyPrint(XMLDefaultInstanceGenerator.createData(schema, name, defaultValues), System.out);
        }
        System.out.println();
    }
}
