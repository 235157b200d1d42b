/*
 * Lets ARouter turn objects into JSON and back through the shared Gson from GSON.get(). It serves
 * the extras passed with withObject, and its route path registers it as the router's serialization
 * service.
 */
package com.mp.common.constant;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.mp.common.utils.GSON;

import java.lang.reflect.Type;

/**
 * @describe  使用Google的Gson进行解析
 */
@Route(path = "/common/JsonService")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return GSON.get().fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return GSON.get().toJson(instance);
    }

    /**
     * Takes a Type rather than a Class, so generic targets such as a list of objects keep their
     * element type.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return GSON.get().fromJson(input, clazz);
    }
}
