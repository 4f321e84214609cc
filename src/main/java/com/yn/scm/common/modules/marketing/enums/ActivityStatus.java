package com.yn.scm.common.modules.marketing.enums;

/**
 * State of a marketing activity.
 */
public enum ActivityStatus {
    DRAFT, PUBLISHED, ONGOING, ENDED, CANCELLED
}
