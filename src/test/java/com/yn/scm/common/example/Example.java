/*
 * Builds an activity with a full-decreasing interval and a gift pack, plus an order with a buyer
 * and a goods detail, persists only the two roots in one transaction, then opens a second manager
 * to read both back and print them with their child ids.
 */
package com.yn.scm.common.example;

import com.yn.scm.common.common.entity.AuditableModel;
import com.yn.scm.common.modules.company.entity.Company;
import com.yn.scm.common.modules.marketing.entity.FullDecreasingInterval;
import com.yn.scm.common.modules.marketing.entity.GiftPack;
import com.yn.scm.common.modules.marketing.entity.HomeTextileActivity;
import com.yn.scm.common.modules.marketing.enums.ActivityStatus;
import com.yn.scm.common.modules.marketing.enums.HomeTextileActivityType;
import com.yn.scm.common.modules.order.entity.PresellOrder;
import com.yn.scm.common.modules.order.entity.PresellOrderGoodsDetail;
import com.yn.scm.common.modules.order.enums.PresellOrderStatus;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Saves an activity and a presell order, then reads both back in a new EntityManager.
 */
public class Example {

    public static void main(String[] args) {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("scm-common");

        HomeTextileActivity activity = new HomeTextileActivity("Spring bedding sale");
        activity.setActivityStatus(ActivityStatus.PUBLISHED);
        activity.setHomeTextileActivityType(HomeTextileActivityType.FULL_DECREASING);
        // The string goes to the attrs column, which the json type and the dialect store as jsonb.
        activity.setAttrs("{\"channel\": \"stores\"}");
        FullDecreasingInterval interval = new FullDecreasingInterval();
        interval.setMin(2);
        interval.setMax(5);
        interval.setPolicyPrice(new BigDecimal("199.00"));
        activity.addFullDecreasingInterval(interval);
        activity.addGiftPack(new GiftPack());

        PresellOrder order = new PresellOrder();
        order.setPresellOrderNumber("PO-0001");
        // The new Company is never persisted directly; it is written when the order is.
        order.setBuyerCompany(new Company());
        order.setOrderStatus(PresellOrderStatus.PENDING);
        order.setAmount(new BigDecimal("1990.00"));
        order.addPresellOrderGoodsDetail(new PresellOrderGoodsDetail());

        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.persist(activity);
        em.persist(order);
        em.getTransaction().commit();
        // Closing this manager means the finds below read from the database instead of returning
        // the in-memory objects.
        em.close();

        em = emf.createEntityManager();
        HomeTextileActivity savedActivity = em.find(HomeTextileActivity.class, activity.getId());
        // toString and the lazy collections are read while the second manager is still open.
        System.out.println(savedActivity + " attrs=" + savedActivity.getAttrs());
        System.out.println("  full-decreasing intervals: " + savedActivity.getFullDecreasingInterval());
        System.out.println("  gift packs: " + ids(savedActivity.getGiftPack()));
        PresellOrder savedOrder = em.find(PresellOrder.class, order.getId());
        // The buyer reference resolves to the company row written through the order.
        System.out.println(savedOrder + " buyerCompany=" + savedOrder.getBuyerCompany().getId());
        System.out.println("  goods details: " + ids(savedOrder.getPresellOrderGoodsDetail()));
        em.close();
        emf.close();
    }

    /**
     * Unlike the test helper, this keeps list order and duplicates.
     */
    private static List<Long> ids(List<? extends AuditableModel> items) {
        return items.stream().map(AuditableModel::getId).collect(Collectors.toList());
    }
}
