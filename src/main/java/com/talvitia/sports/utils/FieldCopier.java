/*
 * Copies the values of fields declared on the source's own class into same-named fields declared
 * on the target's own class, by reflection. Inherited fields are not copied, and null arguments do
 * nothing.
 */
package com.talvitia.sports.utils;

import java.lang.reflect.Field;

/**
 * 对象属性复制工具类
 */
public class FieldCopier {

    /**
     * 将源对象的所有字段值复制到目标对象中
     * <p>
     * 仅复制字段名和类型一致的字段，其他字段将被忽略。
     *
     * @param srcObj 源对象，字段值从该对象中读取
     * @param expObj 目标对象，字段值将被写入该对象
     */
    public static void copyFields(Object srcObj, Object expObj) {
        if (srcObj == null || expObj == null) {
            return;
        }
        Class<?> srcClass = srcObj.getClass();
        Class<?> expClass = expObj.getClass();

        Field[] fields = srcClass.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            try {
                Object value = field.get(srcObj);

                Field expField = expClass.getDeclaredField(name);
                expField.setAccessible(true);
                // Any exception only skips this field, whether the target lacks the field or its
                // type cannot take the value. The remaining fields are still copied.
                expField.set(expObj, value);
            } catch (Exception e) {
            }
        }
    }
}
