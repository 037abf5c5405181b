/*
 * Checks that each listed locale's bundle gives the same owner but its own extension name, and
 * that German falls back to the English base bundle.
 */
package oracle.jdevimpl.offlinedb.userprops;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.Test;

public class SXMLExtensionResTest {
    private static ResourceBundle bundle(Locale locale) {
        return ResourceBundle.getBundle("oracle.jdevimpl.offlinedb.userprops.SXMLExtensionRes", locale);
    }

    @Test
    public void eachLanguageGetsItsOwnNameAndOthersGetEnglish() {
        Locale saved = Locale.getDefault();
        // With German as the default, a locale that has no bundle of its own falls back through
        // German, which the test expects to resolve to the base, so en cannot pick up a
        // default-locale translation.
        Locale.setDefault(Locale.GERMAN);
        try {
            Set<String> names = new HashSet<>();
            for (String tag : new String[] { "en", "fr", "ja", "ko", "pt-BR", "zh-CN", "zh-TW" }) {
                ResourceBundle bundle = bundle(Locale.forLanguageTag(tag));
                assertEquals("Acme Software", bundle.getString(SXMLExtensionRes.EXTENSION_OWNER));
                names.add(bundle.getString(SXMLExtensionRes.EXTENSION_NAME));
            }
            // Seven distinct names means no tag fell back to another tag's name.
            assertEquals(7, names.size());
            String english = "Offline Database User Properties SXML";
            assertEquals(english, bundle(Locale.ENGLISH).getString(SXMLExtensionRes.EXTENSION_NAME));
            assertEquals(english, bundle(Locale.GERMAN).getString(SXMLExtensionRes.EXTENSION_NAME));
            assertEquals("Acme Software", bundle(Locale.GERMAN).getString(SXMLExtensionRes.EXTENSION_OWNER));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
