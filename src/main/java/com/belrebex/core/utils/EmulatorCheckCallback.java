/*
 * Callback with one method that receives an emulator information string.
 */
package com.belrebex.core.utils;

/**
 * 模拟器检测回调
 */

public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
