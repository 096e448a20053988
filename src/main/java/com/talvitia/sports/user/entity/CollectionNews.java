/*
 * List response bean carrying CollectionNewsList items; it adds no members of its own.
 */
package com.talvitia.sports.user.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;

public class CollectionNews extends ResponseListBean<CollectionNewsList> {
}
