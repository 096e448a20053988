/*
 * Two static helpers around the system InputMethodManager. One hides the soft keyboard using the
 * focused view of an activity. The other uses reflection to null out fields of the manager that
 * still point at views belonging to a given context.
 */
package com.talvitia.sports.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyboardUtils {

    /**
     * 清除InputMethodManager中持有该context的View引用，避免内存泄露
     */
    public static void clearInputMethodLeak(Context context){
        if(context == null){
            return ;
        }
        InputMethodManager inputMethodManager = null;
        try {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if(inputMethodManager == null){
            return ;
        }

        // Scans only the fields declared on the manager's runtime class, not those of its
        // superclasses. Each field is made accessible and read, and only values that are Views are
        // considered.
        Field[] declaredFields = inputMethodManager.getClass().getDeclaredFields();

        for (Field field : declaredFields) {
            try {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                final Object value = field.get(inputMethodManager);
                if (value instanceof View) {
                    // A View whose context is the given one is cleared. The first View field tied
                    // to another context ends the loop, so fields declared after it are left
                    // untouched.
                    if(((View) value).getContext()==context){
                        field.set(inputMethodManager, null);
                    }else{
                        break;
                    }
                }
            } catch (Throwable t) {
                // A field that cannot be read or written is skipped, and the scan goes on.
                t.printStackTrace();
            }
        }
    }

    // 隐藏键盘
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A focused view is needed for its window token, so with no focus nothing is hidden. A
        // flags value of 0 asks for no extra hide behaviour.
        if (activity.getCurrentFocus() != null && inputmanger!=null) {
            inputmanger.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
