/*
 * Empty marker interface that declares no methods.
 */
package app.login.interceptor.api;

public interface Authorizable {
}
