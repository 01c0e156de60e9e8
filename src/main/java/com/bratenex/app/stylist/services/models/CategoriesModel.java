package com.bratenex.app.stylist.services.models;

import com.bratenex.app.common.models.BaseResponse;

/**
 * Reply of getservicecategories (its fields are added by the services screens' own work).
 */
public class CategoriesModel extends BaseResponse {
}
