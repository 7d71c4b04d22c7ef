/*
 * Reads a UTF-8 text asset into one string, trimming each line and joining the lines with nothing
 * between them. On IOException it prints the trace and returns what was read so far.
 */
package com.pelretec.utils.json;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public static String getJson(Context context, String fileName){

        StringBuilder stringBuilder = new StringBuilder();

        AssetManager assetManager = context.getAssets();

        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName),"utf-8"))) {
            String line;
            while ((line = bufferedReader.readLine()) != null ){
                // trim drops leading and trailing spaces, so indentation goes but spaces inside a
                // line stay.
                stringBuilder.append(line.trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
