/*
 * Names one of two actions, LOGIN or REGISTER.
 */
package com.bratenex.app.register.models;

import java.io.Serializable;

public enum SplashScreenActionTypeEnum implements Serializable {
    LOGIN, REGISTER
}
