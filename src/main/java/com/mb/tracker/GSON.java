/*
 * Hands out a shared Gson held only weakly, building a new one whenever none exists or the
 * previous one has been collected.
 */
package com.mb.tracker;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * gson
 */
public class GSON {

    private static WeakReference<Gson> instance;

    private GSON(){}

    public static Gson get(){
        if (instance == null || instance.get() == null){
            Gson gson = new Gson();
            instance = new WeakReference<>(gson);
        }
        return instance.get();
    }

}
