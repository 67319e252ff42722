/*
 * Holds a result code, a total count and a list of entries. Each entry carries author details,
 * content, ids and a like count, plus an optional ParentBean for the entry it refers to. Members
 * only store and return their fields, with null and 0 as the unset values.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class ZlunDiscussList {

    /**
     * Not derived from data; the two can disagree.
     */
    private int total;
    private int result;
    /**
     * Null until setData; guard before iterating.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry in the list; replyid, discussid and likeid are separate ints with no checks
     * linking them.
     */
    public static class DataBean {

        private String username;
        private String content;
        private int adduser;
        private String gartenname;
        private String headpic;
        private String addtime;
        private int replyid;
        private int discussid;
        /**
         * likeid and likenum are both stored as given. Nothing here updates likenum when likeid
         * changes.
         */
        private int likeid;
        /**
         * Null when the entry has no referenced parent or when it was never set, so getParent()
         * needs a check before use.
         */
        private ParentBean parent;
        private int likenum;

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getGartenname() {
            return gartenname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getReplyid() {
            return replyid;
        }

        public int getDiscussid() {
            return discussid;
        }

        public int getLikeid() {
            return likeid;
        }

        public ParentBean getParent() {
            return parent;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setGartenname(String gartenname) {
            this.gartenname = gartenname;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setReplyid(int replyid) {
            this.replyid = replyid;
        }

        public void setDiscussid(int discussid) {
            this.discussid = discussid;
        }

        public void setLikeid(int likeid) {
            this.likeid = likeid;
        }

        public void setParent(ParentBean parent) {
            this.parent = parent;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        /**
         * A reduced view of another entry that holds only time, ids and username, with no content.
         * Showing the parent's text requires looking it up elsewhere.
         */
        public static class ParentBean {

            private String addtime;
            private int replyid;
            private int adduser;
            private String username;

            public String getAddtime() {
                return addtime;
            }

            public int getReplyid() {
                return replyid;
            }

            public int getAdduser() {
                return adduser;
            }

            public String getUsername() {
                return username;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setReplyid(int replyid) {
                this.replyid = replyid;
            }

            public void setAdduser(int adduser) {
                this.adduser = adduser;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
