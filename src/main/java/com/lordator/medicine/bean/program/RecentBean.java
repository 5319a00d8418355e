/*
 * One patient visit entry, with a missing flag, and predicted receive date and time held as
 * strings.
 */
package com.lordator.medicine.bean.program;

import com.lordator.medicine.bean.BaseBean;

public class RecentBean extends BaseBean {

    public String VisitId;
    public String VisitName;
    public String PatientId;
    public String PatientNumber;
    public String PatientName;
    public String PatientNameShort;
    /**
     * IsMissing is an int, so it reads as 0 when never set.
     */
    public int IsMissing;
    public String MissingVisitId;
    public String PredictReceiveDate;
    public String PredictReceiveTime;
}
