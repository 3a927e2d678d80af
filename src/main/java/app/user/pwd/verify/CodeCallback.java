/*
 * Receives the entered code once VerifyCodeResultHandler sees a 200 response.
 */
package app.user.pwd.verify;

public interface CodeCallback {

    void onResult(String code);
}
