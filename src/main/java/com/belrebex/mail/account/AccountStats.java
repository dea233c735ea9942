package com.belrebex.mail.account;

import java.io.Serializable;

/**
 * This is a class for retrieving information about the contents of an account.
 * For now it is only a simple container.
 */
public class AccountStats implements Serializable {
	private static final long serialVersionUID = -5706839923710842234L;

	/**
	 * -1 means the size is not known yet.
	 */
	public long size = -1;
    public int unreadMessageCount = 0;
    public int flaggedMessageCount = 0;
    public boolean available  = true;

}
