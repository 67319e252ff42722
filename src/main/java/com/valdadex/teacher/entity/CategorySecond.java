/*
 * Holds an int result, an int total and a list of DataBean records that form a two-level tree
 * through each record's children list. It matches CategoryFirst except that its records have no
 * picture field and none of its classes implement Serializable. Being separate types, an instance
 * of one cannot be assigned or cast to the other, so data moves between them only by copying
 * fields.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class CategorySecond {

    /**
     * Null until setData runs; the getter hands out the stored list itself rather than a copy.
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
     * Cannot be written with Java serialization, because neither it nor ChildrenBean implements
     * Serializable; an ObjectOutputStream throws NotSerializableException on it.
     */
    public static class DataBean {

        private String addtime;
        private int adduser;
        private int categoryid;
        private String categoryname;
        private int parentid;
        /**
         * Each parent holds its child list by reference, and nothing checks that a child's
         * parentid equals this record's categoryid. ChildrenBean has no children field, which caps
         * the tree at two levels.
         */
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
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

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            private String addtime;
            private int adduser;
            private int categoryid;
            private String categoryname;
            private int parentid;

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
        }
    }
}
