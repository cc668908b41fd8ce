/*
 * Checks how platform types, architectures and extended product types are found from string ids,
 * and that every constant has a display name. Each enum has an exact lookup, which returns null
 * for an unmatched id, and a plain lookup, which falls back to UNKNOWN or PRODUCT_UNDEFINED.
 */
package com.telteno.fspm.platform;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PlatformLookupTest {
    @Test
    void lookupById() {
        // The "06" and "07" cases show that ids are matched as text, so a leading zero misses. A
        // null type id gives UNKNOWN even from the exact lookup, where the unmatched "4" gives
        // null.
        assertAll(
                () -> assertEquals(PlatformType.DOMAIN_CONTROLLER, PlatformType.getExactPlatformTypeById("2")),
                () -> assertNull(PlatformType.getExactPlatformTypeById("4")),
                () -> assertEquals(PlatformType.UNKNOWN, PlatformType.getPlatformTypeById("4")),
                () -> assertEquals(PlatformType.UNKNOWN, PlatformType.getExactPlatformTypeById(null)),
                () -> assertEquals(PlatformArchitecture.ITANIUM, PlatformArchitecture.getExactPlatformArchitectureById("6")),
                () -> assertNull(PlatformArchitecture.getExactPlatformArchitectureById("06")),
                () -> assertEquals(PlatformArchitecture.UNKNOWN, PlatformArchitecture.getPlatformArchitectureById("1")),
                () -> assertEquals(PlatformArchitecture.UNKNOWN, PlatformArchitecture.getPlatformArchitectureById(null)),
                () -> assertEquals(ExtendedPlatformType.PRODUCT_STANDARD_SERVER, ExtendedPlatformType.getExactExtendedPlatformTypeById("7")),
                () -> assertNull(ExtendedPlatformType.getExactExtendedPlatformTypeById("07")),
                () -> assertNull(ExtendedPlatformType.getExactExtendedPlatformTypeById("34")),
                () -> assertEquals(ExtendedPlatformType.PRODUCT_UNDEFINED, ExtendedPlatformType.getExtendedPlatformTypeById("34")),
                () -> assertEquals(ExtendedPlatformType.PRODUCT_ULTIMATE_E, ExtendedPlatformType.getExtendedPlatformTypeById("71")));
        // A null type is expected to give false rather than throw.
        assertAll(
                () -> assertTrue(PlatformType.isServer(PlatformType.DOMAIN_CONTROLLER)),
                () -> assertFalse(PlatformType.isServer(PlatformType.WORKSTATION)),
                () -> assertFalse(PlatformType.isServer(null)));
    }

    @Test
    void everyConstantHasDisplayName() {
        // The list is typed Enum<?> so that all three enums can be checked in one loop.
        List<Enum<?>> constants = new ArrayList<>();
        constants.addAll(List.of(PlatformType.values()));
        constants.addAll(List.of(PlatformArchitecture.values()));
        constants.addAll(List.of(ExtendedPlatformType.values()));
        for (Enum<?> constant : constants) {
            // toString is the display name, and name() is passed as the failure message so that a
            // blank constant can be identified.
            assertFalse(constant.toString().isBlank(), constant.name());
        }
        // These spot checks show that the display name differs from the constant name, e.g.
        // DOMAIN_CONTROLLER gives "Domain Controller".
        assertAll(
                () -> assertEquals("Domain Controller", PlatformType.DOMAIN_CONTROLLER.toString()),
                () -> assertEquals("x64", PlatformArchitecture.X64.toString()),
                () -> assertEquals("Datacenter Server", ExtendedPlatformType.PRODUCT_DATACENTER_SERVER.toString()));
    }
}
