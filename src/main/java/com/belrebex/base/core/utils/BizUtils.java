/*
 * Turns runtime state into selection settings. chooseMemberMode maps the account kind that
 * OpenHelper reports to one of the phone masks in BaseConstants. calculateRemindTimeChoices turns
 * the time left before a moment into a leading slice of a reminder string array read from
 * resources by getRemindChoiceArray.
 */
package com.belrebex.base.core.utils;

import android.content.res.Resources;

import com.belrebex.base.R;
import com.belrebex.component.ApplicationContext;
import com.belrebex.qoffice.biz.open.OpenHelper;

import java.util.ArrayList;
import java.util.List;

public class BizUtils {
    /**
     * 手机号选人列表
     */
    public static int chooseMemberMode() {
        // Team is tested before org, so if both are true the result is PHONE_TEAM; with neither it
        // stays PHONE_PERSON.
        int model = BaseConstants.SELECT_ITEM_PHONE_PERSON;
        if (OpenHelper.getInstance().isTeam()) {
            model = BaseConstants.SELECT_ITEM_PHONE_TEAM;
        } else if (OpenHelper.getInstance().isOrg()) {
            model = BaseConstants.SELECT_ITEM_PHONE_ORG;
        }

        return model;
    }

    /**
     * 根据floatTime计算提醒列表算法
     */
    public static List<String> calculateRemindTimeChoices(long floatTime) {
        // consult is the milliseconds left until floatTime. For example, 20 minutes ahead gives
        // 1,200,000, which is above 900,000 but not above 1,800,000, so three choices. A past
        // floatTime makes it negative and gets one.
        long consult = floatTime - System.currentTimeMillis();

        List<String> choices;
        if (consult > (30 * 60 * 1000)) {
            choices = getRemindChoiceArray(4);
        } else if (consult > (15 * 60 * 1000)) {
            choices = getRemindChoiceArray(3);
        } else if (consult > (10 * 60 * 1000)) {
            choices = getRemindChoiceArray(2);
        } else {
            choices = getRemindChoiceArray(1);
        }
        return choices;
    }

    /**
     * count is clamped to at least 1, then to at most the array length, so an empty array yields
     * an empty list. Entries are copied in resource order.
     */
    private static List<String> getRemindChoiceArray(int count) {
        Resources resources = ApplicationContext.getInstance().getResources();
        String[] array = resources.getStringArray(R.array.order_phone_remind_array);
        if (count < 1) {
            count = 1;
        }

        if (count > array.length) {
            count = array.length;
        }

        List<String> remindChoices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            remindChoices.add(array[i]);
        }

        return remindChoices;
    }

}
