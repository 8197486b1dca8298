/*
 * Tests run against the shop.xml description in namespace urn:shop. They cover schema generation
 * and CachedSchema key resolution, the stylesheet URI resolver, sample-instance generation in both
 * modes, the shared builder registry and stream pretty-printing. Every schema-based test rebuilds
 * the schema from the file. The builder test assumes the static registry starts empty and clears
 * it afterwards.
 */
package org.ow2.choreos.xsa.xsb.platforms.apis.generic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.dom.DOMElement;
import org.junit.Test;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TArgument;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TDefinitions;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

import xml.schema.ComplexType;
import xml.schema.Element;
import xml.schema.utils.CachedSchema;

public class GenericDataTest {
    /**
     * Must equal the description's target namespace, since every schema key is built from it.
     */
    static final String NS = "urn:shop";

    static CachedSchema schema() throws Exception {
        return new GenericGADataSchemaGenerator<CachedDefinition<TDefinitions>>("dl2gadl.xsl")
                .generate(Example.parse("src/test/resources/shop.xml"));
    }

    @Test
    public void generateIndexesTheDeclarationsInTheDefinitionNamespace() throws Exception {
        CachedSchema schema = schema();
        QName orderName = new QName(NS, "order");
        Element order = (Element) schema.getType(orderName);
        // Takes the second particle of order's inline sequence, which the expected XML below shows
        // is address; index 1 breaks if the description reorders those children.
        Element address = (Element) ((JAXBElement<?>) order.getComplexType().getSequence().getParticle().get(1)).getValue();
        // A nested key needs the parent's key; here the result has local part order/address.
        QName addressName = CachedSchema.generateName(address, orderName, NS);
        // The address element resolves to the named complex type Address, whose content model is
        // an all group.
        assertEquals("Address", ((ComplexType) schema.getTypeContent(addressName)).getName());
        assertEquals(CachedSchema.ContentType.ALL, schema.getContentType(addressName));
    }

    @Test
    public void resolverLoadsStylesheetsFromTheClasspathAndOtherHrefsAgainstTheirBase() {
        // A bare stylesheet name is found on the classpath, and the file base given alongside it
        // plays no part.
        assertNotNull(((StreamSource) new JarURIResolver().resolve("dl2gadl.xsl", "file:/nowhere/")).getInputStream());
        String base = new File("src/test/resources/").toURI().toString();
        // Any other href is resolved against its base, so the result is the base followed by
        // shop.xml.
        assertEquals(base + "shop.xml", new JarURIResolver().resolve("shop.xml", base).getSystemId());
    }

    @Test
    public void createDataFillsSequenceAllFirstChoiceAndAttributes() throws Exception {
        CachedSchema schema = schema();
        // Placeholders, in order: priority attribute, id, street, weight, prepaid (the first
        // branch of the payment choice), note's lang attribute, due.
        String order = "<tns0:order xmlns:tns0=\"urn:shop\" priority=\"%s\"><tns0:id>%s</tns0:id><tns0:address>"
                + "<tns0:street>%s</tns0:street><tns0:weight>%s</tns0:weight></tns0:address><tns0:payment>"
                + "<tns0:prepaid>%s</tns0:prepaid></tns0:payment><tns0:note lang=\"%s\"/><tns0:due>%s</tns0:due></tns0:order>";
        QName name = new QName(NS, "order");
        // Default mode gives zero for integers, 0.0 for doubles, blabla for strings, true for
        // booleans and an empty date.
        assertEquals(String.format(order, "0", "0", "blabla", "0.0", "true", "blabla", ""),
                XMLDefaultInstanceGenerator.createData(schema, name, true).getRootElement().asXML());
        // Placeholder mode writes the bracketed type name for every value, attributes included.
        assertEquals(String.format(order, "[short]", "[int]", "[string]", "[double]", "[boolean]", "[string]", "[date]"),
                XMLDefaultInstanceGenerator.createData(schema, name, false).getRootElement().asXML());
    }

    /**
     * Builder whose conversions both return null; only its identity matters to the test.
     */
    static class NoBuilder extends DOMInputOutputBuilder<String, CachedDefinition<TDefinitions>> {
        public String fromDOM(DOMElement data, TArgument argument, CachedDefinition<TDefinitions> definition, Object[] options) {
            return null;
        }

        public DOMElement toDOM(String data, TArgument argument, CachedDefinition<TDefinitions> definition, Object[] options) {
            return null;
        }
    }

    @Test
    public void buildersComeBackByPositionUntilCleared() {
        NoBuilder first = new NoBuilder(), second = new NoBuilder();
        // add appends, so getInstance returns builders by insertion position: 0 for first, 1 for
        // second.
        DOMInputOutputBuilder.instance.add(first);
        DOMInputOutputBuilder.instance.add(second);
        assertSame(first, DOMInputOutputBuilder.getInstance(0));
        assertSame(second, DOMInputOutputBuilder.getInstance(1));
        // Clearing empties the registry, so position 0 is then out of range, and later tests do
        // not see these entries.
        DOMInputOutputBuilder.clearInstances();
        assertThrows(IndexOutOfBoundsException.class, () -> DOMInputOutputBuilder.getInstance(0));
    }

    @Test
    public void prettyPrintToAStreamWritesThePrettyPrintedText() throws Exception {
        Document data = DocumentHelper.parseText("<a><b/></a>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Example.XmlPrinter().prettyPrint(data, out);
        // The stream variant must write exactly the text the string variant returns.
        assertEquals(new Example.XmlPrinter().prettyPrint(data), out.toString());
    }
}
