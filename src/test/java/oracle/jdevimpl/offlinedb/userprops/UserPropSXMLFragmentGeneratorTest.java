/*
 * Round-trips user properties through the generator registered for TABLE: a property set on a
 * DBObject is populated into an SXML DOM, serialized and reparsed, then read into a fresh
 * DBObject; a second test loads hand-written lists to pin the edge cases of reading.
 */
package oracle.jdevimpl.offlinedb.userprops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.ora.sxml.SXMLFragmentGenerator;
import oracle.javatools.util.DynamicPropertySet;
import oracle.javatools.util.DynamicPropertySetImpl;
import oracle.jdevimpl.offlinedb.browser.SXMLFileWrapper;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class UserPropSXMLFragmentGeneratorTest {
    private static final String KEY = "oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn";
    private static final String NS = "urn:sxml";

    /**
     * Initializing the addin fills the shared static registry, and repeating it on each call adds
     * no second entry because registration goes into a set; the first TABLE generator is
     * instantiated fresh each time.
     */
    private static SXMLFragmentGenerator tableGenerator() throws Exception {
        new UserPropsSXMLAddin().initialize();
        return SXMLFileWrapper.getSXMLFragmentGenerators("TABLE").iterator().next().getDeclaredConstructor().newInstance();
    }

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The getElementsByTagNameNS and getLocalName checks below rely on this, since a parser
        // without namespace awareness leaves local names null.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    private static Map<String, String> read(Element root) throws Exception {
        DBObject obj = new DBObject();
        tableGenerator().read(root, obj);
        DynamicPropertySet props = (DynamicPropertySet) obj.getProperty(KEY);
        // null means read stored no property set, as happens for a CUSTOMER_AREA with no UDP_LIST.
        return props == null ? null : props.getProperties();
    }

    @Test
    public void savedPropertiesLoadBackSortedUnderOneList() throws Exception {
        // Copied into a HashMap because Map.of rejects the null key added next; the null-keyed
        // entry is expected to be left out when written.
        Map<String, String> props = new HashMap<>(Map.of("zeta", "1", "alpha", "2", "mid", "3"));
        props.put(null, "dropped");
        DynamicPropertySetImpl set = new DynamicPropertySetImpl();
        set.setProperties(props);
        DBObject obj = new DBObject();
        obj.setProperty(KEY, set);
        Element root = parse("<s:TABLE xmlns:s='" + NS + "'><s:NAME>T</s:NAME></s:TABLE>");
        tableGenerator().populate(root, root.getOwnerDocument(), obj);
        StringWriter xml = new StringWriter();
        // Serializing and reparsing checks what reaches the text, not just the in-memory DOM.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(root.getOwnerDocument()), new StreamResult(xml));

        Element back = parse(xml.toString());
        props.remove(null);
        assertEquals(props, read(back));
        assertEquals(1, back.getElementsByTagNameNS(NS, "UDP_LIST").getLength());
        Node udpList = back.getElementsByTagNameNS(NS, "UDP_LIST").item(0);
        assertEquals("CUSTOMER_AREA", udpList.getParentNode().getLocalName());
        assertEquals(back, udpList.getParentNode().getParentNode());
        // The text content joins each NAME and VALUE in name order: alpha2, mid3, zeta1.
        assertEquals("alpha2mid3zeta1", udpList.getTextContent());
    }

    @Test
    public void loadSkipsEmptyNamesDefaultsMissingValuesKeepsLastRepeatAndNeedsAList() throws Exception {
        // Expected: the item with an empty NAME is skipped, a reads as empty because it has no
        // VALUE, and the repeated b keeps its last value, 2.
        assertEquals(Map.of("a", "", "b", "2"), read(parse("<TABLE xmlns='" + NS + "'><CUSTOMER_AREA><UDP_LIST>"
                + "<UDP_LIST_ITEM><NAME></NAME><VALUE>x</VALUE></UDP_LIST_ITEM>"
                + "<UDP_LIST_ITEM><NAME>a</NAME></UDP_LIST_ITEM>"
                + "<UDP_LIST_ITEM><NAME>b</NAME><VALUE>1</VALUE></UDP_LIST_ITEM>"
                + "<UDP_LIST_ITEM><NAME>b</NAME><VALUE>2</VALUE></UDP_LIST_ITEM>"
                + "</UDP_LIST></CUSTOMER_AREA></TABLE>")));
        assertNull(read(parse("<TABLE xmlns='" + NS + "'><CUSTOMER_AREA/></TABLE>")));
    }
}
