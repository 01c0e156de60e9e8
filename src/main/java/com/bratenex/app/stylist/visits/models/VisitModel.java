package com.bratenex.app.stylist.visits.models;

import com.bratenex.app.common.models.BaseResponse;

/**
 * Reply of getuservisits (its fields are added by the visits screens' own work).
 */
public class VisitModel extends BaseResponse {
}
