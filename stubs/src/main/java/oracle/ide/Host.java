// Stand-in for the host IDE: loads the extensions on the class path, then reads an object's user
// properties from its SXML FILE and, given NAME=VALUE arguments, writes them into FILE.
// Usage: java -cp stubs/target/classes:target/classes oracle.ide.Host FILE [NAME=VALUE ...]
package oracle.ide;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.ora.sxml.SXMLFragmentGenerator;
import oracle.javatools.util.DynamicPropertySet;
import oracle.javatools.util.DynamicPropertySetImpl;
import oracle.jdevimpl.offlinedb.browser.SXMLFileWrapper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Host {
    private static final String USER_PROPS = "oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn";
    private static final Pattern KEY = Pattern.compile("\\$\\{(\\w+)\\}");

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        for (URL url : Collections.list(Host.class.getClassLoader().getResources("META-INF/extension.xml"))) {
            Element ext = factory.newDocumentBuilder().parse(url.toString()).getDocumentElement();
            ResourceBundle bundle = ResourceBundle.getBundle(ext.getAttribute("rsbundle-class"));
            System.out.println("Extension: " + text(ext, "name", bundle));
            System.out.println("Owner: " + text(ext, "owner", bundle));
            NodeList addins = ext.getElementsByTagName("addin");
            for (int i = 0; i < addins.getLength(); i++) {
                String addin = addins.item(i).getTextContent().trim();
                ((Addin) Class.forName(addin).getDeclaredConstructor().newInstance()).initialize();
            }
        }

        File file = new File(args[0]);
        Document doc = factory.newDocumentBuilder().parse(file);
        Element root = doc.getDocumentElement();
        List<SXMLFragmentGenerator> generators = new ArrayList<>();
        for (Class<? extends SXMLFragmentGenerator> c : SXMLFileWrapper.getSXMLFragmentGenerators(root.getLocalName())) {
            generators.add(c.getDeclaredConstructor().newInstance());
        }
        DBObject obj = new DBObject();
        for (SXMLFragmentGenerator generator : generators) {
            generator.read(root, obj);
        }
        print(obj);
        if (args.length < 2 || generators.isEmpty()) {
            return;
        }

        if (obj.getProperty(USER_PROPS) == null) {
            DynamicPropertySetImpl props = new DynamicPropertySetImpl();
            props.setProperties(new HashMap<>());
            obj.setProperty(USER_PROPS, props);
        }
        Map<String, String> props = ((DynamicPropertySet) obj.getProperty(USER_PROPS)).getProperties();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            props.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        for (Node n = root.getFirstChild(), next; n != null; n = next) {
            next = n.getNextSibling();
            if ("CUSTOMER_AREA".equals(n.getLocalName())) {
                root.removeChild(n);
            }
        }
        for (SXMLFragmentGenerator generator : generators) {
            generator.populate(root, doc, obj);
        }
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
        System.out.println("Saved " + file);
        print(obj);
    }

    private static String text(Element ext, String name, ResourceBundle bundle) {
        String value = ext.getElementsByTagName(name).item(0).getTextContent().trim();
        Matcher m = KEY.matcher(value);
        return m.matches() ? bundle.getString(m.group(1)) : value;
    }

    private static void print(DBObject obj) {
        DynamicPropertySet props = (DynamicPropertySet) obj.getProperty(USER_PROPS);
        if (props != null) {
            new TreeMap<>(props.getProperties()).forEach((name, value) -> System.out.println(name + "=" + value));
        }
    }
}
