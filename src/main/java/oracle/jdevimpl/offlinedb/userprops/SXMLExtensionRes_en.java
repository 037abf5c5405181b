package oracle.jdevimpl.offlinedb.userprops;

/**
 * The message bundle for the User Properties SXML extension files.
 * @see ListResourceBundle
 */
public class SXMLExtensionRes_en extends SXMLExtensionRes { }
