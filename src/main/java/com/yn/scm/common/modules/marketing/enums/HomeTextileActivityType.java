package com.yn.scm.common.modules.marketing.enums;

/**
 * Kind of a home-textile activity.
 */
public enum HomeTextileActivityType {
    PRESELL, FULL_DECREASING, GIFT_PACK, RANGE_PACK
}
