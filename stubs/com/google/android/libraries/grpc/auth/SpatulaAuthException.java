package com.google.android.libraries.grpc.auth;

/**
 * Stand-in for the gRPC auth library's exception (com.google.android.libraries.grpc.auth, not
 * served by any registry): the failure to obtain the call credentials of a Google service. The
 * callers only test for it with instanceof.
 */
public class SpatulaAuthException extends Exception {}
