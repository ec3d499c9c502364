/*
 * Holds the department detail result: a BaseClassResultBean whose payload Object carries a
 * next-page marker and an Info. Info holds two summary strings and the IndexList rows that
 * DepartmentDetailAdapter displays. Each field is a String or a List behind plain getters and
 * setters with no checks, so any of them reads null until it is set.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class DepartmentDetailModel extends BaseClassResultBean<DepartmentDetailModel.Object> {


    /**
     * Because this nested class is named Object, it hides java.lang.Object inside
     * DepartmentDetailModel, so code here that means the root type must write java.lang.Object in
     * full.
     */
    public static class Object {

        /**
         * The next-page marker is kept as a String, so callers decide how to read it.
         */
        private String nextpage;

        private Info info;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

    }

    public static class Info {

        private String implementation;

        private String horizontalContrast;

        /**
         * Rows shown by DepartmentDetailAdapter; the list can be null if it was never set.
         */
        private List<IndexList> list;

        public String getImplementation() {
            return implementation;
        }

        public void setImplementation(String implementation) {
            this.implementation = implementation;
        }

        public String getHorizontalContrast() {
            return horizontalContrast;
        }

        public void setHorizontalContrast(String horizontalContrast) {
            this.horizontalContrast = horizontalContrast;
        }

        public List<IndexList> getList() {
            return list;
        }

        public void setList(List<IndexList> list) {
            this.list = list;
        }

    }

    public static class IndexList {

        //指标的名称
        private String name;

        /**
         * The adapter passes score, target and standard to setText unchanged, in that column
         * order.
         */
        private String score;

        private String standard;

        private String target;

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
