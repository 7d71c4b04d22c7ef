/*
 * Reads a text asset into one string, and turns a JSON array into a list of objects of a given
 * class with Gson. fromJsonFile reads the asset through getJsonStr and then parses it.
 * fromJsonArray parses a string it is given. Only fromJsonArray catches parse failures.
 */
package com.pelretec.utils.cache;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonReadUtil {
    public static String getJsonStr(Context mContext, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = mContext.getAssets();
        // try-with-resources closes the reader and the stream. If open or read fails, for example
        // on a missing asset, the stack trace is printed and whatever was read so far is returned,
        // which may be an empty string.
        try (InputStream assetInputStream = assetManager.open(fileName);
             BufferedReader br = new BufferedReader(new InputStreamReader(assetInputStream))) {
            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with nothing between
                // them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static <T> List<T> fromJsonFile(Context mContext, String fileName, Class<T> clazz) {
        String jsonStr = getJsonStr(mContext, fileName);
        List<T> mArrayList = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // Nothing is caught here. An empty string from a failed read, malformed JSON or a root
        // that is not an array all end in an unchecked exception thrown to the caller.
        JsonArray rootArry = parser.parse(jsonStr).getAsJsonArray();
        for (JsonElement bean : rootArry) {
            // Each array element becomes one clazz instance, so an array of two objects gives a
            // list of two.
            T entity = new Gson().fromJson(bean, clazz);
            mArrayList.add(entity);
        }
        return mArrayList;
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> mArrayList = new ArrayList<>();
        // Any parse or mapping failure is printed and the list is returned as it stands. It is
        // empty if the root was not an array, or it holds the elements converted before the
        // failing one.
        try {
            JsonParser parser = new JsonParser();
            JsonArray rootArry = parser.parse(json).getAsJsonArray();
            for (JsonElement bean : rootArry) {
                T entity = new Gson().fromJson(bean, clazz);
                mArrayList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mArrayList;
    }
}
