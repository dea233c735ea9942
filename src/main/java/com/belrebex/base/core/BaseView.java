/*
 * Views implementing this receive error messages to display as text.
 */
package com.belrebex.base.core;

public interface BaseView  {
    void showError(String msg);
}
