/*
 * A menu type paired with its string and image resource ids.
 */
package com.lordator.medicine.bean.program;

import app.binding.AppGlobals;

public class MenuBean {

    public AppGlobals.MenuType menuId;
    public int imgResId;
    public int stringResId;

    /**
     * Takes the string id before the image id, the reverse of the field order, and swapping the
     * two ints still compiles.
     */
    public MenuBean(AppGlobals.MenuType id, int stringResId, int imgResId) {
        this.menuId = id;
        this.stringResId = stringResId;
        this.imgResId = imgResId;

    }

}
