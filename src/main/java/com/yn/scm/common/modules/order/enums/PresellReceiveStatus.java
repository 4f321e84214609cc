package com.yn.scm.common.modules.order.enums;

/**
 * Payment-collection state of a presell order.
 */
public enum PresellReceiveStatus {
    NOT_RECEIVED, PARTLY_RECEIVED, RECEIVED
}
