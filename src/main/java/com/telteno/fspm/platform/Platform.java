/*
 * Describes an operating-system platform by a numeric family id, a version string, a PlatformType
 * and a PlatformArchitecture, and turns it into a localized display name. Instances come only from
 * getPlatform. It guesses a missing type from the version, folds null and UNKNOWN architectures
 * into X86, and returns a shared cached instance for common PLATFORM_NT combinations.
 * getExtendedPlatformId reduces id, version and type to one WIN_* code or STANDARD, and both
 * guessType and getPlatformName switch on that code.
 */
package com.telteno.fspm.platform;

import com.telteno.common.lang.ObjectUtils;
import com.telteno.common.lang.StringUtils;
import com.telteno.common.util.ResourceUtils;

public final class Platform implements Comparable<Platform> {
    public static final int PLATFORM_ID_UNAVAILABLE = 0;
    public static final int PLATFORM_NT = 1;
    public static final int PLATFORM_W9X = 2;
    public static final int PLATFORM_SOLARIS = 3;
    public static final int PLATFORM_LINUX = 4;
    public static final int PLATFORM_HPUX = 5;
    /**
     * These bounds mark the family ids that have an entry in platformNames, so isUnknownPlatform,
     * these constants and that array must stay in step.
     */
    public static final int FIRST_KNOWN_PLATFORM = 1;
    public static final int LAST_KNOWN_PLATFORM = 5;
    /**
     * Codes returned by getExtendedPlatformId, where STANDARD means no specific release was
     * recognized; both switches over these codes list every value.
     */
    public static final int STANDARD = 0;
    public static final int WIN_2K = 1;
    public static final int WIN_2K_SERVER = 2;
    public static final int WIN_XP = 3;
    public static final int WIN_2003 = 4;
    public static final int WIN_95 = 5;
    public static final int WIN_98 = 6;
    public static final int WIN_ME = 7;
    public static final int WIN_VISTA = 8;
    public static final int WIN_2008 = 9;
    public static final int WIN_2008_R2 = 10;
    public static final int WIN_7 = 11;
    /**
     * Shared instances for frequent PLATFORM_NT combinations. getPlatform returns one when type,
     * architecture and version text all match exactly, so repeated lookups reuse one object and
     * its cached display name.
     */
    private static final Platform[] cachedPlatforms = {new Platform(PLATFORM_NT, "5.1", PlatformType.WORKSTATION, PlatformArchitecture.X86), new Platform(PLATFORM_NT, "5.2", PlatformType.DOMAIN_CONTROLLER, PlatformArchitecture.X86), new Platform(PLATFORM_NT, "5.2", PlatformType.SERVER, PlatformArchitecture.X86), new Platform(PLATFORM_NT, "5.2", PlatformType.DOMAIN_CONTROLLER, PlatformArchitecture.X64), new Platform(PLATFORM_NT, "5.2", PlatformType.SERVER, PlatformArchitecture.X64), new Platform(PLATFORM_NT, "6.0", PlatformType.WORKSTATION, PlatformArchitecture.X86), new Platform(PLATFORM_NT, "6.0", PlatformType.WORKSTATION, PlatformArchitecture.X64), new Platform(PLATFORM_NT, "6.0", PlatformType.DOMAIN_CONTROLLER, PlatformArchitecture.X86), new Platform(PLATFORM_NT, "6.0", PlatformType.SERVER, PlatformArchitecture.X86), new Platform(PLATFORM_NT, "6.0", PlatformType.DOMAIN_CONTROLLER, PlatformArchitecture.X64), new Platform(PLATFORM_NT, "6.0", PlatformType.SERVER, PlatformArchitecture.X64), new Platform(PLATFORM_NT, "6.1", PlatformType.WORKSTATION, PlatformArchitecture.X86), new Platform(PLATFORM_NT, "6.1", PlatformType.WORKSTATION, PlatformArchitecture.X64), new Platform(PLATFORM_NT, "6.1", PlatformType.DOMAIN_CONTROLLER, PlatformArchitecture.X64), new Platform(PLATFORM_NT, "6.1", PlatformType.SERVER, PlatformArchitecture.X64)};
    /**
     * Display names for family ids 1 to 5 in that order, read once at class load; getPlatformName
     * indexes the array with id - 1.
     */
    private static final String[] platformNames = {ResourceUtils.getResourceString("1"), ResourceUtils.getResourceString("2"), ResourceUtils.getResourceString("3"), ResourceUtils.getResourceString("4"), ResourceUtils.getResourceString("5")};
    private final int id;
    private final String version;
    private final PlatformType type;
    private final PlatformArchitecture arch;
    private transient String platformName;

    public static boolean isUnknownPlatform(int id) {
        return id < FIRST_KNOWN_PLATFORM || id > LAST_KNOWN_PLATFORM;
    }

    /**
     * Prefix tests run in order and the first match wins, so the WORKSTATION test for "5.2" must
     * come before the general "5.2" test. For example, "5.2.3790" gives WIN_XP with WORKSTATION
     * but WIN_2003 with SERVER, DOMAIN_CONTROLLER or null. Because matching is by prefix,
     * "6.1.7600" counts as "6.1". A null version is treated as empty and matches nothing, and so
     * does any family other than NT or W9X; both give STANDARD.
     */
    public static int getExtendedPlatformId(int id, String version, PlatformType type) {
        int extendedPlatformId = STANDARD;
        switch (id) {
            case PLATFORM_NT:
                String versionString = version == null ? "" : version;
                if (versionString.startsWith("5.0")) {
                    extendedPlatformId = PlatformType.isServer(type) ? WIN_2K_SERVER : WIN_2K;
                    break;
                } else if (versionString.startsWith("5.1") || (type == PlatformType.WORKSTATION && versionString.startsWith("5.2"))) {
                    extendedPlatformId = WIN_XP;
                    break;
                } else if (versionString.startsWith("5.2")) {
                    extendedPlatformId = WIN_2003;
                    break;
                } else if (versionString.startsWith("6.0")) {
                    extendedPlatformId = PlatformType.isServer(type) ? WIN_2008 : WIN_VISTA;
                    break;
                } else if (versionString.startsWith("6.1")) {
                    extendedPlatformId = PlatformType.isServer(type) ? WIN_2008_R2 : WIN_7;
                    break;
                }
                break;
            case PLATFORM_W9X:
                String versionString2 = version == null ? "" : version;
                // The nested negations amount to this: "4.0" gives WIN_95, "4.1" gives WIN_98,
                // "4.9" gives WIN_ME, and anything else stays STANDARD.
                if (!versionString2.startsWith("4.0")) {
                    if (!versionString2.startsWith("4.1")) {
                        if (versionString2.startsWith("4.9")) {
                            extendedPlatformId = WIN_ME;
                            break;
                        }
                    } else {
                        extendedPlatformId = WIN_98;
                        break;
                    }
                } else {
                    extendedPlatformId = WIN_95;
                    break;
                }
                break;
        }
        return extendedPlatformId;
    }

    /**
     * True only for X64 and ITANIUM; null, UNKNOWN and X86 count as the usual case and add nothing
     * to display names.
     */
    private static boolean isUnusualArch(PlatformArchitecture arch) {
        return (arch == null || arch == PlatformArchitecture.UNKNOWN || arch == PlatformArchitecture.X86) ? false : true;
    }

    public static Platform getPlatform(int id, String version, PlatformType type, PlatformArchitecture arch) {
        // A missing type is guessed from the version alone, so NT "5.2" without a type becomes
        // SERVER and "6.1" becomes WORKSTATION.
        PlatformType type2 = (type == null || type == PlatformType.UNKNOWN) ? guessType(id, version) : type;
        // Null and UNKNOWN architectures are stored as X86, which keeps arch non-null for hashCode
        // and lets such requests hit the cache.
        PlatformArchitecture arch2 = !isUnusualArch(arch) ? PlatformArchitecture.X86 : arch;
        if (id == PLATFORM_NT) {
            for (Platform cachedPlatform : cachedPlatforms) {
                // Version text must match exactly, so "6.1.7600" misses the cached "6.1" entry and
                // gets a fresh instance.
                if (cachedPlatform.type == type2 && cachedPlatform.arch == arch2 && ObjectUtils.equal(cachedPlatform.version, version)) {
                    return cachedPlatform;
                }
            }
        }
        return new Platform(id, version, type2, arch2);
    }

    /**
     * Called with a null type, so releases whose server variant depends on the type (WIN_2K,
     * WIN_VISTA, WIN_7) resolve to the workstation side, while "5.2" lands on WIN_2003 and is
     * guessed SERVER. Every code getExtendedPlatformId returns is listed here, so only a code
     * missing from this switch would reach the exception.
     */
    private static PlatformType guessType(int id, String version) {
        int extendedPlatformId = getExtendedPlatformId(id, version, null);
        switch (extendedPlatformId) {
            case STANDARD:
            case WIN_2K:
            case WIN_XP:
            case WIN_95:
            case WIN_98:
            case WIN_ME:
            case WIN_VISTA:
            case WIN_7:
                return PlatformType.WORKSTATION;
            case WIN_2K_SERVER:
            case WIN_2003:
            case WIN_2008:
            case WIN_2008_R2:
                return PlatformType.SERVER;
            default:
                throw new RuntimeException("unknown extended platform ID: " + extendedPlatformId);
        }
    }

    private Platform(int id, String version, PlatformType type, PlatformArchitecture arch) {
        this.id = id;
        this.version = version;
        this.type = type;
        this.arch = arch;
    }

    public int getId() {
        return this.id;
    }

    public String getVersion() {
        return this.version;
    }

    public PlatformType getType() {
        return this.type;
    }

    public PlatformArchitecture getArchitecture() {
        return this.arch;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Platform platform = (Platform) o;
        // All four fields take part; version may be null, while type and arch are never null in
        // instances made by getPlatform.
        if (this.id == platform.id && this.arch == platform.arch && this.type == platform.type && ObjectUtils.equal(this.version, platform.version)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines id, version, type and arch with the multiplier 31. A null version contributes
        // 0, while type and arch are dereferenced directly, which relies on getPlatform never
        // storing null there.
        int result = this.id;
        return (((((result * 31) + (this.version != null ? this.version.hashCode() : 0)) * 31) + this.type.hashCode()) * 31) + this.arch.hashCode();
    }

    @Override // java.lang.Comparable
    public int compareTo(Platform o) {
        // Unequal platforms are ordered by display name, so two unequal instances with the same
        // name compare as 0. For example, NT "5.1" and "5.1.2600" on X86 both show as WIN_XP.
        if (equals(o)) {
            return 0;
        }
        return toString().compareTo(o.toString());
    }

    @Override // java.lang.Object
    public String toString() {
        if (this.platformName == null) {
            this.platformName = getPlatformName();
        }
        return this.platformName;
    }

    private String getPlatformName() {
        // Recomputes the code with the stored type, so a guessed or supplied type decides between,
        // for example, win2008 and winvista.
        int extendedPlatformId = getExtendedPlatformId(this.id, this.version, this.type);
        switch (extendedPlatformId) {
            case STANDARD: {
                boolean versionIsEmpty = StringUtils.isNullOrEmpty(this.version);
                String idString = Integer.toString(this.id);
                // Unknown families pass id and version as message arguments: id 7 with version
                // "2.0" fills the "unknown" message with "7" and "2.0", while id 0 returns the
                // plain "na" text with no type or arch.
                if (isUnknownPlatform(this.id)) {
                    if (this.id == PLATFORM_ID_UNAVAILABLE) {
                        return ResourceUtils.getResourceString("na");
                    }
                    if (versionIsEmpty) {
                        return appendTypeAndArch(ResourceUtils.getResourceString("unknown_nover", new Object[]{idString}), this.type, this.arch);
                    }
                    return appendTypeAndArch(ResourceUtils.getResourceString("unknown", new Object[]{idString, this.version}), this.type, this.arch);
                }
                // Known families with an unrecognized release, such as NT "4.0", end up here. For
                // example, id 4 with "2.6", SERVER and X64 gives the name for id 4, then " 2.6",
                // then SERVER's text, then X64's text.
                String name = platformNames[this.id - 1];
                if (!versionIsEmpty) {
                    name = name + ' ' + this.version;
                }
                return appendTypeAndArch(name, this.type, this.arch);
            }
            // Release keys already encode the server choice, so only an unusual architecture is
            // appended.
            case WIN_2K:
                return appendArch(ResourceUtils.getResourceString("win2k"), this.arch);
            case WIN_2K_SERVER:
                return appendArch(ResourceUtils.getResourceString("win2kserver"), this.arch);
            case WIN_XP:
                return appendArch(ResourceUtils.getResourceString("winxp"), this.arch);
            case WIN_2003:
                return appendArch(ResourceUtils.getResourceString("win2003"), this.arch);
            case WIN_95:
                return appendArch(ResourceUtils.getResourceString("win95"), this.arch);
            case WIN_98:
                return appendArch(ResourceUtils.getResourceString("win98"), this.arch);
            case WIN_ME:
                return appendArch(ResourceUtils.getResourceString("winme"), this.arch);
            case WIN_VISTA:
                return appendArch(ResourceUtils.getResourceString("winvista"), this.arch);
            case WIN_2008:
                return appendArch(ResourceUtils.getResourceString("win2008"), this.arch);
            case WIN_2008_R2:
                return appendArch(ResourceUtils.getResourceString("win2008r2"), this.arch);
            case WIN_7:
                return appendArch(ResourceUtils.getResourceString("win7"), this.arch);
            default:
                throw new RuntimeException("unknown extended platform ID: " + extendedPlatformId);
        }
    }

    /**
     * The parameters shadow the fields of the same names. Any server-flagged type,
     * DOMAIN_CONTROLLER included, is shown with SERVER's text, and the builder is created only
     * when something will be appended.
     */
    private String appendTypeAndArch(String platformName, PlatformType type, PlatformArchitecture arch) {
        boolean server = PlatformType.isServer(type);
        boolean unusualArch = isUnusualArch(arch);
        if (server || unusualArch) {
            StringBuilder sb = new StringBuilder(platformName);
            if (server) {
                sb.append(' ').append(PlatformType.SERVER);
            }
            if (unusualArch) {
                sb.append(' ').append(arch);
            }
            return sb.toString();
        }
        return platformName;
    }

    private String appendArch(String platformName, PlatformArchitecture arch) {
        return isUnusualArch(arch) ? platformName + ' ' + arch : platformName;
    }
}
