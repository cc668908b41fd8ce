/*
 * Enumerates processor architectures, each tied to a numeric code kept as a string, with lookups
 * from that code and localized display text keyed by constant name.
 */
package com.telteno.fspm.platform;

import com.telteno.common.lang.ObjectUtils;
import com.telteno.common.util.ResourceUtils;

public enum PlatformArchitecture {
    UNKNOWN("65535"),
    X86("0"),
    X64("9"),
    ITANIUM("6");

    private final String idString;

    /**
     * Any code that matches no constant, such as "5", yields UNKNOWN, so callers always get a
     * constant back.
     */
    public static PlatformArchitecture getPlatformArchitectureById(String id) {
        PlatformArchitecture platformArch = getExactPlatformArchitectureById(id);
        if (platformArch == null) {
            return UNKNOWN;
        }
        return platformArch;
    }

    /**
     * Matching is on the exact text, so "09" does not find X64.
     */
    public static PlatformArchitecture getExactPlatformArchitectureById(String id) {
        for (PlatformArchitecture platformArch : values()) {
            if (ObjectUtils.equal(platformArch.getIdString(), id)) {
                return platformArch;
            }
        }
        return null;
    }

    PlatformArchitecture(String idString) {
        this.idString = idString;
    }

    public String getIdString() {
        return this.idString;
    }

    @Override // java.lang.Enum
    public String toString() {
        return ResourceUtils.getResourceString(name());
    }
}
