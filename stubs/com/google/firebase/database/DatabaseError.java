// Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): the in-memory tree
// never fails, so no error is ever raised; the listeners' signatures name the type.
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
