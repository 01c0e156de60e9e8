package com.bratenex.app.stylist.services.models;

import com.bratenex.app.common.models.BaseResponse;

/**
 * Reply of saveservice: error flag and message.
 */
public class SaveServiceResponse extends BaseResponse {
}
