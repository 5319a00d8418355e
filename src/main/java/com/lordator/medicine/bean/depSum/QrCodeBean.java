/*
 * Holds an int type plus id and projectId strings as public fields, nothing more.
 */
package com.lordator.medicine.bean.depSum;

import com.lordator.medicine.bean.BaseBean;

public class QrCodeBean extends BaseBean {

  /**
   * type : 1
   * id :
   * projectId :
   */

  public int type;
  public String id;
  public String projectId;

}
