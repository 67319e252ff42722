/*
 * Holds one paged list reply. At the top are a result code, a total count and a list of DataBean
 * article records, and each record carries its own list of TagsBean tags. Each field is written by
 * its setter and read back unchanged by its getter, with no parsing, checking or derived values.
 * Ints that were never set read as 0, and strings and lists read as null, so callers must
 * null-check data and tags before iterating.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class Library {

    /**
     * Result code kept as given; a value that was never set reads as 0, which looks the same as a
     * code of 0.
     */
    private int result;
    /**
     * Kept apart from data, and nothing here keeps it equal to data.size(). A reply could hold
     * total 40 with only 10 records in data.
     */
    private int total;

    /**
     * Stays null until setData is called, so getData().size() throws a NullPointerException on an
     * unfilled object.
     */
    private List<DataBean> data;

    /**
     * One article record. Counters such as clicknum and favornum are plain ints, and addtime stays
     * an unparsed string, so any date handling is the caller's job.
     */
    public static class DataBean {
        private String addtime;
        private int adduser;
        private String summary;
        private int clicknum;
        private String picture;
        private int authorid;
        private int source;
        private int expert;
        private int status;
        private int havevideo;
        private String title;
        private int articleid;
        private String content;
        /**
         * Kept as a raw string next to picture; nothing here parses it or checks that it agrees
         * with picture.
         */
        private String picturejson;
        private int favornum;
        private int favorid;

        /**
         * Null until setTags is called; an article with no tags may hold null rather than an empty
         * list.
         */
        private List<TagsBean> tags;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public int getArticleid() {
            return articleid;
        }

        public int getAuthorid() {
            return authorid;
        }

        public int getClicknum() {
            return clicknum;
        }

        public String getContent() {
            return content;
        }

        public int getExpert() {
            return expert;
        }

        public int getFavorid() {
            return favorid;
        }

        public int getFavornum() {
            return favornum;
        }

        public int getHavevideo() {
            return havevideo;
        }

        public String getPicture() {
            return picture;
        }

        public String getPicturejson() {
            return picturejson;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        /**
         * Returns the held list itself, so a caller that adds or removes tags changes this record.
         */
        public List<TagsBean> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setArticleid(int articleid) {
            this.articleid = articleid;
        }

        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public void setFavorid(int favorid) {
            this.favorid = favorid;
        }

        public void setFavornum(int favornum) {
            this.favornum = favornum;
        }

        public void setHavevideo(int havevideo) {
            this.havevideo = havevideo;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPicturejson(String picturejson) {
            this.picturejson = picturejson;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * Stores the given list by reference, so later changes to that list by the caller show up
         * here.
         */
        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Static nested class, so it is built without a DataBean instance and named
         * Library.DataBean.TagsBean.
         */
        public static class TagsBean {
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

    /**
     * Returns the stored list reference, not a copy.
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

    /**
     * Keeps the caller's list as is; no copy and no null check.
     */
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
