/*
 * Wraps a list of integer pairs; ArrayList and Pair are both Serializable, so the whole wrapper
 * can be serialized.
 */
package com.bratenex.core.models

import java.io.Serializable
import java.util.ArrayList

class RescheduleSelectedServices(val enabledServices: ArrayList<Pair<Int, Int>>): Serializable
