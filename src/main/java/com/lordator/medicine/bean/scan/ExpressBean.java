/*
 * An express carrier choice with a name, an id and a list selection flag.
 */
package com.lordator.medicine.bean.scan;

import com.lordator.medicine.bean.BaseBean;

public class ExpressBean extends BaseBean {

    public String ExpressName;
    public String Id;
    public boolean isSelect;//是否选中 默认不选中
}
