/*
 * Round-trips a presell order's scalar fields, statuses and company links; checks that two orders
 * can share one buyer and that both company fields are mapped many-to-one, that null amount,
 * quantity and flags come back as zero or false, and that goods details can be removed through an
 * instance carrying only an id and then cleared.
 */
package com.yn.scm.common.modules.order.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yn.scm.common.PersistenceTestSupport;
import com.yn.scm.common.modules.company.entity.Company;
import com.yn.scm.common.modules.order.enums.DocumentStatus;
import com.yn.scm.common.modules.order.enums.PresellOrderStatus;
import com.yn.scm.common.modules.order.enums.PresellReceiveStatus;
import com.yn.scm.common.modules.order.enums.PresellShippingStatus;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Set;

import javax.persistence.metamodel.Attribute.PersistentAttributeType;
import javax.persistence.metamodel.EntityType;

import org.junit.Test;

public class PresellOrderTest extends PersistenceTestSupport {

    @Test
    public void savesAndReloadsItsFieldsWithASharedBuyer() {
        // One buyer instance is given to both orders so the test can show they end up on the same
        // company row.
        Company buyer = new Company();
        PresellOrder order = new PresellOrder();
        order.setPresellOrderNumber("YS-001");
        order.setSaleOrderNumber("XS-001");
        order.setDepartment("Home textile");
        order.setBuyerCompany(buyer);
        order.setSellerCompany(new Company());
        order.setAmount(new BigDecimal("2580.50"));
        order.setOrderQuantity(12);
        order.setOrderStatus(PresellOrderStatus.CONFIRMED);
        order.setShippingStatus(PresellShippingStatus.PARTLY_SHIPPED);
        order.setReceiveStatus(PresellReceiveStatus.RECEIVED);
        order.setDocumentStatus(DocumentStatus.UPLOADED);
        order.setAuditConfirm(Boolean.TRUE);
        order.setEarnestMoneyStatus(Boolean.TRUE);
        order.setConsigneeName("Li Wei");
        order.setConsigneePhone("13800000000");
        order.setConsigneeZip("310000");
        order.setConsigneeAddr("1 Lake Road");
        order.setDocumentDate(LocalDateTime.of(2026, 12, 2, 10, 15));
        order.setRemark("Deliver before noon");
        order.setActivity("42");
        order.setActivityName("Winter quilts");
        order.setAttrs("{\"channel\": \"app\"}");
        PresellOrder secondOrder = new PresellOrder();
        secondOrder.setBuyerCompany(buyer);
        // Neither company is saved directly; saving the orders writes them, and the buyer is
        // written once although two orders reach it.
        save(order, secondOrder);

        // reload reads from a fresh manager, so each value below is what the row held.
        PresellOrder loaded = reload(PresellOrder.class, order.getId());
        assertEquals("YS-001", loaded.getPresellOrderNumber());
        assertEquals("XS-001", loaded.getSaleOrderNumber());
        assertEquals("Home textile", loaded.getDepartment());
        assertEquals(buyer.getId(), loaded.getBuyerCompany().getId());
        assertEquals(order.getSellerCompany().getId(), loaded.getSellerCompany().getId());
        // BigDecimal equality includes scale, so the stored amount must keep both decimals of
        // 2580.50.
        assertEquals(new BigDecimal("2580.50"), loaded.getAmount());
        assertEquals(Integer.valueOf(12), loaded.getOrderQuantity());
        assertEquals(PresellOrderStatus.CONFIRMED, loaded.getOrderStatus());
        assertEquals(PresellShippingStatus.PARTLY_SHIPPED, loaded.getShippingStatus());
        assertEquals(PresellReceiveStatus.RECEIVED, loaded.getReceiveStatus());
        assertEquals(DocumentStatus.UPLOADED, loaded.getDocumentStatus());
        assertEquals(Boolean.TRUE, loaded.getAuditConfirm());
        assertEquals(Boolean.TRUE, loaded.getEarnestMoneyStatus());
        assertEquals("Li Wei", loaded.getConsigneeName());
        assertEquals("13800000000", loaded.getConsigneePhone());
        assertEquals("310000", loaded.getConsigneeZip());
        assertEquals("1 Lake Road", loaded.getConsigneeAddr());
        assertEquals(LocalDateTime.of(2026, 12, 2, 10, 15), loaded.getDocumentDate());
        assertEquals("Deliver before noon", loaded.getRemark());
        assertEquals("42", loaded.getActivity());
        assertEquals("Winter quilts", loaded.getActivityName());
        assertEquals("{\"channel\": \"app\"}", loaded.getAttrs());
        // The second order resolves to the same buyer id, which shows the company row is shared
        // rather than copied.
        assertEquals(buyer.getId(), em.find(PresellOrder.class, secondOrder.getId()).getBuyerCompany().getId());
        // The metamodel checks pin the mapping kind of both company fields, which stored data
        // alone would not show.
        EntityType<PresellOrder> model = em.getMetamodel().entity(PresellOrder.class);
        assertEquals(PersistentAttributeType.MANY_TO_ONE, model.getAttribute("buyerCompany").getPersistentAttributeType());
        assertEquals(PersistentAttributeType.MANY_TO_ONE, model.getAttribute("sellerCompany").getPersistentAttributeType());
    }

    @Test
    public void nullAmountQuantityAndFlagsReadAsZeroOrFalse() {
        PresellOrder order = new PresellOrder();
        order.setAmount(null);
        order.setOrderQuantity(null);
        order.setAuditConfirm(null);
        order.setEarnestMoneyStatus(null);
        save(order);

        PresellOrder loaded = reload(PresellOrder.class, order.getId());
        // BigDecimal.ZERO has scale 0, so a value read back as 0.00 would fail this check.
        assertEquals(BigDecimal.ZERO, loaded.getAmount());
        assertEquals(Integer.valueOf(0), loaded.getOrderQuantity());
        // Both Boolean flags set to null are expected back as FALSE, not null.
        assertEquals(Boolean.FALSE, loaded.getAuditConfirm());
        assertEquals(Boolean.FALSE, loaded.getEarnestMoneyStatus());
    }

    @Test
    public void goodsDetailsAreAddedRemovedByIdAndCleared() {
        PresellOrder order = new PresellOrder();
        PresellOrderGoodsDetail removed = new PresellOrderGoodsDetail();
        PresellOrderGoodsDetail kept = new PresellOrderGoodsDetail();
        // Both details are written with the order's save, with no separate persist.
        order.addPresellOrderGoodsDetail(removed);
        order.addPresellOrderGoodsDetail(kept);
        save(order);

        PresellOrder loaded = reload(PresellOrder.class, order.getId());
        assertEquals(Set.of(removed.getId(), kept.getId()), ids(loaded.getPresellOrderGoodsDetail()));
        // sameId is a different object that only shares the id; removal finds the stored detail
        // through PresellOrderGoodsDetail.equals, and its constant hashCode lets hashed
        // collections look in the right bucket.
        PresellOrderGoodsDetail sameId = new PresellOrderGoodsDetail();
        sameId.setId(removed.getId());
        // The removal commits in the same manager that loaded the order.
        commit(() -> loaded.removePresellOrderGoodsDetail(sameId));

        PresellOrder trimmed = reload(PresellOrder.class, order.getId());
        assertEquals(Set.of(kept.getId()), ids(trimmed.getPresellOrderGoodsDetail()));
        // Clearing the list leaves the order with no goods details after the next reload.
        commit(trimmed::clearPresellOrderGoodsDetail);
        assertTrue(reload(PresellOrder.class, order.getId()).getPresellOrderGoodsDetail().isEmpty());
    }
}
