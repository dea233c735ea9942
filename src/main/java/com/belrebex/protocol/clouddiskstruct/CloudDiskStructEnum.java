package com.belrebex.protocol.clouddiskstruct;

/**
 * Int constants shared by the cloud disk protocol; groups reuse values, so compare a value only
 * within its own group.
 */
public class CloudDiskStructEnum {
	/*
	*上传预览图
	*/
	public static final int CD_THUMBNAIL_FILE_TYPE = 0;//缩略图
	/**
	 * File type 1 is a PDF converted to images; value 3 covers the individual page images.
	 */
	public static final int CD_PREVIEW_FILE_TYPE = 1;//PDF转图片
	public static final int CD_DEFAULT_FILE_TYPE = 2;//默认不是缩略图
	public static final int CD_PAGE_PREVIEW_FILE_TYPE = 3;//PDF转图片的分页图片

	/*
	*公用
	*/
	public static final int CDOPT_WAIT_DEL = 1;//等待删除
	/**
	 * Values 1, 2 and 5 are status codes; 3 and 4 are not defined here.
	 */
	public static final int CDOPT_DEL = 2;//已删除
	public static final int CDOPT_WAIT_UPLOAD = 5;//待上传文件
	
	/*
	*错误码
	*/
	public static final int CDER_NOT_FIND_FILE = 1001;//未找到文件
	public static final int CDER_WORD_SHIELD = 1002;//敏感词
	public static final int CDER_NOT_FIND_DIR = 1003;//未找到目录
	public static final int CDER_NOT_FIND_DEST_DIR = 1004;//未找到目标目录
	public static final int CDER_STORAGE_SIZE_OUT = 1005;//空间不足
	public static final int CDER_MODIFY_NAME_IS_DUPLICATE = 1006;//修改名字资源重复
	public static final int CDER_NOT_FIND_SHARE_GROUP = 1007;//未找到共享网盘组
	public static final int CDER_NO_AUTHORITY = 1008;//没有权限
	public static final int CDER_CREATE_SHARE_TOO_MORE = 1009;//共享数量超过了创建的上限
	public static final int CDER_DIR_LEVEL_ERR = 1010;//层级太深
	public static final int CDER_ORG_STORAGE_SIZE_OUT = 1012;//公司空间不足
	public static final int CDER_UPLOAD_SIZE_OUT = 1013;//上传文件大小超过限制
	public static final int CDER_SIZE_OUT_NO_PREVIEW = 1014;//文件上传超过预览大小
	public static final int CDER_TYPE_NO_PREVIEW = 1015;//文件上传不支持预览
	public static final int CDER_IN_CREATE_PREVIEW = 1016;//正在给文件生成列表预览图，请稍后重试
	public static final int CDER_SAFE_MODE_NO_DOWNLOAD = 1017;//安全模式不能下载
	public static final int CDER_ADD_TOO_MORE = 1020;//添加人数超过第三方应用单个应用限制
	public static final int CDER_IN_SHARE_DEPT = 1021;//群组在第三方应用中





	/*
	*文件操作者类型
	*/
	public static final int CDOS_UT_NULL = 0;//未知
	/**
	 * Operator roles run from 0, which means unknown, up to 6.
	 */
	public static final int CDOS_UT_CREATOR = 1;//创建人
	public static final int CDOS_UT_ADMIN = 2;//文件管理员
	public static final int CDOS_UT_EDITOR = 3;//文件编辑员
	public static final int CDOS_UT_FILE_EDITOR = 4;//文件上传员
	public static final int CDOS_UT_ONLY_READ = 5;//仅查阅
	public static final int CDOS_UT_DOWNLOAD = 6;//已上传并已下载

	/*
	*文件操作成功
	*/
	public static final int CDOPT_OK = 10;//操作成功
	/**
	 * Success codes start at 10 and keep clear of the status codes 1 to 5.
	 */
	public static final int CDOPT_UPLOAD_OK = 11;//已上传
	public static final int CDOPT_COPY_OK = 12;//副本存在无需上传
	public static final int CDOPT_EXIST_OK = 13;//同名文件存在
	public static final int CDOPT_OLD_SHARE_OK = 14;//从老的上传地址上传
	public static final int CDOPT_OTHER_SERVICE_OK = 15;//上传到了其它的云存储


	/*
	*云盘群组类型
	*/
	public static final int CDSRT_NULL = 0;//没有群组
	public static final int CDSRT_USER = 1;//用户手动创建的组
	public static final int CDSRT_PUBLIC = 2;//组织共享的网盘组
	/**
	 * CDSDT values are a separate download-permission group that shares the numbers 0 to 3 with
	 * CDSRT, so the two groups must not be mixed.
	 */
	public static final int CDSDT_DOWNLOAD = 0; //可下载
	public static final int CDSDT_ONLY_PREVIEW = 1;//只能预览
	public static final int CDSDT_SIZE_OUT = 2; //文件超下限
	public static final int CDSDT_NOT_TO_USE = 3;//文件类型无法使用
	/**
	 * CDSRT group types continue at 4, after the CDSDT values listed above.
	 */
	public static final int CDSRT_SHARE = 4;//工作圈分享
	public static final int CDSRT_CHAT = 5;//聊天创建的群组
	public static final int CDSRT_APPROVAL = 6;//审批表单
	
	/*
	* 提醒类型
	*/

	public static final int CD_REMIND_TYPE_APP = 0; //APP提醒
	/**
	 * The reminder channel is 0 for an in-app reminder and 1 for a text message.
	 */
	public static final int CD_REMIND_TYPE_SMS = 1;//短信提醒



}
