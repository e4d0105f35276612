/*
 * Creates an instance of one generic type argument of an object's direct superclass, through that
 * argument's no-arg constructor. For a class declared with two type arguments, index 0 gives the
 * first. Any failure gives null.
 */
package com.branemex.common.commonutils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按父类的泛型参数创建实例（presenter/model）
 */
public class TUtil {
    /**
     * 直接父类没有写泛型参数（raw 子类）或无法创建时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            // A raw subclass, or a subclass of the generic subclass, has no type arguments here.
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            // An index out of range, or an argument that is not a plain class such as a type
            // variable, gives null.
            if (i >= args.length || !(args[i] instanceof Class)) {
                return null;
            }
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
