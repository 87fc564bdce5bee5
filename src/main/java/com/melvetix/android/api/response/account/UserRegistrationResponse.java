/*
 * A Serializable response type with no fields, so it carries no data of its own.
 */
package com.melvetix.android.api.response.account;

import java.io.Serializable;

public class UserRegistrationResponse implements Serializable {
}
