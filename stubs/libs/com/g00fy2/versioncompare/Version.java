// Stand-in for VersionCompare's Version: compares dotted versions part by part as numbers.
package com.g00fy2.versioncompare;

public class Version {
    private final String version;

    public Version(String version) {
        this.version = version;
    }

    public boolean isHigherThan(String other) {
        String[] a = parts(version), b = parts(other);
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = number(a, i), y = number(b, i);
            if (x != y) return x > y;
        }
        return false;
    }

    private static String[] parts(String v) {
        return v == null ? new String[0] : v.trim().split("\\.");
    }

    // A missing part counts as 0; a part like "3-beta" counts by its leading digits.
    private static long number(String[] p, int i) {
        if (i >= p.length) return 0;
        String digits = p[i].replaceFirst("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
