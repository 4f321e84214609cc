/*
 * Round-trips an interval with its SKU, activity, bounds and policy price, and checks that null
 * bounds and price are read back as zero.
 */
package com.yn.scm.common.modules.marketing.entity;

import static org.junit.Assert.assertEquals;

import com.yn.scm.common.PersistenceTestSupport;

import java.math.BigDecimal;

import org.junit.Test;

public class FullDecreasingIntervalTest extends PersistenceTestSupport {

    @Test
    public void savesAndReloadsWithItsSkuAndActivity() {
        HomeTextileActivity activity = new HomeTextileActivity("Full decreasing");
        fullDecreasingSku sku = new fullDecreasingSku();
        activity.addFullDecreasingSku(sku);
        FullDecreasingInterval interval = new FullDecreasingInterval();
        // The interval points at the same SKU the activity owns, so both refer to one row.
        interval.setSku(sku);
        interval.setMin(3);
        interval.setMax(10);
        interval.setPolicyPrice(new BigDecimal("89.90"));
        activity.addFullDecreasingInterval(interval);
        // Only the activity is saved; the SKU and interval are written along with it.
        save(activity);

        FullDecreasingInterval loaded = reload(FullDecreasingInterval.class, interval.getId());
        assertEquals(sku.getId(), loaded.getSku().getId());
        assertEquals(activity.getId(), loaded.getHomeTextileActivity().getId());
        assertEquals(Integer.valueOf(3), loaded.getMin());
        assertEquals(Integer.valueOf(10), loaded.getMax());
        // BigDecimal equality includes scale, so 89.90 must come back with two decimals.
        assertEquals(new BigDecimal("89.90"), loaded.getPolicyPrice());
    }

    @Test
    public void nullBoundsAndPriceReadAsZero() {
        FullDecreasingInterval interval = new FullDecreasingInterval();
        interval.setMin(null);
        interval.setMax(null);
        interval.setPolicyPrice(null);
        save(interval);

        FullDecreasingInterval loaded = reload(FullDecreasingInterval.class, interval.getId());
        assertEquals(Integer.valueOf(0), loaded.getMin());
        assertEquals(Integer.valueOf(0), loaded.getMax());
        // Passes only for a zero of scale 0: 0.00 would not equal BigDecimal.ZERO.
        assertEquals(BigDecimal.ZERO, loaded.getPolicyPrice());
    }
}
