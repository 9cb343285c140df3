/*
 * User record filled by Gson; each field name is its JSON key.
 */
package com.belrilia.data.model;

public class User {
    public String id;
    public String mobile;
    public String first_name;
    public String last_name;
    public String username;
    public String avatar;
    public String role_display;
}
