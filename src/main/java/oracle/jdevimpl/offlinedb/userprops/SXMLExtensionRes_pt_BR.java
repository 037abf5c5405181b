package oracle.jdevimpl.offlinedb.userprops;

import java.util.ListResourceBundle;

/**
 * The message bundle for the User Properties SXML extension files.
 */

public class SXMLExtensionRes_pt_BR extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys must match the base bundle's keys; a key missing here falls back to the parent bundle's
     * value for that locale lookup.
     */
    static final Object[][] contents = {
      {"EXTENSION_OWNER", "Acme Software" }
    , {"EXTENSION_NAME" , "SXML das Propriedades do Usuário do Banco de Dados Off-line" }
    };

    /**
     * Constants used to reference a constant independently of its
     * resource bundle file.
     *
     * Example: resources.getString(EXTENSION_OWNER);
     */
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    /**
     * Each key string must equal the constant's name so lookups through the constant find the
     * entry.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
}
