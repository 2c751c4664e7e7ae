/*
 * Payload type for LoginView.onLoginSuccess; it carries no fields.
 */
package com.sf.cacps.bean;

public class LoginResponse {
}
