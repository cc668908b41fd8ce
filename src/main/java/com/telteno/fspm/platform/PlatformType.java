/*
 * Enumerates platform roles with their string codes and a server flag. isServer reads that flag,
 * and Platform uses it to choose release names and display suffixes.
 */
package com.telteno.fspm.platform;

import com.telteno.common.lang.ObjectUtils;
import com.telteno.common.util.ResourceUtils;

public enum PlatformType {
    /**
     * UNKNOWN has no code, and both DOMAIN_CONTROLLER and SERVER are flagged as servers.
     */
    UNKNOWN(null, false),
    WORKSTATION("1", false),
    DOMAIN_CONTROLLER("2", true),
    SERVER("3", true);

    private final String idString;
    private final boolean server;

    public static PlatformType getPlatformTypeById(String id) {
        PlatformType platformType = getExactPlatformTypeById(id);
        if (platformType == null) {
            return UNKNOWN;
        }
        return platformType;
    }

    public static PlatformType getExactPlatformTypeById(String id) {
        for (PlatformType platformType : values()) {
            if (ObjectUtils.equal(platformType.getIdString(), id)) {
                return platformType;
            }
        }
        return null;
    }

    /**
     * Null and UNKNOWN give false, so callers can pass a type that has not been resolved yet.
     */
    public static boolean isServer(PlatformType type) {
        return type != null && type.server;
    }

    PlatformType(String idString, boolean server) {
        this.idString = idString;
        this.server = server;
    }

    public String getIdString() {
        return this.idString;
    }

    @Override // java.lang.Enum
    public String toString() {
        return ResourceUtils.getResourceString(name());
    }
}
