// Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): turns what setValue is
// given into the tree's own form and back, as the real client does: maps keep their keys, whole
// numbers become Long, and any other object becomes a map of its getters.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

final class Tree {
    private Tree() {
    }

    static Object of(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Double) {
            return value;
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = of(e.getValue());
                if (child != null) map.put(String.valueOf(e.getKey()), child);
            }
        } else {
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                if (m.getParameterCount() == 0 && name.startsWith("get") && name.length() > 3
                        && m.getDeclaringClass() != Object.class && !Modifier.isStatic(m.getModifiers())) {
                    Object child;
                    try {
                        child = of(m.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException(e);
                    }
                    if (child != null) map.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), child);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** Builds a type from a map node through its no-argument constructor and its fields. */
    static <T> T to(Object value, Class<T> type) {
        if (value == null || type.isInstance(value)) return type.cast(value);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value + " to " + type.getName());
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object child = ((Map<?, ?>) value).get(field.getName());
                if (child == null || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                field.set(object, child);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
