/*
 * Maps the COMPANY_COMPANY table to an entity that carries only its sequence-generated id; the
 * tests attach new instances as an activity's company and as an order's buyer or seller.
 */
package com.yn.scm.common.modules.company.entity;

import com.yn.scm.common.common.entity.AuditableModel;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "COMPANY_COMPANY")
public class Company extends AuditableModel {

    /**
     * allocationSize 1 takes each id straight from the sequence, one call per new row.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "COMPANY_COMPANY_SEQ")
    @SequenceGenerator(name = "COMPANY_COMPANY_SEQ", sequenceName = "COMPANY_COMPANY_SEQ", allocationSize = 1)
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
