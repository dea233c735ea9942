/*
 * Groups int constants under the labels CAT TYPE, AUTHTYPE, returnState, StructID and sig type for
 * the signature structs.
 */
package com.belrebex.protocol.signaturestruct;

public class SignatureStructEnum {
	/*CAT TYPE*/
	public static final int NOTAUTHED = 1;
	public static final int AUTHED = 3;
	public static final int FAILED = 2;

	/*AUTHTYPE*/
	public static final int TWOELEMENT = 1;
	public static final int THREEELEMENT = 2;
	public static final int FOURELEMENT = 3;
	/**
	 * HUNANCA shares the value 2 with THREEELEMENT, so a received 2 cannot be mapped back to one
	 * name, and both cannot be case labels in the same switch.
	 */
	public static final int HUNANCA = 2;

	/*returnState*/
	public static final int SIG_ERROR_DB = 200; 
	public static final int SIG_ERROR_STATUS = 201; // 非法状态
	public static final int SIG_ERROR_NOTAUTHED = 202;  //未认证
	public static final int SIG_ERROR_SIGCOUNT = 203;//签名次数超过上限
	public static final int SIG_ERROR_ANTISPAM = 204;//频率太高,触发Antispam
	public static final int SIG_ERROR_VERIFYTIMEOUT = 205;//验证码超时
	public static final int SIG_ERROR_AUTH_FAILED = 206;
	public static final int SIG_ERROR_LOGIN_CERT = 207;	

	/*StructID*/
	public static final int URL = 1;
	public static final int STREAM = 2;
	public static final int BOTH = 3;
	/**
	 * FILEID equals BOTH, and ORG below equals ESIGN; the same switch limit applies to each pair.
	 */
	public static final int FILEID = 3;

	/*sig type*/	
	public static final int ESIGN = 1;
	public static final int ORG = 1;
	public static final int PERSON = 2;

	/*sig type*/
	public static final int SIG_TYPE_DOCUMENT = 1;//文档签章
}
