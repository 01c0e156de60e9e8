/*
 * Carries one user's account data as Gson reads it from JSON, including the API token and its
 * expiry; LoginModel, RegisterModel and AddClientModel each embed it under "user". Every value, id
 * included, is kept as a string.
 */
package com.bratenex.app.login.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable {

    @SerializedName("email")
    public String email;

    @SerializedName("api_token")
    public String api_token;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("id")
    public String id;

    @SerializedName("role")
    public String role;

    @SerializedName("phone")
    public String phone;

    @SerializedName("phone_prefix")
    public String phone_prefix;
    
    @SerializedName("zip")
    public String zip;

    @SerializedName("language")
    public String language;

    @SerializedName("token_expires")
    public String token_expires;
}
