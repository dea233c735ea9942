/*
 * Groups the integer-coded enums of the data conference: screen-share change events,
 * data-conference states, share error codes, port connection status and disconnect notification
 * kinds. Each constant passes its own number to the constructor, so reordering constants does not
 * change its code.
 */
package com.huawei.hwmconf.sdk.constant;

public class DataConfConstant {
    public enum ChangeShareScreenEvent {
        TYPE_STOP(0),
        TYPE_NETWORK_ERROR(1),
        TYPE_USER_EJECTED(2),
        TYPE_START(3),
        TYPE_NULL(4);

        private final int value;

        ChangeShareScreenEvent(int value) {
            this.value = value;
        }
    }

    /**
     * Kinds of data-conference state; getTypeCode returns the number given at declaration, so
     * HWM_DATA_CONF_RECONNECT gives 4.
     */
    public enum DataConfStateType {
        HWM_RECEIVE_SCREEN_SHARE(0),
        HWM_START_SCREEN_SHARE(1),
        HWM_JOIN_DATA_CONF(2),
        HWM_DATA_CONF_DISCONNECT(3),
        HWM_DATA_CONF_RECONNECT(4);

        private final int value;

        DataConfStateType(int value) {
            this.value = value;
        }

        public int getTypeCode() {
            return value;
        }
    }

    /**
     * Ways starting a screen share can fail, read as numbers through getErrorCode, from 0 for a
     * timeout to 2.
     */
    public enum ConfShareErrorCode {
        START_SHARING_TIME_OUT(0),
        START_MEDIA_PROJECTION_FAILED(1),
        REQUEST_MEDIA_PROJECTION_FAILED(2);

        private final int value;

        ConfShareErrorCode(int value) {
            this.value = value;
        }

        public int getErrorCode() {
            return value;
        }
    }

    public enum PortConnectStatus {
        PORT_CONNECT(0),
        PORT_DISCONNECT(1);

        private final int value;

        PortConnectStatus(int value) {
            this.value = value;
        }
    }

    public enum DisconnectNotifyType {
        TYPE_NULL(0),
        TYPE_AS(1),
        TYPE_WB(2);

        private final int value;

        DisconnectNotifyType(int value) {
            this.value = value;
        }
    }

}
