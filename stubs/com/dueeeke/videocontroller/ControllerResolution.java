// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.ControllerResolution: one entry of the
// definition list (its name and whether it is the current one).
package com.dueeeke.videocontroller;

public class ControllerResolution {

    private String name;
    private boolean selectStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }
}
