package com.huawei.hwmconf.presentation.dependency.menu;

/**
 * The app's conference menu handle: while one is set, participant items get their menus.
 */
public interface IConfMenuHandle {
}
