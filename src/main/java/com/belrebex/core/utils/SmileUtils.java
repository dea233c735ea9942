package com.belrebex.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.qoffice.biz.im.view.ImageSetCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Emoji text and smile packages: "[name]" codes in text become pictures, and the big smile
 * packages (smile_bar_2 to smile_bar_8) are looked up by name or md5 from the smile_N arrays.
 * The bundled emoji pictures are not in this tree: the small emoji are a few placeholders, the
 * big smile packages' picture arrays hold whatever the resources hold.
 */
public class SmileUtils {

    private static final String KEY_SMILE_LIST = "smile_manager_list";

    /** Small emoji pictures, in grid order; an emoji's index is its type (placeholder art). */
    public static final int[] smile = {com.belrebex.uban.R.drawable.smile_zan, com.belrebex.uban.R.drawable.smile_ok,
            com.belrebex.uban.R.drawable.smile_guzhang, com.belrebex.uban.R.drawable.smile_aixin, com.belrebex.uban.R.drawable.smile_bianpao};
    /** The codes of the small emoji, index by index with smile. */
    private static final String[] SMILE_NAMES = {"[赞]", "[OK]", "[鼓掌]", "[爱心]", "[鞭炮]"};

    /** Big smile packages 1 to 7, index by index with the smile_N_name arrays. */
    public static final int[] png1 = {};
    public static final int[] png2 = {};
    public static final int[] png3 = {};
    public static final int[] png4 = {};
    public static final int[] png5 = {};
    public static final int[] png6 = {};
    public static final int[] png7 = {};
    private static final int[][] PNGS = {png1, png2, png3, png4, png5, png6, png7};
    /** Animated pictures of the packages, index by index with smile_N_md5_gif. */
    private static final int[][] GIFS = {{}, {}, {}, {}, {}, {}, {}};

    private static final int[] NAME_ARRAYS = {com.belrebex.hwm.R.array.smile_1_name, com.belrebex.hwm.R.array.smile_2_name,
            com.belrebex.hwm.R.array.smile_3_name, com.belrebex.hwm.R.array.smile_4_name, com.belrebex.hwm.R.array.smile_5_name,
            com.belrebex.hwm.R.array.smile_6_name, com.belrebex.hwm.R.array.smile_7_name};
    private static final int[] MD5_ARRAYS = {com.belrebex.hwm.R.array.smile_1_md5, com.belrebex.hwm.R.array.smile_2_md5,
            0, 0, com.belrebex.hwm.R.array.smile_5_md5, com.belrebex.hwm.R.array.smile_6_md5, com.belrebex.hwm.R.array.smile_7_md5};
    private static final int[] MD5_GIF_ARRAYS = {com.belrebex.hwm.R.array.smile_1_md5_gif, com.belrebex.hwm.R.array.smile_2_md5_gif,
            0, 0, com.belrebex.hwm.R.array.smile_5_md5_gif, com.belrebex.hwm.R.array.smile_6_md5_gif, com.belrebex.hwm.R.array.smile_7_md5_gif};
    private static final int[] BAR_ICONS = {com.belrebex.uban.R.drawable.smile_bar_2, com.belrebex.uban.R.drawable.smile_bar_3,
            com.belrebex.uban.R.drawable.smile_bar_4, com.belrebex.uban.R.drawable.smile_bar_5, com.belrebex.uban.R.drawable.smile_bar_6,
            com.belrebex.uban.R.drawable.smile_bar_7, com.belrebex.uban.R.drawable.smile_bar_8};

    /** Emoji code such as "[赞]" to its picture. */
    public static final Map<String, Integer> mFaceMap1 = new LinkedHashMap<>();
    /** Picture to emoji type (its index in smile). */
    public static final Map<Integer, Integer> mFaceMap1_3 = new HashMap<>();
    /** Emoji type to picture. */
    public static final Map<Integer, Integer> mFaceMap1_4 = new HashMap<>();

    static {
        for (int i = 0; i < smile.length; i++) {
            mFaceMap1.put(SMILE_NAMES[i], smile[i]);
            mFaceMap1_3.put(smile[i], i);
            mFaceMap1_4.put(i, smile[i]);
        }
    }

    public static class GifVo {
        public int gif;
        public int holder;

        public GifVo(int gif, int holder) {
            this.gif = gif;
            this.holder = holder;
        }
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return getSmiledText(context, text, 0);
    }

    /**
     * size is the picture's side in pixels; 0 keeps the picture's own size.
     */
    public static Spannable getSmiledText(Context context, CharSequence text, int size) {
        Spannable spannable = new SpannableString(text == null ? "" : text);
        String str = spannable.toString();
        for (Map.Entry<String, Integer> entry : mFaceMap1.entrySet()) {
            String key = entry.getKey();
            int start = str.indexOf(key);
            while (start >= 0) {
                Drawable drawable = context.getResources().getDrawable(entry.getValue());
                int side = size > 0 ? size : drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, side, size > 0 ? size : drawable.getIntrinsicHeight());
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + key.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = str.indexOf(key, start + key.length());
            }
        }
        return spannable;
    }

    /**
     * Renders the text and hands it to the callback, which shows it on the view still holding msgId.
     */
    public static void getRichSpannable(Context context, long msgId, String text, ImageSetCallback callback) {
        callback.msgId = msgId;
        callback.onUpdate(getSmiledText(context, text));
    }

    /**
     * Inserts an emoji code at the cursor, replacing a selection.
     */
    public static void appendTextToInputText(String str, EditText editText) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end),
                getSmiledText(editText.getContext(), str, (int) editText.getTextSize()));
    }

    public static GifVo getGif(String name) {
        Context context = com.belrebex.component.ApplicationContext.getInstance();
        for (int i = 0; i < NAME_ARRAYS.length; i++) {
            GifVo vo = find(context.getResources().getStringArray(NAME_ARRAYS[i]), name, i);
            if (vo != null) {
                return vo;
            }
        }
        return null;
    }

    public static GifVo getGifByMd5(String md5) {
        Context context = com.belrebex.component.ApplicationContext.getInstance();
        for (int i = 0; i < MD5_ARRAYS.length; i++) {
            if (MD5_ARRAYS[i] == 0) {
                continue;
            }
            GifVo vo = find(context.getResources().getStringArray(MD5_ARRAYS[i]), md5, i);
            if (vo == null) {
                vo = find(context.getResources().getStringArray(MD5_GIF_ARRAYS[i]), md5, i);
            }
            if (vo != null) {
                return vo;
            }
        }
        return null;
    }

    private static GifVo find(String[] keys, String key, int pack) {
        for (int j = 0; j < keys.length; j++) {
            if (keys[j].equals(key) && j < GIFS[pack].length && j < PNGS[pack].length) {
                return new GifVo(GIFS[pack][j], PNGS[pack][j]);
            }
        }
        return null;
    }

    /**
     * The big smile packages in the user's order, each marked whether it was removed from the bar.
     */
    public static List<SmileManagerVo> getAllSmile() {
        List<SmileManagerVo> list = SharePrefsManager.getInstance().getBean(KEY_SMILE_LIST,
                new TypeToken<List<SmileManagerVo>>() {
                }.getType());
        if (list == null) {
            list = new ArrayList<>();
            for (int i = 1; i <= BAR_ICONS.length; i++) {
                SmileManagerVo vo = new SmileManagerVo();
                vo.id = i;
                vo.name = String.valueOf(i);
                list.add(vo);
            }
        }
        return list;
    }

    public static void saveSmile(List<SmileManagerVo> list) {
        SharePrefsManager.getInstance().setBean(KEY_SMILE_LIST, list);
    }

    /**
     * The bar icon of package id (1 to 7).
     */
    public static int getSmileResById(int id, boolean big) {
        if (id < 1 || id > BAR_ICONS.length) {
            return 0;
        }
        return BAR_ICONS[id - 1];
    }
}
