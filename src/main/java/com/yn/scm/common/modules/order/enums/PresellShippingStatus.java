package com.yn.scm.common.modules.order.enums;

/**
 * Shipping state of a presell order.
 */
public enum PresellShippingStatus {
    NOT_SHIPPED, PARTLY_SHIPPED, SHIPPED
}
