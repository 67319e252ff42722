/*
 * Holds a list response: a result code, a total, a message and a list of DataBean records, each
 * carrying ids, author fields, reply text and an attachment string. Neither class implements
 * Serializable, so these objects cannot go through Java serialization as they are. Accessors store
 * and return values with no checks.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class TaskCondition {

    private int result;
    /**
     * Kept separately from data; nothing here ties it to data.size(), so the two can differ.
     */
    private int total;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String addtime;
        private int adduser;
        private String addusername;
        private int id;
        /**
         * Holds the attachment field as one raw string; this class never parses it, so any
         * structure inside must be decoded by the caller.
         */
        private String replyattachjson;
        private int feedback;
        private String replycontent;
        /**
         * studentid, taskid and id are plain ints that default to 0, so an unset id cannot be told
         * apart from a real 0.
         */
        private int studentid;
        private String headpic;
        private int taskid;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAddusername() {
            return addusername;
        }

        public int getId() {
            return id;
        }

        public String getReplyattachjson() {
            return replyattachjson;
        }

        public int getFeedback() {
            return feedback;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public int getStudentid() {
            return studentid;
        }

        public String getHeadpic() {
            return headpic;
        }

        public int getTaskid() {
            return taskid;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAddusername(String addusername) {
            this.addusername = addusername;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReplyattachjson(String replyattachjson) {
            this.replyattachjson = replyattachjson;
        }

        public void setFeedback(int feedback) {
            this.feedback = feedback;
        }

        public void setReplycontent(String replycontent) {
            this.replycontent = replycontent;
        }

        public void setStudentid(int studentid) {
            this.studentid = studentid;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }
    }
}
