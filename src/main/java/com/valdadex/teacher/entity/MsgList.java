/*
 * Holds a list of notice records under a result code and a total. Each DataBean stores the text,
 * sender, school values and sending options of one notice. Values are kept as received, with no
 * parsing of dates or attachments and no check of counts. Unset ints read as 0, strings and the
 * list read as null, and the boolean reads as false.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 通知消息列表
 */

public class MsgList {

    private int result;
    /**
     * List-level count, distinct from the per-record total inside DataBean.
     */
    private int total;

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public static class DataBean {
        private String gartenname;
        private String title;
        private String content;
        private String addtime;
        /**
         * Attachment data kept as a raw string; nothing here parses it.
         */
        private String attachjson;
        /**
         * Per-notice count, separate from the outer MsgList total even though both getters are
         * named getTotal.
         */
        private int total;
        private int gartenid;
        private int noticeid;
        private int noticetype;
        /**
         * delaysend and needreach are ints, not booleans, so any value beyond 0 and 1 is kept as
         * is.
         */
        private int delaysend;
        private int needreach;
        private int adduser;
        private String username;
        /**
         * sms is an int while notify is a boolean; the two are stored independently.
         */
        private int sms;
        private boolean notify;
        /**
         * Stored as given; nothing here checks it against the per-notice total.
         */
        private int readcount;
        private int status;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public String getContent() {
            return content;
        }

        public int getDelaysend() {
            return delaysend;
        }

        public int getGartenid() {
            return gartenid;
        }

        public String getGartenname() {
            return gartenname;
        }

        public int getNeedreach() {
            return needreach;
        }

        public int getNoticeid() {
            return noticeid;
        }

        public int getNoticetype() {
            return noticetype;
        }

        public int getReadcount() {
            return readcount;
        }

        public int getSms() {
            return sms;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public String getUsername() {
            return username;
        }

        /**
         * The boolean getter uses the "is" prefix per JavaBeans naming, paired with setNotify.
         */
        public boolean isNotify() {
            return notify;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDelaysend(int delaysend) {
            this.delaysend = delaysend;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setGartenname(String gartenname) {
            this.gartenname = gartenname;
        }

        public void setNeedreach(int needreach) {
            this.needreach = needreach;
        }

        public void setNoticeid(int noticeid) {
            this.noticeid = noticeid;
        }

        public void setNoticetype(int noticetype) {
            this.noticetype = noticetype;
        }

        public void setNotify(boolean notify) {
            this.notify = notify;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        public void setSms(int sms) {
            this.sms = sms;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Returns the stored list reference.
     */
    public List<DataBean> getData() {
        return data;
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
