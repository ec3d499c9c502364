/*
 * JSON lookup helpers built on one private getElement that parses the text and walks one or two
 * keys; the int, string and bean readers then convert the element it finds. The text is parsed
 * again on every call, and the shared Gson instance is used only to bind a found element to a
 * class or type.
 */
package com.synenix.ljyznbg.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON解析工具类。
 * 取值规则：文档不是JSON、键不存在或值为null时，int 返回 -1，String 返回 ""，对象和列表返回 null。
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 取 json 中 key 的整数值，如 "status":200 或 "status":"200" 都返回 200
     */
    public static int getIntFromJSON(String json, String key) {
        JsonElement element = getElement(json, key);
        // Objects and arrays are not primitives, so they also give -1 here.
        if (element == null || !element.isJsonPrimitive()) {
            return -1;
        }
        try {
            // A string primitive is parsed as text, so "200" gives 200, while "abc" or true raise
            // NumberFormatException and give -1.
            return element.getAsInt();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 取 json 中 "status" 的整数值
     */
    public static int getStatusFromJSON(String json) {
        return getIntFromJSON(json, "status");
    }

    /**
     * 取 json 中 key 的字符串值，如 "code":"200" 或 "code":200 都返回 "200"
     */
    public static String getStringFromJSON(String json, String key) {
        return asString(getElement(json, key));
    }

    /**
     * 取 json.key.innerKey 的字符串值
     */
    public static String getStringFromJSON(String json, String key, String innerKey) {
        return asString(getElement(json, key, innerKey));
    }

    /**
     * 把 json 中 key 的值解析为 clazz 对象
     */
    public static <T> T getBeanFromJSONString(String json, String key, Class<T> clazz) {
        JsonElement element = getElement(json, key);
        if (element == null) {
            return null;
        }
        // A value whose shape does not fit clazz is not caught here, so Gson's exception reaches
        // the caller.
        return gson.fromJson(element, clazz);
    }

    /**
     * 把 json 中 key 的值解析为列表，type 如 new TypeToken<List<Bean>>(){}.getType()
     */
    public static <T> List<T> getBeanListFromJSONString(String json, String key, Type type) {
        JsonElement element = getElement(json, key);
        if (element == null) {
            return null;
        }
        return gson.fromJson(element, type);
    }

    /**
     * 把 json.key.innerKey 的值解析为列表
     */
    public static <T> List<T> getBeanListFromJSONString(String json, String key, String innerKey, Type type) {
        JsonElement element = getElement(json, key, innerKey);
        if (element == null) {
            return null;
        }
        return gson.fromJson(element, type);
    }

    /**
     * 按键逐层取值；任一层不是对象、键不存在或值为null时返回 null
     */
    private static JsonElement getElement(String json, String... keys) {
        JsonElement element;
        try {
            element = JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return null;
        }
        // Example: for {"data":{"list":[1]}} with the keys data and list, the loop steps into data
        // and then into list and returns the array; if data were an array, the second step would
        // see a non-object and return null.
        for (String key : keys) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = ((JsonObject) element).get(key);
        }
        // JSON null is turned into Java null, so callers handle both with one check.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element;
    }

    private static String asString(JsonElement element) {
        if (element == null) {
            return "";
        }
        // Primitives lose their quotes, so "abc" gives abc, while objects and arrays come back as
        // their JSON text, such as {"a":1}.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
