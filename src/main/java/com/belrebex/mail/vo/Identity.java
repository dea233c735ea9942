/*
 * A serializable name and address pair for the sender, with plain getters and setters; both fields
 * start null.
 */
package com.belrebex.mail.vo;

import java.io.Serializable;

/**
 * The sender identity of a composed message.
 */
public class Identity implements Serializable {
    private String name;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
