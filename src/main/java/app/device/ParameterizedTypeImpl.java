/*
 * Builds a ParameterizedType by hand from a raw class and its type arguments, so code can describe
 * a generic type such as a List of String at runtime. A null argument array becomes an empty one.
 * The owner type is always null.
 */
package app.device;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type接口实现
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    public final Class rawType;
    public final Type[] typeArguments;


    public ParameterizedTypeImpl(Class rawType, Type[] typeArguments) {
        if (typeArguments == null) {
            typeArguments = new Type[]{};
        }

        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns the stored array itself, so changing its elements changes this type.
        return typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
