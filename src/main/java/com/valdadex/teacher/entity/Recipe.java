/*
 * Holds a list result whose DataBean entries each carry three name and content string pairs, a
 * week number, a day string and identifying ints. The classes only store and return values.
 * Setters accept anything, including null strings and any int for week, and getters hand back the
 * same references, so the list from getData() is this object's own list.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class Recipe {

    private String message;
    private int result;
    private int total;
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
     * Fields come in numbered slots: firstname with firstcontent, sencondname with sencondcontent,
     * and thirdname with thirdcontent. Each half of a pair is set independently, so one can be
     * null while the other is filled.
     */
    public static class DataBean {

        private String addtime;
        private int adduser;
        private int cookbookid;
        /**
         * daytime is an unparsed string, and nothing relates it to week; the two can disagree
         * without any check here.
         */
        private String daytime;
        private String firstcontent;
        private String firstname;
        private int gartenid;
        /**
         * The sencond spelling is part of the accessor names getSencondcontent and
         * setSencondcontent, so any code or mapping that reads this slot must use that exact
         * spelling.
         */
        private String sencondcontent;
        private String sencondname;
        private String thirdcontent;
        private String thirdname;
        /**
         * week is a plain int with no range check; 0 is both the default and an accepted value.
         */
        private int week;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public int getCookbookid() {
            return cookbookid;
        }

        public String getDaytime() {
            return daytime;
        }

        public String getFirstcontent() {
            return firstcontent;
        }

        public String getFirstname() {
            return firstname;
        }

        public int getGartenid() {
            return gartenid;
        }

        public String getSencondcontent() {
            return sencondcontent;
        }

        public String getSencondname() {
            return sencondname;
        }

        public String getThirdcontent() {
            return thirdcontent;
        }

        public String getThirdname() {
            return thirdname;
        }

        public int getWeek() {
            return week;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setCookbookid(int cookbookid) {
            this.cookbookid = cookbookid;
        }

        public void setDaytime(String daytime) {
            this.daytime = daytime;
        }

        public void setFirstcontent(String firstcontent) {
            this.firstcontent = firstcontent;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setSencondcontent(String sencondcontent) {
            this.sencondcontent = sencondcontent;
        }

        public void setSencondname(String sencondname) {
            this.sencondname = sencondname;
        }

        public void setThirdcontent(String thirdcontent) {
            this.thirdcontent = thirdcontent;
        }

        public void setThirdname(String thirdname) {
            this.thirdname = thirdname;
        }

        public void setWeek(int week) {
            this.week = week;
        }
    }
}
