/*
 * Maps file extensions to an icon-font glyph and a colour resource and applies them to a FileIcon
 * view. The static initializer fills one shared extension map from the category lists and builds
 * the combined list of indexed extensions. Both setter methods look up the extension that
 * FileUtils.getExtensionName returns. When there is no name or no match, they fall back to the
 * grey glyph.
 */
package com.belrebex.minisinglesdk.utils;

import android.text.TextUtils;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.widget.FileIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FileIconHelper {

    /**
     * Each value is a two-element array: index 0 is the glyph string resource and index 1 is the
     * colour resource. Every extension in one category points at the same array instance. Keys are
     * stored lowercased. The lookups use the extension exactly as getExtensionName returns it.
     */
    private static HashMap<String, int[]> fileIconMap = new HashMap<String, int[]>();

    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_DOC = Arrays.asList(
            "doc", "dot", "docx", "docm", "dotm");
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_XLS = Arrays.asList(
            "xls", "xlsx", "xlt", "xltx", "xlsm", "xltm");
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_PPT = Arrays.asList(
            "ppt", "pptx", "pptm", "pps", "ppsx");
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_PDF = Arrays.asList(
            "pdf");
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_PIC = Arrays.asList(
            "jpg", "jpeg", "bmp", "gif", "png");
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_ZIP = Arrays.asList(
            "zip", "rar");
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_AUDIO = Arrays.asList(
            "mp3", "wav");
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_VIDEO = Arrays.asList(
            "rmvb", "mkv", "rm", "mp4", "wmv", "mpeg", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "asf", "flv", "mov", "avi");
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_TEXT = Arrays.asList(
            "txt", "text");
    /**
     * Filled only by the static initializer. It holds, in order, the picture, doc, xls, video,
     * ppt, audio, zip and pdf extensions. Text extensions are absent because they are added with
     * addFileIndex false.
     */
    @SuppressWarnings("WeakerAccess")
    public static final List<String> FILE_INDEX_TYPE_ALL = new ArrayList<>();


    static {
        FILE_INDEX_TYPE_ALL.clear();
        addItem(FILE_INDEX_TYPE_PIC, new int[]{R.string.icon_font_image, R.color.c_a_yellow}, true);
        addItem(FILE_INDEX_TYPE_DOC, new int[]{R.string.icon_font_word, R.color.c_a_blue}, true);
        addItem(FILE_INDEX_TYPE_XLS, new int[]{R.string.icon_font_Excel, R.color.c_a_green}, true);
        addItem(FILE_INDEX_TYPE_VIDEO, new int[]{R.string.icon_font_Video, R.color.c_a_yellow}, true);
        addItem(FILE_INDEX_TYPE_PPT, new int[]{R.string.icon_font_PowerPoint, R.color.c_a_orange}, true);
        // Text files still get a glyph and colour in the map. They are left out of
        // FILE_INDEX_TYPE_ALL.
        addItem(FILE_INDEX_TYPE_TEXT, new int[]{R.string.icon_font_Text, R.color.c_a_blue}, false);
        addItem(FILE_INDEX_TYPE_AUDIO, new int[]{R.string.icon_font_music, R.color.c_a_blue}, true);
        addItem(FILE_INDEX_TYPE_ZIP, new int[]{R.string.icon_font_zip, R.color.c_vip}, true);
        addItem(FILE_INDEX_TYPE_PDF, new int[]{R.string.icon_font_PDF, R.color.c_caution}, true);
    }

    /**
     * Does nothing for a null or empty list. If an extension appeared in two categories, the later
     * call would overwrite its map entry, and FILE_INDEX_TYPE_ALL would hold that extension twice.
     */
    private static void addItem(List<String> strings, int[] resId, boolean addFileIndex) {
        if (CollectionsUtil.isNotEmpty(strings)) {
            if (addFileIndex) {
                FILE_INDEX_TYPE_ALL.addAll(strings);
            }
            for (String str : strings) {
                fileIconMap.put(str.toLowerCase(), resId);
            }
        }
    }

    @SuppressWarnings("unused")
    public static void setIconRes(FileIcon imageView, String fileName, boolean isDir, String path) {
        if (isDir) {
            imageView.setIcon(R.string.icon_font_wenjianjia);
            imageView.setIconColor(R.color.c_a_yellow);
            imageView.setHaveBg(false);
        } else {
            if (!TextUtils.isEmpty(fileName)) {
                String str = FileUtils.getExtensionName(fileName);
                // For example, if the name yields "docx", the lookup returns the word glyph with
                // c_a_blue. An extension in no list, or a null result, gives null and takes the
                // fallback below.
                int[] resId = fileIconMap.get(str);
                if (resId != null) {
                    imageView.setIcon(resId[0]);
                    imageView.setIconColor(resId[1]);
                } else {
                    imageView.setIcon(R.string.icon_font_jiazai);
                    imageView.setIconColor(R.color.c_gray3);
                }
            } else {
                imageView.setIcon(R.string.icon_font_jiazai);
                imageView.setIconColor(R.color.c_gray3);
            }
        }
    }

    /**
     * @return true if a known icon was found for the file extension
     */
    public static boolean setFileIconRes(FileIcon imageView, String fileName, String path) {
        // Stays false for an empty name and for an unknown extension, so callers can tell a real
        // type icon from the fallback glyph.
        boolean hasIcon = false;
        if (!TextUtils.isEmpty(fileName)) {
            String str = FileUtils.getExtensionName(fileName);
            int[] resId = fileIconMap.get(str);
            if (resId != null) {
                imageView.setIcon(resId[0]);
                imageView.setIconColor(resId[1]);
                hasIcon = true;
            } else {
                imageView.setIcon(R.string.icon_font_jiazai);
                imageView.setIconColor(R.color.c_gray3);
            }
        } else {
            imageView.setIcon(R.string.icon_font_jiazai);
            imageView.setIconColor(R.color.c_gray3);
        }
        // Requests a redraw after the glyph and colour have changed. Only this method does this.
        imageView.invalidate();
        return hasIcon;
    }

}
