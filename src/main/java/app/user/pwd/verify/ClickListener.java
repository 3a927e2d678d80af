/*
 * Callback that ModifyPwdStepThreeFragment fires when its end button is clicked.
 */
package app.user.pwd.verify;

public interface ClickListener {
    void onClick();
}
