/*
 * Package-private serializable card category record; its private fields have no accessors, so only
 * reflection can read or fill them.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;

class CardCategoryBean implements Serializable {

	private int id;
	private String name;
	private String remark;
	private int status;
	private int developerId;
	private int parentId;
	private String parentName;
	private String gmtCreate;
}
