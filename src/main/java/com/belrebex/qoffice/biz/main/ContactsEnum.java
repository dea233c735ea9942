/*
 * Ten plain int constants, numbered 0 to 9 in order, name the contacts tab types. They are not a
 * Java enum, so nothing checks that a value passed around falls in this range.
 */
package com.belrebex.qoffice.biz.main;

/**
 * Description: 通讯录类型
 */
public class ContactsEnum {
	public static final int CONTACTS_TAB = 0;

	public static final int CONTACTS_TAB_GROUP = 1;

	public static final int CONTACTS_TAB_ADDRESS_BOOK = 2;

	public static final int CONTACTS_TAB_CARD = 3;

	public static final int CONTACTS_TAB_PUBLIC = 4;

	public static final int CONTACTS_TAB_VIRTUAL_ORG = 5;
	
	public static final int CONTACTS_TAB_DELIBERATION_COORDINATION = 6;
	
	public static final int CONTACTS_TAB_WORK_BAR = 7;
	
	public static final int CONTACTS_TAB_WORK_SYSTEM = 8;
	
	public static final int CONTACTS_TAB_SYSTEM_LABEL = 9;
}
