package com.belrebex.mail.account;

/**
 * Simple abstract interface for parts of an account
 */
public interface BaseAccount {
	/**
	 * Common accessors shared by account types.
	 */
	String getDescription();

	void setDescription(String description);

	String getEmail();

	void setEmail(String email);

	String getUuid();
}
