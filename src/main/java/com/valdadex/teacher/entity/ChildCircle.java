/*
 * Holds an int result, an int total and a list of DataBean records with name, institution, picture
 * and introduction strings plus an int expert field. There is no behavior beyond get and set, so
 * the object holds whatever its setters were given, and total is not kept in step with the list.
 */
package com.valdadex.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class ChildCircle {

    private List<DataBean> data;
    private int result;
    private int total;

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

    /**
     * Serializable with no serialVersionUID, so the JVM computes one from the fields, and any
     * field change makes older serialized records unreadable; the outer ChildCircle is not
     * Serializable.
     */
    public static class DataBean implements Serializable {

        private String addtime;
        private int adduser;
        private int authorid;
        private String authorname;
        /**
         * An int rather than a boolean, so any number is kept exactly as given.
         */
        private int expert;
        private String headpic;
        private String institution;
        private String introduction;
        /**
         * Held as one raw String and never parsed in this class, so malformed content is stored
         * without error.
         */
        private String skilljson;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public int getAuthorid() {
            return authorid;
        }

        public String getAuthorname() {
            return authorname;
        }

        public int getExpert() {
            return expert;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getInstitution() {
            return institution;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getSkilljson() {
            return skilljson;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setAuthorname(String authorname) {
            this.authorname = authorname;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setInstitution(String institution) {
            this.institution = institution;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setSkilljson(String skilljson) {
            this.skilljson = skilljson;
        }
    }
}
