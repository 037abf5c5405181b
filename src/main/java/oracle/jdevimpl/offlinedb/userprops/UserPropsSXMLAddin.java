/*
 * On startup, registers UserPropSXMLFragmentGenerator with SXMLFileWrapper for each schema object
 * type that an SXMLGenerator reports it can generate, plus INDEX, COLUMN and CONSTRAINT.
 */
package oracle.jdevimpl.offlinedb.userprops;

import oracle.ide.Addin;
import oracle.javatools.db.ora.sxml.SXMLGenerator;
import oracle.jdevimpl.offlinedb.SchemaObjectRegistry;
import oracle.jdevimpl.offlinedb.browser.SXMLFileWrapper;

public class UserPropsSXMLAddin implements Addin {
    @Override
    public void initialize() {
        SXMLGenerator gen = new SXMLGenerator();

        // Register Fragment Generator for all existing types
        SchemaObjectRegistry soReg = SchemaObjectRegistry.getInstance();
        for (String type : soReg.getTypes()) {
            // Only the types in the registry when initialize runs are covered by this loop.
            if (gen.canGenerate(type)) {
                SXMLFileWrapper.registerSXMLFragmentGenerator(type, UserPropSXMLFragmentGenerator.class);
            }
        }

        // Register manually for known subtypes
        SXMLFileWrapper.registerSXMLFragmentGenerator("INDEX", UserPropSXMLFragmentGenerator.class);
        SXMLFileWrapper.registerSXMLFragmentGenerator("COLUMN", UserPropSXMLFragmentGenerator.class);
        SXMLFileWrapper.registerSXMLFragmentGenerator("CONSTRAINT", UserPropSXMLFragmentGenerator.class);
    }
}
