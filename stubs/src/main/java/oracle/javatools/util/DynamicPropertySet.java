// Stand-in for the host IDE: a set of named string properties.
package oracle.javatools.util;

import java.util.Map;

public interface DynamicPropertySet {
    Map<String, String> getProperties();
}
