/*
 * Holds a key and display name for one selectable entry; isSelect is a plain boolean, so it starts
 * as false.
 */
package com.lordator.medicine.bean.apply;

public class ApplyAddBean {
    public String key;
    public String name;

    public boolean isSelect;
}
