package com.lordator.medicine.service;

import com.igexin.sdk.PushService;

/**
 * 个推SDK服务，继承自PushService
 */
public class PushInitService extends PushService {
}
