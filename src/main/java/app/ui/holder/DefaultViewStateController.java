/*
 * Supplies ViewStateController with a fixed layout and three view ids from the shared R class. A
 * generated resource id is never 0, so isSkippable here depends only on the override flag.
 */
package app.ui.holder;

import com.talvitia.sports.baselib.R;

public final class DefaultViewStateController extends ViewStateController {

    @Override
    public int getLayoutId() {
        return R.layout.lz;
    }

    @Override
    protected int getFirstViewId() {
        return R.id.eu;
    }

    @Override
    protected int getSecondViewId() {
        return R.id.e3;
    }

    @Override
    protected int getThirdViewId() {
        return R.id.e5;
    }
}
