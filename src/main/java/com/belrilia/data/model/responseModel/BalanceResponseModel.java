/*
 * Balance answer read by Gson: a whole-number balance and a user.
 */
package com.belrilia.data.model.responseModel;

import com.belrilia.data.model.User;

public class BalanceResponseModel {
    public long balance;
    public User user;
}
