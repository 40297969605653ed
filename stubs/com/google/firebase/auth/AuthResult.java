package com.google.firebase.auth;

/** Stand-in for the sign-in service's result of creating an account or signing in. */
public interface AuthResult {
}
