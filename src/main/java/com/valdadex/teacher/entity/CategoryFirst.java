/*
 * Mutable data holder with an int result, an int total and a list of DataBean records, each of
 * which may carry its own list of ChildrenBean records, giving a two-level tree. Every method only
 * reads or replaces one field. Nothing keeps total equal to the list size, and nothing checks that
 * a child's parentid matches its parent's categoryid.
 */
package com.valdadex.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryFirst {

    /**
     * The getter and setter share this list by reference, so adding to the list returned by
     * getData changes this object; it stays null until setData is called.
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
     * Static nested, so it can be built without an outer CategoryFirst. It is Serializable while
     * the outer class is not, so only records, not the whole holder, can go through Java
     * serialization. With no serialVersionUID declared, the JVM derives one from the class shape,
     * so adding or removing a field makes older serialized streams unreadable.
     */
    public static class DataBean implements Serializable {

        private String addtime;
        private int adduser;
        private int categoryid;
        private String categoryname;
        private int parentid;
        /**
         * Serializing a DataBean succeeds only if the list object stored here is itself
         * serializable, since Java serialization walks every non-transient field.
         */
        private List<ChildrenBean> children;
        private String picture;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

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

        public static class ChildrenBean implements Serializable {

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
