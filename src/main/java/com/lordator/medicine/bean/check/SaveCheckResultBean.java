/*
 * Holds the ids and order numbers returned after a save; unlike most beans here, it does not
 * extend BaseBean.
 */
package com.lordator.medicine.bean.check;

public class SaveCheckResultBean {

    public String Id;
    public String OrderNo;
    public String ApplyId;
    public String ApplyOrderNo;

    /**
     * Prints all four fields, each quoted, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "SaveCheckResultBean{" +
                "Id='" + Id + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ApplyId='" + ApplyId + '\'' +
                ", ApplyOrderNo='" + ApplyOrderNo + '\'' +
                '}';
    }
}
