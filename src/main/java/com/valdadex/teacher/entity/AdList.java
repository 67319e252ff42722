/*
 * Holds one page of ad records: a total, a result value and a list of nested DataBean entries,
 * each carrying ids, text fields, a pictures string and two int codes. Every member is a plain
 * field with a getter and setter, with no checks or derived values.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class AdList {

    /**
     * total and result start at 0 until set; total is stored separately from data, so nothing
     * keeps it equal to data.size().
     */
    private int total;
    private int result;
    private List<DataBean> data;

    /**
     * Returns the stored list itself, null if setData never ran, so changes made through it change
     * this object.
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

    public static class DataBean {

        private String addtime;
        private int adduser;
        private int adid;
        private String content;
        /**
         * Kept as raw text; nothing in this class parses it.
         */
        private String picturesjson;
        private int redirect;
        private String title;
        private int type;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public int getAdid() {
            return adid;
        }

        public String getContent() {
            return content;
        }

        public String getPicturesjson() {
            return picturesjson;
        }

        public int getRedirect() {
            return redirect;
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

        public void setAdid(int adid) {
            this.adid = adid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPicturesjson(String picturesjson) {
            this.picturesjson = picturesjson;
        }

        public void setRedirect(int redirect) {
            this.redirect = redirect;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
