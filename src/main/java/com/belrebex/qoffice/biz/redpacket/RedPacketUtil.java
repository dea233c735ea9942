package com.belrebex.qoffice.biz.redpacket;

import android.text.TextUtils;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.Jsons;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;

import java.math.BigDecimal;

/**
 * Red packet helpers: money is kept in fen (1/100 yuan) and shown in yuan; the bound Alipay
 * account is cached per user.
 */
public class RedPacketUtil {

    private static final String KEY_ALI_INFO = "redpacket_ali_info_";

    /**
     * Fen to yuan text with two decimals, e.g. 1234 gives "12.34".
     */
    public static String formatMoney(long money) {
        return new BigDecimal(money).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Yuan text as typed to fen; text that is not a number gives 0.
     */
    public static int getMoney(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return new BigDecimal(text.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getTypeName(int type) {
        switch (type) {
            case 1:
                return "普通红包";
            case 2:
                return "拼手气红包";
            case 3:
                return "专属红包";
            case 4:
                return "位置红包";
            default:
                return "红包";
        }
    }

    public static void saveAliInfo(AliInfoVO vo) {
        String key = KEY_ALI_INFO + AccountManager.getInstance().getUserId();
        if (vo == null) {
            SharePrefsManager.getInstance().remove(key);
        } else {
            SharePrefsManager.getInstance().putString(key, Jsons.toJson(vo));
        }
    }

    public static AliInfoVO getAliInfo() {
        String json = SharePrefsManager.getInstance().getString(KEY_ALI_INFO + AccountManager.getInstance().getUserId());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return Jsons.fromJson(json, AliInfoVO.class);
    }
}
