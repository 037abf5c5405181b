// Stand-in for the host IDE: a database object that keeps its properties in a map.
package oracle.javatools.db;

import java.util.HashMap;
import java.util.Map;

public class DBObject {
    private final Map<String, Object> properties = new HashMap<>();

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
