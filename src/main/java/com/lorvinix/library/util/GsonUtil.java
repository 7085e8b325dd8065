package com.lorvinix.library.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * JSON 与对象互转
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String toJSON(Object object) {
        return gson.toJson(object);
    }

    /**
     * Null, empty or unparsable input gives null.
     */
    public static <T> T toBean(String json, Class<T> cls) {
        return toBean(json, (Type) cls);
    }

    public static <T> T toBean(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Never null: input that is not a JSON array gives an empty list.
     */
    public static <T> ArrayList<T> arrayToListBean(String json, Class<T> cls) {
        ArrayList<T> list = toBean(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
