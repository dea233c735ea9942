/*
 * Detects device vendor, system skin and version, either from Build fields or by starting a
 * getprop process for one system property and parsing the first line it prints. Each getprop
 * method runs the same sequence: exec the command, read one line through a UTF-8 reader with a
 * 1024-character buffer, destroy the process in finally, then log any failure and return a
 * default. No state is shared beyond the log tag, so the methods can be called in any order.
 */
package com.huawei.hwmfoundation.utils.rom;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class RomUtils {

    private static final String TAG = "RomUtils";

    /**
     * get EMUI version
     */
    public static double getEmuiVersion() {
        String propName = "ro.build.version.emui";
        String line;
        // Returned when the property prints nothing, cannot be read or is not numeric.
        double version = 4;

        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            try (BufferedReader inputStream = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8),
                    1024)) {
                line = inputStream.readLine();
                if (line != null) {
                    // Parses the text after the first underscore, so "ab_9.1" gives 9.1; with no
                    // underscore indexOf returns -1 and the whole line is parsed. A parse failure
                    // is caught and the method falls through to return 4.
                    return Double.parseDouble(line.substring(line.indexOf("_") + 1));
                }
            } catch (IOException | NumberFormatException ex) {
                HCLog.e(TAG, " Unable to read sysprop ");
            } finally {
                // Runs on every path, including the early return, so the child process is always
                // ended.
                p.destroy();
            }
        } catch (IOException e) {
            HCLog.e(TAG, " getEmuiVersion IOException:  " + e.toString());
        } catch (Exception ex) {
            HCLog.e(TAG, " getEmuiVersion Exception");
        }
        return version;
    }

    /**
     * 检查是否为华为ROM
     */
    public static boolean checkIsHuaweiRom() {
        // Case-sensitive substring match on the manufacturer field.
        return android.os.Build.MANUFACTURER.contains("HUAWEI");
    }

    /**
     * 检查是否为小米ROM
     */
    public static boolean checkIsMiuiRom() {
        String propName = "ro.miui.ui.version.name";
        String line;
        try {
            Process p = Runtime.getRuntime()
                    .exec("getprop " + propName);
            try (BufferedReader inputStream = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8),
                    1024)) {
                line = inputStream.readLine();
                // Any non-empty first line counts as a match whatever its content; a null line (no
                // output) gives false.
                return !TextUtils.isEmpty(line);
            } catch (IOException ex) {
                HCLog.e(TAG, " Unable to read sysprop ");
            } finally {
                p.destroy();
            }
        } catch (IOException e) {
            HCLog.e(TAG, " checkIsMiuiRom IOException " + e.toString());
        } catch (Exception ex) {
            HCLog.e(TAG, " checkIsMiuiRom Exception");
        }
        return false;
    }

    /**
     * 检查是否为魅族ROM
     */
    public static boolean checkIsMeizuRom() {
        String propName = "ro.build.display.id";
        String line;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            try (BufferedReader inputStream = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8),
                    1024)) {
                line = inputStream.readLine();
                if (!TextUtils.isEmpty(line)) {
                    // Lowercasing makes the match case-insensitive; an empty line skips this and
                    // returns false.
                    return line.toLowerCase().contains("flyme");
                }
            } catch (IOException ex) {
                HCLog.e(TAG, " Unable to read sysprop ");
            } finally {
                p.destroy();
            }
        } catch (IOException e) {
            HCLog.e(TAG, " checkIsMeizuRom IOException " + e.toString());
        } catch (Exception ex) {
            HCLog.e(TAG, " checkIsMeizuRom Exception");
        }
        return false;
    }

    /**
     * 检查是否为OppO
     */
    public static boolean checkIsOppoRom() {
        // Only the all-upper and all-lower spellings match; mixed case does not.
        return android.os.Build.MANUFACTURER.contains("OPPO")
                || android.os.Build.MANUFACTURER.contains("oppo");
    }

    /**
     * 检查是否为ViVO
     */
    public static boolean checkIsVivoRom() {
        return android.os.Build.MANUFACTURER.contains("VIVO")
                || android.os.Build.MANUFACTURER.contains("vivo");
    }

    /**
     * 检查是否为Pixel 4
     */
    public static boolean checkIsPixel4() {
        // Substring match, so longer model names containing this text also match.
        return android.os.Build.MODEL.contains("Pixel 4");
    }

    /**
     * 是否是Vivo并且rom版本低于v4
     */
    public static boolean checkIsVivoRomLowerThanV4() {
        int version;
        try {
            // Scales the release by ten and truncates, so "8.1" gives 81 and "10" gives 100; a
            // string such as "8.1.0" fails to parse and leaves 0, which lets the check continue.
            version = (int) (Double.valueOf(Build.VERSION.RELEASE) * 10);
        } catch (NumberFormatException e) {
            version = 0;
            HCLog.e(TAG, "failed to get android OS version " + Build.VERSION.RELEASE);
        }
        // Only releases below 9, that is values under 90, go on to the property check.
        if (version >= 90) {
            return false;
        }

        if (!android.os.Build.MANUFACTURER.toLowerCase().contains("vivo")) {
            return false;
        }

        String propName = "ro.vivo.os.version";
        String line;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            try (BufferedReader inputStream = new BufferedReader(
                    new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8),
                    1024)) {

                line = inputStream.readLine();
                if (line != null) {
                    // Keeps the part before the first dot, so "3.2" gives major 3 and returns
                    // true.
                    String majorVersion = line.contains(".") ? line.split("\\.")[0] : line;
                    int parsed = Integer.parseInt(majorVersion);
                    if (parsed < 4) {
                        HCLog.i(TAG, "get ro.vivo.os.version " + line);
                        return true;
                    } else if (parsed == 4) {
                        // Reads the single character at index 2 as the minor version, so "4.0"
                        // returns true and "4.5" returns false. A bare "4" has no index 2; the
                        // exception is caught and the method returns false, as it does for majors
                        // above 4.
                        int minorVersion = Integer.parseInt(line.substring(2, 3));
                        HCLog.i(TAG, "get ro.vivo.os.version " + line);
                        return minorVersion < 5;
                    }
                }
            } catch (Exception ex) {
                HCLog.e(TAG, " checkIsVivoRomLowerThanV4 Exception");
            } finally {
                p.destroy();
            }
        } catch (IOException e) {
            HCLog.e(TAG, " checkIsVivoRomLowerThanV4 IOException " + e.toString());
        } catch (Exception ex) {
            HCLog.e(TAG, " checkIsVivoRomLowerThanV4 Exception");
        }
        return false;
    }

    public static boolean checkIsOnePlusRom() {
        // Compares the whole brand field ignoring case, unlike the substring checks above that use
        // the manufacturer field.
        return "oneplus".equalsIgnoreCase(Build.BRAND);
    }
}
