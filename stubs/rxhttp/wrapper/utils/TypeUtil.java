// Stands in for RxHttp's rxhttp.wrapper.utils.TypeUtil: getActualTypeParameter gives the type
// argument at an index of a class's generic superclass.
package rxhttp.wrapper.utils;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtil {
    private TypeUtil() {
    }

    public static Type getActualTypeParameter(Class<?> clazz, int index) {
        Type superclass = clazz.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        Type[] arguments = ((ParameterizedType) superclass).getActualTypeArguments();
        return $Gson$Types.canonicalize(arguments[index]);
    }
}
