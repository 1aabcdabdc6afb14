/*
 * Drives the plug-in through the stub server and checks what it prints. Each test starts with
 * captured standard output, a freshly enabled plug-in in a temporary plugins folder and an empty
 * static cooldown map. It then types console or player lines and compares the output, or the YAML
 * files on disk, with what is expected.
 */
package nl.daldavel.spigot;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    File plugins;
    private Server server;

    @BeforeEach
    void enable() throws Exception {
        // The stub server and its players print their replies to System.out, so capturing it is
        // how the tests read them.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(plugins);
        // The map is static, so a cooldown started in an earlier test would otherwise still block
        // commands here.
        Main.cooldowns.clear();
    }

    private File file(final String name) {
        return new File(plugins, "CommandCooldowns/" + name);
    }

    private String type(final String... lines) throws Exception {
        out.reset();
        for (final String line : lines) {
            server.type(line);
        }
        return out.toString("UTF-8");
    }

    /**
     * Builds one expected reply in the 'name: message' form the stubs print, with the message text
     * passed through Main.replaceColor.
     */
    private static String said(final String name, final String key) {
        return name + ": " + Main.replaceColor(API.getAPI(DataType.MESSAGES).getString(key)) + "\n";
    }

    @Test
    void enableCreatesBundledFilesAndKeepsEdits() throws Exception {
        for (final String name : new String[] {"config.yml", "Data.yml", "Messages.yml"}) {
            assertArrayEquals(getClass().getResourceAsStream("/" + name).readAllBytes(), Files.readAllBytes(file(name).toPath()));
        }
        Files.writeString(file("Data.yml").toPath(), "home: 5\n");
        // A second server over the same folder acts as a restart, and it must keep the edited
        // value 5 rather than restore the bundled file.
        new Server(plugins);
        assertEquals(5, API.getAPI(DataType.DATA).getInt("home"));
    }

    @Test
    void consoleAndOperatorsSetCooldowns() throws Exception {
        assertEquals(said("Steve", "NoPermissions"), type("Steve: /commandcooldowns spawn 10"));
        assertEquals(said("CONSOLE", "Error.WrongUsage"), type("commandcooldowns home"));
        assertEquals(said("CONSOLE", "Error.NoNumber"), type("commandcooldowns home soon"));
        assertFalse(YamlConfiguration.loadConfiguration(file("Data.yml")).contains("spawn"));
        // The words between the command name and the last word form the key, so 'home base 30'
        // stores 30 under 'home base'.
        assertEquals(said("CONSOLE", "CooldownSet") + said("Alex", "CooldownSet"),
                type("commandcooldowns home base 30", "op Alex", "Alex: /commandcooldowns spawn 10"));
        final YamlConfiguration data = YamlConfiguration.loadConfiguration(file("Data.yml"));
        assertEquals(30, data.getInt("home base"));
        assertEquals(10, data.getInt("spawn"));
    }

    @Test
    void repeatIsCancelledForThatPlayerOnly() throws Exception {
        // The first output line is the console's CooldownSet reply, so only the rest is compared.
        assertEquals("Steve ran /home\n", type("commandcooldowns home 30", "Steve: /home").split("\n", 2)[1]);
        // The rejoined Steve gets the same name-derived ID, so the cooldown still holds; the time
        // left reads 29 or 30 depending on timing.
        assertTrue(type("quit Steve", "Steve: /home").matches(said("Steve", "CommandOnCooldown").replace("<timeleft>", "(29|30)")));
        assertEquals("Alex ran /home\nSteve ran /spawn\n", type("Alex: /home", "Steve: /spawn"));
    }

    @Test
    void keyRulesAndExemptions() throws Exception {
        final String bypass = Main.getInstance().getConfig().getString("BypassPermission");
        // Steve's '/home base' starts the cooldown that was set as 'Home base', so the later retry
        // in other letter case is blocked.
        type("commandcooldowns Home base 30", "op Op1", "perm Bob " + bypass, "Steve: /home base");
        assertFalse(type("Steve: /HOME Base").contains("ran"));
        for (final String typed : new String[] {"Steve: /home", "Op1: /home base", "Bob: /home base"}) {
            // Plain '/home' has no cooldown of its own, and the op and the holder of the bypass
            // permission are exempt, so each line runs twice.
            assertEquals((typed.replace(":", " ran") + "\n").repeat(2), type(typed, typed));
        }
    }

    @Test
    void expiredCooldownRestartsAndMonthLongOneHolds() throws Exception {
        type("commandcooldowns home 30", "commandcooldowns month 2592000", "Steve: /home", "Steve: /month");
        // Only Steve has run commands, so this is his map. Setting home's entry to one millisecond
        // ago lets it run again, which shows the stored value is the moment the cooldown ends.
        Main.cooldowns.values().iterator().next().put("home", System.currentTimeMillis() - 1);
        assertEquals("Steve ran /home\n", type("Steve: /home"));
        // 2,592,000 seconds is 2,592,000,000 ms, past the int maximum, and month must still be
        // blocked.
        assertFalse(type("Steve: /home", "Steve: /month").contains("ran"));
    }
}
