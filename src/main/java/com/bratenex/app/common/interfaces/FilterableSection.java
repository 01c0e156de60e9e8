/*
 * Single-method contract: implementers receive a text string through filter.
 */
package com.bratenex.app.common.interfaces;

public interface FilterableSection {

    public void filter(String text);
}
