/*
 * Groups material lines under a category name; each line in materialTypes is a NewApplyData.
 */
package com.lordator.medicine.bean.apply;

import java.util.List;

public class ApplyMaterData {
    //申领耗材列表类别名称
    public String MaterialType;
    public List<NewApplyData> materialTypes;


    /**
     * Quotes the list as if it were a string; each element is printed through
     * NewApplyData.toString.
     */
    @Override
    public String toString() {
        return "ApplyMaterData{" +
                "MaterialType='" + MaterialType + '\'' +
                ", materialTypes='" + materialTypes + '\'' +
                '}';
    }
}
