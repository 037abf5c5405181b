/*
 * Checks that initializing the addin registers UserPropSXMLFragmentGenerator exactly once for each
 * registry type that SXMLGenerator can generate and for INDEX, COLUMN and CONSTRAINT, and
 * registers nothing for the other types.
 */
package oracle.jdevimpl.offlinedb.userprops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.ora.sxml.SXMLGenerator;
import oracle.jdevimpl.offlinedb.SchemaObjectRegistry;
import oracle.jdevimpl.offlinedb.browser.SXMLFileWrapper;

import org.junit.Test;

public class UserPropsSXMLAddinTest {
    @Test
    public void initializeRegistersGeneratorForGeneratableTypesAndSubtypesOnly() {
        new UserPropsSXMLAddin().initialize();
        // These three are expected to be registered even though the registry loop does not supply
        // them.
        List<String> registered = new ArrayList<>(List.of("INDEX", "COLUMN", "CONSTRAINT"));
        int rejected = 0;
        for (String type : SchemaObjectRegistry.getInstance().getTypes()) {
            if (new SXMLGenerator().canGenerate(type)) {
                registered.add(type);
            } else {
                assertEquals(type, List.of(), SXMLFileWrapper.getSXMLFragmentGenerators(type));
                rejected++;
            }
        }
        // Guards against a vacuous pass in which every type is generatable.
        assertTrue(rejected > 0);
        for (String type : registered) {
            assertEquals(type, List.of(UserPropSXMLFragmentGenerator.class), SXMLFileWrapper.getSXMLFragmentGenerators(type));
        }
    }
}
