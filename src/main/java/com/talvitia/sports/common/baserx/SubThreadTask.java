/*
 * Background work for RxAsyncHelper; it may return null or throw.
 */
package com.talvitia.sports.common.baserx;

public interface SubThreadTask<T>{
    T onSubThread() throws Exception;
}
