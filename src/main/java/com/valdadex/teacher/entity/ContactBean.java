package com.valdadex.teacher.entity;

/**
 * A phone book entry. Its index letter is derived from the name where it is needed.
 */
public class ContactBean {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
