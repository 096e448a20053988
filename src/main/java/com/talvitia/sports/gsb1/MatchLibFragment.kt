package com.talvitia.sports.gsb1

import com.talvitia.sports.baselib.api.MatchLibCache
import com.talvitia.sports.baselib.entity.MatchLib
import task.BackgroundTask

class MatchLibFragment {
    class CacheSelectTask(private val mContext: MatchLibFragment) : BackgroundTask<String?, List<MatchLib>>("") {

        override fun doInBackground(s: String?): List<MatchLib> {
            val cachedMatches = MatchLibCache.getCachedMatches()
            // compareData runs inside doInBackground, before the cached list is handed to
            // onPostExecute.
            mContext.mPresenter?.compareData(mContext.expandAdapter?.data, cachedMatches)
            return cachedMatches
        }

        /**
         * The presenter is updated first, then the drag adapter gets the new list, then the expand
         * adapter is redrawn.
         */
        override fun onPostExecute(list: List<MatchLib>) {
            mContext.mPresenter!!.updateOriginFollow(list)
            mContext.dragAdapter!!.setNewData(list)
            mContext.expandAdapter!!.notifyDataSetChanged()
        }

    }
}
