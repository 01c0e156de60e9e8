package com.bratenex.app.common.models;

import java.io.Serializable;

/**
 * The error flag and message every legacy ApiInterface reply carries.
 */
public class BaseResponse implements Serializable {
    private boolean error;
    private String message;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
