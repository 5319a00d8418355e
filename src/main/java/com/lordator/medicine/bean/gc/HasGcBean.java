/*
 * Wraps a list of PutLibBean entries in one public field named result.
 */
package com.lordator.medicine.bean.gc;

import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.bean.put.PutLibBean;

import java.util.List;

public class HasGcBean extends BaseBean {

  public List<PutLibBean> result;
}
