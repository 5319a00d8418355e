/*
 * Declares no fields of its own and carries only what BaseBean defines.
 */
package com.lordator.medicine.bean.terms;

import com.lordator.medicine.bean.BaseBean;

public class TermsChildBean extends BaseBean {
}
