/*
 * A plain holder for userid, name and checkpic, built either empty or through the three-argument
 * constructor.
 */
package com.valdadex.teacher.entity;

public class DbAttNormal {
    /**
     * A long, so int ids such as ClassPhone's studentid pass in by implicit widening; the no-arg
     * constructor leaves it 0.
     */
    private long userid;
    private String name;
    private String checkpic;

    public DbAttNormal() {
    }

    public DbAttNormal(long userid, String name, String checkpic) {
        this.userid = userid;
        this.name = name;
        this.checkpic = checkpic;
    }

    public String getCheckpic() {
        return this.checkpic;
    }

    public String getName() {
        return this.name;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setCheckpic(String checkpic) {
        this.checkpic = checkpic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
