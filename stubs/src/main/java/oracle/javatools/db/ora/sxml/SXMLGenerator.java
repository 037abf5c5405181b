// Stand-in for the host IDE: tells which object types SXML describes.
package oracle.javatools.db.ora.sxml;

import java.util.Set;

public class SXMLGenerator {
    private static final Set<String> TYPES = Set.of("TABLE", "VIEW", "INDEX", "SEQUENCE");

    public boolean canGenerate(String type) {
        return TYPES.contains(type);
    }
}
