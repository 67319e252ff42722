/*
 * Holds a list result in which each DataBean pairs a creation date, two boolean flags and a
 * leaderTotal with a list of InfosBean rows, each carrying two int scores and a total kept as a
 * String. Every class here, including both nested ones, implements Serializable. A whole tree can
 * therefore go through Java serialization, but only if the runtime List objects assigned are
 * serializable too, since the declared List type does not guarantee it.
 */
package com.valdadex.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class Performance implements Serializable {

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

    public static class DataBean implements Serializable {

        private String createDate;
        /**
         * Because the field is named isLead, its accessor becomes isIsLead and its setter
         * setIsLead; under JavaBeans naming those map to a property called isLead, not lead, and
         * isSelf follows the same pattern.
         */
        private boolean isLead;
        private boolean isSelf;
        private int leaderTotal;
        private List<InfosBean> infos;


        public String getCreateDate() {
            return createDate;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public int getLeaderTotal() {
            return leaderTotal;
        }

        public boolean isIsLead() {
            return isLead;
        }

        public boolean isIsSelf() {
            return isSelf;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        public void setIsLead(boolean isLead) {
            this.isLead = isLead;
        }

        public void setIsSelf(boolean isSelf) {
            this.isSelf = isSelf;
        }

        public void setLeaderTotal(int leaderTotal) {
            this.leaderTotal = leaderTotal;
        }

        public static class InfosBean implements Serializable{

            private String createDate;
            private int leadScore;
            private int selfScore;
            /**
             * total is a String here while leadScore and selfScore are ints, and nothing sums the
             * scores into it; a caller that needs a number must parse it and handle a null or
             * non-numeric value.
             */
            private String total;
            private String typeName;


            public String getCreateDate() {
                return createDate;
            }

            public int getLeadScore() {
                return leadScore;
            }

            public int getSelfScore() {
                return selfScore;
            }

            public String getTotal() {
                return total;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setLeadScore(int leadScore) {
                this.leadScore = leadScore;
            }

            public void setSelfScore(int selfScore) {
                this.selfScore = selfScore;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
