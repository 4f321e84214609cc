/*
 * Checks identity rules shared by three entity types: equality follows the id, an unsaved instance
 * equals only itself, and a hash set still finds an entity after persist gives it an id; it also
 * checks that detached instances print their scalar fields with no open persistence context.
 */
package com.yn.scm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.yn.scm.common.common.entity.AuditableModel;
import com.yn.scm.common.modules.company.entity.Company;
import com.yn.scm.common.modules.marketing.entity.FullDecreasingInterval;
import com.yn.scm.common.modules.marketing.entity.HomeTextileActivity;
import com.yn.scm.common.modules.marketing.enums.ActivityStatus;
import com.yn.scm.common.modules.order.entity.PresellOrder;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.Test;

public class EntityIdentityTest extends PersistenceTestSupport {

    /**
     * Each supplier gives a fresh instance per call, so every loop pass builds its own unsaved
     * objects.
     */
    private static final List<Supplier<AuditableModel>> ENTITIES =
            List.of(HomeTextileActivity::new, FullDecreasingInterval::new, PresellOrder::new);

    @Test
    public void equalityFollowsTheIdAndTheHashSurvivesPersist() {
        for (Supplier<AuditableModel> entity : ENTITIES) {
            AuditableModel unsaved = entity.get();
            assertEquals(unsaved, unsaved);
            // Two fresh instances both have a null id, so they must differ.
            assertNotEquals(unsaved, entity.get());

            AuditableModel first = entity.get();
            AuditableModel second = entity.get();
            first.setId(7L);
            second.setId(7L);
            assertEquals(first, second);
            // An unsaved instance never equals one with id 7.
            assertNotEquals(unsaved, first);

            Set<AuditableModel> set = new HashSet<>();
            set.add(unsaved);
            // The entity was hashed while its id was null; persist then sets the id, so contains
            // succeeds only if hashCode did not change.
            save(unsaved);
            assertTrue(set.contains(unsaved));
        }
    }

    @Test
    public void toStringPrintsScalarsOfDetachedInstancesWithoutLoadingAssociations() {
        HomeTextileActivity activity = new HomeTextileActivity("Logged");
        activity.setCompany(new Company());
        activity.setActivityStatus(ActivityStatus.DRAFT);
        FullDecreasingInterval interval = new FullDecreasingInterval();
        interval.setPolicyPrice(new BigDecimal("5.00"));
        // The interval is not passed to save; it gets its id by being written along with the
        // activity.
        activity.addFullDecreasingInterval(interval);
        PresellOrder order = new PresellOrder();
        order.setPresellOrderNumber("YS-LOG");
        order.setBuyerCompany(new Company());
        save(activity, order);

        HomeTextileActivity detachedActivity = reload(HomeTextileActivity.class, activity.getId());
        FullDecreasingInterval detachedInterval = em.find(FullDecreasingInterval.class, interval.getId());
        PresellOrder detachedOrder = em.find(PresellOrder.class, order.getId());
        // clear detaches all three instances, so toString runs with no persistence context able to
        // load associations.
        em.clear();

        assertTrue(detachedActivity.toString().contains("name=Logged, activityStatus=DRAFT"));
        assertTrue(detachedInterval.toString().contains("policyPrice=5.00"));
        assertTrue(detachedOrder.toString().contains("presellOrderNumber=YS-LOG"));
    }
}
