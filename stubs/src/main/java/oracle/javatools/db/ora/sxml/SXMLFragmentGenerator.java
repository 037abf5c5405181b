// Stand-in for the host IDE: a generator of one fragment of an object's SXML, with its DOM helpers.
// A path is element names below the parent, separated by '/'; elements are matched by local name
// and created in the parent's namespace.
package oracle.javatools.db.ora.sxml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class SXMLFragmentGenerator {
    /** Writes obj's fragment under parent; the host's way to the protected hook. */
    public void populate(Node parent, Document doc, Object obj) {
        populateNode(parent, doc, obj);
    }

    /** Reads obj's fragment from under parent; the host's way to the protected hook. */
    public void read(Node parent, Object obj) {
        readNode(parent, obj);
    }

    protected abstract void populateNode(Node parent, Document doc, Object obj);

    protected abstract void readNode(Node parent, Object obj);

    protected Node findNode(Node parent, String path) {
        Node node = parent;
        for (String name : path.split("/")) {
            node = child(node, name);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    protected Node findOrCreateNode(Document doc, Node parent, String path) {
        Node node = parent;
        for (String name : path.split("/")) {
            Node next = child(node, name);
            node = next != null ? next : createNode(doc, node, name);
        }
        return node;
    }

    protected Node createNode(Document doc, Node parent, String name) {
        return parent.appendChild(doc.createElementNS(parent.getNamespaceURI(), name));
    }

    /** The text of node's child element childName, or null where there is none. */
    protected String nodeText(Node node, String childName) {
        Node child = child(node, childName);
        return child == null ? null : child.getTextContent();
    }

    private static Node child(Node parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getLocalName())) {
                return n;
            }
        }
        return null;
    }
}
