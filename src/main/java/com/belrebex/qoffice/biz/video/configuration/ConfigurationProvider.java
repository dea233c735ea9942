/*
 * Supplies one int sensor position when the camera manager is initialized.
 */
package com.belrebex.qoffice.biz.video.configuration;

public interface ConfigurationProvider {
    int getSensorPosition();
}
