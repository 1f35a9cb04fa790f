// Stand-in for Firebase Realtime Database, a server that cannot be had here: one JSON tree held in
// memory for the process, values mapped by Gson, listeners answered on the main thread.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
