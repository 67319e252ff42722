/*
 * Holds an int result, an int total and a list of DataBean records. Each record carries counters,
 * timestamps kept as strings, one embedded CategoryBean and a list of TagsBean. Data flows only
 * through setters into fields and back out through getters, with no computing, validating or
 * copying, so callers share the very list and nested objects that were stored. Unlike the
 * two-level category holders, a record here points to a single category rather than owning
 * children.
 */
package com.valdadex.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryList {

    /**
     * Null until setData runs; total is stored separately and never derived from this list, so
     * total can read 40 while the list holds 10 entries.
     */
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
     * All three nested record types here implement Serializable, so a DataBean with its category
     * and tags can be written with Java serialization, provided the tags list object is
     * serializable too; the outer CategoryList cannot.
     */
    public static class DataBean implements Serializable {

        private String addtime;
        private int adduser;
        /**
         * A single reference that is null when no category was set; getCategory returns the same
         * instance, so changes made through it show in this record.
         */
        private CategoryBean category;
        /**
         * clicknum, feedbacknum and referencenum are plain ints with no range check, so negative
         * values are stored as given.
         */
        private int clicknum;
        private int feedbacknum;
        private int knowledgeid;
        private String knowledgename;
        /**
         * An int rather than a boolean, so any value, not only 0 or 1, is kept; recommendtime is a
         * separate string that nothing ties to it.
         */
        private int recommend;
        private String recommendtime;
        private int referencenum;
        private String summary;
        /**
         * addtime, recommendtime and updatetime stay strings and are neither parsed nor
         * format-checked in this class.
         */
        private String updatetime;
        private int updateuser;
        private List<TagsBean> tags;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public int getClicknum() {
            return clicknum;
        }

        public int getFeedbacknum() {
            return feedbacknum;
        }

        public int getKnowledgeid() {
            return knowledgeid;
        }

        public String getKnowledgename() {
            return knowledgename;
        }

        public int getRecommend() {
            return recommend;
        }

        public String getRecommendtime() {
            return recommendtime;
        }

        public int getReferencenum() {
            return referencenum;
        }

        public String getSummary() {
            return summary;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getUpdateuser() {
            return updateuser;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }

        public void setFeedbacknum(int feedbacknum) {
            this.feedbacknum = feedbacknum;
        }

        public void setKnowledgeid(int knowledgeid) {
            this.knowledgeid = knowledgeid;
        }

        public void setKnowledgename(String knowledgename) {
            this.knowledgename = knowledgename;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public void setRecommendtime(String recommendtime) {
            this.recommendtime = recommendtime;
        }

        public void setReferencenum(int referencenum) {
            this.referencenum = referencenum;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUpdateuser(int updateuser) {
            this.updateuser = updateuser;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * Carries the same fields as the category child records plus parentname, so it holds both
         * a parent id and a parent name string, and nothing checks that the two agree.
         */
        public static class CategoryBean implements Serializable {

            private String addtime;
            private int adduser;
            private int categoryid;
            private String categoryname;
            private int parentid;
            private String parentname;

            public String getAddtime() {
                return addtime;
            }

            public int getAdduser() {
                return adduser;
            }

            public int getCategoryid() {
                return categoryid;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public int getParentid() {
                return parentid;
            }

            public String getParentname() {
                return parentname;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAdduser(int adduser) {
                this.adduser = adduser;
            }

            public void setCategoryid(int categoryid) {
                this.categoryid = categoryid;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public void setParentname(String parentname) {
                this.parentname = parentname;
            }
        }

        /**
         * Flat tag record with no link back to the DataBean holding it, so one TagsBean instance
         * can sit in several records' tag lists at once.
         */
        public static class TagsBean implements Serializable {

            private String addtime;
            private int adduser;
            private int tagid;
            private String tagname;

            public String getAddtime() {
                return addtime;
            }

            public int getAdduser() {
                return adduser;
            }

            public int getTagid() {
                return tagid;
            }

            public String getTagname() {
                return tagname;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAdduser(int adduser) {
                this.adduser = adduser;
            }

            public void setTagid(int tagid) {
                this.tagid = tagid;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }
    }
}
