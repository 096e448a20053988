/*
 * Base for match filter tab fragments: it wires the placeholder's retry to reload data, supplies
 * shared empty and error pages, and declares the selection, count and save operations each
 * subclass implements.
 */
package com.talvitia.sports.gsb.ui.match.filter;

import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.gsb.R;

public abstract class BaseMatchFilterFragment extends BaseRefreshFragment {
    @Override
    protected void bindEvent() {
        // The placeholder may be absent; when present, retry simply re-runs initData.
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(view -> initData());
        }
    }

    public int getFitlerId() {
        return 0;
    }

    public abstract void allSelect();

    public abstract void invertSelect();

    public abstract void restoreSelect();

    public void showEmpty() {
        hidePageLoading();
        showPageEmpty(getString(R.string.fa));
    }

    public void showError() {
        hidePageLoading();
        showPageError(getString(R.string.z7));
    }

    public abstract void feedbackCount();

    public abstract void saveFilters();
}
