/*
 * Holds a response with a result code, a message and a Boolean flag in data, each with a plain
 * getter and setter.
 */
package com.valdadex.teacher.entity;

/**
 * Whether the user belongs to an attendance group (data).
 */
public class IsInGroup {

    private int result;
    private String message;
    private Boolean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    /**
     * data is a Boolean, so this returns null when the flag was never set, and unboxing that into
     * a boolean throws a NullPointerException.
     */
    public Boolean isData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
