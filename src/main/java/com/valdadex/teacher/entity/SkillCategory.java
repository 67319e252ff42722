/*
 * Models a two-level category tree: one DataBean root with its own fields and a list of
 * ChildrenBean nodes, whose own children list has no element type. The outer class carries a
 * result code and a total beside the root. Unlike its nested classes, it does not implement
 * Serializable, so only a DataBean or ChildrenBean can be handed to Java serialization on its own.
 * No method validates or copies data.
 */
package com.valdadex.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class SkillCategory {

    private int result;
    /**
     * A single root object, not a list; null until setData is called.
     */
    private DataBean data;
    /**
     * Held apart from data and never derived from it, so nothing makes it match the number of
     * children.
     */
    private int total;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean implements Serializable{

        /**
         * parentid and categoryid are plain ints that read 0 until set; no method checks them
         * against each other or against the enclosing node.
         */
        private int parentid;
        private String categoryname;
        private String addtime;
        private int categoryid;
        private int adduser;
        private String picture;
        /**
         * The next level down; the stored reference is returned as is, so edits made through
         * getChildren change this node.
         */
        private List<ChildrenBean> children;

        public int getParentid() {
            return parentid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getPicture() {
            return picture;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements Serializable{

            private int parentid;
            private String categoryname;
            private String addtime;
            private int categoryid;
            private int adduser;
            /**
             * Typed List<?>: elements come back as Object, so a caller must cast each one, and
             * nothing but null can be added through this type.
             */
            private List<?> children;

            public int getParentid() {
                return parentid;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getCategoryid() {
                return categoryid;
            }

            public int getAdduser() {
                return adduser;
            }

            public List<?> getChildren() {
                return children;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setCategoryid(int categoryid) {
                this.categoryid = categoryid;
            }

            public void setAdduser(int adduser) {
                this.adduser = adduser;
            }

            public void setChildren(List<?> children) {
                this.children = children;
            }
        }
    }
}
