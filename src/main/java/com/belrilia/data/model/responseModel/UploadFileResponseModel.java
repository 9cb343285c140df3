/*
 * Upload answer; Gson fills file from the JSON key of that name.
 */
package com.belrilia.data.model.responseModel;

public class UploadFileResponseModel {
    public String file;
}
