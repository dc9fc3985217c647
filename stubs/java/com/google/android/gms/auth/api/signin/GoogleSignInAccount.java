package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's account (a sign-in service, not rebuilt here): a plain type that
 * Account can hold. Nothing here signs anybody in.
 */
public class GoogleSignInAccount {
}
