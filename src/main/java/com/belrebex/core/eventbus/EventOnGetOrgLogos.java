package com.belrebex.core.eventbus;

import java.util.TreeMap;

/**
 * The organisations' logos were loaded, by organisation id.
 */
public class EventOnGetOrgLogos {
    public TreeMap<Long, String> logoMap;
}
