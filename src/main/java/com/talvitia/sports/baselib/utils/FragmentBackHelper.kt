/*
 * Reflective helpers held in a companion object. findMethod starts from a class, or from an
 * instance's class, and climbs through its superclasses to the first declared method matching the
 * name and parameter types, making it accessible. invokeMethod then calls such a method on a
 * target with no arguments.
 */
package com.talvitia.sports.baselib.utils

import java.lang.reflect.Method

class FragmentBackHelper {
    /**
     * ******************************反射调用的辅助方法********************************
     */
    companion object ReflectiveInvoker {
        /**
         * @param instance       方法所在的类的实例或类型
         * @param name           方法名
         * @param parameterTypes 方法的参数
         * @return 对应的方法
         */
        @Throws(NoSuchMethodException::class)
        fun findMethod(
            instance: Any,
            name: String,
            vararg parameterTypes: Class<*>
        ): Method {
            // A Class argument is searched as itself rather than as java.lang.Class.
            var clazz: Class<*>? = if (instance is Class<*>) {
                instance
            } else {
                instance.javaClass
            }
            while (clazz != null) {
                try {
                    // getDeclaredMethod sees private members but not inherited ones, hence the
                    // manual climb; the first match, lowest in the hierarchy, wins.
                    val method = clazz.getDeclaredMethod(name, *parameterTypes)
                    if (!method.isAccessible) {
                        method.isAccessible = true
                    }
                    return method
                } catch (e: NoSuchMethodException) {
                    // 尝试在父类中查找
                    clazz = clazz.superclass
                }
            }
            throw NoSuchMethodException(
                ("Method "
                        + name
                        + " with parameters "
                        + listOf(*parameterTypes)
                        + " not found in " + instance.javaClass)
            )
        }

        /**
         * @param target 目标对象
         * @param method 要调用的方法
         * 调用方法
         */
        @Throws(Exception::class)
        fun invokeMethod(target: Any?, method: Method) {
            method.isAccessible = true // 确保方法可以访问
            // invoke passes no arguments, so only parameterless methods work; a null target suits
            // only static methods, and exceptions thrown inside arrive wrapped in
            // InvocationTargetException.
            method.invoke(target)
        }
    }
}
