package com.core.support.baselib;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class GsonParserFactory extends Parser.Factory {
    private final Gson gson;

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    public GsonParserFactory() {
        gson = new Gson();
    }

    @Override
    public Object getObject(String data, Type tClass) {
        try {
            return gson.fromJson(data, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getString(Object dataObject) {
        String response = "";
        try {
            response = gson.toJson(dataObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public HashMap<String, String> getStringMap(Object dataObject) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        try {
            Type mapType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            stringStringHashMap = (HashMap<String, String>) gson.fromJson(gson.toJson(dataObject), mapType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringStringHashMap;
    }
}
