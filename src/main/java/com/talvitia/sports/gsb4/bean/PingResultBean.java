package com.talvitia.sports.gsb4.bean;

import com.talvitia.sports.gsb4.entity.DomainEntity;

public class PingResultBean {
    private DomainBean domainBean;
    private boolean state = false;
    //网络通道状态
    private boolean netState = false;
    private long startTime;
    private long endTime;

    /**
     * The copy shares the same DomainBean instance rather than a duplicate of it.
     */
    public PingResultBean copyData() {
        PingResultBean copy = new PingResultBean();
        copy.setDomainBean(domainBean);
        copy.setState(state);
        copy.setNetState(netState);
        copy.setStartTime(startTime);
        copy.setEndTime(endTime);
        return copy;
    }

    /**
     * When none was set, creates an empty DomainBean and keeps it, so callers always receive a
     * non-null bean.
     */
    public DomainBean getDomainBean() {
        if (domainBean == null) {
            domainBean = new DomainBean("", "");
        }
        return domainBean;
    }

    public DomainEntity toDomainEntity() {
        DomainEntity domainEntity = new DomainEntity(domainBean);
        domainEntity.setDelayTime(getConsumeTime());
        domainEntity.setLastTestTime(endTime);
        domainEntity.setTested(true);

        domainEntity.setState(this.state);
        domainEntity.setNetState(netState);
        return domainEntity;
    }

    /**
     * Difference of the two stamps in whatever unit the caller used. For example, start 1000 and
     * end 1250 give 250, and the result is 0 while neither stamp is set.
     */
    public long getConsumeTime() {
        return endTime - startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isNetState() {
        return netState;
    }

    public boolean isState() {
        return state;
    }

    public void setDomainBean(DomainBean domainBean) {
        this.domainBean = domainBean;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNetState(boolean netState) {
        this.netState = netState;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "PingResultBean{" +
                "domainBean='" + domainBean + '\'' +
                ", state=" + state +
                ", netState=" + netState +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
