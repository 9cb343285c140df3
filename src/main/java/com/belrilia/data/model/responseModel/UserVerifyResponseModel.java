package com.belrilia.data.model.responseModel;

import com.belrilia.data.model.User;

import java.util.List;

/** The verify answer; a 400 answer carries error or codeError instead. */
public class UserVerifyResponseModel {
    public String token;
    public User user;
    public List<String> permissions;
    public List<String> error;
    public List<String> codeError;
}
