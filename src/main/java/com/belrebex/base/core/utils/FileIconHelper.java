/*
 * Maps file extensions to an icon-font glyph and a color, and applies them to a FileIcon view. The
 * static block registers each extension list into a shared map and also collects most lists into
 * FILE_INDEX_TYPE_ALL. setIconRes and setFileIconRes extract the extension from a path and look it
 * up in that map. When no match is found, they fall back to a gray loading glyph.
 */
package com.belrebex.base.core.utils;

import android.text.TextUtils;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FileIconHelper {

    /**
     * Each value is a two-element array: the glyph string resource at index 0 and the color
     * resource at index 1. All extensions of one list share the same array.
     */
    private static HashMap<String, int[]> fileIconMap = new HashMap<>();
    /**
     * 文件格式Word
     */
    public static final List<String> FILE_INDEX_TYPE_DOC = Arrays.asList("doc", "dot", "docx", "docm", "dotm");
    /**
     * 文件格式Excel
     */
    public static final List<String> FILE_INDEX_TYPE_XLS = Arrays.asList("xls", "xlsx", "xlt", "xltx", "xlsm", "xltm");
    /**
     * 文件格式PPT
     */
    public static final List<String> FILE_INDEX_TYPE_PPT = Arrays.asList("ppt", "pptx", "pptm", "pps", "ppsx");
    /**
     * 文件格式PDF
     */
    public static final List<String> FILE_INDEX_TYPE_PDF = Arrays.asList("pdf");

    /**
     * 文件格式Photo
     */
    public static final List<String> FILE_INDEX_TYPE_PIC = Arrays.asList("jpg", "jpeg", "bmp", "gif", "png");

    /**
     * 文件格式zip
     */
    public static final List<String> FILE_INDEX_TYPE_ZIP = Arrays.asList("zip", "rar");

    /**
     * 文件格式audio
     */
    public static final List<String> FILE_INDEX_TYPE_AUDIO = Arrays.asList("mp3", "wav");

    /**
     * 文件格式video
     */
    public static final List<String> FILE_INDEX_TYPE_VIDEO = Arrays.asList("rmvb", "mkv", "rm", "mp4", "wmv", "mpeg", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "asf", "flv", "mov", "avi");

    /**
     * 文件格式text
     */
    public static final List<String> FILE_INDEX_TYPE_TEXT = Arrays.asList("txt", "text");

    public static final List<String> FILE_INDEX_TYPE_ALL = new ArrayList<>();//全部文件格式支持的类型


    static {
        FILE_INDEX_TYPE_ALL.clear();
        // The call order only fixes the order of FILE_INDEX_TYPE_ALL. No extension appears in two
        // lists, so no map entry is overwritten.
        addItem(FILE_INDEX_TYPE_PIC, new int[]{R.string.icon_font_image, R.color.c_a_yellow}, true);
        addItem(FILE_INDEX_TYPE_DOC, new int[]{R.string.icon_font_word, R.color.c_a_blue}, true);
        addItem(FILE_INDEX_TYPE_XLS, new int[]{R.string.icon_font_Excel, R.color.c_a_green}, true);
        addItem(FILE_INDEX_TYPE_VIDEO, new int[]{R.string.icon_font_Video, R.color.c_a_yellow}, true);
        addItem(FILE_INDEX_TYPE_PPT, new int[]{R.string.icon_font_PowerPoint, R.color.c_a_orange}, true);
        // Text extensions get an icon but are passed false, so they are left out of
        // FILE_INDEX_TYPE_ALL.
        addItem(FILE_INDEX_TYPE_TEXT, new int[]{R.string.icon_font_Text, R.color.c_a_blue}, false);
        addItem(FILE_INDEX_TYPE_AUDIO, new int[]{R.string.icon_font_music, R.color.c_a_blue}, true);
        addItem(FILE_INDEX_TYPE_ZIP, new int[]{R.string.icon_font_zip, R.color.c_vip}, true);
        addItem(FILE_INDEX_TYPE_PDF, new int[]{R.string.icon_font_PDF, R.color.c_caution}, true);
    }

    public static boolean isOffice(String type) {
        // The check is an exact, case-sensitive match against the lower-case lists. Text and PDF
        // types also count as office types.
        return FILE_INDEX_TYPE_TEXT.contains(type) || FILE_INDEX_TYPE_PPT.contains(type) || FILE_INDEX_TYPE_DOC.contains(type) || FILE_INDEX_TYPE_XLS.contains(type) || FILE_INDEX_TYPE_PDF.contains(type);
    }

    /**
     * A list that CollectionsUtil.isNotEmpty rejects is skipped entirely. The flag controls only
     * whether the list joins FILE_INDEX_TYPE_ALL. The map is filled either way.
     */
    private static void addItem(List<String> paths, int[] ex, boolean flag) {
        if (CollectionsUtil.isNotEmpty(paths)) {
            if (flag)
                FILE_INDEX_TYPE_ALL.addAll(paths);
            for (String exs : paths) {
                // Keys are stored in lower case, so a lookup matches only a lower-case extension.
                fileIconMap.put(exs.toLowerCase(), ex);
            }
        }
    }

    public static void setIconRes(FileIcon fileIcon, String path, boolean isCollect, String icon) {


        // The collect case shows a yellow folder glyph whatever the path is, and it is the only
        // branch that turns the background off. The other branches leave the background setting as
        // it was.
        if (isCollect) {
            fileIcon.setIcon(R.string.icon_font_wenjianjia);
            fileIcon.setIconColor(R.color.c_a_yellow);
            fileIcon.setHaveBg(false);
        } else {
            if (!TextUtils.isEmpty(path)) {
                String fileName = FileUtil.getExtensionName(path);
                int[] icons = fileIconMap.get(fileName);
                if (icons != null) {
                    fileIcon.setIcon(icons[0]);
                    fileIcon.setIconColor(icons[1]);
                } else {
                    fileIcon.setIcon(R.string.icon_font_jiazai);
                    fileIcon.setIconColor(R.color.c_gray3);
                }
            } else {
                fileIcon.setIcon(R.string.icon_font_jiazai);
                fileIcon.setIconColor(R.color.c_gray3);
            }
        }
        // Unlike setFileIconRes, this method passes the image URI on even when it is empty or
        // null.
        fileIcon.setImageURI(icon);
    }


    /**
     * The method returns true only when the extension was found in the map. An empty path or an
     * unknown extension gets the gray fallback glyph and returns false.
     */
    public static boolean setFileIconRes(FileIcon fileIcon, String path, String icon) {
        boolean haveIcon = false;
        if (!TextUtils.isEmpty(path)) {
            String fileName = FileUtil.getExtensionName(path);
            int[] icons = fileIconMap.get(fileName);
            if (icons != null) {
                fileIcon.setIcon(icons[0]);
                fileIcon.setIconColor(icons[1]);
                haveIcon = true;
            } else {
                fileIcon.setIcon(R.string.icon_font_jiazai);
                fileIcon.setIconColor(R.color.c_gray3);
            }
        } else {
            fileIcon.setIcon(R.string.icon_font_jiazai);
            fileIcon.setIconColor(R.color.c_gray3);
        }
        // The view is invalidated so the new glyph and color are redrawn.
        fileIcon.invalidate();
        if (!TextUtils.isEmpty(icon))
            fileIcon.setImageURI(icon);
        return haveIcon;
    }

    /**
     * 从路径里获取文件名称
     */
    public static String getFileName(String path) {
        // With no "/" present, lastIndexOf gives -1, so the whole string is returned. For example,
        // "a/b.txt" gives "b.txt", and a trailing slash gives "". A null path throws.
        return path.substring(path.lastIndexOf("/") + 1);
    }
}
