/*
 * Maps a presell order's goods-detail row with a sequence id and gives it identity by id: equals
 * matches two details with the same id, treats two unsaved ones as distinct, and hashCode stays
 * fixed across the save.
 */
package com.yn.scm.common.modules.order.entity;

import com.yn.scm.common.common.entity.AuditableModel;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "ORDER_PRESELL_ORDER_GOODS_DETAIL")
public class PresellOrderGoodsDetail extends AuditableModel {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ORDER_PRESELL_ORDER_GOODS_DETAIL_SEQ")
    @SequenceGenerator(name = "ORDER_PRESELL_ORDER_GOODS_DETAIL_SEQ", sequenceName = "ORDER_PRESELL_ORDER_GOODS_DETAIL_SEQ", allocationSize = 1)
    private Long id;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // instanceof rather than a class comparison lets subclasses, such as runtime proxies,
        // still match.
        if (!(obj instanceof PresellOrderGoodsDetail)) {
            return false;
        }
        PresellOrderGoodsDetail other = (PresellOrderGoodsDetail) obj;
        // Two details that both lack an id are equal only when they are the same reference.
        if (this.getId() == null && other.getId() == null) {
            return false;
        }

        // Reached only when at least one id is set: ids 7 and 7 are equal, 7 and null are not. The
        // order test removes a detail through a new instance carrying only the same id.
        return Objects.equals(this.getId(), other.getId());
    }

    /**
     * Every detail lands in the same hash bucket, so hashed lookups compare each element with
     * equals.
     */
    @Override
    public int hashCode() {
        // Constant, so the hash does not change when save assigns the id.
        return 31;
    }
}
