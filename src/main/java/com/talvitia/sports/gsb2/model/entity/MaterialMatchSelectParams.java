/*
 * Serializable holder for a single flag, which reads false until setPublish(true) is called.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class MaterialMatchSelectParams implements Serializable {

    //是否需要正常发布
    private boolean isPublish;

    public boolean isPublish() {
        return isPublish;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }
}
