/*
 * Holds one feed entry's detail response: result, message and total around a single DataBean. The
 * bean carries the poster's id, name and head picture, the add time, the text, an attachment
 * string, a list of LikeList items and a list of ReplyList items. Nothing is parsed or copied
 * here: strings stay raw, and the lists are held by reference.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 成长秀详情: one class feed entry with its likes and replies. data is a single DataBean.
 */
public class FeedMsgDetail {

    private int result;
    private String message;
    private int total;
    /**
     * Holds a single bean rather than a list; it is null until set.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The feed entry. likelist and replylist are the stored lists, changed in place by the screen.
     */
    public static class DataBean {

        private int showid;
        /**
         * adduser is a numeric id. addusername and adduserheadpic are set separately, and nothing
         * here keeps them matched to that id.
         */
        private int adduser;
        private String addusername;
        private String adduserheadpic;
        private String addtime;
        private String content;
        /**
         * A JSON array string of the attached pictures or video, not parsed here.
         */
        private String attachjson;
        /**
         * getLikelist and getReplylist return these same list objects, so an add or remove made
         * through them updates this bean directly. Either list is null if never set, and calling
         * add on it then throws NullPointerException, so check for null before changing it.
         */
        private List<LikeList> likelist;
        private List<ReplyList> replylist;

        public int getShowid() {
            return showid;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAddusername() {
            return addusername;
        }

        public String getAdduserheadpic() {
            return adduserheadpic;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public List<LikeList> getLikelist() {
            return likelist;
        }

        public List<ReplyList> getReplylist() {
            return replylist;
        }

        public void setShowid(int showid) {
            this.showid = showid;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAddusername(String addusername) {
            this.addusername = addusername;
        }

        public void setAdduserheadpic(String adduserheadpic) {
            this.adduserheadpic = adduserheadpic;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }

        public void setLikelist(List<LikeList> likelist) {
            this.likelist = likelist;
        }

        public void setReplylist(List<ReplyList> replylist) {
            this.replylist = replylist;
        }
    }
}
