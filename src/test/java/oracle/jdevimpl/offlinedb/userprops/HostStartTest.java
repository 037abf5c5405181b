/*
 * Runs Host.main on a temporary SXML table file, once with NAME=VALUE arguments to save user
 * properties and once with the file alone to read them, then checks the saved XML and the printed
 * listing.
 */
package oracle.jdevimpl.offlinedb.userprops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import oracle.ide.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HostStartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Restores System.out in finally so a throwing main still leaves standard output intact.
     */
    private static String run(String... args) throws Exception {
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Host.main(args);
        } finally {
            System.setOut(saved);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void startSavesPropertiesThenListsThem() throws Exception {
        File file = tmp.newFile("table.xml");
        Files.writeString(file.toPath(), "<TABLE xmlns='urn:sxml'><NAME>T</NAME></TABLE>");
        // zeta comes before alpha so the checks show the listing is sorted, not kept in argument
        // order.
        run(file.getPath(), "zeta=2", "alpha=1");
        String out = run(file.getPath());

        String xml = Files.readString(file.toPath());
        // The -1 limit keeps a trailing empty piece, so one UDP_LIST splits into two pieces and
        // counts as 1.
        assertEquals(xml, 1, xml.split("<UDP_LIST>", -1).length - 1);
        assertTrue(xml, xml.contains("<UDP_LIST><UDP_LIST_ITEM><NAME>alpha</NAME><VALUE>1</VALUE></UDP_LIST_ITEM>"
                + "<UDP_LIST_ITEM><NAME>zeta</NAME><VALUE>2</VALUE></UDP_LIST_ITEM></UDP_LIST>"));
        String nl = System.lineSeparator();
        assertTrue(out, out.contains("Owner: Acme Software" + nl) && out.endsWith(nl + "alpha=1" + nl + "zeta=2" + nl));
    }
}
