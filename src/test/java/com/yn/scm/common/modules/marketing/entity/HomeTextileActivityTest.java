/*
 * Drives the activity entity through the database: its scalar fields and single-valued links
 * survive a reload, its owned child collections are inserted with it and deleted when removed,
 * cleared or when the activity itself is removed, its link collections drop only the links and
 * keep the linked rows, and remove or clear on lists never filled leaves them null.
 */
package com.yn.scm.common.modules.marketing.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yn.scm.common.PersistenceTestSupport;
import com.yn.scm.common.modules.company.entity.Company;
import com.yn.scm.common.modules.good.entity.Sku;
import com.yn.scm.common.modules.marketing.enums.ActivityStatus;
import com.yn.scm.common.modules.marketing.enums.HomeTextileActivityType;
import com.yn.scm.common.modules.meta.entity.MetaFile;
import com.yn.scm.common.modules.relation.entity.DealersLevel;
import com.yn.scm.common.modules.relation.entity.SMArchives;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Set;

import org.junit.Test;

public class HomeTextileActivityTest extends PersistenceTestSupport {

    @Test
    public void savesAndReloadsItsOwnFields() {
        HomeTextileActivity activity = new HomeTextileActivity("Winter quilts");
        // The new Company and both MetaFiles are not saved separately; they receive ids by being
        // written with the activity, which the id checks after reload rely on.
        activity.setCompany(new Company());
        activity.setImages(new MetaFile());
        activity.setSloganImages(new MetaFile());
        activity.setActivityStatus(ActivityStatus.ONGOING);
        activity.setHomeTextileActivityType(HomeTextileActivityType.PRESELL);
        activity.setPayDeposit(Boolean.TRUE);
        activity.setDepositDeadline(LocalDate.of(2026, 11, 30));
        activity.setDeadlineForPickup(LocalDateTime.of(2026, 12, 20, 18, 0));
        activity.setRebateTime(LocalDateTime.of(2027, 1, 5, 9, 30));
        activity.setActivityRules("Deposit of 100 per set");
        activity.setStoreOpeningStart(LocalDate.of(2026, 12, 1));
        activity.setStoreOpeningEnd(LocalDate.of(2026, 12, 31));
        activity.setStartTime(LocalDateTime.of(2026, 11, 1, 0, 0));
        activity.setEndTime(LocalDateTime.of(2026, 12, 31, 23, 59));
        activity.setDepositExplain("Refunded on cancellation");
        activity.setAttrs("{\"region\": \"north\"}");
        save(activity);

        // reload swaps in a new manager, so every value below comes from the stored row.
        HomeTextileActivity loaded = reload(HomeTextileActivity.class, activity.getId());
        assertEquals("Winter quilts", loaded.getName());
        // Linked records are compared by id because the reloaded objects are different instances.
        assertEquals(activity.getCompany().getId(), loaded.getCompany().getId());
        assertEquals(activity.getImages().getId(), loaded.getImages().getId());
        assertEquals(activity.getSloganImages().getId(), loaded.getSloganImages().getId());
        assertEquals(ActivityStatus.ONGOING, loaded.getActivityStatus());
        assertEquals(HomeTextileActivityType.PRESELL, loaded.getHomeTextileActivityType());
        assertEquals(Boolean.TRUE, loaded.getPayDeposit());
        assertEquals(LocalDate.of(2026, 11, 30), loaded.getDepositDeadline());
        assertEquals(LocalDateTime.of(2026, 12, 20, 18, 0), loaded.getDeadlineForPickup());
        assertEquals(LocalDateTime.of(2027, 1, 5, 9, 30), loaded.getRebateTime());
        assertEquals("Deposit of 100 per set", loaded.getActivityRules());
        assertEquals(LocalDate.of(2026, 12, 1), loaded.getStoreOpeningStart());
        assertEquals(LocalDate.of(2026, 12, 31), loaded.getStoreOpeningEnd());
        assertEquals(LocalDateTime.of(2026, 11, 1, 0, 0), loaded.getStartTime());
        assertEquals(LocalDateTime.of(2026, 12, 31, 23, 59), loaded.getEndTime());
        assertEquals("Refunded on cancellation", loaded.getDepositExplain());
        // Compared as exact text, so any change in how the stored JSON is rendered back would fail
        // this check.
        assertEquals("{\"region\": \"north\"}", loaded.getAttrs());
    }

    @Test
    public void ownedChildrenAreWrittenWithTheActivityAndDeletedWhenDropped() {
        HomeTextileActivity activity = new HomeTextileActivity("Owned children");
        EventGiftPack droppedEventPack = new EventGiftPack();
        EventGiftPack keptEventPack = new EventGiftPack();
        fullDecreasingSku sku = new fullDecreasingSku();
        GiftPack giftPack = new GiftPack();
        FullDecreasingInterval interval = new FullDecreasingInterval();
        RangePack rangePack = new RangePack();
        // Two event packs are added so one can be dropped while the other shows the rest of the
        // collection is kept.
        activity.addEventGiftPack(droppedEventPack);
        activity.addEventGiftPack(keptEventPack);
        activity.addFullDecreasingSku(sku);
        activity.addGiftPack(giftPack);
        activity.addFullDecreasingInterval(interval);
        activity.addRangePack(rangePack);
        // One save of the activity writes every child as well.
        save(activity);

        HomeTextileActivity loaded = reload(HomeTextileActivity.class, activity.getId());
        // ids yields a set, so the comparison ignores the order in which the collection loads.
        assertEquals(Set.of(droppedEventPack.getId(), keptEventPack.getId()), ids(loaded.getEventGiftPack()));
        assertEquals(Set.of(sku.getId()), ids(loaded.getFullDecreasingSku()));
        assertEquals(Set.of(giftPack.getId()), ids(loaded.getGiftPack()));
        assertEquals(Set.of(interval.getId()), ids(loaded.getFullDecreasingInterval()));
        assertEquals(Set.of(rangePack.getId()), ids(loaded.getRangePack()));

        // loaded belongs to the current manager, so these changes are flushed by the commit.
        commit(() -> {
            // em.find returns the managed instance already held in the collection, so the removal
            // matches it within the same persistence context.
            loaded.removeEventGiftPack(em.find(EventGiftPack.class, droppedEventPack.getId()));
            loaded.removeFullDecreasingInterval(em.find(FullDecreasingInterval.class, interval.getId()));
            loaded.clearGiftPack();
            loaded.clearRangePack();
        });
        HomeTextileActivity trimmed = reload(HomeTextileActivity.class, activity.getId());
        assertEquals(Set.of(keptEventPack.getId()), ids(trimmed.getEventGiftPack()));
        assertTrue(trimmed.getFullDecreasingInterval().isEmpty());
        // The dropped children are gone as rows, not just unlinked: removal and clear delete owned
        // records.
        assertNull(em.find(EventGiftPack.class, droppedEventPack.getId()));
        assertNull(em.find(FullDecreasingInterval.class, interval.getId()));
        assertNull(em.find(GiftPack.class, giftPack.getId()));
        assertNull(em.find(RangePack.class, rangePack.getId()));

        // Removing the activity also deletes the children it still owns; clear makes the finds
        // below hit the database.
        commit(() -> em.remove(trimmed));
        em.clear();
        // Both remaining owned children, the kept event pack and the SKU, are deleted with the
        // activity.
        assertNull(em.find(EventGiftPack.class, keptEventPack.getId()));
        assertNull(em.find(fullDecreasingSku.class, sku.getId()));
    }

    @Test
    public void linksAreWrittenAndDroppedWithoutTheLinkedRecords() {
        HomeTextileActivity activity = new HomeTextileActivity("Links");
        // Unlike the previous test, these are linked records, which must survive losing their
        // link.
        Sku droppedSku = new Sku();
        Sku keptSku = new Sku();
        DealersLevel level = new DealersLevel();
        SMArchives droppedArchive = new SMArchives();
        SMArchives keptArchive = new SMArchives();
        activity.addPurchasingSku(droppedSku);
        activity.addPurchasingSku(keptSku);
        activity.addDealersLevel(level);
        activity.addsMArchive(droppedArchive);
        activity.addsMArchive(keptArchive);
        save(activity);

        HomeTextileActivity loaded = reload(HomeTextileActivity.class, activity.getId());
        assertEquals(Set.of(droppedSku.getId(), keptSku.getId()), ids(loaded.getPurchasingSku()));
        assertEquals(Set.of(level.getId()), ids(loaded.getDealersLevel()));
        assertEquals(Set.of(droppedArchive.getId(), keptArchive.getId()), ids(loaded.getsMArchives()));

        // Drops one SKU link, all dealer-level links and one archive link in a single transaction.
        commit(() -> {
            loaded.removePurchasingSku(em.find(Sku.class, droppedSku.getId()));
            loaded.clearDealersLevel();
            loaded.removesMArchive(em.find(SMArchives.class, droppedArchive.getId()));
        });
        HomeTextileActivity trimmed = reload(HomeTextileActivity.class, activity.getId());
        assertEquals(Set.of(keptSku.getId()), ids(trimmed.getPurchasingSku()));
        assertTrue(trimmed.getDealersLevel().isEmpty());
        assertEquals(Set.of(keptArchive.getId()), ids(trimmed.getsMArchives()));
        // The unlinked records still exist, so only the links were removed.
        assertNotNull(em.find(Sku.class, droppedSku.getId()));
        assertNotNull(em.find(DealersLevel.class, level.getId()));
        assertNotNull(em.find(SMArchives.class, droppedArchive.getId()));

        // A method reference on the managed trimmed activity clears the remaining SKU links inside
        // the transaction.
        commit(trimmed::clearPurchasingSku);
        // reload here also replaces em, so the next find uses the newest manager.
        assertTrue(reload(HomeTextileActivity.class, activity.getId()).getPurchasingSku().isEmpty());
        // The last SKU survives even after every link to it is cleared.
        assertNotNull(em.find(Sku.class, keptSku.getId()));
    }

    @Test
    public void removeAndClearOnListsNeverFilledDoNothing() {
        HomeTextileActivity activity = new HomeTextileActivity("Empty");
        // Each removal passes a fresh instance that was never added, on an activity whose lists
        // were never created.
        activity.removeEventGiftPack(new EventGiftPack());
        activity.clearEventGiftPack();
        activity.removeFullDecreasingSku(new fullDecreasingSku());
        activity.clearFullDecreasingSku();
        activity.removeGiftPack(new GiftPack());
        activity.clearGiftPack();
        activity.removeFullDecreasingInterval(new FullDecreasingInterval());
        activity.clearFullDecreasingInterval();
        activity.removeRangePack(new RangePack());
        activity.clearRangePack();
        // Null rather than empty: remove and clear do not create the lists.
        assertNull(activity.getEventGiftPack());
        assertNull(activity.getFullDecreasingSku());
        assertNull(activity.getGiftPack());
        assertNull(activity.getFullDecreasingInterval());
        assertNull(activity.getRangePack());
    }
}
