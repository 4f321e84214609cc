package com.yn.scm.common.modules.order.enums;

/**
 * State of a presell order's payment voucher.
 */
public enum DocumentStatus {
    NOT_UPLOADED, UPLOADED, APPROVED, REJECTED
}
