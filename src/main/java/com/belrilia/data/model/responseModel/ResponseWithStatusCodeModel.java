/*
 * Logout answer body; Gson reads its numeric status_code field.
 */
package com.belrilia.data.model.responseModel;

public class ResponseWithStatusCodeModel {
    public int status_code;
}
