/*
 * Checks Platform as built by getPlatform from an id, version, type and architecture. The tests
 * cover the display name, the Windows release constant picked from id, version and type, and the
 * defaulting of null or UNKNOWN type and architecture. They also cover instance reuse, equality,
 * hashing and natural ordering. Ids 1 and 2 give Windows names, 4 gives Linux, and 0 and 7 give
 * "Not available" and "Unknown platform 7".
 */
package com.telteno.fspm.platform;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PlatformTest {
    /**
     * Returns the display name, which is the toString of the Platform that getPlatform returns.
     */
    private static String name(int id, String version, PlatformType type, PlatformArchitecture arch) {
        return Platform.getPlatform(id, version, type, arch).toString();
    }

    private static int release(int id, String version, PlatformType type) {
        return Platform.getExtendedPlatformId(id, version, type);
    }

    @Test
    void displayName() {
        // The expected strings show which parts appear. Id 1 with 6.1 and x64 gives the release
        // name plus "x64". Linux gives its version and "Server". Id 7 with version 1.0 shows the
        // version and architecture but not the workstation type, and with no version it shows only
        // "Server". Id 0 ignores every other argument.
        assertAll(
                () -> assertEquals("Windows Server 2008 R2 x64", name(1, "6.1", PlatformType.SERVER, PlatformArchitecture.X64)),
                () -> assertEquals("Linux 2.6 Server", name(4, "2.6", PlatformType.SERVER, null)),
                () -> assertEquals("Unknown platform 7 1.0 Itanium", name(7, "1.0", PlatformType.WORKSTATION, PlatformArchitecture.ITANIUM)),
                () -> assertEquals("Unknown platform 7 Server", name(7, null, PlatformType.SERVER, null)),
                () -> assertEquals("Not available", name(0, "1.0", PlatformType.SERVER, PlatformArchitecture.X64)));
        // Each Windows release has its own name in the bundle.
        String[][] releases = {{"1", "5.0", "Windows 2000"}, {"3", "5.0", "Windows 2000 Server"}, {"1", "5.1", "Windows XP"},
                {"3", "5.2", "Windows Server 2003"}, {"1", "6.0", "Windows Vista"}, {"3", "6.0", "Windows Server 2008"},
                {"1", "6.1", "Windows 7"}};
        // The type id goes through getPlatformTypeById, so this loop also tests that lookup: for
        // version 5.0, type "1" gives "Windows 2000" and type "3" gives "Windows 2000 Server".
        for (String[] r : releases) {
            assertEquals(r[2], name(1, r[1], PlatformType.getPlatformTypeById(r[0]), null));
        }
        // With id 2, type and architecture are null and only the version picks the name.
        assertAll(
                () -> assertEquals("Windows 95", name(2, "4.0", null, null)),
                () -> assertEquals("Windows 98", name(2, "4.10", null, null)),
                () -> assertEquals("Windows Me", name(2, "4.90", null, null)));
    }

    @Test
    void windowsRelease() {
        // The release depends on the major.minor version and on the type. "5.0.2195" is still 2000
        // Server, "5.1" is XP even for a server, and "5.2" is XP for a workstation but 2003 for a
        // server. A domain controller counts as a server for 6.0. An unmatched version, a null
        // version or a non-Windows id gives STANDARD.
        PlatformType ws = PlatformType.WORKSTATION;
        PlatformType server = PlatformType.SERVER;
        assertAll(
                () -> assertEquals(Platform.WIN_2K_SERVER, release(1, "5.0.2195", server)),
                () -> assertEquals(Platform.WIN_2K, release(1, "5.0", ws)),
                () -> assertEquals(Platform.WIN_XP, release(1, "5.1", server)),
                () -> assertEquals(Platform.WIN_XP, release(1, "5.2", ws)),
                () -> assertEquals(Platform.WIN_2003, release(1, "5.2", server)),
                () -> assertEquals(Platform.WIN_2008, release(1, "6.0", PlatformType.DOMAIN_CONTROLLER)),
                () -> assertEquals(Platform.WIN_VISTA, release(1, "6.0", ws)),
                () -> assertEquals(Platform.WIN_2008_R2, release(1, "6.1", server)),
                () -> assertEquals(Platform.WIN_7, release(1, "6.1", ws)),
                () -> assertEquals(Platform.WIN_95, release(2, "4.0", null)),
                () -> assertEquals(Platform.WIN_98, release(2, "4.10", null)),
                () -> assertEquals(Platform.WIN_ME, release(2, "4.90", null)),
                () -> assertEquals(Platform.STANDARD, release(1, "10.0", ws)),
                () -> assertEquals(Platform.STANDARD, release(2, "5.0", null)),
                () -> assertEquals(Platform.STANDARD, release(1, null, server)),
                () -> assertEquals(Platform.STANDARD, release(4, "5.1", ws)));
    }

    @Test
    void getPlatformNormalisesInput() {
        // The type that replaces a null or UNKNOWN type depends on the version: 5.2 is expected to
        // give SERVER and 6.1 WORKSTATION. A null or UNKNOWN architecture becomes X86.
        assertAll(
                () -> assertEquals(PlatformType.SERVER, Platform.getPlatform(1, "5.2", null, null).getType()),
                () -> assertEquals(PlatformType.WORKSTATION, Platform.getPlatform(1, "6.1", PlatformType.UNKNOWN, null).getType()),
                () -> assertEquals(PlatformArchitecture.X86, Platform.getPlatform(4, "2.6", null, null).getArchitecture()),
                () -> assertEquals(PlatformArchitecture.X86, Platform.getPlatform(4, "2.6", null, PlatformArchitecture.UNKNOWN).getArchitecture()));

        Platform cached = Platform.getPlatform(1, "6.1", PlatformType.WORKSTATION, PlatformArchitecture.X86);
        // Because of that defaulting, a null type and UNKNOWN architecture on 6.1 must return the
        // very instance built with WORKSTATION and X86.
        assertSame(cached, Platform.getPlatform(1, "6.1", null, PlatformArchitecture.UNKNOWN));
        // For these two combinations, each call is expected to build a new object that is still
        // equal to the earlier one and has the same hash code.
        for (Platform p : new Platform[]{Platform.getPlatform(1, "6.1", PlatformType.SERVER, PlatformArchitecture.ITANIUM),
                Platform.getPlatform(4, "6.1", PlatformType.WORKSTATION, PlatformArchitecture.X86)}) {
            Platform again = Platform.getPlatform(p.getId(), p.getVersion(), p.getType(), p.getArchitecture());
            assertNotSame(p, again);
            assertEquals(p, again);
            assertEquals(p.hashCode(), again.hashCode());
            assertFalse(p.equals(cached));
        }

        // Only 0 and 6 of the ids tried count as unknown.
        assertAll(
                () -> assertTrue(Platform.isUnknownPlatform(0)),
                () -> assertFalse(Platform.isUnknownPlatform(1)),
                () -> assertFalse(Platform.isUnknownPlatform(5)),
                () -> assertTrue(Platform.isUnknownPlatform(6)));
    }

    @Test
    void ordering() {
        Platform xp = Platform.getPlatform(1, "5.1", null, null);
        Platform linux = Platform.getPlatform(4, "2.6", null, null);
        Platform solaris = Platform.getPlatform(3, "10", null, null);
        List<Platform> platforms = new ArrayList<>(List.of(xp, solaris, linux));
        // A null comparator makes List.sort use Platform's compareTo, which here is expected to
        // put ids 4, 3, 1 in that order.
        platforms.sort(null);
        assertEquals(List.of(linux, solaris, xp), platforms);
        assertEquals(0, linux.compareTo(Platform.getPlatform(4, "2.6", null, null)));
    }
}
