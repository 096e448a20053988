/*
 * A base parser that records the Type of T for Gson. It takes it either from the first generic
 * argument of the runtime subclass or from an explicit Type, which is null-checked and
 * canonicalised.
 */
package app.http;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

@SuppressWarnings("rawtypes")
public abstract class TypedParser<T> implements ResponseParser<T> {

    protected Type type;

    @SuppressWarnings("unchecked")
    public TypedParser() {
        // 从子类的泛型参数中取出 T 的类型
        type = rxhttp.wrapper.utils.TypeUtil.getActualTypeParameter(getClass(), 0);
    }

    public TypedParser(Type type) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
    }
}
