/*
 * Holds a result code, a total count and a list of content items. Each item nests a KnowledgeBean,
 * which in turn nests a CategoryBean, so the data is three levels deep. Each member only stores
 * and returns its field. Any level can be null until set, so reading a category name means
 * guarding each step of getKnowledge().getCategory().getCategoryname().
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 智大老师动态
 */
public class Wisdom {

    private int result;
    /**
     * Stored separately from data, so it may exceed data.size() when only part of the set is
     * present.
     */
    private int total;
    /**
     * Null until setData; check before looping.
     */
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

    /**
     * One content item. Its numeric fields default to 0 and its strings to null until set.
     */
    public static class DataBean {

        private String content;
        private String title;
        /**
         * Kept as an unparsed string; any structure inside it has to be decoded by the caller.
         */
        private String picturejson;
        private int adduser;
        private String authername;
        private int zhidianid;
        /**
         * A plain int with no increment logic here; updating it means calling setClicknum with the
         * new value.
         */
        private int clicknum;
        private String addtime;
        private String summary;
        /**
         * May be null, in which case getKnowledge().getCategory() throws, so callers guard it.
         */
        private KnowledgeBean knowledge;
        /**
         * Reads 0 when never set, with no separate flag to tell unset apart from a real 0.
         */
        private int favorid;


        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getPicturejson() {
            return picturejson;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAuthername() {
            return authername;
        }

        public int getZhidianid() {
            return zhidianid;
        }

        public int getClicknum() {
            return clicknum;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getSummary() {
            return summary;
        }

        public KnowledgeBean getKnowledge() {
            return knowledge;
        }

        public int getFavorid() {
            return favorid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPicturejson(String picturejson) {
            this.picturejson = picturejson;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAuthername(String authername) {
            this.authername = authername;
        }

        public void setZhidianid(int zhidianid) {
            this.zhidianid = zhidianid;
        }

        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setKnowledge(KnowledgeBean knowledge) {
            this.knowledge = knowledge;
        }

        public void setFavorid(int favorid) {
            this.favorid = favorid;
        }

        /**
         * Middle level of the nesting; it links a category object to a knowledge id and name.
         */
        public static class KnowledgeBean {

            private CategoryBean category;
            private int knowledgeid;
            private String knowledgename;

            public CategoryBean getCategory() {
                return category;
            }

            public int getKnowledgeid() {
                return knowledgeid;
            }

            public String getKnowledgename() {
                return knowledgename;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public void setKnowledgeid(int knowledgeid) {
                this.knowledgeid = knowledgeid;
            }

            public void setKnowledgename(String knowledgename) {
                this.knowledgename = knowledgename;
            }

            /**
             * The parent is recorded only as parentid and parentname, not as another CategoryBean.
             * Walking up more than one level is therefore not possible from this object alone.
             */
            public static class CategoryBean {

                private int categoryid;
                private String categoryname;
                /**
                 * Defaults to 0 when unset, which this class does not distinguish from a real
                 * parent id.
                 */
                private int parentid;
                private String parentname;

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
        }
    }
}
