/*
 * Device token registration answer; Gson fills registration_id from the JSON.
 */
package com.belrilia.data.model.responseModel;

public class RegisterFcmTokenResponseModel {
    public String registration_id;
}
