/*
 * Bus message wrapping the chosen students; the constructor stores the list reference itself, so
 * later changes by the sender are visible to receivers.
 */
package com.selrifen.musicapp.bus;

import com.selrifen.musicapp.bean.StudentBean;

import java.util.List;

/**
 * The students chosen in SelectStudentDialog to push the lesson to.
 */
public class EventPush {

    private List<StudentBean> list;

    public EventPush(List<StudentBean> list) {
        this.list = list;
    }

    public List<StudentBean> getList() {
        return list;
    }
}
