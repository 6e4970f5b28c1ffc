/*
 * Outcome of a login: a code on success, a message on failure.
 */
package common;

public interface LoginCallback {
    void onLoginSuccess(String code);

    void onLoginError(String msg);
}
