package com.bratenex.app.stylist.visits.models;

/**
 * Reply of the visit/health saves: only the error flag is read.
 */
public class ResponseTypeSave {
    public boolean error;
}
