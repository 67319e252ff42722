/*
 * Holds four string values that are fixed at construction and can later be changed through
 * setters.
 */
package com.valdadex.teacher.entity;

/**
 * 关联筛选导师等级实体类
 */

public class RelationRankingEntity {

    private String ranking;
    private String classname;
    private String relation;
    private String compair;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance needs
     * all four strings up front; the arguments are stored unchecked and may be null.
     */
    public RelationRankingEntity(String ranking, String classname, String relation, String compair) {
        this.ranking = ranking;
        this.classname = classname;
        this.relation = relation;
        this.compair = compair;
    }
    public String getClassname() {
        return classname;
    }

    public String getCompair() {
        return compair;
    }

    public String getRanking() {
        return ranking;
    }

    public String getRelation() {
        return relation;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setCompair(String compair) {
        this.compair = compair;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
