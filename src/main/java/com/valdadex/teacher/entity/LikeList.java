/*
 * Holds one like entry as four plain values; each setter stores its argument and each getter
 * returns it unchanged, so unset ids read as 0 and username reads as null.
 */
package com.valdadex.teacher.entity;

public class LikeList {

    /**
     * 成长秀点赞详情
     * <p/>
     * likeid 点赞记录id
     * showid 成长秀id
     * userid 家长or老师 用户id
     * username 家长or老师 姓名
     */

    private int likeid;
    private int showid;
    private int userid;
    /**
     * Name stored as text next to userid; nothing here checks that the two belong to the same
     * user.
     */
    private String username;

    public int getLikeid() {
        return likeid;
    }

    public int getShowid() {
        return showid;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setLikeid(int likeid) {
        this.likeid = likeid;
    }

    public void setShowid(int showid) {
        this.showid = showid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
