package com.mp.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GSON {

    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
