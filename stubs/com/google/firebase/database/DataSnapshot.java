// Stand-in for Firebase Realtime Database, a server that cannot be had here: one JSON tree held in
// memory for the process, values mapped by Gson, listeners answered on the main thread.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull())
            return null;
        // Gson maps fields here; Firebase's own mapper uses getters and public fields.
        return new Gson().fromJson(value, valueType);
    }
}
