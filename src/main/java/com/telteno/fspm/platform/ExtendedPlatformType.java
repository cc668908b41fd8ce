/*
 * Maps numeric product codes, given as decimal strings, to enum constants, and renders each
 * constant as localized text looked up by its constant name. Lookups scan values() and compare
 * each constant's id string; the lenient variant falls back to PRODUCT_UNDEFINED where the exact
 * one returns null.
 */
package com.telteno.fspm.platform;

import com.telteno.common.lang.ObjectUtils;
import com.telteno.common.util.ResourceUtils;

public enum ExtendedPlatformType {
    PRODUCT_UNDEFINED(0),
    PRODUCT_ULTIMATE(1),
    PRODUCT_HOME_BASIC(2),
    PRODUCT_HOME_PREMIUM(3),
    PRODUCT_ENTERPRISE(4),
    PRODUCT_HOME_BASIC_N(5),
    PRODUCT_BUSINESS(6),
    PRODUCT_STANDARD_SERVER(7),
    PRODUCT_DATACENTER_SERVER(8),
    PRODUCT_SMALLBUSINESS_SERVER(9),
    PRODUCT_ENTERPRISE_SERVER(10),
    PRODUCT_STARTER(11),
    PRODUCT_SERVER_DATACENTER_CORE(12),
    PRODUCT_STANDARD_SERVER_CORE(13),
    PRODUCT_ENTERPRISE_SERVER_CORE(14),
    PRODUCT_ENTERPRISE_SERVER_IA64(15),
    PRODUCT_BUSINESS_N(16),
    PRODUCT_WEB_SERVER(17),
    PRODUCT_CLUSTER_SERVER(18),
    PRODUCT_HOME_SERVER(19),
    PRODUCT_STORAGE_EXPRESS_SERVER(20),
    PRODUCT_STORAGE_STANDARD_SERVER(21),
    PRODUCT_STORAGE_WORKGROUP_SERVER(22),
    PRODUCT_STORAGE_ENTERPRISE_SERVER(23),
    PRODUCT_SERVER_FOR_SMALLBUSINESS(24),
    PRODUCT_SMALLBUSINESS_SERVER_PREMIUM(25),
    PRODUCT_HOME_PREMIUM_N(26),
    PRODUCT_ENTERPRISE_N(27),
    PRODUCT_ULTIMATE_N(28),
    PRODUCT_WEB_SERVER_CORE(29),
    PRODUCT_MEDIUMBUSINESS_SERVER_MANAGEMENT(30),
    PRODUCT_MEDIUMBUSINESS_SERVER_SECURITY(31),
    PRODUCT_MEDIUMBUSINESS_SERVER_MESSAGING(32),
    PRODUCT_SERVER_FOUNDATION(33),
    /**
     * The ids are not contiguous: 34, 43 to 46 and 50 to 65 have no constant, so looking up "34"
     * finds nothing.
     */
    PRODUCT_SERVER_FOR_SMALLBUSINESS_V(35),
    PRODUCT_STANDARD_SERVER_V(36),
    PRODUCT_DATACENTER_SERVER_V(37),
    PRODUCT_ENTERPRISE_SERVER_V(38),
    PRODUCT_DATACENTER_SERVER_CORE_V(39),
    PRODUCT_STANDARD_SERVER_CORE_V(40),
    PRODUCT_ENTERPRISE_SERVER_CORE_V(41),
    PRODUCT_HYPERV(42),
    PRODUCT_STARTER_N(47),
    PRODUCT_PROFESSIONAL(48),
    PRODUCT_PROFESSIONAL_N(49),
    PRODUCT_STARTER_F(66),
    PRODUCT_HOME_BASIC_E(67),
    PRODUCT_HOME_PREMIUM_E(68),
    PRODUCT_PROFESSIONAL_E(69),
    PRODUCT_ENTERPRISE_E(70),
    PRODUCT_ULTIMATE_E(71);
    
    private final int id;

    /**
     * An unmatched id such as "34" yields PRODUCT_UNDEFINED, the same constant that "0" maps to,
     * so callers cannot tell the two apart.
     */
    public static ExtendedPlatformType getExtendedPlatformTypeById(String id) {
        ExtendedPlatformType extendedPlatformType = getExactExtendedPlatformTypeById(id);
        if (extendedPlatformType == null) {
            return PRODUCT_UNDEFINED;
        }
        return extendedPlatformType;
    }

    /**
     * Linear scan over all constants that matches on the exact decimal text, so "48" finds
     * PRODUCT_PROFESSIONAL but "048" or " 48" do not.
     */
    public static ExtendedPlatformType getExactExtendedPlatformTypeById(String id) {
        for (ExtendedPlatformType extendedPlatformType : values()) {
            if (ObjectUtils.equal(extendedPlatformType.getIdString(), id)) {
                return extendedPlatformType;
            }
        }
        return null;
    }

    ExtendedPlatformType(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Integer.toString writes these non-negative ids without leading zeros or a sign, and this is
     * the form both lookups compare against.
     */
    public String getIdString() {
        return Integer.toString(this.id);
    }

    @Override // java.lang.Enum
    public String toString() {
        return ResourceUtils.getResourceString(name());
    }
}
