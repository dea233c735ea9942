/*
 * Two camera states with explicit ints, open as 0 and close as 1; getValue yields the int and
 * enumOf maps it back to the state.
 */
package com.huawei.hwmsdk.enums;

/**
 * Participant camera state of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ParticipantCameraState {
    PARTICIPANT_CAMERA_STATE_OPEN(0, "participant camera state open"),

    PARTICIPANT_CAMERA_STATE_CLOSE(1, "participant camera state close"),

    ;

    /**
     * Set only in the constructor; because the int is explicit, it does not shift if the constants
     * are reordered.
     */
    private int value;
    private String description;

    private ParticipantCameraState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for any int other than 0 or 1, so a null result means an unknown state, not a
     * closed camera.
     */
    public static ParticipantCameraState enumOf(int value) {
        for (ParticipantCameraState type : ParticipantCameraState.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
