/*
 * Holds the shared state for a batch of PingTask runs: whether the one-shot result callback is
 * still open, the expected task count, completed and valid counts, and the collected results. Its
 * fields have no synchronization of their own. PingTask locks on the instance around every read
 * and write of the flag and counters. Only the result list is a CopyOnWriteArrayList, so addResult
 * and reads of the list need no outside lock.
 */
package pingtask;

import com.talvitia.sports.gsb4.bean.PingResultBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// PingTask执行控制，用于同步各个线程的状态
public class TaskControl {
    // 是否可以回调结果
    private boolean callbackFlag = true;
    // 并发任务的数量
    private Integer mutxTaskSize = 0;
    // 任务完成数量
    private Integer completedCount = 0;
    // 已完成任务中有效的数量
    private Integer validCount = 0;
    // 结果集合
    private List<PingResultBean> resultList = new CopyOnWriteArrayList<>();

    /**
     * mutxTaskSize is the completion target that PingTask compares the completed count against.
     */
    public TaskControl(Integer mutxTaskSize) {
        this.mutxTaskSize = mutxTaskSize;
    }

    /**
     * Null results are skipped, so the list holds only results that were actually produced.
     */
    public void addResult(PingResultBean pingResultBean) {
        if (pingResultBean == null) {
            return;
        }
        resultList.add(pingResultBean);
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public Integer getMutxTaskSize() {
        return mutxTaskSize;
    }

    /**
     * Returns the live list, not a copy. Because it is copy-on-write, iterating it while tasks
     * still add results does not throw.
     */
    public List<PingResultBean> getResultList() {
        return resultList;
    }

    public Integer getValidCount() {
        return validCount;
    }

    public boolean isCallbackFlag() {
        return callbackFlag;
    }

    public void setCallbackFlag(boolean callbackFlag) {
        this.callbackFlag = callbackFlag;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public void setValidCount(Integer validCount) {
        this.validCount = validCount;
    }

    @Override
    public String toString() {
        return "MutxCtlObj{" +
                "callbackFlag=" + callbackFlag +
                ", mutxTaskSize=" + mutxTaskSize +
                ", completedCount=" + completedCount +
                ", validCount=" + validCount +
                ", resultList=" + resultList +
                '}';
    }
}
