/*
 * A class with no fields or methods of its own.
 */
package com.huawei.conflogic;

public class HwmAttendeeInfo {

}
