/*
 * Collects string pairs in a HashMap, where a repeated key overwrites its value and toMap returns
 * the live map rather than a copy.
 */
package com.bribedor.data.shared.specification;

import java.util.HashMap;
import java.util.Map;

public class MapSpecification implements Specification {
    private Map<String, String> map = new HashMap<>();

    public void put(String key, String value) {
        map.put(key, value);
    }

    public Map<String, String> toMap() {
        return map;
    }
}
