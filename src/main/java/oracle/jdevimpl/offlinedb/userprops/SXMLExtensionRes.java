package oracle.jdevimpl.offlinedb.userprops;

import java.util.ListResourceBundle;

/**
 * The message bundle for the User Properties SXML extension files.
 */

public class SXMLExtensionRes extends ListResourceBundle
{
    /**
     * ListResourceBundle builds its lookup table from this array on first use. A null key or value
     * throws NullPointerException, and a key listed twice keeps its later value.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The base bundle: English, and the value of a key that a translated bundle lacks.
     */
    static final Object[][] contents = {
      {"EXTENSION_OWNER", "Acme Software" }
    , {"EXTENSION_NAME" , "Offline Database User Properties SXML" }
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
