// Stand-in for the host IDE: keeps the SXML fragment generators registered for each object type.
package oracle.jdevimpl.offlinedb.browser;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.db.ora.sxml.SXMLFragmentGenerator;

public class SXMLFileWrapper {
    private static final Map<String, Set<Class<? extends SXMLFragmentGenerator>>> GENERATORS = new HashMap<>();

    public static void registerSXMLFragmentGenerator(String type, Class<? extends SXMLFragmentGenerator> generator) {
        GENERATORS.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(generator);
    }

    public static Collection<Class<? extends SXMLFragmentGenerator>> getSXMLFragmentGenerators(String type) {
        return List.copyOf(GENERATORS.getOrDefault(type, Set.of()));
    }
}
