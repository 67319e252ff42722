package com.valdadex.teacher.utils;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The Class JsonWrapper.
 */
public final class JsonWrapper {

    /** The json. */
    private Object json;

    /**
     * Wrap.
     *
     * @param sourceObject
     *            the source object
     * @return the json wrapper
     */
    public static JsonWrapper wrap(Object sourceObject) {
        // The wrapper holds only a JSONObject or a JSONArray. Any other value leaves it empty.
        // Then the getters return defaults, and chained getChild and getAt calls keep returning
        // empty wrappers instead of throwing.
        JsonWrapper instance = new JsonWrapper();
        if (sourceObject instanceof JSONArray || sourceObject instanceof JSONObject) {
            instance.json = sourceObject;
        }
        // A Map or Collection is converted into a new JSON container. Strings, numbers and null
        // leave json null.
        if (sourceObject instanceof java.util.Map<?, ?>) {
            instance.json = new JSONObject((Map) sourceObject);
        }
        if (sourceObject instanceof java.util.Collection<?>) {
            instance.json = new JSONArray((Collection<?>) sourceObject);

        }
        return instance;
    }

    /**
     * Parses the.
     *
     * @param jsonText
     *            the json text
     * @return the json wrapper
     */
    public static JsonWrapper parse(String jsonText) {
        Object jsonObject = null;
        // Any non-null text is tokenized, including an empty one. A parse error or a top-level
        // scalar gives an empty wrapper.
        if (jsonText != null && jsonText.length() >= 0) {
            try {
                jsonObject = new JSONTokener(jsonText).nextValue();
            } catch (Exception e) {
            }
        }
        return wrap(jsonObject);

    }

    /**
     * Gets the at.
     *
     * @param index
     *            the index
     * @return the at
     */
    public JsonWrapper getAt(int index) {
        Object jsonObject = null;
        if (json instanceof JSONArray) {
            // An index out of range gives an empty wrapper.
            jsonObject = ((JSONArray) json).opt(index);
        }
        return wrap(jsonObject);
    }

    /**
     * Gets the json object.
     *
     * @return the json object
     */
    public JSONObject getJSONObject() {
        if (json instanceof JSONObject) {
            return (JSONObject) json;
        }
        // A fresh empty object comes back on each call, so anything put into it is not kept in the
        // wrapper.
        return new JSONObject();
    }

    /**
     * Gets the child.
     *
     * @param key
     *            the key
     * @return the child
     */
    public JsonWrapper getChild(String key) {
        Object jsonObject = null;
        if (json instanceof JSONObject) {
            jsonObject = ((JSONObject) json).opt(key);
        }
        return wrap(jsonObject);
    }

    /**
     * Gets the json array.
     *
     * @return the json array
     */
    public JSONArray getJSONArray() {
        if (json instanceof JSONArray) {
            return (JSONArray) json;
        }
        return new JSONArray();
    }

    /**
     * Length.
     *
     * @return the int
     */
    public int length() {
        if (json instanceof JSONArray) {
            return ((JSONArray) json).length();
        }
        if (json instanceof JSONObject) {
            return ((JSONObject) json).length();
        }

        return 0;
    }

    /**
     * Gets the string.
     *
     * @param key
     *            the key
     * @return the string
     */
    public String getString(String key) {
        // Built on the opt getters: a missing key gives "", 0, false or NaN.
        return getJSONObject().optString(key);
    }

    /**
     * Gets the int.
     *
     * @param key
     *            the key
     * @return the int
     */
    public int getInt(String key) {
        return getJSONObject().optInt(key);
    }

    /**
     * Gets the boolean.
     *
     * @param key
     *            the key
     * @return the boolean
     */
    public boolean getBoolean(String key) {
        return getJSONObject().optBoolean(key);
    }

    /**
     * Gets the double.
     *
     * @param key
     *            the key
     * @return the double
     */
    public double getDouble(String key) {
        return getJSONObject().optDouble(key);
    }

    @Override
    public String toString() {
        if (json instanceof JSONArray) {
            return ((JSONArray) json).toString();
        }
        if (json instanceof JSONObject) {
            return ((JSONObject) json).toString();
        }
        // A wrapper that holds no container prints as an empty string.
        return "";
    }
}
