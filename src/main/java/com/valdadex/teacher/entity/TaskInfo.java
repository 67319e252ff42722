/*
 * Holds a task response in three levels: an outer object with a result code, a total, a message
 * and a response string; a list of DataBean tasks; and, for each task, a list of ZhidianlistBean
 * entries holding a title and an id, plus a list of TeacherlistBean user records. Every level
 * implements Serializable, so a task and its nested lists can go through Java serialization when
 * the lists themselves are Serializable. The classes hold no logic: each accessor reads or writes
 * one field, nothing validates, converts or copies values, and unset ints read 0 while unset
 * objects read null.
 */
package com.valdadex.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {

    /**
     * An int status code with no meaning assigned here; it reads 0 both when unset and when the
     * value really is 0.
     */
    private int result;
    /**
     * Stored apart from data and not recomputed from it, so it can differ from getData().size().
     */
    private int total;
    /**
     * getData returns this exact list, so adding or removing through it changes this object's
     * state; it is null until setData runs.
     */
    private List<DataBean> data;
    /**
     * response and message are separate strings; nothing here fills one from the other, so either
     * can be null while the other holds text.
     */
    private String response;
    private String message;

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

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable{

        /**
         * Status as a raw int; no constants or checks exist here, so any int is accepted.
         */
        private int status;
        /**
         * addtime, endtime and deadline are kept as unparsed strings, so ordering them by text
         * works only if their format sorts that way; date arithmetic needs parsing by the caller.
         */
        private String addtime;
        private int adduser;
        /**
         * knowledgeid, taskid and gartenid are plain ints; nothing here looks up other objects by
         * them.
         */
        private int knowledgeid;
        private int taskid;
        private int gartenid;
        /**
         * Kept as one string; this class never splits or parses it.
         */
        private String referencelist;
        private String addusername;
        private String endtime;
        private String content;
        private String title;
        private String deadline;
        /**
         * The attachment data is one unparsed string; decoding is left to whoever reads it.
         */
        private String attachjson;
        private String finishsummary;
        /**
         * Both nested lists are stored by reference: setZhidianlist and setTeacherlist keep the
         * caller's list and the getters return it, so later edits on either side are shared.
         */
        private List<ZhidianlistBean> zhidianlist;
        private List<TeacherlistBean> teacherlist;

        public int getStatus() {
            return status;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public int getKnowledgeid() {
            return knowledgeid;
        }

        public int getTaskid() {
            return taskid;
        }

        public int getGartenid() {
            return gartenid;
        }

        public String getReferencelist() {
            return referencelist;
        }

        public String getAddusername() {
            return addusername;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getDeadline() {
            return deadline;
        }

        public List<ZhidianlistBean> getZhidianlist() {
            return zhidianlist;
        }

        /**
         * Returns the stored list itself, or null when none was set, so callers iterating it
         * should check for null first.
         */
        public List<TeacherlistBean> getTeacherlist() {
            return teacherlist;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setKnowledgeid(int knowledgeid) {
            this.knowledgeid = knowledgeid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setReferencelist(String referencelist) {
            this.referencelist = referencelist;
        }

        public void setAddusername(String addusername) {
            this.addusername = addusername;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setZhidianlist(List<ZhidianlistBean> zhidianlist) {
            this.zhidianlist = zhidianlist;
        }

        public void setTeacherlist(List<TeacherlistBean> teacherlist) {
            this.teacherlist = teacherlist;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }

        public String getFinishsummary() {
            return finishsummary;
        }

        public void setFinishsummary(String finishsummary) {
            this.finishsummary = finishsummary;
        }

        /**
         * A title and an int id; being Serializable, entries serialize along with their task.
         */
        public static class ZhidianlistBean implements Serializable {

            private String title;
            private int zhidianid;

            public String getTitle() {
                return title;
            }

            public int getZhidianid() {
                return zhidianid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setZhidianid(int zhidianid) {
                this.zhidianid = zhidianid;
            }
        }

        /**
         * A full user record embedded in each task, holding ids, login data, personal details,
         * dates and status flags, with one accessor pair per field and no logic.
         */
        public static class TeacherlistBean implements Serializable{

            /**
             * studentid, userid, gartenid and adduser are separate ints; nothing here relates
             * them, and an unset one reads 0 like a real 0.
             */
            private int studentid;
            private int usertype;
            private int updateuser;
            /**
             * Every date and time field of this record, such as logintime, addtime, updatetime,
             * entrytime, birthday and dimissiontime, is a string left unparsed.
             */
            private String logintime;
            private int schoolage;
            /**
             * gender, role, degree, certificate and usertype are raw ints; no value is mapped to a
             * label here, so display text must come from elsewhere.
             */
            private int gender;
            /**
             * Like every String field here it is included when the record is Java-serialized,
             * since no field is transient.
             */
            private String token;
            private String mobileno;
            private String addtime;
            private String headpic;
            private String updatetime;
            private String username;
            private int role;
            private String entrytime;
            private String loginip;
            /**
             * dimissionstatus and status are separate ints; nothing here keeps them consistent
             * with each other or with dimissiontime.
             */
            private int dimissionstatus;
            /**
             * A counter held as an int; this class never increments it, so it changes only through
             * setLogins.
             */
            private int logins;
            private String specialskill;
            private String newpassword;
            private String birthday;
            private int userid;
            private int certificate;
            private String dimissiontime;
            private int gartenid;
            private int degree;
            private int adduser;
            private int status;
            private String appellation;

            public int getStudentid() {
                return studentid;
            }

            public int getUsertype() {
                return usertype;
            }

            public int getUpdateuser() {
                return updateuser;
            }

            public String getLogintime() {
                return logintime;
            }

            public int getSchoolage() {
                return schoolage;
            }

            public int getGender() {
                return gender;
            }

            public String getToken() {
                return token;
            }

            public String getMobileno() {
                return mobileno;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getUsername() {
                return username;
            }

            public int getRole() {
                return role;
            }

            public String getEntrytime() {
                return entrytime;
            }

            public String getLoginip() {
                return loginip;
            }

            public int getDimissionstatus() {
                return dimissionstatus;
            }

            public int getLogins() {
                return logins;
            }

            public String getSpecialskill() {
                return specialskill;
            }

            public String getNewpassword() {
                return newpassword;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getUserid() {
                return userid;
            }

            public int getCertificate() {
                return certificate;
            }

            public String getDimissiontime() {
                return dimissiontime;
            }

            public int getGartenid() {
                return gartenid;
            }

            public int getDegree() {
                return degree;
            }

            public int getAdduser() {
                return adduser;
            }

            public int getStatus() {
                return status;
            }

            public String getAppellation() {
                return appellation;
            }

            public void setStudentid(int studentid) {
                this.studentid = studentid;
            }

            public void setUsertype(int usertype) {
                this.usertype = usertype;
            }

            public void setUpdateuser(int updateuser) {
                this.updateuser = updateuser;
            }

            public void setLogintime(String logintime) {
                this.logintime = logintime;
            }

            public void setSchoolage(int schoolage) {
                this.schoolage = schoolage;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setMobileno(String mobileno) {
                this.mobileno = mobileno;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public void setEntrytime(String entrytime) {
                this.entrytime = entrytime;
            }

            public void setLoginip(String loginip) {
                this.loginip = loginip;
            }

            public void setDimissionstatus(int dimissionstatus) {
                this.dimissionstatus = dimissionstatus;
            }

            public void setLogins(int logins) {
                this.logins = logins;
            }

            public void setSpecialskill(String specialskill) {
                this.specialskill = specialskill;
            }

            public void setNewpassword(String newpassword) {
                this.newpassword = newpassword;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setCertificate(int certificate) {
                this.certificate = certificate;
            }

            public void setDimissiontime(String dimissiontime) {
                this.dimissiontime = dimissiontime;
            }

            public void setGartenid(int gartenid) {
                this.gartenid = gartenid;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public void setAdduser(int adduser) {
                this.adduser = adduser;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setAppellation(String appellation) {
                this.appellation = appellation;
            }
        }
    }
}
