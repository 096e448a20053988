/*
 * Keeps a state number for a list item and, in applyState, calls the holder's setGone for all
 * three subclass-supplied view ids. It passes true for the one view tied to the state, or for none
 * in the default state, and false for the others. setState only stores the number, so nothing
 * changes on screen until applyState is called with a holder.
 */
package app.ui.holder;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class ViewStateController {

    /**
     * setState takes any int, not just these constants; a value other than 1–4 matches no case in
     * applyState, which then leaves the views untouched.
     */
    private final static int STATE_DEFAULT = 1;
    protected final static int STATE_ORIGIN = 2;
    protected final static int STATE_EMPTY = 3;
    protected final static int STATE_ERROR = 4;

    private int state = STATE_DEFAULT;

    /**
     * Read only by isSkippable, and only when a first view exists.
     */
    private boolean override = false;

    /**
     * 没有第一个视图（id为0）时返回true，否则返回标记值
     * */
    public final boolean isSkippable(){
        if(getFirstViewId() == 0){
            return true;
        }
        return override;
    }

    /**
     * 返回0表示没有该视图
     * */
    protected abstract @IdRes int getFirstViewId();

    protected abstract @IdRes int getSecondViewId();

    protected abstract @IdRes int getThirdViewId();

    public abstract @LayoutRes int getLayoutId();

    /**
     * 根据当前状态隐藏对应的视图
     * */
    public void applyState(BaseViewHolder holder){
        // Every case sets all three flags, so changing state undoes the previous one. For example,
        // going from STATE_EMPTY to STATE_ERROR passes false for the second view and true for the
        // first.
        switch (state){
            case STATE_DEFAULT:
                setThirdViewGone(holder,false);
                setSecondViewGone(holder,false);
                setFirstViewGone(holder,false);
                break;
            case STATE_ORIGIN:
                setThirdViewGone(holder,true);
                setSecondViewGone(holder,false);
                setFirstViewGone(holder,false);
                break;
            case STATE_EMPTY:
                setThirdViewGone(holder,false);
                setSecondViewGone(holder,true);
                setFirstViewGone(holder,false);
                break;
            case STATE_ERROR:
                setThirdViewGone(holder,false);
                setSecondViewGone(holder,false);
                setFirstViewGone(holder,true);
                break;
        }
    }

    private void setFirstViewGone(BaseViewHolder holder,boolean isGone) {
        int viewId = getFirstViewId();
        // Id 0 marks a missing first view, so the holder is not called. The second and third ids
        // have no such guard and must be real ids.
        if(viewId != 0){
            holder.setGone(viewId,isGone);
        }
    }

    private void setSecondViewGone(BaseViewHolder holder,boolean isGone){
        holder.setGone(getSecondViewId(),isGone);
    }

    private void setThirdViewGone(BaseViewHolder holder,boolean isGone){
        holder.setGone(getThirdViewId(),isGone);
    }

    public int getState() {
        return state;
    }

    public final void setOverride(boolean override) {
        this.override = override;
    }

    public void setState(int state) {
        this.state = state;
    }
}
