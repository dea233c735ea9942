/*
 * Serializable holder for a version id, component symbol and card id.
 */
package com.belrebex.miniapp.model;

import java.io.Serializable;

public class PreViewCardBean implements Serializable {
    public String versionId;
    public String componentSymbol;
    public int cardId;
}
