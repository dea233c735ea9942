/*
 * Lists sensor positions in 90-degree steps from 0 to 270, plus -1 for an unspecified position.
 */
package com.belrebex.qoffice.biz.video.configuration;

public class Configuration {

    public static final int SENSOR_POSITION_LEFT=0;
    public static final int SENSOR_POSITION_UP=90;
    public static final int SENSOR_POSITION_RIGHT=180;
    public static final int SENSOR_POSITION_UP_SIDE_DOWN=270;
    public static final int SENSOR_POSITION_UNSPECIFIED=-1;
}
