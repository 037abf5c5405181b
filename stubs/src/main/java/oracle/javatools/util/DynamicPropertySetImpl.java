// Stand-in for the host IDE: a property set that keeps the map it is given.
package oracle.javatools.util;

import java.util.Map;

public class DynamicPropertySetImpl implements DynamicPropertySet {
    private Map<String, String> properties;

    @Override
    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }
}
