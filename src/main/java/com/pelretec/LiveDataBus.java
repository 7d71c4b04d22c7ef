/*
 * Gives out one MutableLiveData per string key from a single shared instance, made on first
 * request, so callers using the same key share one object.
 */
package com.pelretec;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

// 按 key 分发事件的总线, 每个 key 一个 MutableLiveData
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<?>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key) {
        MutableLiveData<?> data = bus.get(key);
        if (data == null) {
            data = new MutableLiveData<T>();
            bus.put(key, data);
        }
        // Unchecked: T is not stored, so one key used with two types fails only where a value is
        // read.
        return (MutableLiveData<T>) data;
    }
}
