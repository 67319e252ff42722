/*
 * Holds a list result with message, result and total beside a data list of DataBean records. Each
 * record gives an entry's id, taskid and type, its author fields, a title, content and an
 * attachjson string. Nothing decodes attachjson or links adduser to addusername; both are stored
 * as given.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class RecordList {

    private String message;
    private int result;
    private int total;
    /**
     * Null until setData is called; total is a separate int, so nothing here keeps it equal to
     * data.size().
     */
    private List<DataBean> data;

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

    /**
     * Static nested bean that can be created on its own; all ten fields start as null or 0 and
     * change only through their setters.
     */
    public static class DataBean {

        private String addtime;
        private int adduser;
        private String addusername;
        /**
         * Kept as one unparsed String; any structure inside it is left to the caller, which must
         * also expect null.
         */
        private String attachjson;
        private String content;
        private String headpic;
        private int id;
        private int taskid;
        private String title;
        /**
         * type and taskid are bare ints, so a 0 can mean either an unset field or a real 0.
         */
        private int type;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAddusername() {
            return addusername;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public String getContent() {
            return content;
        }

        public String getHeadpic() {
            return headpic;
        }

        public int getId() {
            return id;
        }

        public int getTaskid() {
            return taskid;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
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

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
