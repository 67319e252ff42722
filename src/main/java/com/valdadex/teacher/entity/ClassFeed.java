/*
 * Holds an int result, an int total, a message string and a list of DataBean posts. Each post
 * carries author details, content, an attachment string, and two nested lists of LikeList and
 * ReplyList entries. Every method only reads or replaces one field, storing and returning
 * references as they are, so lists obtained from getters are the live ones inside the object. None
 * of the classes here implements Serializable.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class ClassFeed {

    private List<DataBean> data;
    /**
     * As in ClassList, a message string sits beside result and total; it stays null until
     * setMessage runs.
     */
    private String message;
    private int result;
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        private String addtime;
        private int adduser;
        /**
         * adduser, adduserheadpic and addusername are set separately, so nothing keeps the int id
         * consistent with the name and picture strings.
         */
        private String adduserheadpic;
        private String addusername;
        /**
         * Kept as one String with no parsing here; a null value means it was never set.
         */
        private String attachjson;
        private int classid;
        private String content;
        private int gartenid;
        private int showid;
        private String title;
        /**
         * userid and usertype sit beside adduser as separate ints, and no code here relates them.
         */
        private int userid;
        private int usertype;
        /**
         * Both lists default to null rather than empty, so iterating likelist or replylist without
         * a null check throws NullPointerException when they were never set.
         */
        private List<LikeList> likelist;
        private List<ReplyList> replylist;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAdduserheadpic() {
            return adduserheadpic;
        }

        public String getAddusername() {
            return addusername;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public int getClassid() {
            return classid;
        }

        public String getContent() {
            return content;
        }

        public int getGartenid() {
            return gartenid;
        }

        public int getShowid() {
            return showid;
        }

        public String getTitle() {
            return title;
        }

        public int getUserid() {
            return userid;
        }

        public int getUsertype() {
            return usertype;
        }

        public List<LikeList> getLikelist() {
            return likelist;
        }

        public List<ReplyList> getReplylist() {
            return replylist;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAdduserheadpic(String adduserheadpic) {
            this.adduserheadpic = adduserheadpic;
        }

        public void setAddusername(String addusername) {
            this.addusername = addusername;
        }

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setShowid(int showid) {
            this.showid = showid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public void setLikelist(List<LikeList> likelist) {
            this.likelist = likelist;
        }

        public void setReplylist(List<ReplyList> replylist) {
            this.replylist = replylist;
        }
    }
}
