/*
 * Callback that receives one non-null result value, typed by T.
 */
package com.talvitia.sports.common.baserx;

import androidx.annotation.NonNull;

public interface ResultConsumer<T> {
    void accept(@NonNull T t);
}
