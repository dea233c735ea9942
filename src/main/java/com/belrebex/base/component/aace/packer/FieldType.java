/*
 * Holds a base type byte, a pack mode, and a list of nested subtypes that stays null until it is
 * set.
 */
package com.belrebex.base.component.aace.packer;

import java.util.ArrayList;

public class FieldType {

    public byte baseType_;
    public int packMode_;
    public ArrayList<FieldType> subType_ = null;
}
