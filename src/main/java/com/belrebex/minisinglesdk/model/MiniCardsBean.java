/*
 * Serializable data holder with an int id, an id list, a version string and a component name list.
 */
package com.belrebex.minisinglesdk.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniCardsBean implements Serializable{
    public int id;
    public ArrayList<String> ids;
    public String version;
    public ArrayList<String> componentNames;

}
