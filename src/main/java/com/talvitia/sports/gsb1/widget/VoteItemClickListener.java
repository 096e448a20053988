package com.talvitia.sports.gsb1.widget;

import com.talvitia.sports.common.data.bean.VoteItem;

/**
 * A tap on an option of a vote: the vote view, what the vote belongs to (the vote itself, or the
 * post that carries it) and the option.
 */
public interface VoteItemClickListener<T> {

    void onVoteItemClick(VoteLayout view, T data, VoteItem item);
}
