/*
 * Rates the device as low, mid or high performance by combining total RAM with the fastest core's
 * maximum CPU clock. Memory comes from ActivityManager on Jelly Bean and later, and otherwise from
 * the MemTotal entry of /proc/meminfo. CPU frequency is read from each core's cpufreq file in
 * sysfs, falling back to the "cpu MHz" entry of /proc/cpuinfo. The core count that drives that
 * per-core loop comes from the possible or present range files, or from counting cpuN directories.
 * No state is kept beyond constants, so every call rereads the system files.
 */
package com.huawei.hwmfoundation.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.huawei.hwmlogger.HCLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DevicePerformanceLevelUtil {
    public static final String TAG = "DevicePerformanceLevelUtil";
    public static final int DEVICEINFO_UNKNOWN = -1;
    public static final int DEVICE_LEVEL_LOW = 0;
    public static final int DEVICE_LEVEL_MID = 1;
    public static final int DEVICE_LEVEL_HIGH = 2;

    /**
     * Accepts entries named "cpu" followed only by digits, such as cpu0 or cpu12, and rejects
     * siblings like cpufreq or cpuidle; a name of exactly "cpu" also passes because the digit loop
     * has nothing to check.
     */
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            if (pathname == null) {
                return false;
            }
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); ++i) {
                    if (!Character.isDigit(path.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Returns total RAM in bytes, or -1 when the ActivityManager service is unavailable.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static long getTotalMemory(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                am.getMemoryInfo(memoryInfo);
                return memoryInfo.totalMem;
            }
            HCLog.w(TAG, "getTotalMemory, am is null");
            return -1L;
        }

        long totalMemory = -1L;
        try (FileInputStream meminfo = new FileInputStream("/proc/meminfo")) {
            // MemTotal is reported in kB, so the parsed number is scaled by 1024 to match the byte
            // value returned by the newer branch.
            totalMemory = parseFileForValue("MemTotal", meminfo) * 1024L;
        } catch (IOException e) {
            HCLog.e(TAG, "IOException: " + e.toString());
        }
        return totalMemory;
    }

    /**
     * Returns the highest maximum CPU frequency in kHz, or -1 if unknown.
     */
    public static int getCPUMaxFreqKHz() {
        int maxFreq = -1;
        try {
            // The core count is re-read on each pass; when it is -1 the loop is skipped and only
            // the /proc/cpuinfo fallback is tried.
            for (int i = 0; i < getNumberOfCPUCores(); ++i) {
                maxFreq = getMaxFreq(maxFreq, i);
            }

            if (maxFreq == -1) {
                try (FileInputStream is = new FileInputStream("/proc/cpuinfo")) {
                    // "cpu MHz" is in MHz, so multiplying by 1000 gives kHz, the unit of the sysfs
                    // files; for example 1804 becomes 1804000.
                    int freqBound = parseFileForValue("cpu MHz", is) * 1000;
                    if (freqBound > maxFreq) {
                        maxFreq = freqBound;
                    }
                }
            }
        } catch (IOException e) {
            //ignored
        }
        return maxFreq;
    }

    /**
     * Reads the maximum frequency of core i in kHz and returns the larger of it and maxFreq, so
     * repeated calls fold into a running maximum; an absent, unreadable, empty or non-numeric file
     * leaves maxFreq unchanged.
     */
    private static int getMaxFreq(int maxFreq, int i) {
        String filename = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
        File cpuInfoMaxFreqFile = new File(filename);
        if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
            byte[] buffer = new byte[128];
            try (FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile)) {
                int len = stream.read(buffer);
                if (len != -1) {
                    int endIndex = 0;
                    // Only the leading run of digits is kept, which drops the trailing newline:
                    // "2841600\n" yields 2841600.
                    while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length) {
                        endIndex++;
                    }
                    Integer freqBound = Integer.parseInt(new String(buffer, 0, endIndex));
                    if (freqBound > maxFreq) {
                        maxFreq = freqBound;
                    }
                } else {
                    HCLog.w(TAG, "stream.read len is -1 ");
                }
            } catch (NumberFormatException e) {
                //ignored
            } catch (IOException e) {
                HCLog.e(TAG, "IOException: " + e.toString());
            }
        }
        return maxFreq;
    }



    /**
     * Returns the number of CPU cores, or -1 if it cannot be determined.
     */
    public static int getNumberOfCPUCores() {
        // API levels up to Gingerbread MR1 are reported as single core without reading sysfs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        int cores = DEVICEINFO_UNKNOWN;
        try {
            // The possible file holds a range such as "0-7"; if it gives no answer the present
            // file is tried, and then the cpuN directories are counted.
            cores = getCoresFromFileInfo(
                    "/sys/devices/system/cpu/possible");
            if (cores == DEVICEINFO_UNKNOWN) {
                cores = getCoresFromFileInfo(
                        "/sys/devices/system/cpu/present");
            }
            if (cores == DEVICEINFO_UNKNOWN) {
                File[] cpus = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER);
                if (cpus != null) {
                    cores = cpus.length;
                }
            }
        } catch (SecurityException e) {
        }
        return cores;
    }

    /**
     * Only the first line is read; a missing or unreadable file yields -1.
     */
    private static int getCoresFromFileInfo(String path) {
        try (BufferedReader fileLocation = new BufferedReader(new InputStreamReader(
                new FileInputStream(path)))) {
            return getCoresFromFileString(fileLocation.readLine());
        } catch (IOException | NumberFormatException e) {
            return DEVICEINFO_UNKNOWN;
        }
    }

    private static int getCoresFromFileString(String str) {
        // Only a single range starting at 0 is accepted; a line such as "0-3,5-7" or a lone "0"
        // yields -1, which sends the caller on to its next source.
        if (str == null || !str.matches("0-[\\d]+$")) {
            return DEVICEINFO_UNKNOWN;
        }
        int cores;
        try {
            // The upper bound is the highest core index, so "0-7" gives 7 + 1 = 8 cores.
            cores = Integer.valueOf(str.substring(2)) + 1;
        } catch (NumberFormatException e) {
            HCLog.e(TAG, "getCoresFromFileString parseInt failed NumberFormatException" + e.toString());
            return -1;
        }
        return cores;
    }

    /**
     * Reads one block of at most 1024 bytes and looks for textToMatch at the start of a line
     * (offset 0 or just after a newline), comparing byte by byte. On a full match it parses the
     * first number after the key on that line, so "MemTotal:   3809024 kB" yields 3809024. A key
     * that is absent or lies beyond the first block gives -1.
     */
    private static int parseFileForValue(String textToMatch, FileInputStream stream) {
        byte[] buffer = new byte[1024];
        try {
            int len = stream.read(buffer);
            for (int i = 0; i < len; i++) {
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n') {
                        i++;
                    }
                    int j = i;
                    for (; j < len; j++) {
                        int k = j - i;
                        if (buffer[j] != textToMatch.charAt(k)) {
                            break;
                        }
                        if (k == textToMatch.length() - 1) {
                            return extractValue(buffer, j);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            // ignored
        }
        return DEVICEINFO_UNKNOWN;
    }

    /**
     * pIndex starts at the last byte of the matched key. Scans forward up to the newline for the
     * first run of digits and parses it; if parsing fails, for example because the run has too
     * many digits for an int, scanning resumes after that run. Returns -1 when the line holds no
     * digits.
     */
    private static int extractValue(byte[] pBuffer, int pIndex) {
        while (pIndex < pBuffer.length && pBuffer[pIndex] != '\n') {
            if (Character.isDigit(pBuffer[pIndex])) {
                int start = pIndex;
                pIndex++;
                while (pIndex < pBuffer.length && Character.isDigit(pBuffer[pIndex])) {
                    pIndex++;
                }
                // The hibyte constructor with 0 turns each ASCII byte into the matching char.
                String strValue = new String(pBuffer, 0, start, pIndex - start);
                try {
                    return Integer.parseInt(strValue);
                } catch (NumberFormatException e) {
                    HCLog.e(TAG, "parseInt failed NumberFormatException " + e.toString());
                }
            }
            pIndex++;
        }
        return -1;
    }

    /**
     * Returns the memory currently available, in bytes, as reported by ActivityManager.
     */
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    public static String getHardWare() {
        String hardWare = "";
        try (FileReader fileReader = new FileReader("/proc/cpuinfo")) {
            try (BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                // only the last line of /proc/cpuinfo is checked
                String line = "";
                String nextLine;
                while ((nextLine = bufferedReader.readLine()) != null) {
                    line = nextLine;
                }

                if (line.contains("Hardware")) {
                    // Splitting at most once on the colon and the whitespace after it keeps the
                    // value whole even if it contains further colons.
                    hardWare = line.split(":\\s+", 2)[1];
                } else {
                    // When the last line holds no Hardware entry, Build.HARDWARE is used instead.
                    hardWare = Build.HARDWARE;
                }
            }
        } catch (FileNotFoundException e) {
            HCLog.e(TAG, "FileNotFoundException: " + e.toString());
            hardWare = Build.HARDWARE;
        } catch (IOException e) {
            HCLog.e(TAG, "IOException: " + e.toString());
            hardWare = Build.HARDWARE;
        }
        return hardWare;
    }

    /**
     * RAM level 0 or 1 (up to 3000 MB) or CPU level 0 forces LOW. RAM level 2 gives MID with any
     * faster CPU. RAM level 3 or 4 gives HIGH only with CPU level 2 or 3, and MID otherwise.
     * Example: 3800 MB is RAM level 2, so even a 2800 MHz core (level 3) gives MID.
     */
    public static int judgeDevicePerformanceLevel(Context context) {
        int ramLevel = judgeMemoryLevel(context);
        int cpuLevel = judgeCPULevel();
        int deviceLevel = DEVICE_LEVEL_LOW;
        if (ramLevel == DEVICE_LEVEL_LOW || ramLevel == 1 || cpuLevel == DEVICE_LEVEL_LOW) {
            deviceLevel = DEVICE_LEVEL_LOW;
        } else if (ramLevel == 2) {
            if (cpuLevel >= 1) {
                deviceLevel = DEVICE_LEVEL_MID;
            }
        } else if (ramLevel > 2) {
            deviceLevel = cpuLevel > DEVICE_LEVEL_MID ? DEVICE_LEVEL_HIGH : DEVICE_LEVEL_MID;
        }
        HCLog.i(TAG, "out judgeDeviceLevel DeviceLevel: " + deviceLevel + ", ramLevel: " + ramLevel + ", cpuLevel: " + cpuLevel);
        return deviceLevel;
    }

    private static int judgeMemoryLevel(Context context) {
        // Bytes are converted to MB by dividing by 1048576, so 8589934592 becomes 8192 MB, which
        // is level 4; an unknown total of -1 becomes 0 and rates LOW.
        long ram = DevicePerformanceLevelUtil.getTotalMemory(context) / (1024L * 1024L);
        HCLog.i(TAG, "judgeMemory ram: " + ram);
        // The returned levels 0 to 4 form a finer RAM scale than the three device levels, reusing
        // the LOW and MID constants for their first two steps.
        if(ram <= 2000) {
            return DEVICE_LEVEL_LOW;
        } else if (ram <= 3000) {
            return DEVICE_LEVEL_MID;
        } else if (ram <= 4000) {
            return 2;
        } else if (ram <= 6000) {
            return 3;
        } else {
            return 4;
        }
    }

    private static int judgeCPULevel() {
        String cpuName = getHardWare();
        // Converts kHz to MHz; an unknown frequency of -1 becomes 0 and rates LOW. The hardware
        // name is only logged and has no effect on the level.
        int freq = getCPUMaxFreqKHz() / 1000;
        HCLog.i(TAG, "judgeCPU freq: " + freq + ", cpuName: " + cpuName);
        // Bands are: up to 1600 MHz is 0, up to 2100 is 1, up to 2500 is 2, and anything above is
        // 3.
        if (freq <= 1600) {
            return DEVICE_LEVEL_LOW;
        } else if (freq <= 2100) {
            return 1;
        } else if (freq <= 2500) {
            return 2;
        } else {
            return 3;
        }
    }
}
