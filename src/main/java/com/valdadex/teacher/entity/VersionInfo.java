/*
 * Holds one version record together with a message, a result code and a total count. Unlike the
 * list-based holders in this package, data here is a single DataBean, so callers read getData()
 * directly rather than iterating. Every member just stores and returns its field, with no checks.
 */
package com.valdadex.teacher.entity;

/**
 * apk更新信息
 */

public class VersionInfo {

    private String message;
    /**
     * A single object, not a list; null until setData is called, so chained calls like
     * getData().getUrl() need a null guard.
     */
    private DataBean data;
    /**
     * Kept even though data is a single record; nothing here relates it to data.
     */
    private int total;
    private int result;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        private int versionid;
        private String versionname;
        private String description;
        /**
         * versioncode is an int and versionname is a string. Nothing here derives one from the
         * other, so a caller comparing versions numerically should use versioncode.
         */
        private int versioncode;
        /**
         * Both url and updateurl are stored. No code here chooses between them or requires either
         * to be set.
         */
        private String url;
        /**
         * Held as an int, not a boolean. There is no conversion here, so the caller decides which
         * values count as forced.
         */
        private int forceupdate;
        private String addtime;
        private int ostype;
        private int adduser;
        private int online;
        private int apptype;
        private String updateurl;

        public int getVersionid() {
            return versionid;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getDescription() {
            return description;
        }

        public int getVersioncode() {
            return versioncode;
        }

        public String getUrl() {
            return url;
        }

        public int getForceupdate() {
            return forceupdate;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getOstype() {
            return ostype;
        }

        public int getAdduser() {
            return adduser;
        }

        public int getOnline() {
            return online;
        }

        public int getApptype() {
            return apptype;
        }

        public String getUpdateurl() {
            return updateurl;
        }

        /**
         * The setters for updateurl come before the others, and this ordering has no effect.
         */
        public void setUpdateurl(String updateurl) {
            this.updateurl = updateurl;
        }

        public void setVersionid(int versionid) {
            this.versionid = versionid;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setVersioncode(int versioncode) {
            this.versioncode = versioncode;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setForceupdate(int forceupdate) {
            this.forceupdate = forceupdate;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setOstype(int ostype) {
            this.ostype = ostype;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setApptype(int apptype) {
            this.apptype = apptype;
        }
    }
}
