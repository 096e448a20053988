package com.talvitia.sports.gsb1.ui.home.bean;

/**
 * One step of inserting picked images into the article editor. state 1: measure the editor
 * before the batch; 2: data is the path of one image to insert; 3: the batch is done; 4: data is
 * the Disposable of the running insertion; any other state is a failure with the Throwable as
 * data.
 */
public class InsertImageBean {

    public static final int STATE_MEASURE = 1;
    public static final int STATE_INSERT = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_DISPOSABLE = 4;
    public static final int STATE_ERROR = 0;

    private final int state;
    private final Object data;

    public InsertImageBean(int state, Object data) {
        this.state = state;
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public Object getData() {
        return data;
    }
}
