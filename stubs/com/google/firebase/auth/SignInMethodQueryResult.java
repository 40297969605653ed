package com.google.firebase.auth;

import java.util.List;

/** Stand-in for the sign-in service's answer to which sign-in methods an e-mail address has. */
public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
