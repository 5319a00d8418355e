/*
 * One button entry for a role in a project, the element type of ProgramDetailBean.HomeConfigs.
 */
package com.lordator.medicine.bean.program;

import com.lordator.medicine.bean.BaseBean;

public class MenuTopBean extends BaseBean {

    /**
     * ButtonType 按钮类型;   0未定义，1扫码，2收货，3出库，4随机，5查询，6退货，7物流，8病人，9访视，10签收，11验收，12入库
     */

    public String RoleId;
    public String RoleName;
    public String ProjectId;
    public int ButtonType;
    public String ButtonName;
    public String ButtonIcon;
    /**
     * Sort is text, so ordering by it as a string puts "10" before "2".
     */
    public String Sort;

}
