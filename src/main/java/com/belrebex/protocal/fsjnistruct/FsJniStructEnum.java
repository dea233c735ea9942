package com.belrebex.protocal.fsjnistruct;

/**
 * Error codes 301 to 315 for file encryption and decryption operations. Each name states the step
 * that failed, and the trailing comment restates it in words.
 */
public class FsJniStructEnum {

	public static final int FSEN_INVALID_KEY_SET = 301;					/* 无效的keyset */
	public static final int FSEN_OPEN_FILE = 302;							/* 打开文件失败 */
	public static final int FSEN_INVALID_FILE_KEY_POS = 303;				/* 无效的key位置 */	
	public static final int FSEN_CURKEY_SET_UNINIT = 304;				/* CURKEY 没设置初值 */
	public static final int FSEN_WRITE_FILE = 305;						/* 写文件失败 */	
	public static final int FSEN_FILE_NOT_FOUNR = 306;					/* file not found */
	public static final int FSEN_ENCODE_FILE_FAILED = 307;				/* 加密文件失败 */
	public static final int FSEN_CURKEY_SET_INVALID = 308;				/* 无效的curkey set  */
	public static final int FSEN_READ_FILE_KEY_POS = 309;				/* 取文件KEY位置失败 */
	public static final int FSEN_READ_FILE_SIZE = 310;					/* 读文件大小失败 */
	public static final int FSEN_READ_FILE_CONTENT = 311;				/* 读文件内容失败 */
	public static final int FSEN_GET_KEY_BY_POS_FAILED = 312;			/* 用缓存中的key解密失败，试过所有的key */
	public static final int FSEN_MALLOC_MEMERY = 313;					/* malloc failed*/
	public static final int FSEN_DECODE_FILE_FAILED = 314;				/*  decode file failed*/
	public static final int FSEN_UNPACK_DATA = 315;				/*  unpack data failed*/
}
