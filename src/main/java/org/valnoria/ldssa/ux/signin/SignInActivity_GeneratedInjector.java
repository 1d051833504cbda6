package org.valnoria.ldssa.ux.signin;

/**
 * Generated entry point to inject into {@link SignInActivity}.
 */
public interface SignInActivity_GeneratedInjector {}
