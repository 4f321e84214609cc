/*
 * Maps the GOOD_SKU table to an entity holding only a sequence-generated id; the activity tests
 * link SKUs to an activity and check that the rows outlive those links.
 */
package com.yn.scm.common.modules.good.entity;

import com.yn.scm.common.common.entity.AuditableModel;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "GOOD_SKU")
public class Sku extends AuditableModel {

    /**
     * Ids come one per sequence call, as allocationSize is 1.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GOOD_SKU_SEQ")
    @SequenceGenerator(name = "GOOD_SKU_SEQ", sequenceName = "GOOD_SKU_SEQ", allocationSize = 1)
    private Long id;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
