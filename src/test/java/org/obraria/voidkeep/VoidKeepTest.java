/*
 * Feeds text lines to the stub server running the VoidKeep plugin and checks what it prints for
 * deaths and command replies. Before each test, start deletes any leftover config.yml, captures
 * System.out into the buffer, then enables the plugin.
 */
package org.obraria.voidkeep;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VoidKeepTest {
    private static final Path CONFIG = Path.of("plugins/VoidKeep/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server = new Server();

    @Before
    public void start() throws Exception {
        stop();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server.start();
    }

    @After
    public void stop() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    private String run(String line) throws Exception {
        // Cleared first so the result holds only this line's output.
        out.reset();
        server.run(line);
        return out.toString("UTF-8").trim();
    }

    @Test
    public void voidDeathKeepsByDefault() throws Exception {
        // A VOID death keeps inventory and level, so the drops and the 7 exp come back empty; a
        // FALL death leaves them as given.
        assertEquals("A died: inventory=true level=true drops=[] exp=0", run("die A w VOID 7 dirt"));
        assertEquals("A died: inventory=false level=false drops=[dirt] exp=7", run("die A w FALL 7 dirt"));
    }

    @Test
    public void playerTogglesInOwnWorldOnly() throws Exception {
        run("as A w voidkeep toggle xp");
        run("as A n voidkeep toggle inv");
        // A turned xp off only in w and inv off only in n, so each world keeps just the other
        // flag.
        assertEquals("A died: inventory=true level=false drops=[] exp=7", run("die A w VOID 7 dirt"));
        assertEquals("A died: inventory=false level=true drops=[dirt] exp=0", run("die A n VOID 7 dirt"));
    }

    @Test
    public void worldToggleTurnsBothOnUnlessBothOn() throws Exception {
        run("as A w voidkeep toggle xp");
        // From the console: xp is off in w, so both are not on and the toggle gives true; the
        // second call, with both on, gives false.
        assertEquals("§a[VoidKeep] VoidKeep in w set to true", run("voidkeep toggle w"));
        assertEquals("§a[VoidKeep] VoidKeep in w set to false", run("voidkeep toggle w"));
    }

    @Test
    public void reloadReadsEditedConfig() throws Exception {
        // Sets only keep-xp to false, and the inventory is still kept after the reload.
        Files.writeString(CONFIG, "defaults:\n  keep-xp: false\n");
        assertEquals("§a[VoidKeep] Config reloaded.", run("voidkeep reload"));
        assertEquals("A died: inventory=true level=false drops=[] exp=7", run("die A w VOID 7 dirt"));
    }
}
