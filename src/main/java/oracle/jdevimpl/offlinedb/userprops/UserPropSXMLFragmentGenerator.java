/*
 * Writes a database object's user-defined properties into its SXML document as
 * CUSTOMER_AREA/UDP_LIST items and reads them back. populateNode turns the string map under the
 * object's UserPropertyDefn property into one UDP_LIST_ITEM per name, with NAME and VALUE
 * children. readNode walks those items back into a map and stores it under the same key, so the
 * two methods form a round trip. Objects that are not a DBObject are ignored by both.
 */
package oracle.jdevimpl.offlinedb.userprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.ora.sxml.SXMLFragmentGenerator;
import oracle.javatools.util.DynamicPropertySet;
import oracle.javatools.util.DynamicPropertySetImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserPropSXMLFragmentGenerator extends SXMLFragmentGenerator
{
    /**
     * Path below the parent node shared by writing and reading, so both methods must agree on it.
     */
    private static String udpList = "CUSTOMER_AREA/UDP_LIST";

    @Override
    protected void populateNode(Node parent, Document doc, Object obj)
    {
        if (obj instanceof DBObject) {
            DBObject dbObj = (DBObject) obj;
            // If the object has no such property, nothing is added to the document.
            DynamicPropertySet userPropValues = (DynamicPropertySet) dbObj.getProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn");
            if (userPropValues != null) {
                Map<String,String> dbObjProps = userPropValues.getProperties();
                if (dbObjProps != null) {
                    //sort the property names so they are written in a stable order
                    ArrayList<String> keys = new ArrayList<String>();
                    for (String propName : dbObjProps.keySet()) {
                        // Null names are dropped, since Collections.sort in natural order would
                        // throw on a null element.
                        if (propName != null) {
                            keys.add(propName);
                        }
                    }
                    Collections.sort(keys);
                    for (String propName : keys) {
                        // Looked up inside the loop, so an empty map leaves the document without
                        // any UDP_LIST node.
                        Node udpListNode = findOrCreateNode(doc, parent, udpList);
                        Node udpListItemNode = createNode(doc, udpListNode, "UDP_LIST_ITEM");
                        Node nameNode = createNode(doc, udpListItemNode, "NAME");
                        nameNode.appendChild(doc.createTextNode(propName));
                        Node valueNode = createNode(doc, udpListItemNode, "VALUE");
                        valueNode.appendChild(doc.createTextNode(dbObjProps.get(propName)));
                    }
                }
            }

        }
    }

    @Override
    protected void readNode(Node parent, Object obj)
    {
        if (obj instanceof DBObject) {
            DBObject dbObj = (DBObject) obj;
            HashMap<String,String> propMap = new HashMap<String,String>();
            Node udpListNode = findNode(parent, udpList);
            if (udpListNode != null) {
                NodeList nodes = udpListNode.getChildNodes();
                for (int i = 0; i < nodes.getLength(); i++) {
                    Node n = nodes.item(i);
                    // Skips whitespace text and other children, since text nodes have no local
                    // name.
                    if ("UDP_LIST_ITEM".equals(n.getLocalName())) {
                        String name = nodeText(n, "NAME");
                        String value = nodeText(n, "VALUE");
                        // Items with a missing or empty name are dropped, a missing value becomes
                        // an empty string, and a repeated name keeps the last item's value.
                        if (name != null && name.length() > 0) {
                            if (value == null) {
                                value = "";
                            }
                            propMap.put(name, value);
                        }
                    }
                }
            }
            
            // add user defined properties to dbobject
            if (propMap.size() > 0) {
                DynamicPropertySetImpl userProps = new DynamicPropertySetImpl();
                dbObj.setProperty("oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn", userProps);
                userProps.setProperties(propMap);
            }
        }
    }
}
