package com.valdadex.teacher.entity;

/**
 * One attachment, as held in an attachjson array: {key, filename}.
 */
public class Attachjson {

    /**
     * The file's key on the attachment host; for a downloaded file, its local path; for a 知典
     * entry, its zhidianid.
     */
    private String key;
    private String filename;
    /**
     * 1 a file, 2 a 知典 entry.
     */
    private int type;

    public String getKey() {
        return key;
    }

    public String getFilename() {
        return filename;
    }

    public int getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setType(int type) {
        this.type = type;
    }
}
