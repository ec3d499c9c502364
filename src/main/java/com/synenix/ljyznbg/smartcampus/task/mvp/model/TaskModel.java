package com.synenix.ljyznbg.smartcampus.task.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class TaskModel extends BaseClassResultBean<TaskModel.Object> {
    public static class Info {
        private int todoSum;        //todo
        private int completedSum;   // completed
        private int total;          // 总数
        private int ongoingSum;     // doing
        private String progress;
        /**
         * Gson fills fields by name, so a JSON key "list" lands here, although the accessors are
         * named getItemList and setItemList.
         */
        private List<TaskModelItem> list;

        public int getTodoSum() {
            return todoSum;
        }

        public void setTodoSum(int todoSum) {
            this.todoSum = todoSum;
        }

        public int getCompletedSum() {
            return completedSum;
        }

        public void setCompletedSum(int completedSum) {
            this.completedSum = completedSum;
        }

        public int getOngoingSum() {
            return ongoingSum;
        }

        public void setOngoingSum(int ongoingSum) {
            this.ongoingSum = ongoingSum;
        }

        public List<TaskModelItem> getItemList() {
            return list;
        }

        public void setItemList(List<TaskModelItem> itemList) {
            this.list = itemList;
        }

        public int getTotal() {
            return todoSum + completedSum + ongoingSum;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        /**
         * Returns "" instead of null, so callers can show the progress text without a null check.
         */
        public String getProgress() {
            return progress == null ? "" : progress;
        }
    }

    public static class Object {
        private Info info;

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }
    }
}
