/*
 * Relative path segments and query prefixes, held as string constants, for building request URLs.
 */
package com.belrebex.base.core;

public class UrlConstant {

    /**
     * These three are numeric segments wrapped in slashes, unlike the other constants, which have
     * no leading slash.
     */
    public static final String card_head = "/1/";
    public static final String card_pic = "/2/";
    public static final String card_big_pic = "/0/";

    /**
     * Ends in '=', so an identifier can be appended directly as the query parameter value.
     */
    public static final String PRE_SMILE = "sfs/expression?digest=";
    public static final String SHOW_ATATAR = "sfs/avatar?uid=";
    public static final String DELETE_AVATAR = "sfs/delete/avatar";
    public static final String UPLAOD_AVATAR = "sfs/upload/avatar";
    public static final String SUPERVISE_NUM = "gateway/api/Supervise/Supervise/myCreateCount";

    public static final String UPLOAD_FILE = "sfs/upload/file";

    public static final String path_remove_card = "card/removeCard";
    public static final String path_upload_head = "card/uploadhead";
    public static final String path_save_card = "card/saveCard";
    /**
     * The trailing slash allows an identifier to be appended; path_getCard is the same path
     * without it.
     */
    public static final String path_get_card = "card/getCard/";
    public static final String path_batchremove_card = "card/batchRemoveCard";
    public static final String path_save_resolve = "card/resolve";
    public static final String path_groupcreat = "group/create";
    public static final String path_getCard = "card/getCard";
    public static final String path_updategroup = "card/updateGroup";
    public static final String path_commit_cloud = "card/artificial";
    public static final String path_groupdelete = "group/delete";
    public static final String path_grouplist = "group/list";

}
