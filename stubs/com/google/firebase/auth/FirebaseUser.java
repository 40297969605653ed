package com.google.firebase.auth;

/** Stand-in for the sign-in service's account; FirebaseAuth keys it by e-mail address. */
public class FirebaseUser {
    final String password;

    FirebaseUser(String password) {
        this.password = password;
    }
}
