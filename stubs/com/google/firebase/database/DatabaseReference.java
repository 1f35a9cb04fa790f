// Stand-in for Firebase Realtime Database, a server that cannot be had here: one JSON tree held in
// memory for the process, values mapped by Gson, listeners answered on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String segment : path.split("/"))
            if (!segment.isEmpty())
                this.path.add(segment);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, String.join("/", path) + "/" + pathString);
    }

    /** Stores the object's fields at this path, creating the nodes above it; null removes the node. */
    public void setValue(Object value) {
        JsonElement tree = new Gson().toJsonTree(value);
        if (path.isEmpty()) {
            // A non-object value empties the root here; Firebase would store the value itself.
            database.root = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
            return;
        }
        JsonObject node = database.root;
        for (String segment : path.subList(0, path.size() - 1)) {
            if (!(node.get(segment) instanceof JsonObject))
                node.add(segment, new JsonObject());
            node = node.getAsJsonObject(segment);
        }
        String last = path.get(path.size() - 1);
        if (tree.isJsonNull())
            node.remove(last);
        else
            node.add(last, tree);
    }

    /** The listener gets, on the main thread, what this path holds now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement value = database.root;
        for (String segment : path)
            value = value instanceof JsonObject ? ((JsonObject) value).get(segment) : null;
        DataSnapshot snapshot = new DataSnapshot(value == null ? null : value.deepCopy());
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
