package response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A generic type built at run time. The types nest from left to right: of(A, B, C) is A<B<C>>,
 * so of(ApiResponse.class, List.class, Item.class) describes ApiResponse<List<Item>>.
 */
public final class ParameterizedTypeBuilder implements ParameterizedType {
    private final Class<?> rawType;
    private final Type[] arguments;

    private ParameterizedTypeBuilder(Class<?> rawType, Type argument) {
        this.rawType = rawType;
        this.arguments = new Type[]{argument};
    }

    public static ParameterizedTypeBuilder of(Class<?> rawType, Type... types) {
        // Builds from the innermost pair outwards.
        Type inner = types[types.length - 1];
        for (int i = types.length - 2; i >= 0; i--) {
            inner = new ParameterizedTypeBuilder((Class<?>) types[i], inner);
        }
        return new ParameterizedTypeBuilder(rawType, inner);
    }

    public static ParameterizedTypeBuilder create(Class<?> rawType, Type... types) {
        return of(rawType, types);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return arguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParameterizedType)) return false;
        ParameterizedType that = (ParameterizedType) other;
        return rawType.equals(that.getRawType()) && that.getOwnerType() == null
                && Arrays.equals(arguments, that.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(arguments) ^ rawType.hashCode();
    }

    @Override
    public String toString() {
        return rawType.getName() + "<" + arguments[0].getTypeName() + ">";
    }
}
