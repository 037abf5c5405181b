// Stand-in for the host IDE: the registry of the host's schema object types.
package oracle.jdevimpl.offlinedb;

public class SchemaObjectRegistry {
    private static final SchemaObjectRegistry INSTANCE = new SchemaObjectRegistry();

    public static SchemaObjectRegistry getInstance() {
        return INSTANCE;
    }

    public String[] getTypes() {
        return new String[] { "TABLE", "VIEW", "SEQUENCE", "PACKAGE", "PROCEDURE" };
    }
}
