package com.yn.scm.common.modules.order.enums;

/**
 * State of a presell order.
 */
public enum PresellOrderStatus {
    PENDING, CONFIRMED, COMPLETED, CANCELLED
}
