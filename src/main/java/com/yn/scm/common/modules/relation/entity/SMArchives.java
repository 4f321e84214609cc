/*
 * Maps RELATION_SM_ARCHIVES to an entity holding only a sequence id; an activity keeps links to
 * these rows, and dropping one link keeps the archive row, as the activity tests show.
 */
package com.yn.scm.common.modules.relation.entity;

import com.yn.scm.common.common.entity.AuditableModel;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "RELATION_SM_ARCHIVES")
public class SMArchives extends AuditableModel {

    /**
     * One sequence value per row, as allocationSize is 1.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RELATION_SM_ARCHIVES_SEQ")
    @SequenceGenerator(name = "RELATION_SM_ARCHIVES_SEQ", sequenceName = "RELATION_SM_ARCHIVES_SEQ", allocationSize = 1)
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
