package com.belrebex.mail.vo;

import com.belrebex.router.model.IUserVo;

import java.io.Serializable;

/**
 * A row of the people list of a mail: a section title (from, to, cc) or one address with its
 * contact, when known.
 */
public class PeopleListVo implements Serializable {
    private String title;
    private String name;
    private String email;
    private int type;
    private IUserVo userVo;

    public PeopleListVo() {
    }

    public PeopleListVo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public IUserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(IUserVo userVo) {
        this.userVo = userVo;
    }
}
