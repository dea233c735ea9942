package com.huawei.hwmbiz.util;

/**
 * Dotted version numbers ("1.2.10"): parsing and comparison part by part.
 */
public class VersionUtils {
    private VersionUtils() {
    }

    public enum Result {
        INCOMPARABLE,
        LESS,
        EQUAL,
        GREATER
    }

    /**
     * The numeric parts of the version, or null when it is empty or a part is not a number.
     */
    public static int[] parseVersion(String version) {
        if (version == null || version.trim().isEmpty()) {
            return null;
        }
        String[] parts = version.trim().split("\\.");
        int[] numbers = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                numbers[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return numbers;
    }

    /**
     * Compares part by part; a missing part counts as 0, so "1.2" equals "1.2.0".
     */
    public static Result compareVersion(int[] first, int[] second) {
        if (first == null || second == null) {
            return Result.INCOMPARABLE;
        }
        int length = Math.max(first.length, second.length);
        for (int i = 0; i < length; i++) {
            int a = i < first.length ? first[i] : 0;
            int b = i < second.length ? second[i] : 0;
            if (a != b) {
                return a < b ? Result.LESS : Result.GREATER;
            }
        }
        return Result.EQUAL;
    }
}
