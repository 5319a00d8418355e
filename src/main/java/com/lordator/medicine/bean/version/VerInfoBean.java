package com.lordator.medicine.bean.version;

import com.lordator.medicine.bean.BaseBean;

/**
 * Response wrapper whose data field has type T. code and result are separate int fields.
 */
public class VerInfoBean<T> extends BaseBean {
        /**
         * code : 0
         * msg : string
         * data : string
         * result : 0
         */

        public int code;//返回值
        public String msg;//消息
        public T data;//查询数据
        public int result;//查询结果
}
