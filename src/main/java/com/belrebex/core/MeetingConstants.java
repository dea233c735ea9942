/*
 * Integer meeting-type codes, with the current type fixed to the government value.
 */
package com.belrebex.core;

public interface MeetingConstants {

    int TYPE_NORMAL = 0;
    int TYPE_PARTY = 1;
    int TYPE_GOV = 2;

    /**
     * 只使用政务版的会议
     */
    int CURRENT_MEETING_TYPE = TYPE_GOV;
}
